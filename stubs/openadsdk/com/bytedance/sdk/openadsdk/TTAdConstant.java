// Stand-in for the ByteDance ad SDK's TTAdConstant: the reward video scenes the app names.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
