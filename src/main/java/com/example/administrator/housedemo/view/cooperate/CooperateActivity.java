/*
 * Screen that either collects a cooperation request (entrusted building search, investment agency,
 * property cooperation) or, for type 6, shows a company's introduction. The intent extras
 * CooperateType and CooperateInnerId decide which inputs are visible, and for type 6 they trigger
 * CooperateController.getCompanyIntro, whose answer arrives in setCompanyIntro. Adding a card or
 * licence image sets pictureType and opens ImgUtil's album or camera flow. The picked image is
 * then cropped in onActivityResult and uploaded by FileUploadController, and the returned URL
 * comes back through setFile. submitClick validates in a fixed order and sends an OthRequest;
 * success toasts the returned text and closes the screen.
 */
package com.example.administrator.housedemo.view.cooperate;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.info.FragmentImgUtil;
import com.example.administrator.housedemo.featuer.info.ImgUtil;
import com.example.administrator.housedemo.featuer.mbo.request.OthRequest;
import com.example.administrator.housedemo.featuer.mbo.response.CompanyIntroResponse;
import com.example.administrator.housedemo.view.file_upload.FileUploadController;
import com.example.administrator.housedemo.view.file_upload.IFileUpload;
import com.orhanobut.logger.Logger;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：委托找楼，招商代理，物业合作
 */
