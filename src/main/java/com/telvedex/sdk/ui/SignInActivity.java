/*
 * Signs a user in through an email and password form. onCreate injects dependencies, binds views,
 * opens a Realm and prefills the form from UserCache, and text watchers keep the sign-in button
 * enabled only while both fields hold text with no error. Tapping sign-in saves or clears the
 * cached credentials according to the remember switch, then calls the login API on an IO thread
 * and handles the result on the main thread. Success makes the response the current Realm user,
 * restarts uploads, sends a local broadcast and opens ReferenceCaptureActivity; failure sends a
 * failure broadcast and shows an error dialog. onResume skips the form whenever a current user
 * already exists.
 */
package com.telvedex.sdk.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.text.util.LinkifyCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prefs.store.cache.UserCache;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.telvedex.sdk.R;
import com.telvedex.sdk.dagger.ComponentHolder;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.UploadProgressObserver;
import com.telvedex.sdk.model.User;
import com.telvedex.sdk.network.Record360Api;
import com.telvedex.sdk.network.UserRequest;
import com.telvedex.sdk.network.UserResponse;
import com.telvedex.sdk.utils.FontButton;
import com.telvedex.sdk.utils.FontEditText;
import com.telvedex.sdk.utils.FontLoader;
import com.telvedex.sdk.utils.FontTextView;
import com.telvedex.sdk.utils.ValidatingTextWatcher;

import timber.log.Timber;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.UnknownHostException;

import javax.inject.Inject;

