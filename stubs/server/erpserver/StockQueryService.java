/*
 * Part of the ERP backend stand-in: the warehouse stock query (StockSrch.php GetWarehouseflowQuantity, GetStockInfo; PublicInterface.php GetWarehouseInfoInRights, GetBrandInfo, GetGoodsTypeForMap).
 * Seed keys: "warehouses" (id, name, address, remark, users: the user ids with rights on it) and
 * "stock" (warehouse, product, in, out: quantities taken in and sent out; the stock is in - out).
 * Product, brand and goods type come from productinfo, brands and goodstypes; amounts are at cost.
 */
package erpserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockQueryService {

    private final ErpServer server;

    StockQueryService(ErpServer server) {
        this.server = server;
        server.addMethods("StockSrch.php", this, "getWarehouseflowQuantity", "getStockInfo");
        server.addMethods("PublicInterface.php", this, "getWarehouseInfoInRights", "getBrandInfo", "getGoodsTypeForMap");
    }

    /** The in and out cost amounts over the stock of the warehouses in rights. */
    public String getWarehouseflowQuantity(Object flag) {
        double in = 0;
        double out = 0;
        for (JSONObject row : stockInRights()) {
            double cost = product(row).getDoubleValue("cost");
            in += row.getIntValue("in") * cost;
            out += row.getIntValue("out") * cost;
        }
        JSONObject amounts = new JSONObject(true);
        amounts.put("incostamount", String.format("%.2f", in));
        amounts.put("outcostamount", String.format("%.2f", out));
        JSONArray result = new JSONArray();
        result.add(amounts);
        return ok(result);
    }

    /** The warehouses that the calling user has rights on. */
    public String getWarehouseInfoInRights(Object unused) {
        JSONArray result = new JSONArray();
        for (JSONObject house : housesInRights()) {
            JSONObject row = new JSONObject(true);
            for (String key : new String[]{"id", "name", "address", "remark"}) {
                row.put(key, house.getString(key));
            }
            result.add(row);
        }
        return ok(result);
    }

    /** Brands, narrowed by id and by a part of the name when given. */
    public String getBrandInfo(Object id, Object name, Object unused) {
        JSONArray result = new JSONArray();
        for (Object o : server.getData().rows("brands")) {
            JSONObject brand = (JSONObject) o;
            if (!blank(id) && !brand.getString("id").equals(id.toString())
                    || !blank(name) && !brand.getString("name").contains(name.toString())) {
                continue;
            }
            JSONObject row = new JSONObject(true);
            row.put("id", brand.getString("id"));
            row.put("name", brand.getString("name"));
            result.add(row);
        }
        return ok(result);
    }

    /** The goods types as a tree (id, pcode, text, children) under the given code, or whole. */
    public String getGoodsTypeForMap(Object parent, Object unused) {
        return ok(types(blank(parent) ? "" : parent.toString()));
    }

    /**
     * Stock rows of the warehouses in rights. filters: [names, values] with goodstypecode (a code
     * and everything under it), warehouseid, brandid, product (a part of the name, or the
     * barcode or product code), kctype (0 all, 1 below zero, 2 zero, 3 above zero); paging:
     * pageno, pagesize, sortby, sortorder.
     */
    public String getStockInfo(Object filters, Object paging, Object unused) {
        Map<String, String> filter = new HashMap<>();
        List<?> names = (List<?>) ((List<?>) filters).get(0);
        List<?> values = (List<?>) ((List<?>) filters).get(1);
        for (int i = 0; i < names.size(); i++) {
            filter.put(names.get(i).toString(), values.get(i).toString());
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject stock : stockInRights()) {
            JSONObject product = product(stock);
            int quantity = stock.getIntValue("in") - stock.getIntValue("out");
            String type = filter.get("goodstypecode");
            String house = filter.get("warehouseid");
            String brand = filter.get("brandid");
            String word = filter.get("product");
            String kind = filter.get("kctype");
            if (type != null && !product.getString("goodstypecode").startsWith(type)
                    || house != null && !house.equals(stock.getString("warehouse"))
                    || brand != null && !brand.equals(product.getString("brandid"))
                    || word != null && !product.getString("name").contains(word)
                    && !word.equals(product.getString("barcode")) && !word.equals(product.getString("productcode"))
                    || "1".equals(kind) && quantity >= 0 || "2".equals(kind) && quantity != 0
                    || "3".equals(kind) && quantity <= 0) {
                continue;
            }
            JSONObject row = new JSONObject(true);
            row.put("productid", product.getString("id"));
            row.put("productname", product.getString("name"));
            row.put("price", String.format("%.2f", product.getDoubleValue("price")));
            row.put("cost", String.format("%.2f", product.getDoubleValue("cost")));
            row.put("realquantity", String.valueOf(quantity));
            row.put("maketime", product.getString("makedate"));
            row.put("brandname", find("brands", "id", product.getString("brandid")).getString("name"));
            row.put("goodstypename", find("goodstypes", "code", product.getString("goodstypecode")).getString("name"));
            row.put("warehouseid", stock.getString("warehouse"));
            row.put("warehousename", find("warehouses", "id", stock.getString("warehouse")).getString("name"));
            row.put("barcode", product.getString("barcode"));
            row.put("storecode", product.getString("storecode"));
            row.put("units", product.getString("units"));
            row.put("spec", product.getString("spec"));
            rows.add(row);
        }
        Map<?, ?> page = (Map<?, ?>) paging;
        final String sortBy = page.containsKey("sortby") ? page.get("sortby").toString() : "productid";
        Comparator<JSONObject> order = Comparator.comparing((JSONObject row) -> String.valueOf(row.get(sortBy)))
                .thenComparing(row -> row.getString("warehouseid"));
        rows.sort("desc".equals(page.get("sortorder")) ? order.reversed() : order);
        int size = Integer.parseInt(page.get("pagesize").toString());
        int from = (Integer.parseInt(page.get("pageno").toString()) - 1) * size;
        JSONArray result = new JSONArray();
        result.addAll(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
        return ok(result);
    }

    private List<JSONObject> housesInRights() {
        List<JSONObject> houses = new ArrayList<>();
        for (Object o : server.getData().rows("warehouses")) {
            JSONObject house = (JSONObject) o;
            if (house.getJSONArray("users").contains(server.currentUserId())) {
                houses.add(house);
            }
        }
        return houses;
    }

    private List<JSONObject> stockInRights() {
        List<String> ids = new ArrayList<>();
        for (JSONObject house : housesInRights()) {
            ids.add(house.getString("id"));
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : server.getData().rows("stock")) {
            if (ids.contains(((JSONObject) o).getString("warehouse"))) {
                rows.add((JSONObject) o);
            }
        }
        return rows;
    }

    private JSONArray types(String parent) {
        JSONArray level = new JSONArray();
        for (Object o : server.getData().rows("goodstypes")) {
            JSONObject type = (JSONObject) o;
            if (type.getString("parent").equals(parent)) {
                JSONObject node = new JSONObject(true);
                node.put("id", type.getString("code"));
                node.put("pcode", parent);
                node.put("text", type.getString("name"));
                JSONArray children = types(type.getString("code"));
                if (!children.isEmpty()) {
                    node.put("children", children);
                }
                level.add(node);
            }
        }
        return level;
    }

    private JSONObject product(JSONObject stock) {
        return find("productinfo", "id", stock.getString("product"));
    }

    private JSONObject find(String rows, String key, String value) {
        for (Object o : server.getData().rows(rows)) {
            if (value.equals(((JSONObject) o).getString(key))) {
                return (JSONObject) o;
            }
        }
        return new JSONObject();
    }

    private static boolean blank(Object value) {
        return value == null || value.toString().isEmpty();
    }

    private static String ok(JSONArray result) {
        return ErpServer.reply(0, "", result);
    }
}
