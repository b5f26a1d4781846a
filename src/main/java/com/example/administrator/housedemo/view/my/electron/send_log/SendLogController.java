/*
 * Loads and updates one send log through SynchronizationHelper's Rx observables, observing results
 * on the Android main thread. Each request shows the view's loading dialog first and hides it on
 * completion or error. A loaded SendLogResponse is kept in the package-visible response field.
 * SendLogActivity reads that field directly once selectSendLog is called back.
 */
package com.example.administrator.housedemo.view.my.electron.send_log;

import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.base.BaseController;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.example.administrator.housedemo.featuer.mbo.request.UpdateSendLogRequest;
import com.example.administrator.housedemo.featuer.mbo.response.SendLogResponse;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class SendLogController extends BaseController<ISendLog> {
    ISendLog iView;
    /**
     * Latest loaded log. It is null until the first onNext with a non-null template and a success
     * code, and every read by the activity depends on it.
     */
    SendLogResponse response;

    public SendLogController(ISendLog iView) {
        super(iView);
    }

    @Override
    protected void bindView(ISendLog iView) {
        this.iView = iView;
    }

    /**
     * 根据发电子单码查询发电子记录
     */
    public void selectSendLog(int id) {
        iView.showLoadingDialog();
        SynchronizationHelper.selectSendLog(id).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<SendLogResponse>>() {
                    @Override
                    public void onCompleted() {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error closes the dialog and is shown; the content keeps what it
                        // showed before.
                        iView.disMissLoadingDialog();
                        MyUtils.showErrToast((BaseActivity) iView, "请求失败");
                    }

                    @Override
                    public void onNext(ResponseTemplate<SendLogResponse> re) {
                        // A null template or an error code leaves response unchanged and skips the
                        // view callback; the code's message is shown.
                        if (re != null && MyUtils.resultsError((BaseActivity) iView, re.getCode(), re.getMessage())) {
                            response = re.getData();
                            iView.selectSendLog();
                        }

                    }
                });
    }

    /**
     * 根据发电子单码修改发电子记录
     */
    public void updateSendLog(UpdateSendLogRequest request) {
        iView.showLoadingDialog();
        SynchronizationHelper.updateSendLog(request).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<String>>() {
                    @Override
                    public void onCompleted() {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed update is shown and the log is loaded again, so a row already
                        // removed on screen comes back as the server still has it.
                        iView.disMissLoadingDialog();
                        MyUtils.showErrToast((BaseActivity) iView, "请求失败");
                        selectSendLog(request.getId());
                    }

                    @Override
                    public void onNext(ResponseTemplate<String> re) {
                        if (re != null && !MyUtils.resultsError((BaseActivity) iView, re.getCode(), re.getMessage())) {
                            selectSendLog(request.getId());
                        }
                    }
                });
    }
}
