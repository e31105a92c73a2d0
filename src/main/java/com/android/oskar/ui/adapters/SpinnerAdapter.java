package com.android.oskar.ui.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.oskcar.app.R;

import java.util.List;

/**
 * A generic spinner adapter for populating simple spinners
 */
public class SpinnerAdapter extends ArrayAdapter<String> {

    // -1 means no hint item
    private int hintResource;

    public SpinnerAdapter(Context context) {
        this(context, -1);
    }

    public SpinnerAdapter(Context context, int hintResource) {
        super(context, R.layout.item_spinner);
        setDropDownViewResource(R.layout.item_dropdown);
        this.hintResource = hintResource;
    }

    /**
     * Populates the adapter with a list of items
     * @param items The list of items
     */
    public void setItems(List<String> items) {
        clear();
        if (hintResource != -1) {
            add(getContext().getString(hintResource));
        }
        addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Gets the string value of the item.
     * @param position The position in the data set.
     * @return The String representing the selected item, or null if hint is selected
     */
    public String getItemAt(int position) {
        return hintResource == -1 || position > 0 ? getItem(position) : null;
    }
}
