/*
 * Stand-in for the app's backend server: the upload forms. Option lists (typeNames.json, grouped
 * by "type"), parks (parks.json), business districts (districts.json), metro lines and stations
 * (metro.json: a line has lineId 0, a station its line's id), building name search, and storing
 * or changing an uploaded building ("buildings") or house ("houses") with the uploader's "userId".
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class UploadEndpoints {
    private UploadEndpoints() {
    }

    public static void register(StubServer s) {
        s.post("typeName/selectInfo", UploadEndpoints::selectInfo);
        s.get("industrialPark/list", req -> req.store().all("parks"));
        s.get("businessDistrict/selectBusinessDistrictList", req -> req.store().all("districts"));
        s.get("metroStation/selectMetroStationList", UploadEndpoints::metro);
        s.get("building/selectBuildingList", UploadEndpoints::searchBuildings);
        s.get("officeBuilding/BuildingList", UploadEndpoints::searchBuildings);
        s.post("officeBuilding/insertOfficeBuildingInfo", req -> saveBuilding(req, false));
        s.post("officeBuilding/updateOfficeBuildingInfo", req -> saveBuilding(req, true));
        s.post("houses/insertHousesInfo", req -> saveHouse(req, false));
        s.post("houses/updateHousesInfo", req -> saveHouse(req, true));
    }

    /** UploadSelectInfoResponse: one list of {id, typeName} per type. */
    private static Object selectInfo(Req req) {
        JSONObject out = new JSONObject(true);
        for (JSONObject r : req.store().all("typeNames")) {
            JSONArray list = out.getJSONArray(r.getString("type"));
            if (list == null) {
                list = new JSONArray();
                out.put(r.getString("type"), list);
            }
            JSONObject item = new JSONObject(true);
            item.put("id", r.getIntValue("id"));
            item.put("typeName", r.getString("typeName"));
            list.add(item);
        }
        return out;
    }

    /** cityId 0 gives the lines; a line's id gives its stations (MetroLineResponse: id, metroStation). */
    private static Object metro(Req req) {
        int parent = req.paramInt("cityId", 0);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : req.store().where("metro", m -> m.getIntValue("lineId") == parent)) {
            JSONObject item = new JSONObject(true);
            item.put("id", r.getIntValue("id"));
            item.put("metroStation", r.getString("metroStation"));
            out.add(item);
        }
        return out;
    }

    /** UploadSearchResponse for each building whose name contains the text. */
    private static Object searchBuildings(Req req) {
        String name = req.param("buildingName") == null ? "" : req.param("buildingName").trim();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject b : req.store().where("buildings", r -> String.valueOf(r.getString("officeBuildingName")).contains(name))) {
            JSONObject item = new JSONObject(true);
            item.put("id", b.getIntValue("id"));
            item.put("buildingName", b.getString("officeBuildingName"));
            item.put("abbreviation", b.getString("alias"));
            item.put("address", b.getString("address"));
            out.add(item);
        }
        return out;
    }

    /** The row to change: it must exist and be the user's own upload. */
    private static JSONObject own(Req req, String collection, Store.User user) {
        JSONObject row = req.store().byId(collection, req.body().getIntValue("id"));
        if (row == null) throw new ApiError(40004, "记录不存在");
        if (row.getIntValue("userId") != user.id()) throw new ApiError(40003, "只能修改自己上传的记录");
        return row;
    }

    /** Copies the request's plain text fields into the row. */
    private static void copyText(JSONObject body, JSONObject row, String... skip) {
        List<String> skipped = java.util.Arrays.asList(skip);
        for (String k : body.keySet()) {
            Object v = body.get(k);
            if (v instanceof String && !skipped.contains(k)) row.put(k, v);
        }
    }

    private static JSONArray array(String json) {
        return json == null || json.isEmpty() ? new JSONArray() : JSON.parseArray(json);
    }

    private static JSONObject object(String json) {
        return json == null || json.isEmpty() ? new JSONObject() : JSON.parseObject(json);
    }

    /** UploadBuildingRequest → a "buildings" row shaped like the seeded ones. */
    private static Object saveBuilding(Req req, boolean update) {
        Store.User user = req.user();
        JSONObject b = req.body();
        req.need("officeBuildingName");
        JSONArray metro = array(b.getString("metroList"));
        if (metro.isEmpty()) throw new ApiError(40000, "缺少参数 metroList");
        JSONObject row = update ? own(req, "buildings", user) : new JSONObject(true);
        copyText(b, row, "label", "metroList", "picture", "businessArea");
        JSONObject park = req.store().byId("parks", b.getIntValue("parkId"));
        row.put("parkId", b.getIntValue("parkId"));
        row.put("entryName", park == null ? null : park.getString("entryName"));
        JSONObject district = req.store().byId("districts", b.getIntValue("businessArea"));
        row.put("businessDistrictId", b.getIntValue("businessArea"));
        row.put("businessDistrictName", district == null ? null : district.getString("businessDistrictName"));
        row.put("labelList", object(b.getString("label")));
        row.put("metroStationList", metro);
        row.putIfAbsent("accidlist", new JSONArray());
        JSONArray pictures = array(b.getString("picture"));
        row.put("pictureList", pictures);
        row.put("picture", pictures.isEmpty() ? null : pictures.getString(0));
        if (!update) {
            row.put("userId", user.id());
            row.put("createTime", System.currentTimeMillis());
            req.store().add("buildings", row);
        }
        return update ? "修改成功" : "上传成功";
    }

    /** UploadHousesInfoRequest → a "houses" row in its building, shaped like the seeded ones. */
    private static Object saveHouse(Req req, boolean update) {
        Store.User user = req.user();
        JSONObject b = req.body();
        JSONObject building = req.store().byId("buildings", Req.toInt(req.need("buildingId"), 0));
        if (building == null) throw new ApiError(40004, "楼盘不存在");
        JSONObject row = update ? own(req, "houses", user) : new JSONObject(true);
        copyText(b, row, "buildingId", "specialLabel", "housesLabel", "picture");
        row.put("buildingId", building.getIntValue("id"));
        for (String k : new String[]{"officeBuildingName", "businessDistrictName", "entryName", "address", "lng", "lat", "metroStationList"}) {
            row.put(k, building.get(k));
        }
        row.put("type", b.getIntValue("type"));
        row.put("rent", String.valueOf(b.getIntValue("rent")));
        row.put("monthRent", String.valueOf(b.getIntValue("monthRent")));
        row.put("capacity", b.getIntValue("capacity"));
        JSONObject renovation = req.store().byId("typeNames", b.getIntValue("renovation"));
        row.put("renovation", renovation == null ? null : renovation.getString("typeName"));
        row.put("specialLabel", object(b.getString("specialLabel")));
        row.put("speciallabelList", object(b.getString("specialLabel")));
        row.put("houseslabelList", object(b.getString("housesLabel")));
        row.put("pictureList", array(b.getString("picture")));
        if (!update) {
            row.put("state", 1);
            row.put("userId", user.id());
            row.put("createTime", System.currentTimeMillis());
            req.store().add("houses", row);
        }
        return update ? "修改成功" : "上传成功";
    }
}
