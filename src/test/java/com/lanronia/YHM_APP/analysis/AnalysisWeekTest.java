/*
 * Tests the week tab of AnalysisActivity for store S01 under Robolectric, against an ErpServer
 * that is started, logged into and opened on that tab before each test. Expected figures come from
 * calling the server's Hprose service directly with the same store, week label and flag, and are
 * compared with what the sale and product child fragments show. loaded waits for a child's chart
 * to hold data, and reply fetches the week the date button shows. assertChart compares seven
 * weekdays of three series, and assertBands compares twelve price or gross-profit bands. The tests
 * also step weeks, open the band detail screens and pick a week with no sales.
 */
package com.lanronia.YHM_APP.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.lanronia.YHM_APP.Backend;
import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.activity.AnalysisActivity;
import com.lanronia.YHM_APP.activity.AnalysisGrossActivity;
import com.lanronia.YHM_APP.activity.AnalysisPriceActivity;
import com.lanronia.YHM_APP.bean.StockHouseBean;
import com.lanronia.YHM_APP.util.AppUtils;
import com.lanronia.YHM_APP.util.DateUtils;
import com.lanronia.YHM_APP.util.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import erpserver.ErpServer;
import hprose.client.HproseHttpClient;

/** The week tab of AnalysisActivity (as AnalysisStoreActivity opens it for store S01) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AnalysisWeekTest {

    private ErpServer server;
    private AnalysisActivity activity;
    /**
     * The week fragment, found only once it has a view; tests read its date button and step
     * controls.
     */
    private AnalysisWeekFragment week;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.login();
        StockHouseBean house = new StockHouseBean();
        house.id = "S01";
        house.name = "一号店";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnalysisActivity.class)
                .putExtra("extra_house", house)
                .putExtra("extra_house_list", new ArrayList<>(Collections.singletonList(house)));
        activity = Robolectric.buildActivity(AnalysisActivity.class, intent).setup().get();
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        week = Backend.waitFor(() -> child(activity.getSupportFragmentManager().getFragments(), AnalysisWeekFragment.class));
    }

    @After
    public void tearDown() {
        Backend.stop(server);
    }

    @Test
    public void weekSalesShowLastWeekWithRatiosAndCharts() throws Throwable {
        // The tab opens on the week holding the day seven days ago, shown as its Monday and Sunday
        // on two lines.
        String lastWeek = DateUtils.minusDays(DateUtils.getTodayDate(), 7);
        String shown = DateUtils.getMondayOfWeek(lastWeek) + "\n" + DateUtils.getSundayOfWeek(lastWeek);
        View sale = loaded(AnalysisWeekSaleFragment.class);
        assertEquals(shown, text(week.getView(), R.id.tvBtnDate));
        // Stepping forward from last week is refused, so the date stays the same.
        week.getView().findViewById(R.id.tvBtnAfter).performClick();
        assertEquals(shown, text(week.getView(), R.id.tvBtnDate));

        // The reply is fetched for whatever week the date button shows, so it must be read after
        // the screen has settled on that week.
        JSONObject reply = reply("getweeklyrecords"), base = reply.getJSONObject("base");
        assertEquals(base.getString("amount"), text(sale, R.id.tvAmount));
        // Ratios arrive as fractions, and pct scales them by 100; for example, 0.125 becomes
        // formatDecimal(12.5) followed by %.
        assertEquals(pct(base.getDoubleValue("amount_huan")), text(sale, R.id.tvAmountHuan));
        assertEquals(pct(base.getDoubleValue("amount_tong")), text(sale, R.id.tvAmountTong));
        assertEquals(AppUtils.formatPercent(base.getString("grossprofitrate")), text(sale, R.id.tvGrossProfitRate));
        assertEquals(base.getString("passengerflow"), text(sale, R.id.tvPassengerFlow));
        assertEquals(pct(base.getDoubleValue("basketrate_tong")), text(sale, R.id.tvBasketRateTong));
        // The amount of the 30 to 60 band fills the cell named for its upper bound, 60.
        assertEquals(AppUtils.formatDecimal(reply.getJSONObject("price").getJSONObject("between30_60").getString("amount")),
                text(sale, R.id.tvPriceAmount60));
        // Passenger flow is the series drawn first, and clicking the amount tab redraws the chart
        // with the amount series.
        assertChart(sale, reply.getJSONObject("chart"), "chart_passengerflow");
        sale.findViewById(R.id.tvChartAmount).performClick();
        assertChart(sale, reply.getJSONObject("chart"), "chart_amount");

        // Another week redraws passenger flow, and its tab is the one highlighted.
        final Object drawn = ((LineChart) sale.findViewById(R.id.mLineChart)).getData();
        Thread.sleep(1001);
        week.getView().findViewById(R.id.tvBtnBefore).performClick();
        Backend.waitFor(() -> ((LineChart) sale.findViewById(R.id.mLineChart)).getData() != drawn);
        // The reply is fetched again because the date button now shows the week before.
        assertChart(sale, reply("getweeklyrecords").getJSONObject("chart"), "chart_passengerflow");
        assertTrue(sale.findViewById(R.id.tvChartPassengerFlow).isSelected());
        assertFalse(sale.findViewById(R.id.tvChartAmount).isSelected());
    }

    @Test
    public void weekProductsShowStockFiguresAndCharts() throws Throwable {
        week.getView().findViewById(R.id.rbProduct).performClick();
        View products = loaded(AnalysisWeekProductFragment.class);
        JSONObject reply = reply("WeekProduct"), product = reply.getJSONObject("product");
        // Each name keys the value, while name_huan and name_tong key its two ratios; ids lists
        // the matching three cells in that same order.
        String[] names = {"termfstockamount", "turnoverreate", "turnoverday", "oos", "highstock", "nstock", "nmove"};
        int[][] ids = {{R.id.tvTermfStockAmount, R.id.tvTermfStockAmountHuan, R.id.tvTermfStockAmountTong},
                {R.id.tvTurnoverReate, R.id.tvTurnoverReateHuan, R.id.tvTurnoverReateTong},
                {R.id.tvTurnoverDay, R.id.tvTurnoverDayHuan, R.id.tvTurnoverDayTong},
                {R.id.tvOos, R.id.tvOosHuan, R.id.tvOosTong},
                {R.id.tvHighStock, R.id.tvHighStockHuan, R.id.tvHighStockTong},
                {R.id.tvNStock, R.id.tvNStockHuan, R.id.tvNStockTong},
                {R.id.tvNMove, R.id.tvNMoveHuan, R.id.tvNMoveTong}};
        for (int i = 0; i < names.length; i++) {
            assertEquals(AppUtils.formatDecimal(product.getString(names[i])), text(products, ids[i][0]));
            assertEquals(pct(product.getDoubleValue(names[i] + "_huan")), text(products, ids[i][1]));
            assertEquals(pct(product.getDoubleValue(names[i] + "_tong")), text(products, ids[i][2]));
        }
        // The stock-to-sale ratio is shown as the value followed by ":1".
        assertEquals(product.getString("stocksaleratio") + ":1", text(products, R.id.tvStockSaleratio));
        assertChart(products, reply.getJSONObject("product_chart"), "chart_stockamount");
        products.findViewById(R.id.tvChartTurnoverDay).performClick();
        assertChart(products, reply.getJSONObject("product_chart"), "chart_turnoverday");

        // Back on the sales, a step reloads the products too; they stay hidden.
        final Object shown = ((LineChart) products.findViewById(R.id.mLineChart)).getData();
        week.getView().findViewById(R.id.rbSale).performClick();
        Thread.sleep(1001);
        week.getView().findViewById(R.id.tvBtnBefore).performClick();
        Backend.waitFor(() -> ((LineChart) products.findViewById(R.id.mLineChart)).getData() != shown);
        assertEquals(View.GONE, products.getVisibility());
        // The reload draws the stock amount again, under its own tab.
        assertTrue(products.findViewById(R.id.tvChartStockAmount).isSelected());
        assertFalse(products.findViewById(R.id.tvChartTurnoverDay).isSelected());
    }

    @Test
    public void priceAndGrossProfitSectionsOpenAllTheirBands() throws Throwable {
        View sale = loaded(AnalysisWeekSaleFragment.class);
        JSONObject reply = reply("getweeklyrecords");
        sale.findViewById(R.id.layoutPrice).performClick();
        // layoutPrice starts AnalysisPriceActivity from the host activity, and the test builds
        // that activity from the started intent.
        AnalysisPriceActivity price = Robolectric.buildActivity(AnalysisPriceActivity.class,
                Backend.nextStarted(activity)).setup().get();
        String[] priceCells = {"10", "30", "60", "90", "120", "150", "180", "210", "250", "300", "400", "More"};
        assertBands(price.getWindow().getDecorView(), reply.getJSONObject("price"), priceCells);
        Thread.sleep(1001);
        sale.findViewById(R.id.layoutGrossProfit).performClick();
        AnalysisGrossActivity gross = Robolectric.buildActivity(AnalysisGrossActivity.class,
                Backend.nextStarted(activity)).setup().get();
        String[] grossCells = {"10", "15", "20", "25", "30", "35", "40", "45", "50", "55", "60", "More"};
        assertBands(gross.getWindow().getDecorView(), reply.getJSONObject("grossProfit"), grossCells);
    }

    @Test
    public void aWeekWithoutSalesShowsZeros() throws Throwable {
        final View sale = loaded(AnalysisWeekSaleFragment.class);
        final String before = text(sale, R.id.tvAmount);
        // two years back on the picker's year wheel: no tickets that week, the week before or a year before
        week.getView().findViewById(R.id.tvBtnDate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View years = ShadowDialog.getLatestDialog().findViewById(R.id.dpvYear);
        // a move of one item's spacing (2.8 x the wheel's small text size) turns the wheel one year back
        float step = years.getHeight() / 7f / 2.2f * 2.8f + 1;
        years.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        years.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, step, 0));
        years.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 2 * step, 0));
        years.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 2 * step, 0));
        // The pause and the idle give the wheel time to come to rest before confirm is clicked.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        // Waits for the amount to change from the value shown before, then checks how zeros are
        // formatted.
        Backend.waitFor(() -> !text(sale, R.id.tvAmount).equals(before));
        assertEquals("0.00", text(sale, R.id.tvAmount));
        assertEquals("0", text(sale, R.id.tvPassengerFlow));
        assertEquals("0.00%", text(sale, R.id.tvAmountTong));
        // The chart still holds data, but every point is zero, so its maximum is 0.
        assertEquals(0f, ((LineChart) sale.findViewById(R.id.mLineChart)).getData().getYMax(), 0f);
    }

    /**
     * Only fragments with a view are returned, so callers retrying through waitFor get a fragment
     * whose views can be searched.
     */
    private static <T> T child(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** The child fragment's view once its reply has been drawn into its chart. */
    private View loaded(final Class<? extends Fragment> type) throws Exception {
        return Backend.waitFor(() -> {
            Fragment fragment = child(week.getChildFragmentManager().getFragments(), type);
            return fragment != null && ((LineChart) fragment.getView().findViewById(R.id.mLineChart)).getData() != null
                    ? fragment.getView() : null;
        });
    }

    /** The stand-in's reply for the shown week, asked for as the app asks. */
    private JSONObject reply(String method) throws Throwable {
        // The Monday is the first line of the date button's two-line text.
        String monday = text(week.getView(), R.id.tvBtnDate).split("\n")[0];
        HproseHttpClient client = new HproseHttpClient(server.getUrl() + "/GetRecordsData.php");
        client.setHeader("token", UserSession.getToken());
        Object[] args = {"S01", DateUtils.getWeekOfYearLabel(monday), 1};
        // Feature.OrderedField keeps the reply's keys in the order the server sent them, and
        // assertBands relies on that order to pair each band with its cell.
        return JSON.parseObject(client.invoke(method, args, String.class), Feature.OrderedField).getJSONObject("result");
    }

    /** The chart holds this week, the same week a year before and the week before, per weekday. */
    private static void assertChart(View root, JSONObject chart, String name) {
        LineData data = ((LineChart) root.findViewById(R.id.mLineChart)).getData();
        // Data sets 0, 1 and 2 hold the series, its _tong values and its _huan values; entry day
        // reads key a(day+1), so a1 is the first weekday.
        String[] keys = {name, name + "_tong", name + "_huan"};
        for (int set = 0; set < 3; set++) {
            for (int day = 0; day < 7; day++) {
                assertEquals(chart.getJSONObject("a" + (day + 1)).getFloatValue(keys[set]),
                        data.getDataSetByIndex(set).getEntryForIndex(day).getY(), 0.0001f);
            }
        }
    }

    private static void assertBands(View root, JSONObject bands, String[] cells) {
        int b = 0;
        // Bands are walked in reply order and matched to cells by position, so the first band
        // pairs with suffix 10 and the last with More; exactly 12 must arrive.
        for (String name : bands.keySet()) {
            JSONObject band = bands.getJSONObject(name);
            assertEquals(AppUtils.formatDecimal(band.getString("amount")), text(root, id(root, "tvAmount" + cells[b])));
            assertEquals(pct(band.getDoubleValue("stockamountpercent")), text(root, id(root, "tvStockAmountPercent" + cells[b])));
            assertEquals(AppUtils.formatDecimal(band.getString("stockSKU")), text(root, id(root, "tvStockSKU" + cells[b])));
            b++;
        }
        assertEquals(12, b);
    }

    private static int id(View root, String name) {
        // Cell ids are looked up by name at run time, so tvAmount plus 10 gives tvAmount10;
        // getIdentifier returns 0 when no such id exists.
        return root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Turns a fraction into a percent string; for example, 0.25 gives formatDecimal(25.0) followed
     * by %.
     */
    private static String pct(double ratio) {
        return AppUtils.formatDecimal(ratio * 100) + "%";
    }
}
