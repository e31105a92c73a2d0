/*
 * Precomputes the on-screen size of every page for a two-pages-per-spread layout and works out
 * which pages pair up. getPageKind labels each index RIGHT (the lower index of a pair), LEFT (the
 * higher index) or SINGLE, and getAnchorPage, getPartnerPage and the spread-size helpers all build
 * on it. The constructor fills pageSizes once, scaling each page to half the view width (the full
 * width for single pages) and, with fitToScreen, also to the view height, and then widens the
 * lower page of an uneven spread. A spread's width is the sum of its page widths without the gap,
 * and its height is the taller page's height.
 */
package com.pspdfkit.framework;

import com.pspdfkit.framework.views.document.DocumentView;
import com.pspdfkit.utils.Size;

import java.util.ArrayList;
import java.util.List;

/**
 * Common logic for layouts with a facing-pages presentation (2 logical document pages per row in this layout).
 * One page is the "logical" page (master) and its partner page is rendered alongside it.
 */
public abstract class FacingPagesLayout extends ScrollLayoutBase {
    /**
     * Laid-out page sizes indexed by page, filled once in the constructor; every spread-size
     * method reads these instead of the document sizes.
     */
    protected List<Size> pageSizes;
    protected final boolean coverFirst;
    protected final boolean fitToScreen;
    /**
     * Pixels between the two pages of a spread: 8 dp converted with ViewUtils, or 0.
     */
    protected final int gapWidth;

    public static final class PageKind {
        public static final int RIGHT = 1;
        public static final int LEFT = 2;
        /* A page without a facing partner */
        public static final int SINGLE = 3;
        /**
         * values() returns a clone, so callers cannot change this shared array.
         */
        private static final int[] ALL_KINDS = {RIGHT, LEFT, SINGLE};

        protected PageKind() {}

        public static int[] values() { return ALL_KINDS.clone(); }
    }

    /**
     * @param viewWidth Width of a view for displaying facing pages.
     * @param viewHeight Height of the view for displaying facing pages.
     * @param coverFirst Define the facing pages model: if {@code true} then pages are coupled as (0,1), (2,3), ...,
     *                   otherwise (0), (1,2), (3,4), (5,6), ...
     * @param fitToScreen Set whether pages are scaled to fit both viewWidth and viewHeight instead of only viewWidth.
     * @param hasGap Set the gap width between facing pages to 8 dp in case {@code true}. The gap is set to 0, otherwise.
     */
    public FacingPagesLayout(DocumentView view, int viewWidth, int viewHeight, float gapX, float gapY, int spacing, boolean fitToScreen, boolean coverFirst, boolean hasGap) {
        // Facing pages layouts always use a zoom of 1.
        super(view, viewWidth, viewHeight, 1.0f, gapX, gapY, spacing);
        this.fitToScreen = fitToScreen;
        this.coverFirst = coverFirst;
        this.gapWidth = (hasGap ? ViewUtils.dpToPx(view.getContext(), 8) : 0);
        final int documentPages = document.getPageCount();
        // Initialize evaluated page sizes according to fitToScreen requirement.
        pageSizes = new ArrayList<>(documentPages);
        for (int i = 0; i < documentPages; ++i) {
            final Size pageSize = document.getPageSize(i);
            final float pageWidth = pageSize.width;
            final float pageHeight = pageSize.height;
            // (viewWidth - gapWidth) / 2 is integer division; with viewWidth 1080 and no gap a
            // paired page gets 540 px, a single page the full 1080.
            final float widthToFit = (getPageKind(i) == PageKind.SINGLE ? viewWidth : (viewWidth - this.gapWidth) / 2);
            // Determine the page scale depending on the fitToScreen requirement.
            final float zoom =
              fitToScreen ? Math.min(widthToFit / pageWidth, viewHeight / pageHeight) : widthToFit / pageWidth;
            final int documentViewPageWidth = Math.round(pageWidth * zoom);
            final int documentViewPageHeight = Math.round(pageHeight * zoom);
            pageSizes.add(new Size(documentViewPageWidth, documentViewPageHeight));
        }

        // Resize left or right page width to fit to screen.
        if (fitToScreen) {
            for (int i = 0, itemCount = pageSizes.size(); i < itemCount; ++i) {
                final int pageKind = getPageKind(i);
                // A LEFT page forms a spread with the page `i - 1`.
                if (pageKind == PageKind.LEFT) {
                    // A LEFT page always has index 1 or more, since page 0 is RIGHT or SINGLE, so
                    // i - 1 is a valid index.
                    final Size leftPage = pageSizes.get(i - 1);
                    final Size rightPage = pageSizes.get(i);
                    final boolean totalSpreadWidthFillsAvailableWidth =
                            leftPage.width + rightPage.width + gapWidth >= viewWidth;
                    final boolean pagesAreNonHomogenous = leftPage.height != rightPage.height;

                    // If the spread doesn't fill the available width and the heights differ,
                    // widen the lower page by what the higher page leaves of its half of the width.
                    if (!totalSpreadWidthFillsAvailableWidth && pagesAreNonHomogenous) {
                        final int srcPage;
                        final int dstPage;
                        if (leftPage.height > rightPage.height) {
                            srcPage = i - 1;
                            dstPage = i;
                        } else {
                            srcPage = i;
                            dstPage = i - 1;
                        }
                        // The taller page's unused share of its half-width. Example, viewWidth
                        // 1000, no gap: left 400 x 600 and right 500 x 450; left is taller, so
                        // deltaWidth = 500 - 400 = 100 and the right page grows to 600 x 540,
                        // keeping its 0.9 aspect ratio.
                        final int deltaWidth = (int) ((viewWidth - gapWidth) / 2 - pageSizes.get(srcPage).width);
                        final Size page = pageSizes.get(dstPage);
                        final float dstRatio = page.height / page.width;
                        final float dstWidth = page.width + deltaWidth;
                        pageSizes.set(dstPage, new Size(dstWidth, dstRatio * dstWidth));
                    }
                }
            }
        }
    }

