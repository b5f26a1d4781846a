/*
 * Uploads one file through SynchronizationHelper and reports the result string to the IFileUpload
 * view. A loading dialog is shown before the request and dismissed when the stream completes or
 * fails. The result arrives on the main thread through setFile, null when the upload failed.
 */
package com.example.administrator.housedemo.view.file_upload;

import com.example.administrator.housedemo.featuer.base.BaseController;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;

import java.io.File;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class FileUploadController extends BaseController<IFileUpload> {

    IFileUpload iView;

    public FileUploadController(IFileUpload iBaseView) {
        super(iBaseView);
    }

    @Override
    protected void bindView(IFileUpload iBaseView) {
        // iView is assigned only here and uploadFile dereferences it, so bindView must have run
        // before an upload starts.
        iView = iBaseView;
    }

    public void uploadFile(File file) {
        iView.showLoadingDialog();
        SynchronizationHelper.uploadFile(file).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseTemplate<String>>() {
            @Override
            public void onCompleted() {
                iView.disMissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                iView.disMissLoadingDialog();
                iView.setFile(null);
            }

            @Override
            public void onNext(ResponseTemplate<String> stringResponseTemplate) {
                // A null template means setFile is never called; otherwise its data is passed on
                // as it is, null included.
                if (stringResponseTemplate != null ) {
                    iView.setFile(stringResponseTemplate.getData());
                }
            }
        });
    }

}
