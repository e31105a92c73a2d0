// Stand-in for the PDF library's writable data source (com.pspdfkit.document.providers.WritableDataProvider).
package com.pspdfkit.document.providers;

public interface WritableDataProvider extends DataProvider {
    enum WriteMode {
        REWRITE_FILE, APPEND_TO_FILE
    }

    boolean canWrite();

    boolean startWrite(WriteMode writeMode);

    boolean write(byte[] data);

    boolean finishWrite();

    boolean supportsAppending();
}
