/*
 * Bridges game code to Umeng analytics and Umeng social login. onInit stores the activity and
 * context, configures Umeng, starts game analytics and registers Weixin keys. UMengRecord then
 * forwards named game events. DoOauthLogin asks Umeng for the chosen platform's user info and
 * caches the uid, a JSON profile and the image URL in static fields, which the getters return.
 * Login outcomes reach the caller through IYiUSDKCallback, with 1 for success and 0 for error or
 * cancel. All cached state is static and shared across instances, so a later onInit replaces the
 * stored activity.
 */
package com.rennonix.sdk.base;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class YiUAuxSDKUmeng extends YiUAuxSDKBase {

    /**
     * Static so that the static UMengRecord can reach an application context; only onInit sets it.
     */
    static Activity m_Activity;

    /**
     * These stay empty until a login completes, and each later completed login overwrites them.
     */
    static String m_sOauthUserId = "";
    static String m_sProfile = "";
    static String m_sImgURL = "";
    static Boolean m_bInit = false;
    Context m_Context = null;

    @Override
    public void onInit(Activity activity, Context context, String appKey, String unused, String channel) {

        m_Context = context;
        m_Activity = activity;
        m_bInit = true;

        // Umeng takes the app key and the channel; the string between them is unused.
        UMConfigure.init(m_Activity, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE,"");
        UMGameAgent.init(m_Context);
        UMGameAgent.setScenarioType(m_Context, MobclickAgent.EScenarioType.E_UM_GAME);

        // Weixin keys are registered after UMConfigure.init and the analytics setup, as the last
        // step of onInit.
        SetPlatformKey();

    }

    @Override
    public void onPause(Activity activity) {
        UMGameAgent.onPause(activity);
    }


    @Override
    public void onResume(Activity activity) {
        UMGameAgent.onResume(activity);
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Events are dropped until onInit has run; value3 is never read, and a null type throws.
     */
    public static void UMengRecord(String type, String value1, String value2, String value3) {

        if (!m_bInit)
            return;

        if ( type.equals("start_level"))
        {
            UMGameAgent.startLevel(value1);
        }else if ( type.equals("finish_level"))
        {
            UMGameAgent.finishLevel(value1);
        }else if ( type.equals("failed_level"))
        {
            UMGameAgent.failLevel(value1);
        }else if ( type.equals("set_level"))
        {
            // value1 must parse as an int: "12" sets level 12, and a non-numeric value throws
            // NumberFormatException.
            UMGameAgent.setPlayerLevel(Integer.parseInt(value1));
        }else if ( type.equals("charge"))
        {
            // Both values are parsed as doubles, so "6" and "60" give pay(6.0, 60.0, 1); the last
            // argument is always 1.
            UMGameAgent.pay(Double.parseDouble(value1),Double.parseDouble(value2),1 );
        }else if ( type.equals("game_event"))
        {
            Log.d("TTT", "Umeng Evt " + value1);
            // Skipped if onInit was given a null activity, which avoids calling
            // getApplicationContext on null.
            if (m_Activity != null)
                UMGameAgent.onEvent(m_Activity.getApplicationContext(), value1);
        }
    }


    public void SetPlatformKey()
    {
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
    }

    public static void DeleteOauth(final String oauthType, final Activity activity, final Context context)
    {


    }

    public static void DoOauthLogin(final String oauthType, final Activity activity, final Context context,final IYiUSDKCallback callback) {

        UMAuthListener umAuthListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                //授权开始的回调
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {


                // If the data map lacks "uid", the cached id becomes null rather than staying "".
                m_sOauthUserId = data.get("uid");

                JSONObject oProfile = new JSONObject();

                // On JSONException the uid is already updated, but the old image URL and profile
                // are kept, and the callback still reports 1.
                try {

                    String img_url = data.get("profile_image_url");
                    oProfile.put("img_url", img_url);
                    oProfile.put("name", data.get("screen_name"));
                    oProfile.put("uid", data.get("uid"));

                    m_sImgURL = img_url;
                    m_sProfile = oProfile.toString();

                } catch (JSONException e) {
                    e.printStackTrace();
                }


                if (callback != null)
                    callback.onOauthLoginResult(1, oauthType);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // Both failure paths show a long toast and then report 0 with the requested
                // oauthType.
                Toast.makeText(context, "登录失败", Toast.LENGTH_LONG).show();

                if (callback != null)
                    callback.onOauthLoginResult(0, oauthType);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                Toast.makeText(context, "取消登录", Toast.LENGTH_LONG).show();

                if (callback != null)
                    callback.onOauthLoginResult(0, oauthType);
            }
        };

        // Any oauthType other than exactly "WeiXin" (case-sensitive) logs in through QQ, and a
        // null oauthType throws.
        SHARE_MEDIA platform = SHARE_MEDIA.QQ;

        if (oauthType.equals("WeiXin"))
        {
            platform = SHARE_MEDIA.WEIXIN;
        }

        // The outcome arrives later through umAuthListener, so this method returns before login
        // finishes.
        UMShareAPI.get(context).getPlatformInfo(activity, platform, umAuthListener);
    }

    public static String GetOauthUserID()
    {
        return m_sOauthUserId;
    }

    public static String GetProfileString()
    {
        return  m_sProfile;
    }

    public static  String GetImgURL()
    {
        return m_sImgURL;
    }
}
