/*
 * Collects a problem description, a phone or email contact and one to four screenshots, then
 * uploads the screenshots and submits a ProblemRequest. pictureList holds local image paths and,
 * while below the limit, a trailing "add" entry that the grid adapter shows as the add button;
 * pictureCount counts only real pictures. Pictures come in through the permission callbacks and
 * then onActivityResult, for either the camera with crop or the multi-select gallery. submitClick
 * validates the form, drops the placeholder and uploads every file. setFile gathers each returned
 * URL and sends the request once every picture has one. A failed upload or request is told to the
 * user and puts the placeholder back, so the form can be submitted again.
 */
package com.example.administrator.housedemo.view.problem_feedback;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.custom.ThreadManager;
import com.example.administrator.housedemo.featuer.info.GlideLoader;
import com.example.administrator.housedemo.featuer.info.FragmentImgUtil;
import com.example.administrator.housedemo.featuer.info.ImgUtil;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.example.administrator.housedemo.featuer.mbo.request.ProblemRequest;
import com.example.administrator.housedemo.view.file_upload.FileUploadController;
import com.example.administrator.housedemo.view.file_upload.IFileUpload;
import com.soundcloud.android.crop.Crop;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class ProblemFeedbackActivity extends BaseActivity implements IFileUpload {

    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.edit_problem)
    EditText edit_problem;
    @BindView(R.id.recy_picture)
    RecyclerView recy_picture;
    @BindView(R.id.tv_picture)
    TextView tv_picture;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    //图片路径列表，末尾的"add"为添加按钮占位
    public ArrayList<String> pictureList = new ArrayList<>();
    //截图数量
    public int pictureCount = 0;
    /**
     * Upper limit on screenshots, used both for the add-button logic and as the gallery selector's
     * maximum.
     */
    public int maxCount = 4;
    /**
     * Created once by setPictureAdapter; later calls only push the list into it.
     */
    AddPictureAdapter pictureAdapter;
    FileUploadController fileController;

    /**
     * Remote URLs gathered through setFile; its size is compared with pictureList to detect when
     * every upload has answered.
     */
    public ArrayList<String> uploadPicture = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_feedback);
        ButterKnife.bind(this);
        toolbar_title.setText("反馈问题");
        initView();
    }

    public void initView() {
        fileController = new FileUploadController(this);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recy_picture.setLayoutManager(manager);
        // Seeds the placeholder so an empty grid shows just the add button.
        pictureList.add("add");
        edit_problem.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // Shows the typed length over 200, e.g. "hello" gives "5/200"; the watcher
                    // only displays the count and does not cut the text.
                    tv_count.setText(s.toString().length() + "/200");
                } else {
                    tv_count.setText("0/200");
                }

            }
        });

        setPictureAdapter();

    }

    public void setPictureAdapter() {
        // The first call builds and attaches the adapter; later calls reuse it, so the
        // RecyclerView keeps one adapter instance.
        if (pictureAdapter == null) {
            pictureAdapter = new AddPictureAdapter(pictureList, this);
            recy_picture.setAdapter(pictureAdapter);
        } else {
            pictureAdapter.updateUI(pictureList);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //获取图片成功
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //打开相机
                case FragmentImgUtil.TAKE_PHOTO:
                    ImgUtil.startUCrop(this, ImgUtil.imageUri);
                    break;
                //打开图库的图片处理
                case ImageSelector.IMAGE_REQUEST_CODE:
                    List<String> pathList = data.getStringArrayListExtra("select_result");
                    // The gallery result replaces the count instead of adding to it, because the
                    // selector was opened with the current paths as already selected.
                    pictureCount = pathList.size();
                    tv_picture.setText("截图（" + pictureCount + "/4）");
                    // The placeholder comes back only below the limit, e.g. 3 selected gives 3 <
                    // 4, so "add" is appended.
                    if (pathList.size() < maxCount) {
                        pictureList.add("add");
                    }
                    pictureAdapter.notifyDataSetChanged();
                    break;

                //裁剪后的结果
                case Crop.REQUEST_CROP:
                    // A cropped photo is inserted at index 0 so the "add" placeholder stays last.
                    pictureList.add(0, Constant.picCachePath + "/" + ImgUtil.photoName );

                    // With maxCount 4, a size of 5 means four photos plus "add", so the trailing
                    // placeholder is dropped and the add button disappears.
                    if (pictureList.size() == (maxCount + 1)) {
                        pictureList.remove(pictureList.size() - 1);
                    }
                    pictureAdapter.notifyDataSetChanged();
                    pictureCount++;
                    tv_picture.setText("截图（" + pictureCount + "/4）");

                    break;
            }

        } else if (requestCode == ImageSelector.IMAGE_REQUEST_CODE) {
            // The selector was closed without choosing: put back the add tile taken off before it.
            pictureList.add("add");
        } else if (requestCode == 201) {
            // Request 201 is handled whatever the result code is; -1 (also when the picture was
            // closed with no result) means nothing is removed.
            int position = data == null ? -1 : data.getIntExtra("pictureIndex", -1);
            if (-1 != position) {
                pictureList.remove(position);
                pictureAdapter.notifyItemRemoved(position);
                pictureAdapter.notifyDataSetChanged();
                pictureCount--;
                tv_picture.setText("截图（" + pictureCount + "/4）");
                // Once a slot is free, the add button comes back unless it is already present.
                if (pictureCount < maxCount && !pictureList.contains("add")) {
                    pictureList.add("add");
                }
            }


        }

    }

    @Override
    public void setFile(String url) {
        // An empty URL is a failed upload: the request is not sent.
        if (TextUtils.isEmpty(url)) {
            MyUtils.showErrToast(this, "图片上传失败");
            restoreAdd();
            return;
        }
        uploadPicture.add(url);
        // pictureList has lost its placeholder in submitClick, so equal sizes mean every picture
        // has a URL, e.g. with 3 photos the third setFile call sends the request.
        if (uploadPicture.size() == pictureList.size()) {
            ProblemRequest request = new ProblemRequest();
            request.setPicture(uploadPicture);
            request.setQuestion(edit_problem.getText().toString());
            request.setPhone(edit_phone.getText().toString());
            submitProblem(request);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Every requested permission must be granted before the camera opens; any single
            // denial shows the toast instead. An empty result array does nothing.
            case FragmentImgUtil.REQUEST_CODE_CAMERA:
                // 摄像头
                if (grantResults.length > 0) {
                    List<String> deniedPermissions = new ArrayList<>();
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            deniedPermissions.add(permissions[i]);
                        }
                    }
                    if (deniedPermissions.isEmpty()) {
                        ImgUtil.openCamera(this);
                    } else {
                        MyUtils.showErrToast(this, "请前往权限管理开启相机和相册相关权限");
                    }
                }
                break;
            case FragmentImgUtil.REQUEST_CODE_ALBUM:
                // 图库
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (pictureCount <= maxCount) {
                        // The add tile is removed before pictureList is handed to the selector
                        // as the already-chosen paths.
                        pictureList.remove("add");
                    }
                    ImageConfig imageConfig = new ImageConfig.Builder(
                            //上下文对象
                            this,
                            new GlideLoader())
                            // 多选
                            .mutiSelect()
                            // 最多可选数量
                            .mutiSelectMaxSize(maxCount)
                            // 已经选择的图片地址
                            .pathList(pictureList)
                            .build();
                    ImageSelector.open(imageConfig);
                } else {
                    MyUtils.showErrToast(this, "请前往权限管理存储权限");
                }
        }
    }

    @OnClick(R.id.tv_submit)
    public void submitClick() {
        // Checks run in order (description, then contact, then at least one picture), and only the
        // first failing message is shown.
        boolean result = false;
        String err = "";
        if (TextUtils.isEmpty(edit_problem.getText().toString())) {
            err = "请输入需要反馈的问题";
        } else if (TextUtils.isEmpty(edit_phone.getText().toString())) {
            err = "请输入邮箱或手机号";
        } else if (pictureList == null || pictureList.size() == 0 || pictureCount == 0) {
            err = "请上传问题截图";
        } else {
            result = true;
        }
        if (result) {
            //移除末尾的添加按钮占位
            if(pictureCount < maxCount){
                pictureList.remove("add");
            }
            // URLs of an earlier, failed submit are not counted again.
            uploadPicture.clear();

            //上传图片
            for (int i = 0; i < pictureList.size(); i++) {
                //本地图片文件
                File file = new File(pictureList.get(i));
                // Each local path is handed to the controller one by one; the resulting URLs come
                // back through setFile.
                fileController.uploadFile(file);
            }

        } else {
            //错误提示
            MyUtils.showErrToast(this, err);
        }

    }

    public void submitProblem(ProblemRequest request) {
        // Results are delivered on the main thread; onCompleted has an empty body.
        SynchronizationHelper.insertProblem(request).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseTemplate<String>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                MyUtils.showErrToast(ProblemFeedbackActivity.this, "提交失败");
                restoreAdd();
            }

            @Override
            public void onNext(ResponseTemplate<String> re) {
                // success runs only when MyUtils.resultsError returns true for the response code
                // and message; otherwise that message is shown and the placeholder comes back.
                if (MyUtils.resultsError(getApplicationContext(), re.getCode(), re.getMessage())) {
                    ThreadManager.mainThreadExecutor(new Runnable() {
                        @Override
                        public void run() {
                            success();
                        }
                    });
                } else {
                    restoreAdd();
                }
            }
        });
    }

    /**
     * Puts back the add button placeholder that submitClick removed, once sending has failed.
     */
    public void restoreAdd() {
        if (pictureCount < maxCount && !pictureList.contains("add")) {
            pictureList.add("add");
        }
        pictureAdapter.notifyDataSetChanged();
    }

    public void success() {
        // Shows the confirmation toast and closes the screen.
        MyUtils.showErrToast(this, "提交成功");
        finish();
    }

    //回退键
    @OnClick(R.id.toolbar_back)
    public void tooClick() {
        finish();
    }
}
