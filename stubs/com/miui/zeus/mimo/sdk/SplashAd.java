package com.miui.zeus.mimo.sdk;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

/** Stand-in for the Xiaomi ad SDK: a splash filling its container, dismissed after three seconds. */
public class SplashAd extends StubAd {
    public void loadAndShow(ViewGroup container, ADParams params, final SplashAdListener listener) {
        if (!loads(params)) {
            listener.onAdLoadFailed(NO_POSITION_ID, NO_POSITION_ID_MSG);
            return;
        }
        place(container, MATCH, MATCH, 0xFF37474F, null);
        listener.onAdShow();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            destroy();
            listener.onAdDismissed();
        }, 3000);
    }

    public interface SplashAdListener extends AdInteractionListener {
        void onAdLoadFailed(int errorCode, String errorMsg);
    }
}
