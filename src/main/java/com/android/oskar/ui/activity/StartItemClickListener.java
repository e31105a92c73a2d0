/*
 * Records the place suggestion the user tapped in StartActivity's suggestion list. It stores the
 * suggestion's place id in the activity's selectedPlace field and its full text in selectedRegion.
 */
package com.android.oskar.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.android.oskar.util.Convert;

final class StartItemClickListener implements AdapterView.OnItemClickListener {
  private final StartActivity activity;

  public static AdapterView.OnItemClickListener create(
      StartActivity activity) {
    return new StartItemClickListener(activity);
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The prediction is fetched by position twice, and both reads assume the adapter has not
    // changed between them.
    this.activity.selectedPlace = this.activity.placeSuggestionAdapter.getPrediction(position).getPlaceId();
    this.activity.selectedRegion = Convert.getPlaceFullText(this.activity.placeSuggestionAdapter.getPrediction(position));
  }

  private StartItemClickListener(StartActivity activity) {
    this.activity = activity;
  }
}
