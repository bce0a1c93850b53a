package com.miui.zeus.mimo.sdk;

/** Stand-in for the Xiaomi ad SDK: a self-rendered native ad, whose data the caller shows. */
public class NativeAd extends StubAd {
    public String getTitle() {
        return "AD";
    }
}
