/*
 * Keeps the activity and JS callback passed to init for subclasses to use; readMethod here does
 * nothing unless a subclass overrides it.
 */
package com.meltevia.layagame.modulebase;

import android.app.Activity;

/**
 * 平台模块基类：宿主先调用init，之后游戏JS的命令经readMethod传入
 */
public class PlatformBase {
    protected Activity mactivity;
    protected JsCallback m_JsCAll;

    public void init(Activity activity, JsCallback jsCall) {
        mactivity = activity;
        m_JsCAll = jsCall;
    }

    public void readMethod(int method, String value) {
    }
}
