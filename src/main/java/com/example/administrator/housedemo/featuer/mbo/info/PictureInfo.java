/*
 * Bundles the state that one picture carousel needs: a Context, a ViewPager, the small ImageView
 * list and an optional list of large GestureImageView views, a string picture list, a title
 * TextView, dot indicator views, a timing value and three flags. The constructor fills only the
 * context, the small views and the pager. Every other reference stays null until its setter runs,
 * and the flags start false. Getters and setters store and return the same list objects, so
 * callers share them by reference.
 */
package com.example.administrator.housedemo.featuer.mbo.info;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.housedemo.featuer.info.picture.main.src.com.polites.android.GestureImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PictureInfo implements Serializable {
    public Context context;
    //小图片
    public ArrayList<ImageView> viewList;
    //大图片
    public ArrayList<GestureImageView> bigPictureList;
    //小图片
    public ArrayList<String> pictureList;

    public TextView tvTitle;

    /**
     * Defaults to 8000 (8*1000). setTime overwrites it with no range check, so zero or negative
     * values pass through unchanged.
     */
    public int time = 8*1000;

    public boolean isDots = false;

    public List<View> dots;

    public ViewPager viewPager;

    public boolean isBig = false;
    public boolean isClick = false;


    /**
     * Stores the three arguments as given with no null check, so a null viewList or viewPager is
     * kept and only fails where later code uses it.
     */
    public PictureInfo(Context context, ArrayList<ImageView> viewList, ViewPager viewPager) {
        this.viewList = viewList;
        this.context = context;
        this.viewPager = viewPager;
    }

    public ArrayList<GestureImageView> getBigPictureList() {
        return bigPictureList;
    }

    public void setBigPictureList(ArrayList<GestureImageView> bigPictureList) {
        this.bigPictureList = bigPictureList;
    }

    public ArrayList<String> getPictureList() {
        return pictureList;
    }

    public void setPictureList(ArrayList<String> pictureList) {
        this.pictureList = pictureList;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public void setTvTitle(TextView tvTitle) {
        this.tvTitle = tvTitle;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public List<View> getDots() {
        return dots;
    }

    public void setDots(List<View> dots) {
        this.dots = dots;
    }

    public boolean isDots() {
        return isDots;
    }

    /**
     * Shares the name setDots with the list setter. The argument type picks the overload, so
     * passing a boolean sets only the isDots flag and leaves the dots list untouched.
     */
    public void setDots(boolean dots) {
        isDots = dots;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public ArrayList<ImageView> getViewList() {
        return viewList;
    }

    public void setViewList(ArrayList<ImageView> viewList) {
        this.viewList = viewList;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public boolean isBig() {
        return isBig;
    }

    public void setBig(boolean big) {
        isBig = big;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }
}
