/*
 * Single-method interface, so a lambda or method reference can implement it.
 */
package com.meltevia.layagame.modulebase;

/**
 * 把一个字符串交回游戏的JS
 */
public interface JsCallback {
    void call(String value);
}
