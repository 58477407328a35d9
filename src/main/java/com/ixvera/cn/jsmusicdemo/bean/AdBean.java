/*
 * Read-only model of the ad slot answer, filled by reflection through private fields that have no
 * setters.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.util.List;

/**
 * 广告位列表; type 0 专辑, 1 歌单, 2 链接 (name holds the link)
 */
public class AdBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * The only int field of a slot; a missing key leaves it 0, which reads as 专辑.
             */
            private int type;
            private String id;
            private String name;
            private String title;
            private String image;
            /**
             * ad_content keeps the underscore of its answer key, as the parser matches field
             * names.
             */
            private String ad_content;

            public int getType() {
                return type;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }

            public String getAd_content() {
                return ad_content;
            }
        }
    }
}
