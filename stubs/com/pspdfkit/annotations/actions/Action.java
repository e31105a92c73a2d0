// Stand-in for the PDF library's document action (com.pspdfkit.annotations.actions.Action).
package com.pspdfkit.annotations.actions;

public abstract class Action {
    public abstract ActionType getType();
}
