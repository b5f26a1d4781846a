/*
 * Draws the current activity's content view into a bitmap, saves it as a PNG under
 * Constant.picCachePath and shares it through a FileProvider content URI in a system chooser, all
 * inside the constructor. The info's title is used as the chooser title, the subject and the text.
 * A failed write shows an error toast and returns before anything is shared.
 */
package com.example.administrator.housedemo.featuer.info;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.info.ScreenshotInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The share: draws the activity's content into a PNG under Constant.picCachePath and offers it,
 * with the title, through the system share chooser.
 */
public class Screenshot {

    public Screenshot(ScreenshotInfo info) {
        Activity activity = info.getActivity();
        View content = activity.findViewById(android.R.id.content);
        // A view not yet laid out reports 0 width or height, and createBitmap throws for 0, so
        // each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, content.getWidth()), Math.max(1, content.getHeight()), Bitmap.Config.ARGB_8888);
        content.draw(new Canvas(bitmap));
        MyUtils.newImageFile();
        // The millisecond timestamp gives each share its own file instead of overwriting the
        // previous one.
        File file = new File(Constant.picCachePath, "share_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            MyUtils.showErrToast(activity, "截图失败");
            return;
        }
        Uri uri = FileProvider.getUriForFile(activity, MyUtils.getFileProviderName(activity), file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, info.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, info.getTitle());
        // Without this grant the app picked in the chooser could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, info.getTitle()));
    }
}
