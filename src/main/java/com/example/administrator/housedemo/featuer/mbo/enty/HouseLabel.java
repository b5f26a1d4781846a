package com.example.administrator.housedemo.featuer.mbo.enty;

/**
 * The three labels of the building upload form; serialised to JSON into
 * UploadBuildingRequest.label.
 */
public class HouseLabel {

    public String label1;//标签1
    public String label2;//标签2
    public String label3;//标签3

    public String getLabel1() {
        return label1;
    }

    public void setLabel1(String label1) {
        this.label1 = label1;
    }

    public String getLabel2() {
        return label2;
    }

    public void setLabel2(String label2) {
        this.label2 = label2;
    }

    public String getLabel3() {
        return label3;
    }

    public void setLabel3(String label3) {
        this.label3 = label3;
    }
}
