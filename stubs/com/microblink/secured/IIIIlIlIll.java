/* Stand-in for the microblink barcode SDK (camera layer and native PDF417 engine), which no registry serves: written from its callers. */
package com.microblink.secured;

import android.content.Context;

/** The library's own (obfuscated) name of the focus rectangle view, as Pdf417ScanActivity creates it. */
public class IIIIlIlIll extends FocusRectangleView {
    public IIIIlIlIll(Context context) {
        super(context);
    }
}
