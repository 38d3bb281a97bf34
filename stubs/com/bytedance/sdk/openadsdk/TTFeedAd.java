/* Stand-in for the Pangle ad SDK (see TTAdSdk): a feed ad, which the app does not show yet. */
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd {
}
