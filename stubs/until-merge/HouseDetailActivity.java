/*
 * Stand-in, until the house detail screen is in the build (see the house-detail-standin profile in
 * pom.xml): an empty screen that house rows can open with the extra "houseId".
 */
package com.example.administrator.housedemo.view.house.detail;

import com.example.administrator.housedemo.featuer.base.BaseActivity;

public class HouseDetailActivity extends BaseActivity {
}
