// Stand-in for the ByteDance ad SDK's TTAdConfig: the app id the SDK is set up with.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private String appId;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
