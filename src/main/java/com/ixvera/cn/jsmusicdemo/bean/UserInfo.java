/*
 * Holds the login response: a code and the user's data with u_id, phone, nickname, image, sex,
 * grade and login type, all kept as strings.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.io.Serializable;

/**
 * 登录的结果
 */
public class UserInfo implements Serializable {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Must stay Serializable because UserInfo holds it; serializing a UserInfo whose data field is
     * not serializable fails with NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String u_id;
        private String phone;
        private String nickname;
        private String image;
        private String sex;
        private String grade;
        private String login_type;

        public String getU_id() {
            return u_id;
        }

        public String getPhone() {
            return phone;
        }

        public String getNickname() {
            return nickname;
        }

        public String getImage() {
            return image;
        }

        public String getSex() {
            return sex;
        }

        public String getGrade() {
            return grade;
        }

        public String getLogin_type() {
            return login_type;
        }
    }
}
