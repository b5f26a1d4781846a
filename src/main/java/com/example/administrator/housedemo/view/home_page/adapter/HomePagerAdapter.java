package com.example.administrator.housedemo.view.home_page.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The home page's ad carousel: one ImageView per picture; when looping, the page count is huge
 * and page n shows picture n % size, so the pager can be swiped either way without an end.
 */
public class HomePagerAdapter extends PagerAdapter {
    private final ArrayList<ImageView> views;
    private final boolean isLoop;

    public HomePagerAdapter(Context context, ArrayList<ImageView> views, Handler handler, boolean isLoop) {
        this.views = views;
        this.isLoop = isLoop;
    }

    @Override
    public int getCount() {
        return isLoop ? Integer.MAX_VALUE : views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView view = views.get(position % views.size());
        // With fewer pictures than live pages one view is asked for twice: move it.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (((View) object).getParent() == container) {
            container.removeView((View) object);
        }
    }
}
