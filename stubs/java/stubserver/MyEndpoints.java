/*
 * Stand-in for the app's backend server: the my page. userInfo/userInfo gives the user's phone and
 * picture, userInfo/headerPic sets the picture (the body is its URL). browseLog/queryHouseByLimit
 * and queryBuildingByLimit list the user's "browseLogs" rows {userId, browseId, browseType 1 house /
 * 2 building, operate 1 chosen / 2 followed / 3 browsed, createTime "yyyy-MM-dd HH:mm:ss"} of one
 * operate, newest first, as the house or building with the entry's day as createTime (the app
 * groups the rows by it). houses/selectPostHouses and officeBuilding/selectPostOffice list the
 * user's own uploads (rows whose "userId" is the user's). freemarker/word makes the upload template
 * of a type (1 houses, 2 buildings) as a file and answers its URL.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class MyEndpoints {
    private MyEndpoints() {
    }

    public static void register(StubServer s) {
        s.post("userInfo/userInfo", MyEndpoints::userInfo);
        s.post("userInfo/headerPic", MyEndpoints::headerPic);
        s.get("browseLog/queryHouseByLimit", req -> browseLogs(req, 1, "houses"));
        s.get("browseLog/queryBuildingByLimit", req -> browseLogs(req, 2, "buildings"));
        s.post("houses/selectPostHouses", req -> uploads(req, "houses"));
        s.post("officeBuilding/selectPostOffice", req -> uploads(req, "buildings"));
        s.get("freemarker/word", MyEndpoints::template);
    }

    private static Object userInfo(Req req) {
        Store.User user = req.user();
        JSONObject info = new JSONObject(true);
        info.put("mobilePhone", user.phone());
        info.put("pictureUrl", user.pictureUrl());
        JSONObject data = new JSONObject(true);
        data.put("userInfo", info);
        return data;
    }

    private static Object headerPic(Req req) {
        Store.User user = req.user();
        String url = req.bodyString();
        if (url.isEmpty()) throw new ApiError(40000, "缺少头像地址");
        user.setPictureUrl(url);
        return "头像已更新";
    }

    private static Object browseLogs(Req req, int browseType, String collection) {
        Store.User user = req.user();
        int operate = req.paramInt("operate", 0);
        List<JSONObject> logs = req.store().where("browseLogs", r -> r.getIntValue("userId") == user.id()
                && r.getIntValue("browseType") == browseType && r.getIntValue("operate") == operate);
        logs.sort(Comparator.comparing((JSONObject r) -> r.getString("createTime")).reversed());
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject log : logs) {
            JSONObject target = req.store().byId(collection, log.getIntValue("browseId"));
            if (target != null) {
                JSONObject row = new JSONObject(true);
                row.putAll(target);
                row.put("createTime", log.getString("createTime").substring(0, 10));
                out.add(row);
            }
        }
        return req.page(out);
    }

    private static Object uploads(Req req, String collection) {
        Store.User user = req.user();
        return req.page(req.store().where(collection, r -> r.getIntValue("userId") == user.id()));
    }

    private static Object template(Req req) {
        req.user();
        int type = req.paramInt("type", 0);
        if (type != 1 && type != 2) throw new ApiError(40000, "模板类型不正确");
        String collection = type == 1 ? "houses" : "buildings";
        StringBuilder text = new StringBuilder(type == 1 ? "房源模板\n" : "盘源模板\n");
        JSONObject sample = req.store().first(collection, r -> true);
        if (sample != null) {
            for (String field : sample.keySet()) {
                if (!field.equals("id") && !field.equals("userId")) text.append(field).append("：\n");
            }
        }
        String name = (type == 1 ? "house" : "building") + "_template.doc";
        return req.store().storeFile(name, text.toString().getBytes(StandardCharsets.UTF_8));
    }
}
