/*
 * Drives the TouTiao adapter held by a fresh MainActivity through the ad stubs. It covers the
 * reward video preloaded by the timer, its results and reload, and the -1 result and toast when
 * offline. It also covers interstitial load-then-show and reload, showing, re-rendering, hiding
 * and reloading the medium ad, and the web page fallback. The stubs answer by posting to the main
 * looper, so each step drains it. idleUntil also sleeps in real time, because the timer's first
 * run comes after 6 s, which draining alone does not reach.
 */
package com.rennonix.sdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.jalvadex.qmzncjrtt.MainActivity;
import com.jalvadex.qmzncjrtt.R;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class YiUSDKImpl_TouTiaoTest {
    private MainActivity activity;
    private YiUSDKImpl_TouTiao sdk;

    @Before
    public void start() {
        // setup runs create, start and resume, so init has already queued the banner and medium
        // loads.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        sdk = activity.m_sdk;
    }

    /** Runs the main thread until the condition holds; the adapter's timer first runs after 6 s. */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 15 s, draining and checking every 100 ms, which leaves room after the 6 s
        // timer.
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(100)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        fail("timed out");
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void rewardVideoPreloadedByTheTimerRewardsClosesAndLoadsAgain() throws InterruptedException {
        // No explicit load here; the timer's run fills mTTRewardVideoAd.
        idleUntil(() -> sdk.mTTRewardVideoAd != null);
        TTRewardVideoAd shown = sdk.mTTRewardVideoAd;
        // The stub plays show, complete, reward and close in one posted message.
        sdk.doShowVideo(1);
        // A different ad object shows that the close started a new load.
        idleUntil(() -> sdk.mTTRewardVideoAd != null && sdk.mTTRewardVideoAd != shown);
        // One play yields three results, in the order 1, 1, 2.
        assertEquals(List.of("onViewVideoResult 1", "onViewVideoResult 1", "onViewVideoResult 2"), logs("MainActivity"));
    }

    @Test
    public void rewardVideoReportsMinusOneUntilLoadedAndAFailedLoadShowsAToast() throws InterruptedException {
        // With no active network, every stub load answers with error -2 and the message no
        // network.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        sdk.doShowVideo(1);
        // -1 is reported at once, before any looper work, because no ad is loaded.
        assertEquals(List.of("onViewVideoResult -1"), logs("MainActivity"));
        // The failed load's message appears in a toast after a fixed prefix.
        idleUntil(() -> ShadowToast.showedToast("视频加载失败:no network"));
    }

    @Test
    public void interstitialShowsOnlyOnceLoadedAndLoadsAgainAfterClose() throws InterruptedException {
        // With nothing loaded, this first call only starts a load; the check below confirms
        // nothing was shown.
        sdk.doShowInterstitialAd(1);
        idleUntil(() -> sdk.mTTFullVideoAd != null);
        assertFalse(logs("TTAdSdk").stream().anyMatch(log -> log.startsWith("show")));
        TTFullScreenVideoAd shown = sdk.mTTFullVideoAd;
        // Now that an ad is loaded, this call shows it, and its close replaces mTTFullVideoAd with
        // a new load.
        sdk.doShowInterstitialAd(1);
        idleUntil(() -> sdk.mTTFullVideoAd != shown);
        // The stub logs the show with the code id the adapter set on the interstitial slot.
        assertTrue(logs("TTAdSdk").contains("show full-screen video YOUR_INTER_ID"));
    }

    @Test
    public void mediumShowsRendersAgainThenHidesAndLoadsANewAd() {
        ViewGroup feeds = activity.findViewById(R.id.feed_ads_container);
        View nativeView = (View) feeds.getParent();
        // Showing makes the native view visible and renders again, so the same render log appears
        // twice: once from start and once now.
        sdk.doShowMedium(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, nativeView.getVisibility());
        // The size 600 by 500 is the stub view's layout size, the slot's express size times the
        // display density.
        assertEquals(2, logs("TTT").stream().filter("onRenderSuccess600.0 500.0"::equals).count());

        // An extra child lets the hide check show that the container is emptied.
        feeds.addView(new View(activity));
        sdk.doShowMedium(false);
        assertEquals(View.INVISIBLE, nativeView.getVisibility());
        assertEquals(0, feeds.getChildCount());
        // Hiding drops the loaded medium; the new load is posted and completes on the next drain.
        assertFalse(sdk.isMediumLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sdk.isMediumLoaded());
    }

    @Test
    public void webPageOpensTheUrlOrTheLandingPage() {
        // A non-empty URL opens an ACTION_VIEW intent carrying it.
        sdk.jumpToWebPage("https://example.com/game");
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/game", opened.getDataString());
        // An empty URL falls back to a fixed landing page.
        sdk.jumpToWebPage("");
        assertEquals("https://www.chengzijianzhan.com/tetris/page/6758025612826247176/", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
