/*
 * Serializable response model holding a code, a msg and one DataEntity with account fields; values
 * are set and read through plain accessors, and nothing here parses or checks them.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.io.Serializable;

public class MoneyPageBean implements Serializable {

    private int code;
    private String msg;
    private DataEntity data;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * DataEntity is an inner, non-static class, so each instance needs an enclosing MoneyPageBean,
     * and serializing it also writes that enclosing object.
     */
    public class DataEntity implements Serializable {

        private String regtime;
        private String u_id;
        /**
         * money is a String, so callers must parse it before doing arithmetic; an unparseable
         * value fails there, not here.
         */
        private String money;
        /**
         * is_new is an int that defaults to 0 when never set, while the String fields default to
         * null.
         */
        private int is_new;
        private String parent_id;
        private String invite_code;

        public void setRegtime(String regtime) {
            this.regtime = regtime;
        }

        public void setU_id(String u_id) {
            this.u_id = u_id;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setIs_new(int is_new) {
            this.is_new = is_new;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public void setInvite_code(String invite_code) {
            this.invite_code = invite_code;
        }

        public String getRegtime() {
            return regtime;
        }

        public String getU_id() {
            return u_id;
        }

        public String getMoney() {
            return money;
        }

        public int getIs_new() {
            return is_new;
        }

        public String getParent_id() {
            return parent_id;
        }

        public String getInvite_code() {
            return invite_code;
        }
    }
}
