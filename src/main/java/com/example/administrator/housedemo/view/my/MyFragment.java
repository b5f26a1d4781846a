/*
 * Shows the user's profile page: avatar, name, three follow-up shortcuts, and an admin or a user
 * panel chosen from a stored remark flag. A new avatar goes from headClick through FragmentImgUtil
 * (camera or gallery), then onActivityResult (crop), then FileUploadController. The controller
 * reports the URL back through setFile, and uploadHead sends it to the server. The tool path runs
 * freemarker, which asks for storage permission, gets a file URL from the server, stores it in
 * fileUrl, and lets DownloadTask save it under the cache folder. initView reads userInfo only
 * once, so initData has to run before the view is created.
 */
package com.example.administrator.housedemo.view.my;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseFragment;
import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.custom.DataProviderFactory;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.info.FragmentImgUtil;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.example.administrator.housedemo.featuer.mbo.enty.UserInfo;
import com.example.administrator.housedemo.view.file_upload.FileUploadController;
import com.example.administrator.housedemo.view.file_upload.IFileUpload;
import com.example.administrator.housedemo.view.my.follow.FollowActivity;
import com.example.administrator.housedemo.view.my.information.InformationActivity;
import com.example.administrator.housedemo.view.my.my_tool.MyToolAdapter;
import com.example.administrator.housedemo.view.problem_feedback.ProblemFeedbackActivity;
import com.example.administrator.housedemo.view.upload_house_building.UploadBuildingActivity;
import com.example.administrator.housedemo.view.upload_house_building.UploadHouseActivity;
import com.orhanobut.logger.Logger;
import com.soundcloud.android.crop.Crop;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Implements IFileUpload so that the FileUploadController built with this fragment can hand the
 * uploaded file's URL back through setFile.
 */
public class MyFragment extends BaseFragment implements IFileUpload {

