// Stand-in for PictureSelector's PictureMimeType: what kind of media to pick or take.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
