/*
 * Drives the account screens in Robolectric against a Servers instance that setUp builds and
 * registers one renter on, and that tearDown stops after every test. Each test clicks through the
 * real fragments. Screens.waitFor looks up the fragment a click has opened, Screens.idle sits
 * between a click and any check that depends on its reply, and Screens.next returns the activity
 * that was started. Results are read either from the views or from the server itself, through the
 * server's list of reset requests or a direct login call.
 */
package com.android.oskar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.android.oskar.ui.activity.MainActivity;
import com.android.oskar.ui.activity.StartActivity;
import com.android.oskar.ui.fragment.ChangePasswordFragment;
import com.android.oskar.ui.fragment.EditProfileFragment;
import com.android.oskar.ui.fragment.ForgotPasswordFragment;
import com.android.oskar.ui.fragment.HomeFragment;
import com.android.oskar.ui.fragment.LoginFragment;
import com.android.oskar.ui.fragment.MoreFragment;
import com.android.oskar.ui.fragment.ProfileFragment;
import com.oskcar.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Servers;

/** The account screens: forgot password, log in, profile from the More menu, its edit, the password change, and log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private Servers servers;

    @Before
    public void setUp() throws Exception {
        // A new instance is built before every test, and the one kept in the field is the one
        // tearDown stops.
        servers = new Servers(0).point();
        // Every test signs in with this email and password or types them into the forms.
        Screens.registerRenter(servers, "ann@example.com", "secret123");
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    @Test
    public void forgotPasswordSendsTheResetForTheTypedEmail() {
        // Cast so the same object can be passed to waitFor, which the other tests call with a
        // FragmentActivity.
        FragmentActivity start = (FragmentActivity) Screens.start();
        start.findViewById(R.id.button_login).performClick();
        LoginFragment login = Screens.waitFor(start, LoginFragment.class);
        login.getView().findViewById(R.id.button_forgot_password).performClick();
        ForgotPasswordFragment forgot = Screens.waitFor(start, ForgotPasswordFragment.class);
        ((TextView) forgot.getView().findViewById(R.id.edit_email)).setText("ann@example.com");
        forgot.getView().findViewById(R.id.button_send).performClick();
        // Lets the send request complete before the server's list of reset requests is read.
        Screens.idle();
        // No other reset is asked for in this test, so the first entry must be the email typed
        // above.
        assertEquals("ann@example.com", servers.api.passwordResets().get(0));
    }

    @Test
    public void renterEditsTheProfileAndChangesThePassword() throws Exception {
        // signIn returns the HomeFragment of the signed-in main screen, and its activity is used
        // below to find each following fragment.
        HomeFragment home = Screens.signIn("ann@example.com", "secret123");
        Screens.tab(home, "More");
        Screens.waitFor(home.getActivity(), MoreFragment.class).getView().findViewById(R.id.button_profile).performClick();
        ProfileFragment profile = Screens.waitFor(home.getActivity(), ProfileFragment.class);
        profile.getView().findViewById(R.id.button_edit_profile).performClick();
        EditProfileFragment edit = Screens.waitFor(home.getActivity(), EditProfileFragment.class);
        TextView phone = edit.getView().findViewById(R.id.edit_phone_number);
        // Waits at most 20 idle calls for the form to be filled with the loaded phone number, so
        // the value typed next is written after it. If the field stays empty, the loop ends and
        // the test goes on.
        for (int i = 0; i < 20 && phone.length() == 0; i++) {
            Screens.idle();
        }
        phone.setText("5559876543");
        ((TextView) edit.getView().findViewById(R.id.edit_pen_name)).setText("ann");
        edit.getView().findViewById(R.id.button_submit).performClick();
        Screens.idle();
        // Reads the ProfileFragment instance found before the edit, expecting it to show the
        // number just saved.
        assertEquals("5559876543", ((TextView) profile.getView().findViewById(R.id.text_phone)).getText().toString());

        profile.getView().findViewById(R.id.button_change_password).performClick();
        ChangePasswordFragment password = Screens.waitFor(home.getActivity(), ChangePasswordFragment.class);
        ((TextView) password.getView().findViewById(R.id.edit_current_password)).setText("secret123");
        ((TextView) password.getView().findViewById(R.id.edit_new_password)).setText("better456");
        ((TextView) password.getView().findViewById(R.id.edit_confirm_password)).setText("better456");
        password.getView().findViewById(R.id.button_submit).performClick();
        Screens.idle();
        // The new password is checked against the server rather than the UI: a login with it must
        // answer with a body holding AccessToken.
        assertTrue(Screens.post(servers, "api/account/Login", "{\"Email\":\"ann@example.com\",\"Password\":\"better456\"}")
                .contains("AccessToken"));
    }

    @Test
    public void renterLogsInSeesTheProfileAndLogOutLeadsToTheWelcomeScreen() {
        HomeFragment home = Screens.signIn("ann@example.com", "secret123");
        assertEquals(MainActivity.class, home.getActivity().getClass());
        android.support.design.widget.TabLayout tabs = home.getView().findViewById(R.id.tab_layout);
        assertEquals("Search", tabs.getTabAt(0).getText().toString());
        assertEquals("My trips", tabs.getTabAt(1).getText().toString());
        Screens.tab(home, "More");
        MoreFragment more = Screens.waitFor(home.getActivity(), MoreFragment.class);
        more.getView().findViewById(R.id.button_profile).performClick();
        ProfileFragment profile = Screens.waitFor(home.getActivity(), ProfileFragment.class);
        // The only data this renter has is what registerRenter created in setUp, so the expected
        // number comes from there.
        assertEquals("5551234567", ((TextView) profile.getView().findViewById(R.id.text_phone)).getText().toString());

        // Going back leaves the More screen showing, and its fragment found above is reused to
        // press log out.
        profile.getActivity().onBackPressed();
        Screens.idle();
        more.getView().findViewById(R.id.button_logout).performClick();
        // Logging out must start a new activity, and next returns it so its class and texts can be
        // checked.
        Activity next = Screens.next(home.getActivity());
        assertEquals(StartActivity.class, next.getClass());
        assertTrue(Screens.texts(next.getWindow().getDecorView()).contains("Find a car near you"));
    }
}
