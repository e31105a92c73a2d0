/*
 * Login screen that collects an email and password and offers sign-up, become-provider,
 * forgot-password and close actions through small listener classes in this package. Results arrive
 * through live data observed in onAttach. A current-user emission counts as success: it saves a
 * default search if none is cached and restarts the app at the main activity. Package-private
 * fields let those listeners and observers reach the view models and the input fields.
 */
package com.android.oskar.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.android.oskar.arch.ViewModelHelper;
import com.android.oskar.data.Car;
import com.android.oskar.data.SearchOptions;
import com.android.oskar.ui.activity.MainActivity;
import com.android.oskar.ui.activity.RegistrationActivity;
import com.android.oskar.viewmodel.AuthViewModel;
import com.android.oskar.viewmodel.EditCarViewModel;
import com.android.oskar.viewmodel.SearchViewModel;
import com.oskcar.app.R;

public class LoginFragment extends BaseFragment {

    AuthViewModel authViewModel;
    EditCarViewModel carViewModel;
    private SearchViewModel searchViewModel;

    EditText emailEdit;
    EditText passwordEdit;
    /**
     * Set by LoginSearchOptionsObserver; it stays null until the search view model emits.
     */
    SearchOptions searchOptions;

    public static Fragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        authViewModel = ViewModelHelper.viewModelOf(this).get(AuthViewModel.class);
        authViewModel.getUiError().observe(this, LoginErrorObserver.create(this));
        authViewModel.getCurrentUserLive().observe(this, LoginUserObserver.create(this));

        carViewModel = ViewModelHelper.viewModelOf(this).get(EditCarViewModel.class);
        carViewModel.getCar().observe(this, LoginCarObserver.create(this));

        searchViewModel = ViewModelHelper.viewModelOf(this).get(SearchViewModel.class);
        searchViewModel.getUiError().observe(this, LoginSearchErrorObserver.create(this));
        searchViewModel.getSearchOptions().observe(this, LoginSearchOptionsObserver.create(this));
    }

    /**
     * Opens registration with the flag set to true, while the sign-up button passes false.
     */
    void openRegistration(Car car) {
        startActivity(RegistrationActivity.createIntent(getContext(), true));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    /**
     * Left empty, so the login screen applies no toolbar settings.
     */
    @Override
    protected void configureToolbar(ToolbarOptions options) {

    }

    @Override
    public void initViews() {
        emailEdit = findView(R.id.edit_email);
        passwordEdit = findView(R.id.edit_password);

        findView(R.id.button_login).setOnClickListener(LoginClickListener.create(this));
        findView(R.id.button_sign_up).setOnClickListener(SignUpClickListener.create(this));
        findView(R.id.button_become_provider).setOnClickListener(BecomeProviderClickListener.create(this));
        findView(R.id.button_forgot_password).setOnClickListener(ForgotPasswordClickListener.create(this));

        findView(R.id.button_close).setOnClickListener(CloseClickListener.create(this));
    }

    void openForgotPassword() {
        showFragment(ForgotPasswordFragment.newInstance());
    }

    /**
     * Called from LoginUserObserver on each current-user emission; the progress shown by
     * LoginClickListener is hidden here.
     */
    void onLoginSuccess() {
        // Store empty default search options when none exist yet
        if (searchOptions == null) {
            searchViewModel.saveSearch("", "", 0.0, 0.0);
        }
        hideProgress();
        openMainActivity();
    }

    /**
     * CLEAR_TOP with NEW_TASK, plus finishAffinity, closes the login stack before the main
     * activity starts, so back does not return to login; DialogOkListener does the same after
     * registration.
     */
    private void openMainActivity() {
        Intent intent = MainActivity.newIntent(getContext());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        getHostActivity().finishAffinity();
        startActivity(intent);
    }

}
