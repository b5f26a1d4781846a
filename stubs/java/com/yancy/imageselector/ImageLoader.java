/*
 * Stand-in for the ImageSelector library's com.yancy.imageselector.ImageLoader: the app supplies
 * it to draw one picture file into an ImageView of the picker.
 */
package com.yancy.imageselector;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
