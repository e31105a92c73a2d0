/*
 * Builds the document activity's toolbar menu and keeps its icons tinted to show which view is
 * open. The constructor reads icon resources and two colors from the theme and loads a drawable
 * for each. onPrepareOptionsMenu rebuilds the menu items from the activity configuration, the
 * license check and the open document, and dims and disables items that cannot act yet.
 * onOptionsItemSelected routes taps to the ActivityMenuListener, and updateMenuIcons applies
 * normal or activated tinted drawables to the stored items while remembering the highlighted
 * component, so each icon or color setter can re-run it. hideMenu and showMenu flip a flag and ask
 * the activity to rebuild the menu.
 */
package com.pspdfkit.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.pspdfkit.R;
import com.pspdfkit.configuration.activity.PdfActivityConfiguration;
import com.pspdfkit.document.DocumentPermissions;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.printing.DocumentPrintManager;
import com.pspdfkit.framework.StringResources;
import com.pspdfkit.framework.ViewUtils;
import com.pspdfkit.framework.GlobalState;
import com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout;

/**
 * Manages a menu on PdfActivity.
 */
public class PdfActivityMenuManager implements PdfActivityToolbarApi {
    /** Identifies the menu option related to the thumbnail grid view. */
    public static final int MENU_OPTION_THUMBNAIL_GRID = R.id.pspdf__menu_option_thumbnail_grid;
    /** Identifies the menu option related to the search view. */
    public static final int MENU_OPTION_SEARCH = R.id.pspdf__menu_option_search;
    /** Identifies the menu option related to the outline view. */
    public static final int MENU_OPTION_OUTLINE = R.id.pspdf__menu_option_outline;
    /** Identifies the menu option related to the annotation placement mode. */
    public static final int MENU_OPTION_EDIT_ANNOTATIONS = R.id.pspdf__menu_option_edit_annotations;
    /** Identifies the menu option related to the sharing mode. */
    public static final int MENU_OPTION_SHARE = R.id.pspdf__menu_option_share;
    /** Identifies the menu option related to the settings menu. */
    public static final int MENU_OPTION_SETTINGS = R.id.pspdf__menu_option_settings;

    /**
     * Callbacks into the owning activity. This class only decides which callback a tapped item
     * triggers; the listener does the view switching, sharing and popup display.
     */
    interface ActivityMenuListener {
        void toggleView(PSPDFKitViews.Type viewType);
        /**
         * Takes an extra long value. onOptionsItemSelected uses this form only for search, passing
         * 300 or 0 depending on the configured search type.
         */
        void toggleView(PSPDFKitViews.Type viewType, long duration);
        void toggleAnnotationCreationMode();
        void showSharingMenu();
        /**
         * Receives the view the settings popup is placed against; onOptionsItemSelected shows how
         * that view is found.
         */
        void showSettingsPopupWindow(@NonNull View anchor);
    }

    /**
     * Names the toolbar component that is highlighted. updateMenuIcons maps each value except NONE
     * to exactly one item, which gets its activated drawable and color; NONE leaves every icon in
     * its normal state.
     */
    enum ActiveViewComponent { NONE, THUMBNAIL_GRID, SEARCH, OUTLINE, ANNOTATION_CREATION_TOOLBAR, SETTINGS }

    private final Activity owner;
    private final ActivityMenuListener listener;
    private final PdfActivityConfiguration activityConfiguration;

    /**
     * Kept so that a later icon or color change re-highlights the same item. It starts as NONE, so
     * nothing is highlighted at first.
     */
    private ActiveViewComponent lastActiveViewComponent = ActiveViewComponent.NONE;

    /**
     * Items from the latest onPrepareOptionsMenu pass. Each stays null until the first build that
     * adds it and is replaced on every later build that adds it, so updateMenuIcons skips any that
     * are still null.
     */
    private MenuItem miThumbnailGrid;
    private MenuItem miSearch;
    private MenuItem miOutline;
    private MenuItem miEditAnnotations;
    private MenuItem miShare;
    private MenuItem miSettings;

