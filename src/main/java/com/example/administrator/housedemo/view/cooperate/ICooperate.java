/*
 * Callbacks that hand the submit result text or a company introduction back to the cooperation
 * screen, on top of IBaseView's loading-dialog calls.
 */
package com.example.administrator.housedemo.view.cooperate;

import com.example.administrator.housedemo.featuer.base.IBaseView;
import com.example.administrator.housedemo.featuer.mbo.response.CompanyIntroResponse;

public interface ICooperate extends IBaseView {
    //成功后回调
    void success(String code);

    //公司信息
    void setCompanyIntro(CompanyIntroResponse re);
}
