/*
 * Stand-in for the Umeng share SDK, which no registry serves: a plain sign-in service. It asks the
 * platform's app to sign in; QQ answers through the activity result, WeChat by opening the app's
 * WXEntryActivity. The answer's string extras become the profile.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    /** The request code of a sign-in, which an answer carries back. */
    public static final int REQUEST_CODE = 10103;
    private static final int ACTION_GET_PROFILE = 2;
    private static final String[] PROFILE_KEYS = {"uid", "screen_name", "profile_image_url"};
    private static UMShareAPI sInstance;

    private SHARE_MEDIA mPlatform;
    private UMAuthListener mListener;

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        mPlatform = platform;
        mListener = listener;
        listener.onStart(platform);
        Intent signIn = new Intent("com.umeng.socialize.SIGN_IN");
        if (platform == SHARE_MEDIA.QQ) {
            signIn.setPackage("com.tencent.mobileqq");
        } else {
            signIn.setPackage("com.tencent.mm").putExtra("appid", PlatformConfig.sWeixinAppId);
        }
        activity.startActivityForResult(signIn, REQUEST_CODE);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMAuthListener listener = mListener;
        if (requestCode != REQUEST_CODE || listener == null) {
            return;
        }
        mListener = null;
        if (resultCode == Activity.RESULT_OK) {
            Map<String, String> profile = new HashMap<>();
            for (String key : PROFILE_KEYS) {
                profile.put(key, data == null ? null : data.getStringExtra(key));
            }
            listener.onComplete(mPlatform, ACTION_GET_PROFILE, profile);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel(mPlatform, ACTION_GET_PROFILE);
        } else {
            listener.onError(mPlatform, ACTION_GET_PROFILE, new Exception("sign-in failed: " + resultCode));
        }
    }

    /** Drops a pending sign-in. */
    public void release() {
        mListener = null;
    }
}
