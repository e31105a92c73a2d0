/*
 * Sets up a Toolbar for the note editor and turns its clicks into callbacks. The constructor
 * inflates the menu and installs a tinted back icon, elevation and themed menu icons. It also
 * registers listeners that forward navigation clicks and map the undo, redo and delete menu ids to
 * ToolbarItemType constants. findMenuItem does the reverse lookup, from a type constant to its
 * menu item.
 */
package com.pspdfkit.framework;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.pspdfkit.R;
import com.pspdfkit.framework.NoteEditorContract.ToolbarView.ToolbarItemType;

public final class NoteToolbarController {

    public interface ToolbarCallbacks {
        void onNavigationClick();
        void onToolbarAction(int actionItemType);
    }

    public final Toolbar toolbar;
    private final ToolbarCallbacks callbacks;

    public NoteToolbarController(Toolbar toolbar, final ToolbarCallbacks callbacks) {
        this.toolbar = toolbar;
        this.callbacks = callbacks;

        // Must run before the findMenuItem calls below, which search this menu.
        toolbar.inflateMenu(R.menu.pspdf__menu_note_annotation_editor_toolbar);

        // Keeps a navigation icon already set on the toolbar and loads the arrow drawable only
        // when there is none.
        Drawable backNavigationIcon = toolbar.getNavigationIcon();
        if (backNavigationIcon == null) {
            backNavigationIcon = ContextCompat.getDrawable(toolbar.getContext(), R.drawable.pspdf__ic_arrow_back);
        }
        // Tinted with the same -1 value that ToolbarIcons uses for the menu icons.
        backNavigationIcon = ViewUtils.tintDrawable(backNavigationIcon, -1);
        toolbar.setNavigationIcon(backNavigationIcon);

        // setElevation exists only from API 21, so older devices keep the default.
        if (Build.VERSION.SDK_INT >= 21) {
            float elevation = toolbar.getResources().getDimension(R.dimen.pspdf__toolbar_elevation);
            toolbar.setElevation(elevation);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                callbacks.onNavigationClick();
            }
        });

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();
                if (itemId == R.id.pspdf__note_editor_toolbar_item_undo) {
                    callbacks.onToolbarAction(ToolbarItemType.UNDO);
                } else if (itemId == R.id.pspdf__note_editor_toolbar_item_redo) {
                    callbacks.onToolbarAction(ToolbarItemType.REDO);
                } else if (itemId == R.id.pspdf__note_editor_toolbar_item_delete) {
                    callbacks.onToolbarAction(ToolbarItemType.DELETE);
                }
                // Every click is reported as handled, including items that match none of the three
                // ids and forward nothing.
                return true;
            }
        });

        ToolbarIcons toolbarIcons = new ToolbarIcons(toolbar.getContext());

        final MenuItem undoMenuItem = findMenuItem(ToolbarItemType.UNDO);
        // Each lookup can return null if the inflated menu lacks the item, so icons are set only
        // on items that are found.
        if (undoMenuItem != null) {
            undoMenuItem.setIcon(toolbarIcons.undoIcon);
        }

        final MenuItem redoMenuItem = findMenuItem(ToolbarItemType.REDO);
        if (redoMenuItem != null) {
            redoMenuItem.setIcon(toolbarIcons.redoIcon);
        }

        final MenuItem deleteMenuItem = findMenuItem(ToolbarItemType.DELETE);
        if (deleteMenuItem != null) {
            deleteMenuItem.setIcon(toolbarIcons.deleteIcon);
        }
    }

    /**
     * Returns null for BACK, CLOSE or any int other than UNDO, REDO and DELETE, and also for a
     * menu without the matching item.
     */
    public final MenuItem findMenuItem(int actionItemType) {
        Menu menu = toolbar.getMenu();
        MenuItem menuItem = null;
        switch (actionItemType) {
            case ToolbarItemType.UNDO:
                menuItem = menu.findItem(R.id.pspdf__note_editor_toolbar_item_undo);
                break;
            case ToolbarItemType.REDO:
                menuItem = menu.findItem(R.id.pspdf__note_editor_toolbar_item_redo);
                break;
            case ToolbarItemType.DELETE:
                menuItem = menu.findItem(R.id.pspdf__note_editor_toolbar_item_delete);
                break;
        }
        return menuItem;
    }

}
