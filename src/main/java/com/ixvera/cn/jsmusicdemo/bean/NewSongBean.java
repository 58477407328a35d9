/*
 * Holds a new-song record as plain mutable data: an int code, one header record and a list of song
 * records, each reached through a getter and setter with no checks or logic. Callers fill it
 * through the setters, or by a tool that writes the fields, and then read it back. All three
 * classes implement Serializable, so serializing a NewSongBean also writes its header and every
 * song entry in the list.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 新歌
 */

public class NewSongBean implements Serializable{

    /**
     * As an int, this defaults to 0 when never set, and nothing here checks or interprets its
     * value.
     */
    private int code;
    private HeaderInfoBean headerInfo;
    /**
     * getData hands back the stored list itself, so a caller that adds or removes entries changes
     * this bean. The field is null until setData is called.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public HeaderInfoBean getHeaderInfo() {
        return headerInfo;
    }

    public void setHeaderInfo(HeaderInfoBean headerInfo) {
        this.headerInfo = headerInfo;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so it can be created and deserialized without an outer instance. It must be
     * Serializable because headerInfo is written along with the outer bean.
     */
    public static class HeaderInfoBean implements Serializable {

        private String headerImg;
        private String headerSinger;
        private String headerName;
        private String singerId;
        /**
         * singerId and zhuanji_id also appear on DataBean under the same names. The header's
         * copies and each song's copies are separate fields, so setting one never updates the
         * other.
         */
        private String zhuanji_id;

        public String getHeaderImg() {
            return headerImg;
        }

        public void setHeaderImg(String headerImg) {
            this.headerImg = headerImg;
        }

        public String getHeaderSinger() {
            return headerSinger;
        }

        public void setHeaderSinger(String headerSinger) {
            this.headerSinger = headerSinger;
        }

        public String getHeaderName() {
            return headerName;
        }

        public void setHeaderName(String headerName) {
            this.headerName = headerName;
        }

        public String getSingerId() {
            return singerId;
        }

        public void setSingerId(String singerId) {
            this.singerId = singerId;
        }

        public String getZhuanji_id() {
            return zhuanji_id;
        }

        public void setZhuanji_id(String zhuanji_id) {
            this.zhuanji_id = zhuanji_id;
        }
    }

    /**
     * One entry of the data list, also static and Serializable so that the list's contents can be
     * written with the outer bean.
     */
    public static class DataBean implements Serializable {

        /**
         * The field is named Id with a capital letter while its accessors are getId and setId. A
         * mapper that matches on field names expects the key Id, and one that goes through the
         * accessors sees the property id.
         */
        private String Id;
        private String url;
        private String name;
        private String zjName;
        /**
         * Kept as a String, so no number format or unit is enforced here, and readers must parse
         * it themselves.
         */
        private String duration;
        private String singerName;
        private String fufei;
        private String bishoufei;
        private String singerImg;
        private String sole;
        private String cover;
        private String geci;
        /**
         * A primitive boolean, so it is false until setDownload(true) is called and can never be
         * null.
         */
        private boolean download;
        private String singerId;
        private String zhuanji_id;
        /**
         * Kept by the screens that pick songs (1 = picked), not sent by the server.
         */
        private int isSelected;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getGeci() {
            return geci;
        }

        public void setGeci(String geci) {
            this.geci = geci;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getZjName() {
            return zjName;
        }

        public void setZjName(String zjName) {
            this.zjName = zjName;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getSingerName() {
            return singerName;
        }

        public void setSingerName(String singerName) {
            this.singerName = singerName;
        }

        public String getFufei() {
            return fufei;
        }

        public void setFufei(String fufei) {
            this.fufei = fufei;
        }

        public String getBishoufei() {
            return bishoufei;
        }

        public void setBishoufei(String bishoufei) {
            this.bishoufei = bishoufei;
        }

        public String getSingerImg() {
            return singerImg;
        }

        public void setSingerImg(String singerImg) {
            this.singerImg = singerImg;
        }

        public String getSole() {
            return sole;
        }

        public void setSole(String sole) {
            this.sole = sole;
        }

        public boolean isDownload() {
            return download;
        }

        public void setDownload(boolean download) {
            this.download = download;
        }

        public String getSingerId() {
            return singerId;
        }

        public void setSingerId(String singerId) {
            this.singerId = singerId;
        }

        public String getZhuanji_id() {
            return zhuanji_id;
        }

        public void setZhuanji_id(String zhuanji_id) {
            this.zhuanji_id = zhuanji_id;
        }

        /**
         * Returns the int exactly as stored, so any value a caller set passes through unchanged.
         */
        public int getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(int isSelected) {
            this.isSelected = isSelected;
        }
    }
}
