/*
 * Maps the 点播 answer: code, then data with a head image and a dataList of three lists that all use
 * one item type of id, singer name and image.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 点播: a head image and the new, hot and person lists
 */
public class DianBoBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String image;
        /**
         * Null when the answer lacks it, so chains such as getData().getDataList().getHot() need a
         * check at each step.
         */
        private DataListBean dataList;

        public String getImage() {
            return image;
        }

        public DataListBean getDataList() {
            return dataList;
        }

        public static class DataListBean {

            /**
             * new is a Java keyword and can't name a field, so it is called newX and the Gson
             * annotation binds the JSON key "new" to it; getNew gives it back under the JSON name.
             */
            @SerializedName("new")
            private List<DianBoInnerBean> newX;
            private List<DianBoInnerBean> hot;
            private List<DianBoInnerBean> person;

            public List<DianBoInnerBean> getNew() {
                return newX;
            }

            public List<DianBoInnerBean> getHot() {
                return hot;
            }

            public List<DianBoInnerBean> getPerson() {
                return person;
            }

            public static class DianBoInnerBean {

                private String id;
                private String singerName;
                private String image;

                public String getId() {
                    return id;
                }

                public String getSingerName() {
                    return singerName;
                }

                public String getImage() {
                    return image;
                }
            }
        }
    }
}
