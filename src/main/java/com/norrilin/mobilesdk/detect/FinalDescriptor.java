package com.norrilin.mobilesdk.detect;

/**
 * Holds the layout id of the "hold steady" message that the card screens show while a capture
 * is processed.
 */
public class FinalDescriptor {
    private Integer layoutId;

    public Integer getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(Integer idLayout) {
        layoutId = idLayout;
    }
}
