/*
 * Holds the sign-in response: a code, money, count and rule as strings, and one entry per day with
 * d as text and haslibao and status as ints.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.util.List;

/**
 * 签到: the week's days, the balance and the rules (HTML)
 */
public class SignBean {

    private int code;
    private String money;
    private String count;
    private String rule;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMoney() {
        return money;
    }

    public String getCount() {
        return count;
    }

    public String getRule() {
        return rule;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String d;
        /**
         * Both are ints, reading 0 when never assigned, unlike the text fields of the outer class.
         */
        private int haslibao;
        private int status;

        public String getD() {
            return d;
        }

        public int getHaslibao() {
            return haslibao;
        }

        public int getStatus() {
            return status;
        }
    }
}
