// Stand-in for FreeDrawView's PathDrawnListener.
package com.rm.freedrawview;

public interface PathDrawnListener {
    void onPathStart();

    void onNewPathDrawn();
}
