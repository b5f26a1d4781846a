/*
 * Stand-in for the app's backend server: the building detail. The building (with the user's
 * follow state and its shared offices), the houses for lease in it, paged, and the record of the
 * user's browse of it in the "browseLogs" rows the house detail uses (browseType 2, operate 3).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public final class BuildingEndpoints {
    private BuildingEndpoints() {
    }

    public static void register(StubServer s) {
        s.get("officeBuilding/selectOfficeBuilding", BuildingEndpoints::building);
        s.post("officeBuilding/selectLeaseBuilding", req -> req.page(houses(req.store(), req.paramInt("id", 0))));
        s.post("browseLog/housesIsCon", BuildingEndpoints::browsed);
    }

    private static List<JSONObject> houses(Store store, int buildingId) {
        return store.where("houses", h -> h.getIntValue("buildingId") == buildingId);
    }

    /** {officeBuilding, shareHoueseResps}; housesid is the building's first house (its long texts). */
    private static Object building(Req req) {
        Store.User user = req.user();
        JSONObject building = req.store().byId("buildings", req.paramInt("id", 0));
        if (building == null) throw new ApiError(40004, "楼盘不存在");
        JSONObject info = new JSONObject(true);
        info.putAll(building);
        info.remove("shareOffices");
        int id = building.getIntValue("id");
        info.put("isChoose", DetailEndpoints.find(req.store(), user.id(), id, 2, 2) == null ? 0 : 1);
        List<JSONObject> houses = houses(req.store(), id);
        if (!houses.isEmpty()) info.put("housesid", houses.get(0).getIntValue("id"));

        JSONObject data = new JSONObject(true);
        data.put("officeBuilding", info);
        JSONArray offices = building.getJSONArray("shareOffices");
        data.put("shareHoueseResps", offices == null ? new JSONArray() : offices);
        return data;
    }

    /** Records the browse and answers, as plain text, whether the building was already in the log. */
    private static Object browsed(Req req) {
        Store.User user = req.user();
        int browseId = Integer.parseInt(req.need("browseId"));
        if (req.store().byId("buildings", browseId) == null) throw new ApiError(40004, "楼盘不存在");
        boolean known = DetailEndpoints.find(req.store(), user.id(), browseId, 2, 3) != null;
        DetailEndpoints.record(req.store(), user.id(), browseId, 2, 3);
        return StubServer.Raw.text(String.valueOf(known));
    }
}
