/*
 * Checks that the login screen refuses an empty password. The email is filled in, the password is
 * left blank, and after the click the latest dialog's visible text must include the app's
 * password-required error string.
 */
package com.android.oskar.ui;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.android.oskar.ui.fragment.LoginFragment;
import com.oskcar.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Servers;

/** Log in from the welcome screen: the error on an empty field (a renter's log in to the main screen is in AccountTest). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private Servers servers;

    @Before
    public void setUp() throws Exception {
        servers = new Servers(0).point();
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    /**
     * Takes the most recent dialog, asserts that it is still showing, and joins every text in its
     * view tree with single spaces.
     */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return String.join(" ", Screens.texts(dialog.getWindow().getDecorView()));
    }

    @Test
    public void emptyPasswordIsRefusedWithAnError() {
        LoginFragment login = Screens.openLogin(Screens.start());
        ((EditText) login.getView().findViewById(R.id.edit_email)).setText("ann@example.com");
        login.getView().findViewById(R.id.button_login).performClick();
        Screens.idle();
        // dialogText is called twice: once for the failure message, so a failing run shows what
        // the dialog said, and once for the check.
        assertTrue(dialogText(), dialogText().contains(RuntimeEnvironment.getApplication().getString(R.string.error_password_required)));
    }
}
