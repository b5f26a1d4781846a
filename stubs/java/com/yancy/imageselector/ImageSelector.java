/*
 * Stand-in for the ImageSelector library's com.yancy.imageselector.ImageSelector: opens the
 * picker screen (ImageSelectorActivity) for the config's activity with request code 1002.
 */
package com.yancy.imageselector;

import android.app.Activity;
import android.content.Intent;

public class ImageSelector {

    public static final int IMAGE_REQUEST_CODE = 1002;

    public static void open(ImageConfig config) {
        if (config == null || config.getActivity() == null) {
            throw new IllegalArgumentException("ImageConfig with an activity is required");
        }
        open(config.getActivity(), config);
    }

    public static void open(Activity activity, ImageConfig config) {
        ImageSelectorActivity.config = config;
        activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class), IMAGE_REQUEST_CODE);
    }
}
