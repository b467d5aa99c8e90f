/*
 * Tests of a stock check's detail screen and the screens it opens: search, barcode capture and the
 * product list, plus sync and upload. setUp logs in, empties the local tables and writes the
 * seed's products and barcodes straight into the database, so no product sync runs. It also
 * installs a soft-input handler that shrinks whichever screen show last recorded. child clicks a
 * view, checks which activity it started and builds that activity through show. back closes a
 * child and hands its result code and data to the detail together with the intent that started it.
 * counts and enterQuantity poll with waitFor until the interface reaches the state they expect.
 */
package com.lanronia.YHM_APP.activity;

import static com.lanronia.YHM_APP.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import android.widget.*;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.lanronia.YHM_APP.Backend;
import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.database.DatabaseHelper;
import com.lanronia.YHM_APP.database.db.StockCheck;
import com.lanronia.YHM_APP.database.db.StockProductSave;
import com.lanronia.YHM_APP.database.repository.*;
import com.lanronia.YHM_APP.util.UserSession;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;

import erpserver.ErpServer;
import scan.camera.CameraManager;

/**
 * A check's detail: server lines, adding by search and by scan, the product list, upload. The
 * input method is a stand-in: connected, and when shown the window's content shrinks at once
 * (adjustResize), which the quantity popups wait for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = StockDetailTest.ConnectedInput.class)
public class StockDetailTest {

    @Implements(InputMethodManager.class)
    public static class ConnectedInput extends ShadowInputMethodManager {
        @Implementation
        protected boolean isActive() {
            return true;
        }
    }

    /**
     * Pixels taken off the bottom of the screen while the soft keyboard is shown.
     */
    private static final int KEYBOARD = 800;
    private ErpServer server;
    /**
     * The activity last built through show, which the keyboard handler resizes when it runs.
     */
    private Activity screen;
    /**
     * The intent of the last child started through child; back needs it to match the result to its
     * request.
     */
    private Intent started;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A new repository is made with each test instance, on the same Robolectric application.
     */
    private final StockProductSaveRepository saves = new StockProductSaveRepository(app);

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.login();
        saves.deleteAll();
        new StockCheckRepository(app).deleteAll();
        new StockProductInfoRepository(app).deleteAll();
        new StockProductCodeRepository(app).deleteAll();
        insert("STOCK_PRODUCT_INFO", "productinfo");
        insert("STOCK_PRODUCT_CODE", "productmulbarcode");
        ((ShadowInputMethodManager) Shadow.extract(app.getSystemService(InputMethodManager.class))).setSoftInputVisibilityHandler(visible -> {
            View anchor = screen.findViewById(R.id.layoutParent);
            ((View) anchor.getParent()).setPadding(0, 0, 0, visible ? KEYBOARD : 0);
            anchor.setBottom(anchor.getRootView().getHeight() - (visible ? KEYBOARD : 0));
        });
    }

    @After
    public void tearDown() {
        Backend.stop(server);
    }

    /** The seed's rows as a finished sync leaves them: server columns by name (price and cost are no columns). */
    private void insert(String table, String rows) {
        for (Object row : server.getData().rows(rows)) {
            // Each seed row is cloned so that removing price and cost leaves the server's data
            // unchanged.
            JSONObject values = (JSONObject) ((JSONObject) row).clone();
            values.remove("price");
            values.remove("cost");
            // One placeholder per remaining key, so five keys give "?,?,?,?,?". keySet and values
            // are read from the same unchanged map, so column names and bound values line up.
            String marks = String.join(",", Collections.nCopies(values.size(), "?"));
            // Each remaining key is used as a column name, so the seed's other keys must match the
            // table's columns.
            DatabaseHelper.getDaoSession(app).getDatabase().execSQL("INSERT INTO " + table + " (" + String.join(",", values.keySet()) + ") VALUES (" + marks + ")", values.values().toArray());
        }
    }

    /** One of my checks over goods type 0101, local or on the server only. */
    private StockCheck check(String crno, boolean local) {
        StockCheck check = new StockCheck();
        check.crno = crno;
        check.checkno = "PD2025001";
        // The maker id is the logged-in user's id, which makes this one of the user's own checks.
        check.makerid = UserSession.getUserId();
        check.pdtype = "1";
        check.goodstypecode = "0101";
        if (local) {
            // A server-only check is not stored; the detail receives it through the intent extra
            // alone.
            new StockCheckRepository(app).insert(check);
        }
        return check;
    }

    /** The detail as the check list opens it. */
    private StockDetailActivity open(StockCheck check) {
        Intent intent = new Intent(app, StockDetailActivity.class).putExtra("stock_check_bean", check).putExtra("position", 0);
        return Robolectric.buildActivity(StockDetailActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T child(Activity parent, int view, Class<T> type) throws Exception {
        parent.findViewById(view).performClick();
        started = Backend.nextStarted(parent);
        assertEquals(type.getName(), started.getComponent().getClassName());
        return (T) show(Robolectric.buildActivity(type, started));
    }

    private Activity show(ActivityController<? extends Activity> controller) {
        screen = controller.get();
        // screen is set before setup runs the lifecycle, so a keyboard shown during start-up
        // already finds this activity.
        controller.setup();
        return screen;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String toast() {
        // Returns null while no toast has appeared, so equality checks against it fail and the
        // callers of waitFor keep polling.
        return ShadowToast.getLatestToast() == null ? null : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToast)).getText().toString();
    }

    private void counts(StockDetailActivity detail, int total, int local) throws Exception {
        // Both labels must match at the same moment: the counted total and the count not yet
        // uploaded.
        waitFor(() -> text(detail, R.id.tvTotal).equals("已盘数量：" + total) && text(detail, R.id.tvLocalCount).equals("未上传数量：" + local));
    }

    /** Waits for the quantity popup, enters the count and confirms. */
    private void enterQuantity(String quantity) throws Exception {
        // Only a popup that is still showing is returned, since an earlier, dismissed popup stays
        // the latest until a new one opens.
        PopupWindow popup = waitFor(() -> {
            PopupWindow latest = shadowOf(app).getLatestPopupWindow();
            return latest != null && latest.isShowing() ? latest : null;
        });
        ((EditText) popup.getContentView().findViewById(R.id.etRealQuantity)).setText(quantity);
        popup.getContentView().findViewById(R.id.tvBtnConfirm).performClick();
    }

    private void back(StockDetailActivity detail, Activity child) {
        child.onBackPressed();
        // The child's result is handed over by hand, paired with the intent that started it.
        shadowOf(detail).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    @Test
    public void serverCheckShowsItsLinesAndSyncFetchesThemAgain() throws Exception {
        StockDetailActivity detail = open(check("PD2025001-1", false));
        // The server check has two lines and none of them is local.
        counts(detail, 2, 0);
        assertEquals("盘点单号：PD2025001-1", text(detail, R.id.tvCrNo));
        StockProductSave line = saves.findAllByCrno("PD2025001-1").get(0);
        // Editing a line with editmark 2 makes it unsynced. Confirming the sync refetches the
        // lines, so the wait ends when both are back and none are unsynced.
        line.setRealquantity("99");
        line.setEditmark("2");
        saves.upsert(line);
        detail.findViewById(R.id.tvTitleRight).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogRight).performClick();
        waitFor(() -> saves.findAllByCrno("PD2025001-1").size() == 2 && saves.findNotSynced("PD2025001-1").isEmpty());
        assertEquals("同步成功", toast());
    }

    @Test
    public void searchWithinTheCheckTypeAddsACountedProduct() throws Exception {
        StockDetailActivity detail = open(check("PD2025001-9", true));
        counts(detail, 0, 0);
        StockSearchActivity search = child(detail, R.id.ivSearch, StockSearchActivity.class);
        EditText field = search.findViewById(R.id.etSearch);
        shadowOf(search).setCurrentFocus(field);
        field.setText("不存在");
        // The search action runs the lookup as the keyboard's search key would. An unknown term
        // only toasts.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> "无商品，重新输入".equals(toast()));
        field.setText("HH000");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // product codes HH0001-HH0009, of which P001-P004 are in goods type 0101
        waitFor(() -> list.getChildCount() == 4);
        // The third of the four matches opens its quantity popup.
        list.getChildAt(2).performClick();
        enterQuantity("5");
        StockProductSave saved = saves.findAllByCrno("PD2025001-9").get(0);
        // Quantity 5 with editmark "1", checked as the one joined string "51".
        assertEquals("5" + "1", saved.getRealquantity() + saved.getEditmark());
        back(detail, search);
        // The new line is counted and still waits to be uploaded.
        counts(detail, 1, 1);

        // A check made from the seed's 抽盘 batch PD2025002 finds its first-level goods type, P001-P006.
        JSONObject batch = server.getData().rows("batches").getJSONObject(1);
        StockCheck sample = check("PD2025002-9", false);
        sample.pdtype = batch.getString("pdtype");
        sample.goodstypecode = batch.getString("goodstypecode");
        // The pattern is a SQL LIKE pattern; six products fall under the batch's goods type.
        assertEquals(6, new StockProductInfoRepository(app).searchProducts(sample, "%HH000%").size());
    }

    @Test
    public void scannedBarcodeGoesStraightToTheQuantity() throws Exception {
        StockDetailActivity detail = open(check("PD2025001-9", true));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Gives any media the player loads a 150 ms length with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(150, 0));
        CaptureActivity capture = child(detail, R.id.ivScan, CaptureActivity.class);
        // Calling surfaceCreated by hand makes the capture open the camera, which is then read
        // from CameraManager's private field.
        capture.surfaceCreated(((SurfaceView) capture.findViewById(R.id.preview_view)).getHolder());
        Camera camera = ReflectionHelpers.getField(CameraManager.get(), "camera");
        Camera.Parameters parameters = camera.getParameters();
        // The preview size matches the frame built below, 640 by 480.
        parameters.setPreviewSize(640, 480);
        camera.setParameters(parameters);
        // P001's extra barcode, as the camera sees it: the Y plane of an NV21 frame
        BitMatrix code = new MultiFormatWriter().encode("7701234500001", BarcodeFormat.CODE_128, 640, 480);
        // An NV21 frame is a full Y plane of width times height bytes plus half as many chroma
        // bytes: 640 * 480 * 3 / 2 = 460800.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        for (int i = 0; i < frame.length; i++) {
            // Bar pixels become 0 and space pixels 255, at column i % 640 and row i / 640. Every
            // byte past 307200, the chroma part, is 255.
            frame[i] = (byte) (i < 640 * 480 && code.get(i % 640, i / 640) ? 0 : 255);
        }
        // Hands the frame to the preview callback the capture registered.
        shadowOf(camera).invokePreviewCallback(frame);
        Intent found = Backend.nextStarted(capture);
        assertEquals("7701234500001", found.getStringExtra("code"));
        // The search screen gets the intent the capture started, carrying the scanned code, and
        // show records it for the keyboard handler.
        show(Robolectric.buildActivity(StockSearchActivity.class, found));
        enterQuantity("3");
        // Idling 200 ms, longer than the 150 ms media set above, comes before the search screen is
        // checked as finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(screen.isFinishing());
        // The scanned barcode resolves to P001 through the barcode table.
        assertEquals("P001", saves.findAllByCrno("PD2025001-9").get(0).getProductid());
        // The result goes back from the capture screen, which the detail started, not from search.
        back(detail, capture);
        counts(detail, 1, 1);
    }

    @Test
    public void productListChangesDeletesAndClears() throws Exception {
        StockDetailActivity detail = open(check("PD2025001-1", false));
        counts(detail, 2, 0);
        StockProductActivity products = child(detail, R.id.layoutProduct, StockProductActivity.class);
        RecyclerView list = products.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(0).performClick();
        enterQuantity("7");
        // Changing the quantity of a server line marks it with editmark 2.
        assertEquals("2", saves.findNotSynced("PD2025001-1").get(0).getEditmark());
        // A held finger opens the delete choice only, not the quantity popup too.
        Backend.longPress(list.getChildAt(1));
        // The latest popup is still the earlier one, already dismissed.
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());
        // Item 0 of the choice deletes the line.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        assertEquals(1, saves.findNotCancelled("PD2025001-1").size());
        products.findViewById(R.id.tvTitleRight).performClick();
        // The title's right button clears every line once the dialog is confirmed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogRight).performClick();
        waitFor(() -> saves.findNotCancelled("PD2025001-1").isEmpty());
        back(detail, products);
        // Both deleted lines count as not uploaded, and none remain counted.
        counts(detail, 0, 2);

        // The deletions are newer than the server's lines, so opening the check again keeps them.
        counts(open(check("PD2025001-1", false)), 0, 2);
    }

    @Test
    public void uploadSendsTheCountsAndTakesTheServerNumber() throws Exception {
        // A local check with no lines, so commit only shows the empty-check toast.
        StockDetailActivity empty = open(check("B001-2", true));
        counts(empty, 0, 0);
        empty.findViewById(R.id.tvStockCommit).performClick();
        waitFor(() -> "盘点单无数据，请继续盘点".equals(toast()));

        StockCheck check = check("PD2025001-9", true);
        // Two local lines with editmark 1, both waiting to be uploaded.
        for (String id : new String[]{"P001", "P003"}) {
            StockProductSave save = new StockProductSave();
            save.setCrno("PD2025001-9");
            save.setProductid(id);
            save.setRealquantity("2");
            save.setEditmark("1");
            save.setLocal("1");
            saves.insert(save);
        }
        StockDetailActivity detail = open(check);
        counts(detail, 2, 2);
        detail.findViewById(R.id.tvStockCommit).performClick();
        // The server numbers the upload after the seed's PD2025001-1 and -2.
        String crno = "PD2025001-3";
        waitFor(() -> text(detail, R.id.tvCrNo).equals("盘点单号：" + crno));
        counts(detail, 2, 0);
        // The lines move to the new number and none are left unsynced.
        assertEquals(2, saves.findAllByCrno(crno).size());
        assertTrue(saves.findNotSynced(crno).isEmpty());
        detail.onBackPressed();
        // On back, the detail returns isCommit and its counts as strings.
        Intent result = shadowOf(detail).getResultIntent();
        assertTrue(result.getBooleanExtra("isCommit", false));
        assertEquals("2", result.getStringExtra("total"));
        assertEquals("0", result.getStringExtra("localCount"));
    }
}
