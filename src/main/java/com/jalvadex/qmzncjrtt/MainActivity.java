/*
 * Builds a frame holding two ad views and hands both to the TouTiao adapter through init, then
 * starts Umeng with a fixed key and channel. The adapter gets every lifecycle step, while Umeng
 * gets only resume, pause and destroy. On the way in the framework's super call runs first, and on
 * the way out the SDKs are told first. Back presses go to the adapter before the framework, and
 * the two callback methods only log.
 */
package com.jalvadex.qmzncjrtt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.rennonix.sdk.base.IYiUSDKCallback;
import com.rennonix.sdk.base.YiUAuxSDKUmeng;
import com.rennonix.sdk.impl.YiUSDKImpl_TouTiao;

/**
 * The app's start: shows the banner view and the native view, starts the ad adapter and Umeng,
 * and forwards its lifecycle to them. It stands in for the game engine's callback, which is not
 * part of this project, and logs each result.
 */
public class MainActivity extends Activity implements IYiUSDKCallback {
    /**
     * Log tag that the tests read back to check which results the adapters reported.
     */
    static final String TAG = "MainActivity";

    /**
     * Public, and read directly by the tests; it is built with the activity, so it exists before
     * onCreate hands it anything.
     */
    public final YiUSDKImpl_TouTiao m_sdk = new YiUSDKImpl_TouTiao();
    /**
     * Its record and sign-in methods are static, so tests call them on the class rather than
     * through this field.
     */
    public final YiUAuxSDKUmeng m_auxSdk = new YiUAuxSDKUmeng();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        // Inflated with root for layout params but not attached (false), so the two addView calls
        // set the order: the banner first, the native view drawn above it.
        View bannerView = getLayoutInflater().inflate(R.layout.banner, root, false);
        View nativeView = getLayoutInflater().inflate(R.layout.medium, root, false);
        // Hidden until the adapter is asked to show the medium ad; the start test checks that it
        // is still INVISIBLE.
        nativeView.setVisibility(View.INVISIBLE);
        root.addView(bannerView);
        root.addView(nativeView);
        setContentView(root);

        // The activity serves as activity, context and callback at once; init stores the two views
        // before it runs the adapter's onInit.
        m_sdk.init(this, this, this, bannerView, nativeView);
        // The empty fourth argument fills the parameter the base class names unused.
        m_auxSdk.onInit(this, this, "YOUR_UMENG_APP_KEY", "", "YOUR_CHANNEL");
    }

    @Override
    protected void onStart() {
        super.onStart();
        m_sdk.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        m_sdk.onResume();
        m_auxSdk.onResume(this);
    }

    @Override
    protected void onPause() {
        // The SDKs pause before the framework's own pause, the reverse of the order in onResume.
        m_sdk.onPause();
        m_auxSdk.onPause(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        m_sdk.onStop();
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        m_sdk.onRestart();
    }

    @Override
    protected void onDestroy() {
        m_sdk.onDestroy();
        m_auxSdk.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The adapter's boolean return is not used here.
        m_sdk.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // True means the adapter handled the press; only on false does the framework finish the
        // activity, as the start test's back press shows.
        if (!m_sdk.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onOauthLoginResult(int result, String oauthType) {
        Log.d(TAG, "onOauthLoginResult " + result + " " + oauthType);
    }

    @Override
    public void onViewVideoResult(int result) {
        Log.d(TAG, "onViewVideoResult " + result);
    }
}
