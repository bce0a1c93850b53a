/*
 * Bridges numbered commands from the game layer to the Xiaomi game-center and MiMo ad SDKs.
 * readMethod sends each code to one action: SDK start-up, login, splash, native, interstitial,
 * banner or rewarded ads, banner closing, or app exit. At start-up, initADSDK checks the network
 * and phone-state permission and initialises the ad SDK. On success it calls initSDK, which
 * reports user consent and logs in with the splash enabled; a successful login can then open the
 * splash activity, at most once per process. The native, interstitial and banner helpers skip
 * loading while that ad reports it is showing.
 */
package com.meltevia.module.platform.xiaomi;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.meltevia.layagame.modulebase.PlatformBase;
import com.meltevia.layagame.modulebase.Utils.SPUtils;
import com.meltevia.layagame.modulebase.Utils.WindowHelper;
import com.meltevia.module.platform.xiaomi.AdBase.Impl.BannerADImplA;
import com.meltevia.module.platform.xiaomi.AdBase.Impl.MiInterstitialAd;
import com.meltevia.module.platform.xiaomi.AdBase.Impl.MiNativeAd;
import com.meltevia.module.platform.xiaomi.AdBase.Impl.MiTemplateAd;
import com.meltevia.module.platform.xiaomi.AdBase.Impl.RewardADImplA;
import com.meltevia.module.platform.xiaomi.AdBase.NativeAD;
import com.meltevia.module.platform.xiaomi.XiaoMiAD.HorizonSplashAdActivity;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

/**
 * 小米平台SDK实现
 */

public class XMSDK extends PlatformBase {
    String TAG="XM_SDK";
    private int first = 0;

    @Override
    public void readMethod(int method, String value) {
        Log.d(TAG, "readMethod: "+method+"---参数=="+value);
        // The base class handles the command first; codes not listed in the switch get no extra
        // action here.
        super.readMethod(method, value);
        switch (method){
            //关闭banner
            case -7:
                closeBanner(value);
                break;
            case -3:
                if(WindowHelper.UMENG.equals("")){
                }
                break;
            case -2:
                if(WindowHelper.UMENG.equals("")){

                }
                break;
            case -1:
                //关闭程序
                finishApp(value);
                break;
            case 1:
                //广告SDK初始化
                initADSDK(value);

                // These two preference keys are removed as soon as initADSDK returns, which can be
                // before the ad SDK reports success, or after an early return when offline.
                SPUtils.remove(mactivity, "Hilp_agree");
                SPUtils.remove(mactivity, "agree");
                break;
            case 2:
                //游戏SDK初始化
                initSDK(value);
                break;
            case 3:
                //强制登录
                login(false);
                break;
            case 4:
                //Splash显示广告
                SplashID=value;
                SplashAD(value);
                break;
            case 5:
                //Native广告显示
                NativeAD(value);
                break;
            case 6:
                //插屏广告
                InsertAD(value);
                break;
            case 7:
                //Banner广告显示
                BannerAD(value);
                break;
            case 8:
                //激励视频显示
                RewardVideoAd(value);
                break;
            case 9:
                //小米平台ICON广告显示
                ICONAD(value);
                break;
            case 10:
                //拉取广告接口
                RewardADImplA.getInstance(mactivity,value,m_JsCAll).loadAD();
                break;


            //更多游戏
            case 101:
                moreGame();
                break;
        }
    }

