/*
 * Starts MainActivity under Robolectric and checks the view tree onCreate builds. It checks that
 * the adapter asked the ad stub for two express loads and placed one ad in each container, and
 * that a back press then finishes the activity.
 */
package com.jalvadex.qmzncjrtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsBothAdViewsAndLoadsBannerAndMedium() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Stub loads answer through messages posted to the main looper, so it must be drained
        // before the containers fill.
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup banner = activity.findViewById(R.id.banner_container);
        ViewGroup medium = activity.findViewById(R.id.native_container);
        // The native container sits inside the inflated medium layout, so its parent is the view
        // onCreate added and hid.
        View nativeView = (View) medium.getParent();
        assertSame(root, banner.getParent());
        assertSame(root, nativeView.getParent());
        assertEquals(View.INVISIBLE, nativeView.getVisibility());

        // Two express loads, one for the banner and one for the medium; the stub logs a load line
        // for each.
        assertEquals(2, ShadowLog.getLogsForTag("TTAdSdk").stream().filter(log -> log.msg.startsWith("load express")).count());
        assertEquals(1, banner.getChildCount());
        assertEquals(1, medium.getChildCount());
        assertTrue(activity.m_sdk.isLoadedBanner());
        assertTrue(activity.m_sdk.isMediumLoaded());

        // Nothing is showing, so the adapter returns false and the framework finishes the
        // activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