    /**
     * Takes page index and returns the page kind for the page that defines how to render the page
     * as a part of two combined pages.
     *
     * @return If page has facing page then the kind is {@code PageKind.LEFT} or {@code PageKind.RIGHT}
     * otherwise {@code PageKind.SINGLE}.
     */
    protected final int getPageKind(int page) {
        // Pages whose index parity matches the facing pages model are RIGHT pages, the others are LEFT pages.
        int pageKind = page % 2 == (coverFirst ? 0 : 1) ? PageKind.RIGHT : PageKind.LEFT;
        // The first page stands alone if coverFirst is not set.
        final boolean pageIsCoverlessFirstPage = (page == 0) && !coverFirst;
        // The last page stands alone if it would be a RIGHT page.
        final boolean pageIsUnpairedLastPage =
                (page == view.getPageCount() - 1) && (pageKind == PageKind.RIGHT);
        return pageIsCoverlessFirstPage || pageIsUnpairedLastPage ? PageKind.SINGLE : pageKind;
    }

    /**
     * Returns the lower page index of the spread that contains the provided {@code page}.
     */
    protected final int getAnchorPage(int page) {
        // A spread is addressed by its RIGHT or SINGLE page: page 2 with pairs (1,2) anchors to 1.
        return (getPageKind(page) == PageKind.LEFT ? page - 1 : page);
    }

    @Override
    public final int getPartnerPage(int masterPage) {
        // -1 for SINGLE pages and for a -1 input, so callers test against -1 to find unpaired
        // pages.
        int slavePage = -1;
        if (masterPage != -1) {
            if (getPageKind(masterPage) == PageKind.RIGHT) {
                slavePage = masterPage + 1;
            } else if (getPageKind(masterPage) == PageKind.LEFT) {
                slavePage = masterPage - 1;
            }
        }
        return slavePage;
    }

    /**
     * Takes physical page index and represents the width of the virtual facing pages given index page corresponds to.
     */
    protected final int getPageWidthPx(int page) {
        // The anchor's partner is always anchor + 1 or -1, so the width sums both pages of the
        // spread, or uses the anchor alone.
        final int lPage = getAnchorPage(page);
        final int rPage = getPartnerPage(lPage);
        return rPage == -1
                ? (int) pageSizes.get(lPage).width
                : (int) (pageSizes.get(lPage).width + pageSizes.get(rPage).width);
    }

    /**
     * Takes physical page index and represents the height of the virtual facing pages that given index page corresponds to.
     */
    protected final int getPageHeightPx(int page) {
        final int lPage = getAnchorPage(page);
        final int rPage = getPartnerPage(lPage);
        return rPage == -1
                ? (int) pageSizes.get(lPage).height
                : (int) Math.max(pageSizes.get(lPage).height, pageSizes.get(rPage).height);
    }

    /**
     * Returns the page of the spread containing the given page that has the larger page height.
     */
    protected final int getLeadPage(int page) {
        int lPage = getAnchorPage(page);
        final int rPage = getPartnerPage(lPage);
        // Compares through the subclass's getPageHeight rather than pageSizes; on equal heights
        // the anchor page is kept.
        if ((rPage != -1) && (getPageHeight(lPage) < getPageHeight(rPage))) {
            lPage = rPage;
        }
        return lPage;
    }

    /**
     * Returns false if page has an partner page or true otherwise.
     */
    protected final boolean isSinglePage(int page) {
        // Checks the partner of the given page, so a LEFT page is not single even though it is not
        // the anchor.
        return getPartnerPage(page) == -1;
    }
}
