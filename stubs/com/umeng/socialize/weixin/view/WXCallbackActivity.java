/*
 * Stand-in for the Umeng share SDK (see UMShareAPI): the activity that WeChat opens with its answer
 * to a sign-in (the extra "result_code" and the profile's string extras). It hands the answer to
 * UMShareAPI and finishes.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.socialize.UMShareAPI;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent answer = getIntent();
        UMShareAPI.get(this).onActivityResult(UMShareAPI.REQUEST_CODE, answer.getIntExtra("result_code", RESULT_CANCELED), answer);
        finish();
    }
}
