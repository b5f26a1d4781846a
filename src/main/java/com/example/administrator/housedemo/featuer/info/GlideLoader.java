/*
 * Adapter the image selector library calls to draw each picked file path into an ImageView,
 * handing the load to Glide with the given context.
 */
package com.example.administrator.housedemo.featuer.info;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yancy.imageselector.ImageLoader;

/**
 * Draws the picture picker's files with Glide.
 */
public class GlideLoader implements ImageLoader {
    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
