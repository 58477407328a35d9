/*
 * Holds one music search result as twenty-one String fields, with plain getters and setters and a
 * toString that prints every field. Nothing is computed or checked here: values go in and come out
 * as the same references, and any field that was never set stays null. Because the class is
 * Serializable, this field set also fixes its serialized form.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it, and instances serialized before that change then fail to
 * deserialize.
 */
public class SerachMusicBean implements Serializable {

    /**
     * Every field is a String with no default, so a caller that needs to compare or do arithmetic
     * on one has to parse the text itself.
     */
    private String id;
    private String typeId;
    private String zjName;
    private String singerId;
    private String song;
    private String geci;
    private String yinxiao;
    private String image;
    private String link;
    private String hq;
    private String wusun;
    private String fufei;
    private String bishoufei;
    private String status;
    private String weigh;
    private String duration;
    private String fabuTime;
    private String shoufa;
    private String yuanchuang;
    private String shoufaTime;
    private String dianbo;

    /**
     * Getters return the stored reference unchanged, or null if the matching setter was never
     * called.
     */
    public String getId() {
        return id;
    }

    /**
     * Setters store their argument without trimming or checking, so null and empty strings are
     * kept exactly as given.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getZjName() {
        return zjName;
    }

    public void setZjName(String zjName) {
        this.zjName = zjName;
    }

    public String getSingerId() {
        return singerId;
    }

    public void setSingerId(String singerId) {
        this.singerId = singerId;
    }

    public String getSong() {
        return song;
    }

    public void setSong(String song) {
        this.song = song;
    }

    public String getGeci() {
        return geci;
    }

    public void setGeci(String geci) {
        this.geci = geci;
    }

    public String getYinxiao() {
        return yinxiao;
    }

    public void setYinxiao(String yinxiao) {
        this.yinxiao = yinxiao;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getHq() {
        return hq;
    }

    public void setHq(String hq) {
        this.hq = hq;
    }

    public String getWusun() {
        return wusun;
    }

    public void setWusun(String wusun) {
        this.wusun = wusun;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWeigh() {
        return weigh;
    }

    public void setWeigh(String weigh) {
        this.weigh = weigh;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getFabuTime() {
        return fabuTime;
    }

    public void setFabuTime(String fabuTime) {
        this.fabuTime = fabuTime;
    }

    public String getShoufa() {
        return shoufa;
    }

    public void setShoufa(String shoufa) {
        this.shoufa = shoufa;
    }

    public String getYuanchuang() {
        return yuanchuang;
    }

    public void setYuanchuang(String yuanchuang) {
        this.yuanchuang = yuanchuang;
    }

    public String getShoufaTime() {
        return shoufaTime;
    }

    public void setShoufaTime(String shoufaTime) {
        this.shoufaTime = shoufaTime;
    }

    public String getDianbo() {
        return dianbo;
    }

    public void setDianbo(String dianbo) {
        this.dianbo = dianbo;
    }

    /**
     * Each field is shown as name='value'; a null field prints as the text null inside the quotes,
     * so it looks the same as a field set to the string "null".
     */
    @Override
    public String toString() {
        // For a bean where only setId("7") and setSong("A") were called, the result begins
        // SerachMusicBean{id='7', typeId='null', zjName='null', singerId='null', song='A', and
        // ends with dianbo='null'}.
        return "SerachMusicBean{" +
                "id='" + id + '\'' +
                ", typeId='" + typeId + '\'' +
                ", zjName='" + zjName + '\'' +
                ", singerId='" + singerId + '\'' +
                ", song='" + song + '\'' +
                ", geci='" + geci + '\'' +
                ", yinxiao='" + yinxiao + '\'' +
                ", image='" + image + '\'' +
                ", link='" + link + '\'' +
                ", hq='" + hq + '\'' +
                ", wusun='" + wusun + '\'' +
                ", fufei='" + fufei + '\'' +
                ", bishoufei='" + bishoufei + '\'' +
                ", status='" + status + '\'' +
                ", weigh='" + weigh + '\'' +
                ", duration='" + duration + '\'' +
                ", fabuTime='" + fabuTime + '\'' +
                ", shoufa='" + shoufa + '\'' +
                ", yuanchuang='" + yuanchuang + '\'' +
                ", shoufaTime='" + shoufaTime + '\'' +
                ", dianbo='" + dianbo + '\'' +
                '}';
    }
}
