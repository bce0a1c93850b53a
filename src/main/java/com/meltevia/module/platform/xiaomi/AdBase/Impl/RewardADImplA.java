/*
 * Loads and shows a reward video and reports the outcome to the game through the JsCallback given
 * at construction. A successful load records the position id in WindowHelper.rewardID, and showAD
 * clears it before showing, so that field is non-null only while a loaded video is waiting. The
 * game gets reward when the SDK grants the reward, and rewardFailed when loading or showing fails;
 * dismissal alone sends nothing.
 */
package com.meltevia.module.platform.xiaomi.AdBase.Impl;

import android.app.Activity;
import android.util.Log;

import com.meltevia.layagame.modulebase.JsCallback;
import com.meltevia.layagame.modulebase.Utils.WindowHelper;
import com.miui.zeus.mimo.sdk.ADParams;
import com.miui.zeus.mimo.sdk.RewardVideoAd;

/**
 * 激励视频：回调游戏"reward"或"rewardFailed"
 */
public class RewardADImplA implements RewardVideoAd.AdLoadListener, RewardVideoAd.RewardVideoInteractionListener {
    String TAG="RewardADImplA";
    public static RewardADImplA rewardAD;
    private Activity mactivity;
    private String mPositionId;
    private JsCallback mJsCall;
    private RewardVideoAd mRewardVideoAd=new RewardVideoAd();

    public RewardADImplA(Activity activity,String pos,JsCallback jsCall){
        mactivity=activity;
        mPositionId=pos;
        mJsCall=jsCall;
    }

    /**
     * The first call's activity, position id and callback are kept; later calls return that
     * instance and ignore their arguments.
     */
    public static RewardADImplA getInstance(Activity act,String pos,JsCallback jsCall){
        if(rewardAD==null){
            rewardAD=new RewardADImplA(act,pos,jsCall);
        }
        return rewardAD;
    }

    public void loadAD() {
        mRewardVideoAd.load(new ADParams.Builder().setUpId(mPositionId).build(),this);
    }

    public void showAD() {
        // Cleared before showing, so once this video is used the shared field no longer reports a
        // video as ready.
        WindowHelper.rewardID=null;
        mRewardVideoAd.showAd(mactivity,this);
    }

    @Override
    public void onAdLoaded() {
        Log.d(TAG, "onAdLoaded");
        WindowHelper.rewardID=mPositionId;
    }

    @Override
    public void onAdLoadFailed(int errorCode, String errorMsg) {
        Log.e(TAG, "onAdLoadFailed =" + errorCode+"----errorMsg="+errorMsg);
        mJsCall.call("rewardFailed");
    }

    @Override
    public void onAdShow() {
        Log.d(TAG, "onAdShow");
    }

    @Override
    public void onReward() {
        Log.d(TAG, "onReward");
        mJsCall.call("reward");
    }

    @Override
    public void onAdDismissed() {
        Log.d(TAG, "onAdDismissed");
    }

    @Override
    public void onAdFailed(String msg) {
        Log.e(TAG, "onAdFailed "+msg);
        mJsCall.call("rewardFailed");
    }
}