    FragmentManager mFragmentManager;
    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_type1)
    TextView tv_type1;
    @BindView(R.id.tv_type2)
    TextView tv_type2;
    @BindView(R.id.tv_type3)
    TextView tv_type3;
    @BindView(R.id.layout_admin)
    RelativeLayout layout_admin;
    @BindView(R.id.layout_user)
    RelativeLayout layout_user;
    @BindView(R.id.re_tool)
    RecyclerView re_tool;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;

    /**
     * Created in initView with this fragment as its callback target, so it exists only after
     * onCreateView has run.
     */
    FileUploadController fileController;
    /**
     * Stays null unless initData was called, and then the name falls back to the phone number kept
     * by DataProviderFactory.
     */
    UserInfo userInfo;

    /**
     * Takes no arguments and sets none, so the caller supplies the user afterwards through
     * initData.
     */
    public static MyFragment getInstance() {
        return new MyFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // Binding has to come before initView, because initView and initDrawable write to the
        // bound views straight away.
        ButterKnife.bind(this, view);
        initStrictMode();
        mFragmentManager = getActivity().getSupportFragmentManager();
        getActivity().getWindow().setDimAmount(2f);
        initView();
        return view;
    }

    public void initView() {
        // rxPermissions is created here and later used by admin4Click and freemarker, so those
        // handlers depend on onCreateView having run first.
        rxPermissions = new RxPermissions(getActivity());
        fileController = new FileUploadController(this);

        initDrawable();
        if (userInfo != null) {
            Glide.with(getContext()).load(userInfo.getPictureUrl()).
                    apply(RequestOptions.bitmapTransform(new CircleCrop())).into(img_head);
            tv_name.setText(userInfo.getMobilePhone());
        } else {
            tv_name.setText(DataProviderFactory.getPhone());
        }
        // A remark of exactly "0" shows the admin panel and fills the tool list; every other value
        // shows the user panel and leaves the tool list unset.
        if (DataProviderFactory.getRemark().equals("0")) {
            layout_admin.setVisibility(View.VISIBLE);
            layout_user.setVisibility(View.GONE);
            setToolAdapter();
        } else {
            layout_admin.setVisibility(View.GONE);
            layout_user.setVisibility(View.VISIBLE);
        }


    }

    //设置工具数据
    public void setToolAdapter() {
        // The tools scroll sideways; the adapter gets the shared Constant.myTools list and this
        // fragment itself.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        re_tool.setLayoutManager(manager);
        MyToolAdapter toolAdapter = new MyToolAdapter(Constant.myTools, this);
        re_tool.setAdapter(toolAdapter);
    }

    //初始化数据
    public void initData(UserInfo userInfo) {
        // Only stores the value and refreshes no view, so a call made after onCreateView shows
        // nothing until the view is built again.
        this.userInfo = userInfo;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results fall through with nothing done.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The camera writes to FragmentImgUtil.imageUri, so the returned Intent is not
                // read here, unlike the gallery case, which takes its Uri from data.
                case FragmentImgUtil.TAKE_PHOTO:
                    FragmentImgUtil.startUCrop(this, FragmentImgUtil.imageUri);
                    break;
                case FragmentImgUtil.CHOOSE_PHOTO:
                    try {
                        if (data != null) {
                            Uri uri = data.getData();
                            FragmentImgUtil.startUCrop(this, uri);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        MyUtils.showErrToast(getContext(), "图片选择失败");
                    }
                    break;
                // After cropping, the image is expected at Constant.picCachePath/photoName; the
                // upload result comes back asynchronously in setFile.
                case Crop.REQUEST_CROP:
                    //裁剪
                    try {
                        File file = new File(Constant.picCachePath, FragmentImgUtil.photoName);
                        if (!file.exists()) {
                            MyUtils.showErrToast(getActivity(), "图片不存在，请重新选择");
                        } else {
                            fileController.uploadFile(file);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Logger.d("imgPath:" + FragmentImgUtil.photoName);
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // For the camera request every listed permission must be granted, and any denial shows a
        // toast; an empty grantResults array, as from an interrupted request, does nothing at all.
        switch (requestCode) {
            case FragmentImgUtil.REQUEST_CODE_CAMERA:
                if (grantResults.length > 0) {
                    List<String> deniedPermission = new ArrayList<>();
                    // permissions and grantResults are parallel arrays, so index i pairs each name
                    // with its result.
                    for (int i = 0; i < grantResults.length; i++) {
                        int grantResult = grantResults[i];
                        String permission = permissions[i];
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            deniedPermission.add(permission);
                        }
                    }
                    if (deniedPermission.isEmpty()) {
                        FragmentImgUtil.openCamera(this);
                    } else {
                        MyUtils.showErrToast(getContext(),"请前往权限管理开启相机和相册相关权限");
                    }
                }

                break;
            case FragmentImgUtil.REQUEST_CODE_ALBUM:
                // Only the first result is checked for the album, so it assumes a single storage
                // permission was requested.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    FragmentImgUtil.openAlbum(this);
                } else {
                    showToast("存储");
                }
                break;
        }
    }

    /**
     * Puts the permission label str into the message twice, e.g. the storage label passed from the
     * album branch.
     */
    public void showToast(String str) {
        MyUtils.showErrToast(getContext(), "没有打开" + str + "权限,请到权限管理中开启" + str + "权限");
    }

    /**
     * 设置跟进类型图标
     */
    public void initDrawable() {
        // setCompoundDrawables draws with each drawable's current bounds, so every icon gets an
        // explicit 32×29 dp size, turned into pixels for this screen.
        Drawable drawable1 = getResources().getDrawable(R.drawable.icon_my1);
        drawable1.setBounds(0, 0, MyUtils.dip2px(getContext(), 32), MyUtils.dip2px(getContext(), 29));
        tv_type1.setCompoundDrawables(null, drawable1, null, null);

        Drawable drawable2 = getResources().getDrawable(R.drawable.icon_my2);
        drawable2.setBounds(0, 0, MyUtils.dip2px(getContext(), 32), MyUtils.dip2px(getContext(), 29));
        tv_type2.setCompoundDrawables(null, drawable2, null, null);

        Drawable drawable3 = getResources().getDrawable(R.drawable.icon_my3);
        drawable3.setBounds(0, 0, MyUtils.dip2px(getContext(), 32), MyUtils.dip2px(getContext(), 29));
        tv_type3.setCompoundDrawables(null, drawable3, null, null);
    }

    /**
     * 上传文件回调
     *
     * @param url
     */
    @Override
    public void setFile(String url) {
        // Null or empty URL means the upload failed, so no server update is attempted.
        if (TextUtils.isEmpty(url)) {
            MyUtils.showErrToast(getContext(), "头像上传失败");
            return;
        }
        // The server update and the local Glide refresh both start here; the avatar on screen
        // changes without waiting for uploadHead's result.
        uploadHead(url);
        //本地更新头像
        Glide.with(getContext()).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(img_head);
    }



    /**
     * 上传房屋
     */
    @OnClick(R.id.layout_upload_house)
    public void uploadHouseClick() {
        // Drops a repeated tap that comes too quickly, so the upload screen does not open twice.
        if (MyUtils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent(getContext(), UploadHouseActivity.class);
        // Starts UploadHouseActivity with type 1 under the key it reads.
        intent.putExtra("uploadHouseType", 1);
        startActivity(intent);
    }

    /**
     * 上传楼盘
     */
    @OnClick(R.id.layout_upload_building)
    public void uploadBuildingClick() {
        if (MyUtils.isFastDoubleClick()) {
            return;
        }
        // Same pattern as the house upload, with type 1 under the building key.
        Intent intent = new Intent(getContext(), UploadBuildingActivity.class);
        intent.putExtra("uploadBuildingType", 1);
        startActivity(intent);
    }


    /**
     * 头像点击
     */
    @OnClick(R.id.img_head)
    public void headClick() {
        // Starts the photo choice; what follows arrives in onRequestPermissionsResult and
        // onActivityResult.
        FragmentImgUtil.choicePhoto(this);
    }

    /**
     * 待跟进点击
     */
    @OnClick(R.id.tv_type1)
    public void tv_type1Click() {
        // Codes 1 to 3 stand for the three tv_type shortcuts, and 4 for the admin to-do entry;
        // FollowActivity reads them as FollowOperate.
        goFollowActivity(1);
    }

    /**
     * 跟进中
     */
    @OnClick(R.id.tv_type2)
    public void tv_type2Click() {
        goFollowActivity(2);
    }

    /**
     * 已签单
     */
    @OnClick(R.id.tv_type3)
    public void tv_type3Click() {
        goFollowActivity(3);
    }

    /**
     * 待办事项
     */
    @OnClick(R.id.tv_admin1)
    public void tv_admin1Click() {
        goFollowActivity(4);
    }

    //跳转跟进页面
    public void goFollowActivity(int operate) {
        Intent intent = new Intent(getContext(), FollowActivity.class);
        intent.putExtra("FollowOperate", operate);
        startActivity(intent);
    }


    /**
     * 个人信息
     */
    @OnClick(R.id.layout_information)
    public void informationClick() {
        Intent intent = new Intent(getContext(), InformationActivity.class);
        // Sends the shown text, which is either the user's phone or the fallback phone set in
        // initView.
        intent.putExtra("mobilePhone", tv_name.getText().toString());
        startActivity(intent);
    }

    /**
     * 问题反馈
     */
    @OnClick(R.id.tv_user1)
    public void tv_user1Click() {
        // The three user panel entries call the matching admin handlers, so both panels act the
        // same.
        admin2Click();
    }

    /**
     * 客服电话
     */
    @OnClick(R.id.tv_user2)
    public void tv_user2Click() {
        admin4Click();
    }


    /**
     * 关于我们
     */
    @OnClick(R.id.tv_user3)
    public void tv_user3Click() {
        admin5Click();
    }

    /**
     * 问题反馈
     */
    @OnClick(R.id.tv_admin2)
    public void admin2Click() {
        Intent intent = new Intent(getContext(), ProblemFeedbackActivity.class);
        startActivity(intent);
    }


    /**
     * 客服电话
     */
    @OnClick(R.id.tv_admin4)
    public void admin4Click() {
        // Shares the fragment's RxPermissions instance with MyUtils.callPhone.
        MyUtils.callPhone(getContext(), rxPermissions);
    }


    /**
     * 关于我们
     */
    @OnClick(R.id.tv_admin5)
    public void admin5Click() {
        Intent intent = new Intent(getContext(), AboutUsActivity.class);
        startActivity(intent);
    }

    /**
     * 上传头像
     */
    public void uploadHead(String pictureUrl) {
        // The loading dialog opens before subscribing and closes in onCompleted or onError; onNext
        // ignores the response body, so success is shown by nothing beyond the dialog closing.
        showLoadingDialog();
        SynchronizationHelper.uploadHead(pictureUrl).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<ResponseTemplate<String>>() {
                    @Override
                    public void onCompleted() {
                        disMissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        disMissLoadingDialog();
                        MyUtils.showErrToast(getContext(), "头像上传失败");
                    }

                    @Override
                    public void onNext(ResponseTemplate<String> response) {

                    }
                });
    }

    public RxPermissions rxPermissions;

    /**
     * 房屋模板代码生成
     */
    public void freemarker(int type) {
        // Asks for storage permission first; only on grant does the server request run, and its
        // data URL is stored in fileUrl and passed to toolData for downloading.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean granted) {
                if (granted) {
                    // This dialog is closed when the server call ends, and DownloadTask opens its
                    // own for the download that follows.
                    showLoadingDialog();
                    SynchronizationHelper.freemarker(type).
                            observeOn(AndroidSchedulers.mainThread()).
                            subscribe(new Subscriber<ResponseTemplate<String>>() {
                                @Override
                                public void onCompleted() {
                                    disMissLoadingDialog();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    disMissLoadingDialog();
                                }

                                @Override
                                public void onNext(ResponseTemplate<String> re) {
                                    // A null response or null data gives no download and no
                                    // message.
                                    if (re != null && re.getData() != null) {
                                        fileUrl = re.getData();
                                        toolData();
                                    }
                                }
                            });
                } else {
                    MyUtils.showErrToast(getContext(), "请开启存储权限");
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Written by freemarker's onNext on the main thread and read by toolData, which starts the
     * download.
     */
    public String fileUrl;

    public void toolData() {
        if (!TextUtils.isEmpty(fileUrl)) {
            // Does nothing for a null or empty URL; doInBackground reads only the first parameter.
            new DownloadTask().execute(fileUrl, "");
        }
    }


    /**
     * onPreExecute and onPostExecute run on the main thread and can touch the dialog and toasts;
     * doInBackground runs on a worker thread and returns the saved file name, or null on failure.
     */
    public class DownloadTask extends AsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoadingDialog();
        }

        @Override
        protected String doInBackground(String... sParam) {
            // The name is the text after the last slash, e.g. "/files/tpl/house.ftl" gives
            // "house.ftl"; with no slash lastIndexOf returns -1, so the whole string is used.
            String filename = sParam[0].substring(sParam[0].lastIndexOf("/") + 1);
            Logger.d("====下载文件名：" + filename);
            HttpGet httpRequest = new HttpGet(sParam[0]);
            HttpClient httpClient = new DefaultHttpClient();
            InputStream ins = null;
            OutputStream outs = null;
            File file = null;
            try {
                HttpResponse httpResponse = httpClient.execute(httpRequest);
                // An error status such as 404 writes no file.
                if (httpResponse.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
                    return null;
                }
                HttpEntity entity = httpResponse.getEntity();
                entity.getContentLength();
                ins = entity.getContent();
                // Copies in 1024-byte chunks, and readTotal holds the running byte count passed to
                // publishProgress.
                byte[] buff = new byte[1024];
                int hasRead = 0;
                int readTotal = 0;
                MyUtils.newImageFile();
                // Files go into a "freemarker" folder under Constant.cachePath, created with any
                // missing parents.
                File fileDir = new File(Constant.cachePath, "freemarker");
                if (!fileDir.exists()) {
                    fileDir.mkdirs();
                }
                // Since the name comes only from the URL's last part, two URLs ending in the same
                // name map to the same local file.
                file = new File(fileDir, filename);
                // 文件已存在则不再下载
                if (file.exists()) {
                    return filename;
                }
                outs = new FileOutputStream(file);
                while ((hasRead = ins.read(buff)) != -1) {
                    outs.write(buff, 0, hasRead);
                    readTotal += hasRead;
                    publishProgress(readTotal);
                }
                return filename;
            } catch (Exception e) {
                // Any failure ends the download, and a partly written file is deleted so that a
                // later download writes it again.
                e.printStackTrace();
                // outs is set only after file has been assigned, so file is never null when this
                // runs.
                if (outs != null) {
                    file.delete();
                }
            } finally {
                // Each stream is closed in its own try, so an error closing the input still lets
                // the output close.
                try {
                    if (ins != null) {
                        ins.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (outs != null) {
                        outs.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Reached only after the catch block, so every failure gives null.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The file name comes back when the file was saved or already existed, null when the
            // download failed.
            disMissLoadingDialog();
            // A non-null name, which includes a file that was already there, gives the message
            // naming the save folder.
            if (s != null) {
                MyUtils.showErrToast(getContext(), "已保存到/house/freemarker中");
            } else {
                MyUtils.showErrToast(getContext(), "下载失败");
            }
        }
    }

    /**
     * Both policies detect everything but only log violations, so nothing crashes; the thread
     * policy covers the calling thread and the VM policy the whole process, and both are set again
     * on each onCreateView.
     */
    public void initStrictMode() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build());
    }

}
