/*
 * Drives the my tab of MainActivity under Robolectric against the StubServer. Each test logs in
 * with its own phone number through loginAs, so the server and DataProviderFactory already hold
 * that user when the activity is built. openMyTab builds MainActivity, runs the main looper until
 * userInfo has arrived, then clicks the my tab. The picture tests follow the avatar path by hand,
 * from the choice sheet through the permission answer, the album or camera intent and the crop
 * activity to the upload, feeding each result back with receiveResult. MediaPictures replaces
 * MediaStore's bitmap read in the one compression test, so the real file is decoded.
 */
package com.example.administrator.housedemo;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.custom.DataProviderFactory;
import com.example.administrator.housedemo.featuer.info.FragmentImgUtil;
import com.example.administrator.housedemo.view.login.LoginActivity;
import com.example.administrator.housedemo.view.my.AboutUsActivity;
import com.example.administrator.housedemo.view.my.follow.FollowActivity;
import com.example.administrator.housedemo.view.my.information.InformationActivity;
import com.soundcloud.android.crop.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The my tab as MainActivity shows it: profile, panels, tools row, avatar change, count rows,
 * personal info with logout, about us.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest extends AppTestSupport {

    /**
     * Login runs before the activity is built, so the token and user id are stored when setup
     * creates it. userInfo is set only once the server's answer has been handled on the main
     * looper, so the tab is clicked only after waitFor sees it.
     */
    private MainActivity openMyTab(String phone) {
        loginAs(phone);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the user info", () -> activity.userInfo != null);
        click(activity.findViewById(R.id.tv_tab_my));
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Takes and removes the oldest started activity not yet read, so in a loop each call returns
     * the intent from the click just made, as long as every earlier one was taken.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Grants through the application's shadow, so a permission check in any activity of the test
     * sees the grant.
     */
    private static void grant(String... permissions) {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    @Test
    public void theTabShowsThePhoneAndPictureAndAnOrdinaryUserGetsTheUserPanel() {
        // This first loginAs only makes the server hold the user record, so its picture URL can be
        // set before openMyTab logs in again and loads the profile; files/broker.png is served by
        // the StubServer.
        server.store().userByPhone(loginAs("13911110001").getMobilePhone()).setPictureUrl(server.baseUrl() + "files/broker.png");
        MainActivity activity = openMyTab("13911110001");
        assertEquals(server.baseUrl() + "files/broker.png", activity.userInfo.getPictureUrl());
        assertEquals("13911110001", text(activity, R.id.tv_name));
        ImageView head = activity.findViewById(R.id.img_head);
        // The picture is loaded asynchronously, so the drawable appears only after some looper
        // turns.
        waitFor("the picture", () -> head.getDrawable() != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_user).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_admin).getVisibility());
    }

    @Test
    public void theAdminGetsTheAdminPanelWhoseToolsOpenElectronMessagesAndTemplates() throws Exception {
        // The assertions that follow show that the store treats this number as the admin, whose
        // panel replaces the user panel.
        MainActivity activity = openMyTab("13800000000");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_admin).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_user).getVisibility());
        RecyclerView tools = activity.findViewById(R.id.re_tool);
        assertEquals(Constant.myTools.length, tools.getAdapter().getItemCount());
        List<String> opened = new ArrayList<>();
        // Only the first two tools are clicked here, each followed by reading the intent it
        // started; position 2 saves a file instead of opening a screen and is checked below.
        for (int i = 0; i < 2; i++) {
            click(tools.findViewHolderForAdapterPosition(i).itemView);
            opened.add(next(activity).getComponent().getClassName());
        }
        assertEquals("com.example.administrator.housedemo.view.my.electron.ElectronActivity", opened.get(0));
        assertEquals("com.example.administrator.housedemo.view.chat.AccIdListActivity", opened.get(1));

        // Storage permission is granted before the third tool is clicked, so the save writes at
        // once instead of asking. Its folder resolves under the external storage that
        // AppTestSupport points back to for every test.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = new File(Constant.cachePath, "freemarker");
        assertTrue(dir.getPath().endsWith("/house/freemarker"));
        click(tools.findViewHolderForAdapterPosition(2).itemView);
        waitFor("the saved template", () -> "已保存到/house/freemarker中".equals(ShadowToast.getTextOfLatestToast()));
        // Only names ending in house_template.doc are counted, so other files in the folder do not
        // matter; one click must leave exactly one such file.
        File[] saved = dir.listFiles((d, n) -> n.endsWith("house_template.doc"));
        assertEquals(1, saved.length);
        String template = new String(Files.readAllBytes(saved[0].toPath()), "UTF-8");
        assertTrue(template, template.startsWith("房源模板\n") && template.contains("\nhousesTitle：\n"));
    }

    @Test
    public void theCountRowsOpenTheirFollowLists() {
        MainActivity activity = openMyTab("13800000000");
        // The order of the rows is the contract: the i-th row must pass FollowOperate i + 1, so
        // tv_type1 gives 1 and tv_admin1 gives 4.
        int[] rows = {R.id.tv_type1, R.id.tv_type2, R.id.tv_type3, R.id.tv_admin1};
        for (int i = 0; i < rows.length; i++) {
            click(activity.findViewById(rows[i]));
            Intent intent = next(activity);
            assertEquals(FollowActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(i + 1, intent.getIntExtra("FollowOperate", -1));
        }
    }

    @Test
    public void aPictureFromTheAlbumIsAskedForCroppedUploadedAndKept() throws Exception {
        MainActivity activity = openMyTab("13911110002");
        ShadowActivity shadow = shadowOf(activity);
        click(activity.findViewById(R.id.img_head));
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.tv_click2));

        // The album permission comes back to the my tab, which then opens the album.
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        // Robolectric does not answer permission requests by itself, so the grant and the callback
        // are supplied by hand with the request code the activity used.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent album = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());

        // The album result carries a content URI that the activity passes to the crop activity
        // unchanged, as the next two assertions check.
        shadow.receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals("content://media/external/images/media/7", crop.getData().toString());

        // The crop activity never runs here, so its output is written by hand where the activity
        // reads it: picCachePath with FragmentImgUtil.photoName. The bytes come from a file in the
        // test stubs relative to the working directory.
        byte[] cropped = Files.readAllBytes(new File("stubs/data/files/house1.png").toPath());
        Files.write(new File(Constant.picCachePath, FragmentImgUtil.photoName).toPath(), cropped);
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The upload goes over HTTP and finishes later, so the test waits until the user record on
        // the server has a picture URL.
        waitFor("the new picture on the server", () -> server.store().userByPhone("13911110002").pictureUrl() != null);
        String url = server.store().userByPhone("13911110002").pictureUrl();
        // The last path segment of the URL names the stored file; byte-for-byte equality shows the
        // cropped file was uploaded without being changed.
        assertArrayEquals(cropped, server.store().file(url.substring(url.lastIndexOf('/') + 1)));
    }

    @Test
    public void aCameraPictureGoesToTheCropThroughTheFileProvider() {
        // All three permissions are granted before the tab opens, so choosing the camera starts
        // the capture directly and no request has to be answered.
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = openMyTab("13911110003");
        ShadowActivity shadow = shadowOf(activity);
        click(activity.findViewById(R.id.img_head));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_click1));
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI must come from the app's FileProvider authority instead of a plain file
        // URI.
        assertEquals("com.example.administrator.housedemo.fileprovider", output.getAuthority());

        // The camera result carries no data, because the camera writes to EXTRA_OUTPUT; the
        // activity must therefore crop the URI it created itself, which the last assertion
        // compares.
        shadow.receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(output, crop.getData());
    }

    @Test
    public void personalInfoShowsThePhoneAndLogoutClosesEverythingForTheLoginScreen() {
        MainActivity main = openMyTab("13911110004");
        click(main.findViewById(R.id.tv_information));
        Intent intent = next(main);
        assertEquals(InformationActivity.class.getName(), intent.getComponent().getClassName());
        InformationActivity info = Robolectric.buildActivity(InformationActivity.class, intent).setup().get();
        assertEquals("我的个人信息", text(info, R.id.toolbar_title));
        assertEquals("13911110004", text(info, R.id.tv_phone));

        // Logout sets the token to null and the phone to an empty string, finishes both the main
        // and the info activity, and starts LoginActivity from the info screen.
        click(info.findViewById(R.id.btn_out));
        assertNull(DataProviderFactory.getToken());
        assertEquals("", DataProviderFactory.getPhone());
        assertTrue(main.isFinishing());
        assertTrue(info.isFinishing());
        assertEquals(LoginActivity.class.getName(), next(info).getComponent().getClassName());
    }

    /** The media store's own read of a picture: the file's bitmap as it is. */
    @Implements(MediaStore.Images.Media.class)
    public static class MediaPictures {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // Opens the URI through the resolver, so a file URI made with Uri.fromFile is read
            // from disk and decoded.
            return BitmapFactory.decodeStream(resolver.openInputStream(uri));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = MediaPictures.class)
    public void aPhotoStillOver200KbAtTheLowestQualityIsShrunkAsFarAsItGoes() throws Exception {
        // Random black and white pixels with a fixed seed compress poorly, so even the lowest JPEG
        // quality the app tries stays over 200 KB. NATIVE graphics mode makes the bitmap hold and
        // encode real pixels.
        Bitmap photo = Bitmap.createBitmap(1500, 1500, Bitmap.Config.ARGB_8888);
        Random random = new Random(1);
        for (int y = 0; y < 1500; y++) {
            for (int x = 0; x < 1500; x++) photo.setPixel(x, y, random.nextBoolean() ? Color.WHITE : Color.BLACK);
        }
        File file = new File(Constant.picCachePath, "detailed.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        byte[] jpeg = FragmentImgUtil.getImgByteFromUri(Robolectric.buildActivity(Activity.class).get(), Uri.fromFile(file));
        // A result above 200 * 1024 = 204800 bytes shows the shrinking loop returned its last
        // attempt instead of going on. A first byte of 0xFF is the start of a JPEG marker.
        assertTrue(jpeg.length > 200 * 1024);
        assertEquals((byte) 0xFF, jpeg[0]);
    }

    @Test
    public void aboutUsShowsItsText() {
        MainActivity main = openMyTab("13911110005");
        click(main.findViewById(R.id.tv_user3));
        Intent intent = next(main);
        assertEquals(AboutUsActivity.class.getName(), intent.getComponent().getClassName());
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, intent).setup().get();
        assertEquals("关于我们", text(about, R.id.toolbar_title));
        // The expected text is read from the activity's own static field, so the check does not
        // copy the wording.
        assertEquals(AboutUsActivity.aboutUs, text(about, R.id.tv_comment));
        assertEquals("客服电话:" + Constant.servicePhone, text(about, R.id.tv_phone));
        click(about.findViewById(R.id.toolbar_back));
        assertTrue(about.isFinishing());
    }
}
