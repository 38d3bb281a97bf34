/*
 * Checks the Umeng module through the app. Analytics records are dropped before init and forwarded
 * after, each record type mapped to a game event, with the session following resume and pause. A
 * WeChat sign-in answered by WXEntryActivity stores the profile and reports 1. A cancelled or
 * failed QQ sign-in shows a toast and reports 0, and no answer arrives after destroy. Results are
 * read from log tags.
 */
package com.rennonix.sdk.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jalvadex.qmzncjrtt.MainActivity;
import com.jalvadex.qmzncjrtt.wxapi.WXEntryActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class YiUAuxSDKUmengTest {

    /**
     * Messages logged on one tag, in the order they were logged.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void recordsEachTypeOnlyAfterInitAndForwardsTheSession() throws Exception {
        // m_bInit is static, so it is reset before checking that a record made before init logs
        // nothing.
        YiUAuxSDKUmeng.m_bInit = false;
        YiUAuxSDKUmeng.UMengRecord("start_level", "1", "", "");
        assertEquals(List.of(), logs("UMGameAgent"));

        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        // setup runs onCreate then onResume, so init and the scenario type come from onInit and
        // the session start from onResume.
        assertEquals(List.of("init", "setScenarioType E_UM_GAME", "onResume"), logs("UMGameAgent"));
        // Cleared so the next check sees only the records and the pause.
        ShadowLog.clear();
        YiUAuxSDKUmeng.UMengRecord("start_level", "1", "", "");
        YiUAuxSDKUmeng.UMengRecord("finish_level", "1", "", "");
        YiUAuxSDKUmeng.UMengRecord("failed_level", "2", "", "");
        YiUAuxSDKUmeng.UMengRecord("set_level", "5", "", "");
        // The expected line shows money 6.0 and coin 60.0 as doubles and a source of 1, though no
        // source is passed.
        YiUAuxSDKUmeng.UMengRecord("charge", "6", "60", "");
        YiUAuxSDKUmeng.UMengRecord("game_event", "boss", "", "");
        app.pause();
        // failed_level maps to fail_level, set_level to player_level, and game_event to a plain
        // onEvent with the second argument as its id.
        assertEquals(List.of("start_level {level=1}", "finish_level {level=1}", "fail_level {level=2}", "player_level {level=5}",
                "pay {money=6.0, coin=60.0, source=1}", "onEvent boss", "onPause"), logs("UMGameAgent"));
    }

    @Test
    public void weChatSignInAnsweredThroughWXEntryActivityKeepsTheProfile() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The activity serves as activity, context and callback; the share stub starts a sign-in
        // for result aimed at the WeChat package.
        YiUAuxSDKUmeng.DoOauthLogin("WeiXin", activity, activity, activity);
        assertEquals("com.tencent.mm", shadowOf(activity).getNextStartedActivityForResult().intent.getPackage());

        // WXEntryActivity receives the answer as extras; RESULT_OK in result_code means success,
        // and the stub copies uid, screen_name and profile_image_url.
        Intent answer = new Intent(activity, WXEntryActivity.class).putExtra("result_code", Activity.RESULT_OK)
                .putExtra("uid", "wx-42").putExtra("screen_name", "Mei").putExtra("profile_image_url", "https://img.example/mei.png");
        // Handling the answer in onCreate finishes the entry activity at once.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, answer).create().get().isFinishing());
        // 1 is the success result, passed with the platform name.
        assertEquals(List.of("onOauthLoginResult 1 WeiXin"), logs("MainActivity"));
        assertEquals("wx-42", YiUAuxSDKUmeng.GetOauthUserID());
        assertEquals("https://img.example/mei.png", YiUAuxSDKUmeng.GetImgURL());
        // The profile string is JSON, with screen_name stored as name and profile_image_url as
        // img_url.
        JSONObject profile = new JSONObject(YiUAuxSDKUmeng.GetProfileString());
        assertEquals("Mei", profile.getString("name"));
        assertEquals("wx-42", profile.getString("uid"));
        assertEquals("https://img.example/mei.png", profile.getString("img_url"));
    }

    @Test
    public void qqSignInCancelledOrFailedShowsAToastAndReportsZeroUntilDestroyReleasesIt() {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = app.get();
        // Cancel, then a code that is neither OK nor cancel, then OK after destroy, which must
        // report nothing.
        int[] answers = {Activity.RESULT_CANCELED, Activity.RESULT_FIRST_USER, Activity.RESULT_OK};
        for (int resultCode : answers) {
            YiUAuxSDKUmeng.DoOauthLogin("QQ", activity, activity, activity);
            Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals("com.tencent.mobileqq", signIn.getPackage());
            // Destroying the app first is expected to drop the pending sign-in, so the OK answer
            // that follows never reaches the callback.
            if (resultCode == Activity.RESULT_OK) {
                app.pause().stop().destroy();
            }
            // The answer goes back through MainActivity.onActivityResult; the uid extra only
            // matters on success.
            shadowOf(activity).receiveResult(signIn, resultCode, new Intent().putExtra("uid", "qq-7"));
        }
        // RESULT_CANCELED gives the cancel toast, and RESULT_FIRST_USER counts as a failure and
        // gives the failure toast.
        assertTrue(ShadowToast.showedToast("取消登录"));
        assertTrue(ShadowToast.showedToast("登录失败"));
        // Exactly two results of 0; the answer after destroy adds none.
        assertEquals(List.of("onOauthLoginResult 0 QQ", "onOauthLoginResult 0 QQ"), logs("MainActivity"));
    }
}
