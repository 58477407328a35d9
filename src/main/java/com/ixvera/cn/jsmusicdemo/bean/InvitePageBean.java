/*
 * Maps the invite page answer: code, then data with the invite code, count, reward money and
 * reward rule.
 */
package com.ixvera.cn.jsmusicdemo.bean;

/**
 * 邀请好友页
 */
public class InvitePageBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String invite_code;
        /**
         * The count and the reward money are strings, so totals or comparisons need a parse first.
         */
        private String invite_num;
        private String invite_reward_money;
        private String reward_rule;

        public String getInvite_code() {
            return invite_code;
        }

        public String getInvite_num() {
            return invite_num;
        }

        public String getInvite_reward_money() {
            return invite_reward_money;
        }

        public String getReward_rule() {
            return reward_rule;
        }
    }
}
