/*
 * Robolectric tests for the problem feedback form. The form has a question field with a character
 * counter, a contact field and a picture grid whose last tile is "add" until four pictures are
 * held. Camera, album and crop flows come from helpers shared with the cooperate tests, and
 * DeletePictureActivity views or deletes a picture and returns a result. Submitting uploads the
 * pictures and then posts the feedback, which the server stores in "feedback". Network failures
 * are forced by pointing MBOService at a port with no listener, and the base URL is restored in a
 * finally block.
 */
package com.example.administrator.housedemo.view.problem_feedback;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.administrator.housedemo.AppTestSupport;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.server.MBOService;
import com.yancy.imageselector.ImageSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;

import static com.example.administrator.housedemo.view.cooperate.CooperateActivityTest.allow;
import static com.example.administrator.housedemo.view.cooperate.CooperateActivityTest.answer;
import static com.example.administrator.housedemo.view.cooperate.CooperateActivityTest.choose;
import static com.example.administrator.housedemo.view.cooperate.CooperateActivityTest.crop;
import static com.example.administrator.housedemo.view.cooperate.CooperateActivityTest.served;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProblemFeedbackActivityTest extends AppTestSupport {

    private static ProblemFeedbackActivity open() {
        // Builds the form without logging in, so tests that check a stored user id log in first.
        return Robolectric.buildActivity(ProblemFeedbackActivity.class).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static RecyclerView tiles(ProblemFeedbackActivity a) {
        RecyclerView grid = a.findViewById(R.id.recy_picture);
        // pictureList holds the pictures plus the "add" entry, one tile each, so the grid is
        // awaited until their counts match.
        waitFor("the tiles", () -> grid.getChildCount() == a.pictureList.size());
        return grid;
    }

    /** Taps the "add" tile (always last) and takes a photo with the camera through the crop. */
    private static void addFromCamera(ProblemFeedbackActivity a) throws Exception {
        RecyclerView grid = tiles(a);
        // The last child is the add tile, whatever the number of pictures.
        click(grid.getChildAt(grid.getChildCount() - 1));
        choose(1);
        answer(a, 1, Activity.RESULT_OK, null);
        crop(a);
    }

    /** Taps picture tile i; DeletePictureActivity opens and the user taps delete or the picture. */
    private static void openAndTap(ProblemFeedbackActivity a, int i, int button) {
        click(tiles(a).getChildAt(i));
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        // The viewer is started for request code 201, with the tapped tile's index as an extra.
        assertEquals(201, started.requestCode);
        assertEquals(i, started.intent.getIntExtra("pictureIndex", -1));
        DeletePictureActivity big = Robolectric.buildActivity(DeletePictureActivity.class, started.intent).setup().get();
        click(big.findViewById(button));
        assertTrue(big.isFinishing());
        // The viewer's result is handed back by hand, since Robolectric does not deliver it
        // itself.
        shadowOf(a).receiveResult(started.intent, shadowOf(big).getResultCode(), shadowOf(big).getResultIntent());
    }

    @Test
    public void feedbackWithCameraAndAlbumPicturesIsUploadedAndStored() throws Exception {
        int userId = loginAs("13922220001").getUserId();
        // A picture copied into the public Pictures folder is what the album selector lists.
        File albumPicture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "shot.png");
        albumPicture.getParentFile().mkdirs();
        Files.copy(Paths.get("stubs/data/files/case2.png"), albumPicture.toPath());

        ProblemFeedbackActivity activity = open();
        assertEquals("反馈问题", text(activity, R.id.toolbar_title));
        ((EditText) activity.findViewById(R.id.edit_problem)).setText("地图打不开");
        // The counter shows the question's length out of 200, and the five-character question
        // gives 5/200.
        assertEquals("5/200", text(activity, R.id.tv_count));

        RecyclerView grid = tiles(activity);
        click(grid.getChildAt(0));
        choose(1);
        assertEquals(3, allow(activity));
        answer(activity, 1, Activity.RESULT_OK, null);
        crop(activity);
        assertEquals("截图（1/4）", text(activity, R.id.tv_picture));

        // After one picture, tile 1 is the add tile.
        click(tiles(activity).getChildAt(1));
        choose(2);
        assertEquals(4, allow(activity));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1002, picker.requestCode);
        ImageSelectorActivity selector = Robolectric.buildActivity(ImageSelectorActivity.class, picker.intent).setup().get();
        ListView list = selector.getListView();
        for (int i = 0; i < list.getCount(); i++) {
            // Only the row whose path matches the copied picture is selected.
            if (list.getItemAtPosition(i).equals(albumPicture.getAbsolutePath())) list.performItemClick(null, i, i);
        }
        click(selector.getConfirmButton());
        shadowOf(activity).receiveResult(picker.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        assertEquals("截图（2/4）", text(activity, R.id.tv_picture));
        // Two pictures plus the add tile make three tiles.
        assertEquals(3, tiles(activity).getChildCount());

        ((EditText) activity.findViewById(R.id.edit_phone)).setText("13922220001");
        click(activity.findViewById(R.id.tv_submit));
        waitFor("the screen to close", activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JSONObject stored = server.store().first("feedback", r -> r.getIntValue("userId") == userId);
        assertEquals("地图打不开", stored.getString("question"));
        assertEquals("13922220001", stored.getString("phone"));
        JSONArray pictures = stored.getJSONArray("picture");
        assertEquals(2, pictures.size());
        // Each stored picture reference must be served by the test server, so both uploads reached
        // it.
        assertTrue(served(pictures.getString(0)) && served(pictures.getString(1)));
    }

    @Test
    public void fourPicturesAtMostAndAPictureIsDeletedOrClosedWithoutDeleting() throws Exception {
        ProblemFeedbackActivity activity = open();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The album closed without a choice keeps the add tile.
        click(tiles(activity).getChildAt(0));
        choose(2);
        allow(activity);
        answer(activity, 1002, Activity.RESULT_CANCELED, null);
        assertEquals("[add]", activity.pictureList.toString());

        // The fourth picture takes the add tile's place, so the grid holds exactly four tiles.
        for (int i = 0; i < 4; i++) addFromCamera(activity);
        assertEquals("截图（4/4）", text(activity, R.id.tv_picture));
        assertEquals(4, tiles(activity).getChildCount());
        assertFalse(activity.pictureList.contains("add"));

        // Tapping the picture closes the viewer without deleting, and the count stays at 4.
        openAndTap(activity, 0, R.id.img_picture);
        assertEquals(4, activity.pictureCount);
        assertFalse(activity.pictureList.contains("add"));

        String third = activity.pictureList.get(2);
        // Deleting the third picture drops the count to 3 and brings the add tile back at the end,
        // still four tiles in all.
        openAndTap(activity, 2, R.id.img_delete);
        assertEquals("截图（3/4）", text(activity, R.id.tv_picture));
        assertFalse(activity.pictureList.contains(third));
        assertEquals("add", activity.pictureList.get(3));
        assertEquals(4, tiles(activity).getChildCount());
    }

    /** A camera picture and the form filled in, with the server reached at a port where nothing listens. */
    private static ProblemFeedbackActivity filledWithoutNetwork() throws Exception {
        ProblemFeedbackActivity activity = open();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        addFromCamera(activity);
        ((EditText) activity.findViewById(R.id.edit_problem)).setText("无法上传");
        ((EditText) activity.findViewById(R.id.edit_phone)).setText("a@b.cn");
        return activity;
    }

    private static String noServer() throws Exception {
        // Port 0 binds a free port, and try-with-resources closes the socket, so connections to
        // that port are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://localhost:" + socket.getLocalPort() + "/";
        }
    }

    @Test
    public void aPictureThatCannotBeUploadedIsToldAndTheAddTileComesBack() throws Exception {
        loginAs("13922220005");
        ProblemFeedbackActivity activity = filledWithoutNetwork();
        // Switched before submitting, so the picture upload itself fails.
        MBOService.setBaseUrl(noServer());
        try {
            click(activity.findViewById(R.id.tv_submit));
            waitFor("the upload's failure", () -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            MBOService.setBaseUrl(server.baseUrl());
        }
        // After the failed upload, the add tile is back right after the one picture.
        assertEquals("add", activity.pictureList.get(1));
    }

    @Test
    public void feedbackThatCannotBeSentIsToldAndGoesOnTheNextSubmit() throws Exception {
        int userId = loginAs("13922220006").getUserId();
        ProblemFeedbackActivity activity = filledWithoutNetwork();
        // The picture's upload is already on its way to the server when the network goes.
        activity.findViewById(R.id.tv_submit).performClick();
        // Switched only after the click, so the picture reaches the server and the feedback
        // request fails.
        MBOService.setBaseUrl(noServer());
        try {
            waitFor("the request's failure", () -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            MBOService.setBaseUrl(server.baseUrl());
        }
        assertEquals("add", activity.pictureList.get(1));
        // With the base URL restored, submitting again succeeds, and the stored feedback holds one
        // picture.
        click(activity.findViewById(R.id.tv_submit));
        waitFor("the screen to close", activity::isFinishing);
        assertEquals(1, server.store().first("feedback", r -> r.getIntValue("userId") == userId).getJSONArray("picture").size());
    }

    @Test
    public void submitAsksForTheQuestionThenTheContactThenAPicture() {
        // Submit checks the question first, then the contact, then a picture. No picture is added,
        // so the grid still holds only the add entry.
        ProblemFeedbackActivity activity = open();
        click(activity.findViewById(R.id.tv_submit));
        assertEquals("请输入需要反馈的问题", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edit_problem)).setText("闪退");
        click(activity.findViewById(R.id.tv_submit));
        assertEquals("请输入邮箱或手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edit_phone)).setText("a@b.cn");
        click(activity.findViewById(R.id.tv_submit));
        assertEquals("请上传问题截图", ShadowToast.getTextOfLatestToast());
        assertEquals("[add]", activity.pictureList.toString());
    }
}
