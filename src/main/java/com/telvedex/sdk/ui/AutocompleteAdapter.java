/*
 * Feeds an autocomplete dropdown from a list of text/id pairs that its Filter refreshes by
 * searching the template repository, either assets or emails depending on the type fixed at
 * construction. performFiltering runs the search and returns the list, and publishResults stores
 * it and notifies the list view. Rows show the first element of each pair, and callers map a
 * chosen position back to its id through getReturnedId.
 */
package com.telvedex.sdk.ui;

import android.content.Context;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import butterknife.ButterKnife;

import com.telvedex.sdk.R;
import com.telvedex.sdk.manager.TemplateRepository;
import com.telvedex.sdk.utils.FontTextView;

import java.util.ArrayList;
import java.util.List;

class AutocompleteAdapter extends BaseAdapter implements Filterable {

    /**
     * Each pair holds display text first and an id second; publishResults replaces the whole list
     * rather than editing it.
     */
    private List<Pair<String,String>> returnedIds = new ArrayList<>();

    private final LayoutInflater layoutInflater;
    private final TemplateRepository templateManager;
    private Type type;

    AutocompleteAdapter(Context context, TemplateRepository templateManager, Type type) {
        super();

        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.templateManager = templateManager;
        this.type = type;
    }

    @Override
    public int getCount() {
        return returnedIds.size();
    }


    @Override
    public Object getItem(int position) {
        // Returns only the display text; the id is read separately through getReturnedId.
        return returnedIds.get(position).first;
    }

    String getReturnedId(int position) {
        // Yields null for a position past the end, e.g. position 3 when two results are held,
        // instead of throwing.
        return position < returnedIds.size() ? returnedIds.get(position).second : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a row only when no recycled view is passed in, otherwise rebinds the recycled
        // one.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.autocomplete_dropdown_item, parent, false);
        }

        Pair<String,String> keyValue = returnedIds.get(position);

        FontTextView autocompleteDropdownItem = ButterKnife.findById(convertView, R.id.autocomplete_dropdown_item);
        autocompleteDropdownItem.setText(keyValue.first);
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<Pair<String,String>> resultsList = null;

                // A null constraint, or a type other than ASSET or EMAIL, gives an empty list
                // rather than null, so the count below is 0.
                if (constraint != null) {
                    if (type == Type.ASSET) {
                        resultsList = templateManager.searchAssets(constraint.toString());
                    }
                    else if (type == Type.EMAIL) {
                        resultsList = templateManager.searchEmails(constraint.toString());
                    }
                    else  {
                        resultsList = new ArrayList<>();
                    }
                } else {
                    resultsList = new ArrayList<>();
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultsList;
                filterResults.count = resultsList.size();

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // On zero results the previous list stays in returnedIds and the view is only
                // invalidated, so getCount and getReturnedId still reflect the earlier search.
                if (results != null && results.count > 0) {
                    //noinspection unchecked
                    returnedIds = (List<Pair<String,String>>) results.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    List<Pair<String, String>> getReturnedIds() {
        return returnedIds;
    }

    public enum Type {
        ASSET,
        EMAIL
    }
}
