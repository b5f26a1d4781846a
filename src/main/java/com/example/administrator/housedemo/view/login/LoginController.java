/*
 * Sends the login screen's two network requests, the code SMS and the quick login, and reports
 * their results to the bound ILogin view. Both requests are observed on the Android main thread,
 * so the callbacks can touch views directly. The view is stored by bindView. getLogin also
 * requires that view to be a BaseActivity, because it is cast for the result check.
 */
package com.example.administrator.housedemo.view.login;

import android.text.TextUtils;

import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.base.BaseController;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.example.administrator.housedemo.featuer.mbo.response.LoginResponse;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class LoginController extends BaseController<ILogin> {
    ILogin iView;
    String code;
    public LoginController(ILogin view) {
        super(view);
    }

    @Override
    protected void bindView(ILogin view) {
        iView = view;
    }


    public void getVerification(String mobilePhone){
        Map<String,Object> map = new HashMap<>();
        map.put("mobilePhone",mobilePhone);
        map.put("type",2);
        SynchronizationHelper.sendCodeSms(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.setVerification("请求失败",null);
                    }

                    @Override
                    public void onNext(ResponseTemplate<String> result) {
                        // msg stays empty unless the code differs from 20000 and the server sent a
                        // message: code 20000 gives an empty msg, and another code with message x
                        // gives x. The view treats an empty msg as success and starts its
                        // countdown.
                        String msg = "";
                        if (result.getCode() != 20000&&!TextUtils.isEmpty(result.getMessage())){
                            msg = result.getMessage();
                        }
                        iView.setVerification(msg,result.getData());
                    }
                });
    }

    public void getLogin(Map<String,Object> map){
        // The dialog is shown before subscribing and dismissed in both onError and onNext.
        iView.showLoadingDialog();
        SynchronizationHelper.quickLogin(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<LoginResponse>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onNext(ResponseTemplate<LoginResponse> response) {
                        iView.disMissLoadingDialog();
                        // The data reaches the view only when MyUtils.resultsError returns true
                        // and the data is non-null; a null payload ends with no callback, after
                        // the dialog is already dismissed.
                        if (MyUtils.resultsError((BaseActivity) iView,response.getCode(),response.getMessage())) {
                            if (response.getData() != null)
                                iView.getLogin(response.getData());
                        }
                    }
                });
    }



}
