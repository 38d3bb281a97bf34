/* Stand-in for the Umeng share SDK (see UMShareAPI): the keys of the platforms' apps. */
package com.umeng.socialize;

public class PlatformConfig {
    static String sWeixinAppId;
    static String sWeixinAppSecret;

    public static void setWeixin(String appId, String appSecret) {
        sWeixinAppId = appId;
        sWeixinAppSecret = appSecret;
    }
}
