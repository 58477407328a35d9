package com.ixvera.cn.jsmusicdemo.bean;

import java.io.Serializable;

/**
 * 启动广告; click "0" 歌手, "1" 专辑, "2" 链接, sort is the id or link
 */
public class SplashBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String click;
        private String sort;

        public String getClick() {
            return click;
        }

        public String getSort() {
            return sort;
        }
    }
}
