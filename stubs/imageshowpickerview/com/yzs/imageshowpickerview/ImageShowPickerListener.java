// Stand-in for ImageShowPickerView's ImageShowPickerListener: taps on the add cell, a delete mark, a thumbnail.
package com.yzs.imageshowpickerview;

import java.util.List;

public interface ImageShowPickerListener {
    void addOnClickListener(int remainNum);

    void delOnClickListener(int position, int remainNum);

    void picOnClickListener(List<ImageShowPickerBean> list, int position, int remainNum);
}
