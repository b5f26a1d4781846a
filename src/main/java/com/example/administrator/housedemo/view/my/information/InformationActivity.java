/*
 * Shows the phone number passed in the "mobilePhone" extra and offers back and logout. Logout
 * removes stored data through DataProviderFactory, finishes every activity tracked by
 * ActivitiesController, then opens LoginActivity.
 */
package com.example.administrator.housedemo.view.my.information;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.ActivitiesController;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.custom.DataProviderFactory;
import com.example.administrator.housedemo.view.login.LoginActivity;

public class InformationActivity extends BaseActivity {
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        // Binding must come after setContentView so that the annotated views exist in the inflated
        // layout.
        ButterKnife.bind(this);
        toolbar_title.setText("我的个人信息");
        // A missing extra yields null, which is passed straight to setText.
        String phone = getIntent().getStringExtra("mobilePhone");
        tv_phone.setText(phone);
    }

    @OnClick(R.id.rl_back)
    public void backClick() {
        this.finish();
    }

    //退出登陆
    @OnClick(R.id.btn_out)
    public void outClick() {
        // Stored data is removed first and all tracked activities are finished before
        // LoginActivity starts, so the login screen is what remains.
        DataProviderFactory.deleteDataProvide(this);
        ActivitiesController.finishAll();
        Intent intent = new Intent(this, LoginActivity.class);
        this.startActivity(intent);
    }
}
