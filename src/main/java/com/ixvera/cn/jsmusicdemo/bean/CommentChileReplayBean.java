/*
 * Maps a reply answer as code plus data, where getData().getList() gives the ReplayBean items; an
 * absent level reads as null.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.util.List;

/**
 * 一条评论的全部回复
 */
public class CommentChileReplayBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ReplayBean> list;

        public List<ReplayBean> getList() {
            return list;
        }
    }
}
