/*
 * Static helpers that let a Fragment take or pick an image, crop it, and load it as compressed
 * bytes or a downsampled Bitmap. choicePhoto shows a three-option dialog. When permissions are
 * missing, the camera and album branches only request them, under REQUEST_CODE_CAMERA or
 * REQUEST_CODE_ALBUM. Otherwise they start the camera or gallery with TAKE_PHOTO or CHOOSE_PHOTO.
 * startUCrop starts the crop screen under Crop.REQUEST_CROP, and the static imageUri and photoName
 * hold the last camera target and crop file name.
 */
package com.example.administrator.housedemo.featuer.info;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.dialog.CommonDialog;
import com.soundcloud.android.crop.Crop;
import com.soundcloud.android.crop.CropImageActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class FragmentImgUtil {
    public static final int CHOOSE_PHOTO = 2;
    public static final int TAKE_PHOTO = 1;
    public static final int REQUEST_CODE_CAMERA = 3;
    public static final int REQUEST_CODE_ALBUM = 4;
    public static final int REQUEST_CODE_FJ = 5;
    /**
     * Static and shared by every caller: openCamera sets imageUri and startUCrop sets photoName,
     * so the latest call overwrites the previous value.
     */
    public static Uri imageUri;
    public static String photoName;

    /**
     * Labels for take photo, choose from album, and cancel.
     */
    public static final String[] str = new String[]{
            "拍摄照片",
            "从手机相册选择",
            "取消"
    };

    public static void choicePhoto(final Fragment fragment) {
        new CommonDialog(str, fragment.getContext(), new CommonDialog.CommonBack() {
            @Override
            public void check1() {
                // Runtime permissions exist from API 23; below that they are granted at install,
                // so the camera opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (fragment.getContext().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                            || fragment.getContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            || fragment.getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // All three permissions are requested even if only one is missing. The
                        // camera is not opened here; the answer comes back to the fragment with
                        // request code 3.
                        fragment.requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_CAMERA);
                    } else {
                        openCamera(fragment);
                    }
                } else {
                    openCamera(fragment);
                }
            }

            @Override
            public void check2() {
                // ContextCompat handles versions before API 23 by itself, so this branch needs no
                // SDK check.
                if (ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_ALBUM);
                } else {
                    openAlbum(fragment);
                }

            }

            @Override
            public void check3() {

            }
        }).show();
    }

    public static void openCamera(Fragment fragment) {
        MyUtils.newImageFile();
        // The fixed name means each capture replaces the last one. The delete and create leave an
        // empty file for the camera to fill; an IOException is only printed and the flow
        // continues.
        File outputImage = new File(new File(Constant.picCachePath), "output_image.jpg");
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            imageUri = Uri.fromFile(outputImage);
        } else {
            //7.0并且targetSdkVersion大于等于24的系统才能用FileProvider
            imageUri = FileProvider.getUriForFile(fragment.getContext(), MyUtils.getFileProviderName(fragment.getContext()), outputImage);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT asks the camera app to write the full-size picture to imageUri rather than
        // return only a thumbnail.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        fragment.startActivityForResult(intent, TAKE_PHOTO);
    }

    //打开相册
    public static void openAlbum(Fragment fragment) {
        // Picks from the external image store; the chosen item's Uri comes back in the result data
        // under CHOOSE_PHOTO.
        Intent choosePicIntent = new Intent(Intent.ACTION_PICK, null);
        choosePicIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        fragment.startActivityForResult(choosePicIntent, CHOOSE_PHOTO);
    }

    public static void startUCrop(Fragment fragment, Uri uri) {
        // A millisecond-based name gives each crop its own file, unless two calls land in the same
        // millisecond.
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
        // This switches to FileProvider from API 23 upward, whereas openCamera switches at N, so
        // on API 23 the crop target is a content Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            temUri = FileProvider.getUriForFile(fragment.getContext(), MyUtils.getFileProviderName(fragment.getContext()), file);
        } else {
            temUri = Uri.fromFile(file);
        }
        // The source image goes in as the intent data and the target file as EXTRA_OUTPUT; the
        // result returns under Crop.REQUEST_CROP.
        Intent intent = new Intent(fragment.getContext(), CropImageActivity.class);
        intent.setData(uri);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, temUri);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 0.1);
        intent.putExtra("aspectY", 0.1);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        intent.putExtra("scale", true);// 是否保留比例
        fragment.startActivityForResult(intent, Crop.REQUEST_CROP);
    }

    /**
     * 将Uri转成图片 并压缩
     */

    public static byte[] getImgByteFromUri(Activity activity, Uri uri) throws IOException {
        // PNG is lossless and ignores the quality value, so the bytes are returned as PNG only if
        // they already fit. Otherwise JPEG passes replace them; e.g. PNG 900 KB, JPEG 90 gives 300
        // KB, JPEG 80 gives 180 KB, and the loop stops with the 80-quality JPEG.
        Bitmap bm = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        int options = 90;
        // Integer division truncates: 204,799 bytes gives 199, so anything under 200 KB plus 1024
        // bytes passes. JPEG quality goes 90, 80, 70 and so on down to 0, which is kept even if
        // still larger.
        while (baos.toByteArray().length / 1024 > 200 && options >= 0) { // 循环判断如果压缩后图片是否大于200kb,大于继续压缩
            baos.reset();// 重置baos即清空baos
            bm.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;// 每次都减少10
        }
        return baos.toByteArray();

    }


    public static Bitmap getSmallBitmap(String filePath, boolean is) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the dimensions into outWidth and outHeight and returns no
        // bitmap.
        options.inJustDecodeBounds = true;
        options.inSampleSize = 10;
        BitmapFactory.decodeFile(filePath, options);//此时返回的bitmap为null
        // When is is true, a fixed sample of 2 halves each side. Otherwise the size is computed
        // against 240 by 400, with dimensions scaled by 14.
        if (is) {
            options.inSampleSize = 2;
        } else {
            options.inSampleSize = calculateInSampleSize(options, 240, 400, 14);
        }

        // 使用获取到的inSampleSize值再次解析图片
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        return bitmap;

    }

    /**
     * Dimensions are multiplied by fit before the ratios are taken. For 1080 by 1920 with fit 14,
     * width gives round(15120/240) = 63 and height gives round(26880/400) = 67, so 67 is returned.
     * The decoder rounds that down to 64, which shrinks each side about 64 times. The default 2
     * applies only if both scaled sides are within the limits, e.g. at most 17 by 28 pixels.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight, int fit) {
        final int height = options.outHeight * fit;
        final int width = options.outWidth * fit;
        int inSampleSize = 2;
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio > widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }
}
