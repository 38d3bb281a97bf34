package com.rennonix.sdk.base;

/**
 * The game's side of the SDK: results that the adapters report back to it.
 */
public interface IYiUSDKCallback {

    void onOauthLoginResult(int result, String oauthType);

    void onViewVideoResult(int result);
}
