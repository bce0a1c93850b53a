/*
 * Implemented by MiNativeAd and MiTemplateAd; both only load and report whether they are showing.
 */
package com.meltevia.module.platform.xiaomi.AdBase;

/**
 * 原生广告
 */
public interface NativeAD {
    void loadAD();

    boolean isShowing();
}
