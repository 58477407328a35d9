/*
 * Holds the membership-plan response: a code and a list of plans, each with type, price and
 * discount as strings.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.util.List;

/**
 * 会员套餐
 */
public class VIPBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String type;
        /**
         * Price is text, so it must be parsed before it can be used in any sum.
         */
        private String price;
        private String discount;

        public String getType() {
            return type;
        }

        public String getPrice() {
            return price;
        }

        public String getDiscount() {
            return discount;
        }
    }
}
