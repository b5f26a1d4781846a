/*
 * Request body for a feedback submission: a problem description, a contact phone and a list of
 * screenshot addresses, each null until set.
 */
package com.example.administrator.housedemo.featuer.mbo.request;

import java.util.List;

/**
 * Body of feedback/insert.
 */
public class ProblemRequest {

    /**
     * A List, so any number of screenshot addresses can go in one request.
     */
    public List<String> picture;//截图地址
    public String question;//问题描述
    public String phone;//联系电话

    public List<String> getPicture() {
        return picture;
    }

    public void setPicture(List<String> picture) {
        this.picture = picture;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
