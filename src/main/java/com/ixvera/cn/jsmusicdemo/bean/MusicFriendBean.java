/*
 * Maps the music circle post list: code plus a list of posts that reuse the profile post fields
 * and add an image list, another user's id and an ad slot.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.io.Serializable;
import java.util.List;

/**
 * 音乐圈动态列表
 */
public class MusicFriendBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A post; otherUid and ad are kept by the screens (ad rows carry only the ad)
     */
    public static class DataBean extends MyInfoMusicBean.DataBean.ListBean {

        /**
         * The nested ImageBean below, not the picker ImageBean of this package, since the nested
         * name shadows it here.
         */
        private List<ImageBean> image;
        private String otherUid;
        /**
         * transient keeps the ad out of Java serialization and out of Gson mapping, which skips
         * transient fields by default, so it is null after any parse.
         */
        private transient TTNativeExpressAd ad;

        public List<ImageBean> getImage() {
            return image;
        }

        public void setImage(List<ImageBean> image) {
            this.image = image;
        }

        public String getOtherUid() {
            return otherUid;
        }

        public void setOtherUid(String otherUid) {
            this.otherUid = otherUid;
        }

        public TTNativeExpressAd getAd() {
            return ad;
        }

        public void setAd(TTNativeExpressAd ad) {
            this.ad = ad;
        }

        /**
         * Serializable like the post it belongs to, so a post with images can be serialized whole.
         */
        public static class ImageBean implements Serializable {

            private String image;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
