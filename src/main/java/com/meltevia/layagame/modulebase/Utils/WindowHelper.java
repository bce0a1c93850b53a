/*
 * Static helpers over Android services: a network check, a manifest meta-data lookup, the app
 * label and display metrics. Two static fields are shared process-wide. rewardID is written by the
 * reward-video code, which sets it when a video loads and clears it just before showing, so other
 * code can read it to tell whether a loaded video is waiting.
 */
package com.meltevia.layagame.modulebase.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;

public class WindowHelper {
    public static String UMENG = "";
    /** 已加载好、等待播放的激励视频广告位ID，没有时为null */
    public static String rewardID;

    /**
     * True only when an active network exists and reports connected; with no active network the
     * info is null, so the result is false.
     */
    public static boolean phoneOnLine(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Gives null when the package lookup fails, when the app declares no meta-data, or when the
     * key is absent; otherwise the value keeps the type the manifest gave it, so a numeric value
     * comes back as a number, not a String.
     */
    public static Object getMetaDate(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.get(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppName(Activity activity) {
        return activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
    }

    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        return activity.getResources().getDisplayMetrics();
    }
}
