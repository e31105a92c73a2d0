package com.android.oskar.ui.view;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import logging.core.Logger;

public class DisablableAppBarBehavior extends AppBarLayout.Behavior {
    private boolean enabled;

    public DisablableAppBarBehavior() {
    }

    public DisablableAppBarBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean a(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        return enabled && super.a(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public boolean a(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        return enabled && super.a(parent, child, ev);
    }

    @Override
    public boolean b(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        return enabled && super.b(parent, child, ev);
    }

    @Override
    public boolean b(CoordinatorLayout parent, AppBarLayout child, View dependency) {
        Logger.info("onDependentViewChanged");
        return super.b(parent,child,dependency);
    }

    @Override
    public boolean a(CoordinatorLayout parent, AppBarLayout child, View dependency) {
        Logger.debug("layoutDependsOn %s", dependency.getClass().getName());
        return super.a(parent, child, dependency);
    }
}
