/*
 * Maps the music circle class answer: code plus a list of classes, each with an id, a name and a
 * selection mark.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.util.List;

/**
 * 音乐圈分类; isSelected is kept by the screens
 */
public class MusicClass {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;
        /**
         * An int, not a boolean; it reads 0 on every fresh parse unless the answer sends it.
         */
        private int isSelected;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getIsSelected() {
            return isSelected;
        }

        /**
         * Changes only this entry, so marking one class selected does not clear the mark on the
         * others.
         */
        public void setIsSelected(int isSelected) {
            this.isSelected = isSelected;
        }
    }
}
