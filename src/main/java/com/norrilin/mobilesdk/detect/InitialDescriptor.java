/*
 * Holds a single nullable layout id through a plain getter and setter.
 */
package com.norrilin.mobilesdk.detect;

/**
 * Holds a layout id.
 *
 */
public class InitialDescriptor {
    private Integer layoutId;

    public Integer getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(Integer idLayout) {
        layoutId = idLayout;
    }
}
