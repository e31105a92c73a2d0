/*
 * Backs a spinner with state names while keeping the matching State objects in a parallel list.
 * When firstItemResId is not -1, a leading prompt string takes position 0, so spinner positions
 * run one ahead of states indexes. getState and indexOfAbbreviation translate between the two.
 */
package com.android.oskar.ui.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.android.oskar.data.State;
import com.oskcar.app.R;

import java.util.ArrayList;
import java.util.List;

public class StateSpinnerAdapter extends ArrayAdapter<String> {
    private final List<State> states = new ArrayList<>();
    private int firstItemResId;

    public StateSpinnerAdapter(Context context, int firstItemResId) {
        super(context, R.layout.item_spinner);
        // this line is responsible for dropdown resource.
        setDropDownViewResource(R.layout.item_dropdown);
        this.firstItemResId = firstItemResId;
    }

    public void setStates(List<State> newItems) {
        clear();
        states.clear();
        if (firstItemResId != -1) {
            add(getContext().getString(firstItemResId));
        }
        // Names and State objects are added together, which keeps the two lists aligned index for
        // index.
        if (newItems != null && !newItems.isEmpty()) {
            addAll(stateNames(newItems));
            states.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    public State getState(int position) {
        // The prompt position gives null; with a prompt, position 3 maps to states index 2.
        if (firstItemResId != -1 && position <= 0) return null;
        return states.get(firstItemResId != -1 ? position - 1 : position);
    }

    private List<String> stateNames(List<State> states) {
        List<String> names = new ArrayList<>();
        if (states == null || states.isEmpty()) return names;
        for (State state : states) {
            names.add(state.name);
        }
        return names;
    }

    public int indexOfAbbreviation(String abbreviation) {
	    if (abbreviation == null) return 0;
	    for (int i = 0; i < states.size(); i++) {
		    if (states.get(i).abbreviation.equals(abbreviation)) {
			    // Converts back to a spinner position: with a prompt, states index 0 becomes
			    // position 1.
			    return (firstItemResId != - 1 ? 1 : 0) + i;
		    }
	    }
	    // A null or unknown abbreviation falls back to position 0, which is the prompt when
	    // present and otherwise the first state.
	    return 0;
    }
}
