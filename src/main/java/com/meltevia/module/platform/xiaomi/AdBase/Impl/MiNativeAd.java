/*
 * Loads native ad data and draws the ad itself. When a load succeeds, it adds a label with the
 * ad's title to the top-right corner of the activity's content and marks itself showing. One
 * instance is shared through the static miNativeAd. A load failure is only logged.
 */
package com.meltevia.module.platform.xiaomi.AdBase.Impl;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meltevia.module.platform.xiaomi.AdBase.NativeAD;
import com.miui.zeus.mimo.sdk.ADParams;
import com.miui.zeus.mimo.sdk.NativeAd;

/**
 * 自渲染原生广告，显示在右上角
 */
public class MiNativeAd implements NativeAD, NativeAd.AdLoadListener {
    String TAG="MiNativeAd";
    public static MiNativeAd miNativeAd;
    private Activity mactivity;
    private String mPositionId;
    private NativeAd mNativeAd=new NativeAd();
    private boolean showing=false;

    public MiNativeAd(Activity activity,String pos){
        mactivity=activity;
        mPositionId=pos;
    }

    /**
     * Only the first call's activity and position id are kept; later calls return that instance
     * and ignore their arguments.
     */
    public static MiNativeAd getInstance(Activity act,String pos){
        if(miNativeAd==null){
            miNativeAd=new MiNativeAd(act,pos);
        }
        return miNativeAd;
    }

    @Override
    public void loadAD() {
        mNativeAd.load(new ADParams.Builder().setUpId(mPositionId).build(),this);
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public void onAdLoaded() {
        Log.d(TAG, "onAdLoaded");
        // Each successful load adds another label to the content view.
        TextView adView=new TextView(mactivity);
        adView.setText(mNativeAd.getTitle());
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(0xFF00838F);
        // -2,-2 sizes the label to its text; TOP|END places it at the top right in left-to-right
        // layouts.
        mactivity.addContentView(adView,new FrameLayout.LayoutParams(-2,-2,Gravity.TOP|Gravity.END));
        showing=true;
    }

    @Override
    public void onAdLoadFailed(int errorCode, String errorMsg) {
        Log.e(TAG, "onAdLoadFailed =" + errorCode+"----errorMsg="+errorMsg);
    }
}
