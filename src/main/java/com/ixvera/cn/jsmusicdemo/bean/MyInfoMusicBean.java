/*
 * Maps the profile post answer: code, then data whose list holds posts. The post class is the base
 * that MusicFriendBean.DataBean and MessageListBean.DynInfoBean extend, so its fields, setters and
 * Serializable mark reach those beans as well, and a field added here appears in all three parsed
 * shapes.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 个人主页的动态
 */
public class MyInfoMusicBean {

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
         * A post with its images as plain links
         */
        public static class ListBean implements Serializable {

            /**
             * Ids are strings; compare with equals, since == on two parsed strings compares
             * references.
             */
            private String id;
            private String u_id;
            private String title;
            private String content;
            private String nickname;
            private String face;
            /**
             * zan, count and fenxiang are strings, so changing one by a step means parsing it,
             * adjusting and writing it back through its setter.
             */
            private String zan;
            private String count;
            private String fenxiang;
            private String createtime;
            private String veryfy;
            private String type;
            private String renzheng_info;
            /**
             * An int, not a boolean, so tests compare it to a number; it is 0 when the answer
             * omits it.
             */
            private int is_favor;
            /**
             * The only field without a setter, so the image links change only by parsing again.
             */
            private List<String> images;

            public String getId() {
                return id;
            }

            /**
             * Setters let screens edit a parsed post in place, and the subclasses that reuse it
             * get the same setters.
             */
            public void setId(String id) {
                this.id = id;
            }

            public String getU_id() {
                return u_id;
            }

            public void setU_id(String u_id) {
                this.u_id = u_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getFace() {
                return face;
            }

            public void setFace(String face) {
                this.face = face;
            }

            public String getZan() {
                return zan;
            }

            public void setZan(String zan) {
                this.zan = zan;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getFenxiang() {
                return fenxiang;
            }

            public void setFenxiang(String fenxiang) {
                this.fenxiang = fenxiang;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getVeryfy() {
                return veryfy;
            }

            public void setVeryfy(String veryfy) {
                this.veryfy = veryfy;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getRenzheng_info() {
                return renzheng_info;
            }

            public void setRenzheng_info(String renzheng_info) {
                this.renzheng_info = renzheng_info;
            }

            public int getIs_favor() {
                return is_favor;
            }

            public void setIs_favor(int is_favor) {
                this.is_favor = is_favor;
            }

            public List<String> getImages() {
                return images;
            }
        }
    }
}
