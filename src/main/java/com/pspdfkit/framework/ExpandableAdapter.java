/*
 * Keeps a flat list of tree items for a RecyclerView. Expanding a parent splices its saved
 * descendants back in right after it, and collapsing takes its visible descendants out. The
 * removed descendants are kept in childrenByParent under the collapsed parent, so a later expand
 * restores the exact visible subtree, including nested collapsed items. The bulk methods turn
 * notifications off while they expand and collapse many items, then put back the earlier setting.
 */
package com.pspdfkit.framework;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public abstract class ExpandableAdapter extends RecyclerView.Adapter {
    /**
     * For each collapsed parent, holds the descendants removed from items, in display order.
     * collapseItem adds entries and expandItem takes them out.
     */
    HashMap<ExpandableItem, List<? extends ExpandableItem>> childrenByParent = new HashMap();
    List<ExpandableItem> items = new ArrayList();
    private boolean notificationsEnabled = true;

    public interface ExpandableItem {
        List<? extends ExpandableItem> getChildren();

        boolean isCollapsed();

        void setVisibleChildCount(int i);
    }

    /**
     * A null or empty collection changes nothing and sends no notification.
     */
    private void insertItems(int i, Collection<? extends ExpandableItem> collection) {
        if (collection != null && collection.size() > 0) {
            this.items.addAll(i, collection);
            if (this.notificationsEnabled) {
                notifyItemRangeInserted(i, collection.size());
            }
        }
    }

    public final void addItems(Collection<? extends ExpandableItem> collection) {
        insertItems(this.items.size(), collection);
    }

    /**
     * Also drops the saved subtrees, since their parents are gone.
     */
    public final void clear() {
        if (this.items.size() > 0) {
            int size = this.items.size();
            this.items.clear();
            this.childrenByParent.clear();
            if (this.notificationsEnabled) {
                notifyItemRangeRemoved(0, size);
            }
        }
    }

    public final ExpandableItem getItem(int i) {
        return (ExpandableItem) this.items.get(i);
    }

    public final boolean isValidPosition(int i) {
        return i >= 0 && i < this.items.size();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final void expandItem(int i) {
        ExpandableItem expandableItem = (ExpandableItem) this.items.get(i);
        // Inserts the descendants saved at collapse. If there is no saved entry, the list is null
        // and nothing is inserted. The visible child count goes back to 0 here, while collapse
        // sets it to the number of rows hidden.
        if (expandableItem.isCollapsed()) {
            List list = (List) this.childrenByParent.remove(expandableItem);
            expandableItem.setVisibleChildCount(0);
            insertItems(i + 1, list);
        }
    }

    public final void collapseItem(int i) {
        if (this.notificationsEnabled) {
            notifyItemChanged(i);
        }
        if (isValidPosition(i)) {
            ExpandableItem expandableItem = (ExpandableItem) this.items.get(i);
            // An item without children is only rebound, and nothing is removed.
            if (expandableItem.getChildren() != null && !expandableItem.getChildren().isEmpty()) {
                List arrayList = new ArrayList();
                List arrayList2 = new ArrayList();
                // Children are pushed in reverse so the stack pops them first to last, which keeps
                // their list order.
                for (int size = expandableItem.getChildren().size() - 1; size >= 0; size--) {
                    arrayList2.add(expandableItem.getChildren().get(size));
                }
                // Walks the visible descendants depth-first, removing each from the list and remembering it for expanding later.
                int i2 = 0;
                while (!arrayList2.isEmpty()) {
                    ExpandableItem expandableItem2 = (ExpandableItem) arrayList2.remove(arrayList2.size() - 1);
                    arrayList.add(expandableItem2);
                    i2++;
                    if (!(expandableItem2.getChildren() == null || expandableItem2.getChildren().isEmpty() || expandableItem2.isCollapsed())) {
                        for (int size2 = expandableItem2.getChildren().size() - 1; size2 >= 0; size2--) {
                            arrayList2.add(expandableItem2.getChildren().get(size2));
                        }
                    }
                    // remove(Object) takes out the first equal entry. i2 counts every popped
                    // descendant and is used for one range removal starting just after the parent.
                    this.items.remove(expandableItem2);
                }
                this.childrenByParent.put(expandableItem, arrayList);
                expandableItem.setVisibleChildCount(i2);
                if (this.notificationsEnabled) {
                    notifyItemRangeRemoved(i + 1, i2);
                }
            }
        }
    }

    /**
     * Expands every collapsed item from top to bottom and returns the positions expanded. The loop
     * re-reads the size after each insertion, so nested collapsed items revealed below are also
     * expanded and recorded. With restoreCollapsed, collapsing runs from the last recorded
     * position to the first so that earlier positions stay valid. No notification is sent.
     */
    public final ArrayList<Integer> expandAll(boolean restoreCollapsed) {
        boolean wasEnabled = this.notificationsEnabled;
        this.notificationsEnabled = false;
        ArrayList<Integer> arrayList = new ArrayList();
        for (int i = 0; i < this.items.size(); i++) {
            if (((ExpandableItem) this.items.get(i)).isCollapsed()) {
                expandItem(i);
                arrayList.add(Integer.valueOf(i));
            }
        }
        if (restoreCollapsed) {
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                collapseItem(((Integer) arrayList.get(size)).intValue());
            }
        }
        this.notificationsEnabled = wasEnabled;
        return arrayList;
    }

    /**
     * Collapses the given positions in reverse order, as recorded by expandAll. With
     * expandAllFirst it expands everything first, so the positions refer to the fully expanded
     * list. A null list does nothing. A single notifyDataSetChanged replaces all per-item
     * notifications.
     */
    public final void setExpandedPositions(List<Integer> list, boolean expandAllFirst) {
        if (list != null) {
            boolean wasEnabled = this.notificationsEnabled;
            this.notificationsEnabled = false;
            if (expandAllFirst) {
                for (int i = 0; i < this.items.size(); i++) {
                    if (((ExpandableItem) this.items.get(i)).isCollapsed()) {
                        expandItem(i);
                    }
                }
            }
            for (int size = list.size() - 1; size >= 0; size--) {
                collapseItem(((Integer) list.get(size)).intValue());
            }
            this.notificationsEnabled = wasEnabled;
            if (this.notificationsEnabled) {
                notifyDataSetChanged();
            }
        }
    }
}
