/*
 * Maps a coupon answer: code plus a list of coupons, each with an amount and a start and end time.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.util.List;

/**
 * 优惠券列表
 */
public class CouponsBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The amount and both times stay as the answer's strings, so any arithmetic or date
         * parsing is up to the caller.
         */
        private String money;
        private String begintime;
        private String endtime;

        public String getMoney() {
            return money;
        }

        public String getBegintime() {
            return begintime;
        }

        public String getEndtime() {
            return endtime;
        }
    }
}
