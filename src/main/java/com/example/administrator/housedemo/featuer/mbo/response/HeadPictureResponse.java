package com.example.administrator.housedemo.featuer.mbo.response;

import com.example.administrator.housedemo.featuer.mbo.enty.Decorate;

import java.util.List;

/**
 * Shared by appletHeadPicture/select, which fills pictureList (banner urls), and freemarker/picList,
 * which fills picture (decoration plans). The other list stays null.
 */
public class HeadPictureResponse {

    public List<String> pictureList;//首页轮播图
    public List<Decorate> picture;//装修方案

    public List<String> getPictureList() {
        return pictureList;
    }

    public void setPictureList(List<String> pictureList) {
        this.pictureList = pictureList;
    }

    public List<Decorate> getPicture() {
        return picture;
    }

    public void setPicture(List<Decorate> picture) {
        this.picture = picture;
    }
}
