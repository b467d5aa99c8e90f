/*
 * Part of the ERP backend stand-in: the week analysis (GetRecordsData.php getweeklyrecords, WeekProduct).
 * Replies are the JSON text of the app's AnalysisWeekSaleResult and AnalysisWeekProductResult beans.
 *
 * A week is named by the app's label "yyyy-ww" (DateUtils.getWeekOfYearLabel: weeks start on Monday,
 * week 01 is the year's first full week). Each figure is computed for the store from the seed's
 * tickets (a return ticket counts negative) for that week, the week before ("_huan") and the same
 * week number a year before ("_tong"); the base figures carry ratios (this - that) / that, the
 * chart points carry the other weeks' values per weekday.
 * Stock comes from the seed key "weekstock": rows {store, product, day, qty}, a stock count at the
 * end of a day offset; a product's stock at the end of a day is its latest count up to that day
 * less the net quantity sold since, never below zero. Stock is valued at cost.
 * Price bands: sales by the line's unit price, stock by the product's price; gross-profit bands:
 * sales by the line's margin (price - cost) / price, stock by the product's margin.
 */
package erpserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class WeekAnalysisService {

    static final String[] PRICE_BANDS = {"low_10", "between10_30", "between30_60", "between60_90", "between90_120",
            "between120_150", "between150_180", "between180_210", "between210_250", "between250_300",
            "between300_400", "high_400"};
    static final double[] PRICE_LIMITS = {10, 30, 60, 90, 120, 150, 180, 210, 250, 300, 400};
    static final String[] GROSS_BANDS = {"low_p_10", "low_p_10_15", "low_p_15_20", "low_p_20_25", "low_p_25_30",
            "low_p_30_35", "low_p_35_40", "low_p_40_45", "low_p_45_50", "low_p_50_55", "low_p_55_60", "high_p_60"};
    static final double[] GROSS_LIMITS = {0.10, 0.15, 0.20, 0.25, 0.30, 0.35, 0.40, 0.45, 0.50, 0.55, 0.60};
    /** A product whose stock would last more than this many weeks at this week's sales counts as high stock. */
    static final int HIGH_STOCK_WEEKS = 8;

    private final ErpServer server;

    WeekAnalysisService(ErpServer server) {
        this.server = server;
        server.addMethods("GetRecordsData.php", this, "getweeklyrecords", "weekProduct");
    }

    public String getweeklyrecords(String storeId, String week, Object type) {
        LocalDate monday = monday(week);
        if (monday == null) {
            return error("周次无效: " + week);
        }
        Week now = new Week(storeId, monday), before = new Week(storeId, monday.minusWeeks(1));
        Week yearAgo = new Week(storeId, monday(yearAgo(week)));
        JSONObject base = new JSONObject(true);
        String[] names = {"amount", "grossprofit", "grossprofitrate", "perticketsales", "passengerflow", "basketrate"};
        for (int i = 0; i < names.length; i++) {
            double value = now.sale(i, -1);
            // basketrate is a number in AnalysisSaleBean, the others are text; the rate is a fraction
            base.put(names[i], i == 5 ? (Object) round(value) : i == 4 ? String.valueOf((long) value)
                    : i == 2 ? String.valueOf(round(value)) : money(value));
            base.put(names[i] + "_huan", ratio(value, before.sale(i, -1)));
            base.put(names[i] + "_tong", ratio(value, yearAgo.sale(i, -1)));
        }
        JSONObject chart = new JSONObject(true);
        String[] charts = {"chart_amount", "chart_grossprofit", "chart_grossprofitrate", "chart_perticketsales",
                "chart_passengerflow", "chart_basketrate"};
        for (int day = 0; day < 7; day++) {
            JSONObject point = new JSONObject(true);
            for (int i = 0; i < charts.length; i++) {
                point.put(charts[i], round(now.sale(i, day)));
                point.put(charts[i] + "_huan", round(before.sale(i, day)));
                point.put(charts[i] + "_tong", round(yearAgo.sale(i, day)));
            }
            chart.put("a" + (day + 1), point);
        }
        JSONObject result = new JSONObject(true);
        result.put("base", base);
        result.put("price", now.bands(true));
        result.put("grossProfit", now.bands(false));
        result.put("chart", chart);
        return reply(result);
    }

    public String weekProduct(String storeId, String week, Object type) {
        LocalDate monday = monday(week);
        if (monday == null) {
            return error("周次无效: " + week);
        }
        Week now = new Week(storeId, monday), before = new Week(storeId, monday.minusWeeks(1));
        Week yearAgo = new Week(storeId, monday(yearAgo(week)));
        JSONObject product = new JSONObject(true);
        String[] names = {"termfstockamount", "turnoverreate", "turnoverday", "stocksaleratio", "oos", "highstock",
                "nstock", "nmove"};
        for (int i = 0; i < names.length; i++) {
            double value = now.stock(i);
            product.put(names[i], i >= 4 ? String.valueOf((long) value) : money(value));
            product.put(names[i] + "_huan", ratio(value, before.stock(i)));
            product.put(names[i] + "_tong", ratio(value, yearAgo.stock(i)));
        }
        JSONObject chart = new JSONObject(true);
        String[] charts = {"chart_stockamount", "chart_turnoverrate", "chart_turnoverday", "chart_stockvssale"};
        for (int day = 0; day < 7; day++) {
            JSONObject point = new JSONObject(true);
            for (int i = 0; i < charts.length; i++) {
                point.put(charts[i], round(now.stockChart(i, day)));
                point.put(charts[i] + "_huan", round(before.stockChart(i, day)));
                point.put(charts[i] + "_tong", round(yearAgo.stockChart(i, day)));
            }
            chart.put("a" + (day + 1), point);
        }
        JSONObject result = new JSONObject(true);
        result.put("product", product);
        result.put("price", now.bands(true));
        result.put("grossProfit", now.bands(false));
        result.put("product_chart", chart);
        return reply(result);
    }

    /** The Monday of a week label "yyyy-ww" (week 01 starts on the year's first Monday), or null. */
    static LocalDate monday(String week) {
        try {
            String[] parts = week.split("-");
            LocalDate first = LocalDate.of(Integer.parseInt(parts[0]), 1, 1)
                    .with(TemporalAdjusters.nextOrSame(DayOfWeek.MONDAY));
            return first.plusWeeks(Integer.parseInt(parts[1]) - 1);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String yearAgo(String week) {
        String[] parts = week.split("-");
        return (Integer.parseInt(parts[0]) - 1) + "-" + parts[1];
    }

    /** One store's seven days from a Monday: its sales per day and its stock per product. */
    private class Week {
        final LocalDate monday;
        /** Per day (index 7 = the week): amount, cost, net quantity, sale tickets. */
        final double[][] sales = new double[8][4];
        /** Net quantity sold per product, the week and each day. */
        final Map<String, double[]> sold = new HashMap<>();
        /** Per price band (0..11) and gross band (12..23): quantity, amount, sold products. */
        final double[][] bandSales = new double[24][2];
        final Set<String>[] bandSkus = newSets(24);
        /** Per product: net quantity sold per date, and the stock counts per date (all of the store's days). */
        final Map<String, TreeMap<LocalDate, Double>> ledger = new HashMap<>(), counts = new HashMap<>();
        double[] stock;

        Week(String store, LocalDate monday) {
            this.monday = monday;
            for (Object row : server.getData().rows("weekstock")) {
                JSONObject count = (JSONObject) row;
                if (count.getString("store").equals(store)) {
                    counts.computeIfAbsent(count.getString("product"), k -> new TreeMap<>())
                            .put(SeedData.day(count.getIntValue("day")), count.getDoubleValue("qty"));
                }
            }
            for (Object row : server.getData().rows("tickets")) {
                JSONObject ticket = (JSONObject) row;
                LocalDate date = SeedData.day(ticket.getIntValue("day"));
                int day = (int) ChronoUnit.DAYS.between(monday, date);
                if (!ticket.getString("store").equals(store)) {
                    continue;
                }
                int sign = ticket.getBooleanValue("return") ? -1 : 1;
                for (Object item : ticket.getJSONArray("lines")) {
                    JSONArray line = (JSONArray) item;
                    String id = line.getString(0);
                    double qty = sign * line.getDoubleValue(1), price = line.getDoubleValue(2);
                    ledger.computeIfAbsent(id, k -> new TreeMap<>()).merge(date, qty, Double::sum);
                    if (day < 0 || day > 6) {
                        continue;
                    }
                    double cost = product(id).getDoubleValue("cost");
                    for (int d : new int[]{day, 7}) {
                        sales[d][0] += qty * price;
                        sales[d][1] += qty * cost;
                        sales[d][2] += qty;
                    }
                    double[] units = sold.computeIfAbsent(id, k -> new double[8]);
                    units[day] += qty;
                    units[7] += qty;
                    int[] bands = {band(PRICE_LIMITS, price), 12 + band(GROSS_LIMITS, (price - cost) / price)};
                    for (int b : bands) {
                        bandSales[b][0] += qty;
                        bandSales[b][1] += qty * price;
                        bandSkus[b].add(id);
                    }
                }
                if (sign > 0 && day >= 0 && day <= 6) {
                    sales[day][3]++;
                    sales[7][3]++;
                }
            }
        }

        /** Sale figure i (amount, gross profit, gross profit rate, per ticket, tickets, basket) of a day, -1 the week. */
        double sale(int i, int day) {
            double[] s = sales[day < 0 ? 7 : day];
            switch (i) {
                case 0: return s[0];
                case 1: return s[0] - s[1];
                case 2: return share(s[0] - s[1], s[0]);
                case 3: return share(s[0], s[3]);
                case 4: return s[3];
                default: return share(s[2], s[3]);
            }
        }

        /** Stock figure i (closing stock, turnover, turnover days, stock to sales, out of stock, high, none, no movement). */
        double stock(int i) {
            if (stock == null) {
                stock = stockFigures();
            }
            return stock[i];
        }

        private double[] stockFigures() {
            double close = stockValue(6), open = stockValue(-1), cost = sales[7][1];
            int out = 0, high = 0, none = 0, still = 0;
            for (Object row : server.getData().rows("productinfo")) {
                String id = ((JSONObject) row).getString("id");
                double qty = stockAt(id, 6), units = sold.containsKey(id) ? sold.get(id)[7] : 0;
                boolean ranOut = false;
                for (int day = 0; day < 7; day++) {
                    ranOut |= stockAt(id, day) <= 0;
                }
                out += ranOut ? 1 : 0;
                none += qty <= 0 ? 1 : 0;
                high += units > 0 && qty > HIGH_STOCK_WEEKS * units ? 1 : 0;
                still += qty > 0 && units <= 0 ? 1 : 0;
            }
            double turnover = share(cost, (open + close) / 2);
            return new double[]{close, turnover, share(7, turnover), share(close, sales[7][0]), out, high, none, still};
        }

        /** Chart figure i (stock, turnover, turnover days, stock to sales) at the end of a day. */
        double stockChart(int i, int day) {
            double value = stockValue(day);
            switch (i) {
                case 0: return value;
                case 1: return share(sales[day][1], value);
                case 2: return share(value, sales[day][1]);
                default: return share(value, sales[day][0]);
            }
        }

        double stockValue(int day) {
            double value = 0;
            for (Object row : server.getData().rows("productinfo")) {
                JSONObject product = (JSONObject) row;
                value += stockAt(product.getString("id"), day) * product.getDoubleValue("cost");
            }
            return value;
        }

        /** A product's stock at the end of a day of the week (-1: the Sunday before). */
        double stockAt(String id, int day) {
            LocalDate date = monday.plusDays(day);
            Map.Entry<LocalDate, Double> count = counts.containsKey(id) ? counts.get(id).floorEntry(date) : null;
            if (count == null) {
                return 0;
            }
            double qty = count.getValue();
            if (ledger.containsKey(id)) {
                for (double units : ledger.get(id).subMap(count.getKey(), false, date, true).values()) {
                    qty -= units;
                }
            }
            return Math.max(0, qty);
        }

        /** The twelve price bands (or gross-profit bands) as AnalysisPriceInfo (AnalysisGrossProfitInfo) names them. */
        JSONObject bands(boolean price) {
            double[][] stock = new double[12][3];
            double stockQty = 0, stockAmount = 0, qty = sales[7][2], amount = sales[7][0];
            for (Object row : server.getData().rows("productinfo")) {
                JSONObject product = (JSONObject) row;
                double p = product.getDoubleValue("price"), cost = product.getDoubleValue("cost");
                double units = stockAt(product.getString("id"), 6);
                int b = price ? band(PRICE_LIMITS, p) : band(GROSS_LIMITS, (p - cost) / p);
                stock[b][0] += units;
                stock[b][1] += units * cost;
                stock[b][2] += units > 0 ? 1 : 0;
                stockQty += units;
                stockAmount += units * cost;
            }
            JSONObject bands = new JSONObject(true);
            for (int b = 0; b < 12; b++) {
                double[] s = bandSales[price ? b : 12 + b];
                JSONObject band = new JSONObject(true);
                band.put("stockSKU", String.valueOf((long) stock[b][2]));
                band.put("termfstockquantity", round(stock[b][0]));
                band.put("stockquantitypercent", round(share(stock[b][0], stockQty)));
                band.put("termfstockamount", round(stock[b][1]));
                band.put("stockamountpercent", round(share(stock[b][1], stockAmount)));
                band.put("saleSKU", String.valueOf(bandSkus[price ? b : 12 + b].size()));
                band.put("quantity", money(s[0]));
                band.put("quantitypercent", round(share(s[0], qty)));
                band.put("amount", money(s[1]));
                band.put("amountpercent", round(share(s[1], amount)));
                bands.put((price ? PRICE_BANDS : GROSS_BANDS)[b], band);
            }
            return bands;
        }
    }

    private JSONObject product(String id) {
        for (Object row : server.getData().rows("productinfo")) {
            if (((JSONObject) row).getString("id").equals(id)) {
                return (JSONObject) row;
            }
        }
        throw new IllegalStateException("no product " + id);
    }

    @SuppressWarnings("unchecked")
    private static Set<String>[] newSets(int n) {
        Set<String>[] sets = new Set[n];
        for (int i = 0; i < n; i++) {
            sets[i] = new HashSet<>();
        }
        return sets;
    }

    /** The band a value falls in: below the first limit is band 0, at or above the last is the last band. */
    private static int band(double[] limits, double value) {
        int b = 0;
        while (b < limits.length && value >= limits[b]) {
            b++;
        }
        return b;
    }

    private static double share(double part, double whole) {
        return whole == 0 ? 0 : part / whole;
    }

    private static double ratio(double value, double before) {
        return round(share(value - before, before));
    }

    private static double round(double value) {
        return Math.round(value * 10000) / 10000.0;
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static String reply(JSONObject result) {
        return ErpServer.reply(0, "", result);
    }

    private static String error(String message) {
        JSONObject reply = new JSONObject(true);
        reply.put("error", 1);
        reply.put("err_msg", message);
        return reply.toJSONString();
    }
}
