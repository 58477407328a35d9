/*
 * Maps the account log answer: code, then data whose list holds entries of amount, time and
 * remark.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.util.List;

/**
 * 账户明细
 */
public class MoneyLogBean {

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

        public static class ListBean {

            /**
             * Amount and time are strings as the answer gives them, so sums or date math need a
             * parse first.
             */
            private String log_money;
            private String log_add_time;
            private String log_remark;

            public String getLog_money() {
                return log_money;
            }

            public String getLog_add_time() {
                return log_add_time;
            }

            public String getLog_remark() {
                return log_remark;
            }
        }
    }
}
