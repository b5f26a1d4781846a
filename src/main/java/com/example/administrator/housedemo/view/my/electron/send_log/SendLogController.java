/*
 * Loads and updates one send log through SynchronizationHelper's Rx observables, observing results
 * on the Android main thread. Each request shows the view's loading dialog first and hides it on
 * completion or error. A loaded SendLogResponse is kept in the package-visible response field.
 * SendLogActivity reads that field directly once selectSendLog is called back.
 */
package com.example.administrator.housedemo.view.my.electron.send_log;

import com.example.administrator.housedemo.featuer.base.BaseController;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.example.administrator.housedemo.featuer.mbo.request.UpdateSendLogRequest;
import com.example.administrator.housedemo.featuer.mbo.response.SendLogResponse;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class SendLogController extends BaseController<ISendLog> {
    ISendLog iView;
    /**
     * Latest loaded log. It is null until the first onNext with a non-null template, and every
     * read by the activity depends on it.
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
                        // An error only closes the dialog. The view is not told, so its content
                        // stays hidden.
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onNext(ResponseTemplate<SendLogResponse> re) {
                        // A null template leaves response unchanged and skips the view callback.
                        if (re != null) {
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
                        // A failed update only closes the dialog. The row already removed on
                        // screen stays removed.
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onNext(ResponseTemplate<String> re) {
                    }
                });
    }
}
