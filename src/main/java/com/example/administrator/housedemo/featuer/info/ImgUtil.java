/*
 * Static helpers an activity uses to get a photo: choicePhoto shows a three-choice dialog,
 * openCamera or openAlbum starts the picker, and startUCrop sends the chosen image to the crop
 * screen. Nothing here handles results. The activity's onRequestPermissionsResult and
 * onActivityResult must pick up FragmentImgUtil's codes and call back in. imageUri and photoName
 * are static state shared between a start call and that later result handling, so a second start
 * overwrites them.
 */
package com.example.administrator.housedemo.featuer.info;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.dialog.CommonDialog;
import com.soundcloud.android.crop.Crop;
import com.soundcloud.android.crop.CropImageActivity;

import java.io.File;
import java.io.IOException;

/**
 * Picking and cropping a photo from an Activity, as FragmentImgUtil does for a Fragment. Results
 * come back to the activity under FragmentImgUtil's request codes and Crop.REQUEST_CROP; the album
 * permission is always asked, so the activity's answer to it opens whichever album it uses.
 */
public class ImgUtil {
    /**
     * Where the camera writes its photo; set by openCamera for the TAKE_PHOTO result to read.
     */
    public static Uri imageUri;
    /**
     * Name of the file the crop writes to, replaced on each startUCrop call.
     */
    public static String photoName;

    private static final String[] str = new String[]{
            "拍摄照片",
            "从手机相册选择",
            "取消"
    };

    public static void choicePhoto(final Activity activity) {
        new CommonDialog(str, activity, new CommonDialog.CommonBack() {
            @Override
            public void check1() {
                // The camera path needs all three permissions. If any is missing, all three are
                // requested and openCamera waits for the grant under REQUEST_CODE_CAMERA.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, FragmentImgUtil.REQUEST_CODE_CAMERA);
                } else {
                    openCamera(activity);
                }
            }

            @Override
            public void check2() {
                // The album is not opened here; it waits for the grant callback under
                // REQUEST_CODE_ALBUM to call openAlbum.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, FragmentImgUtil.REQUEST_CODE_ALBUM);
            }

            @Override
            public void check3() {

            }
        }).show();
    }

    public static void openCamera(Activity activity) {
        MyUtils.newImageFile();
        // A fixed file name, deleted and recreated each time, so every capture replaces the
        // previous one.
        File outputImage = new File(new File(Constant.picCachePath), "output_image.jpg");
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            // A failed create is only logged, and the capture intent still starts.
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            imageUri = Uri.fromFile(outputImage);
        } else {
            imageUri = FileProvider.getUriForFile(activity, MyUtils.getFileProviderName(activity), outputImage);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // The photo lands in imageUri's file, not in the result Intent.
        activity.startActivityForResult(intent, FragmentImgUtil.TAKE_PHOTO);
    }

    public static void openAlbum(Activity activity) {
        Intent choosePicIntent = new Intent(Intent.ACTION_PICK, null);
        choosePicIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(choosePicIntent, FragmentImgUtil.CHOOSE_PHOTO);
    }

    public static void startUCrop(Activity activity, Uri uri) {
        MyUtils.newImageFile();
        // A new name built from the current milliseconds for each crop, so earlier crop files are
        // kept.
        photoName = System.currentTimeMillis() + ".jpg";
        File file = new File(new File(Constant.picCachePath), photoName);
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Uri temUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            temUri = FileProvider.getUriForFile(activity, MyUtils.getFileProviderName(activity), file);
        } else {
            temUri = Uri.fromFile(file);
        }
        Intent intent = new Intent(activity, CropImageActivity.class);
        // The source image travels as the intent data and the output target as EXTRA_OUTPUT; the
        // result comes back under Crop.REQUEST_CROP.
        intent.setData(uri);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, temUri);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 0.1);
        intent.putExtra("aspectY", 0.1);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        intent.putExtra("scale", true);
        activity.startActivityForResult(intent, Crop.REQUEST_CROP);
    }
}
