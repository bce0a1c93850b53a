package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Xiaomi ad SDK: an interstitial of the loaded size, with a close button. */
public class InterstitialAd extends StubAd {
    public void loadAd(ADParams params, InterstitialAdLoadListener listener) {
        if (!loads(params)) {
            listener.onAdLoadFailed(NO_POSITION_ID, NO_POSITION_ID_MSG);
            return;
        }
        listener.onAdRequestSuccess();
        new Handler(Looper.getMainLooper()).post(listener::onAdLoadSuccess);
    }

    public void showAd(Activity activity, InterstitialAdInteractionListener listener) {
        place(content(activity), params.width, params.height, 0xFFE65100, listener::onAdClosed);
        listener.onAdShow();
    }

    public interface InterstitialAdLoadListener {
        void onAdRequestSuccess();
        void onAdLoadSuccess();
        void onAdLoadFailed(int errorCode, String errorMsg);
    }

    public interface InterstitialAdInteractionListener {
        void onAdClick();
        void onAdShow();
        void onAdClosed();
        void onRenderFail(int code, String msg);
        void onVideoStart();
        void onVideoPause();
        void onVideoResume();
        void onVideoEnd();
    }
}
