/* Stand-in for the Umeng share SDK (see UMShareAPI): the platforms that the app names. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN, WEIXIN_CIRCLE
}
