// Stand-in for the PDF library's media play options (com.pspdfkit.annotations.actions.MediaOptions).
package com.pspdfkit.annotations.actions;

public enum MediaOptions {
    AUTO_PLAY, CONTROLS_ENABLED
}
