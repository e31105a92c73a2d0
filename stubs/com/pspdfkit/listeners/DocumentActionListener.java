// Stand-in for the PDF library's action hook (com.pspdfkit.listeners.DocumentActionListener): return true to let the
// viewer run the action itself, false when the listener handled it.
package com.pspdfkit.listeners;

import com.pspdfkit.annotations.actions.Action;

public interface DocumentActionListener {
    boolean onExecuteAction(Action action);
}
