// Stand-in for ImageShowPickerView's ImageShowPickerBean: one picked image, known by its path.
package com.yzs.imageshowpickerview;

public abstract class ImageShowPickerBean {
    public abstract String getImageShowPickerUrl();
}
