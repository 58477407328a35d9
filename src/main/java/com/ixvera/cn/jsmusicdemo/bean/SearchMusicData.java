/*
 * Holds search results: the outer class has no fields of its own, and DataBean carries three
 * lists, of singers, songs and zhuanji entries, each entry with an id and a name plus its own
 * extra fields.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.util.List;

/**
 * 搜索结果: singers, songs and albums
 */
public class SearchMusicData {


    /**
     * Static nested, so it can be created and parsed without an outer SearchMusicData instance.
     */
    public static class DataBean {

        private List<SingerBean> singer;
        private List<SongBean> song;
        private List<ZhuanjiBean> zhuanji;

        public List<SingerBean> getSinger() {
            return singer;
        }

        public List<SongBean> getSong() {
            return song;
        }

        public List<ZhuanjiBean> getZhuanji() {
            return zhuanji;
        }

        /**
         * This nested SingerBean is a different type from the top-level SingerBean class of this
         * package, and it has info where that class's entries have an image.
         */
        public static class SingerBean {

            private String id;
            private String name;
            private String info;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getInfo() {
                return info;
            }
        }

        public static class SongBean {

            private String id;
            private String name;
            private String singer_name;
            /**
             * The only mutable field in these results: an int changed through setIsSelected,
             * reading 0 unless parsing or a caller sets it.
             */
            private int isSelected;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getSinger_name() {
                return singer_name;
            }

            public int getIsSelected() {
                return isSelected;
            }

            public void setIsSelected(int isSelected) {
                this.isSelected = isSelected;
            }
        }

        public static class ZhuanjiBean {

            private String id;
            private String name;
            private String image;
            private String singer_name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getSinger_name() {
                return singer_name;
            }
        }
    }
}
