// Stand-in for the PDF library's activity toolbar interface (com.pspdfkit.ui.PdfActivityToolbarApi): the
// colours and icons of the PDF activity's toolbar items, as PdfActivityMenuManager implements them.
package com.pspdfkit.ui;

import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;

public interface PdfActivityToolbarApi {
    @ColorInt int getToolbarIconsColor();
    void setToolbarIconsColor(@ColorInt int color);
    @ColorInt int getToolbarIconsColorActivated();
    void setToolbarIconsColorActivated(@ColorInt int color);
    @DrawableRes int getOutlineIcon();
    void setOutlineIcon(@DrawableRes int icon);
    @DrawableRes int getSearchIcon();
    void setSearchIcon(@DrawableRes int icon);
    @DrawableRes int getThumbnailGridIcon();
    void setThumbnailGridIcon(@DrawableRes int icon);
    @DrawableRes int getEditAnnotationsIcon();
    void setEditAnnotationsIcon(@DrawableRes int icon);
    @DrawableRes int getShareIcon();
    void setShareIcon(@DrawableRes int icon);
    @DrawableRes int getPrintIcon();
    void setPrintIcon(@DrawableRes int icon);
    @DrawableRes int getSettingsIcon();
    void setSettingsIcon(@DrawableRes int icon);
    @DrawableRes int getOutlineIconActivated();
    void setOutlineIconActivated(@DrawableRes int icon);
    @DrawableRes int getSearchIconActivated();
    void setSearchIconActivated(@DrawableRes int icon);
    @DrawableRes int getThumbnailGridIconActivated();
    void setThumbnailGridIconActivated(@DrawableRes int icon);
    @DrawableRes int getEditAnnotationsIconActivated();
    void setEditAnnotationsIconActivated(@DrawableRes int icon);
    @DrawableRes int getSettingsIconActivated();
    void setSettingsIconActivated(@DrawableRes int icon);
}
