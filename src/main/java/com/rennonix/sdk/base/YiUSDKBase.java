/*
 * Declares the calls the game makes on an ad adapter, from lifecycle and back handling to pay,
 * share, sign-in and showing videos, interstitials, banners and medium ads. The only shared
 * behaviour is init. It fills the five protected fields and then calls onInit, so code in onInit
 * can read all of them. Everything else is left to subclasses.
 */
package com.rennonix.sdk.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * The calls that the game makes on an ad adapter, and what the app hands the adapter to work with.
 */
public abstract class YiUSDKBase {
    /**
     * These fields stay null until init; MainActivity passes the same activity for m_Activity and
     * m_Context.
     */
    protected Activity m_Activity;
    protected Context m_Context;
    protected IYiUSDKCallback m_callback;
    protected View m_bannerView;
    protected View m_nativeView;

    /**
     * Hands the adapter the app's activity, context, the game's callback and the ad views, then
     * runs onInit.
     */
    public void init(Activity activity, Context context, IYiUSDKCallback callback, View bannerView, View nativeView) {
        m_Activity = activity;
        m_Context = context;
        m_callback = callback;
        m_bannerView = bannerView;
        m_nativeView = nativeView;
        // Runs last, so onInit sees all five fields set; a second init replaces them and runs
        // onInit again.
        onInit();
    }

    public abstract void onInit();

    public abstract boolean onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void onDestroy();

    public abstract void DoDebugClearAllItems();

    /**
     * True means the adapter consumed the press and the caller must not handle it further.
     */
    public abstract boolean onBackPressed();

    public abstract void onRestart();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onStart();

    public abstract void onStop();

    public abstract String getIapSDKName();

    public abstract void onDoInitQuery();

    public abstract void jumpToWebPage(String url);

    public abstract void doShareGameLink(String strUrl);

    public abstract void doInviteFriends();

    public abstract boolean isMusicEnabled();

    public abstract void doPay(String id, String name, int count);

    public abstract boolean canShowExit();

    public abstract boolean onShowExit();

    public abstract void doShowVideo(int step);

    public abstract void doShowInterstitialAd(int step);

    public abstract void doShowBanner(boolean status);

    public abstract boolean isLoadedBanner();

    public abstract void doShowMedium(boolean status);

    public abstract boolean isMediumLoaded();

    public abstract void doFacebookLogin(boolean bClicked);

    public abstract boolean isFacebookLogin();
}
