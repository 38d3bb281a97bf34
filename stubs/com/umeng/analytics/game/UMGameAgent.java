/*
 * Stand-in for Umeng's game analytics module, which no registry serves: it hands each call on to
 * the real MobclickAgent (levels, player level and pay as events carrying their values) and logs
 * each call on one tag.
 */
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import java.util.LinkedHashMap;
import java.util.Map;

public class UMGameAgent {
    static final String TAG = "UMGameAgent";
    private static Context sContext;

    public static void init(Context context) {
        Log.d(TAG, "init");
        // In this stub, init only keeps the application context for the event helpers below, and
        // starts no analytics of its own.
        sContext = context.getApplicationContext();
    }

    public static void setScenarioType(Context context, MobclickAgent.EScenarioType type) {
        Log.d(TAG, "setScenarioType " + type);
        MobclickAgent.setScenarioType(context, type);
    }

    public static void onResume(Context context) {
        Log.d(TAG, "onResume");
        MobclickAgent.onResume(context);
    }

    public static void onPause(Context context) {
        Log.d(TAG, "onPause");
        MobclickAgent.onPause(context);
    }

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "onEvent " + eventId);
        MobclickAgent.onEvent(context, eventId);
    }

    public static void startLevel(String level) {
        event("start_level", "level", level);
    }

    public static void finishLevel(String level) {
        event("finish_level", "level", level);
    }

    public static void failLevel(String level) {
        event("fail_level", "level", level);
    }

    public static void setPlayerLevel(int level) {
        event("player_level", "level", level);
    }

    public static void pay(double money, double coin, int source) {
        event("pay", "money", money, "coin", coin, "source", source);
    }

    private static void event(String eventId, Object... keysAndValues) {
        Map<String, Object> values = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            values.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        Log.d(TAG, eventId + " " + values);
        MobclickAgent.onEventObject(sContext, eventId, values);
    }
}
