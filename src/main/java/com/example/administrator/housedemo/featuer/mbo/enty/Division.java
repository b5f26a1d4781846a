/*
 * Holds two serializable lists for one record: image strings in patternpicture and HouseType
 * entries in descriptionList. Fields are public with matching accessors, start null until set, and
 * a setter stores the very list reference the caller passes.
 */
package com.example.administrator.housedemo.featuer.mbo.enty;

import java.io.Serializable;
import java.util.ArrayList;

public class Division implements Serializable {
    public ArrayList<String> patternpicture;

    public ArrayList<String> getPatternpicture() {
        return patternpicture;
    }

    public void setPatternpicture(ArrayList<String> patternpicture) {
        this.patternpicture = patternpicture;
    }

    public ArrayList<HouseType> descriptionList;
    public ArrayList<HouseType> getDescriptionList() {
        return descriptionList;
    }

    public void setDescriptionList(ArrayList<HouseType> descriptionList) {
        this.descriptionList = descriptionList;
    }
}
