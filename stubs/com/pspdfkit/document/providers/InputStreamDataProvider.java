// Stand-in for the PDF library's stream-backed data provider (com.pspdfkit.document.providers.InputStreamDataProvider):
// reads the whole stream once and serves it from memory.
package com.pspdfkit.document.providers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public abstract class InputStreamDataProvider implements DataProvider {
    private byte[] data;

    protected abstract InputStream openInputStream() throws IOException;

    private synchronized byte[] data() throws IOException {
        if (data == null) {
            try (InputStream in = openInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
                data = out.toByteArray();
            }
        }
        return data;
    }

    @Override
    public synchronized void release() {
        data = null;
    }

    @Override
    public long getSize() throws IOException {
        return data().length;
    }

    @Override
    public byte[] read(long size, long offset) throws IOException {
        byte[] all = data();
        int from = (int) Math.min(offset, all.length);
        int to = (int) Math.min(offset + size, all.length);
        return Arrays.copyOfRange(all, from, to);
    }
}
