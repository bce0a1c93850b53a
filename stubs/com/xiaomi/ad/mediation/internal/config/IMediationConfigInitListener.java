package com.xiaomi.ad.mediation.internal.config;

/** Stand-in for the Xiaomi ad mediation SDK: the result of its init. */
public interface IMediationConfigInitListener {
    void onSuccess();
    void onFailed(int errorCode);
}
