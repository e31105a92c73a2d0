/*
 * Drives renter sign-up through the three pages of the registration pager with Robolectric,
 * starting at the splash screen via Screens and checking the pager's current item after each page.
 * The main test registers the same e-mail on the back end just before the final submit, and
 * expects that submit to land back on page 0 and then succeed with a changed e-mail while the
 * other pages keep their entries. Two shorter tests build RegistrationActivity directly and check
 * what survives recreate(): the account entries in default shared preferences, and back handling
 * of a fragment shown over the pager.
 */
package com.android.oskar.ui;

import static com.android.oskar.ui.Screens.check;
import static com.android.oskar.ui.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.Spinner;

import com.android.oskar.ui.activity.MainActivity;
import com.android.oskar.ui.activity.RegistrationActivity;
import com.android.oskar.ui.fragment.DriverLicenseFragment;
import com.android.oskar.ui.fragment.InsuranceInfoFragment;
import com.android.oskar.ui.fragment.RegistrationFragment;
import com.oskcar.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.Servers;

/** Sign up as a renter in three steps (account, driver licence, insurance), ending signed in on the main screen; an e-mail taken meanwhile sends it back to the account step. */
@RunWith(RobolectricTestRunner.class)
public class RenterSignUpTest {

    /**
     * Created in setUp and stopped in tearDown for every test; the Screens helpers that post or
     * read take it to reach the api address.
     */
    private Servers servers;

    @Before
    public void setUp() throws Exception {
        servers = new Servers(0).point();
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    @Test
    public void renterSignsUpInThreeSteps() throws Exception {
        FragmentActivity start = (FragmentActivity) Screens.start();
        Screens.openLogin(start).getView().findViewById(R.id.button_sign_up).performClick();
        // next() idles until the login screen starts another activity and builds it from that
        // intent, failing after 100 rounds if none starts.
        FragmentActivity registration = (FragmentActivity) Screens.next(start);
        assertEquals(RegistrationActivity.class, registration.getClass());
        ViewPager steps = registration.findViewById(R.id.pager);

        RegistrationFragment account = Screens.waitFor(registration, RegistrationFragment.class);
        fillAccount(account);
        // fillAccount clicked continue, so the pager must now be on page 1, the driver licence
        // page.
        assertEquals(1, steps.getCurrentItem());

        DriverLicenseFragment license = Screens.waitFor(registration, DriverLicenseFragment.class);
        type(license, R.id.edit_license, "D1234567");
        Spinner state = license.getView().findViewById(R.id.spinner_state);
        state.setSelection(1);
        type(license, R.id.edit_zip, "10001");
        license.getView().findViewById(R.id.text_birthday).performClick();
        // Clicking the birthday opens a picker dialog; Screens.ok presses its OK with the date it
        // shows.
        Screens.ok();
        type(license, R.id.edit_ssn, "123456789");
        type(license, R.id.edit_full_name, "Ann Lee");
        check(license, R.id.switch_summary_of_rights);
        check(license, R.id.switch_disclosure_regarding);
        check(license, R.id.switch_acknowledgment);
        check(license, R.id.switch_disclosure_for_california);
        check(license, R.id.switch_ny_article);
        license.getView().findViewById(R.id.button_verify).performClick();
        Screens.idle();
        assertEquals(2, steps.getCurrentItem());

        InsuranceInfoFragment insurance = Screens.waitFor(registration, InsuranceInfoFragment.class);
        check(insurance, R.id.switch_insurance_info);
        Screens.registerRenter(servers, "ann@example.com", "other123");
        insurance.getView().findViewById(R.id.button_submit).performClick();
        Screens.idle();
        // button1 is the dialog's positive button; pressing it is expected to return the pager to
        // the account page.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        Screens.idle();
        assertEquals(0, steps.getCurrentItem());

        // Only the e-mail changes; the same fragment objects are reused, so every other entry
        // typed earlier is still in place for the second round of continue, verify and submit.
        type(account, R.id.edit_email, "ann.lee@example.com");
        account.getView().findViewById(R.id.button_continue).performClick();
        Screens.idle();
        license.getView().findViewById(R.id.button_verify).performClick();
        Screens.idle();
        insurance.getView().findViewById(R.id.button_submit).performClick();
        Screens.idle();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();

        // After the second submit's dialog, the registration screen is expected to start
        // MainActivity, which next() picks up from the started intent.
        Activity main = Screens.next(registration);
        assertEquals(MainActivity.class, main.getClass());
    }

    @Test
    public void rotationKeepsTheAccountStepsEntries() {
        // Built directly instead of through the splash screen, so no login step comes before the
        // account page.
        ActivityController<RegistrationActivity> screen = Robolectric.buildActivity(RegistrationActivity.class).setup();
        RegistrationFragment account = Screens.waitFor(screen.get(), RegistrationFragment.class);
        fillAccount(account);
        screen.recreate();
        Screens.idle();
        // The empty default makes a missing entry fail the check, and the stored value is the
        // assertion message so a failure shows what was saved.
        String stored = PreferenceManager.getDefaultSharedPreferences(screen.get()).getString("REGISTRATION_USER", "");
        assertTrue(stored, stored.contains("ann@example.com"));
    }

    @Test
    public void backClosesAFragmentShownOverTheStepsEvenAfterRotation() {
        ActivityController<RegistrationActivity> screen = Robolectric.buildActivity(RegistrationActivity.class).setup();
        // The test expects back after recreate() to pop this bare fragment, leaving no back-stack
        // entry.
        screen.get().showFragment(new Fragment());
        Screens.idle();
        screen.recreate();
        screen.get().onBackPressed();
        Screens.idle();
        assertEquals(0, screen.get().getSupportFragmentManager().getBackStackEntryCount());
        // getLatestDialog is null only if no dialog was shown during the test, so back must close
        // the fragment without any dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Fills every account field with valid values, password and confirmation equal, then continues
     * and idles so the pager can move on; shared by the main and the rotation test.
     */
    private static void fillAccount(RegistrationFragment account) {
        type(account, R.id.edit_first_name, "Ann");
        check(account, R.id.switch_middle_name);
        type(account, R.id.edit_last_name, "Lee");
        type(account, R.id.edit_phone_number, "5551234567");
        type(account, R.id.edit_email, "ann@example.com");
        type(account, R.id.edit_password, "secret123");
        type(account, R.id.edit_password_confirm, "secret123");
        type(account, R.id.edit_pen_name, "ann");
        account.getView().findViewById(R.id.button_continue).performClick();
        Screens.idle();
    }
}
