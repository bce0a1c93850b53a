package com.miui.zeus.mimo.sdk;

import android.view.ViewGroup;

/** Stand-in for the Xiaomi ad SDK: a banner across its container, with a close button. */
public class BannerAd extends StubAd {
    public void showAd(ViewGroup container, AdInteractionListener listener) {
        place(container, MATCH, WRAP, 0xFF1565C0, listener::onAdDismissed);
        listener.onAdShow();
    }
}
