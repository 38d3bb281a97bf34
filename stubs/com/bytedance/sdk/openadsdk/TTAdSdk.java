/*
 * Stand-in for the Pangle (TouTiao) ad SDK, which no registry serves: a plain ad service that
 * answers each load later on the main thread, with placeholder ads, and logs what the app asks of
 * it on one tag.
 */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class TTAdSdk {
    static final String TAG = "TTAdSdk";
    private static final TTAdManager sManager = new TTAdManager();

    public static TTAdManager getAdManager() {
        return sManager;
    }

    static void log(String message) {
        Log.d(TAG, message);
    }

    static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