    /** Color used in unchecked toolbar element. */
    @ColorInt
    private int iconsColor;

    /** Color used in activated toolbar element. */
    @ColorInt
    private int iconsColorActivated;

    /**
     * Resource ids of the normal icons, read from the theme in the constructor or changed through
     * the setters. Each has a matching cached drawable below.
     */
    @DrawableRes private int outlineIcon;
    @DrawableRes private int searchIcon;
    @DrawableRes private int thumbnailGridIcon;
    @DrawableRes private int editAnnotationsIcon;
    @DrawableRes private int shareIcon;
    @DrawableRes private int printIcon;
    @DrawableRes private int settingsIcon;
    /**
     * Activated variants, used while the matching component is highlighted. Share and print have
     * none, so the share item is always shown in its normal state.
     */
    @DrawableRes private int outlineIconActivated;
    @DrawableRes private int searchIconActivated;
    @DrawableRes private int thumbnailGridIconActivated;
    @DrawableRes private int editAnnotationsIconActivated;
    @DrawableRes private int settingsIconActivated;

    /**
     * Drawables loaded from the ids above and reused across menu rebuilds. Because the same
     * instance is put on the item, the alpha set in onPrepareOptionsMenu and the tint set in
     * updateMenuIconState both stay on it. Any of them may be null, so every use checks first.
     */
    @Nullable private Drawable thumbnailGridIconDrawable;
    @Nullable private Drawable thumbnailGridIconActivatedDrawable;
    @Nullable private Drawable outlineIconDrawable;
    @Nullable private Drawable outlineIconActivatedDrawable;
    @Nullable private Drawable searchIconDrawable;
    @Nullable private Drawable searchIconActivatedDrawable;
    @Nullable private Drawable editAnnotationsIconDrawable;
    @Nullable private Drawable editAnnotationsIconActivatedDrawable;
    @Nullable private Drawable shareIconDrawable;
    @Nullable private Drawable printIconDrawable;
    @Nullable private Drawable settingsIconDrawable;
    @Nullable private Drawable settingsIconActivatedDrawable;

    /**
     * When false, onPrepareOptionsMenu leaves the menu empty. hideMenu and showMenu toggle it.
     */
    private boolean showingMenu = true;

