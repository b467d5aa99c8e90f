/*
 * Part of the ERP backend stand-in: the month analysis (GetRecordsData.php getmonthlyrecords, month_analysis_employee).
 * Both compute from the seed's tickets, members and employees of the store for the month asked
 * ("yyyy-MM"), the month before (环比, LinkRelative) and the same month a year before (同比, YearBasis).
 * A return ticket counts against amount, quantity and gross profit, never as a bill. Rates are
 * fractions (0.25 = 25%), money has two decimals.
 */
package erpserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class MonthAnalysisService {

    /** Upper bounds of the price bands (unit price) and of the gross-profit-rate bands, with the beans' keys. */
    private static final double[] PRICE_LIMITS = {10, 30, 60, 90, 120, 150, 180, 210, 250, 300, 400};
    private static final String[] PRICE_KEYS = {"low_10", "between10_30", "between30_60", "between60_90",
            "between90_120", "between120_150", "between150_180", "between180_210", "between210_250",
            "between250_300", "between300_400", "high_400"};
    private static final double[] GROSS_LIMITS = {0.10, 0.15, 0.20, 0.25, 0.30, 0.35, 0.40, 0.45, 0.50, 0.55, 0.60};
    private static final String[] GROSS_KEYS = {"low_p_10", "low_p_10_15", "low_p_15_20", "low_p_20_25",
            "low_p_25_30", "low_p_30_35", "low_p_35_40", "low_p_40_45", "low_p_45_50", "low_p_50_55",
            "low_p_55_60", "high_p_60"};

    private final ErpServer server;

    MonthAnalysisService(ErpServer server) {
        this.server = server;
        server.addMethods("GetRecordsData.php", this, "getmonthlyrecords", "month_analysis_employee");
    }

    /** Member analysis of a store's month: figures with ratios, price and gross-profit bands, per-day figures. */
    public String getmonthlyrecords(String storeId, String month, int type) {
        YearMonth m = YearMonth.parse(month);
        Figures cur = figures(storeId, null, m.atDay(1), m.atEndOfMonth());
        Figures prev = figures(storeId, null, m.minusMonths(1).atDay(1), m.minusMonths(1).atEndOfMonth());
        Figures year = figures(storeId, null, m.minusYears(1).atDay(1), m.minusYears(1).atEndOfMonth());
        JSONObject base = new JSONObject(true);
        base.put("billcountss", String.valueOf(cur.bills));
        base.put("perticketsalesss", money(cur.perTicket()));
        base.put("perticketsales", money(cur.perTicket()));
        base.put("quantity", String.valueOf(cur.quantity));
        base.put("amount", money(cur.amount));
        base.put("hybillno", String.valueOf(cur.hyBills));
        base.put("hyquantity", String.valueOf(cur.hyQuantity));
        base.put("hylosscount", String.valueOf(cur.lost));
        putRatios(base, "hybillcount", String.valueOf(cur.hyBills), cur.hyBills, prev.hyBills, year.hyBills);
        putRatios(base, "hyamount", money(cur.hyAmount), cur.hyAmount, prev.hyAmount, year.hyAmount);
        putRatios(base, "hyperticketsales", money(cur.hyPerTicket()), cur.hyPerTicket(), prev.hyPerTicket(), year.hyPerTicket());
        putRatios(base, "hysalerate", rate(cur.hySaleRate()), cur.hySaleRate(), prev.hySaleRate(), year.hySaleRate());
        putRatios(base, "hybasketrate", round(cur.hyBasketRate()), cur.hyBasketRate(), prev.hyBasketRate(), year.hyBasketRate());
        putRatios(base, "hylossrate", rate(cur.lossRate()), cur.lossRate(), prev.lossRate(), year.lossRate());
        putRatios(base, "conversionrate", rate(cur.conversion()), cur.conversion(), prev.conversion(), year.conversion());
        base.put("newhycount", String.valueOf(cur.newMembers));
        base.put("newhycountoLinkRelative", change(cur.newMembers, prev.newMembers));
        base.put("newhycountoYearBasis", change(cur.newMembers, year.newMembers));

        JSONObject dayinfo = new JSONObject(true);
        for (int d = 1; d <= m.lengthOfMonth(); d++) {
            Figures day = figures(storeId, null, m.atDay(d), m.atDay(d));
            JSONObject point = new JSONObject(true);
            point.put("hycount", day.hyBills);
            point.put("addhycount", day.newMembers);
            point.put("conversion", round(day.conversion()));
            // The loss rate as it stands at the end of that day: last month's buyers not back yet.
            point.put("hylossrate", round(figures(storeId, null, m.atDay(1), m.atDay(d)).lossRate()));
            point.put("amount", round(day.amount));
            point.put("hyamount", round(day.hyAmount));
            point.put("amountproportion", round(day.hySaleRate()));
            point.put("hyperticketsales", round(day.hyPerTicket()));
            point.put("hybasketrateComparison", round(day.hyBasketRate()));
            point.put("basketrateComparison", round(ratio(day.basketBills, day.bills)));
            dayinfo.put("a" + d, point);
        }

        JSONObject result = new JSONObject(true);
        result.put("base", base);
        result.put("analysis_price_client", bands(cur, PRICE_KEYS, cur.priceBands));
        result.put("analysis_profit_client", bands(cur, GROSS_KEYS, cur.grossBands));
        result.put("dayinfo", dayinfo);
        return reply(result);
    }

    /** Employee analysis of a store's month: one row per employee who sold in it, with ratios and shop shares. */
    public String month_analysis_employee(String storeId, String month, int type) {
        YearMonth m = YearMonth.parse(month);
        LocalDate from = m.atDay(1);
        LocalDate to = m.atEndOfMonth();
        Figures shop = figures(storeId, null, from, to);
        JSONArray rows = new JSONArray();
        for (Object o : server.getData().rows("employees")) {
            JSONObject employee = (JSONObject) o;
            String id = employee.getString("id");
            Figures cur = figures(storeId, id, from, to);
            if (!storeId.equals(employee.getString("store")) || cur.bills == 0) {
                continue;
            }
            Figures prev = figures(storeId, id, from.minusMonths(1), from.minusDays(1));
            JSONObject row = new JSONObject(true);
            row.put("saler", id);
            row.put("name", employee.getString("name"));
            putEmployee(row, "amount", money(cur.amount), cur.amount, prev.amount, ratio(cur.amount, shop.amount));
            putEmployee(row, "grossprofit", money(cur.gross), cur.gross, prev.gross, ratio(cur.gross, shop.gross));
            putEmployee(row, "grossprofitrate", rate(cur.grossRate()), cur.grossRate(), prev.grossRate(), round(shop.grossRate()));
            putEmployee(row, "billcount", String.valueOf(cur.bills), cur.bills, prev.bills, ratio(cur.bills, shop.bills));
            putEmployee(row, "perticketsales", money(cur.perTicket()), cur.perTicket(), prev.perTicket(), round(shop.perTicket()));
            putEmployee(row, "apr", rate(cur.apr()), cur.apr(), prev.apr(), round(shop.apr()));
            putEmployee(row, "quantity", String.valueOf(cur.quantity), cur.quantity, prev.quantity, ratio(cur.quantity, shop.quantity));
            putEmployee(row, "conversionrate", rate(cur.conversion()), cur.conversion(), prev.conversion(), round(shop.conversion()));
            putEmployee(row, "newhycount", String.valueOf(cur.newMembers), cur.newMembers, prev.newMembers, ratio(cur.newMembers, shop.newMembers));
            row.put("newhycountLinkRelative", String.valueOf(change(cur.newMembers, prev.newMembers)));
            row.put("hybillcount", cur.hyBills);
            row.put("unhybillcount", cur.bills - cur.hyBills);
            row.put("amountpercent", ratio(cur.amount, shop.amount));
            row.put("billcountpercent", ratio(cur.bills, shop.bills));
            row.put("quantityperceent", ratio(cur.quantity, shop.quantity));
            rows.add(row);
        }
        JSONObject result = new JSONObject(true);
        result.put("analysis_employee", rows);
        return reply(result);
    }

    /** Sales figures of a store (or of one saler in it) between two dates, both included. */
    private Figures figures(String storeId, String saler, LocalDate from, LocalDate to) {
        Map<String, JSONObject> products = new HashMap<>();
        for (Object o : server.getData().rows("productinfo")) {
            products.put(((JSONObject) o).getString("id"), (JSONObject) o);
        }
        Figures f = new Figures();
        Set<String> buyers = new HashSet<>();
        Set<String> lastMonthBuyers = new HashSet<>();
        Map<String, JSONObject> firstTicket = new HashMap<>();
        for (Object o : server.getData().rows("tickets")) {
            JSONObject t = (JSONObject) o;
            if (!storeId.equals(t.getString("store"))) {
                continue;
            }
            LocalDate day = SeedData.day(t.getIntValue("day"));
            boolean back = t.getBooleanValue("return");
            String member = t.getString("member");
            boolean hy = !member.isEmpty();
            if (hy && !back) {
                JSONObject first = firstTicket.get(member);
                if (first == null || t.getIntValue("day") < first.getIntValue("day")
                        || t.getIntValue("day") == first.getIntValue("day") && t.getString("time").compareTo(first.getString("time")) < 0) {
                    firstTicket.put(member, t);
                }
                if (!day.isBefore(from.minusMonths(1).withDayOfMonth(1)) && day.isBefore(from.withDayOfMonth(1))) {
                    lastMonthBuyers.add(member);
                }
                if (!day.isBefore(from.withDayOfMonth(1)) && !day.isAfter(to)) {
                    buyers.add(member);
                }
            }
            if (day.isBefore(from) || day.isAfter(to) || saler != null && !saler.equals(t.getString("saler"))) {
                continue;
            }
            int sign = back ? -1 : 1;
            JSONArray lines = t.getJSONArray("lines");
            if (!back) {
                f.bills++;
                f.hyBills += hy ? 1 : 0;
                f.basketBills += lines.size() > 1 ? 1 : 0;
                f.hyBasketBills += hy && lines.size() > 1 ? 1 : 0;
            }
            for (Object l : lines) {
                JSONArray line = (JSONArray) l;
                String productId = line.getString(0);
                int qty = sign * line.getIntValue(1);
                double price = line.getDoubleValue(2);
                double gross = qty * (price - products.get(productId).getDoubleValue("cost"));
                f.quantity += qty;
                f.amount += qty * price;
                f.gross += gross;
                if (hy) {
                    f.hyQuantity += qty;
                    f.hyAmount += qty * price;
                    f.priceBands[band(price, PRICE_LIMITS)].add(productId, qty, qty * price);
                    f.grossBands[band(price == 0 ? 0 : (price - products.get(productId).getDoubleValue("cost")) / price, GROSS_LIMITS)]
                            .add(productId, qty, qty * price);
                }
            }
        }
        for (Object o : server.getData().rows("members")) {
            JSONObject member = (JSONObject) o;
            LocalDate joined = SeedData.day(member.getIntValue("joinday"));
            JSONObject first = firstTicket.get(member.getString("id"));
            // A new member counts for the saler of the member's first purchase.
            if (storeId.equals(member.getString("store")) && !joined.isBefore(from) && !joined.isAfter(to)
                    && (saler == null || first != null && saler.equals(first.getString("saler")))) {
                f.newMembers++;
            }
        }
        f.lossBase = lastMonthBuyers.size();
        lastMonthBuyers.removeAll(buyers);
        f.lost = lastMonthBuyers.size();
        return f;
    }

    private static int band(double value, double[] limits) {
        int i = 0;
        while (i < limits.length && value >= limits[i] - 1e-9) {
            i++;
        }
        return i;
    }

    private static JSONObject bands(Figures f, String[] keys, Band[] bands) {
        JSONObject info = new JSONObject(true);
        for (int i = 0; i < keys.length; i++) {
            JSONObject band = new JSONObject(true);
            band.put("hyquantity", bands[i].quantity);
            band.put("saleSKU", String.valueOf(bands[i].products.size()));
            band.put("hyamount", money(bands[i].amount));
            band.put("amountpercent", ratio(bands[i].amount, f.hyAmount));
            band.put("quantitypercent", ratio(bands[i].quantity, f.hyQuantity));
            info.put(keys[i], band);
        }
        return info;
    }

    private static void putRatios(JSONObject o, String key, Object value, double cur, double prev, double year) {
        o.put(key, value);
        o.put(key + "LinkRelative", change(cur, prev));
        o.put(key + "YearBasis", change(cur, year));
    }

    private static void putEmployee(JSONObject o, String key, Object value, double cur, double prev, double share) {
        o.put(key, value);
        o.put(key + "LinkRelative", change(cur, prev));
        o.put(key + "Shopshare", share);
    }

    private static String reply(JSONObject result) {
        return ErpServer.reply(0, "", result);
    }

    /** The change against a base period, as a fraction; 0 when the base is 0. */
    private static double change(double cur, double base) {
        return base == 0 ? 0 : round((cur - base) / Math.abs(base));
    }

    private static double ratio(double a, double b) {
        return b == 0 ? 0 : round(a / b);
    }

    private static double round(double x) {
        return Math.round(x * 10000) / 10000.0;
    }

    private static String money(double x) {
        return String.format(Locale.ROOT, "%.2f", x);
    }

    private static String rate(double x) {
        return String.format(Locale.ROOT, "%.4f", x);
    }

    private static class Band {
        int quantity;
        double amount;
        final Set<String> products = new HashSet<>();

        void add(String productId, int qty, double value) {
            quantity += qty;
            amount += value;
            products.add(productId);
        }
    }

    private static class Figures {
        int bills, hyBills, basketBills, hyBasketBills, quantity, hyQuantity, newMembers, lossBase, lost;
        double amount, hyAmount, gross;
        final Band[] priceBands = newBands();
        final Band[] grossBands = newBands();

        double perTicket() {
            return ratio(amount, bills);
        }

        double hyPerTicket() {
            return ratio(hyAmount, hyBills);
        }

        double hySaleRate() {
            return ratio(hyAmount, amount);
        }

        /** Share of member bills that hold more than one line (提篮). */
        double hyBasketRate() {
            return ratio(hyBasketBills, hyBills);
        }

        /** Share of last month's buying members who have not bought again in this period. */
        double lossRate() {
            return ratio(lost, lossBase);
        }

        /** New members per bill: visitors turned into members. */
        double conversion() {
            return ratio(newMembers, bills);
        }

        double grossRate() {
            return ratio(gross, amount);
        }

        /** Items per bill (连带率). */
        double apr() {
            return ratio(quantity, bills);
        }

        private static Band[] newBands() {
            Band[] bands = new Band[12];
            for (int i = 0; i < bands.length; i++) {
                bands[i] = new Band();
            }
            return bands;
        }
    }
}
