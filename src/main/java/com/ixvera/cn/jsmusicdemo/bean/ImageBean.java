package com.ixvera.cn.jsmusicdemo.bean;

import com.yzs.imageshowpickerview.ImageShowPickerBean;

/**
 * A picked picture (its file path) in the image picker view.
 */
public class ImageBean extends ImageShowPickerBean {

    private String url;

    public ImageBean(String url) {
        this.url = url;
    }

    @Override
    public String getImageShowPickerUrl() {
        return url;
    }
}
