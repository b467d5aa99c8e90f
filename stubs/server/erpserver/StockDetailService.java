/*
 * Part of the ERP backend stand-in: a stock check's lines and its upload (CheckStock.php GetCheckDetail, AddCheckMaster).
 * A check's lines live in the seed key "checklines" (crno, productid, realquantity, day offset of the
 * count), kept in memory and changed by uploads; an uploaded check made on the device joins the
 * seed's "checks" with its new number, maker and make time (oddnum = line count). A line's
 * maketime goes out as epoch milliseconds (the app merges lines by it against its own edit times).
 */
package erpserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StockDetailService {

    private final ErpServer server;

    StockDetailService(ErpServer server) {
        this.server = server;
        server.addMethods("CheckStock.php", this, "getCheckDetail", "addCheckMaster");
    }

    /** The lines of one check, each with its product's name, codes, units, spec and price. */
    public String getCheckDetail(String crno) {
        return ErpServer.reply(0, "", lines(crno));
    }

    /**
     * Stores an uploaded check: master and detail are tables whose first row names the columns. A
     * master with editmark "1" (made on the device) gets a new number; a detail row with editmark
     * "1"/"2" sets its product's count, "3" removes it. Replies with the master (result1) and all
     * the check's lines (result2).
     */
    public String addCheckMaster(Object master, Object detail) {
        Map<String, String> row = table(master).get(0);
        String crno = row.get("crno");
        JSONArray checks = server.getData().rows("checks");
        JSONObject check = find(checks, "crno", crno);
        if (check == null || "1".equals(row.get("editmark"))) {
            check = new JSONObject(true);
            check.put("crno", nextNumber(row.get("checkno")));
            check.put("checkno", row.get("checkno"));
            check.put("makerid", server.currentUserId());
            check.put("day", 0);
            check.put("time", LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss")));
            check.put("approveflag", "0");
            checks.add(check);
        }
        check.put("remark", row.get("remark"));

        JSONArray stored = server.getData().rows("checklines");
        for (Map<String, String> line : table(detail)) {
            for (Iterator<Object> it = stored.iterator(); it.hasNext(); ) {
                JSONObject old = (JSONObject) it.next();
                if (old.getString("productid").equals(line.get("productid"))
                        && old.getString("crno").equals(check.getString("crno"))) {
                    it.remove();
                }
            }
            if (!"3".equals(line.get("editmark"))) {
                JSONObject kept = new JSONObject(true);
                kept.put("crno", check.getString("crno"));
                kept.put("productid", line.get("productid"));
                kept.put("realquantity", line.get("realquantity"));
                kept.put("time", System.currentTimeMillis());
                stored.add(kept);
            }
        }
        List<JSONObject> lines = lines(check.getString("crno"));
        check.put("oddnum", String.valueOf(lines.size()));
        JSONObject result = new JSONObject(true);
        List<JSONObject> result1 = new ArrayList<>();
        result1.add(server.stockChecks.checkReply(check));
        result.put("result1", result1);
        result.put("result2", lines);
        return ErpServer.reply(0, "", result);
    }

    private List<JSONObject> lines(String crno) {
        List<JSONObject> lines = new ArrayList<>();
        for (Object o : server.getData().rows("checklines")) {
            JSONObject line = (JSONObject) o;
            if (!line.getString("crno").equals(crno)) {
                continue;
            }
            JSONObject product = find(server.getData().rows("productinfo"), "id", line.getString("productid"));
            JSONObject item = new JSONObject(true);
            item.put("productid", line.getString("productid"));
            item.put("productname", product == null ? "" : product.getString("name"));
            item.put("price", product == null ? "0.00" : String.format("%.2f", product.getDoubleValue("price")));
            item.put("realquantity", line.getString("realquantity"));
            long time = line.containsKey("time") ? line.getLongValue("time")
                    : SeedData.day(line.getIntValue("day")).atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            item.put("maketime", String.valueOf(time));
            item.put("barcode", product == null ? "" : product.getString("barcode"));
            item.put("storecode", product == null ? "" : product.getString("storecode"));
            item.put("units", product == null ? "" : product.getString("units"));
            item.put("spec", product == null ? "" : product.getString("spec"));
            lines.add(item);
        }
        return lines;
    }

    /** A new check number: the batch number, "-" and one past the highest n of that batch's checks. */
    private String nextNumber(String batchNo) {
        int max = 0;
        for (Object o : server.getData().rows("checks")) {
            String crno = ((JSONObject) o).getString("crno");
            if (crno.startsWith(batchNo + "-") && crno.substring(batchNo.length() + 1).matches("\\d+")) {
                max = Math.max(max, Integer.parseInt(crno.substring(batchNo.length() + 1)));
            }
        }
        return batchNo + "-" + (max + 1);
    }

    private static JSONObject find(JSONArray rows, String key, String value) {
        for (Object o : rows) {
            if (value != null && value.equals(((JSONObject) o).getString(key))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The rows of a table sent as a header row and value rows, each as column name to value. */
    private static List<Map<String, String>> table(Object table) {
        List<Map<String, String>> rows = new ArrayList<>();
        List<?> all = (List<?>) table;
        for (int i = 1; i < all.size(); i++) {
            List<?> header = (List<?>) all.get(0);
            List<?> values = (List<?>) all.get(i);
            Map<String, String> row = new LinkedHashMap<>();
            for (int c = 0; c < header.size(); c++) {
                row.put(String.valueOf(header.get(c)), values.get(c) == null ? "" : String.valueOf(values.get(c)));
            }
            rows.add(row);
        }
        return rows;
    }
}
