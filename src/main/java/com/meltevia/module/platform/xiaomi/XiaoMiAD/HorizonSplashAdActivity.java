/*
 * Activity that loads a splash ad and shows it straight into its own content view, taking the
 * position id from the splashid extra. It ends itself when the ad is dismissed or fails to load; a
 * successful show is only logged.
 */
package com.meltevia.module.platform.xiaomi.XiaoMiAD;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.miui.zeus.mimo.sdk.ADParams;
import com.miui.zeus.mimo.sdk.SplashAd;

/**
 * 横屏闪屏广告页，广告关闭或失败时结束
 */
public class HorizonSplashAdActivity extends Activity implements SplashAd.SplashAdListener {
    String TAG="HorizonSplashAdActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No setContentView is called; the SDK draws into the window's android.R.id.content frame.
        new SplashAd().loadAndShow(findViewById(android.R.id.content),new ADParams.Builder().setUpId(getIntent().getStringExtra("splashid")).build(),this);
    }

    @Override
    public void onAdShow() {
        Log.d(TAG, "onAdShow");
    }

    @Override
    public void onAdDismissed() {
        Log.d(TAG, "onAdDismissed");
        finish();
    }

    @Override
    public void onAdLoadFailed(int errorCode, String errorMsg) {
        Log.e(TAG, "onAdLoadFailed =" + errorCode+"----errorMsg="+errorMsg);
        finish();
    }
}
