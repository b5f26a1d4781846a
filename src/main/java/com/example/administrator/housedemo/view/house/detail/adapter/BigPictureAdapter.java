/*
 * Pages through the full-size pictures held in a shared PictureInfo, adding and removing those
 * views directly on info.viewPager and using each view as its own page key. Tapping any page
 * finishes the hosting activity through the main-thread executor. After each update the adapter
 * jumps silently from the first or last page to its twin inside the list. The list is therefore
 * expected to carry a clone at each end, which gives endless scrolling.
 */
package com.example.administrator.housedemo.view.house.detail.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.custom.ThreadManager;
import com.example.administrator.housedemo.featuer.mbo.info.PictureInfo;

public class BigPictureAdapter extends PagerAdapter{

    PictureInfo info;

    public BigPictureAdapter(PictureInfo info) {
        this.info = info;
    }

    @Override
    public int getCount() {
        return info.bigPictureList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Views are removed from info.viewPager rather than the container argument. Removing them
        // lets the same View be added again when its page returns.
        info.viewPager.removeView(info.bigPictureList.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        info.viewPager.addView(info.bigPictureList.get(position));
        // A listener is set on each instantiation. Setting it again replaces the earlier one, so
        // taps are not doubled.
        info.bigPictureList.get(position).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThreadManager.mainThreadExecutor(new Runnable() {
                    @Override
                    public void run() {
                        ((BaseActivity)info.context).finish();
                    }
                });
            }
        });
        return info.bigPictureList.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every data change rebuild all pages instead of keeping existing
        // ones.
        return POSITION_NONE;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
        int position = info.viewPager.getCurrentItem();
        // 因为有2个克隆页，所以要判断3个页面
        if (position == 0) {
            position = info.bigPictureList.size() - 2;
            info.viewPager.setCurrentItem(position, false);
        } else if (position == info.bigPictureList.size() - 1) {
            position = 1;
            info.viewPager.setCurrentItem(position, false);
        }
    }
}
