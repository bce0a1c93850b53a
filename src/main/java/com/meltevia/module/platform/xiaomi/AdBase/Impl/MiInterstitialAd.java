/*
 * Loads and shows one Xiaomi MiMo interstitial ad for an activity and ad position. getInstance
 * keeps one shared object. loadAD replaces any earlier ad, requests a new one sized to the screen
 * and shows it from the load callback. The interaction listener sets the showing flag when the ad
 * is displayed. On close or render failure it calls hideAD, which clears the flag and destroys the
 * ad, so the next loadAD starts fresh.
 */
package com.meltevia.module.platform.xiaomi.AdBase.Impl;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;

import com.meltevia.layagame.modulebase.Utils.WindowHelper;
import com.meltevia.module.platform.xiaomi.AdBase.InsertAD;
import com.miui.zeus.mimo.sdk.ADParams;
import com.miui.zeus.mimo.sdk.InterstitialAd;

public class MiInterstitialAd implements InsertAD {
    String TAG="MiInterstitialAd";
    public static MiInterstitialAd miInterstitialAd;
    private static final String POSITION_ID = "67b05e7cc9533510d4b8d9d4d78d0ae9";
    private static final String POSITION_ID_FULL_SCREEN = "ea7b05ddc1a85d3d04ab0231b3b5e4bb";
    private static final String POSITION_ID_HALF_VIDEO = "7844b678553cc3f3b9b9048a48f145a4";
    private static final String POSITION_ID_HALF_VIDEO_IMAGE = "eda5f9bcf641d588758b27b290d8b4f1";
private   Activity mactivity;
    /**
     * 插屏广告对象
     * **/
    private  InterstitialAd mInterstitialAd ;

private  String mPositionId = POSITION_ID;
    public MiInterstitialAd(Activity activity,String pos){

        mactivity=activity;
        mPositionId=pos;
    }

    /**
     * Creates the shared instance on first use, so only the first call's activity and position are
     * kept and later arguments are ignored.
     */
    public static MiInterstitialAd getInstance(Activity act,String pos){
        if(miInterstitialAd==null){
            miInterstitialAd=new MiInterstitialAd(act,pos);
        }
        return  miInterstitialAd;
    }

    @Override
    public void showAD() {
        // Relies on loadAD having already created mInterstitialAd; display events arrive on the
        // shared interaction listener below.
        mInterstitialAd.showAd(mactivity,mInterstitialAdInteractionListener);
    }

    @Override
    public void loadAD() {
        // The previous ad is destroyed before it is replaced, so at most one SDK interstitial
        // object is held at a time.
        if(mInterstitialAd!=null) mInterstitialAd.destroy();
        // The final local copy lets the load callback tell whether this request is still the
        // current one.
        final InterstitialAd ad=mInterstitialAd=new InterstitialAd();
        ADParams.Builder adParams = new ADParams.Builder();
        adParams.setUpId(mPositionId);
        DisplayMetrics displayMetrics = WindowHelper.getDisplayMetrics(mactivity);
        // Landscape uses 60% of the width by 80% of the height, so 1920x1080 gives 1152x864;
        // portrait uses 80% by 50%, so 1080x1920 gives 864x960.
        if (displayMetrics.widthPixels > displayMetrics.heightPixels) {
            adParams.setAdSize((int) (displayMetrics.widthPixels * 0.6), (int) (displayMetrics.heightPixels * 0.8));
        } else {
            adParams.setAdSize((int) (displayMetrics.widthPixels * 0.8), (int) (displayMetrics.heightPixels * 0.5));
        }
        mInterstitialAd.loadAd(adParams.build(),new InterstitialAd.InterstitialAdLoadListener() {
            @Override
            public void onAdLoadSuccess() {

                Log.e(TAG, "onAdLoadSuccess");
                // Shows only if no newer loadAD has replaced the ad in the meantime, so a stale
                // load never displays.
                if(ad==mInterstitialAd) showAD();
            }
            @Override
            public void onAdRequestSuccess() {
                Log.d(TAG, "onAdRequestSuccess");
            }
            @Override
            public void onAdLoadFailed(int errorCode, String errorMsg) {
                Log.e(TAG, "onAdLoadFailed =" + errorCode+"----errorMsg="+errorMsg);
            }
        });
    }

    @Override
    public void hideAD() {
        // The flag is cleared first so isShowing reports false once the ad is torn down.
        showing=false;
        mInterstitialAd.destroy();
    }

    private  boolean showing=false;
    @Override
    public boolean isShowing() {

        // True only between the SDK's onAdShow and the next hideAD; an ad that has loaded but is
        // not yet displayed reports false.
        return showing;
    }

    private InterstitialAd.InterstitialAdInteractionListener mInterstitialAdInteractionListener = new InterstitialAd.InterstitialAdInteractionListener() {
        @Override
        public void onAdClick() {
            Log.e(TAG, "onAdClick");
        }

        @Override
        public void onAdShow() {
            showing=true;
            Log.e(TAG, "onAdShow");
        }

        @Override
        public void onAdClosed() {
            Log.e(TAG, "onAdClosed");
            hideAD();
        }

        @Override
        public void onRenderFail(int code, String msg) {
            Log.e(TAG, "onRenderFail"+code+"==="+msg);
            hideAD();
        }

        @Override
        public void onVideoStart() {
            Log.e(TAG, "onVideoStart");
        }

        @Override
        public void onVideoPause() {
            Log.e(TAG, "onVideoPause");
        }

        @Override
        public void onVideoResume() {
            Log.e(TAG, "onVideoResume");
        }

        @Override
        public void onVideoEnd() {
            Log.e(TAG, "onVideoEnd");
        }

    };
}
