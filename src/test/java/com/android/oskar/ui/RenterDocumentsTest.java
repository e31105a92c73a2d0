/*
 * Covers the renter's documents on the More tab, each signed in as the renter that setUp
 * registers. The card test either saves a card through the API first and then removes it, or types
 * one into the add-card dialog and waits for the masked number. The licence and insurance test
 * fills both forms with the Screens type and check helpers and reads what was saved back from the
 * server with the renter's token. Each screen is opened from the same MoreFragment, and idle runs
 * after every click whose reply a later step reads.
 */
package com.android.oskar.ui;

import static com.android.oskar.ui.Screens.check;
import static com.android.oskar.ui.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.android.oskar.ui.fragment.DriverLicenseFragment;
import com.android.oskar.ui.fragment.HomeFragment;
import com.android.oskar.ui.fragment.InsuranceInfoFragment;
import com.android.oskar.ui.fragment.MoreFragment;
import com.android.oskar.ui.fragment.PaymentMethodFragment;
import com.oskcar.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Servers;

/** The renter's payment card (typed into the card dialog, tokenized by the Stripe stand-in), driver licence and insurance screens from the More menu: loaded from the back end, edited and saved. */
@RunWith(RobolectricTestRunner.class)
public class RenterDocumentsTest {

    private Servers servers;
    /**
     * The renter's token returned by registerRenter, used for the direct API calls that seed or
     * read back data.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        servers = new Servers(0).point();
        token = Screens.registerRenter(servers, "ann@example.com", "secret123");
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    @Test
    public void savedCardIsShownMaskedAndRemoved() throws Exception {
        // Saves a card before sign-in, so the payment screen has one to load.
        Screens.post(servers, "api/stripe/RenterPayment?token=" + Screens.cardToken(servers), token, "{}");
        HomeFragment home = Screens.signIn("ann@example.com", "secret123");
        Screens.tab(home, "More");
        MoreFragment more = Screens.waitFor(home.getActivity(), MoreFragment.class);
        // Lets the More screen settle before its payment button is pressed.
        Screens.idle();
        more.getView().findViewById(R.id.button_renter_payment).performClick();
        PaymentMethodFragment payment = Screens.waitFor(home.getActivity(), PaymentMethodFragment.class);
        TextView card = payment.getView().findViewById(R.id.text_masked_card);
        // The masked card arrives after loading; the loop waits up to 20 idle calls for text.
        for (int i = 0; i < 20 && card.length() == 0; i++) {
            Screens.idle();
        }
        // Only the last four digits, 4242, are shown after the dots.
        assertEquals("Card •••• 4242", card.getText().toString());

        // After the card is deleted, the add button must come back and the masked text must be
        // hidden.
        payment.getView().findViewById(R.id.button_delete_card).performClick();
        Screens.idle();
        assertEquals(View.VISIBLE, payment.getView().findViewById(R.id.button_add_card).getVisibility());
        assertEquals(View.GONE, card.getVisibility());
    }

    @Test
    public void typedCardIsTokenizedAndSaved() throws Exception {
        HomeFragment home = Screens.signIn("ann@example.com", "secret123");
        Screens.tab(home, "More");
        MoreFragment more = Screens.waitFor(home.getActivity(), MoreFragment.class);
        Screens.idle();
        more.getView().findViewById(R.id.button_renter_payment).performClick();
        PaymentMethodFragment payment = Screens.waitFor(home.getActivity(), PaymentMethodFragment.class);
        Screens.idle();
        payment.getView().findViewById(R.id.button_add_card).performClick();
        Screens.idle();
        // The add-card dialog is a child fragment tagged addCard, found through the payment
        // fragment's child manager.
        View dialog = ((DialogFragment) payment.getChildFragmentManager().findFragmentByTag("addCard")).getView();
        ((TextView) dialog.findViewById(com.stripe.android.R.id.et_card_number)).setText("4242424242424242");
        ((TextView) dialog.findViewById(com.stripe.android.R.id.et_expiry_date)).setText("1230");
        ((TextView) dialog.findViewById(com.stripe.android.R.id.et_cvc_number)).setText("123");
        // The add button must be enabled once a full number, an expiry of 12/30 and a CVC have
        // been typed.
        assertTrue(dialog.findViewById(R.id.button_add).isEnabled());
        // After this click, the card is tokenized and saved, and the screen shows it masked once
        // the reply arrives.
        dialog.findViewById(R.id.button_add).performClick();

        TextView card = payment.getView().findViewById(R.id.text_masked_card);
        for (int i = 0; i < 20 && card.length() == 0; i++) {
            Screens.idle();
        }
        assertEquals("Card •••• 4242", card.getText().toString());
    }

    @Test
    public void licenceAndInsuranceAreEditedAndSaved() throws Exception {
        HomeFragment home = Screens.signIn("ann@example.com", "secret123");
        Screens.tab(home, "More");
        MoreFragment more = Screens.waitFor(home.getActivity(), MoreFragment.class);
        Screens.idle();
        more.getView().findViewById(R.id.button_renter_license).performClick();

        DriverLicenseFragment license = Screens.waitFor(home.getActivity(), DriverLicenseFragment.class);
        TextView number = license.getView().findViewById(R.id.edit_license);
        // The licence number is loaded from the server; the loop waits up to 20 idle calls for it.
        for (int i = 0; i < 20 && number.length() == 0; i++) {
            Screens.idle();
        }
        // D1234567 is the licence number that registerRenter gives the renter, since nothing else
        // is saved before this screen opens.
        assertEquals("D1234567", number.getText().toString());
        type(license, R.id.edit_zip, "10002");
        // Opens the birthday picker, and Screens.ok accepts the date it offers.
        license.getView().findViewById(R.id.text_birthday).performClick();
        Screens.ok();
        type(license, R.id.edit_ssn, "123456789");
        // All five disclosure switches are turned on before verify is pressed.
        check(license, R.id.switch_summary_of_rights);
        check(license, R.id.switch_disclosure_regarding);
        check(license, R.id.switch_acknowledgment);
        check(license, R.id.switch_disclosure_for_california);
        check(license, R.id.switch_ny_article);
        license.getView().findViewById(R.id.button_verify).performClick();
        Screens.idle();
        // The saved licence is fetched with the renter's token and must contain the zip code typed
        // above.
        String saved = Screens.get(servers, "api/account/DriverLicense", token);
        assertTrue(saved, saved.contains("10002"));

        // Reuses the MoreFragment found earlier to open the insurance screen.
        more.getView().findViewById(R.id.button_renter_insurance).performClick();
        InsuranceInfoFragment insurance = Screens.waitFor(home.getActivity(), InsuranceInfoFragment.class);
        Screens.idle();
        // The has-insurance switch is turned on before the company and policy are typed.
        check(insurance, R.id.switch_has_insurance);
        type(insurance, R.id.edit_company, "Acme");
        type(insurance, R.id.edit_policy, "P1");
        check(insurance, R.id.switch_insurance_info);
        insurance.getView().findViewById(R.id.button_submit).performClick();
        Screens.idle();
        // The saved insurance must contain the company name typed above.
        saved = Screens.get(servers, "api/account/Insurance", token);
        assertTrue(saved, saved.contains("Acme"));
    }
}
