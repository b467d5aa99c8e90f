/*
 * Part of the ERP backend stand-in: the product sync and the stock-check lists (SyncTable.php getAppSync, SyncTableSince; CheckStock.php GetCheckList, GetCheckNotAudit, DeleteMasterAndDetail).
 * Seed keys: "batches" (no, name, pdtype, pdtypename, goodstypecode, day, time, maker, remark, approveflag: the
 * audit level reached) and "checks" (crno, checkno = its batch's no, makerid = a user's userid, day, time, remark,
 * approveflag, oddnum); a check's reply joins its batch's fields and its maker's name.
 */
package erpserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class StockCheckService {

    /** The sync columns of each table: those of the app's STOCK_PRODUCT_INFO and STOCK_PRODUCT_CODE. */
    static final Map<String, List<String>> SYNC_COLUMNS = new HashMap<>();

    static {
        SYNC_COLUMNS.put("productinfo", Arrays.asList("id", "name", "barcode", "productcode", "shortcode", "units", "spec",
                "alianame", "stockproperty", "storecode", "makedate", "maker", "goodstypecode", "goodstypeextrcode",
                "goodstypefirstcode", "brandid", "isbulk", "editmark", "edittime"));
        SYNC_COLUMNS.put("productmulbarcode", Arrays.asList("id", "productid", "barcode", "descrip", "editmark", "edittime", "subweb_id"));
    }

    private static final int CHECK_PAGE_SIZE = 100;

    private final ErpServer server;

    StockCheckService(ErpServer server) {
        this.server = server;
        server.addMethods("SyncTable.php", this, "getAppSync", "SyncTableSince");
        server.addMethods("CheckStock.php", this, "GetCheckList", "GetCheckNotAudit", "DeleteMasterAndDetail");
    }

    /** rows: a header row (tablename, edittime), then [table, edittime since] rows; counts each table's rows changed since. */
    public String getAppSync(Object rows) {
        JSONArray result = new JSONArray();
        List<?> list = (List<?>) rows;
        for (int i = 1; i < list.size(); i++) {
            List<?> row = (List<?>) list.get(i);
            String table = String.valueOf(row.get(0));
            if (!SYNC_COLUMNS.containsKey(table)) {
                return ErpServer.reply(1, "未知的表：" + table, null);
            }
            List<JSONObject> changed = changedSince(table, row.size() > 1 ? row.get(1) : null);
            long last = 0;
            for (JSONObject r : changed) {
                last = Math.max(last, number(r.getString("edittime")));
            }
            JSONObject count = new JSONObject(true);
            count.put("tablename", table);
            count.put("edittime", last);
            count.put("rowcount", changed.size());
            result.add(count);
        }
        return ErpServer.reply(0, "", result);
    }

    /**
     * One page of a table's rows changed since editTime, sorted as asked (sortby "col [asc|desc],col...",
     * sortorder for terms without a direction). Returns a map whose result is the header row, then the rows, all strings.
     */
    public Map<String, Object> SyncTableSince(String table, Object editTime, String client, Map<?, ?> values) {
        Map<String, Object> reply = new HashMap<>();
        List<String> columns = SYNC_COLUMNS.get(table);
        if (columns == null) {
            reply.put("error", 1);
            reply.put("err_msg", "未知的表：" + table);
            return reply;
        }
        List<JSONObject> rows = changedSince(table, editTime);
        String order = values.get("sortorder") == null ? "ASC" : String.valueOf(values.get("sortorder"));
        Comparator<JSONObject> sort = null;
        for (String term : String.valueOf(values.get("sortby")).split(",")) {
            String[] parts = term.trim().split("\\s+");
            if (!columns.contains(parts[0])) {
                continue;
            }
            final String column = parts[0];
            Comparator<JSONObject> by = (a, b) -> compare(a.getString(column), b.getString(column));
            if ((parts.length > 1 ? parts[1] : order).equalsIgnoreCase("desc")) {
                by = by.reversed();
            }
            sort = sort == null ? by : sort.thenComparing(by);
        }
        if (sort != null) {
            rows.sort(sort);
        }
        int size = Integer.parseInt(String.valueOf(values.get("pagesize")));
        int from = Math.min(rows.size(), (Integer.parseInt(String.valueOf(values.get("pageno"))) - 1) * size);
        List<List<String>> result = new ArrayList<>();
        result.add(new ArrayList<>(columns));
        for (JSONObject row : rows.subList(from, Math.min(rows.size(), from + size))) {
            List<String> cells = new ArrayList<>();
            for (String column : columns) {
                cells.add(row.getString(column) == null ? "" : row.getString(column));
            }
            result.add(cells);
        }
        reply.put("error", 0);
        reply.put("err_msg", "");
        reply.put("result", result);
        return reply;
    }

    /** Page (from 1, 100 a page) of the checks, newest first; conditions: [field, value] pairs the checks must match. */
    public String GetCheckList(int page, Object conditions) {
        List<JSONObject> checks = new ArrayList<>();
        for (Object o : server.getData().rows("checks")) {
            JSONObject check = checkReply((JSONObject) o);
            boolean match = true;
            for (Object c : (List<?>) conditions) {
                List<?> pair = (List<?>) c;
                match &= String.valueOf(pair.get(1)).equals(check.getString(String.valueOf(pair.get(0))));
            }
            if (match) {
                checks.add(check);
            }
        }
        checks.sort((a, b) -> b.getString("maketime").compareTo(a.getString("maketime")));
        int from = Math.min(checks.size(), Math.max(0, page - 1) * CHECK_PAGE_SIZE);
        return ErpServer.reply(0, "", new JSONArray(new ArrayList<Object>(checks.subList(from, Math.min(checks.size(), from + CHECK_PAGE_SIZE)))));
    }

    /** The batches whose audit level (approveflag) is below the given one, newest first. */
    public String GetCheckNotAudit(int level) {
        List<JSONObject> batches = new ArrayList<>();
        for (Object o : server.getData().rows("batches")) {
            JSONObject batch = (JSONObject) o;
            if (number(batch.getString("approveflag")) < level) {
                batches.add(batchReply(batch));
            }
        }
        batches.sort((a, b) -> b.getString("maketime").compareTo(a.getString("maketime")));
        return ErpServer.reply(0, "", new JSONArray(new ArrayList<Object>(batches)));
    }

    /** Deletes a check (master) and its lines (detail, seed "checklines" rows with its crno). */
    public String DeleteMasterAndDetail(String crno) {
        JSONArray checks = server.getData().rows("checks");
        for (Iterator<Object> it = checks.iterator(); it.hasNext(); ) {
            if (crno.equals(((JSONObject) it.next()).getString("crno"))) {
                it.remove();
                JSONArray lines = server.getData().rows("checklines");
                if (lines != null) {
                    lines.removeIf(line -> line instanceof JSONObject && crno.equals(((JSONObject) line).getString("crno")));
                }
                return ErpServer.reply(0, "", null);
            }
        }
        return ErpServer.reply(1, "盘点单不存在：" + crno, null);
    }

    private List<JSONObject> changedSince(String table, Object editTime) {
        String since = editTime == null ? "" : String.valueOf(editTime).trim();
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : server.getData().rows(table)) {
            JSONObject row = (JSONObject) o;
            if (since.isEmpty() || number(row.getString("edittime")) > number(since)) {
                rows.add(row);
            }
        }
        return rows;
    }

    JSONObject checkReply(JSONObject check) {
        JSONObject reply = new JSONObject(true);
        reply.put("crno", check.getString("crno"));
        reply.put("checkno", check.getString("checkno"));
        JSONObject batch = batchReply(find("batches", "no", check.getString("checkno")));
        for (String field : new String[]{"name", "pdtype", "pdtypename", "goodstypecode", "goodstypename"}) {
            reply.put(field, batch.getString(field));
        }
        reply.put("batchtime", batch.getString("maketime"));
        reply.put("batchremark", batch.getString("remark"));
        reply.put("batch_approveflag", batch.getString("approveflag"));
        reply.put("maketime", SeedData.day(check.getIntValue("day")) + " " + check.getString("time"));
        reply.put("makerid", check.getString("makerid"));
        JSONObject maker = find("users", "userid", check.getString("makerid"));
        reply.put("makename", maker == null ? "" : maker.getString("username"));
        reply.put("remark", check.getString("remark"));
        reply.put("approveflag", check.getString("approveflag"));
        reply.put("approveflagname", "0".equals(check.getString("approveflag")) ? "未审核" : "已审核");
        reply.put("oddnum", check.getString("oddnum"));
        reply.put("isdelete", "0");
        reply.put("editmark", "0");
        reply.put("isupload", "1");
        return reply;
    }

    private JSONObject batchReply(JSONObject batch) {
        JSONObject reply = new JSONObject(true);
        for (String field : new String[]{"no", "name", "pdtype", "pdtypename", "goodstypecode", "maker", "remark", "approveflag"}) {
            reply.put(field, batch.getString(field));
        }
        String type = batch.getString("goodstypecode");
        JSONObject goodsType = find("goodstypes", "code", type);
        reply.put("goodstypename", goodsType == null ? "全部" : goodsType.getString("name"));
        reply.put("maketime", SeedData.day(batch.getIntValue("day")) + " " + batch.getString("time"));
        return reply;
    }

    private JSONObject find(String rows, String field, String value) {
        for (Object o : server.getData().rows(rows)) {
            if (value != null && value.equals(((JSONObject) o).getString(field))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static int compare(String a, String b) {
        a = a == null ? "" : a;
        b = b == null ? "" : b;
        if (a.matches("-?\\d+") && b.matches("-?\\d+")) {
            return Long.compare(Long.parseLong(a), Long.parseLong(b));
        }
        return a.compareTo(b);
    }

    private static long number(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

}
