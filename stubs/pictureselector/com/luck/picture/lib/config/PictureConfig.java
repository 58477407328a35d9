// Stand-in for PictureSelector's PictureConfig: the request codes the picks come back under.
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** Picking from the gallery. */
    public static final int CHOOSE_REQUEST = 188;
    /** Taking a photo or a video. */
    public static final int REQUEST_CAMERA = 909;
}
