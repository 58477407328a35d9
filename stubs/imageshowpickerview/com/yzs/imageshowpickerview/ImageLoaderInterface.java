// Stand-in for ImageShowPickerView's ImageLoaderInterface: the app's loader that shows a picked image in a thumbnail.
package com.yzs.imageshowpickerview;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoaderInterface {
    void displayImage(Context context, String path, ImageView imageView);
}
