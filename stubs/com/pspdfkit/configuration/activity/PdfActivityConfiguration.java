// Stand-in for the PDF library's PDF activity settings (com.pspdfkit.configuration.activity.PdfActivityConfiguration):
// the fragment configuration plus which of the activity's menu items and views are on.
package com.pspdfkit.configuration.activity;

import com.pspdfkit.configuration.PdfConfiguration;

public class PdfActivityConfiguration {
    /** getSearchType(): the search shows as a modular view. */
    public static final int SEARCH_MODULAR = 2;

    final PdfConfiguration configuration;
    boolean outlineEnabled = true;
    boolean annotationListEnabled = true;
    boolean bookmarkListEnabled = true;
    boolean searchEnabled = true;
    boolean settingsItemEnabled = true;
    boolean shareEnabled = true;
    boolean printingEnabled = true;
    boolean thumbnailGridEnabled = true;
    int searchType = SEARCH_MODULAR;

    PdfActivityConfiguration(PdfConfiguration configuration) {
        this.configuration = configuration;
    }

    public PdfConfiguration getConfiguration() { return configuration; }
    public boolean isOutlineEnabled() { return outlineEnabled; }
    public boolean isAnnotationListEnabled() { return annotationListEnabled; }
    public boolean isBookmarkListEnabled() { return bookmarkListEnabled; }
    public boolean isSearchEnabled() { return searchEnabled; }
    public boolean isSettingsItemEnabled() { return settingsItemEnabled; }
    public boolean isShareEnabled() { return shareEnabled; }
    public boolean isPrintingEnabled() { return printingEnabled; }
    public boolean isThumbnailGridEnabled() { return thumbnailGridEnabled; }
    public int getSearchType() { return searchType; }
}
