/*
 * Drives the stock query screens end to end under Robolectric, against an ErpServer that is
 * started fresh for each test. The path runs from the main screen through the stock menu to the
 * warehouse grid, then into the paged stock list of one warehouse. Each test builds the next
 * activity by hand from the intent the previous one started, read with Backend.nextStarted. It
 * waits with Backend.waitFor for server replies to reach the views. Helpers count the product rows
 * after the list's header, read texts by binding rows through the adapter, and turn the picker
 * wheel with synthetic touch events.
 */
package com.lanronia.YHM_APP.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lanronia.YHM_APP.Backend;
import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.bean.StockHouseBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import erpserver.ErpServer;

@RunWith(RobolectricTestRunner.class)
public class StockQueryTest {

    /**
     * Started before each test and stopped after it, so every test begins from the same seeded
     * data.
     */
    private ErpServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        Backend.stop(server);
    }

    @Test
    public void warehousesShowTheCostAmountsAndOpenTheStockList() throws Exception {
        StockHouseActivity houses = houses();
        // The two cost totals are compared as the formatted strings the views show, with two
        // decimals each.
        assertEquals("37360.00", text(houses, R.id.tvCostAmountOut));
        assertEquals("55155.00", text(houses, R.id.tvCostAmountIn));
        RecyclerView grid = houses.findViewById(R.id.recyclerView);
        // Position 0 is the all-warehouses entry, so the real warehouses start at position 1.
        assertEquals(Arrays.asList("所有库房", "中心仓库", "一号店仓库", "二号店仓库"), rows(grid, 0, R.id.tvName));
        // Clicking position 1 picks the first real warehouse; the intent it starts carries that
        // bean plus the whole list of four grid entries.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent list = Backend.nextStarted(houses);
        assertEquals(StockQueryListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("CK01", ((StockHouseBean) list.getSerializableExtra("extra_house")).id);
        assertEquals(4, ((ArrayList<?>) list.getSerializableExtra("extra_house_list")).size());
    }

    @Test
    public void theStockListLoadsTenRowsAPageAsItsEndShows() throws Exception {
        // stockList returns only once the first page of ten product rows is shown.
        StockQueryListActivity list = stockList(0, 10);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // Each scroll to the last item loads the next page: 10 rows become 20, then 25 once the
        // last, shorter page of five arrives.
        for (int shown : new int[]{20, 25}) {
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            waitForRows(rv, shown);
        }
        // After the last page the count settles at 26, the header plus 25 rows with no loading
        // footer, so a further scroll adds nothing.
        rv.scrollToPosition(26);
        Backend.waitFor(() -> rv.getAdapter().getItemCount() == 26);
        // Reading from position 1 skips the header, so index 24 of names is the 25th and last
        // product row.
        List<String> names = rows(rv, 1, R.id.tvProductName);
        assertEquals(Arrays.asList("纯棉T恤", "纯棉T恤", "纯棉T恤", "印花T恤"), names.subList(0, 4));
        assertEquals(Arrays.asList("中心仓库", "一号店仓库", "二号店仓库", "中心仓库"), rows(rv, 1, R.id.tvHouseName).subList(0, 4));
        assertEquals("短袖T恤", names.get(24));
    }

    @Test
    public void filtersNarrowTheStockListAndMayLeaveNoRows() throws Exception {
        StockQueryListActivity list = stockList(0, 10);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // The title's right icon opens the warehouse picker; two steps select the third entry,
        // which becomes the title and narrows the list to 8 rows.
        list.findViewById(R.id.ivTitleRight).performClick();
        pick(2);
        assertEquals("一号店仓库", text(list, R.id.tvTitleText));
        waitForRows(rv, 8);
        // The brand picker uses the same wheel id, so the test waits until the newest dialog holds
        // it before turning it.
        list.findViewById(R.id.layoutStockBrand).performClick();
        Backend.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.wvHouse) != null);
        pick(1);
        assertEquals("悦风", text(list, R.id.tvBrandName));
        Thread.sleep(1001);
        list.findViewById(R.id.tvKeyWord).performClick();
        TextView input = ShadowDialog.getLatestDialog().findViewById(R.id.etName);
        input.setText("T恤");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogRight).performClick();
        // Warehouse, brand, keyword and rbOverPlus together leave one 纯棉T恤 row with real quantity
        // 15; rbLoss under the same filters leaves no rows at all.
        list.findViewById(R.id.rbOverPlus).performClick();
        query(list);
        waitForRows(rv, 1);
        assertEquals(Arrays.asList("纯棉T恤"), rows(rv, 1, R.id.tvProductName));
        assertEquals(Arrays.asList("15"), rows(rv, 1, R.id.tvRealQuantity));
        list.findViewById(R.id.rbLoss).performClick();
        query(list);
        waitForRows(rv, 0);
    }

    @Test
    public void aTypePickedTwoLevelsDownFiltersTheStockList() throws Exception {
        // Position 1 opens the first real warehouse rather than the all-warehouses entry.
        StockQueryListActivity list = stockList(1, 10);
        list.findViewById(R.id.layoutStockClass).performClick();
        // The class picker is started for a result, so the test builds TypeActivity from that
        // request and feeds its result back by hand.
        Intent request = Backend.nextStarted(list);
        TypeActivity type = Robolectric.buildActivity(TypeActivity.class, request).setup().get();
        RecyclerView provinces = type.findViewById(R.id.recyclerViewProvince);
        // Picks the second top-level entry, then the first entry under it, and confirms with the
        // title's right text.
        Backend.waitFor(() -> provinces.findViewHolderForAdapterPosition(1)).itemView.performClick();
        RecyclerView cities = type.findViewById(R.id.recyclerViewCity);
        Backend.waitFor(() -> cities.findViewHolderForAdapterPosition(0)).itemView.performClick();
        type.findViewById(R.id.tvTitleRight).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(type).getResultCode());
        // Delivers the picked type to the list with the same request intent, as a return from the
        // picker would.
        shadowOf(list).receiveResult(request, Activity.RESULT_OK, shadowOf(type).getResultIntent());
        assertEquals("上衣", text(list, R.id.tvTypeName));
        query(list);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        waitForRows(rv, 5);
        assertEquals(Arrays.asList("T恤", "T恤", "衬衫", "衬衫", "T恤"), rows(rv, 1, R.id.tvTypeName));
    }

    @Test
    public void withNoWarehouseListTheFilterOpensNoPicker() throws Exception {
        // No warehouse extras are put in the intent, so the filter click must show no dialog that
        // holds the wheel.
        Backend.login();
        StockQueryListActivity list = Robolectric.buildActivity(StockQueryListActivity.class).setup().get();
        list.findViewById(R.id.ivTitleRight).performClick();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertNull(dialog.findViewById(R.id.wvHouse));
        }
    }

    /** main screen → operation tab → stock → 库存查询, its warehouses shown. */
    private static StockHouseActivity houses() throws Exception {
        MainActivity main = Backend.login();
        main.findViewById(R.id.tabOperation).performClick();
        // The stock entry may not exist right after the tab click, so it is waited for before the
        // click.
        Backend.<View>waitFor(() -> main.findViewById(R.id.layoutStock)).performClick();
        StockActivity stock = Robolectric.buildActivity(StockActivity.class, Backend.nextStarted(main)).setup().get();
        stock.findViewById(R.id.layoutStockQuery).performClick();
        StockHouseActivity houses = Robolectric.buildActivity(StockHouseActivity.class, Backend.nextStarted(stock)).setup().get();
        RecyclerView grid = houses.findViewById(R.id.recyclerView);
        // Returns only once the grid has rows and the inbound cost total is non-empty, so callers
        // can read both at once.
        Backend.waitFor(() -> grid.getAdapter().getItemCount() > 0 && !text(houses, R.id.tvCostAmountIn).isEmpty());
        return houses;
    }

    /** The stock list of the warehouse at that place in the grid, its first rows shown. */
    private static StockQueryListActivity stockList(int house, int rows) throws Exception {
        StockHouseActivity houses = houses();
        RecyclerView grid = houses.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition yields null until that row is laid out; waitFor retries
        // until it is not null.
        Backend.waitFor(() -> grid.findViewHolderForAdapterPosition(house)).itemView.performClick();
        StockQueryListActivity list = Robolectric.buildActivity(StockQueryListActivity.class, Backend.nextStarted(houses)).setup().get();
        waitForRows(list.findViewById(R.id.recyclerView), rows);
        return list;
    }

    /** Turns the wheel of the shown picker by that many items and confirms. */
    private static void pick(int steps) {
        View wheel = ShadowDialog.getLatestDialog().findViewById(R.id.wvHouse);
        // Drags upward from y 200 by steps times a fixed per-item distance scaled by density; for
        // example, steps 2 at density 1 ends at 200 - 2*18*1*2.2 = 120.8.
        float y = 200 - steps * 18 * wheel.getResources().getDisplayMetrics().density * 2.2f;
        long t = SystemClock.uptimeMillis();
        // The three events share the down time t and are one second apart, forming one slow drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 200, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 0, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 0, y, 0));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
    }

    /**
     * Clicks query after a pause of just over a second; tests call it after changing filters.
     */
    private static void query(StockQueryListActivity list) throws Exception {
        Thread.sleep(1001);
        list.findViewById(R.id.tvQuery).performClick();
    }

    /** Waits until the list holds that many product rows after its header. */
    private static void waitForRows(RecyclerView rv, int count) throws Exception {
        Backend.waitFor(() -> {
            int n = rv.getAdapter().getItemCount();
            // The count is the item count minus the header, and minus the loading footer too when
            // the last item has view type Integer.MAX_VALUE - 2. For example, 12 items ending in a
            // footer give 10, and a lone header gives 0.
            return n - (rv.getAdapter().getItemViewType(n - 1) == Integer.MAX_VALUE - 2 ? 2 : 1) == count;
        });
    }

    /** The texts of one view in every row from that position, the loading footer left out. */
    private static List<String> rows(RecyclerView rv, int from, int id) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        List<String> texts = new ArrayList<>();
        // Stops at the first footer-type item; each row is bound into a fresh holder, so rows that
        // are off screen can be read too.
        for (int i = from; i < adapter.getItemCount() && adapter.getItemViewType(i) != Integer.MAX_VALUE - 2; i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            texts.add(((TextView) holder.itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
