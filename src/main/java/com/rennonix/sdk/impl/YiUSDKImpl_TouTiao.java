/*
 * Connects the game's base SDK interface to an ad SDK: it loads and shows banner, medium, rewarded
 * video and full-screen ads, and passes activity results on to a share SDK. onInit must run first,
 * because it creates the ad loader that every load method uses and requests a banner and a medium
 * ad. It also starts a timer that, every six seconds on the UI thread, requests an interstitial or
 * a rewarded video when that kind is neither loaded nor loading. Each ad kind keeps a
 * Loaded/Loading flag pair that its load method sets on request and its listener callbacks reset,
 * so the timer does not stack requests. Closing a video or full-screen ad starts the next load.
 */
package com.rennonix.sdk.impl;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.jalvadex.qmzncjrtt.R;
import com.rennonix.sdk.base.YiUSDKBase;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class YiUSDKImpl_TouTiao extends YiUSDKBase {
    TTAdManager mTTAdManager = null;
    /**
     * Factory for every ad request in this class; it stays null until onInit runs, so no load
     * method may be called before that.
     */
    TTAdNative mTTAdNative = null;

    /**
     * Holds the reward video from the latest successful load. doInitVideo sets it back to null at
     * the start of each request, so doShowVideo reports -1 while a request is in flight.
     */
    TTRewardVideoAd mTTRewardVideoAd = null;
    /**
     * Full-screen video used as the interstitial. It is set when a load succeeds and set to null
     * in onAdClose.
     */
    TTFullScreenVideoAd mTTFullVideoAd = null;

    /**
     * Banner and medium express views. isLoadedBanner and isMediumLoaded test these for null
     * rather than reading the Loaded flags.
     */
    View mBannerView = null;
    View mMediumView = null;

    /**
     * Loaded/Loading pairs per ad kind. Of these, the timer reads only the interstitial and video
     * pairs.
     */
    private boolean mBannerLoaded=false;
    private boolean mMediumLoaded=false;
    private boolean mVideoLoaded=false;
    private boolean mInterLoaded=false;
    private boolean mFeedsLoaded=false;

    private boolean mBannerLoading=false;
    private boolean mMediumLoading=false;
    private boolean mVideoLoading=false;
    private boolean mInterLoading=false;
    private boolean mFeedsLoading=false;

    private int mBannerOpenCount = 0;

    /**
     * Created in onInit and cancelled in onDestroy.
     */
    private Timer mTimer;

    private String APP_ID = "YOUR_APP_ID";
    /**
     * Slot ids that each load request passes to setCodeId.
     */
    private String BANNER_ID = "YOUR_BANNER_ID";
    private String INTER_ID = "YOUR_INTER_ID";
    private String VIDEO_ID = "YOUR_VIDEO_ID";
    private String MEDIUM_ID = "YOUR_MEDIUM_ID";
    private String FEEDS_ID = "YOUR_FEEDS_ID";

    @Override
    public void onInit(){
        mTTAdManager = TTAdSdk.getAdManager();
        // Created from m_Context, and it must exist before the two load calls that follow, since
        // both call into it.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(m_Context);
        doInitBanner();
        doInitMedium();

        // 定时检查并预加载插屏和激励视频
        mTimer = new Timer();
        // The delay and period are both 6000 ms, so the first check runs six seconds after init
        // and then every six seconds. For example, if an interstitial load fails at 7 s, onError
        // clears both flags and the check at 12 s requests it again.
        mTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on a background thread, so the flag checks and SDK requests are
                // posted to the UI thread, where the ad callbacks also change these flags.
                m_Activity.runOnUiThread(new Runnable(){
                    @Override
                    public void run(){
                        // 加载插屏
                        if ( !mInterLoaded && !mInterLoading ) {
                            doLoadInterstitialAd();
                        }

                        // 加载视频
                        if ( !mVideoLoaded && !mVideoLoading ) {
                            doInitVideo();
                        }
                    }
                });
            }
        }, 6000, 6000);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // 友盟
        UMShareAPI.get(m_Activity).onActivityResult(requestCode, resultCode, data);
        return false;
    }

    @Override
    public void onDestroy() {
        //删除UM Auth操作
        UMShareAPI.get(m_Activity).release();
        // mTimer is only assigned in onInit, so this relies on onInit having run. Cancelling stops
        // any further preload checks.
        mTimer.cancel();
    }


    @Override
    public void DoDebugClearAllItems() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStart() {

    }



    @Override
    public void onStop() {
    }

    @Override
    public String getIapSDKName() {
        return null;
    }

    @Override
    public void onDoInitQuery(){

    }

    @Override
    public void jumpToWebPage(String url) {
        if ( url.equals("") ) {
            url = "https://www.chengzijianzhan.com/tetris/page/6758025612826247176/";
        }
            /* 调用系统应用进行网页浏览，建议优先使用此种方式 */
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        m_Activity.startActivity(intent);
    }

    @Override
    public void doShareGameLink(String strUrl) {
    }

    @Override
    public void doInviteFriends() {

    }

    @Override
    public boolean isMusicEnabled() {
        return false;
    }

    @Override
    public void doPay(String id, String name, int count) {
    }

    @Override
    public boolean canShowExit() {
        return false;
    }

    @Override
    public boolean onShowExit() {
        return false;
    }

    @Override
    public void doShowVideo(int step) {
        if ( mTTRewardVideoAd != null ) {
            mTTRewardVideoAd.showRewardVideoAd(m_Activity);
        } else {
            if ( m_callback != null ) {
                m_callback.onViewVideoResult(-1);
            }
        }
    }

    @Override
    public void doShowInterstitialAd(int step) {
        // With no full-screen ad loaded this does nothing and gives no callback. The object is
        // dropped when it is closed and replaced when the next load succeeds.
        if ( mTTFullVideoAd != null ) {
            mTTFullVideoAd.showFullScreenVideoAd(m_Activity);
        }
    }

    @Override
    public void doShowBanner(boolean status) {
    }

    @Override
    public boolean isLoadedBanner(){
        return (mBannerView != null );
    }


    @Override
    public void doShowMedium(boolean status) {
        // With no medium view, both showing and hiding return here, and m_nativeView keeps its
        // current visibility.
        if ( mMediumView == null ) {
            return;
        }
        if (status) {
            // 显示
            if ( mMediumView != null ) {
                mMediumView.setVisibility(View.VISIBLE);
            }

            // Rendering again on each show. The view stays in native_container, where the load put
            // it.
            if(nativeExpressAd!=null){
                nativeExpressAd.render(); // 调用render方法开始对广告进行渲染
            }

            // bringToFront puts the native layout above its siblings before it is made visible.
            m_nativeView.bringToFront();
            m_nativeView.setVisibility(View.VISIBLE);
        } else {
            // 关闭
            if ( mMediumView != null ) {
                mMediumView.setVisibility(View.INVISIBLE);
            }
            // 如果有这个
            FrameLayout feed_ad_lay = m_nativeView.findViewById(R.id.feed_ads_container);
            if ( feed_ad_lay != null ) {
                feed_ad_lay.removeAllViews();
            }
            // After hiding, isMediumLoaded returns false until the fresh request from doInitMedium
            // succeeds.
            mMediumView = null;
            nativeExpressAd = null;
            doInitMedium();     // 重新获取
            m_nativeView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean isMediumLoaded() {
        return (mMediumView != null );
    }

    @Override
    public void doFacebookLogin(boolean bClicked) {
    }

    @Override
    public boolean isFacebookLogin() {
        return false;
    }




    // 需要实现对广告的监听
    private void bindAdListener(TTNativeExpressAd ad, final View adContainer) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // 在渲染成功的回调时展示广告, 提升体验
                Log.d("TTT", "onRenderSuccess" + width + " " + height);
                // 这里是自己的banner容器，这个可以插入任何形式的layout
                FrameLayout bannerContainer = adContainer.findViewById(R.id.banner_container);
                // The medium path passes m_nativeView, and if that layout has no banner_container
                // the render result is not placed anywhere.
                if ( bannerContainer == null ) {
                    return;
                }
                // 这里是自己广告组件
                bannerContainer.removeAllViews();
                bannerContainer.addView(view);
            }

            @Override
            public void onRenderFail(View view, String s, int i) {

            }
        });
    }

    // 插入一个 banner
    private void doInitBanner() {
        ((FrameLayout)m_bannerView.findViewById(R.id.banner_container)).removeAllViews();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(BANNER_ID)
                .setExpressViewAcceptedSize(600, 90)       // 需要和 imageSize 属性一致
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 90)
                .build();
        //获取广告管理器对象
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                mBannerLoaded = false;
                mBannerLoading = false;
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty list or a null view returns without changing the flags or the previous
                // mBannerView.
                if (list.size() <= 0) {
                    return;
                }
                View adView = list.get(0).getExpressAdView();
                if ( adView == null ) {
                    return;
                }
                m_Activity.getResources().getDisplayMetrics();
                mBannerView = adView;
                // The listener is bound before render() is called, so the render outcome reaches
                // onRenderSuccess.
                bindAdListener(list.get(0), m_bannerView);
                // render() runs before the view is added. The view is attached here and again in
                // onRenderSuccess, which finds banner_container in m_bannerView.
                list.get(0).render();
                FrameLayout bannerContainer = m_bannerView.findViewById(R.id.banner_container);
                bannerContainer.removeAllViews();
                bannerContainer.addView(adView);
                mBannerLoaded=true;
                mBannerLoading=false;
            }
        });
        // Marks the request as pending; onError or a successful load clears mBannerLoading.
        mBannerLoading=true;
        mBannerLoaded=false;
    }


    /**
     * The medium ad object, kept so doShowMedium can render it again on each show. Hiding sets it
     * to null.
     */
    private TTNativeExpressAd nativeExpressAd;

    /**
     * Requests a 600x500 ad through the banner express loader, keeps the ad and its view, and
     * places the view in native_container. It is called from onInit and again each time the medium
     * ad is hidden.
     */
    private void doInitMedium() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(MEDIUM_ID)
                .setExpressViewAcceptedSize(600, 500)       // 需要和 imageSize 属性一致
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 500)
                .setAdCount(1)
                .build();
        //获取广告管理器对象
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                mMediumLoaded = false;
                mMediumLoading=false;
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {

                Log.d("TTT", "onNativeExpressAdLoad-----");

                if (list.size() <= 0) {
                    return;
                }
                View adView = list.get(0).getExpressAdView();
                if ( adView == null ) {
                    return;
                }
                // Stored before render() so doShowMedium can reach the same ad object later.
                nativeExpressAd = list.get(0);
                list.get(0).render();
                mMediumView = adView;
                bindAdListener(list.get(0), m_nativeView);
                LinearLayout nativeContainer = m_nativeView.findViewById(R.id.native_container);
                nativeContainer.removeAllViews();
                nativeContainer.addView(adView);
                mMediumLoaded=true;
                mMediumLoading=false;
            }
        });
        // Sets the flags to pending after issuing the request; the listener callbacks reset them.
        mMediumLoaded=false;
        mMediumLoading=true;
    }

    /**
     * Requests a reward video: up to two ads, image size 1080x1920, a reward of amount 1 with the
     * given name, and orientation value 1. It is called by the timer and again from onAdClose, so
     * a new video is always requested after one is closed.
     */
    private void doInitVideo() {
        mTTRewardVideoAd = null;
        AdSlot adSlot = new AdSlot.Builder()
                //广告位id
                .setCodeId(VIDEO_ID)
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("奖励") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setOrientation(1)//视频播放方向
                .setMediaExtra("media_extra") //附加参数，可选
                .build();
        //step4:请求广告，调用激励视频广告异步请求接口
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // The load error is shown to the player as a short toast, in addition to being
                // logged.
                Toast.makeText(m_Context, "视频加载失败:"+message, Toast.LENGTH_SHORT).show();
                Log.d("TTT", message);
                mVideoLoaded = false;
                mVideoLoading=false;
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.d("TTT", "onRewardVideoAdLoad");
                // Only the most recent ad passed here is kept, and it replaces any earlier one.
                mTTRewardVideoAd = ad;
                mVideoLoaded = true;
                mVideoLoading=false;

                //step5:设置广告的交互回调
                mTTRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        mVideoLoaded = false;
                        mVideoLoading = false;
                        if ( m_callback != null ) {
                            // -1 禁用
                            // 0 未完成
                            // 1 已完成
                            // 2 未播放
                            m_callback.onViewVideoResult(2);
                        }

                        // load next .. ...
                        doInitVideo();
                    }

                    @Override
                    public void onVideoComplete() {
                        if ( m_callback != null ) {
                            // -1 禁用
                            // 0 未完成
                            // 1 已完成
                            m_callback.onViewVideoResult(1);
                        }
                    }

                    @Override
                    public void onVideoError() {
                        if ( m_callback != null ) {
                            // -1 禁用
                            // 0 未完成
                            // 1 已完成
                            m_callback.onViewVideoResult(0);
                        }
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // 回调
                        if ( m_callback != null ) {
                            // -1 禁用
                            // 0 未完成
                            // 1 已完成
                            m_callback.onViewVideoResult(1);
                        }
                    }
                    @Override
                    public void onSkippedVideo() {
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                mVideoLoaded = true;
                mVideoLoading=false;
            }
        });
        mVideoLoading=true;
        mVideoLoaded=false;
    }

    // 信息流.. 暂时没有再屏幕中位置
    private void loadFeedsAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(FEEDS_ID)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(600, 400)
                .setImageAcceptedSize(600, 400)
                .setAdCount(1)
                .build();
        //获取广告管理器对象
        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("----TTT-", "loadFeedsAd-OnError----" + code);
                mFeedsLoaded = false;
                mFeedsLoading=false;
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
            }
        });
        mFeedsLoading=true;
        mFeedsLoaded=false;
    }

    /**
     * Loads a full-screen video with a 1080x1920 image size and orientation value 1;
     * doShowInterstitialAd shows it.
     */
    private void doLoadInterstitialAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(INTER_ID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(1)
                .build();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                mInterLoaded=false;
                mInterLoading=false;
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // The listener below is attached to each newly loaded ad, and the reference is
                // replaced each time.
                mTTFullVideoAd = ad;
                mInterLoaded=true;
                mInterLoading=false;

                mTTFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        // 继续重新载入
                        mTTFullVideoAd = null;
                        doLoadInterstitialAd();
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
            }
        });
        mInterLoaded=false;
        mInterLoading=true;
    }
    /**
     * A fixed pair of share targets, held in a static array shared by all instances.
     */
    static final SHARE_MEDIA[] mDisplaylist =
            new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE};
}
