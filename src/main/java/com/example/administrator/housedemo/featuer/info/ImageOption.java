/*
 * Holds image-loading settings as public fields: context, target width and height, a rounded flag
 * and a placeholder drawable. Three constructors fill different subsets of these fields. The
 * shorter ones leave omitted fields at Java defaults, so width and height are 0 and placeholder is
 * null.
 */
package com.example.administrator.housedemo.featuer.info;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ImageOption {
    public Context context;
    public int width;
    public int height;
    public boolean isRounded;
    public Drawable placeholder;

    public ImageOption(Context context,int width, int height, boolean isRounded, Drawable placeholder) {
        this.context=context;
        this.width = width;
        this.height = height;
        this.isRounded = isRounded;
        this.placeholder = placeholder;
    }

    public ImageOption(Context context,int width, int height, boolean isRounded) {
        this.context=context;
        this.width = width;
        this.height = height;
        this.isRounded = isRounded;
    }

    public ImageOption(Context context,boolean isRounded, Drawable placeholder) {
        this.context=context;
        this.isRounded = isRounded;
        this.placeholder = placeholder;
    }
}
