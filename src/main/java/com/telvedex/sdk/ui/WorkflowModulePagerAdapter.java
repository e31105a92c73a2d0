/*
 * Pager adapter that takes its page count, titles and fragments by position from
 * NavigationManager, while FragmentStatePagerAdapter handles fragment state.
 */
package com.telvedex.sdk.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.telvedex.sdk.manager.NavigationManager;

class WorkflowModulePagerAdapter extends FragmentStatePagerAdapter {
    private NavigationManager navigationManager;

    WorkflowModulePagerAdapter(FragmentManager fm, NavigationManager navigationManager) {
        super(fm);
        this.navigationManager = navigationManager;
    }

    @Override
    public int getCount() {
        return navigationManager.getItemCount();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return navigationManager.getTitle(position);
    }

    @Override
    public Fragment getItem(int position) {
        return navigationManager.getFragment(position);
    }

    /**
     * POSITION_NONE makes notifyDataSetChanged drop these fragments so getItem rebuilds them;
     * other fragments keep the default result.
     */
    @Override
    public int getItemPosition(Object object) {
        return object instanceof ModuleFragment || object instanceof Record360PdfFragment ?
            POSITION_NONE :
            super.getItemPosition(object);
    }
}
