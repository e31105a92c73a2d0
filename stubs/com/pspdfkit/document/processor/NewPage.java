// Stand-in for the PDF library's new page description (com.pspdfkit.document.processor.NewPage): the page
// sizes it names, in PDF points.
package com.pspdfkit.document.processor;

import com.pspdfkit.utils.Size;

public final class NewPage {
    public static final Size PAGE_SIZE_A4 = new Size(595, 842);

    private NewPage() {
    }
}
