/*
 * Pages through the house photo ImageViews in a shared PictureInfo, adding them straight to
 * info.viewPager and using each view as its own page key. When info.isClick is set, tapping a
 * photo opens BigPictureActivity on the main thread with info.getPictureList() as the pictureList
 * extra. Like BigPictureAdapter, it keeps a clone page at each end and jumps from an edge clone to
 * its real twin after every update, which gives endless scrolling.
 */
package com.example.administrator.housedemo.view.house.detail.adapter;

import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.administrator.housedemo.featuer.custom.ThreadManager;
import com.example.administrator.housedemo.featuer.mbo.info.PictureInfo;
import com.example.administrator.housedemo.view.big_picture.BigPictureActivity;
import com.orhanobut.logger.Logger;

/**
 * 描述：图片滑动
 */

public class HouseDetailPagerAdapter extends PagerAdapter {
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private Matrix matrix = new Matrix();
    private Matrix savedMatrix = new Matrix();
    private int mode = NONE;
    private PointF startPoint = new PointF();//移动的开始位置
    private PointF midPoint = new PointF();//两点的中点
    private float oriDis = 1f;//两点长度

    PictureInfo info;

    public HouseDetailPagerAdapter(PictureInfo info) {
        this.info = info;
    }

    @Override
    public int getCount() {
        return info.viewList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        info.viewPager.removeView(info.viewList.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The same ImageView object is used each time this page is instantiated, so it must have
        // no parent at that point. destroyItem removing it from info.viewPager keeps that true.
        final ImageView imageView = info.viewList.get(position);
        info.viewPager.addView(imageView);
        // An exception while attaching the listener is only printed, and the page is still
        // returned.
        try {
            // isClick is read when the page is built, so changing it affects only pages built
            // afterwards.
            if (info.isClick){
                info.viewList.get(position).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ThreadManager.mainThreadExecutor(new Runnable() {
                            @Override
                            public void run() {
                                Logger.d("进入viewpage点击事件");
                                Intent intent = new Intent(info.context, BigPictureActivity.class);
                                // The extra key pictureList must match the key the picture screen
                                // reads.
                                intent.putExtra("pictureList", info.getPictureList());
                                info.context.startActivity(intent);
                            }
                        });

                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return imageView;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every data change rebuild all pages.
        return POSITION_NONE;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
        int position = info.viewPager.getCurrentItem();
        // 因为有2个克隆页，所以要判断3个页面
        if (position == 0) {
            position = info.viewList.size() - 2;
            info.viewPager.setCurrentItem(position, false);
        } else if (position == info.viewList.size() - 1) {
            position = 1;
            info.viewPager.setCurrentItem(position, false);
        }
    }
}