public class CooperateActivity extends BaseActivity implements IFileUpload, ICooperate {

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    //营业执照布局
    @BindView(R.id.layout_authPicture)
    LinearLayout layout_authPicture;
    //需求布局
    @BindView(R.id.layout_ned)
    LinearLayout layout_ned;

    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.edit_ned)
    EditText edit_ned;

    @BindView(R.id.img_add_card)
    ImageView img_add_card;

    @BindView(R.id.img_add_authPicture)
    ImageView img_add_authPicture;

    //详情
    @BindView(R.id.img_log)
    ImageView img_log;
    @BindView(R.id.layout_detail)
    LinearLayout layout_detail;
    //介绍
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.img_naturalPic)
    ImageView img_naturalPic;
    //列表图
    @BindView(R.id.re_caseListPic)
    RecyclerView re_caseListPic;

    /**
     * Sends the submit and company-intro requests and calls back into this activity through
     * ICooperate.
     */
    CooperateController cooperateController;

    /**
     * Stays -1 when the extra is missing, in which case initView changes nothing and submitClick
     * treats it like type 2.
     */
    int type;//1委托找楼，2招商代理，3物业合作，6装修定制详情

    //1名片，2营业执照
    int pictureType = -1;
    /**
     * URLs returned by the upload for the card and the licence; submitClick treats a null or empty
     * value as not yet added.
     */
    String cardPicture;
    String authPicture;


    FileUploadController fileController;

    /**
     * -1 when not passed; only a positive value triggers the intro fetch and is copied into the
     * request.
     */
    int innerId = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cooperate);
        ButterKnife.bind(this);

        fileController = new FileUploadController(this);
        cooperateController = new CooperateController(this);

        initView();
    }

    public void initView() {
        type = getIntent().getIntExtra("CooperateType", -1);
        innerId = getIntent().getIntExtra("CooperateInnerId", -1);
        // Types other than 1, 2, 3 and 6 match no case and keep the layout as inflated.
        if (type > 0) {
            switch (type) {
                case 1://委托找楼
                    toolbar_title.setText("委托找楼");
                    tv_submit.setText("立即委托");

                    break;
                // Agency requests need neither a requirement text nor a licence, so both inputs
                // and their layouts are hidden.
                case 2://招商代理
                    toolbar_title.setText("招商代理");
                    layout_ned.setVisibility(View.GONE);
                    edit_ned.setVisibility(View.GONE);
                    layout_authPicture.setVisibility(View.GONE);
                    img_add_authPicture.setVisibility(View.GONE);

                    break;
                // Property cooperation hides only the requirement input and keeps the licence
                // picker.
                case 3://物业合作
                    toolbar_title.setText("物业合作");
                    layout_ned.setVisibility(View.GONE);
                    edit_ned.setVisibility(View.GONE);

                    break;
                case 6://装修定制详情
                    toolbar_title.setText("装修定制详情");
                    img_log.setVisibility(View.GONE);
                    layout_detail.setVisibility(View.VISIBLE);
                    // A layout manager that refuses vertical scrolling, so the case picture list
                    // never scrolls vertically on its own.
                    LinearLayoutManager manager = new LinearLayoutManager(this) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    re_caseListPic.setLayoutManager(manager);

                    // Without a positive innerId there is no company to fetch, and the detail area
                    // keeps its defaults.
                    if (innerId > 0) {
                        cooperateController.getCompanyIntro(innerId);
                    }
                    break;
            }
        }
    }

    @Override
    public void setFile(String imgURL) {
        // pictureType routes the URL to the card or licence slot; a URL that arrives while it is
        // -1 is dropped. An empty URL is a failed upload: it is told and the slot keeps its picture.
        if (TextUtils.isEmpty(imgURL)) {
            MyUtils.showErrToast(this, "图片上传失败");
        } else if (pictureType == 1) {
            cardPicture = imgURL;
            Glide.with(this).load(imgURL).into(img_add_card);
        } else if (pictureType == 2) {
            authPicture = imgURL;
            Glide.with(this).load(imgURL).into(img_add_authPicture);
        }
        // Reset so that a later upload without a fresh addCard or addAuthPicture tap is not stored
        // in either slot.
        pictureType = -1;
    }

    @Override
    public void success(String code) {
        // The text returned by the server is shown through the error-style toast, then the screen
        // closes.
        MyUtils.showErrToast(this, code);
        finish();
    }

    //公司信息
    @Override
    public void setCompanyIntro(CompanyIntroResponse re) {
        // Each part is applied only when present, so missing fields leave the layout's defaults in
        // place.
        if (!TextUtils.isEmpty(re.getIntroduce())) {
            tv_introduce.setText(re.getIntroduce());
        }
        //营业执照
        if (!TextUtils.isEmpty(re.getNaturalPic())) {
            Glide.with(this).load(re.getNaturalPic()).into(img_naturalPic);
        }
        //列表图
        if (re.getCaseListPic() != null && re.getCaseListPic().size() > 0) {
            CooperateAdapter adapter = new CooperateAdapter(re.getCaseListPic(), this);
            re_caseListPic.setAdapter(adapter);
        }
    }

    @OnClick(R.id.img_tool_back)
    public void tooClick() {
        finish();
    }

    @OnClick(R.id.img_add_card)
    public void addCard() {
        // Set before the picker opens so that setFile knows which slot the eventual upload fills.
        pictureType = 1;
        ImgUtil.choicePhoto(this);
    }

    @OnClick(R.id.img_add_authPicture)
    public void addAuthPicture() {
        pictureType = 2;
        ImgUtil.choicePhoto(this);
    }

    @OnClick(R.id.tv_submit)
    public void submitClick() {
        boolean submit = false;
        String hint = "";
        // Checks run in order and stop at the first failure, whose hint is toasted: name, phone
        // present, phone format, card image, then the per-type rules.
        if (TextUtils.isEmpty(edit_name.getText().toString())) {
            hint = "请输入您的真实姓名";
        } else if (TextUtils.isEmpty(edit_phone.getText().toString())) {
            hint = "请输入您的手机号码";
        } else if (!MyUtils.isPhone(edit_phone.getText().toString())) {
            hint = "请输入正确的手机号码";
        } else if (TextUtils.isEmpty(cardPicture)) {
            hint = "请添加您的名片";
        } else {
            // Types 1 and 6 also need a requirement text and a licence image, type 3 needs only
            // the licence, and type 2 or any other value needs nothing more. Example: type 3 with
            // a name, a valid phone and a card but no licence yields the licence hint.
            switch (type) {
                case 1:
                case 6:
                    if (TextUtils.isEmpty(edit_ned.getText().toString())) {
                        hint = "请输入您的需求";
                    } else if (TextUtils.isEmpty(authPicture)) {
                        hint = "请添加您的营业执照";
                    } else {
                        submit = true;
                    }
                    break;
                case 3:
                    if (TextUtils.isEmpty(authPicture)) {
                        hint = "请添加您的营业执照";
                    } else {
                        submit = true;
                    }
                    break;
                default:
                    submit = true;
                    break;
            }
        }
        if (submit) {
            OthRequest request = new OthRequest();
            request.setType(type);
            request.setNick(edit_name.getText().toString().trim());
            request.setPhone(edit_phone.getText().toString().trim());
            // edit_ned is read for every type, so types that hide it send whatever text it holds.
            request.setRequest(edit_ned.getText().toString().trim());
            request.setCardPicture(cardPicture);
            request.setAuthPicture(authPicture);
            // innerId is attached only when positive; otherwise the request leaves it unset.
            if (innerId > 0) {
                request.setInnerId(innerId);
            }
            cooperateController.uploadOthRequest(request);
        } else if (!TextUtils.isEmpty(hint)) {
            MyUtils.showErrToast(this, hint);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results fall through without any action.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // For the crop branch, the cropped image is expected at Constant.picCachePath with
                // the name ImgUtil.photoName; if present it is uploaded and its URL returns
                // through setFile.
                case Crop.REQUEST_CROP://剪切
                    Logger.d("==剪切");
                    try {
                        //剪切后的本地图片
                        File newFile = new File(Constant.picCachePath, ImgUtil.photoName);

                        if (newFile.exists()) {
                            //上传到服务器
                            fileController.uploadFile(newFile);
                        } else {
                            MyUtils.showErrToast(this, "图片不存在，请重新选择");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Logger.d("imgPath:" + ImgUtil.photoName);
                    break;
                // The album's chosen Uri is passed on to cropping; a null data intent is ignored.
                case FragmentImgUtil.CHOOSE_PHOTO://相册
                    Logger.d("==相册");
                    if (data != null) {
                        try {
                            Uri uri = data.getData();
                            ImgUtil.startUCrop(this, uri);
                        } catch (Exception e) {
                            e.printStackTrace();
                            MyUtils.showErrToast(this, "图片选择失败");
                        }
                    }
                    break;
                // For the camera branch, the image at ImgUtil.imageUri is sent to cropping,
                // without checking data.
                case FragmentImgUtil.TAKE_PHOTO://拍照
                    ImgUtil.startUCrop(this, ImgUtil.imageUri);
                    break;
            }
        }
    }

    //运行时权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        List<String> permissionList = new ArrayList<>();
        // Code 3 opens the camera only when every requested permission was granted; any denied one
        // is collected into permissionList and a toast is shown instead. An empty result array
        // does nothing.
        switch (requestCode) {
            case FragmentImgUtil.REQUEST_CODE_CAMERA://相机
                if (grantResults.length > 0) {
                    for (int i = 0; i < grantResults.length; i++) {
                        int grantResult = grantResults[i];
                        String permission = permissions[i];

                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            permissionList.add(permission);
                        }
                    }
                    if (permissionList.isEmpty()) {
                        ImgUtil.openCamera(this);
                    } else {
                        MyUtils.showErrToast(this, "请前往权限管理开启相机和相册相关权限");
                    }
                }
                break;
            // The album path checks only the first result, and an empty array also shows the
            // storage toast.
            case FragmentImgUtil.REQUEST_CODE_ALBUM://相册
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ImgUtil.openAlbum(this);
                } else {
                    MyUtils.showErrToast(this, "请前往权限管理手机存储权限");
                }
                break;
        }
    }
}
