package com.ixvera.cn.jsmusicdemo.enums;

/**
 * 播放模式，value 即存进偏好设置的值
 */
public enum PlayModeEnum {
    LOOP(0),// 列表循环
    SHUFFLE(1),// 随机播放
    SINGLE(2);// 单曲循环

    private int value;

    PlayModeEnum(int value) {
        this.value = value;
    }

    /**
     * An unknown value falls back to LOOP.
     */
    public static PlayModeEnum valueOf(int value) {
        switch (value) {
            case 1:
                return SHUFFLE;
            case 2:
                return SINGLE;
            case 0:
            default:
                return LOOP;
        }
    }

    public int value() {
        return value;
    }
}
