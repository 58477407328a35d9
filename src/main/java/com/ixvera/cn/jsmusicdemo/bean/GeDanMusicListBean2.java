/*
 * Serializable model tree for one gedan response: a top-level code plus a DataBean, which holds
 * one GedanInfoBean and a list of DataListBean rows. Nothing here parses; values arrive through
 * setters or deserialization and are read back through getters. Every nested class is static and
 * implements Serializable, so the whole tree can be serialized and each level can be built without
 * an enclosing instance. The toString methods chain downward, so printing the top object also
 * prints the info bean and every list row.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.io.Serializable;
import java.util.List;

public class GeDanMusicListBean2 implements Serializable{

    /**
     * data is null until setData is called, and code defaults to 0.
     */
    private DataBean data;
    private int code;

    /**
     * Concatenation goes through String.valueOf, so a null DataBean prints as null instead of
     * throwing.
     */
    @Override
    public String toString() {
        return "GeDanMusicListBean{" +
                "data=" + data +
                ", code=" + code +
                '}';
    }

    /**
     * Returns the stored DataBean itself, not a copy, so changes made through it show up in this
     * bean.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Static nested, so it can be created as new GeDanMusicListBean2.DataBean() and serialized
     * without an outer bean.
     */
    public static class DataBean implements Serializable {

        private GedanInfoBean gedanInfo;
        /**
         * Holds whatever list is passed to setDataList, with no copy made; it stays null if never
         * set.
         */
        private List<DataListBean> dataList;

        /**
         * List.toString calls each row's toString, so the output grows with the number of rows.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "gedanInfo=" + gedanInfo +
                    ", dataList=" + dataList +
                    '}';
        }

        public GedanInfoBean getGedanInfo() {
            return gedanInfo;
        }

        public void setGedanInfo(GedanInfoBean gedanInfo) {
            this.gedanInfo = gedanInfo;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        /**
         * Header info for the gedan; only name, image and is_like have setters, while typeId
         * through state expose getters alone.
         */
        public static class GedanInfoBean implements Serializable {

            private String name;
            private String image;
            /**
             * is_like is an int that defaults to 0, while the String fields around it default to
             * null.
             */
            private int is_like;
            private String typeId;
            private String type_name;
            private String intro;
            private String user_id;
            private String user_name;
            private String face;
            /**
             * play_num and favor_num are Strings, so any arithmetic on them needs parsing first.
             */
            private String play_num;
            private String favor_num;
            private String state;

            /**
             * Prints only name, image and is_like; the other nine fields are left out of log
             * output.
             */
            @Override
            public String toString() {
                return "GedanInfoBean{" +
                        "name='" + name + '\'' +
                        ", image='" + image + '\'' +
                        ", is_like=" + is_like +
                        '}';
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public int getIs_like() {
                return is_like;
            }

            public void setIs_like(int is_like) {
                this.is_like = is_like;
            }

            public String getTypeId() {
                return typeId;
            }

            public String getType_name() {
                return type_name;
            }

            public String getIntro() {
                return intro;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getFace() {
                return face;
            }

            public String getPlay_num() {
                return play_num;
            }

            public String getFavor_num() {
                return favor_num;
            }

            public String getState() {
                return state;
            }
        }

        /**
         * One row of dataList; each field has a getter, and all but geci also have a setter.
         */
        public static class DataListBean implements Serializable {

            private String artist;
            private int is_like;
            /**
             * The capitalised Id field is exposed as getId/setId, so its bean property name is id
             * while the field name stays Id.
             */
            private String Id;
            private String fufei;
            private String url;
            private String singerName;
            private String cover;
            /**
             * playNum is typed Object, so it may hold a number, a String or null; callers of
             * getPlayNum must check the type before casting.
             */
            private Object playNum;
            private String duration;
            private String zjName;
            private String name;
            private String bishoufei;
            private String geci;

            /**
             * Prints every field but geci; playNum is appended without quotes, so a null or
             * numeric value shows bare.
             */
            @Override
            public String toString() {
                return "DataListBean{" +
                        "artist='" + artist + '\'' +
                        ", is_like=" + is_like +
                        ", Id='" + Id + '\'' +
                        ", fufei='" + fufei + '\'' +
                        ", url='" + url + '\'' +
                        ", singerName='" + singerName + '\'' +
                        ", cover='" + cover + '\'' +
                        ", playNum=" + playNum +
                        ", duration='" + duration + '\'' +
                        ", zjName='" + zjName + '\'' +
                        ", name='" + name + '\'' +
                        ", bishoufei='" + bishoufei + '\'' +
                        '}';
            }

            public String getArtist() {
                return artist;
            }

            public void setArtist(String artist) {
                this.artist = artist;
            }

            public int getIs_like() {
                return is_like;
            }

            public void setIs_like(int is_like) {
                this.is_like = is_like;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getFufei() {
                return fufei;
            }

            public void setFufei(String fufei) {
                this.fufei = fufei;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getSingerName() {
                return singerName;
            }

            public void setSingerName(String singerName) {
                this.singerName = singerName;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public Object getPlayNum() {
                return playNum;
            }

            public void setPlayNum(Object playNum) {
                this.playNum = playNum;
            }

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public String getZjName() {
                return zjName;
            }

            public void setZjName(String zjName) {
                this.zjName = zjName;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getBishoufei() {
                return bishoufei;
            }

            public void setBishoufei(String bishoufei) {
                this.bishoufei = bishoufei;
            }

            /**
             * With no setter here, geci gets a value only through deserialization or reflection.
             */
            public String getGeci() {
                return geci;
            }
        }
    }
}
