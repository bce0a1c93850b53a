package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

/** Stand-in for the Xiaomi ad mediation SDK, an ad service: init succeeds for an app id of digits. */
public class MiMoNewSdk {
    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config, IMediationConfigInitListener listener) {
        if (appId.matches("\\d+")) {
            listener.onSuccess();
        } else {
            listener.onFailed(-1);
        }
    }
}
