/*
 * Runs the two network calls of the cooperation screen and reports back through ICooperate. Each
 * call shows the loading dialog, subscribes to a SynchronizationHelper observable delivered on the
 * Android main thread, and hides the dialog on completion or error. Both methods use iView, which
 * only bindView assigns.
 */
package com.example.administrator.housedemo.view.cooperate;

import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.base.BaseController;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.example.administrator.housedemo.featuer.mbo.request.OthRequest;
import com.example.administrator.housedemo.featuer.mbo.response.CompanyIntroResponse;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class CooperateController  extends BaseController<ICooperate> {

    ICooperate iView;

    public CooperateController(ICooperate iView) {
        super(iView);
    }

    @Override
    protected void bindView(ICooperate iView) {
        this.iView = iView;
    }

    //发布
    public void uploadOthRequest(OthRequest request) {
        iView.showLoadingDialog();
        SynchronizationHelper.uploadOthRequest(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<String>>() {
                    @Override
                    public void onCompleted() {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error hides the dialog and tells the user the request was not sent.
                        iView.disMissLoadingDialog();
                        MyUtils.showErrToast((BaseActivity) iView, "提交失败");
                    }

                    @Override
                    public void onNext(ResponseTemplate<String> re) {
                        // success is called only for a non-null response that MyUtils.resultsError
                        // accepts; iView is cast to BaseActivity for that check, so the view must
                        // be an activity.
                        if (re != null && MyUtils.resultsError((BaseActivity) iView,re.getCode(),re.getMessage())) {
                            iView.success(re.getData());
                        }
                    }
                });
    }

    //公司信息
    public void getCompanyIntro(int innerId) {
        iView.showLoadingDialog();
        SynchronizationHelper.getCompanyIntro(innerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<CompanyIntroResponse>>() {
                    @Override
                    public void onCompleted() {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onNext(ResponseTemplate<CompanyIntroResponse> re) {
                        // Only the wrapper is null-checked; getData() is passed on as returned.
                        if(re!=null){
                            iView.setCompanyIntro(re.getData());
                        }
                    }
                });
    }
}
