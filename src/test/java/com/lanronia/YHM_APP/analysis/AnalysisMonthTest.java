/*
 * Tests the month tab of the store analysis screen under Robolectric, against an ErpServer that is
 * started and logged into before each test. openMonthTab builds AnalysisActivity with a one-store
 * list, clicks the third tab of the pager strip and keeps the month fragment's view in the month
 * field. Member and employee child fragments are found through the fragment's child fragment
 * manager. Their figures are checked against counts that memberBills takes directly from the
 * server's ticket rows. The tests cover last month's member figures, ratios, bands and day charts,
 * the employee charts and list, and a month with no sales.
 */
package com.lanronia.YHM_APP.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.lanronia.YHM_APP.Backend;
import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.activity.AnalysisActivity;
import com.lanronia.YHM_APP.activity.AnalysisEmployeeActivity;
import com.lanronia.YHM_APP.bean.StockHouseBean;
import com.lanronia.YHM_APP.util.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.YearMonth;
import java.util.ArrayList;

import erpserver.ErpServer;
import erpserver.SeedData;

@RunWith(RobolectricTestRunner.class)
public class AnalysisMonthTest {

    private ErpServer server;
    /**
     * Root view of the month fragment, set by openMonthTab; tests read the date button and step
     * controls from it.
     */
    private View month;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.login();
    }

    @After
    public void tearDown() {
        Backend.stop(server);
    }

    @Test
    public void monthMembersShowFiguresRatiosBandsAndDayCharts() throws Exception {
        AnalysisMonthFragment fragment = openMonthTab("S01", "一号店");
        // The tab opens on the month before the current one, and stepping forward does not go past
        // it.
        YearMonth last = YearMonth.now().minusMonths(1);
        assertEquals(last.toString(), text(month, R.id.tvBtnDate));
        month.findViewById(R.id.tvBtnAfter).performClick();
        assertEquals(last.toString(), text(month, R.id.tvBtnDate));

        final AnalysisMonthClientFragment client = find(fragment.getChildFragmentManager(), AnalysisMonthClientFragment.class);
        // Member bill counts for last month, the month before it and the same month a year
        // earlier, each counted from the raw tickets.
        int bills = memberBills(last), before = memberBills(last.minusMonths(1)), yearBefore = memberBills(last.minusYears(1));
        final View v = client.getView();
        assertEquals(String.valueOf(bills), Backend.waitFor(() -> text(v, R.id.tvHyBillCount).isEmpty() ? null : text(v, R.id.tvHyBillCount)));
        // The month-on-month ratio is rounded to four decimals before formatting; for example, 110
        // bills against 100 gives 0.1. The test relies on both earlier months having bills, since
        // a zero divisor yields infinity or NaN.
        assertEquals(AppUtils.formatPercent(Math.round((bills - before) * 10000.0 / before) / 10000.0), text(v, R.id.tvHyBillCountLinkRelative));
        assertEquals(AppUtils.formatPercent(Math.round((bills - yearBefore) * 10000.0 / yearBefore) / 10000.0), text(v, R.id.tvHyBillCountYearBasis));

        // Every member line falls in one price band and one gross-profit band.
        int[] price = {R.id.tvPriceQuantity10, R.id.tvPriceQuantity30, R.id.tvPriceQuantity60, R.id.tvPriceQuantity90,
                R.id.tvPriceQuantity120, R.id.tvPriceQuantity150, R.id.tvPriceQuantity180, R.id.tvPriceQuantity210,
                R.id.tvPriceQuantity250, R.id.tvPriceQuantity300, R.id.tvPriceQuantity400, R.id.tvPriceQuantityMore};
        int[] gross = {R.id.tvGrossHyQuantity10, R.id.tvGrossHyQuantity15, R.id.tvGrossHyQuantity20, R.id.tvGrossHyQuantity25,
                R.id.tvGrossHyQuantity30, R.id.tvGrossHyQuantity35, R.id.tvGrossHyQuantity40, R.id.tvGrossHyQuantity45,
                R.id.tvGrossHyQuantity50, R.id.tvGrossHyQuantity55, R.id.tvGrossHyQuantity60, R.id.tvGrossHyQuantityMore};
        // The twelfth cell of each band row is the open-ended More band, so the twelve cells
        // together cover every value.
        int priceSum = 0, grossSum = 0;
        for (int i = 0; i < 12; i++) {
            priceSum += Integer.parseInt(text(v, price[i]));
            grossSum += Integer.parseInt(text(v, gross[i]));
        }
        assertTrue(priceSum > 0);
        assertEquals(priceSum, grossSum);

        // Each click on the price section toggles its extra bands; the second click comes after a
        // pause of just over a second.
        v.findViewById(R.id.layoutPrice).performClick();
        assertEquals(View.VISIBLE, v.findViewById(R.id.layoutPriceMore).getVisibility());
        Thread.sleep(1001);
        v.findViewById(R.id.layoutPrice).performClick();
        assertEquals(View.GONE, v.findViewById(R.id.layoutPriceMore).getVisibility());

        // The day chart holds 31 points whose member bills add up to the month's.
        LineChart chart = v.findViewById(R.id.mChartHyBillCount);
        float sum = 0;
        for (int i = 0; i < 31; i++) {
            sum += chart.getData().getDataSetByIndex(0).getEntryForIndex(i).getY();
        }
        assertEquals(31, chart.getData().getEntryCount());
        // Chart values are floats, hence the small delta when they are compared with the integer
        // count.
        assertEquals(bills, sum, 0.001);
        assertEquals(2, ((LineChart) v.findViewById(R.id.mChartBasketRateComparison)).getData().getDataSetCount());
    }

    @Test
    public void monthEmployeesShowChartsAndAllEmployees() throws Exception {
        AnalysisMonthFragment fragment = openMonthTab("S02", "二号店");
        // rbEmployee brings in the employee fragment, whose view is returned only once its amount
        // pie has data.
        month.findViewById(R.id.rbEmployee).performClick();
        final View v = Backend.waitFor(() -> {
            AnalysisEmployeeFragment f = find(fragment.getChildFragmentManager(), AnalysisEmployeeFragment.class);
            return f != null && f.getView() != null && ((Chart) f.getView().findViewById(R.id.pieChartAmount)).getData() != null ? f.getView() : null;
        });
        // Two employees sold in S02: two slices, two points, no repeated names.
        assertEquals(2, ((Chart) v.findViewById(R.id.pieChartAmount)).getData().getEntryCount());
        assertEquals(2, ((ViewGroup) v.findViewById(R.id.layoutAmountName)).getChildCount());
        LineChart rate = v.findViewById(R.id.lineChartGrossProfitRate);
        assertEquals(2, rate.getData().getEntryCount());
        // The rate chart's x axis labels each point with an employee name, 陈刚 at 0 and 周敏 at 1.
        assertEquals("陈刚", rate.getXAxis().getValueFormatter().getFormattedValue(0, rate.getXAxis()));
        assertEquals("周敏", rate.getXAxis().getValueFormatter().getFormattedValue(1, rate.getXAxis()));

        v.findViewById(R.id.tvAllEmployee).performClick();
        Intent intent = Backend.nextStarted(fragment.getActivity());
        AnalysisEmployeeActivity all = Robolectric.buildActivity(AnalysisEmployeeActivity.class, intent).setup().get();
        RecyclerView list = all.findViewById(R.id.recyclerView);
        // The list is measured and laid out by hand on a 1080 by 4000 area, so that both rows
        // exist as child views to be read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertEquals(2, list.getChildCount());
        assertEquals("陈刚", text(list.getChildAt(0), R.id.tvName));
        // Each shop share is a percentage of the store total; the 0.02 delta allows for each value
        // being rounded.
        double shares = Double.parseDouble(text(list.getChildAt(0), R.id.tvAmountShopShare))
                + Double.parseDouble(text(list.getChildAt(1), R.id.tvAmountShopShare));
        assertEquals(100, shares, 0.02);
    }

    @Test
    public void monthWithoutSalesHidesTheEmployeeView() throws Exception {
        AnalysisMonthFragment fragment = openMonthTab("S01", "一号店");
        month.findViewById(R.id.rbEmployee).performClick();
        final View v = Backend.waitFor(() -> {
            AnalysisEmployeeFragment f = find(fragment.getChildFragmentManager(), AnalysisEmployeeFragment.class);
            return f != null && f.getView() != null && ((Chart) f.getView().findViewById(R.id.pieChartAmount)).getData() != null ? f.getView() : null;
        });
        // With last month's sales the employee content is visible; stepping back to an empty month
        // must hide it.
        assertEquals(View.VISIBLE, v.findViewById(R.id.scrollView).getVisibility());
        final View client = find(fragment.getChildFragmentManager(), AnalysisMonthClientFragment.class).getView();
        // Keeps the member chart's current data object, so a reload shows up as a different
        // object.
        final Object shown = Backend.waitFor(() -> ((Chart) client.findViewById(R.id.mChartHyBillCount)).getData());
        // Five months before this one the seed has no tickets.
        for (int i = 0; i < 4; i++) {
            Thread.sleep(1001);
            month.findViewById(R.id.tvBtnBefore).performClick();
        }
        assertEquals(YearMonth.now().minusMonths(5).toString(), text(month, R.id.tvBtnDate));
        // Confirms from the raw tickets that the target month has no member bills.
        assertEquals(0, memberBills(YearMonth.now().minusMonths(5)));
        Backend.waitFor(() -> v.findViewById(R.id.scrollView).getVisibility() == View.GONE);
        // A step reloads the member view too; behind the employee tab it stays hidden.
        Backend.waitFor(() -> ((Chart) client.findViewById(R.id.mChartHyBillCount)).getData() != shown);
        assertEquals(View.GONE, client.getVisibility());
    }

    /** Opens the analysis of a store as the store list does and selects its month tab. */
    private AnalysisMonthFragment openMonthTab(String id, String name) throws Exception {
        // The same bean goes in both as the chosen house and as the only entry of the house list.
        StockHouseBean house = new StockHouseBean();
        house.id = id;
        house.name = name;
        ArrayList<StockHouseBean> houses = new ArrayList<>();
        houses.add(house);
        Intent intent = new Intent().putExtra("extra_house", house).putExtra("extra_house_list", houses);
        final AnalysisActivity activity = Robolectric.buildActivity(AnalysisActivity.class, intent).setup().get();
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.pagerStrip)).getChildAt(0)).getChildAt(2).performClick();
        // Waits until the month fragment exists and has added its member child, so tests can look
        // that child up at once.
        AnalysisMonthFragment fragment = Backend.waitFor(() -> {
            AnalysisMonthFragment f = find(activity.getSupportFragmentManager(), AnalysisMonthFragment.class);
            return f != null && find(f.getChildFragmentManager(), AnalysisMonthClientFragment.class) != null ? f : null;
        });
        month = fragment.getView();
        return fragment;
    }

    /**
     * Returns the first fragment of that class, or null when none is attached; callers retry
     * through waitFor while it is null.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Member sale tickets of S01 in a month, counted from the seed. */
    private int memberBills(YearMonth m) {
        int n = 0;
        // A ticket counts when it belongs to S01, has a non-empty member, is not a return and its
        // day falls in month m. SeedData.day turns the stored day value into something
        // YearMonth.from accepts.
        for (Object o : server.getData().rows("tickets")) {
            JSONObject t = (JSONObject) o;
            n += "S01".equals(t.getString("store")) && !t.getString("member").isEmpty() && !t.getBooleanValue("return")
                    && YearMonth.from(SeedData.day(t.getIntValue("day"))).equals(m) ? 1 : 0;
        }
        return n;
    }
}
