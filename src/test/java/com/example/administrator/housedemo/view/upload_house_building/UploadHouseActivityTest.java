package com.example.administrator.housedemo.view.upload_house_building;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.administrator.housedemo.AppTestSupport;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.info.RealmInfo;
import com.example.administrator.housedemo.featuer.mbo.enty.Division;
import com.example.administrator.housedemo.featuer.mbo.enty.HouseType;
import com.example.administrator.housedemo.featuer.mbo.enty.HousesInfoResp;
import com.example.administrator.housedemo.featuer.mbo.response.HouseInfoResponse;
import com.weigan.loopview.LoopView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import io.realm.Realm;

import static com.example.administrator.housedemo.view.cooperate.CooperateActivityTest.allow;
import static com.example.administrator.housedemo.view.cooperate.CooperateActivityTest.answer;
import static com.example.administrator.housedemo.view.cooperate.CooperateActivityTest.choose;
import static com.example.administrator.housedemo.view.cooperate.CooperateActivityTest.crop;
import static com.example.administrator.housedemo.view.cooperate.CooperateActivityTest.served;
import static com.example.administrator.housedemo.view.upload_house_building.UploadBuildingActivityTest.deleteLatestCameraPhoto;
import static com.example.administrator.housedemo.view.upload_house_building.UploadBuildingActivityTest.pick;
import static com.example.administrator.housedemo.view.upload_house_building.UploadBuildingActivityTest.searchBuilding;
import static com.example.administrator.housedemo.view.upload_house_building.UploadBuildingActivityTest.submit;
import static com.example.administrator.housedemo.view.upload_house_building.UploadBuildingActivityTest.text;
import static com.example.administrator.housedemo.view.upload_house_building.UploadBuildingActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UploadHouseActivityTest extends AppTestSupport {

    public static UploadHouseActivity open(Intent intent) {
        UploadHouseActivity a = Robolectric.buildActivity(UploadHouseActivity.class, intent).setup().get();
        waitFor("the option lists", () -> a.controller.houseTypeList.size() > 0 && a.controller.floorList.size() > 0);
        return a;
    }

    static UploadHouseActivity openNew() {
        return open(new Intent().putExtra("uploadHouseType", 1));
    }

    public static RecyclerView typeRows(UploadHouseActivity a) {
        RecyclerView rows = a.findViewById(R.id.recy_houseType);
        waitFor("the house-type rows", () -> rows.getChildCount() == a.houseTypeList.size());
        return rows;
    }

    /** Opens HouseTypeDialog on row i, turns the type-name wheel to `name`, accepts, types the area. */
    static void editType(UploadHouseActivity a, int i, int name, String area) {
        click(typeRows(a).getChildAt(i).findViewById(R.id.tv_houseTypeName));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((LoopView) dialog.findViewById(R.id.loop_view1)).setCurrentPosition(name);
        click(dialog.findViewById(R.id.tv_ok));
        ((EditText) typeRows(a).getChildAt(i).findViewById(R.id.edit_type_extensive)).setText(area);
    }

    static void fillRequired(UploadHouseActivity a) {
        click(a.findViewById(R.id.tv_buildingId));
        searchBuilding(a, 1, "科兴");
        for (int id : new int[]{R.id.tv_type, R.id.tv_floor, R.id.tv_renovation, R.id.tv_roomOrientation,
                R.id.tv_patternDescription, R.id.tv_cleaning}) {
            pick(a, id, 0);
        }
        type(a, R.id.edit_roomNumber, "808");
        type(a, R.id.edit_extensive, "120");
        type(a, R.id.edit_rent, "6");
        type(a, R.id.edit_monthRent, "7200");
        type(a, R.id.edit_capacity, "15");
        type(a, R.id.edit_housesTitle, "科兴8楼");
    }

    @Test
    public void newHouseWithTypesPatternAndPhotoIsStoredInItsBuildingAndTheDraftCleared() throws Exception {
        int userId = loginAs("13944440001").getUserId();
        UploadHouseActivity a = openNew();
        assertEquals("房源信息", text(a, R.id.toolbar_title));
        fillRequired(a);
        assertEquals("科兴科学园", text(a, R.id.tv_buildingId));
        pick(a, R.id.tv_renovation, 2);
        pick(a, R.id.tv_networkBroadband, 1);
        type(a, R.id.edit_specialLabel1, "可注册");
        editType(a, 0, 1, "30");

        click(a.findViewById(R.id.img_patternPicture));
        choose(1);
        assertEquals(3, allow(a));
        answer(a, 1, Activity.RESULT_OK, null);
        crop(a);
        waitFor("the pattern upload", () -> a.patternPicture != null);
        RecyclerView grid = a.findViewById(R.id.recy_picture);
        click(grid.getChildAt(0));
        choose(1);
        allow(a);
        answer(a, 1, Activity.RESULT_OK, null);
        crop(a);
        waitFor("the photo upload", () -> a.uploadPicture.size() == 1);

        submit(a);
        waitFor("the screen to close", a::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        JSONObject row = server.store().first("houses", r -> r.getIntValue("userId") == userId);
        assertEquals(1, row.getIntValue("buildingId"));
        assertEquals("科兴科学园", row.getString("officeBuildingName"));
        assertEquals(1, row.getIntValue("type"));
        assertEquals("精装", row.getString("renovation"));
        assertEquals("否", row.getString("networkBroadband"));
        assertEquals("7200", row.getString("monthRent"));
        assertEquals("可注册", row.getJSONObject("speciallabelList").getString("label1"));
        HouseType saved = JSON.parseArray(row.getString("houseType"), HouseType.class).get(0);
        assertEquals("经理室 30 南 有窗", saved.getHouseTypeName() + " " + saved.getExtensive() + " " + saved.getRoomOrientation() + " " + saved.getWindow());
        assertTrue(served(row.getString("patternPicture")));
        assertTrue(served(row.getJSONArray("pictureList").getString(0)));
        assertFalse(row.getJSONArray("pictureList").contains(row.getString("patternPicture")));
        assertNull(RealmInfo.getHouseRealm(Realm.getDefaultInstance()));
    }

    @Test
    public void aDeletedCameraPhotoTakesItsOwnUploadAlong() throws Exception {
        loginAs("13944440005");
        UploadHouseActivity a = openNew();
        RecyclerView grid = a.findViewById(R.id.recy_picture);
        for (int i = 1; i <= 2; i++) {
            int uploads = i;
            click(grid.getChildAt(grid.getChildCount() - 1));
            choose(1);
            allow(a);
            answer(a, 1, Activity.RESULT_OK, null);
            crop(a);
            waitFor("the photo upload", () -> a.uploadPicture.size() == uploads && grid.getChildCount() == uploads + 1);
        }
        String firstPhoto = a.uploadPicture.get(0);
        // The second photo's tile is deleted.
        deleteLatestCameraPhoto(a, a.pictureList);
        assertEquals("[" + firstPhoto + "]", a.uploadPicture.toString());
    }

    @Test
    public void myUploadedHouseOpensFilledAndSubmitChangesIt() throws Exception {
        int userId = loginAs("13944440002").getUserId();
        JSONObject row = JSON.parseObject("{\"buildingId\":2,\"officeBuildingName\":\"卓越时代广场\",\"type\":2,\"roomNumber\":\"1601\","
                + "\"floor\":\"高区\",\"renovation\":\"简装\",\"extensive\":\"80\",\"rent\":\"5\",\"monthRent\":\"4000\",\"capacity\":8,"
                + "\"roomOrientation\":\"北\",\"housesTitle\":\"卓越16楼\",\"houseslabelList\":{\"label1\":\"近地铁\"},"
                + "\"pictureList\":[\"" + server.baseUrl() + "files/house1.png\"]}");
        row.put("userId", userId);
        server.store().add("houses", row);
        HouseInfoResponse info = new HouseInfoResponse();
        info.setHousesInfoResp(JSON.parseObject(row.toJSONString(), HousesInfoResp.class));
        Division division = new Division();
        HouseType houseType = new HouseType();
        houseType.setHouseTypeName("会议室");
        houseType.setExtensive("20");
        houseType.setRoomOrientation("北");
        houseType.setWindow("无窗");
        division.setDescriptionList(new ArrayList<>(Collections.singletonList(houseType)));
        division.setPatternpicture(new ArrayList<>(Collections.singletonList(server.baseUrl() + "files/pattern.png")));
        info.setDivision(division);

        UploadHouseActivity a = open(new Intent().putExtra("uploadHouseType", 2)
                .putExtra("updateHouseId", row.getIntValue("id")).putExtra("updateHouse", info));
        assertEquals("卓越时代广场", text(a, R.id.tv_buildingId));
        assertEquals("公寓", text(a, R.id.tv_type));
        assertEquals("简装", text(a, R.id.tv_renovation));
        assertEquals("近地铁", text(a, R.id.edit_housesLabel1));
        assertEquals(1, typeRows(a).getChildCount());
        assertEquals("[" + server.baseUrl() + "files/house1.png, add]", a.pictureList.toString());

        type(a, R.id.edit_monthRent, "4500");
        submit(a);
        waitFor("the screen to close", a::isFinishing);
        assertEquals("4500", row.getString("monthRent"));
        assertEquals("简装", row.getString("renovation"));
        assertEquals(server.baseUrl() + "files/pattern.png", row.getString("patternPicture"));
        assertEquals(1, server.store().where("houses", r -> r.getIntValue("userId") == userId).size());
    }

    @Test
    public void aHalfFilledNewHouseComesBackFromTheDraft() {
        loginAs("13944440003");
        UploadHouseActivity a = openNew();
        click(a.findViewById(R.id.tv_buildingId));
        searchBuilding(a, 1, "前海");
        type(a, R.id.edit_housesTitle, "海景房");
        editType(a, 0, 2, "45");
        click(a.findViewById(R.id.img_tool_back));
        assertTrue(a.isFinishing());

        UploadHouseActivity again = openNew();
        assertEquals("前海嘉里中心", text(again, R.id.tv_buildingId));
        assertEquals("3", again.findViewById(R.id.tv_buildingId).getTag());
        assertEquals("海景房", text(again, R.id.edit_housesTitle));
        assertEquals("会议室", again.houseTypeList.get(0).getHouseTypeName());
        assertEquals("45", ((EditText) typeRows(again).getChildAt(0).findViewById(R.id.edit_type_extensive)).getText().toString());
    }

    @Test
    public void houseTypeRowsAndRequiredFieldsStopASubmitWithTheirMessage() throws Exception {
        loginAs("13944440004");
        UploadHouseActivity a = openNew();
        int before = server.store().all("houses").size();
        submit(a);
        assertEquals("请选择所在楼盘", ShadowToast.getTextOfLatestToast());

        View delete = a.findViewById(R.id.tv_delete_houseType);
        assertFalse(delete.isShown());
        click(a.findViewById(R.id.tv_add_houseType));
        assertEquals(2, typeRows(a).getChildCount());
        assertTrue(delete.isShown());
        click(delete);
        assertEquals(1, typeRows(a).getChildCount());
        assertFalse(delete.isShown());

        fillRequired(a);
        type(a, R.id.edit_housesTitle, "");
        submit(a);
        assertEquals("请输入房源标题", ShadowToast.getTextOfLatestToast());
        type(a, R.id.edit_housesTitle, "标题");
        // A house type picked without its area is incomplete; no house type at all is refused too.
        editType(a, 0, 0, "");
        submit(a);
        assertEquals("请填写完整户型选项", ShadowToast.getTextOfLatestToast());
        a.houseTypeList.set(0, new HouseType());
        submit(a);
        assertEquals("请填写完整户型选项", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertEquals(before, server.store().all("houses").size());
    }
}
