// Stand-in for the PDF library's asset data provider (com.pspdfkit.document.providers.AssetDataProvider): a PDF in the
// app's assets.
package com.pspdfkit.document.providers;

import com.pspdfkit.framework.GlobalState;

import java.io.IOException;
import java.io.InputStream;

public class AssetDataProvider extends InputStreamDataProvider {
    private final String assetPath;

    public AssetDataProvider(String assetPath) {
        this.assetPath = assetPath;
    }

    @Override
    protected InputStream openInputStream() throws IOException {
        return GlobalState.getApplicationContext().getAssets().open(assetPath);
    }

    @Override
    public String getUid() {
        return "asset:" + assetPath;
    }

    @Override
    public String getTitle() {
        return assetPath.substring(assetPath.lastIndexOf('/') + 1);
    }
}
