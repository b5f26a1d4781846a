/*
 * Stand-in for the ImageSelector library's com.yancy.imageselector.ImageConfig: the picker's
 * settings (the calling activity, the image loader, single or multiple choice, the most pictures
 * that may be ticked) and the list of already chosen paths, which the picker refills in place
 * when the user confirms.
 */
package com.yancy.imageselector;

import android.app.Activity;

import java.util.ArrayList;

public class ImageConfig {

    private final Activity activity;
    private final ImageLoader loader;
    private final boolean mutiSelect;
    private final int maxSize;
    private final ArrayList<String> pathList;

    private ImageConfig(Builder builder) {
        this.activity = builder.activity;
        this.loader = builder.loader;
        this.mutiSelect = builder.mutiSelect;
        this.maxSize = builder.mutiSelect ? Math.max(1, builder.maxSize) : 1;
        this.pathList = builder.pathList;
    }

    public Activity getActivity() {
        return activity;
    }

    public ImageLoader getImageLoader() {
        return loader;
    }

    public boolean isMutiSelect() {
        return mutiSelect;
    }

    public int getMaxSize() {
        return maxSize;
    }

    /** The caller's list of chosen paths (the same instance given to the builder). */
    public ArrayList<String> getPathList() {
        return pathList;
    }

    public static class Builder {
        private final Activity activity;
        private final ImageLoader loader;
        private boolean mutiSelect;
        private int maxSize = 9;
        private ArrayList<String> pathList = new ArrayList<>();

        public Builder(Activity activity, ImageLoader loader) {
            this.activity = activity;
            this.loader = loader;
        }

        public Builder mutiSelect() {
            this.mutiSelect = true;
            return this;
        }

        public Builder mutiSelectMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder pathList(ArrayList<String> pathList) {
            this.pathList = pathList != null ? pathList : new ArrayList<String>();
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
