package com.android.oskar.ui.view;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import a.a.a_2;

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
        a_2.c("onDependentViewChanged");
        return super.b(parent,child,dependency);
    }

    @Override
    public boolean a(CoordinatorLayout parent, AppBarLayout child, View dependency) {
        a_2.b("layoutDependsOn %s", dependency.getClass().getName());
        return super.a(parent, child, dependency);
    }
}
