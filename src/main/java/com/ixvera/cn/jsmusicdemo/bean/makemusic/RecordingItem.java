/*
 * Holds one recorded clip: its file path and length, both set after creation.
 */
package com.ixvera.cn.jsmusicdemo.bean.makemusic;

/**
 * 一段录音
 */
public class RecordingItem {

    private String filePath;
    /**
     * Has a setter but no getter.
     */
    private int length;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setLength(int length) {
        this.length = length;
    }
}
