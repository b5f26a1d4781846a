/*
 * Stand-in for the app's backend server: the rankings. houses/ranklist lists the rankings
 * ("rankings": rankingName, picture); businessDistrict/list gives the filter choices (business
 * districts, rent and area bands from "rankBands"), its data wrapped in a second envelope;
 * houses/getHousesList pages the houses of one ranking in rank order ("sort"), filtered by
 * business district and by rent and area ("extensive") bounds, a bound of 0 meaning none.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class RankEndpoints {

    private RankEndpoints() {
    }

    public static void register(StubServer s) {
        s.get("houses/ranklist", req -> req.store().all("rankings"));
        s.get("businessDistrict/list", RankEndpoints::searchChoices);
        s.post("houses/getHousesList", RankEndpoints::rankList);
    }

    private static Object searchChoices(Req req) {
        JSONObject choices = new JSONObject(true);
        List<JSONObject> districts = new ArrayList<>();
        for (JSONObject d : req.store().all("districts")) {
            JSONObject one = new JSONObject(true);
            one.put("businessDistrictName", d.getString("businessDistrictName"));
            districts.add(one);
        }
        choices.put("businessList", districts);
        choices.put("detailRent", bands(req, "rent"));
        choices.put("detailExten", bands(req, "exten"));
        return StubServer.envelope(StubServer.OK, "成功", Collections.singletonList(choices));
    }

    private static List<JSONObject> bands(Req req, String type) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject b : req.store().where("rankBands", r -> type.equals(r.getString("type")))) {
            JSONObject one = new JSONObject(true);
            one.put("name", b.getString("name"));
            out.add(one);
        }
        return out;
    }

    private static Object rankList(Req req) {
        String ranking = req.param("rankingName");
        String district = req.param("businessDistrictName");
        boolean anyDistrict = district == null || district.trim().isEmpty() || "不限".equals(district);
        int startRent = req.paramInt("startRent", 0), endRent = req.paramInt("endRent", 0);
        int startExten = req.paramInt("startExten", 0), endExten = req.paramInt("endExten", 0);
        List<JSONObject> houses = req.store().where("houses", h ->
                h.getString("rankingName") != null
                        && (ranking == null || ranking.isEmpty() || ranking.equals(h.getString("rankingName")))
                        && (anyDistrict || district.equals(h.getString("businessDistrictName")))
                        && within(h.getString("rent"), startRent, endRent)
                        && within(h.getString("extensive"), startExten, endExten));
        houses.sort(Comparator.comparingDouble((JSONObject h) -> number(h.getString("sort")))
                .thenComparingInt(h -> h.getIntValue("id")));
        return req.page(houses);
    }

    private static boolean within(String value, int start, int end) {
        double v = number(value);
        return (start <= 0 || v >= start) && (end <= 0 || v <= end);
    }

    private static double number(String value) {
        try {
            return value == null ? 0 : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
