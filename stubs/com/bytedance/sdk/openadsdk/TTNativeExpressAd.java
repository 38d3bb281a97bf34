/*
 * Stand-in for the Pangle ad SDK (see TTAdSdk): an express ad whose view is a placeholder, one
 * solid colour with the word "AD", sized from the slot's accepted express size.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TTNativeExpressAd {
    private final TextView mView;
    private ExpressAdInteractionListener mListener;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderSuccess(View view, float width, float height);

        void onRenderFail(View view, String message, int code);
    }

    TTNativeExpressAd(Context context, AdSlot slot) {
        float density = context.getResources().getDisplayMetrics().density;
        mView = new TextView(context);
        mView.setText("AD");
        mView.setTextColor(Color.WHITE);
        mView.setBackgroundColor(Color.rgb(0x1E, 0x5A, 0xA8));
        mView.setGravity(Gravity.CENTER);
        mView.setLayoutParams(new ViewGroup.LayoutParams((int) (slot.expressWidth * density), (int) (slot.expressHeight * density)));
    }

    public View getExpressAdView() {
        return mView;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        mListener = listener;
    }

    /**
     * In this stub, render always succeeds and never calls onRenderFail; with no listener set, it
     * does nothing.
     */
    public void render() {
        TTAdSdk.later(() -> {
            if (mListener != null) {
                ViewGroup.LayoutParams size = mView.getLayoutParams();
                mListener.onRenderSuccess(mView, size.width, size.height);
            }
        });
    }
}
