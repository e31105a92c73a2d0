/*
 * Signs in as a renter registered on the back end, then checks two main-screen tabs: Support,
 * whose chat shows the renter's name and posts a typed message under it, and More, whose About
 * button opens a web page with the app's title and version.
 */
package com.android.oskar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import com.android.oskar.ui.fragment.HomeFragment;
import com.android.oskar.ui.fragment.MoreFragment;
import com.android.oskar.ui.fragment.SupportFragment;
import com.android.oskar.ui.fragment.WebFragment;
import com.oskcar.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Servers;

/** The main screen's Support tab (chat as the signed-in user) and the More menu's web pages. */
@RunWith(RobolectricTestRunner.class)
public class SupportAndMoreTest {

    private Servers servers;
    private HomeFragment home;

    @Before
    public void setUp() throws Exception {
        servers = new Servers(0).point();
        Screens.registerRenter(servers, "ann@example.com", "secret123");
        home = Screens.signIn("ann@example.com", "secret123");
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    /**
     * Depth-first, pre-order search: returns view itself if it is of type, otherwise the first
     * match among its children in child order, or null if there is none.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void supportChatTalksAsTheSignedInRenter() {
        Screens.tab(home, "Support");
        View chat = Screens.waitFor(home.getActivity(), SupportFragment.class).getView().findViewById(R.id.chat_window_view);
        // Ann Lee is the first and last name registerRenter sent in setUp.
        assertTrue(Screens.texts(chat).contains("Ann Lee"));

        // first() picks the chat's first EditText and first Button in layout order; the test takes
        // these as the message field and its send button.
        first(chat, EditText.class).setText("Where do I pick up the keys?");
        first(chat, Button.class).performClick();
        // texts() returns a list, so contains needs an entry equal to the whole string, trailing
        // newline included; the assertion message lists every text on failure.
        assertTrue(Screens.texts(chat).toString(), Screens.texts(chat).contains("Ann Lee: Where do I pick up the keys?\n"));
    }

    @Test
    public void aboutOpensItsPageInTheWebScreen() {
        Screens.tab(home, "More");
        Screens.waitFor(home.getActivity(), MoreFragment.class).getView().findViewById(R.id.button_about).performClick();
        WebFragment web = Screens.waitFor(home.getActivity(), WebFragment.class);
        assertTrue(Screens.texts(web.getView()).contains("About Oskcar"));
        assertTrue(Screens.texts(web.getView()).contains("Version 1.2.6 (97)"));
        // getLastLoadedUrl is the URL most recently loaded into the WebView.
        assertEquals("https://api.carrental.example/about.html",
                shadowOf((WebView) web.getView().findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
