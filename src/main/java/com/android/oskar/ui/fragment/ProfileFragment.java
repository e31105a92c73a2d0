/*
 * Shows the signed-in user's profile, with buttons to edit it or change the password. On attach it
 * gets CurrentUserViewModel and subscribes to its error and current-user LiveData, using this
 * fragment as lifecycle owner. Each user value reaches bindUser through ProfileUserObserver, and
 * each error reaches handleError through ProfileErrorObserver. bindUser writes to views that
 * initViews looks up, so initViews must have run before the first user is bound.
 */
package com.android.oskar.ui.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.oskar.arch.ViewModelHelper;
import com.android.oskar.data.CurrentUser;
import com.android.oskar.viewmodel.CurrentUserViewModel;
import com.oskcar.app.R;

public class ProfileFragment extends BaseFragment {
    private TextView roleText;
    private TextView usernameText;
    private TextView phoneText;
    private TextView emailText;
    private TextView penNameText;
    private View penNameLabel;

    private CurrentUserViewModel userViewModel;

    public static Fragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        userViewModel = ViewModelHelper
                .viewModelOf(this)
                .get(CurrentUserViewModel.class);

        // Observing with the fragment as owner ties delivery to its lifecycle, so updates arrive
        // only while it is active and stop once it is destroyed.
        userViewModel.getUiError().observe(this, ProfileErrorObserver.create(this));
        userViewModel.getCurrentUserLiveData().observe(this, ProfileUserObserver.create(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile;
    }

    @Override
    protected void configureToolbar(ToolbarOptions options) {
        options
                .setTitleRes(R.string.title_profile)
                .enableBack();
    }

    @Override
    protected void initViews() {
        roleText = findView(R.id.text_role);
        usernameText = findView(R.id.text_username);
        phoneText = findView(R.id.text_phone);
        emailText = findView(R.id.text_email);
        penNameText = findView(R.id.text_pen_name);
        penNameLabel = findView(R.id.text_label_pen_name);

        // Both buttons navigate through showFragment on this fragment, via small listener classes
        // that keep a reference to it.
        findView(R.id.button_edit_profile)
                .setOnClickListener(ProfileEditClickListener.create(this));
        findView(R.id.button_change_password)
                .setOnClickListener(ProfilePasswordClickListener.create(this));
    }

    void bindUser(CurrentUser currentUser) {
        // The role line is hidden for car providers and shown for everyone else.
        roleText.setVisibility(currentUser.isCarProvider ? View.GONE : View.VISIBLE);
        // First, middle and last name are formatted together through a single string resource
        // pattern.
        usernameText.setText(getString(R.string.pattern_name_with_mid_name,
                currentUser.firstName, currentUser.middleName, currentUser.lastName));
        phoneText.setText(currentUser.phone);
        emailText.setText(currentUser.email);
        penNameText.setText(currentUser.penName);

        // TextUtils.isEmpty treats null and "" alike, so a missing pen name hides both its value
        // and its label; otherwise both are shown again.
        if (TextUtils.isEmpty(currentUser.penName)) {
            penNameText.setVisibility(View.GONE);
            penNameLabel.setVisibility(View.GONE);
        } else {
            penNameText.setVisibility(View.VISIBLE);
            penNameLabel.setVisibility(View.VISIBLE);
        }
    }
}
