package com.android.oskar.ui.owner;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.android.oskar.ui.activity.AddCarActivity;
import com.android.oskar.ui.fragment.AddCarFragment;
import com.android.oskar.ui.fragment.CarListingFragment;
import com.android.oskar.ui.fragment.HomeFragment;
import com.oskcar.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Servers;

/** The owner's jobs, each from the app's start with an owner signed in through the login screen. */
@RunWith(RobolectricTestRunner.class)
public class OwnerJobsTest {

    private Servers servers;

    @Before
    public void setUp() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        servers = new Servers(0).point();
        long kiosk = servers.api.addLocation("New York", "NY", "10001", "350 5th Ave, New York", 40.7484, -73.9857);
        servers.vin.addModel("Toyota", "Camry", 1983, 2025).addModel("Honda", "Civic", 1972, 2025);
        Owner.register(servers, "olga@example.com", kiosk);
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    @Test
    public void myListingsShowTheCarOpenItForEditingAndDeleteItBySwipeAndTap() {
        HomeFragment home = Owner.signIn("olga@example.com");
        CarListingFragment listings = Owner.waitFor(home.getActivity(), CarListingFragment.class);
        RecyclerView list = listings.getView().findViewById(R.id.recycler_view);
        Owner.idle();
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("Toyota Camry", ((TextView) row.findViewById(R.id.text_car_make_model)).getText().toString());

        row.findViewById(R.id.button_edit).performClick();
        Activity editor = Owner.next(home.getActivity());
        AddCarFragment addCar = Owner.waitFor((AddCarActivity) editor, AddCarFragment.class);
        assertEquals("1HGCM82633A004352", ((TextView) addCar.getView().findViewById(R.id.edit_vin)).getText().toString());

        // swipe the row left, then tap its uncovered right end
        Activity main = home.getActivity();
        Rect rect = new Rect();
        row.getGlobalVisibleRect(rect);
        touch(main, MotionEvent.ACTION_DOWN, rect.right - 10, rect.centerY(), 0);
        for (int i = 1; i <= 10; i++) {
            touch(main, MotionEvent.ACTION_MOVE, rect.right - 10 - i * rect.width() / 12, rect.centerY(), i * 10);
        }
        touch(main, MotionEvent.ACTION_UP, rect.right - 10 - 10 * rect.width() / 12, rect.centerY(), 110);
        Owner.idle();
        touch(main, MotionEvent.ACTION_DOWN, rect.right - 10, rect.centerY(), 0);
        touch(main, MotionEvent.ACTION_UP, rect.right - 10, rect.centerY(), 50);
        Owner.idle();
        Owner.idle();
        assertEquals(0, list.getAdapter().getItemCount());
    }

    private static long downTime;

    private static void touch(Activity activity, int action, float x, float y, long at) {
        if (action == MotionEvent.ACTION_DOWN) downTime = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(downTime, downTime + at, action, x, y, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
    }
}
