/*
 * A ViewPager whose programmatic page changes through tryToSetCurrentItem can be vetoed by a
 * registered callback. It also stores a last selected page for callers, which the pager itself
 * never updates.
 */
package com.telvedex.sdk.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class CancellableViewPager extends ViewPager {

    /**
     * Only written and read through its accessors; no code here changes it when the page changes.
     */
    private int lastSelectedPage;

    private ViewPagerCancelInterface viewPagerCancelInterface;

    public CancellableViewPager(Context context) {
        super(context);
    }

    public CancellableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPagerCancelInterface(ViewPagerCancelInterface viewPagerCancelInterface) {
        this.viewPagerCancelInterface = viewPagerCancelInterface;
    }

    public int getLastSelectedPage() {
        return lastSelectedPage;
    }

    public void setLastSelectedPage(int lastSelectedPage) {
        this.lastSelectedPage = lastSelectedPage;
    }

    /**
     * Returns whether the page moved: with no callback set it always moves, and if the callback
     * asks to cancel, the page stays and false is returned. Calling setCurrentItem directly skips
     * this check.
     */
    public boolean tryToSetCurrentItem(int position) {
        if (viewPagerCancelInterface == null) {
            setCurrentItem(position);
            return true;
        }

        if (viewPagerCancelInterface.shouldCancelPageChange()) {
            return false;
        }
        setCurrentItem(position);
        return true;
    }

    interface ViewPagerCancelInterface {
        boolean shouldCancelPageChange();
    }
}
