// Stand-in for the PDF library's content provider data source (com.pspdfkit.document.providers.ContentResolverDataProvider).
package com.pspdfkit.document.providers;

import android.net.Uri;

import com.pspdfkit.framework.GlobalState;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ContentResolverDataProvider extends InputStreamDataProvider {
    private final Uri uri;

    public ContentResolverDataProvider(Uri uri) {
        this.uri = uri;
    }

    @Override
    protected InputStream openInputStream() throws IOException {
        InputStream in = GlobalState.getApplicationContext().getContentResolver().openInputStream(uri);
        if (in == null) throw new FileNotFoundException("No content at " + uri);
        return in;
    }

    @Override
    public String getUid() {
        return uri.toString();
    }

    @Override
    public String getTitle() {
        return uri.getLastPathSegment();
    }
}
