/*
 * Stand-in for the app's backend server: the house detail and what hangs off it. The detail (with
 * its building, brokers, special labels, pattern picture and house types, and placard links),
 * nearby houses and buildings, the user's browse log (follow, choose, browse) and the house
 * placards (PDF or JPG, with or without a contact). Browse log rows live in the collection
 * "browseLogs": {userId, browseId, browseType 1 house / 2 building, operate 1 chosen / 2 followed /
 * 3 browsed, createTime}.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;

public final class DetailEndpoints {
    static final String LOGS = "browseLogs";
    /** Building fields the house detail shows; the building's own area is its total area. */
    private static final String[] BUILDING_ONLY = {"developers", "estateManagement", "operator", "buildingType",
            "buildingStructure", "airConditioner", "elevator", "parkingSpacesNumber", "parkingFee", "managementFee",
            "mainFloor", "standardArea", "businessStatus", "propertyClass", "averagePrice", "bus", "description"};

    private DetailEndpoints() {
    }

    public static void register(StubServer s) {
        s.get("houses/selectHousesInfo", DetailEndpoints::houseInfo);
        s.post("houses/selectNearlist", DetailEndpoints::nearHouses);
        s.post("officeBuilding/selectNearbyOfficeBuilding", DetailEndpoints::nearBuildings);
        s.post("browseLog/insert", req -> log(req, req.paramInt("operate", 2), "关注成功"));
        s.post("browseLog/isLight", req -> log(req, 1, "已选中"));
        s.post("browseLog/delete", DetailEndpoints::unlog);
        s.get("freemarker/connect", DetailEndpoints::connect);
        s.get("freemarker/placard/*", DetailEndpoints::placardFile);
    }

    static JSONObject house(Store store, int id) {
        JSONObject house = store.byId("houses", id);
        if (house == null) throw new ApiError(40004, "房源不存在");
        return house;
    }

    private static Object houseInfo(Req req) {
        Store.User user = req.user();
        JSONObject house = house(req.store(), req.paramInt("id", 0));
        record(req.store(), user.id(), house.getIntValue("id"), 1, 3);

        JSONObject info = new JSONObject(true);
        JSONObject building = req.store().byId("buildings", house.getIntValue("buildingId"));
        if (building != null) {
            for (String key : BUILDING_ONLY) {
                if (building.containsKey(key)) info.put(key, building.get(key));
            }
            info.put("offextensive", building.get("extensive"));
            info.put("accidlist", building.get("accidlist"));
        }
        info.putAll(house);
        info.remove("specialLabel");
        info.put("isChoose", find(req.store(), user.id(), house.getIntValue("id"), 1, 2) == null ? 0 : 1);
        String placard = req.store().baseUrl() + "freemarker/placard/house" + house.getIntValue("id");
        info.put("pdfUrl", placard + ".pdf");
        info.put("jpgUrl", placard + ".jpg");

        JSONObject special = new JSONObject(true);
        special.put("specialLabel", house.get("specialLabel"));
        special.put("housesCharacteristic", house.get("housesCharacteristic"));
        special.put("coreBuying", house.get("coreBuying"));

        // The pattern picture and the house-type rows as houses/insertHousesInfo stores them.
        JSONObject division = new JSONObject(true);
        JSONArray patterns = new JSONArray();
        if (house.getString("patternPicture") != null) patterns.add(house.getString("patternPicture"));
        division.put("patternpicture", patterns);
        String types = house.getString("houseType");
        division.put("descriptionList", types == null || types.isEmpty() ? new JSONArray() : JSON.parseArray(types));

        JSONObject data = new JSONObject(true);
        data.put("housesInfoResp", info);
        data.put("specialHouses", special);
        data.put("division", division);
        return data;
    }

    /** The other rows of a collection, nearest to the given one first. */
    private static List<JSONObject> nearest(Store store, String collection, JSONObject from) {
        List<JSONObject> rows = new ArrayList<>(store.where(collection, r -> r.getIntValue("id") != from.getIntValue("id")));
        rows.sort(Comparator.comparingDouble(r -> distance(r, from)));
        return rows;
    }

    private static double distance(JSONObject a, JSONObject b) {
        double dx = a.getDoubleValue("lng") - b.getDoubleValue("lng");
        double dy = a.getDoubleValue("lat") - b.getDoubleValue("lat");
        return dx * dx + dy * dy;
    }

    private static Object nearHouses(Req req) {
        return req.page(nearest(req.store(), "houses", house(req.store(), req.paramInt("id", 0))));
    }

    private static Object nearBuildings(Req req) {
        JSONObject building = req.store().byId("buildings", req.paramInt("id", 0));
        if (building == null) throw new ApiError(40004, "楼盘不存在");
        return req.page(nearest(req.store(), "buildings", building));
    }

    static JSONObject find(Store store, int userId, int browseId, int browseType, int operate) {
        return store.first(LOGS, r -> r.getIntValue("userId") == userId && r.getIntValue("browseId") == browseId
                && r.getIntValue("browseType") == browseType && r.getIntValue("operate") == operate);
    }

    /** Adds the user's row, or renews its time when it is already there. */
    static synchronized void record(Store store, int userId, int browseId, int browseType, int operate) {
        JSONObject row = find(store, userId, browseId, browseType, operate);
        if (row == null) {
            row = new JSONObject(true);
            row.put("userId", userId);
            row.put("browseId", browseId);
            row.put("browseType", browseType);
            row.put("operate", operate);
            store.add(LOGS, row);
        }
        row.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
    }

    private static Object log(Req req, int operate, String done) {
        Store.User user = req.user();
        int browseId = Integer.parseInt(req.need("browseId"));
        record(req.store(), user.id(), browseId, req.paramInt("browseType", 1), operate);
        return done;
    }

    private static Object unlog(Req req) {
        Store.User user = req.user();
        JSONObject row = find(req.store(), user.id(), Integer.parseInt(req.need("browseId")),
                req.paramInt("browseType", 1), req.paramInt("operate", 2));
        if (row != null) req.store().all(LOGS).remove(row);
        return "已取消";
    }

    // ---- placards ----

    private static Object connect(Req req) {
        req.user();
        int sort = req.paramInt("sort", 1);
        JSONObject house = house(req.store(), req.paramInt("housesId", 0));
        Store.User contact = req.store().userById(req.paramInt("accidMessage", 0));
        if (contact == null) throw new ApiError(40004, "联系人不存在");
        List<String> lines = placardLines(house);
        lines.add("联系人: " + contact.nickName() + "  电话: " + contact.phone());
        String name = "house" + house.getIntValue("id") + (sort == 2 ? ".jpg" : ".pdf");
        return req.store().storeFile(name, sort == 2 ? jpg(lines) : pdf(lines));
    }

    private static Object placardFile(Req req) {
        String name = req.rest() == null ? "" : req.rest();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("house(\\d+)\\.(pdf|jpg)").matcher(name);
        if (!m.matches()) return StubServer.Raw.status(404);
        JSONObject house = req.store().byId("houses", Integer.parseInt(m.group(1)));
        if (house == null) return StubServer.Raw.status(404);
        List<String> lines = placardLines(house);
        return StubServer.Raw.bytes(FileEndpoints.contentType(name), m.group(2).equals("jpg") ? jpg(lines) : pdf(lines));
    }

    static List<String> placardLines(JSONObject h) {
        List<String> lines = new ArrayList<>();
        lines.add(h.getString("housesTitle"));
        lines.add(h.getString("businessDistrictName") + " " + h.getString("officeBuildingName") + " " + h.getString("entryName"));
        lines.add("地址: " + h.getString("address"));
        lines.add("面积: " + h.getString("extensive") + "㎡  月租: " + h.getString("monthRent") + "元/月  单价: " + h.getString("rent") + "元/平米/月");
        lines.add("楼层: " + h.getString("floor") + "  装修: " + h.getString("renovation") + "  朝向: " + h.getString("roomOrientation"));
        lines.add("核心卖点: " + h.getString("coreBuying"));
        lines.add("房源特色: " + h.getString("housesCharacteristic"));
        return lines;
    }

    /** A one-page PDF writing the lines with the standard Chinese font (not embedded). */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 16 Tf 50 790 Td 26 TL\n");
        for (String line : lines) {
            StringBuilder hex = new StringBuilder();
            for (byte b : line.getBytes(StandardCharsets.UTF_16BE)) hex.append(String.format("%02X", b));
            text.append('<').append(hex).append("> Tj T*\n");
        }
        text.append("ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [6 0 R] >>",
                "<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> /FontDescriptor 7 0 R /DW 1000 >>",
                "<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880] /ItalicAngle 0 /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        // Every byte is ASCII (the text is hex), so character offsets are byte offsets.
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** A JPG drawing the lines, which it also carries as its comment. */
    static byte[] jpg(List<String> lines) {
        BufferedImage image = new BufferedImage(720, 60 + 36 * lines.size(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(new Color(0x21, 0x21, 0x21));
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 20));
        for (int i = 0; i < lines.size(); i++) g.drawString(lines.get(i), 30, 50 + 36 * i);
        g.dispose();
        try {
            ImageWriter writer = ImageIO.getImageWritersByFormatName("jpg").next();
            IIOMetadata meta = writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(image), null);
            String format = "javax_imageio_jpeg_image_1.0";
            Node tree = meta.getAsTree(format);
            IIOMetadataNode com = new IIOMetadataNode("com");
            com.setUserObject(String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
            ((Element) tree).getElementsByTagName("markerSequence").item(0).appendChild(com);
            meta.setFromTree(format, tree);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ImageOutputStream ios = ImageIO.createImageOutputStream(out)) {
                writer.setOutput(ios);
                writer.write(new IIOImage(image, null, meta));
            }
            writer.dispose();
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
