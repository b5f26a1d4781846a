/*
 * Shows a swipeable, full-screen gallery of the image URLs passed in the "pictureList" extra. It
 * builds one GestureImageView per URL, each loaded by Glide, and adds one extra view before the
 * real images and one after them. The views are handed to BigPictureAdapter through a PictureInfo,
 * and the pager opens on index 1, the first real image. A page-change listener turns the padded
 * pager index back into a 1-based counter in tv_page.
 */
package com.example.administrator.housedemo.view.big_picture;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.info.picture.main.src.com.polites.android.GestureImageView;
import com.example.administrator.housedemo.featuer.mbo.info.PictureInfo;
import com.example.administrator.housedemo.view.house.detail.adapter.BigPictureAdapter;

import java.util.ArrayList;

/**
 * 轮播大图界面
 **/
public class BigPictureActivity extends BaseActivity {
    @BindView(R.id.tv_page)
    TextView tv_page;
    @BindView(R.id.viewpager_picture)
    ViewPager viewpager_picture;

    private ArrayList<String> pictureList;
    private ArrayList<GestureImageView> imageViewList;
    /**
     * Starts at 1 to match the opening page. It is updated on each selection but only ever logged.
     */
    private int previousPosition=1;//记录上一个圆点的位置


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_picture);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        if (getIntent() != null) {
            // The extra must be an ArrayList<String>. If it is absent or empty, no views, adapter
            // or listener are set up and the screen stays blank.
            pictureList = (ArrayList<String>) getIntent().getSerializableExtra("pictureList");
            imageViewList = new ArrayList<>();
            if (pictureList != null && pictureList.size() > 0) {
                // The opening label counts only real images; three URLs show "1 / 3".
                tv_page.setText("1 / " + pictureList.size());

                // Leading padding view at index 0. It loads the last URL, the page it stands for.
                GestureImageView img0 = new GestureImageView(this);
                Glide.with(this).load(pictureList.get(pictureList.size() - 1)).into(img0);
                imageViewList.add(img0);
                // Real images occupy indices 1..n, so the padded list holds n + 2 views.
                for (int i = 0; i < pictureList.size(); i++) {
                    GestureImageView img = new GestureImageView(this);
                    Glide.with(this).load(pictureList.get(i)).into(img);
                    imageViewList.add(img);
                }
                // Trailing padding view at the last index. It loads the first URL, the page it
                // stands for.
                GestureImageView img_more = new GestureImageView(this);
                Glide.with(this).load(pictureList.get(0)).into(img_more);
                imageViewList.add(img_more);

                PictureInfo pictureInfo = new PictureInfo(this,null,viewpager_picture);
                pictureInfo.setTvTitle(tv_page);
                pictureInfo.setBigPictureList(imageViewList);
                BigPictureAdapter bigPictureAdapter = new BigPictureAdapter(pictureInfo);
                pictureInfo.viewPager.setAdapter(bigPictureAdapter);
                // Index 1 is the first real image, because index 0 is padding.
                viewpager_picture.setCurrentItem(1);
                pictureInfo.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        int currentPosition = position;
                        // Landing on the trailing padding view is labelled as page 1. With three
                        // URLs the list has 5 views, so position 4 shows "1 / 3". Only the label
                        // changes; the pager itself stays on that view.
                        if (position == pictureInfo.getBigPictureList().size() - 1) {
                            currentPosition = 1;
                        }

                        // Landing on the leading padding view is labelled as the last real page:
                        // position 0 with 5 views shows "3 / 3".
                        if (position == 0) {
                            currentPosition = pictureInfo.getBigPictureList().size() - 2;
                        }
                        // The denominator subtracts the two padding views. For positions 1..n the
                        // pager index already equals the 1-based page number.
                        pictureInfo.tvTitle.setText(currentPosition + " / " + (pictureInfo.getBigPictureList().size() - 2));
                        Log.d("dots","previousPosition="+previousPosition+" currentPosition="+currentPosition);
                        previousPosition=currentPosition;
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        }
    }
}
