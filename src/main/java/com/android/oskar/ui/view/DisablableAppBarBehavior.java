/*
 * App bar behavior whose scroll and drag handling can be switched off at run time. While it is
 * disabled, nested scroll start, touch interception and touch handling return false without
 * calling the superclass. Dependency callbacks are only logged and passed through.
 */
package com.android.oskar.ui.view;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import timber.log.Timber;

public class DisablableAppBarBehavior extends AppBarLayout.Behavior {
    /**
     * Starts enabled, so the bar acts normally until setEnabled(false) is called.
     */
    private boolean enabled = true;

    public DisablableAppBarBehavior() {
    }

    /**
     * CoordinatorLayout uses this constructor when the behavior is named in layout XML.
     */
    public DisablableAppBarBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // The && short-circuits, so when disabled the superclass never sees the scroll and the bar
        // neither collapses nor expands from it.
        return enabled && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        // The same gate applies to drags that start on the bar itself.
        return enabled && super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        return enabled && super.onTouchEvent(parent, child, ev);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, AppBarLayout child, View dependency) {
        Timber.i("onDependentViewChanged");
        return super.onDependentViewChanged(parent,child,dependency);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, AppBarLayout child, View dependency) {
        Timber.d("layoutDependsOn %s", dependency.getClass().getName());
        return super.layoutDependsOn(parent, child, dependency);
    }
}