    public  static boolean splashed=false;
    /**
     * 处理Dialog弹框对象
     */
    AlertDialog dialog = null;
    /**
     * Builds the dialog but never shows it.
     */
    private void createDialog(String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mactivity);
        builder.setTitle(title).setMessage(msg).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // Confirming restarts the login without the splash flag.
                    login(false);
                }
            }
        }).setNegativeButton("退出游戏", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                    mactivity.finish();
                    mactivity = null;
                    System.exit(0);
                }
            }
        }).setCancelable(false);
        dialog = builder.create();
    }

    /**
     * 关闭游戏
     */
    private void finishApp(String value) {
        // Any exit code other than 10001 leaves the game running.
        MiCommplatform.getInstance().miAppExit(mactivity, new OnExitListner() {
            @Override
            public void onExit(int code) {
                // 10001: 用户确认退出
                if (code == 10001) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                    mactivity.finish();
                    mactivity = null;
                    System.exit(0);
                }
            }
        });
    }

    /**
     * Epoch milliseconds of the last rewarded-video request that passed the throttle, shared
     * across instances.
     */
    public static long LastVideoTime;

    /**
     * 播放激励视频回调方法
     *
     * @param pos
     */
    private synchronized void RewardVideoAd(String pos) {
        // Accepts at most one request per 5 s: if the last was at 10000 ms, a call at 14000 gets
        // the toast, while one at 15001 passes and resets the stamp.
        if (System.currentTimeMillis() > LastVideoTime + 5000) {
            // The stamp is set before the SDK call, so a failed load still uses up the window;
            // while WindowHelper.rewardID is null the ad is loaded, otherwise it is shown.
            LastVideoTime = System.currentTimeMillis();
            //拉取广告接口
            if(WindowHelper.rewardID==null)
            RewardADImplA.getInstance(mactivity,pos,m_JsCAll).loadAD();
                else RewardADImplA.getInstance(mactivity,pos,m_JsCAll).showAD();

        } else {
            Toast.makeText(mactivity, "操作过快，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Assigned only while null, so later native requests reuse this object whatever position they
     * pass.
     */
    public static NativeAD nativeAD;
    public static Long NativeTime = 0L;

    /**
     * Native广告显示方法
     *
     * @param pos 广告位ID
     */
    private void NativeAD(String pos) {

        if(nativeAD==null)
        {
            // The field is reassigned on the next statement, so native requests are served by the
            // MiTemplateAd object.
            nativeAD= MiNativeAd.getInstance(mactivity,pos);
            //最终使用模板广告
            nativeAD=MiTemplateAd.getInstance(mactivity,pos);
        }

        if(nativeAD.isShowing()){
            return;
        }
        nativeAD.loadAD();
    }

    private void InsertAD(String pos) {

        // Requests a load only when no interstitial is showing; the load callback itself displays
        // the ad.
        if (!MiInterstitialAd.getInstance(mactivity, pos).isShowing())
            MiInterstitialAd.getInstance(mactivity, pos).loadAD();
    }

    private void BannerAD(String pos) {

        // Skips the request while BannerADImplA reports a banner on screen.
        if( BannerADImplA.getInstance(mactivity,pos).isShowing())
        {
            return;
        }
        BannerADImplA.getInstance(mactivity,pos).loadAD();
    }

    /**
     * 拉取闪屏广告
     */
    private String SplashID = "";

    /**
     * One attempt per process: the flag is set before the ID check, so if this runs while SplashID
     * is still empty (for example a login finishing before code 4), no splash is shown later
     * either.
     */
    private synchronized void SplashAD(String appid) {
        if (splashed) {
            return;
        }
        splashed = true;

        if(SplashID==null||SplashID.equals(""))
        {
            return;
        }

        Intent toSplash = new Intent(mactivity, HorizonSplashAdActivity.class);
        toSplash.putExtra("splashid",SplashID);
        mactivity.startActivity(toSplash);

    }


    /**
     * 请求登录接口
     */
    private void login(final boolean splash) {

        // Only result code 0 is handled; any other result does nothing and no splash is tried.
        MiCommplatform.getInstance().miLogin(mactivity, new OnLoginProcessListener() {
            public void finishLoginProcess(int code, MiAccountInfo account) {
                // 登录成功
                if (code == 0) {
                    // account为用户登录信息(uid, sessionId)
                    account.getUid();
                    account.getSessionId();

                    // Only the start-up path through initSDK passes true, so a forced login from
                    // code 3 or from the dialog never opens the splash.
                    if (splash) {
                        //加载闪屏
                        SplashAD(SplashID);
                    }
                }

            }
        });

    }

    private void initSDK(String value) {

        // User consent is reported to the game center before the login is requested.
        MiCommplatform.getInstance().onUserAgreed(mactivity);
        login(true);

    }

    /**
     * 初始化SDK
     *
     * @param APP_KEY
     */
    private void initADSDK(final String APP_KEY) {

        // When offline, a non-cancelable dialog offers retry, which reruns this whole method, or
        // cancel, which kills the process.
        if (!WindowHelper.phoneOnLine(mactivity)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mactivity);
            builder.setTitle("网络异常").setMessage("请检查您的网络，登录小米账号后方能进入游戏").setPositiveButton("重试", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        initADSDK(APP_KEY);
                    }
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_NEGATIVE) {
                        android.os.Process.killProcess(android.os.Process.myPid());
                        mactivity.finish();
                        mactivity = null;
                        System.exit(0);
                    }
                }
            }).setCancelable(false);
            builder.show();
            return;
        }
        // The phone-state permission is requested on API 23 and above, but init continues without
        // waiting for the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(mactivity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(mactivity, new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
            }
        }

        String miGameAppId = "";
        // Appending to an empty string turns any non-null meta-data value into text; if the key is
        // absent the ID stays empty and init stops here.
        Object mi = WindowHelper.getMetaDate(mactivity.getApplicationContext(), "miGameAppId");
        if (mi != null) miGameAppId += mi;
        if (miGameAppId.equals("")) {
            return;
        }
        // A mi_ prefix in the meta-data value is stripped before the ID reaches the ad SDK.
        miGameAppId = miGameAppId.replace("mi_", "");

        // Debug mode follows the app's debuggable flag; on success initSDK is called with null,
        // which it ignores, and a failure is only logged.
        MiMoNewSdk.init(mactivity, miGameAppId, WindowHelper.getAppName(mactivity), new MIMOAdSdkConfig.Builder()
                .setDebug((mactivity.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0).build(), new IMediationConfigInitListener() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "小米广告SDK初始化成功");
                initSDK(null);

            }

            @Override
            public void onFailed(int errorCode) {
                Log.d(TAG, "小米广告SDK初始化失败===》" + errorCode);
            }

        });

        if(WindowHelper.UMENG.equals("")){}

    }

    private void moreGame() {
    }

    private void ICONAD(String value) {



    }

    private void closeBanner(String value) {
        BannerADImplA.getInstance(mactivity,value).hideAD();
    }

}
