package com.rennonix.sdk.base;

import android.app.Activity;
import android.content.Context;

/**
 * An auxiliary SDK (analytics, sign-in) that the app starts beside the ad adapter.
 */
public abstract class YiUAuxSDKBase {

    public abstract void onInit(Activity activity, Context context, String appKey, String unused, String channel);

    public abstract void onPause(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onDestroy();
}
