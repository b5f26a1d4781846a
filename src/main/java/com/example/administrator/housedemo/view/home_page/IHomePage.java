/*
 * Declares the three callbacks that rebuild the home page's house list, office building list and
 * picture carousel.
 */
package com.example.administrator.housedemo.view.home_page;

import com.example.administrator.housedemo.featuer.base.IBaseView;

public interface IHomePage extends IBaseView {
    /**
     * 设置首页房源列表
     */
    void setLikeHouseData();
    /**
     * 设置首页写字楼列表
     */
    void setBuildingData();
    /**
     * 初始化轮播图
     */
    void initViewPager();
}
