/*
 * Read-only model of the backing track list answer. Fields have only getters, so they are filled
 * by reflection from the answer's keys, and their names must stay matched to those keys.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 伴奏列表
 */
public class AccompanyMainBean {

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

        /**
         * Serializable, unlike the classes around it, so a single track can be written by Java
         * serialization without its enclosing answer.
         */
        public static class ListBean implements Serializable {

            private String id;
            private String bgm_name;
            private String bgm_singer;
            private String thumb;
            private String url;
            /**
             * Duration is text rather than a number, so callers parse or show it as given.
             */
            private String duration;
            private int use_count;
            private int is_favor;

            public String getId() {
                return id;
            }

            public String getBgm_name() {
                return bgm_name;
            }

            public String getBgm_singer() {
                return bgm_singer;
            }

            public String getThumb() {
                return thumb;
            }

            public String getUrl() {
                return url;
            }

            public String getDuration() {
                return duration;
            }

            public int getUse_count() {
                return use_count;
            }

            public int getIs_favor() {
                return is_favor;
            }
        }
    }
}
