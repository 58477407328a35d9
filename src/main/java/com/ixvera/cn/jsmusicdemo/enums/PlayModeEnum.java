package com.ixvera.cn.jsmusicdemo.enums;

/**
 * 播放模式, saved as its value: 0 列表循环, 1 随机播放, 2 单曲循环.
 */
public enum PlayModeEnum {
    LOOP(0),
    SHUFFLE(1),
    SINGLE(2);

    private int value;

    PlayModeEnum(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
