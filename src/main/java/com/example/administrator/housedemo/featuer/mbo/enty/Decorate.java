package com.example.administrator.housedemo.featuer.mbo.enty;

/**
 * One decoration plan picture of freemarker/picList.
 */
public class Decorate {

    public int id;//方案id
    public String url;//图片地址

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
