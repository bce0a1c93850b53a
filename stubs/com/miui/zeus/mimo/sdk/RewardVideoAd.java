package com.miui.zeus.mimo.sdk;

import android.app.Activity;

/** Stand-in for the Xiaomi ad SDK: a loaded reward video shows once, full screen, and rewards at once. */
public class RewardVideoAd extends StubAd {
    public void showAd(Activity activity, RewardVideoInteractionListener listener) {
        if (params == null) {
            listener.onAdFailed("no ad loaded");
            return;
        }
        params = null;
        place(content(activity), MATCH, MATCH, 0xFF6A1B9A, listener::onAdDismissed);
        listener.onAdShow();
        listener.onReward();
    }

    public interface RewardVideoInteractionListener extends AdInteractionListener {
        void onReward();
        void onAdFailed(String msg);
    }
}
