/*
 * Shows the feedback list for one car. The car id travels in the fragment arguments set by
 * newInstance and is read back in onAttach, which also wires the error observer; initViews builds
 * the RecyclerView and its adapter and then subscribes to that car's feedbacks, whose results
 * arrive in showFeedbacks.
 */
package com.android.oskar.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.oskar.arch.ViewModelHelper;
import com.android.oskar.data.Feedback;
import com.android.oskar.ui.adapters.FeedbackAdapter;
import com.android.oskar.viewmodel.FeedbacksViewModel;
import com.oskcar.app.R;

import java.util.List;

public class FeedbacksFragment extends BaseFragment {
  private long carId;
  private FeedbacksViewModel viewModel;
  private FeedbackAdapter feedbackAdapter;
  private View emptyLabel;

  public static Fragment newInstance(long carId) {
    Fragment fragment = new FeedbacksFragment();
    Bundle args = new Bundle();
    args.putLong("CAR_ID", carId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // Load view model
    viewModel = ViewModelHelper.viewModelOf(this).get(FeedbacksViewModel.class);
    viewModel.getUiError().observe(this, FeedbacksErrorObserver.create(this));
    // Attaching without the CAR_ID argument, for example when the fragment is built with its
    // default constructor instead of newInstance, fails fast here.
    if (getArguments() == null || !getArguments().containsKey("CAR_ID")) {
      throw new IllegalArgumentException("Car id is required for FeedbacksFragment");
    }
    carId = getArguments().getLong("CAR_ID");
  }

  @Override
  protected void configureToolbar(ToolbarOptions toolbarOptions) {
    toolbarOptions
        .setTitleRes(R.string.title_feedbacks)
        .enableBack();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_feedbacks;
  }

  @Override
  protected void initViews() {
    emptyLabel = findView(R.id.text_no_feedbacks_found);
    feedbackAdapter = new FeedbackAdapter();
    RecyclerView recyclerView = findView(R.id.recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(feedbackAdapter);
    // Subscribed only after the adapter has been created, so showFeedbacks always finds the
    // adapter field set.
    viewModel.loadFeedbacks(carId).observe(this, FeedbacksListObserver.create(this));
  }

  void showFeedbacks(List<Feedback> listResult) {
    feedbackAdapter.setFeedbacks(listResult);
    // A null result and an empty list both reveal the empty-state label; the adapter receives the
    // value unchanged either way.
    if (listResult == null || listResult.isEmpty()) {
      emptyLabel.setVisibility(View.VISIBLE);
    } else {
      emptyLabel.setVisibility(View.GONE);
    }
  }
}
