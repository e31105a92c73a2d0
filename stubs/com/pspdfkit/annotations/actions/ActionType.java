// Stand-in for the PDF library's action types (com.pspdfkit.annotations.actions.ActionType).
package com.pspdfkit.annotations.actions;

public enum ActionType {
    GOTO, URI, NAMED, JAVASCRIPT, UNKNOWN
}
