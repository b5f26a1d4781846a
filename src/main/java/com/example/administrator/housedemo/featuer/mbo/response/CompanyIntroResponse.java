/*
 * Holds the data of companyIntro/selectOne: the company introduction text, one introduction
 * picture and a list of case pictures, each read and written through a plain getter and setter.
 */
package com.example.administrator.housedemo.featuer.mbo.response;

import java.util.List;

/**
 * Data of companyIntro/selectOne.
 */
public class CompanyIntroResponse {

    public String introduce;//公司介绍
    public String naturalPic;//介绍图
    /**
     * Stays null until set, so a reader should check it before iterating.
     */
    public List<String> caseListPic;//案例图片

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getNaturalPic() {
        return naturalPic;
    }

    public void setNaturalPic(String naturalPic) {
        this.naturalPic = naturalPic;
    }

    public List<String> getCaseListPic() {
        return caseListPic;
    }

    public void setCaseListPic(List<String> caseListPic) {
        this.caseListPic = caseListPic;
    }
}
