/*
 * Presents a Realm list of form options to a drop-down, with a blank row at position 0 ahead of
 * the real options. Adapter positions are therefore one higher than list indices, and getItem,
 * getView and getPositionOfOption each shift by one.
 */
package com.telvedex.sdk.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telvedex.sdk.R;
import com.telvedex.sdk.model.FormOption;

import io.realm.RealmList;

class SingleDropDownAdapter extends BaseAdapter {
  private final Context context;
  private final RealmList<FormOption> options;

  SingleDropDownAdapter(Context context, RealmList<FormOption> options) {
    this.context = context;
    this.options = options;
  }

  @Override
  public int getCount() {
    // one extra row for the empty entry at position 0
    return options != null && options.isValid() ? options.size() + 1 : 0;
  }

  @Override
  public Object getItem(int position) {
    // Position 0 yields the empty string; otherwise the option at position minus one is returned,
    // so position 3 gives list index 2.
    return position == 0 ? "" : options != null ? options.get(position - 1) : null;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view;

    // The comparison is >=, so position equal to size is accepted and maps to the last option
    // (size minus one); otherwise no view is built and null is returned.
    if (options != null && options.size() >= position) {
      LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(
          Context.LAYOUT_INFLATER_SERVICE);

      if (convertView == null) {
        view = layoutInflater.inflate(R.layout.form_single_drop_down_item, parent, false);
      } else {
        view = convertView;
      }

      TextView spinnerItem = ButterKnife.findById(view, android.R.id.text1);
      if (spinnerItem != null) {
        if (position == 0) {
          spinnerItem.setText("");
        } else {
          FormOption formOption = options.get(position - 1);
          spinnerItem.setText(formOption.getLabel());
        }
      }
    } else {
      view = null;
    }

    return view;
  }

  /**
   * Gives the adapter position of the first option whose label equals the string, so a match at
   * index 1 returns 2. 0 means no match, which selects the blank row. options must be non-null
   * here.
   */
  int getPositionOfOption(String singleDropDown) {
    int positionOfSelectedOption = 0;
    for (int i = 0; i < options.size(); i++) {
      if (options.get(i).getLabel().equals(singleDropDown)) {
        positionOfSelectedOption = i + 1;
        break;
      }
    }

    return positionOfSelectedOption;
  }
}
