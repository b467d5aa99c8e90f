/*
 * Tests of the stock check list and the sync that runs when it opens. They cover the product sync
 * into STOCK_PRODUCT_INFO and STOCK_PRODUCT_CODE, with its edit-time watermark, and the split of
 * checks into the user's own, local ones included, and everyone else's. They also cover creating a
 * check from a batch and deleting by long press. setUp empties the local checks and both product
 * tables, so each test starts with a full sync. openList walks from login through the stock screen
 * once per test and caches that intent, so a second call rebuilds only the list screen. rows lays
 * a tab's RecyclerView out at a fixed size so that its row views exist to read.
 */
package com.lanronia.YHM_APP.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanronia.YHM_APP.Backend;
import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.database.DatabaseHelper;
import com.lanronia.YHM_APP.database.db.StockCheck;
import com.lanronia.YHM_APP.database.repository.StockCheckRepository;
import com.lanronia.YHM_APP.util.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import erpserver.ErpServer;

@RunWith(RobolectricTestRunner.class)
public class StockCheckTest {

    private ErpServer server;
    private StockCheckRepository checks;
    /**
     * The intent that opened the list, kept after the first openList so later calls skip login and
     * the two screens before the list.
     */
    private Intent listIntent;
    /**
     * Controller of the latest list screen, kept so a test can drive it through pause, stop and
     * destroy.
     */
    private ActivityController<StockCheckListActivity> listController;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        checks = new StockCheckRepository(RuntimeEnvironment.getApplication());
        // Only local checks are removed here; the server's checks come from the seed that
        // Backend.start loads.
        checks.deleteAll();
        // The sync writes through DatabaseHelper's handle, which the DAO session shares.
        database().execSQL("DELETE FROM STOCK_PRODUCT_INFO");
        database().execSQL("DELETE FROM STOCK_PRODUCT_CODE");
    }

    @After
    public void tearDown() {
        Backend.stop(server);
    }

    /** main screen → operation tab → stock → 库存盘点, the list screen waited until both syncs and the lists are in. */
    private StockCheckListActivity openList() throws Exception {
        if (listIntent == null) {
            Activity main = Backend.login();
            main.findViewById(R.id.layoutStock).performClick();
            Activity stock = Robolectric.buildActivity(StockActivity.class, Backend.nextStarted(main)).setup().get();
            stock.findViewById(R.id.layoutStockTake).performClick();
            listIntent = Backend.nextStarted(stock);
        }
        listController = Robolectric.buildActivity(StockCheckListActivity.class, listIntent).setup();
        final StockCheckListActivity list = listController.get();
        // The wait ends only when a dialog has been shown and then dismissed and tab 1 holds at
        // least one row. A dialog still showing, or none shown yet, keeps it polling.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing()
                && !rows(list, 1).isEmpty());
        return list;
    }

    /** The rows of tab 0 (mine) or 1 (others), by crno. */
    private static List<View> rows(StockCheckListActivity list, int tab) {
        Fragment fragment = list.getSupportFragmentManager().getFragments().get(tab);
        RecyclerView view = fragment.getView().findViewById(R.id.recyclerView);
        // Measuring and laying out at a fixed 1080 by 8000 pixels makes the RecyclerView bind its
        // rows as child views. The height leaves room for all the few rows these tests hold, so
        // the children list every row in display order.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 8000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) {
            rows.add(view.getChildAt(i));
        }
        return rows;
    }

    /**
     * Joins the tvCrNo texts of a tab's rows with single spaces in display order, so an empty tab
     * gives "".
     */
    private static String crnos(StockCheckListActivity list, int tab) {
        StringBuilder text = new StringBuilder();
        for (View row : rows(list, tab)) {
            text.append(((TextView) row.findViewById(R.id.tvCrNo)).getText()).append(' ');
        }
        return text.toString().trim();
    }

    private static SQLiteDatabase database() {
        return DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    /**
     * Returns column 0 of every result row, joined by spaces and trimmed. The try-with-resources
     * closes the cursor even when an assertion later fails.
     */
    private static String column(String sql) {
        StringBuilder text = new StringBuilder();
        try (Cursor cursor = database().rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                text.append(cursor.getString(0)).append(' ');
            }
        }
        return text.toString().trim();
    }

    private void localCheck(String crno) {
        StockCheck check = new StockCheck();
        check.setCrno(crno);
        // The check number is the crno up to its first '-', so "PD2025002-1" gives "PD2025002". A
        // crno without '-' makes indexOf return -1 and substring throw.
        check.setCheckno(crno.substring(0, crno.indexOf('-')));
        // This maker id puts the check on the logged-in user's tab, as the split test shows.
        check.setMakerid("1030013");
        checks.insert(check);
    }

    @Test
    public void productSyncFetchesAllThenOnlyWhatChanged() throws Exception {
        openList();
        // The first sync is a full one: all twelve products arrive, but only four barcode rows.
        assertEquals("P001 P002 P003 P004 P005 P006 P007 P008 P009 P010 P011 P012", column("SELECT ID FROM STOCK_PRODUCT_INFO ORDER BY ID"));
        assertEquals("7701234500001 7701234500003 7701234500005 7701234500007", column("SELECT BARCODE FROM STOCK_PRODUCT_CODE ORDER BY ID"));
        assertEquals("纯棉T恤", column("SELECT NAME FROM STOCK_PRODUCT_INFO WHERE ID = 'P001'"));
        // The session keeps the newest edittime seen, and the second sync below only takes rows
        // changed after it.
        assertEquals("1700000720", UserSession.getProductInfoEditTime());
        // Leaving the screen leaves the database open for the DAOs.
        listController.pause().stop().destroy();
        // Repository calls still work after the screen is destroyed, which shows the DAO session's
        // database is still open.
        assertTrue(checks.loadAll().isEmpty());

        // A local copy that only a full sync would bring back, one row deleted and one changed on the server.
        database().execSQL("DELETE FROM STOCK_PRODUCT_INFO WHERE ID = 'P001'");
        // Editmark "3" makes the incremental sync remove the row and "2" makes it update the row.
        // Going by the results below, indexes 1 and 2 are P002 and P003.
        JSONObject deleted = server.getData().rows("productinfo").getJSONObject(1);
        deleted.put("editmark", "3");
        deleted.put("edittime", "1700001000");
        JSONObject changed = server.getData().rows("productinfo").getJSONObject(2);
        changed.put("editmark", "2");
        changed.put("name", "格子衬衫");
        changed.put("edittime", "1700001100");
        // This reuses listIntent, so only the list screen is rebuilt. Its sync takes rows newer
        // than 1700000720, which is why P001, deleted locally, does not come back.
        openList();
        assertEquals("P003 P004 P005 P006 P007 P008 P009 P010 P011 P012", column("SELECT ID FROM STOCK_PRODUCT_INFO ORDER BY ID"));
        assertEquals("格子衬衫", column("SELECT NAME FROM STOCK_PRODUCT_INFO WHERE ID = 'P003'"));
        // The watermark moves to the largest edittime just synced, 1700001100 rather than
        // 1700001000.
        assertEquals("1700001100", UserSession.getProductInfoEditTime());
        // The barcode table is untouched by these product changes and keeps its four rows.
        assertEquals(4, column("SELECT ID FROM STOCK_PRODUCT_CODE").split(" ").length);
    }

    @Test
    public void checkListsSplitMineWithTheLocalOnesFromTheOthers() throws Exception {
        localCheck("PD2025002-1");
        StockCheckListActivity list = openList();
        // The unsent local check leads the user's tab, ahead of the server's PD2025001-1.
        assertEquals("PD2025002-1 PD2025001-1", crnos(list, 0));
        assertEquals("PD2025001-2 PD2025003-1", crnos(list, 1));
        // A row on the others tab shows its maker's name from the server data rather than an id.
        assertEquals("李四", ((TextView) rows(list, 1).get(0).findViewById(R.id.tvMakeName)).getText().toString());
    }

    @Test
    public void newCheckFromABatchComesFirstOnMyList() throws Exception {
        localCheck("PD2025002-1");
        StockCheckListActivity list = openList();
        list.findViewById(R.id.tvStockCreate).performClick();
        Intent createIntent = Backend.nextStarted(list);
        Activity create = Robolectric.buildActivity(StockCreateActivity.class, createIntent).setup().get();
        create.findViewById(R.id.layoutStockBatch).performClick();
        Intent batchIntent = Backend.nextStarted(create);
        final Activity batches = Robolectric.buildActivity(StockBatchListActivity.class, batchIntent).setup().get();
        final RecyclerView batchList = batches.findViewById(R.id.recyclerView);
        // The batch screen loads the server's batches in the background, so the wait is for both
        // of them to bind.
        Backend.waitFor(() -> batchList.getAdapter().getItemCount() == 2);
        // Zero measure specs are UNSPECIFIED, letting the list size itself before it is laid out
        // in 1080 by 4000.
        batchList.measure(0, 0);
        batchList.layout(0, 0, 1080, 4000);
        assertEquals("PD2025002", ((TextView) batchList.getChildAt(0).findViewById(R.id.tvCheckNo)).getText().toString());
        batchList.getChildAt(0).performClick();
        assertTrue(batches.isFinishing());
        // The chosen batch's result is handed to the create screen by hand, together with the
        // intent that started the batch list.
        shadowOf(create).receiveResult(batchIntent, Activity.RESULT_OK, shadowOf(batches).getResultIntent());
        assertEquals("PD2025002", ((TextView) create.findViewById(R.id.tvCheckNo)).getText().toString());
        ((EditText) create.findViewById(R.id.etRemark)).setText("收银台 ");
        // Keeps more than a second between the earlier clicks and this one, as the other screen
        // tests do.
        Thread.sleep(1001);
        create.findViewById(R.id.tvStockInsert).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        // The same hand delivery to the list screen, with no data, which makes the list reload.
        shadowOf(list).receiveResult(createIntent, Activity.RESULT_OK, null);
        // The new check takes the next suffix for batch PD2025002, which is -2, and is shown
        // first.
        assertEquals("PD2025002-2 PD2025002-1 PD2025001-1", crnos(list, 0));
        View row = rows(list, 0).get(0);
        // The remark was typed with a trailing space and is shown without it.
        assertEquals("收银台", ((TextView) row.findViewById(R.id.tvRemark)).getText().toString());
        assertEquals("张三", ((TextView) row.findViewById(R.id.tvMakeName)).getText().toString());
    }

    @Test
    public void deleteTakesMyLocalAndServerChecksAndRefusesOthers() throws Exception {
        localCheck("PD2025002-1");
        final StockCheckListActivity list = openList();
        // A held finger opens the delete choice only, not the detail too.
        Backend.longPress(rows(list, 0).get(0));
        // Nothing was started, so the long press did not also open the detail.
        assertNull(shadowOf(list).getNextStartedActivity());
        // Item 0 of the choice deletes the check. The local one is gone from the repository at
        // once.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertTrue(checks.loadAll().isEmpty());
        // The next row on the user's tab is the server check PD2025001-1. Its deletion goes to the
        // server, so the list empties asynchronously and the server's checks drop from three to
        // two.
        rows(list, 0).get(0).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Backend.waitFor(() -> rows(list, 0).isEmpty());
        assertEquals(2, server.getData().rows("checks").size());

        // A long press on another maker's check only shows the refusal toast and leaves both rows
        // in place.
        rows(list, 1).get(0).performLongClick();
        assertEquals("无法操作非本人创建的盘点单",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToast)).getText().toString());
        assertEquals(2, rows(list, 1).size());
    }
}
