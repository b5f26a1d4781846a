/*
 * Stand-in for the app's backend server: the electron confirmation and its send log.
 * businessDistrict/BusinessList gives the business districts for an empty businessDistrictName,
 * else that district's office buildings {id, officeBuildingName, businessDistrictName}.
 * houses/selectById gives the houses of building id as officeHouses. Send logs live in the
 * collection "sendLogs": {id, houseId [..], stateId [..] (parallel), officeBuildingName, userId,
 * person (the sender's nick name, else phone), send, sendTime, createTime, updateTime (epoch ms)}.
 * sendLog/insert stores one and answers its id; sendLog/selectOne gives {sendInfo, housesInfo}
 * (the houses in the log's order, each with its stored state); sendLog/update replaces the houses,
 * states, send and times.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class ElectronEndpoints {
    static final String LOGS = "sendLogs";

    private ElectronEndpoints() {
    }

    public static void register(StubServer s) {
        s.post("businessDistrict/BusinessList", ElectronEndpoints::businessList);
        s.post("houses/selectById", ElectronEndpoints::housesOfBuilding);
        s.post("sendLog/insert", ElectronEndpoints::insert);
        s.get("sendLog/selectOne", ElectronEndpoints::selectOne);
        s.post("sendLog/update", ElectronEndpoints::update);
    }

    private static Object businessList(Req req) {
        String district = req.param("businessDistrictName");
        List<JSONObject> out = new ArrayList<>();
        if (district == null || district.trim().isEmpty()) {
            for (JSONObject d : req.store().all("districts")) {
                JSONObject row = new JSONObject(true);
                row.put("id", d.getIntValue("id"));
                row.put("businessDistrictName", d.getString("businessDistrictName"));
                out.add(row);
            }
        } else {
            for (JSONObject b : req.store().where("buildings", r -> district.trim().equals(r.getString("businessDistrictName")))) {
                JSONObject row = new JSONObject(true);
                row.put("id", b.getIntValue("id"));
                row.put("officeBuildingName", b.getString("officeBuildingName"));
                row.put("businessDistrictName", b.getString("businessDistrictName"));
                out.add(row);
            }
        }
        return out;
    }

    private static Object housesOfBuilding(Req req) {
        int id = Req.toInt(req.need("id"), 0);
        JSONObject data = new JSONObject(true);
        data.put("officeHouses", req.store().where("houses", r -> r.getIntValue("buildingId") == id));
        return data;
    }

    private static Object insert(Req req) {
        Store.User user = req.user();
        JSONArray houses = ids(req.param("houseId"));
        if (houses.isEmpty()) throw new ApiError(40000, "缺少参数 houseId");
        JSONObject log = new JSONObject(true);
        log.put("houseId", houses);
        log.put("stateId", ids(req.param("stateId")));
        log.put("officeBuildingName", req.param("officeBuildingName"));
        log.put("userId", user.id());
        log.put("person", user.nickName() == null || user.nickName().isEmpty() ? user.phone() : user.nickName());
        log.put("send", 0);
        long now = System.currentTimeMillis();
        log.put("sendTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(now)));
        log.put("createTime", now);
        log.put("updateTime", now);
        req.store().add(LOGS, log);
        return log.getIntValue("id");
    }

    private static JSONObject log(Req req) {
        req.user();
        JSONObject log = req.store().byId(LOGS, Req.toInt(req.need("id"), 0));
        if (log == null) throw new ApiError(40400, "发送记录不存在");
        return log;
    }

    private static Object selectOne(Req req) {
        JSONObject log = log(req);
        JSONObject info = new JSONObject(true);
        for (String key : new String[]{"id", "person", "officeBuildingName", "send", "sendTime", "updateTime"}) {
            info.put(key, log.get(key));
        }
        JSONArray houseIds = log.getJSONArray("houseId");
        JSONArray states = log.getJSONArray("stateId");
        List<JSONObject> houses = new ArrayList<>();
        for (int i = 0; i < houseIds.size(); i++) {
            JSONObject house = req.store().byId("houses", houseIds.getIntValue(i));
            if (house == null) continue;
            JSONObject copy = new JSONObject(true);
            copy.putAll(house);
            if (i < states.size()) copy.put("state", states.getIntValue(i));
            houses.add(copy);
        }
        JSONObject data = new JSONObject(true);
        data.put("sendInfo", info);
        data.put("housesInfo", houses);
        return data;
    }

    private static Object update(Req req) {
        JSONObject log = log(req);
        log.put("houseId", ids(req.param("houseId")));
        log.put("stateId", ids(req.param("stateId")));
        log.put("send", req.paramInt("send", log.getIntValue("send")));
        if (req.param("sendTime") != null) log.put("sendTime", req.param("sendTime"));
        String updateTime = req.param("updateTime");
        log.put("updateTime", updateTime == null ? System.currentTimeMillis() : Long.parseLong(updateTime.trim()));
        return "修改成功";
    }

    /** A JSON array of ids, whether sent as an array or as its text ("[12,15]"); missing → empty. */
    private static JSONArray ids(String value) {
        return value == null || value.trim().isEmpty() ? new JSONArray() : JSON.parseArray(value);
    }
}
