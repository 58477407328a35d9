/*
 * Holds one reply to a comment: its ids, content, creation time, is_favor and like_num as text,
 * the replying member's nickname and face, the other member's nickname, and an int flag that the
 * screens set themselves.
 */
package com.ixvera.cn.jsmusicdemo.bean;

/**
 * 评论的回复; isShowAllComment is kept by the screens
 */
public class ReplayBean {

    private String id;
    private String comment_id;
    private String user_id;
    private String is_admin;
    private String content;
    private String create_time;
    /**
     * is_favor and like_num are strings, so callers compare or parse them as text rather than
     * treating them as a boolean or a number.
     */
    private String is_favor;
    private String like_num;
    private Member_infoBean member_info;
    private Other_member_infoBean other_member_info;
    /**
     * The only field with a setter; being an int, it reads 0 unless parsing or a screen sets it.
     */
    private int isShowAllComment;

    public String getId() {
        return id;
    }

    public String getComment_id() {
        return comment_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getIs_admin() {
        return is_admin;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getIs_favor() {
        return is_favor;
    }

    public String getLike_num() {
        return like_num;
    }

    public Member_infoBean getMember_info() {
        return member_info;
    }

    public Other_member_infoBean getOther_member_info() {
        return other_member_info;
    }

    public int getIsShowAllComment() {
        return isShowAllComment;
    }

    public void setIsShowAllComment(int isShowAllComment) {
        this.isShowAllComment = isShowAllComment;
    }

    public static class Member_infoBean {

        private String nickname;
        private String face;

        public String getNickname() {
            return nickname;
        }

        public String getFace() {
            return face;
        }
    }

    /**
     * Carries only a nickname, unlike Member_infoBean, which also has a face.
     */
    public static class Other_member_infoBean {

        private String nickname;

        public String getNickname() {
            return nickname;
        }
    }
}
