/*
 * Stand-in for the app's backend server: the home page and list screens. Carousel pictures,
 * must-see houses, all houses, the office building list, the keyword search grouped by kind and
 * the filtered, paged search list, all computed from the store's "headPictures", "houses",
 * "buildings" and "districts" rows.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

public final class ListingEndpoints {
    /** The kinds the app's Constant.searchKeyType names, as SearchList.remark carries them. */
    static final String DISTRICT = "商圈", BUILDING = "写字楼", PARK = "产业园", HOUSE = "房源";

    private ListingEndpoints() {
    }

    public static void register(StubServer s) {
        s.get("appletHeadPicture/select", ListingEndpoints::headPictures);
        s.post("houses/selectMustSeeHouses", req -> req.page(req.store().where("houses", h -> h.getIntValue("mustSeeHouses") == 1)));
        s.post("houses/selectAllHouses", req -> req.page(req.store().all("houses")));
        s.post("officeBuilding/selectOfficeBuildingList", req -> req.page(req.store().all("buildings")));
        s.post("officeBuilding/searchKey", ListingEndpoints::searchKey);
        s.post("officeBuilding/searchList", ListingEndpoints::searchList);
    }

    private static Object headPictures(Req req) {
        JSONArray pictures = new JSONArray();
        for (JSONObject row : req.store().all("headPictures")) pictures.add(row.getString("picture"));
        JSONObject data = new JSONObject(true);
        data.put("pictureList", pictures);
        return data;
    }

    private static boolean has(String text, String word) {
        return text != null && text.contains(word);
    }

    /** {businessDistricts, industrialParks, officeBuildingName, housesName}: each {count, list}. */
    private static Object searchKey(Req req) {
        req.user();
        String word = req.need("word");
        Map<String, JSONObject> districts = new LinkedHashMap<>(), parks = new LinkedHashMap<>(),
                buildings = new LinkedHashMap<>(), entries = new LinkedHashMap<>();
        for (JSONObject d : req.store().all("districts")) {
            if (has(d.getString("businessDistrictName"), word)) {
                districts.putIfAbsent(d.getString("businessDistrictName"), item(DISTRICT, d.getString("businessDistrictName"), null));
            }
        }
        for (JSONObject b : req.store().all("buildings")) {
            String name = b.getString("officeBuildingName");
            if (has(name, word)) {
                boolean park = PARK.equals(b.getString("buildingType"));
                (park ? parks : buildings).putIfAbsent(name, item(park ? PARK : BUILDING, name, name));
            }
        }
        for (JSONObject h : req.store().all("houses")) {
            if (has(h.getString("entryName"), word)) {
                entries.putIfAbsent(h.getString("officeBuildingName") + "/" + h.getString("entryName"),
                        item(HOUSE, h.getString("entryName"), h.getString("officeBuildingName")));
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("businessDistricts", group(districts));
        data.put("industrialParks", group(parks));
        data.put("officeBuildingName", group(buildings));
        data.put("housesName", group(entries));
        return data;
    }

    private static JSONObject item(String remark, String note, String officeBuildingName) {
        JSONObject item = new JSONObject(true);
        item.put("remark", remark);
        item.put("note", note);
        item.put("officeBuildingName", officeBuildingName);
        return item;
    }

    private static JSONObject group(Map<String, JSONObject> items) {
        JSONObject group = new JSONObject(true);
        group.put("count", items.size());
        group.put("list", new ArrayList<>(items.values()));
        return group;
    }

    /**
     * "houses" (an office building's name) lists that building's houses; otherwise buildings are
     * listed, narrowed by businessDistrictName, entryName and a word found in their names.
     */
    private static Object searchList(Req req) {
        req.user();
        String houses = req.param("houses");
        if (houses != null && !houses.isEmpty()) {
            return req.page(req.store().where("houses", h -> houses.equals(h.getString("officeBuildingName"))));
        }
        List<Predicate<JSONObject>> filters = new ArrayList<>();
        equal(filters, req.param("businessDistrictName"), b -> b.getString("businessDistrictName"));
        equal(filters, req.param("entryName"), b -> b.getString("entryName"));
        String word = req.param("word");
        if (word != null && !word.trim().isEmpty()) {
            filters.add(b -> has(b.getString("officeBuildingName"), word.trim()) || has(b.getString("businessDistrictName"), word.trim())
                    || has(b.getString("entryName"), word.trim()));
        }
        return req.page(req.store().where("buildings", b -> filters.stream().allMatch(f -> f.test(b))));
    }

    private static void equal(List<Predicate<JSONObject>> filters, String value, Function<JSONObject, String> field) {
        if (value != null && !value.isEmpty()) filters.add(b -> value.equals(field.apply(b)));
    }
}
