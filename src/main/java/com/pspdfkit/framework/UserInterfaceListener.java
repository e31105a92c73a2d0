/*
 * A callback interface with one method, which receives a boolean saying whether the user interface
 * is enabled.
 */
package com.pspdfkit.framework;

public interface UserInterfaceListener {
    void onUserInterfaceEnabled(boolean enabled);
}
