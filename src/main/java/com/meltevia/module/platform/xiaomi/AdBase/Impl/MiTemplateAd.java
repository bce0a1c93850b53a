/*
 * Loads a native template ad and lets the SDK render it into a full-width container at the top of
 * the activity's content. One instance is shared through the static miTemplateAd. showing follows
 * the SDK's callbacks: true on show, false on dismissal. Unlike the banner, dismissal only clears
 * the flag and does not destroy the SDK ad.
 */
package com.meltevia.module.platform.xiaomi.AdBase.Impl;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.meltevia.module.platform.xiaomi.AdBase.NativeAD;
import com.miui.zeus.mimo.sdk.ADParams;
import com.miui.zeus.mimo.sdk.TemplateAd;

/**
 * 原生模板广告，显示在顶部
 */
public class MiTemplateAd implements NativeAD, TemplateAd.AdLoadListener, TemplateAd.AdInteractionListener {
    String TAG="MiTemplateAd";
    public static MiTemplateAd miTemplateAd;
    private Activity mactivity;
    private String mPositionId;
    private TemplateAd mTemplateAd=new TemplateAd();
    private FrameLayout mContainer;
    private boolean showing=false;

    public MiTemplateAd(Activity activity,String pos){
        mactivity=activity;
        mPositionId=pos;
    }

    /**
     * Only the first call's activity and position id are kept; later calls return that instance
     * and ignore their arguments.
     */
    public static MiTemplateAd getInstance(Activity act,String pos){
        if(miTemplateAd==null){
            miTemplateAd=new MiTemplateAd(act,pos);
        }
        return miTemplateAd;
    }

    @Override
    public void loadAD() {
        mTemplateAd.load(new ADParams.Builder().setUpId(mPositionId).build(),this);
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public void onAdLoaded() {
        Log.d(TAG, "onAdLoaded");
        // The container is created once and reused, so repeated loads don't add more containers;
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        if(mContainer==null)
            mactivity.addContentView(mContainer=new FrameLayout(mactivity),new FrameLayout.LayoutParams(-1,-2,Gravity.TOP));
        mTemplateAd.show(mContainer,this);
    }

    @Override
    public void onAdLoadFailed(int errorCode, String errorMsg) {
        Log.e(TAG, "onAdLoadFailed =" + errorCode+"----errorMsg="+errorMsg);
    }

    @Override
    public void onAdShow() {
        // isShowing reads this flag, so it becomes true only once the SDK reports the ad shown,
        // not as soon as it has loaded.
        showing=true;
        Log.d(TAG, "onAdShow");
    }

    @Override
    public void onAdDismissed() {
        Log.d(TAG, "onAdDismissed");
        showing=false;
    }
}
