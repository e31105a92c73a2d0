// Stand-in for the PDF library's document data source (com.pspdfkit.document.providers.DataProvider): a PDF read from
// somewhere other than a local file.
package com.pspdfkit.document.providers;

import java.io.IOException;

public interface DataProvider {
    /** Size of the data in bytes. */
    long getSize() throws IOException;

    /** Reads {@code size} bytes starting at {@code offset}. */
    byte[] read(long size, long offset) throws IOException;

    /** A stable id of the data (used as the document's uid), or null. */
    String getUid();

    /** A title for the document, or null. */
    String getTitle();

    /** Drops the data held by the provider; it is not read again afterwards. */
    void release();
}
