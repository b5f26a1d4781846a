/*
 * Runs a ViewPager slideshow described by a PictureInfo. start sets a new adapter, shows the "n /
 * total" title and dots for the selected page, and jumps to page 1. It then starts a background
 * thread if one was prepared, which only happens when dots are enabled. The page list is read as
 * having one extra page at each end, so the total shown is size minus 2. The worker thread
 * advances the pager one page every info.time milliseconds on the UI thread, until the shared
 * volatile isExit flag or an interrupt stops it.
 */
package com.example.administrator.housedemo.featuer.info;

import android.support.v4.view.ViewPager;
import android.util.Log;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.mbo.info.PictureInfo;
import com.example.administrator.housedemo.view.house.detail.adapter.HouseDetailPagerAdapter;

public class ImageCarousel {
    /**
     * Index 0 is the leading extra page, so the first real page sits at 1.
     */
    public static final int FIRST_PAGE = 1;
    private HouseDetailPagerAdapter adapter;
    private AutoPlayThread autoPlayThread;
    /**
     * The 1-based number of the page last shown, used to switch its dot off; dot index is page
     * minus 1.
     */
    private int previousPosition = FIRST_PAGE;
    /**
     * Written by the caller's thread and read by the worker loop, so it is volatile; it starts
     * true and startAutoPlay clears it.
     */
    private volatile boolean isExit = true;
    PictureInfo info;

    public ImageCarousel(PictureInfo info) {
        this.info = info;
        // This thread is never started; it only makes start() choose auto-play, and startAutoPlay
        // builds a fresh one.
        if (info.isDots) {
            autoPlayThread = new AutoPlayThread();
        }
        Log.e("image", "构造方法");
    }

    public void start() {
        if (adapter != null) {
            adapter = null;
        }
        adapter = new HouseDetailPagerAdapter(info);
        info.viewPager.setAdapter(adapter);
        info.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                int currentPosition;
                // The ends map to the opposite real page: with 5 views, index 4 shows as 1, index
                // 0 as 3, and others as themselves, giving titles such as "3 / 3".
                if (i == info.getViewList().size() - 1) {
                    currentPosition = FIRST_PAGE;
                } else if (i == 0) {
                    currentPosition = info.getViewList().size() - 2;
                } else {
                    currentPosition = i;
                }
                info.tvTitle.setText(currentPosition + " / " + (info.getViewList().size() - 2));
                Log.d("dots", "previousPosition=" + previousPosition + " currentPosition=" + currentPosition);
                if (info.isDots) {
                    info.dots.get(previousPosition - 1).setBackgroundResource(R.drawable.icon_uncheck_page);
                    info.dots.get(currentPosition - 1).setBackgroundResource(R.drawable.icon_check_page);
                }
                previousPosition = currentPosition;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });


        // The first page's title and dot are set before auto-play begins, so the display matches
        // page 1 from the start.
        setFirstLocation();
        setAutoPlay(autoPlayThread != null);
    }

    private void setFirstLocation() {
        info.tvTitle.setText("1" + " / " + (info.getViewList().size() - 2));
        if (info.isDots)
            info.dots.get(0).setBackgroundResource(R.drawable.icon_check_page);
        info.viewPager.setCurrentItem(FIRST_PAGE);
    }

    private void setAutoPlay(boolean isAutoPlay) {
        if (isAutoPlay) startAutoPlay();
    }

    /**
     * The interrupt wakes the worker from sleep, and it returns. Clearing the field means a later
     * start() sees no thread and does not resume auto-play.
     */
    public void stopAutoPlay() {
        if (autoPlayThread != null) {
            Log.e("thrad", "暂停");

            isExit = true;
            autoPlayThread.interrupt();
            autoPlayThread = null;
        }
    }

    /**
     * This builds and starts a new thread whether or not dots are enabled, and clears isExit so
     * the loop runs.
     */
    public void startAutoPlay() {
        Log.e("thrad", "开始");
        isExit = false;
        autoPlayThread = null;
        autoPlayThread = new AutoPlayThread();
        autoPlayThread.start();
    }

    class AutoPlayThread extends Thread {
        @Override
        public synchronized void run() {
            // info.context must be a BaseActivity for the UI post. An interrupt during sleep ends
            // the thread, and the interrupted() check after posting catches one that arrives
            // outside sleep.
            while (!isExit) {
                try {
                    Thread.sleep(info.time);
                } catch (InterruptedException e) {
                    Log.e("thrad", "强制请求退出线程");
                    return;
                }

                ((BaseActivity) info.context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        info.viewPager.setCurrentItem(info.viewPager.getCurrentItem() + 1);
                    }
                });

                if (this.interrupted()) {
                    Log.e("thrad", "已经是停止状态了，我要退出了");
                    break;
                }
            }
        }
    }

}
