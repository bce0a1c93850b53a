package com.xiaomi.gamecenter.sdk.entry;

import java.util.UUID;

/** Stand-in for the Xiaomi game center SDK: a new account of a login. */
public class MiAccountInfo {
    private final long uid = UUID.randomUUID().getMostSignificantBits() >>> 1;
    private final String sessionId = UUID.randomUUID().toString();

    public long getUid() {
        return uid;
    }

    public String getSessionId() {
        return sessionId;
    }
}
