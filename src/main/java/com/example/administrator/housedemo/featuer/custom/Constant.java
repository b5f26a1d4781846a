package com.example.administrator.housedemo.featuer.custom;

import android.os.Environment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Shared constants: list kinds, search kinds, dialog labels, cache folders and date formats.
 */
public class Constant {
    /**
     * [0] houses, [1] office buildings: the kind a list screen shows.
     */
    public static final String[] houseBuildingType = {"房源", "盘源"};
    /**
     * The kinds of a search result, as the server tags them in SearchList.remark.
     */
    public static final String[] searchKeyType = {"商圈", "写字楼", "产业园", "房源"};
    /**
     * What a shared screenshot shows: [0] a house, [1] a building, [2] a send log.
     */
    public static final String[] screenshotType = {"房源分享", "盘源分享", "发送记录"};
    public static final String[] placard = {"下载PDF", "下载JPG", "取消"};
    public static final String[] placardPhone = {"带联系方式", "不带联系方式", "取消"};
    public static final String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static final String cachePath = Environment.getExternalStorageDirectory().getPath() + "/house";
    public static final String picCachePath = cachePath + "/picture";
    public static final String followPath = cachePath + "/follow";

    public static final DateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    public static final DateFormat format4 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /**
     * The admin's tools row on the my page, in order: 电子确认, 消息中心, then the two template
     * downloads (MyFragment.freemarker with type 1 houses, 2 buildings).
     */
    public static final String[] myTools = {"电子确认", "消息中心", "房源模板", "盘源模板"};
    /**
     * The service phone the call buttons dial and About us shows.
     */
    public static final String servicePhone = "4001234567";
}
