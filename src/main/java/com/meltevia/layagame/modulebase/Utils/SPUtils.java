/*
 * Removes one key from the app's default shared preferences; apply() updates memory at once and
 * writes to disk in the background.
 */
package com.meltevia.layagame.modulebase.Utils;

import android.content.Context;
import android.preference.PreferenceManager;

public class SPUtils {
    public static void remove(Context context, String key) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(key).apply();
    }
}
