/*
 * Shows a static about-us screen: onCreate fills the toolbar title, the introduction text and a
 * customer-service phone line, and the toolbar back view just finishes the activity.
 */
package com.example.administrator.housedemo.view.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;

public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_comment)
    TextView tv_comment;

    /**
     * Public and static, so the introduction text can be read without an instance; the leading tab
     * characters indent its first line in the TextView.
     */
    public static String aboutUs="\t\t安居通数字咨询选址平台是通过将每个城市全体量写字楼及商业楼进行真实盘源存档、实时房源更新、云数据计算、ai智能匹配、核心算法干预等技术实现客户线上精准化选址，高效达成O20成交的智能数字选址平台，并职业化、标准化、品牌化选址咨询服务。" +
            "平台实现客户移动端选楼，实时选址，并生成直接精准选址咨询方案，直接通过线上成交或者线下职业化经纪服务成交。";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        toolbar_title.setText("关于我们");
        tv_comment.setText(aboutUs);
        tv_phone.setText("客服电话:4001234567");
    }

    @OnClick(R.id.toolbar_back)
    public void toolClick(){
        finish();
    }
}
