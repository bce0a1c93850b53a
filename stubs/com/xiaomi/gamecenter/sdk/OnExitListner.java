package com.xiaomi.gamecenter.sdk;

/** Stand-in for the Xiaomi game center SDK: the player's answer to the exit dialog. */
public interface OnExitListner {
    void onExit(int code);
}