    public PdfActivityMenuManager(Activity owner, ActivityMenuListener mainToolbarListener, PdfActivityConfiguration activityConfiguration) {
        this.owner = owner;
        this.listener = mainToolbarListener;
        this.activityConfiguration = activityConfiguration;

        // Resolves the icon attributes from the style named by the theme's
        // pspdf__actionBarIconsStyle attribute and falls back to the library's default style. Each
        // lookup below also has its own bundled fallback, so a theme that sets only some
        // attributes still yields a full set.
        TypedArray theme = owner.getTheme().obtainStyledAttributes(null, R.styleable.pspdf__ActionBarIcons,
                R.attr.pspdf__actionBarIconsStyle, R.style.pspdf__ActionBarIcons);

        // The normal and activated colors both fall back to white when neither the theme nor the
        // style defines them.
        iconsColor = theme.getColor(R.styleable.pspdf__ActionBarIcons_pspdf__iconsColor, ContextCompat.getColor(owner, R.color.pspdf__color_white));
        outlineIcon = theme.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__outlineIcon, R.drawable.pspdf__ic_outline);
        searchIcon = theme.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__searchIcon, R.drawable.pspdf__ic_search);
        thumbnailGridIcon = theme.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__gridIcon, R.drawable.pspdf__ic_thumbnails);
        editAnnotationsIcon = theme.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__editAnnotationsIcon, R.drawable.pspdf__ic_edit_annotations);
        shareIcon = theme.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__shareIcon, R.drawable.pspdf__ic_share);
        printIcon = theme.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__printIcon, R.drawable.pspdf__ic_print);
        settingsIcon = theme.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__settingsIcon, R.drawable.pspdf__ic_settings);

        iconsColorActivated = theme.getColor(R.styleable.pspdf__ActionBarIcons_pspdf__iconsColorActivated, ContextCompat.getColor(owner, R.color.pspdf__color_white));
        outlineIconActivated = theme.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__outlineIconActivated, R.drawable.pspdf__ic_outline);
        searchIconActivated = theme.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__searchIconActivated, R.drawable.pspdf__ic_search);
        // Only the grid has a distinct bundled activated icon. The other activated fallbacks reuse
        // the normal resource, so for them only the tint color tells the two states apart.
        thumbnailGridIconActivated = theme.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__gridIconActivated, R.drawable.pspdf__ic_thumbnails_active);
        editAnnotationsIconActivated = theme.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__editAnnotationsIconActivated, R.drawable.pspdf__ic_edit_annotations);
        settingsIconActivated = theme.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__settingsIconActivated, R.drawable.pspdf__ic_settings);
        // The TypedArray must be recycled once all values are read, and it must not be read after
        // this call.
        theme.recycle();

        // Each drawable is loaded once here. The setters later reload only the one whose id they
        // change.
        thumbnailGridIconDrawable = ViewUtils.getDrawable(owner, thumbnailGridIcon);
        thumbnailGridIconActivatedDrawable = ViewUtils.getDrawable(owner, thumbnailGridIconActivated);
        outlineIconDrawable = ViewUtils.getDrawable(owner, outlineIcon);
        outlineIconActivatedDrawable = ViewUtils.getDrawable(owner, outlineIconActivated);
        searchIconDrawable = ViewUtils.getDrawable(owner, searchIcon);
        searchIconActivatedDrawable = ViewUtils.getDrawable(owner, searchIconActivated);
        editAnnotationsIconDrawable = ViewUtils.getDrawable(owner, editAnnotationsIcon);
        editAnnotationsIconActivatedDrawable = ViewUtils.getDrawable(owner, editAnnotationsIconActivated);
        shareIconDrawable = ViewUtils.getDrawable(owner, shareIcon);
        printIconDrawable = ViewUtils.getDrawable(owner, printIcon);
        settingsIconDrawable = ViewUtils.getDrawable(owner, settingsIcon);
        settingsIconActivatedDrawable = ViewUtils.getDrawable(owner, settingsIconActivated);

        // No menu item exists yet, so nothing is tinted here; the call only records NONE as the
        // highlighted component.
        updateMenuIcons();
    }

    /**
     * This must be called from onPrepareOptionMenu of the owning activity.
     */
    @SuppressLint("AlwaysShowAction")
    public boolean onPrepareOptionsMenu(Menu menu, PdfDocument document) {
        // Becomes true as soon as any item is added, which tells the caller whether the toolbar
        // has anything to show. It stays false when the menu is hidden or the configuration turns
        // every item off.
        boolean mainToolbarVisible = false;
        // The menu is rebuilt from scratch on every call, so items from an earlier pass never pile
        // up and a hidden menu ends up empty.
        menu.clear();
        if (showingMenu) {
            // The annotation item is added only if the license allows annotation editing for this
            // configuration. The document permission below only decides whether the item is
            // enabled.
            if (GlobalState.getLicenseManager().isAnnotationEditingAllowed(activityConfiguration.getConfiguration())) {
                mainToolbarVisible = true;
                // Add annotation creation menu option.
                miEditAnnotations = menu.add(0, MENU_OPTION_EDIT_ANNOTATIONS, 0, StringResources.getLocalizedString2(owner, R.string.pspdf__annotations, null));
                // With no document, or without the annotations-and-forms permission, the item is
                // still shown but disabled, and its icon drops to alpha 128 of 255, about half
                // opacity.
                boolean hasAnnotationEditingPermission = document != null && document.hasPermission(DocumentPermissions.ANNOTATIONS_AND_FORMS);
                if (editAnnotationsIconDrawable != null) {
                    editAnnotationsIconDrawable.setAlpha(hasAnnotationEditingPermission ? 255 : 128);
                }
                if (miEditAnnotations != null) {
                    miEditAnnotations.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                    miEditAnnotations.setEnabled(hasAnnotationEditingPermission);
                }
            }

            // Add outline menu option.
            if (activityConfiguration.isOutlineEnabled() || activityConfiguration.isAnnotationListEnabled() || activityConfiguration.isBookmarkListEnabled()) {
                // The item is added if any of the outline, the annotation list or the bookmark
                // list is enabled in the configuration.
                mainToolbarVisible = true;

                miOutline = menu.add(0, MENU_OPTION_OUTLINE, 0, StringResources.getLocalizedString2(owner, R.string.pspdf__activity_menu_outline, null));
                // A missing document counts as an empty outline.
                boolean emptyOutline = (document == null || document.getInternal().getOutlineElements().isEmpty());

                // Enable the button if we should display outline.
                boolean enableOutline = document != null &&
                    (!emptyOutline ||
                        activityConfiguration.isAnnotationListEnabled() ||
                        activityConfiguration.isBookmarkListEnabled());
                // Example: a loaded document with no outline elements and both lists disabled
                // gives enableOutline false, so the item is retitled to the no-outline string,
                // disabled and dimmed to 128. Enabling only the bookmark list would enable the
                // item even with the empty outline.
                if (outlineIconDrawable != null) {
                    outlineIconDrawable.setAlpha(enableOutline ? 255 : 128);
                }
                if (miOutline != null) {
                    if (!enableOutline) {
                        miOutline.setTitle(R.string.pspdf__activity_menu_no_outline);
                    }
                    miOutline.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                    miOutline.setEnabled(enableOutline);
                }
            }

            // Add search.
            if (activityConfiguration.isSearchEnabled()) {
                // Search, settings and thumbnail grid follow the same rule. Each is added whenever
                // the configuration enables it, but is enabled and fully opaque only once a
                // document is present.
                mainToolbarVisible = true;
                miSearch = menu.add(0, MENU_OPTION_SEARCH, 0, StringResources.getLocalizedString2(owner, R.string.pspdf__activity_menu_search, null));
                if (searchIconDrawable != null) {
                    searchIconDrawable.setAlpha(document == null ? 128 : 255);
                }
                if (miSearch != null) {
                    miSearch.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                    miSearch.setEnabled(document != null);
                }
            }

            if (activityConfiguration.isSettingsItemEnabled()) {
                mainToolbarVisible = true;
                miSettings = menu.add(0, MENU_OPTION_SETTINGS, 0, StringResources.getLocalizedString2(owner, R.string.pspdf__activity_menu_settings, null));
                if (settingsIconDrawable != null) {
                    settingsIconDrawable.setAlpha(document == null ? 128 : 255);
                }
                if (miSettings != null) {
                    miSettings.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                    miSettings.setEnabled(document != null);
                }
            }

            // One item serves both sharing and printing. It is added if sharing is enabled or
            // printing is available for this configuration.
            if (activityConfiguration.isShareEnabled() || DocumentPrintManager.get().isPrintingAvailable(activityConfiguration)) {
                mainToolbarVisible = true;
                miShare = menu.add(0, MENU_OPTION_SHARE, 0, StringResources.getLocalizedString2(owner, R.string.pspdf__share, null));
                if (miShare != null) {
                    // The item starts enabled only when there is a document. With sharing off the
                    // item stands for printing alone, so it also depends on printing being enabled
                    // for that document. Example: sharing disabled, printing available, and a
                    // loaded document with printing not enabled give a visible but disabled item.
                    boolean enabled = document != null;
                    if (enabled && !activityConfiguration.isShareEnabled()) {
                        if (DocumentPrintManager.get().isPrintingAvailable(activityConfiguration)) {
                            enabled = DocumentPrintManager.get().isPrintingEnabled(activityConfiguration, document);
                        }
                    }
                    miShare.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                    miShare.setEnabled(enabled);
                    // Both the share and the print drawable are dimmed, because updateMenuIcons
                    // puts one or the other on this item depending on whether sharing is enabled.
                    if (shareIconDrawable != null) {
                        shareIconDrawable.setAlpha(enabled ? 255 : 128);
                    }
                    if (printIconDrawable != null) {
                        printIconDrawable.setAlpha(enabled ? 255 : 128);
                    }
                }
            }

            // Add page grid.
            if (activityConfiguration.isThumbnailGridEnabled()) {
                mainToolbarVisible = true;
                miThumbnailGrid =
                    menu.add(0, MENU_OPTION_THUMBNAIL_GRID, 0, StringResources.getLocalizedString2(owner, R.string.pspdf__activity_menu_pagegrid, null));
                if (thumbnailGridIconDrawable != null) {
                    thumbnailGridIconDrawable.setAlpha(document == null ? 128 : 255);
                }
                if (miThumbnailGrid != null) {
                    miThumbnailGrid.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                    miThumbnailGrid.setEnabled(document != null);
                }
            }
        }

        // A false result here can come from a hidden menu or from a configuration that enables no
        // item.
        return mainToolbarVisible;
    }

    /**
     * This must be called from onOptionsItemSelected of the owning activity.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true only for the thumbnail grid, search and outline items. Annotation mode,
        // settings and share still call the listener but report false, and any other id calls
        // nothing.
        int menuItemId = item.getItemId();
        boolean handled = false;
        if (menuItemId == MENU_OPTION_THUMBNAIL_GRID) {
            listener.toggleView(PSPDFKitViews.Type.VIEW_THUMBNAIL_GRID);
            handled = true;
        } else if (menuItemId == MENU_OPTION_SEARCH) {
            // A search type of 1 delays the toggle by 300; every other search type passes 0.
            long delay = activityConfiguration.getSearchType() == 1 ? 300 : 0;
            listener.toggleView(PSPDFKitViews.Type.VIEW_SEARCH, delay);
            handled = true;
        } else if (menuItemId == MENU_OPTION_OUTLINE) {
            listener.toggleView(PSPDFKitViews.Type.VIEW_OUTLINE);
            handled = true;
        } else if (menuItemId == MENU_OPTION_EDIT_ANNOTATIONS) {
            listener.toggleAnnotationCreationMode();
        } else if (menuItemId == MENU_OPTION_SETTINGS) {
            // The popup is anchored to the view found in the activity under the settings item's
            // id, when such a view exists.
            View anchor = owner.findViewById(MENU_OPTION_SETTINGS);
            if (anchor == null) {
                // Fall back to the last item in the corresponding coordinator layout.
                ToolbarCoordinatorLayout toolbarCoordinatorLayout = (ToolbarCoordinatorLayout)owner.findViewById(R.id.pspdf__toolbar_coordinator);
                anchor = toolbarCoordinatorLayout.getChildAt(toolbarCoordinatorLayout.getChildCount() - 1);
            }
            listener.showSettingsPopupWindow(anchor);
        } else if (menuItemId == MENU_OPTION_SHARE) {
            listener.showSharingMenu();
        }
        return handled;
    }

    @Override
    @ColorInt
    public int getToolbarIconsColor() {
        return iconsColor;
    }

    /**
     * Each color or icon setter stores the new value and calls updateMenuIcons, so items already
     * in the menu are re-tinted at once and keep the current highlight.
     */
    @Override
    public void setToolbarIconsColor(@ColorInt int iconsColor) {
        this.iconsColor = iconsColor;
        updateMenuIcons();
    }

    @Override
    @ColorInt
    public int getToolbarIconsColorActivated() {
        return iconsColorActivated;
    }

    @Override
    public void setToolbarIconsColorActivated(@ColorInt int iconsColorActivated) {
        this.iconsColorActivated = iconsColorActivated;
        updateMenuIcons();
    }

    @Override
    @DrawableRes
    public int getOutlineIcon() {
        return outlineIcon;
    }

    /**
     * Icon setters also reload the cached drawable from the new id, so later tinting and dimming
     * apply to the new image. This code does not carry the alpha that onPrepareOptionsMenu set on
     * the old drawable over to the new one.
     */
    @Override
    public void setOutlineIcon(@DrawableRes int outlineIcon) {
        this.outlineIcon = outlineIcon;
        this.outlineIconDrawable = ViewUtils.getDrawable(owner, outlineIcon);
        updateMenuIcons();
    }

    @Override
    @DrawableRes
    public int getSearchIcon() {
        return searchIcon;
    }

    @Override
    public void setSearchIcon(@DrawableRes int searchIcon) {
        this.searchIcon = searchIcon;
        this.searchIconDrawable = ViewUtils.getDrawable(owner, searchIcon);
        updateMenuIcons();
    }

    @Override
    @DrawableRes
    public int getThumbnailGridIcon() {
        return thumbnailGridIcon;
    }

    @Override
    public void setThumbnailGridIcon(@DrawableRes int thumbnailGridIcon) {
        this.thumbnailGridIcon = thumbnailGridIcon;
        this.thumbnailGridIconDrawable = ViewUtils.getDrawable(owner, thumbnailGridIcon);
        updateMenuIcons();
    }

    @Override
    @DrawableRes
    public int getEditAnnotationsIcon() {
        return editAnnotationsIcon;
    }

    @Override
    public void setEditAnnotationsIcon(@DrawableRes int editAnnotationsIcon) {
        this.editAnnotationsIcon = editAnnotationsIcon;
        this.editAnnotationsIconDrawable = ViewUtils.getDrawable(owner, editAnnotationsIcon);
        updateMenuIcons();
    }

    @Override
    @DrawableRes
    public int getShareIcon() {
        return shareIcon;
    }

    @Override
    public void setShareIcon(@DrawableRes int shareIcon) {
        this.shareIcon = shareIcon;
        this.shareIconDrawable = ViewUtils.getDrawable(owner, shareIcon);
        updateMenuIcons();
    }

    @Override
    @DrawableRes
    public int getPrintIcon() {
        return printIcon;
    }

    /**
     * The print drawable appears on the share item only when sharing is disabled in the
     * configuration; see updateMenuIcons.
     */
    @Override
    public void setPrintIcon(@DrawableRes int printIcon) {
        this.printIcon = printIcon;
        this.printIconDrawable = ViewUtils.getDrawable(owner, printIcon);
        updateMenuIcons();
    }

    @Override
    public int getSettingsIcon() {
        return settingsIcon;
    }

    @Override
    public void setSettingsIcon(@DrawableRes int settingsIcon) {
        this.settingsIcon = settingsIcon;
        this.settingsIconDrawable = ViewUtils.getDrawable(owner, settingsIcon);
        updateMenuIcons();
    }

    @Override
    @DrawableRes
    public int getOutlineIconActivated() {
        return outlineIconActivated;
    }

    @Override
    public void setOutlineIconActivated(@DrawableRes int outlineIconActivated) {
        this.outlineIconActivated = outlineIconActivated;
        this.outlineIconActivatedDrawable = ViewUtils.getDrawable(owner, outlineIconActivated);
        updateMenuIcons();
    }

    @Override
    @DrawableRes
    public int getSearchIconActivated() {
        return searchIconActivated;
    }

    @Override
    public void setSearchIconActivated(@DrawableRes int searchIconActivated) {
        this.searchIconActivated = searchIconActivated;
        this.searchIconActivatedDrawable = ViewUtils.getDrawable(owner, searchIconActivated);
        updateMenuIcons();
    }

    @Override
    @DrawableRes
    public int getThumbnailGridIconActivated() {
        return thumbnailGridIconActivated;
    }

    @Override
    public void setThumbnailGridIconActivated(@DrawableRes int thumbnailGridIconActivated) {
        this.thumbnailGridIconActivated = thumbnailGridIconActivated;
        this.thumbnailGridIconActivatedDrawable = ViewUtils.getDrawable(owner, thumbnailGridIconActivated);
        updateMenuIcons();
    }

    @Override
    @DrawableRes
    public int getEditAnnotationsIconActivated() {
        return editAnnotationsIconActivated;
    }

    @Override
    public void setEditAnnotationsIconActivated(@DrawableRes int editAnnotationsIconActivated) {
        this.editAnnotationsIconActivated = editAnnotationsIconActivated;
        this.editAnnotationsIconActivatedDrawable = ViewUtils.getDrawable(owner, editAnnotationsIconActivated);
        updateMenuIcons();
    }

    @Override
    @DrawableRes
    public int getSettingsIconActivated() {
        return settingsIconActivated;
    }

    @Override
    public void setSettingsIconActivated(@DrawableRes int settingsIconActivated) {
        this.settingsIconActivated = settingsIconActivated;
        this.settingsIconActivatedDrawable = ViewUtils.getDrawable(owner, settingsIconActivated);
        updateMenuIcons();
    }

    /**
     * Re-applies all icons with the remembered highlight after any color or icon change.
     */
    private void updateMenuIcons() {
        updateMenuIcons(lastActiveViewComponent);
    }

    /**
     * Records the highlighted component first, then gives that component's item its activated
     * drawable and color and all other items their normal ones. Example: SEARCH tints the search
     * item's activated drawable with iconsColorActivated and tints the outline, grid, annotation
     * and settings drawables with iconsColor.
     */
    void updateMenuIcons(ActiveViewComponent selectedMenuItem) {
        this.lastActiveViewComponent = selectedMenuItem;
        updateMenuIconState(miOutline, selectedMenuItem == ActiveViewComponent.OUTLINE,
            iconsColor, iconsColorActivated, outlineIconDrawable, outlineIconActivatedDrawable);
        updateMenuIconState(miSearch, selectedMenuItem == ActiveViewComponent.SEARCH,
            iconsColor, iconsColorActivated, searchIconDrawable, searchIconActivatedDrawable);
        updateMenuIconState(miThumbnailGrid, selectedMenuItem == ActiveViewComponent.THUMBNAIL_GRID,
            iconsColor, iconsColorActivated, thumbnailGridIconDrawable, thumbnailGridIconActivatedDrawable);
        updateMenuIconState(miEditAnnotations, selectedMenuItem == ActiveViewComponent.ANNOTATION_CREATION_TOOLBAR,
            iconsColor, iconsColorActivated, editAnnotationsIconDrawable, editAnnotationsIconActivatedDrawable);
        updateMenuIconState(miSettings, selectedMenuItem == ActiveViewComponent.SETTINGS,
            iconsColor, iconsColorActivated, settingsIconDrawable, settingsIconActivatedDrawable);

        // The share item is never highlighted and has no activated drawable. It shows the share
        // icon when sharing is enabled and the print icon otherwise.
        updateMenuIconState(miShare, false, iconsColor, iconsColorActivated,
            activityConfiguration.isShareEnabled() ? shareIconDrawable : printIconDrawable, null);
    }

    // Update MenuItem states so properly tinted icons are being displayed in the toolbar.
    private void updateMenuIconState(@Nullable MenuItem menuItem, boolean isActive, @ColorInt int iconsColor,
                                     @ColorInt int iconsColorActivated, @Nullable Drawable drawabelDeactivated,
                                     @Nullable Drawable drawableActivated) {
        // Items not yet created are skipped.
        if (menuItem != null) {
            // An active item with no activated drawable falls back to the normal drawable in the
            // normal color.
            if (isActive && drawableActivated != null) {
                // Tinting changes the drawable instance itself, so that instance keeps its last
                // tint wherever it is shown.
                DrawableCompat.setTint(drawableActivated, iconsColorActivated);
                menuItem.setIcon(drawableActivated);
            } else {
                // A null normal drawable is still passed to setIcon, which leaves the item without
                // a drawable.
                if (drawabelDeactivated != null) {
                    DrawableCompat.setTint(drawabelDeactivated, iconsColor);
                }
                menuItem.setIcon(drawabelDeactivated);
            }
        }
    }

    /**
     * Clears the flag and invalidates the options menu, which makes the activity call
     * onPrepareOptionsMenu again and so build an empty menu.
     */
    void hideMenu() {
        showingMenu = false;
        owner.invalidateOptionsMenu();
    }

    /**
     * Restores the flag and invalidates the menu, so the rebuilt menu again follows the
     * configuration and the document.
     */
    void showMenu() {
        showingMenu = true;
        owner.invalidateOptionsMenu();
    }

}
