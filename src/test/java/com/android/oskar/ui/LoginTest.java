package com.android.oskar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.android.oskar.ui.activity.MainActivity;
import com.android.oskar.ui.fragment.HomeFragment;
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

/** Log in from the welcome screen: the error on an empty field, and a renter's log in opening the main screen. */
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

    private static LoginFragment openLogin(Activity start) {
        start.findViewById(R.id.button_login).performClick();
        return Screens.waitFor((FragmentActivity) start, LoginFragment.class);
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return String.join(" ", Screens.texts(dialog.getWindow().getDecorView()));
    }

    @Test
    public void emptyPasswordIsRefusedWithAnError() {
        LoginFragment login = openLogin(Screens.start());
        ((EditText) login.getView().findViewById(R.id.edit_email)).setText("ann@example.com");
        login.getView().findViewById(R.id.button_login).performClick();
        Screens.idle();
        assertTrue(dialogText(), dialogText().contains(RuntimeEnvironment.getApplication().getString(R.string.error_password_required)));
    }

    @Test
    public void registeredRenterLogsInToTheMainScreen() throws Exception {
        Screens.registerRenter(servers, "ann@example.com", "secret123");

        LoginFragment login = openLogin(Screens.start());
        ((EditText) login.getView().findViewById(R.id.edit_email)).setText("ann@example.com");
        ((EditText) login.getView().findViewById(R.id.edit_password)).setText("secret123");
        login.getView().findViewById(R.id.button_login).performClick();

        Activity main = Screens.next(login.getActivity());
        assertEquals(MainActivity.class, main.getClass());
        HomeFragment home = Screens.waitFor((FragmentActivity) main, HomeFragment.class);
        android.support.design.widget.TabLayout tabs = home.getView().findViewById(R.id.tab_layout);
        assertEquals("Search", tabs.getTabAt(0).getText().toString());
        assertEquals("My trips", tabs.getTabAt(1).getText().toString());
    }
}
