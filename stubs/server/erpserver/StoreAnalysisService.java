/*
 * Part of the ERP backend stand-in: the store list and the day analysis (PublicInterface.php GetStoreInfo, GetRecordsData.php getdailyrecords).
 * Replies are the JSON text of the app's StockHouseResult and AnalysisDayResult beans. A day's figures come
 * from the store's sale tickets of that day; its return tickets are listed apart (back) and not counted as sales.
 */
package erpserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class StoreAnalysisService {

    private final ErpServer server;

    StoreAnalysisService(ErpServer server) {
        this.server = server;
        server.addMethods("PublicInterface.php", this, "GetStoreInfo");
        server.addMethods("GetRecordsData.php", this, "getdailyrecords");
    }

    /** The stores; a non-empty argument names one store id. */
    public String GetStoreInfo(Object storeId) {
        String id = storeId == null ? "" : storeId.toString();
        JSONArray stores = new JSONArray();
        for (Object row : server.getData().rows("stores")) {
            JSONObject store = (JSONObject) row;
            if (id.isEmpty() || id.equals(store.getString("id"))) {
                stores.add(store);
            }
        }
        JSONObject reply = reply(0, "");
        reply.put("result", stores);
        return reply.toJSONString();
    }

    /** The day analysis of one store on one date ("yyyy-MM-dd"); the third argument (1) is not used. */
    public String getdailyrecords(Object store, Object date, Object type) {
        String storeId = String.valueOf(store);
        if (row("stores", storeId) == null) {
            return reply(1, "门店不存在").toJSONString();
        }
        LocalDate day;
        try {
            day = LocalDate.parse(String.valueOf(date));
        } catch (RuntimeException e) {
            return reply(2, "日期格式错误").toJSONString();
        }
        int offset = (int) ChronoUnit.DAYS.between(SeedData.day(0), day);
        List<JSONObject> sales = new ArrayList<>();
        JSONArray back = new JSONArray();
        for (Object row : server.getData().rows("tickets")) {
            JSONObject ticket = (JSONObject) row;
            if (!ticket.getString("store").equals(storeId) || ticket.getIntValue("day") != offset) {
                continue;
            }
            if (!ticket.getBooleanValue("return")) {
                sales.add(ticket);
                continue;
            }
            for (Object l : ticket.getJSONArray("lines")) {
                JSONArray line = (JSONArray) l;
                JSONObject product = row("productinfo", line.getString(0));
                JSONObject item = new JSONObject(true);
                item.put("billno", ticket.getString("billno"));
                item.put("barcode", product.getString("barcode"));
                item.put("productname", product.getString("name"));
                item.put("quantity", line.getString(1));
                item.put("price", money(line.getDoubleValue(2)));
                item.put("cashier", name(ticket.getString("cashier")));
                item.put("saler", name(ticket.getString("saler")));
                item.put("billdate", day.toString());
                item.put("paytype", payName(ticket.getString("pay")));
                item.put("maker", name(ticket.getString("cashier")));
                item.put("makertime", day + " " + ticket.getString("time"));
                back.add(item);
            }
        }
        Figures all = new Figures(sales, null);
        Figures members = new Figures(sales, Boolean.TRUE);
        Figures others = new Figures(sales, Boolean.FALSE);

        JSONObject base = new JSONObject(true);
        base.put("amount", round(all.amount));
        base.put("costamount", money(all.cost));
        base.put("grossprofit", round(all.amount - all.cost));
        base.put("quantity", String.valueOf(all.quantity));
        base.put("billcount", all.bills);
        base.put("perticketsales", money(ratio(all.amount, all.bills)));
        base.put("avgprice", money(ratio(all.amount, all.quantity)));
        base.put("apr", round(ratio(all.quantity, all.bills)));
        base.put("hyamount", round(members.amount));
        base.put("hyquantity", String.valueOf(members.quantity));
        base.put("hybillcount", members.bills);
        base.put("hyperticketsales", money(ratio(members.amount, members.bills)));
        base.put("hyapr", round(ratio(members.quantity, members.bills)));
        base.put("unhyamount", round(others.amount));
        base.put("unhybillcount", others.bills);
        base.put("nuhyperticketsales", money(ratio(others.amount, others.bills)));
        base.put("conversion", round(ratio(members.bills, all.bills)));
        base.put("weixin", money(all.paid.get("weixin")));
        base.put("cash", money(all.paid.get("cash")));
        base.put("voucher", money(all.paid.get("voucher")));
        int joined = 0;
        int hycount = 0;
        for (Object row : server.getData().rows("members")) {
            JSONObject member = (JSONObject) row;
            if (member.getString("store").equals(storeId) && member.getIntValue("joinday") <= offset) {
                hycount++;
                joined += member.getIntValue("joinday") == offset ? 1 : 0;
            }
        }
        base.put("addhycount", String.valueOf(joined));
        base.put("hycount", String.valueOf(hycount));
        base.put("efficient", money(100 * ratio(all.products.size(), server.getData().rows("productinfo").size())) + "%");

        // The salespeople of the day, ranked by amount.
        Map<String, List<JSONObject>> bySaler = new LinkedHashMap<>();
        for (JSONObject ticket : sales) {
            bySaler.computeIfAbsent(ticket.getString("saler"), k -> new ArrayList<>()).add(ticket);
        }
        List<Figures> salers = new ArrayList<>();
        for (List<JSONObject> tickets : bySaler.values()) {
            salers.add(new Figures(tickets, null));
        }
        salers.sort((a, b) -> Double.compare(b.amount, a.amount));
        JSONArray efficiency = new JSONArray();
        for (Figures saler : salers) {
            Figures hy = new Figures(saler.tickets, Boolean.TRUE);
            JSONObject item = new JSONObject(true);
            String id = saler.tickets.get(0).getString("saler");
            item.put("saler", id);
            item.put("name", name(id));
            item.put("amount", money(saler.amount));
            item.put("billcount", String.valueOf(saler.bills));
            item.put("quantity", String.valueOf(saler.quantity));
            item.put("perticketsales", money(ratio(saler.amount, saler.bills)));
            item.put("apr", money(ratio(saler.quantity, saler.bills)));
            item.put("grossprofit", money(saler.amount - saler.cost));
            item.put("grossprofitrate", money(ratio(saler.amount - saler.cost, saler.amount)));
            item.put("hybillcount", hy.bills);
            item.put("unhybillcount", saler.bills - hy.bills);
            item.put("conversionrate", money(ratio(hy.bills, saler.bills)));
            item.put("amountpercent", round(ratio(saler.amount, all.amount)));
            item.put("billcountpercent", round(ratio(saler.bills, all.bills)));
            item.put("quantityperceent", round(ratio(saler.quantity, all.quantity)));
            efficiency.add(item);
        }

        JSONObject result = new JSONObject(true);
        result.put("base", base);
        result.put("efficiencyInfo", efficiency);
        result.put("back", back);
        JSONObject reply = reply(0, "");
        reply.put("totalamount", round(all.amount));
        reply.put("result", result);
        return reply.toJSONString();
    }

    /** Sums over tickets: all of them (member null), or only member (TRUE) or non-member (FALSE) ones. */
    private class Figures {
        final List<JSONObject> tickets = new ArrayList<>();
        final Map<String, Double> paid = new LinkedHashMap<>();
        final Set<String> products = new HashSet<>();
        double amount;
        double cost;
        int quantity;
        int bills;

        Figures(List<JSONObject> all, Boolean member) {
            paid.put("weixin", 0d);
            paid.put("cash", 0d);
            paid.put("voucher", 0d);
            for (JSONObject ticket : all) {
                if (member != null && member == ticket.getString("member").isEmpty()) {
                    continue;
                }
                tickets.add(ticket);
                bills++;
                double sum = 0;
                for (Object l : ticket.getJSONArray("lines")) {
                    JSONArray line = (JSONArray) l;
                    int qty = line.getIntValue(1);
                    sum += qty * line.getDoubleValue(2);
                    cost += qty * row("productinfo", line.getString(0)).getDoubleValue("cost");
                    quantity += qty;
                    products.add(line.getString(0));
                }
                amount += sum;
                paid.merge(ticket.getString("pay"), sum, Double::sum);
            }
        }
    }

    private JSONObject row(String table, String id) {
        for (Object row : server.getData().rows(table)) {
            if (((JSONObject) row).getString("id").equals(id)) {
                return (JSONObject) row;
            }
        }
        return null;
    }

    private String name(String employeeId) {
        JSONObject employee = row("employees", employeeId);
        return employee == null ? employeeId : employee.getString("name");
    }

    private static String payName(String pay) {
        return "weixin".equals(pay) ? "微信" : "voucher".equals(pay) ? "券" : "现金";
    }

    private static JSONObject reply(int error, String message) {
        JSONObject reply = new JSONObject(true);
        reply.put("error", error);
        reply.put("err_msg", message);
        return reply;
    }

    private static double ratio(double part, double whole) {
        return whole == 0 ? 0 : part / whole;
    }

    private static double round(double value) {
        return Math.round(value * 10000) / 10000d;
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }
}
