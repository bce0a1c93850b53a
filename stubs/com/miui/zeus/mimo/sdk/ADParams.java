package com.miui.zeus.mimo.sdk;

/** Stand-in for the Xiaomi ad SDK: what an ad is loaded with. */
public class ADParams {
    String upId;
    int width = StubAd.MATCH, height = StubAd.MATCH;

    public static class Builder {
        private final ADParams params = new ADParams();

        public Builder setUpId(String upId) {
            params.upId = upId;
            return this;
        }

        public Builder setAdSize(int width, int height) {
            params.width = width;
            params.height = height;
            return this;
        }

        public ADParams build() {
            return params;
        }
    }
}
