package com.rennonix.sdk.base;

import android.app.Activity;
import android.content.Context;

/**
 * An auxiliary SDK (analytics, sign-in) that the app starts beside the ad adapter.
 */
public abstract class YiUAuxSDKBase {

    public abstract void onInit(Activity paramActivity, Context paramContext, String paramString1, String paramString2, String paramString3);

    public abstract void onPause(Activity paramActivity);

    public abstract void onResume(Activity paramActivity);

    public abstract void onDestroy();
}
