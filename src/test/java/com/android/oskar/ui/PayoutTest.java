/*
 * Signs in as an owner whose car is at a kiosk location and taps the bank-account entry on the
 * More tab. It then checks that a StripeAccountActivity opens and that its WebFragment has loaded
 * a URL under the server's stripe/express/ path.
 */
package com.android.oskar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.android.oskar.ui.activity.StripeAccountActivity;
import com.android.oskar.ui.fragment.HomeFragment;
import com.android.oskar.ui.fragment.MoreFragment;
import com.android.oskar.ui.fragment.WebFragment;
import com.oskcar.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Servers;

/** The owner's bank account in the More menu opens the payout (Stripe) dashboard through its login link. */
@RunWith(RobolectricTestRunner.class)
public class PayoutTest {

    private Servers servers;

    @Before
    public void setUp() throws Exception {
        servers = new Servers(0).point();
        // The owner and car must exist before sign-in, and the car is placed at a new kiosk
        // location.
        Screens.registerOwnerWithCar(servers, servers.api.addLocation("Springfield", "IL", "62701", "1 Main St", 39.78, -89.65));
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    @Test
    public void bankAccountOpensTheDashboard() {
        HomeFragment home = Screens.signIn("owner@example.com", "secret123");
        Screens.tab(home, "More");
        MoreFragment more = Screens.waitFor(home.getActivity(), MoreFragment.class);
        // Lets pending work on the More screen finish before the bank-account button is pressed.
        Screens.idle();
        more.getView().findViewById(R.id.button_owner_bank_account).performClick();

        FragmentActivity stripe = (FragmentActivity) Screens.next(home.getActivity());
        assertEquals(StripeAccountActivity.class, stripe.getClass());
        WebFragment web = Screens.waitFor(stripe, WebFragment.class);
        // The shadow WebView records the last URL given to it, so no page has to render.
        String url = shadowOf((WebView) web.getView().findViewById(R.id.web_view)).getLastLoadedUrl();
        // The URL must start with the server's own address followed by stripe/express/, which
        // shows the link came from this server.
        assertTrue(url, url.startsWith(servers.api.url() + "stripe/express/"));
    }
}
