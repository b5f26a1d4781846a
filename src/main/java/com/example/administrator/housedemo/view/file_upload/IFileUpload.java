/*
 * View contract for uploads: setFile receives the upload result string.
 */
package com.example.administrator.housedemo.view.file_upload;

import com.example.administrator.housedemo.featuer.base.IBaseView;

public interface IFileUpload extends IBaseView {
    void setFile(String url);
}
