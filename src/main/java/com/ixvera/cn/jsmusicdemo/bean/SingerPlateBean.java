/*
 * Holds the singer-category response: a code and a data object with two lists, type1 and type2,
 * whose entries each give an id and a name.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.util.List;

/**
 * 歌手分类
 */
public class SingerPlateBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<Type1Bean> type1;
        private List<Type2Bean> type2;

        public List<Type1Bean> getType1() {
            return type1;
        }

        public List<Type2Bean> getType2() {
            return type2;
        }

        public static class Type1Bean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Adds nothing to Type1Bean, so both lists hold the same shape of entry and differ only in
         * which list an entry sits in.
         */
        public static class Type2Bean extends Type1Bean {
        }
    }
}
