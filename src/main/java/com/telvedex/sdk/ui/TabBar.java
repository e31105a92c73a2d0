/*
 * A tab layout that builds one custom tab per NavigationManager item, filled with that item's
 * title and icon. setup appends tabs through addTab, so a second call would add a second set. Once
 * the tabs exist, the layout switches between fixed and scrollable mode by item count and then
 * selects the manager's resume position.
 */
package com.telvedex.sdk.ui;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.telvedex.sdk.R;
import com.telvedex.sdk.manager.NavigationManager;
import com.telvedex.sdk.utils.FontTextView;

public class TabBar extends TabLayout {

    /**
     * Kept for inflating each tab's layout in setup.
     */
    private Context context;

    public TabBar(Context context) {
        super(context);
        this.context = context;
    }

    public TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setup(NavigationManager navMan){

        // Zero height hides the built-in selection indicator line.
        setSelectedTabIndicatorHeight(0);

        for (int i = 0; i < navMan.getItemCount(); i++) {

            TabLayout.Tab newTab = newTab();

            // The layout is inflated against this bar with attach false, so it gets the bar's
            // layout parameters without being added. The tab takes it through setCustomView.
            View newTabView = LayoutInflater.from(context).inflate(R.layout.tab, this, false);

            FontTextView tabLabel = ButterKnife.findById(newTabView, R.id.tab_label);
            if (tabLabel != null) {
                tabLabel.setText(navMan.getTitle(i));
            }

            ImageView tabIcon = ButterKnife.findById(newTabView, R.id.tab_icon);
            if (tabIcon != null) {
                tabIcon.setImageResource(navMan.getImageId(i));
            }

            // The first tab's separator is made INVISIBLE rather than GONE, so it keeps its space
            // in the tab's layout but is not drawn.
            if(i==0){
                ImageView tabSeparator = ButterKnife.findById(newTabView, R.id.tab_separator);
                if (tabSeparator != null) {
                    tabSeparator.setVisibility(View.INVISIBLE);
                }
            }

            newTab.setCustomView(newTabView);

            addTab(newTab);
        }

        // Up to five items share the full width; six or more switch to horizontal scrolling.
        if(navMan.getItemCount()<=5){
            setTabMode(TabLayout.MODE_FIXED);
            setTabGravity(TabLayout.GRAVITY_FILL);
        }else{
            setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        //go to resume position
        selectTab(navMan.findResumePosition());

    }

    /**
     * getTabAt returns null for an index outside the tabs, so -1 or an index equal to the tab
     * count does nothing.
     */
    public void selectTab(int index){
        TabLayout.Tab tab = getTabAt(index);
        if(tab!=null){
            tab.select();
        }

    }

}