public class SignInActivity extends AppCompatActivity {
    @BindView(R.id.record360_toolbar) Record360Toolbar toolbar;
    @BindView(R.id.edit_email_text) FontEditText emailText;
    @BindView(R.id.edit_password_text) FontEditText passwordText;
    @BindView(R.id.button_signin) FontButton signInButton;
    @BindView(R.id.switch_remember) Switch switchRememberUser;
    @BindView(R.id.contact_support) FontTextView contactSupport;
    /**
     * These three are filled by the component in onCreate and are null before that call.
     */
    @Inject Record360Api API;
    @Inject RealmManager realmManager;
    @Inject UploadProgressObserver uploadManager;
    /**
     * A new dialog is created on each sign-in tap; the login callbacks cancel it, and onPause
     * dismisses it if it is still showing.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds the latest error dialog so that onPause can dismiss it before the window goes away.
     */
    private AlertDialog loginErrorDialog;
    /**
     * Opened in onCreate and closed in onDestroy; onResume passes it to hasCurrentUser every time.
     */
    private Realm realm;
    private UserCache userCache;
    /**
     * Holds the latest login subscription; onDestroy disposes it so its callbacks are not
     * delivered to a destroyed activity.
     */
    private Disposable loginDisposable;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        // Injection must come first, because openRealm a few lines below already needs
        // realmManager.
        ComponentHolder.getComponent().inject(this);
        setContentView(R.layout.activity_signin);
        // Binding fills the view fields, which setupTextValidators, populateUserCredentials and
        // toolbar.initialize all use.
        ButterKnife.bind(this);
        realm = realmManager.openRealm();
        // The watchers are added before populateUserCredentials sets the field text, so the
        // prefilled text reaches them like typed text.
        setupTextValidators();
        userCache = new UserCache(this);
        populateUserCredentials();
        toolbar.initialize(this, getString(R.string.login), false);
        LinkifyCompat.addLinks(contactSupport, 2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A stored current user skips the form. This activity is not finished, so it stays on the
        // back stack beneath the next screen.
        if (realmManager.hasCurrentUser(realm)) {
            startActivity(new Intent(this, ReferenceCaptureActivity.class));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //noinspection ConstantConditions
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        //noinspection ConstantConditions
        if (null != loginErrorDialog && loginErrorDialog.isShowing()) {
            loginErrorDialog.dismiss();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is still null if sign-in was never tapped.
        if (loginDisposable != null) {
            loginDisposable.dispose();
        }
        // Pairs with openRealm in onCreate.
        realm.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the toolbar's navigation button, closes the activity.
        finish();
        return super.onOptionsItemSelected(item);
    }


    /////////////////////////////////////////////////////////////////////////////////////////
    // PRIVATE METHODS
    /////////////////////////////////////////////////////////////////////////////////////////

    private void populateUserCredentials() {
        // Reads the keys that saveUserCredentials writes. Username and password default to null,
        // and the remember flag defaults to true.
        String username = userCache.getString("USER_USERNAME", null);
        String password = userCache.getString("USER_PASSWORD", null);
        Boolean checked = userCache.getBoolean("USER_REMEMBER", true);
        if (username != null) {
            switchRememberUser.setChecked(true);
            emailText.setText(username);
        }
        if (password != null) {
            passwordText.setText(password);
        }
        // Applied last, so the stored flag wins over the true set for a cached username. When no
        // flag is stored, the default true leaves the switch on.
        switchRememberUser.setChecked(checked);
    }

    private void validateAllFormFields() {
        // The length checks also catch an empty field whose watcher has not run yet, which has no
        // error set.
        boolean validated = emailText.getError() == null
          && emailText.length() > 0
          && passwordText.getError() == null
          && passwordText.length() > 0;
        signInButton.setEnabled(validated);
    }

    /**
     * Maps the failure to a message: 401 gives the invalid-login text and marks the credentials
     * invalid, 500 gives the server-error text, and any other HTTP code gives the generic text.
     * I/O failures give the network text, and everything else gives the generic text. valid is
     * false only for 401, so listeners can tell rejected credentials from other failures.
     */
    private void showLoginError(Throwable throwable) {
        boolean valid = true;
        String msg;
        if (throwable instanceof HttpException) {
            HttpException e = (HttpException) throwable;
            switch (e.code()) {
                case HttpURLConnection.HTTP_UNAUTHORIZED:
                    msg = getString(R.string.login_invalid_error_text);
                    valid = false;
                    break;
                case HttpURLConnection.HTTP_INTERNAL_ERROR:
                    msg = getString(R.string.internal_server_err_text);
                    break;
                default:
                    msg = getString(R.string.generic_err_text);
                    break;
            }
        } else if ((throwable instanceof IOException || throwable instanceof UnknownHostException)) {
            msg = getString(R.string.network_err_text);
        } else {
            msg = getString(R.string.generic_err_text);
        }

        // Listeners receive the credentials-valid flag and the throwable's localized message,
        // which can be null.
        LocalBroadcastManager.getInstance(SignInActivity.this)
                .sendBroadcast(new Intent("com.telvedex.sdk.FAILED_TO_AUTHENTICATE")
                        .putExtra("com.telvedex.sdk.FAILED_TO_AUTHENTICATE_CREDENTIALS_VALID", valid)
                        .putExtra("com.telvedex.sdk.FAILED_TO_AUTHENTICATE_ERROR", throwable.getLocalizedMessage()));

        // Reassigned on each failure so that onPause can dismiss the dialog currently showing.
        loginErrorDialog = new AlertDialog.Builder(this)
          .setTitle(FontLoader.spannableOf(getString(R.string.login_error_title)))
          .setMessage(FontLoader.spannableOf(msg))
          .setNeutralButton(FontLoader.spannableOf(getString(R.string.ok)), (dialog, which) -> dialog.cancel())
          .create();
        loginErrorDialog.show();
    }

    private void setupTextValidators() {
        // Each watcher sets or clears only its own field's error and then rechecks both fields, so
        // editing either field updates the button.
        emailText.addTextChangedListener(new ValidatingTextWatcher(emailText) {
            @Override public void validate(EditText et, String text) {
                if (text.length() == 0) {
                    et.setError("Must enter an email");
                } else {
                    et.setError(null);
                }
                validateAllFormFields();
            }
        });

        passwordText.addTextChangedListener(new ValidatingTextWatcher(passwordText) {
            @Override public void validate(EditText et, String text) {
                if (text.length() == 0) {
                    et.setError("Must enter your password");
                } else {
                    et.setError(null);
                }
                validateAllFormFields();
            }
        });
    }

    private void startMainActivity() {
        // This activity is not finished; pressing back returns here, and onResume sends the user
        // on again if realmManager reports a current user.
        Intent reference = new Intent(this, ReferenceCaptureActivity.class);
        startActivity(reference);
    }

    private ProgressDialog createProgressDialog() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getString(R.string.signing_in));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Not cancelable, so back presses and outside touches cannot close it while the request
        // runs.
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    private void saveUserCredentials() {
        UserCache.Editor e = userCache.edit();
        // Stores exactly what the fields and the switch hold when sign-in is tapped.
        e.putString("USER_USERNAME", emailText.getText().toString());
        e.putString("USER_PASSWORD", passwordText.getText().toString());
        e.putBoolean("USER_REMEMBER", switchRememberUser.isChecked());
        e.apply();
    }

    private void clearUserCredentials() {
        UserCache.Editor e = userCache.edit();
        // Runs when the remember switch is off at sign-in.
        e.clear();
        e.apply();
    }


    /////////////////////////////////////////////////////////////////////////////////////////
    // BUTTON ACTION HANDLERS
    /////////////////////////////////////////////////////////////////////////////////////////

    @OnClick({ R.id.button_show_password })
    void toggleShowPassword(Button view) {
        // Compares the button label with the literal Show, so the Show string resource must render
        // as exactly that text.
        if(view.getText().toString().equals("Show")) {
            passwordText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            view.setText(R.string.Hide);
        } else {
            passwordText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            view.setText(R.string.Show);
        }
        // Puts the cursor back at the end of the password after the input type changes.
        passwordText.setSelection(passwordText.getText().length());
    }

    @OnClick(R.id.button_signin)
    void signIn() {
        // Credentials are saved or cleared before the request, so this happens even if the login
        // then fails.
        if (switchRememberUser.isChecked()) {
            saveUserCredentials();
        } else {
            clearUserCredentials();
        }

        // The request body comes from the fields' current text; nothing is sent until the
        // subscribe call below.
        Observable<UserResponse> observable = API.login(
          new UserRequest(emailText.getText().toString(), passwordText.getText().toString()));
        progressDialog = createProgressDialog();
        progressDialog.show();
        // Network work runs on an IO thread, and both callbacks run on the main thread, where
        // views and dialogs may be touched.
        loginDisposable = observable.subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(userResponse -> {
              // Converts the response, makes it the Realm's current user, restarts every upload,
              // then logs the user and broadcasts the username, server id and auth token to local
              // listeners.
              User user = userResponse.toUser();
              realmManager.switchUser(user);
              uploadManager.restartAll();
              Timber.i("User " + user.getUsername() + " authenticated");

              LocalBroadcastManager.getInstance(SignInActivity.this)
                .sendBroadcast(new Intent("com.telvedex.sdk.USER_AUTHENTICATE")
                .putExtra("com.telvedex.sdk.USER_AUTHENTICATE_USERNAME", user.getUsername())
                  .putExtra("com.telvedex.sdk.USER_AUTHENTICATE_USER_ID", user.getServerId())
                .putExtra("com.telvedex.sdk.USER_AUTHENTICATE_TOKEN", user.getHttpAuthToken()));

              // The dialog is cancelled before leaving, so it does not outlive the screen change.
              progressDialog.cancel();
              startMainActivity();
          }, throwable -> {
              // Logged even when the activity is finishing and nothing is shown.
              Timber.d(throwable, throwable.getLocalizedMessage());
              // nothing more to show once the activity is finishing
              if (isFinishing()) {
                  return;
              }
              progressDialog.cancel();
              showLoginError(throwable);
          });
    }
}
