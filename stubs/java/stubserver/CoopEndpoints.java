/*
 * Stand-in for the app's backend server: decoration companies (companies.json), cooperation
 * requests (collection "othRequests") and problem feedback (collection "feedback").
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public final class CoopEndpoints {
    private CoopEndpoints() {
    }

    public static void register(StubServer s) {
        s.get("companyIntro/selectOne", CoopEndpoints::companyIntro);
        s.get("freemarker/picList", CoopEndpoints::picList);
        s.post("othRequest/othRequest", CoopEndpoints::othRequest);
        s.post("feedback/insert", CoopEndpoints::feedback);
    }

    /** CompanyIntroResponse: introduce, naturalPic, caseListPic. */
    private static Object companyIntro(Req req) {
        JSONObject c = req.store().byId("companies", req.paramInt("id", 0));
        if (c == null) throw new ApiError(40004, "装修公司不存在");
        JSONObject out = new JSONObject(true);
        out.put("introduce", c.getString("introduce"));
        out.put("naturalPic", c.getString("naturalPic"));
        out.put("caseListPic", c.getJSONArray("caseListPic"));
        return out;
    }

    /** HeadPictureResponse with "picture": one {id, url} per company. */
    private static Object picList(Req req) {
        JSONArray picture = new JSONArray();
        for (JSONObject c : req.store().all("companies")) {
            JSONObject d = new JSONObject(true);
            d.put("id", c.getIntValue("id"));
            d.put("url", c.getString("picture"));
            picture.add(d);
        }
        JSONObject out = new JSONObject(true);
        out.put("picture", picture);
        return out;
    }

    private static Object othRequest(Req req) {
        Store.User user = req.user();
        JSONObject b = req.body();
        JSONObject row = new JSONObject(true);
        row.put("userId", user.id());
        row.put("type", b.getIntValue("type"));
        row.put("nick", req.need("nick"));
        row.put("phone", req.need("phone"));
        row.put("request", b.getString("request"));
        row.put("cardPicture", b.getString("cardPicture"));
        row.put("authPicture", b.getString("authPicture"));
        row.put("innerId", b.getIntValue("innerId"));
        row.put("createTime", System.currentTimeMillis());
        req.store().add("othRequests", row);
        return "提交成功，我们会尽快与您联系";
    }

    private static Object feedback(Req req) {
        Store.User user = req.user();
        JSONObject row = new JSONObject(true);
        row.put("userId", user.id());
        row.put("question", req.need("question"));
        row.put("phone", req.need("phone"));
        JSONArray picture = req.body().getJSONArray("picture");
        row.put("picture", picture == null ? new JSONArray() : picture);
        row.put("createTime", System.currentTimeMillis());
        req.store().add("feedback", row);
        return "提交成功";
    }
}
