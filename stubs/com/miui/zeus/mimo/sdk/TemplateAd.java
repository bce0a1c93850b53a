package com.miui.zeus.mimo.sdk;

import android.view.ViewGroup;

/** Stand-in for the Xiaomi ad SDK: a native template ad that it renders into its container. */
public class TemplateAd extends StubAd {
    public void show(ViewGroup container, AdInteractionListener listener) {
        place(container, MATCH, WRAP, 0xFF2E7D32, listener::onAdDismissed);
        listener.onAdShow();
    }
}
