/*
 * Loads a banner through the ad SDK and, once it has loaded, shows it in a full-width container
 * pinned to the bottom of the activity's content. One instance is shared through the static
 * bannerAD. showing turns true on the SDK's show callback and false on hideAD, which the dismissal
 * callback also calls. Call loadAD to get a banner; hideAD destroys the SDK ad but keeps the
 * container for the next load.
 */
package com.meltevia.module.platform.xiaomi.AdBase.Impl;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.miui.zeus.mimo.sdk.ADParams;
import com.miui.zeus.mimo.sdk.BannerAd;

/**
 * Banner广告，显示在底部
 */
public class BannerADImplA implements BannerAd.AdLoadListener, BannerAd.AdInteractionListener {
    String TAG="BannerADImplA";
    public static BannerADImplA bannerAD;
    private Activity mactivity;
    private String mPositionId;
    private BannerAd mBannerAd=new BannerAd();
    private FrameLayout mContainer;
    private boolean showing=false;

    public BannerADImplA(Activity activity,String pos){
        mactivity=activity;
        mPositionId=pos;
    }

    /**
     * Only the first call's activity and position id are kept; later calls return that same
     * instance and ignore their arguments.
     */
    public static BannerADImplA getInstance(Activity act,String pos){
        if(bannerAD==null){
            bannerAD=new BannerADImplA(act,pos);
        }
        return bannerAD;
    }

    public void loadAD() {
        mBannerAd.load(new ADParams.Builder().setUpId(mPositionId).build(),this);
    }

    public void hideAD() {
        showing=false;
        mBannerAd.destroy();
    }

    public boolean isShowing() {
        return showing;
    }

    @Override
    public void onAdLoaded() {
        Log.d(TAG, "onAdLoaded");
        // The container is created once and then reused, so repeated loads don't stack new
        // containers on the content view; -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        if(mContainer==null)
            mactivity.addContentView(mContainer=new FrameLayout(mactivity),new FrameLayout.LayoutParams(-1,-2,Gravity.BOTTOM));
        mBannerAd.showAd(mContainer,this);
    }

    @Override
    public void onAdLoadFailed(int errorCode, String errorMsg) {
        Log.e(TAG, "onAdLoadFailed =" + errorCode+"----errorMsg="+errorMsg);
    }

    @Override
    public void onAdShow() {
        showing=true;
        Log.d(TAG, "onAdShow");
    }

    @Override
    public void onAdDismissed() {
        Log.d(TAG, "onAdDismissed");
        hideAD();
    }
}
