/*
 * Runs the store grid, the day analysis and the salespeople's efficiency screen against an
 * ErpServer started for each test. Each test logs in, opens the analysis entry and the first
 * store, and then waits on the main looper until the screens show the expected seed figures. The
 * day test steps back and forward through dates and runs a pull-to-refresh by hand. It moves the
 * fake clock forward and runs looper tasks until the header has gone and the amount is back. The
 * last test picks a date two years back on the year wheel, where there are no sales.
 */
package com.lanronia.YHM_APP.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanronia.YHM_APP.Backend;
import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.view.PtrDefaultFrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.time.LocalDate;

import erpserver.ErpServer;

/** The store list and the day analysis with its salespeople's efficiency, against the seed's store S01. */
@RunWith(RobolectricTestRunner.class)
public class AnalysisDayTest {

    private ErpServer server;

    @Before
    public void setUp() throws Exception {
        // Backend.start points yhm.server at this server; tearDown clears it again.
        server = Backend.start();
    }

    @After
    public void tearDown() {
        Backend.stop(server);
    }

    /** Main screen, operation tab, analysis entry, the store grid; the first store's analysis. */
    private AnalysisActivity openFirstStore() throws Exception {
        MainActivity main = Backend.login();
        main.findViewById(R.id.layoutAnalysis).performClick();
        final AnalysisStoreActivity stores = Robolectric.buildActivity(AnalysisStoreActivity.class, Backend.nextStarted(main)).setup().get();
        final RecyclerView grid = stores.findViewById(R.id.recyclerView);
        // The grid fills in asynchronously, so the test waits until both store cells are attached.
        Backend.waitFor(() -> grid.getChildCount() == 2);
        assertEquals("一号店 二号店", text(grid.getChildAt(0), R.id.tvName) + " " + text(grid.getChildAt(1), R.id.tvName));
        grid.getChildAt(0).performClick();
        return Robolectric.buildActivity(AnalysisActivity.class, Backend.nextStarted(stores)).setup().get();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Waits for the day screen to show the given date's amount. */
    private static void awaitDay(final AnalysisActivity day, final LocalDate date, final String amount) throws Exception {
        // Both the date label and the amount must match, so a reply for an earlier date cannot
        // satisfy the wait.
        Backend.waitFor(() -> text(day.getWindow().getDecorView(), R.id.tvBtnDate).equals(date.toString())
                && text(day.getWindow().getDecorView(), R.id.tvAmount).equals(amount));
    }

    private static void click(AnalysisActivity day, int id) throws Exception {
        // Every click in this class comes after just over a second of real time; the efficiency
        // click in the last test waits the same way.
        Thread.sleep(1001);
        day.findViewById(id).performClick();
    }

    @Test
    public void storeListOpensTheStoresAnalysisWithItsTabs() throws Exception {
        AnalysisActivity analysis = openFirstStore();
        assertEquals("一号店", text(analysis.getTitleBar(), R.id.tvTitleText));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) analysis.findViewById(R.id.pagerStrip)).getChildAt(0);
        assertEquals("日分析周分析月分析", ((TextView) tabs.getChildAt(0)).getText() + "" + ((TextView) tabs.getChildAt(1)).getText() + ((TextView) tabs.getChildAt(2)).getText());
    }

    @Test
    public void dayTabStepsThroughTheDaysAndRanksTheSalespeople() throws Exception {
        final AnalysisActivity day = openFirstStore();
        awaitDay(day, LocalDate.now(), "79.20");
        assertEquals("79.20", text(day.getWindow().getDecorView(), R.id.tvWeChat));

        // Yesterday: one member and one non-member sale, one return.
        click(day, R.id.tvBtnBefore);
        awaitDay(day, LocalDate.now().minusDays(1), "2239.20");
        View root = day.getWindow().getDecorView();
        assertEquals("2 2093.00 146.20 50.00%", text(root, R.id.tvBillCount) + " " + text(root, R.id.tvHyAmount) + " "
                + text(root, R.id.tvUnHyAmount) + " " + text(root, R.id.tvConversion));
        RecyclerView list = day.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // The second row may not be laid out until the looper runs, so its holder is waited for
        // rather than read at once.
        list.scrollToPosition(1);
        View back = Backend.waitFor(() -> list.findViewHolderForAdapterPosition(1)).itemView;
        assertEquals("459.00 券", text(back, R.id.tvPrice) + " " + text(back, R.id.tvPayType));

        // Two days ago: two salespeople, ranked by amount.
        click(day, R.id.tvBtnBefore);
        awaitDay(day, LocalDate.now().minusDays(2), "1620.60");
        // The two amounts add up to the day's total: 1386.60 + 234.00 = 1620.60.
        assertEquals("E01 1386.60 E02 234.00", text(root, R.id.tvSalerFirst) + " " + text(root, R.id.tvAmountFirst) + " "
                + text(root, R.id.tvSalerLast) + " " + text(root, R.id.tvAmountLast));
        click(day, R.id.layoutEfficiency);
        AnalysisEfficiencyActivity efficiency = Robolectric.buildActivity(AnalysisEfficiencyActivity.class, Backend.nextStarted(day)).setup().get();
        RecyclerView ranked = efficiency.findViewById(R.id.recyclerView);
        // The share is the salesperson's amount over the day's total: 234.00 / 1620.60 = 0.14439,
        // shown as 14.44%.
        assertEquals("第2名 E02 234.00 14.44%", text(ranked.getChildAt(1), R.id.tvTitle) + " " + text(ranked.getChildAt(1), R.id.tvSaler) + " "
                + text(ranked.getChildAt(1), R.id.tvAmount) + " " + text(ranked.getChildAt(1), R.id.tvAmountPercent));

        // Forward again, then pull to refresh reloads the same day.
        click(day, R.id.tvBtnAfter);
        awaitDay(day, LocalDate.now().minusDays(1), "2239.20");
        ((TextView) root.findViewById(R.id.tvAmount)).setText("");
        list.scrollToPosition(0);
        // The drag is sent only once the list's first row sits at its top.
        Backend.waitFor(() -> list.getChildAt(0).getTop() == 0);
        PtrDefaultFrameLayout ptr = day.findViewById(R.id.ptrFrameLayout);
        drag(ptr, 600);
        // The pull's animations post themselves until their time is up: run them with the clock moving on.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Up to 500 rounds of 10 ms fake time. The loop goes on while the frame is refreshing,
        // while any of the header is still visible (its bottom below 0), or while the amount has
        // not come back.
        for (int i = 0; i < 500 && (ptr.isRefreshing() || ptr.getHeader().getTop() + ptr.getHeader().getHeight() > 0
                || !text(root, R.id.tvAmount).equals("2239.20")); i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            // At most 50 tasks per round, so animations that post themselves again cannot keep one
            // round going forever.
            for (int n = 0; n < 50 && !looper.isIdle(); n++) {
                looper.runOneTask();
            }
            // A short real sleep lets the reply from the server thread reach the looper.
            Thread.sleep(5);
        }
        assertEquals("2239.20", text(root, R.id.tvAmount));
        assertFalse(ptr.isRefreshing());
    }

    /** A finger put down on the view, moved down by dy and lifted. */
    private static void drag(View view, float dy) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int y = 1; y <= 10; y++) {
            // Ten equal steps; with dy 600 the finger moves 60 px each time and ends at y 610. All
            // events carry time 0.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 10 + y * dy / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10 + dy, 0));
    }

    @Test
    public void aDatePickedWithoutSalesShowsZerosAndEmptyLists() throws Exception {
        final AnalysisActivity day = openFirstStore();
        awaitDay(day, LocalDate.now(), "79.20");
        click(day, R.id.tvBtnDate);
        // Two years back on the year wheel (an item's spacing is 2.8 / 15.4 of its height), then confirm.
        final View year = ShadowDialog.getLatestDialog().findViewById(R.id.dpvYear);
        Backend.waitFor(() -> year.getHeight() > 0);
        year.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int y = 1; y <= 2; y++) {
            // For a wheel 770 px high an item is 140 px apart, so the finger reaches 141 px and
            // then 281 px, two items and one pixel.
            year.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, y * 2.8f * year.getHeight() / 15.4f + 1, 0));
        }
        year.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Thread.sleep(200);
        // The condition is true at once, so this runs the main looper exactly one time.
        Backend.waitFor(() -> true);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        awaitDay(day, LocalDate.now().minusYears(2), "0.00");
        View root = day.getWindow().getDecorView();
        // The trailing space is the empty first-salesperson label.
        assertEquals("0 0.00 0.00 0.00% ", text(root, R.id.tvBillCount) + " " + text(root, R.id.tvWeChat) + " "
                + text(root, R.id.tvOther) + " " + text(root, R.id.tvConversion) + " " + text(root, R.id.tvSalerFirst));
        assertEquals(View.GONE, root.findViewById(R.id.tvSalerLast).getVisibility());
        assertEquals(1, ((RecyclerView) day.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        Thread.sleep(1001);
        root.findViewById(R.id.layoutEfficiency).performClick();
        // With no salespeople the efficiency entry starts no screen.
        assertNull(shadowOf(day).getNextStartedActivity());
    }
}
