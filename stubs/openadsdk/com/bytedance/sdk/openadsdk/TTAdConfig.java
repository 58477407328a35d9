// Stand-in for the ByteDance ad SDK's TTAdConfig: what the SDK is set up with (nothing is kept here).
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
