/*
 * Operations an interstitial implementation must provide, including a showing-state query.
 */
package com.meltevia.module.platform.xiaomi.AdBase;

/**
 * 插屏广告
 */
public interface InsertAD {
    void showAD();

    void loadAD();

    void hideAD();

    boolean isShowing();
}
