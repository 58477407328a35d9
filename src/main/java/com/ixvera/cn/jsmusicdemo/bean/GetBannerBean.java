/*
 * Maps the banner answer: code plus a list of slides, each with an id, a type, a name and an
 * image.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.util.List;

/**
 * 首页轮播图; type "0" 专辑, "1" 歌单, "2" 链接 (name holds the link)
 */
public class GetBannerBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        /**
         * The type is a string, so compare with "0".equals(getType()) and not with == or as a
         * number.
         */
        private String type;
        private String name;
        private String image;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }
}
