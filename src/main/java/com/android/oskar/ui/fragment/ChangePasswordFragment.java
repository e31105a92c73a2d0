/*
 * Screen for changing the user's password. ChangePasswordClickListener validates the three fields
 * and calls CurrentUserViewModel, and the view model's error and password-result streams come back
 * through ChangePasswordErrorObserver and ChangePasswordSuccessObserver. A success hides the
 * progress indicator and calls onDone.
 */
package com.android.oskar.ui.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.android.oskar.arch.ViewModelHelper;
import com.android.oskar.viewmodel.CurrentUserViewModel;
import com.oskcar.app.R;

public class ChangePasswordFragment extends BaseFragment {

    /**
     * Package-visible so ChangePasswordClickListener can start the request.
     */
    CurrentUserViewModel viewModel;

    /**
     * Factory that only returns a new fragment; no arguments are needed.
     */
    public static Fragment newInstance() {
        return new ChangePasswordFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        viewModel = ViewModelHelper.viewModelOf(this).get(CurrentUserViewModel.class);
        viewModel.getUiError().observe(this, ChangePasswordErrorObserver.create(this));
        viewModel.getPasswordResult().observe(this, ChangePasswordSuccessObserver.create(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_password;
    }

    @Override
    protected void configureToolbar(ToolbarOptions toolbarOptions) {
        toolbarOptions
                .setTitleRes(R.string.title_change_password)
                .enableBack();
    }

    @Override
    protected void initViews() {
        final EditText currentPasswordText = findView(R.id.edit_current_password);
        final EditText newPasswordText = findView(R.id.edit_new_password);
        final EditText newPasswordConfirmText = findView(R.id.edit_confirm_password);

        findView(R.id.button_submit).setOnClickListener(
                ChangePasswordClickListener.create(
                        this,
                        currentPasswordText,
                        newPasswordText,
                        newPasswordConfirmText));
    }

    /**
     * Reached from ChangePasswordSuccessObserver; hides the progress that the click listener
     * showed before sending the request.
     */
    final void onPasswordChanged() {
        hideProgress();
        onDone();
    }
}
