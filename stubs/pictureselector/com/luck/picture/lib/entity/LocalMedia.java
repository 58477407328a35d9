// Stand-in for PictureSelector's LocalMedia: one picked item, as a readable local file.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /** Nothing is compressed here: the picked file itself. */
    public String getCompressPath() {
        return path;
    }
}
