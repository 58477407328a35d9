/*
 * Event object carrying either a code or a name, with an optional Bitmap.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import android.graphics.Bitmap;

public class PhotoEvent {

    public String name;
    public int code;
    public Bitmap bitmap = null;

    /**
     * Each constructor sets only its own arguments, so an event built from a code has a null name,
     * and one built from a name has code 0.
     */
    public PhotoEvent(int code) {
        this.code = code;
    }

    public PhotoEvent(String name) {
        this.name = name;
    }

    public PhotoEvent(String name, Bitmap bitmap) {
        this.name = name;
        this.bitmap = bitmap;
    }

    public int getCode() {
        return code;
    }


    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }


    public String getName() {
        return name;
    }


}
