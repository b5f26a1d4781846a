/*
 * Robolectric tests of CooperateActivity, the request form opened with a "CooperateType" and a
 * "CooperateInnerId", and of DecorateActivity, which lists decoration companies and opens the form
 * for one of them. Static helpers act out each outside step of adding a picture in a fixed order:
 * pick a choice in the photo sheet, grant the permission asked for, answer the camera or album
 * request, then answer the crop request after writing the cropped file. After cropping, the upload
 * sets cardPicture or authPicture on the activity, and submitting stores one "othRequests" record
 * on the test server. Other tests check which fields each type shows and the order in which submit
 * validates them.
 */
package com.example.administrator.housedemo.view.cooperate;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.administrator.housedemo.AppTestSupport;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.info.ImgUtil;
import com.example.administrator.housedemo.view.cooperate.decorate.DecorateActivity;
import com.soundcloud.android.crop.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CooperateActivityTest extends AppTestSupport {

    private static CooperateActivity open(int type, int innerId) {
        // Types 1 to 3 and 6 are exercised here; -1 is passed when no inner id applies.
        Intent intent = new Intent().putExtra("CooperateType", type).putExtra("CooperateInnerId", innerId);
        return Robolectric.buildActivity(CooperateActivity.class, intent).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static boolean shown(Activity a, int id) {
        // Only VISIBLE counts; INVISIBLE and GONE both read as not shown.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Picks a choice of the photo sheet the tap opened ("拍摄照片" 1, "从手机相册选择" 2). */
    public static void choose(int which) {
        // Any value other than 1 picks the album choice.
        click(ShadowDialog.getLatestDialog().findViewById(which == 1 ? R.id.tv_click1 : R.id.tv_click2));
    }

    /** The user allows what the activity asked for; returns the request code it asked with. */
    public static int allow(Activity a) {
        // Granting in the application shadow makes later permission checks pass, and calling
        // onRequestPermissionsResult delivers the grant the way the system would.
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        shadowOf(a.getApplication()).grantPermissions(asked.requestedPermissions);
        // A fresh int array is all zeros, and 0 is PERMISSION_GRANTED, so every permission reads
        // as granted.
        int[] granted = new int[asked.requestedPermissions.length];
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        // Idling the main looper runs whatever the activity posted in response before the test
        // moves on.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return asked.requestCode;
    }

    /** Answers the activity's last request for a result, checking its request code. */
    public static Intent answer(Activity a, int requestCode, int resultCode, Intent data) {
        // getNextStartedActivityForResult consumes the queued request, so answers must follow the
        // order in which the activity started them.
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        shadowOf(a).receiveResult(started.intent, resultCode, data);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return started.intent;
    }

    /** The crop screen writes its picture where ImgUtil told it to, then answers 6709. */
    public static void crop(Activity a) throws Exception {
        // peek leaves the crop request queued so answer can consume it and check its request code.
        Intent cropIntent = shadowOf(a).peekNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), cropIntent.getComponent().getClassName());
        assertNotNull(cropIntent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The stub image is written to Constant.picCachePath/ImgUtil.photoName, the file the
        // activity reads once the crop result arrives.
        Files.write(new File(Constant.picCachePath, ImgUtil.photoName).toPath(),
                Files.readAllBytes(Paths.get("stubs/data/files/case1.png")));
        answer(a, 6709, Activity.RESULT_OK, null);
    }

    public static boolean served(String url) {
        // The file name is the text after the last slash, so ".../files/case1.png" is looked up as
        // "case1.png"; a null URL counts as not served.
        return url != null && server.store().file(url.substring(url.lastIndexOf('/') + 1)) != null;
    }

    @Test
    public void entrustRequestTakesCardFromCameraAndLicenceFromAlbumAndIsStored() throws Exception {
        // The user id is kept to find this user's stored request among all "othRequests" rows.
        int userId = loginAs("13911110001").getUserId();
        CooperateActivity activity = open(1, -1);
        assertEquals("委托找楼", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        type(activity, R.id.edit_name, "张三");
        type(activity, R.id.edit_phone, "13911110001");
        type(activity, R.id.edit_ned, "200平米办公室");

        click(activity.findViewById(R.id.img_add_card));
        choose(1);
        // The camera path asks permission with request code 3 and then starts the capture with
        // request code 1.
        assertEquals(3, allow(activity));
        Intent camera = answer(activity, 1, Activity.RESULT_OK, null);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        crop(activity);
        waitFor("the card upload", () -> activity.cardPicture != null);

        click(activity.findViewById(R.id.img_add_authPicture));
        choose(2);
        // The album path uses request code 4 for permission and 2 for the pick, and is answered
        // with a content URI as the chosen picture.
        assertEquals(4, allow(activity));
        Intent album = answer(activity, 2, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertEquals(Intent.ACTION_PICK, album.getAction());
        crop(activity);
        waitFor("the licence upload", () -> activity.authPicture != null);

        click(activity.findViewById(R.id.tv_submit));
        // Submitting is asynchronous; the screen finishes once the server accepts, and only then
        // is the success toast checked.
        waitFor("the screen to close", activity::isFinishing);
        assertEquals("提交成功，我们会尽快与您联系", ShadowToast.getTextOfLatestToast());
        List<JSONObject> stored = server.store().where("othRequests", r -> r.getIntValue("userId") == userId);
        assertEquals(1, stored.size());
        JSONObject r = stored.get(0);
        assertEquals(1, r.getIntValue("type"));
        assertEquals("张三", r.getString("nick"));
        assertEquals("200平米办公室", r.getString("request"));
        assertTrue(served(r.getString("cardPicture")));
        assertTrue(served(r.getString("authPicture")));
        // Two separate uploads must give two different stored files, so one picture did not
        // overwrite the other.
        assertTrue(!r.getString("cardPicture").equals(r.getString("authPicture")));
    }

    @Test
    public void eachKindShowsItsOwnFields() {
        CooperateActivity agency = open(2, -1);
        assertEquals("招商代理", ((TextView) agency.findViewById(R.id.toolbar_title)).getText().toString());
        // Type 2 hides the need field and the licence section but keeps the card; type 3 shows the
        // licence without the need field; type 1 shows both and hides the company detail.
        assertTrue(!shown(agency, R.id.edit_ned) && !shown(agency, R.id.layout_authPicture) && shown(agency, R.id.img_add_card));
        CooperateActivity property = open(3, -1);
        assertEquals("物业合作", ((TextView) property.findViewById(R.id.toolbar_title)).getText().toString());
        assertTrue(!shown(property, R.id.edit_ned) && shown(property, R.id.layout_authPicture));
        CooperateActivity entrust = open(1, -1);
        assertTrue(shown(entrust, R.id.edit_ned) && shown(entrust, R.id.layout_authPicture) && !shown(entrust, R.id.layout_detail));
    }

    @Test
    public void submitChecksNamePhoneCardAndLicenceInTurn() {
        CooperateActivity activity = open(3, -1);
        View submit = activity.findViewById(R.id.tv_submit);
        // Each submit shows only the first failing check, so the toasts follow the order name,
        // phone present, phone format, card, licence.
        click(submit);
        assertEquals("请输入您的真实姓名", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.edit_name, "李四");
        click(submit);
        assertEquals("请输入您的手机号码", ShadowToast.getTextOfLatestToast());
        // A seven-digit number is rejected as malformed, while the eleven-digit number below
        // passes.
        type(activity, R.id.edit_phone, "1391111");
        click(submit);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.edit_phone, "13911110002");
        click(submit);
        assertEquals("请添加您的名片", ShadowToast.getTextOfLatestToast());
        // Setting the field directly stands for a finished card upload and skips the picture flow.
        activity.cardPicture = server.baseUrl() + "files/case1.png";
        click(submit);
        assertEquals("请添加您的营业执照", ShadowToast.getTextOfLatestToast());
        // The licence is still missing, so the form must not have closed.
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void decorationListsCompaniesAndOneOpensItsIntroWithARequestForm() {
        int userId = loginAs("13911110003").getUserId();
        DecorateActivity list = Robolectric.buildActivity(DecorateActivity.class).setup().get();
        RecyclerView grid = list.findViewById(R.id.re_decorate);
        // The grid is filled from the server, and three companies are expected.
        waitFor("the companies", () -> grid.getChildCount() == 3);
        click(grid.getChildAt(1));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(CooperateActivity.class.getName(), next.getComponent().getClassName());
        // The second company opens the form as type 6.
        assertEquals(6, next.getIntExtra("CooperateType", -1));

        CooperateActivity intro = Robolectric.buildActivity(CooperateActivity.class, next).setup().get();
        TextView text = intro.findViewById(R.id.tv_introduce);
        waitFor("the intro", () -> text.getText().length() > 0);
        // The intro text must match company 2 in the server store, the same id that later shows up
        // as innerId.
        assertEquals(server.store().byId("companies", 2).getString("introduce"), text.getText().toString());
        RecyclerView cases = intro.findViewById(R.id.re_caseListPic);
        assertEquals(1, cases.getAdapter().getItemCount());
        // In type 6 the company detail and the need field are shown while the logo image is
        // hidden.
        assertTrue(shown(intro, R.id.layout_detail) && !shown(intro, R.id.img_log) && shown(intro, R.id.edit_ned));

        type(intro, R.id.edit_name, "王五");
        type(intro, R.id.edit_phone, "13911110003");
        type(intro, R.id.edit_ned, "按案例风格装修");
        // Both picture fields are set directly, bypassing the upload flow.
        intro.cardPicture = server.baseUrl() + "files/case1.png";
        intro.authPicture = server.baseUrl() + "files/case2.png";
        click(intro.findViewById(R.id.tv_submit));
        waitFor("the screen to close", intro::isFinishing);
        JSONObject r = server.store().first("othRequests", o -> o.getIntValue("userId") == userId);
        assertEquals(6, r.getIntValue("type"));
        assertEquals(2, r.getIntValue("innerId"));
    }
}
