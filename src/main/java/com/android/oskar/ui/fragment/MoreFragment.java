/*
 * Builds the account menu screen: on attach it gets the shared CurrentUserViewModel and watches
 * its errors, then initViews wires each menu button to a listener class that calls back into this
 * fragment, and it observes logout results and the current user. User updates decide which buttons
 * appear, fitting a signed-in car provider, a signed-in renter or no user. Logout runs from
 * LogoutClickListener through the view model to LogoutObserver, which calls logout to restart the
 * app.
 */
package com.android.oskar.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.android.oskar.arch.ViewModelHelper;
import com.android.oskar.data.CurrentUser;
import com.android.oskar.ui.activity.StartActivity;
import com.android.oskar.viewmodel.CurrentUserViewModel;
import com.oskcar.app.R;

public class MoreFragment extends BaseFragment {

    /**
     * Package-private so the click listeners in this package can call the view model directly; it
     * is set in onAttach and is null before that.
     */
    CurrentUserViewModel userViewModel;

    private View profileButton;
    private View paymentButton;
    private View licenseButton;
    private View insuranceButton;
    private View bankAccountButton;
    private View logoutButton;

    private View pushButton;

    public static Fragment newInstance() {
        return new MoreFragment();
    }

    /**
     * Returns the fragment already registered under this class's canonical name, or a new one; a
     * fragment added under any other tag is not found, so a second copy would be made.
     */
    public static Fragment findOrCreate(FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentByTag(MoreFragment.class.getCanonicalName());
        return fragment == null ? newInstance() : fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Obtained here because initViews reads userViewModel to observe logout and user data, so
        // it must already exist when the views are set up.
        userViewModel = ViewModelHelper.viewModelOf(this).get(CurrentUserViewModel.class);
        userViewModel.getUiError().observe(this, MoreErrorObserver.create(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_more;
    }

    @Override
    protected void configureToolbar(ToolbarOptions options) {
        options.setTitleRes(R.string.title_more)
                .setExpandable();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initViews() {
        profileButton = findView(R.id.button_profile);
        paymentButton = findView(R.id.button_renter_payment);
        licenseButton = findView(R.id.button_renter_license);
        insuranceButton = findView(R.id.button_renter_insurance);
        bankAccountButton = findView(R.id.button_owner_bank_account);
        logoutButton = findView(R.id.button_logout);

        profileButton.setOnClickListener(ProfileClickListener.create(this));
        paymentButton.setOnClickListener(PaymentClickListener.create(this));
        licenseButton.setOnClickListener(LicenseClickListener.create(this));
        insuranceButton.setOnClickListener(InsuranceClickListener.create(this));
        bankAccountButton.setOnClickListener(BankAccountClickListener.create(this));
        findView(R.id.button_about).setOnClickListener(AboutClickListener.create(this));
        findView(R.id.button_legal).setOnClickListener(LegalClickListener.create(this));
        logoutButton.setOnClickListener(LogoutClickListener.create(this));
        userViewModel.getLogoutResult().observe(this, LogoutObserver.create(this));
        userViewModel.getCurrentUserLiveData().observe(this, MoreUserObserver.create(this));

        pushButton = findView(R.id.button_push);
    }

    /**
     * Worked cases: a renter with a token sees profile, payment, license, insurance and logout,
     * with bank account hidden; a car provider (isCarProvider true) sees only profile, bank
     * account and logout.
     */
    void updateButtonVisibility(CurrentUser currentUser) {
        // logging out removes the stored user, so the user's LiveData then holds null
        if (currentUser == null || currentUser.accessToken == null) {
            profileButton.setVisibility(View.GONE);
            paymentButton.setVisibility(View.GONE);
            licenseButton.setVisibility(View.GONE);
            insuranceButton.setVisibility(View.GONE);
            bankAccountButton.setVisibility(View.GONE);
            logoutButton.setVisibility(View.GONE);
        } else {
            profileButton.setVisibility(View.VISIBLE);
            logoutButton.setVisibility(View.VISIBLE);
            if (currentUser.isCarProvider) {
                paymentButton.setVisibility(View.GONE);
                licenseButton.setVisibility(View.GONE);
                insuranceButton.setVisibility(View.GONE);
                bankAccountButton.setVisibility(View.VISIBLE);
            } else {
                paymentButton.setVisibility(View.VISIBLE);
                licenseButton.setVisibility(View.VISIBLE);
                insuranceButton.setVisibility(View.VISIBLE);
                bankAccountButton.setVisibility(View.GONE);
            }
        }
    }

    final void logout() {
        hideProgress();
        final Intent intent = StartActivity.createIntent(getContext());
        // CLEAR_TOP with NEW_TASK, together with finishAffinity below, leaves StartActivity as the
        // only screen, so Back cannot return to the signed-out menu.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().finishAffinity();
        startActivity(intent);
    }
}
