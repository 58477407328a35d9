/*
 * Holds a share response whose only content is the id inside data.
 */
package com.ixvera.cn.jsmusicdemo.bean;

/**
 * 分享的歌曲
 */
public class ShareMusicData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;

        public String getId() {
            return id;
        }
    }
}
