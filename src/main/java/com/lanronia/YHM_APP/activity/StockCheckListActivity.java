/*
 * Screen that first brings the local product-info and barcode tables up to date with the server,
 * one page at a time, and then lists stock checks split into the current user's and everyone
 * else's. initContext opens the database, shows the progress dialog, reads the last stored edit
 * times and starts both getAppSync and GetCheckList. getAppSync returns row counts per table, from
 * which the page counts and sort keys are set. syncNextPage then asks for one 500-row page at a
 * time, all productinfo pages before any productmulbarcode page. Each page is written on a
 * background SyncPageTask, which advances that table's page counter; back on the UI thread it
 * moves the progress bar and requests the next page. When both counters pass their page counts,
 * showSyncResult(false) closes the dialog, and a failure closes it and shows a notice instead.
 */
package com.lanronia.YHM_APP.activity;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.lanronia.YHM_APP.ApiUrls;
import com.lanronia.YHM_APP.BaseActivity;
import com.lanronia.YHM_APP.MyApplication;
import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.analysis.StockCheckFragment;
import com.lanronia.YHM_APP.analysis.StockCheckListFragment;
import com.lanronia.YHM_APP.bean.AppSync;
import com.lanronia.YHM_APP.bean.AppSyncCount;
import com.lanronia.YHM_APP.bean.StockCheckResult;
import com.lanronia.YHM_APP.database.DatabaseHelper;
import com.lanronia.YHM_APP.database.repository.StockCheckRepository;
import com.lanronia.YHM_APP.database.repository.StockProductCodeRepository;
import com.lanronia.YHM_APP.database.repository.StockProductInfoRepository;
import com.lanronia.YHM_APP.database.db.StockCheck;
import com.lanronia.YHM_APP.dialog.ClickCallback;
import com.lanronia.YHM_APP.dialog.SyncProgressDialog;
import com.lanronia.YHM_APP.dialog.TextDialog;
import com.lanronia.YHM_APP.network.ApiClient;
import com.lanronia.YHM_APP.scrollablelayoutlib.PagerSlidingTabStrip;
import com.lanronia.YHM_APP.adapter.TabPagerAdapter;
import com.lanronia.YHM_APP.util.AppUtils;
import com.lanronia.YHM_APP.util.JsonParser;
import com.lanronia.YHM_APP.util.JsonValidator;
import com.lanronia.YHM_APP.util.ListUtils;
import com.lanronia.YHM_APP.util.LogUtils;
import com.lanronia.YHM_APP.util.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * com.lanronia.YHM_APP.activity
 * class: StockCheckListActivity
 * description:盘点
 */
public class StockCheckListActivity extends BaseActivity implements StockCheckListFragment.StockCheckListener {

    private ViewPager viewPager;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Index of the selected tab, kept up to date by the page listener; 0 is the "my checks" tab,
     * because myFragment is added to the pager first.
     */
    private int currentPage;
    private PagerSlidingTabStrip tabStrip;
    private StockCheckListFragment otherFragment;
    private StockCheckFragment myFragment;
    private TextView createView;
    private StockCheck selectedCheck;
    /**
     * Shared writable handle used for every sync write and transaction; see initContext and
     * onDestroy.
     */
    private SQLiteDatabase database;
    /**
     * Since-time read from UserSession at start and sent both to getAppSync and to every
     * productinfo page request. It does not change during a run, so paging moves by pageno against
     * one fixed since-time.
     */
    private String productInfoEditTime;

    private String barcodeEditTime;

    private StockProductInfoRepository productInfoDao = new StockProductInfoRepository(MyApplication.getInstance());
    private StockProductCodeRepository barcodeDao = new StockProductCodeRepository(MyApplication.getInstance());
    /**
     * 1-based number of the next page to request; SyncPageTask adds one after each page of its
     * table.
     */
    private int productInfoPage = 1;
    private int barcodePage = 1;
    /**
     * Page counts come from Math.ceil in requestAppSync and are compared with the int page
     * counters. For example, 1200 rows give ceil(2.4) = 3, so pages 1, 2 and 3 are fetched and
     * paging stops once the counter reaches 4.
     */
    private double productInfoPageCount = 0;
    private double barcodePageCount = 0;
    private String productInfoSortBy;
    private String barcodeSortBy;
    private SyncProgressDialog progressDialog;
    /**
     * Sum of rowcount over all tables from getAppSync, used as the progress maximum; syncedCount
     * grows by the page size of 500 for each saved page.
     */
    private int totalRowCount = 0;
    private int syncedCount = 0;

    /**
     * Goes through the failure path of showSyncResult, so the progress dialog is cancelled before
     * the toast.
     */
    private void showParseError(Exception e) {
        showSyncResult(true);
        showToast(getString(R.string.not_json));
        e.printStackTrace();
    }

    /**
     * Expects a Map whose "result" is a table: row 0 holds column names and each later row holds
     * values in that order. A non-Map response, or a null or empty result, writes nothing. Rows
     * are sorted by their editmark cell. "1" rows are inserted. "2" rows first delete the stored
     * row with the same id and are then inserted again. Any other mark only deletes by id.
     */
    private void saveSyncData(Object syncResponse, String tableName) {
        if (syncResponse instanceof Map) {
            HashMap syncData = (HashMap) syncResponse;
            ArrayList<ArrayList<String>> result = (ArrayList<ArrayList<String>>) syncData.get("result");
            StringBuffer sqlBuffer = new StringBuffer("INSERT INTO " + tableName + " ( ");
            if (!ListUtils.isEmpty(result)) {
                ArrayList<String> headList = result.get(0);
                // The indexes default to 0, so a header without editmark, id or edittime reads
                // column 0 for that field.
                int editmarkIndex = 0;
                int editTimeIndex = 0;
                int idIndex = 0;
                for (int i = 0; i < headList.size(); i++) {
                    String headField = headList.get(i);
                    if (headField.equals("editmark")) {
                        editmarkIndex = i;
                    } else if (headField.equals("id")) {
                        idIndex = i;
                    } else if (headField.equals("edittime")) {
                        editTimeIndex = i;
                    }
                }
                // Every column name except the last is quoted and followed by a comma. The last
                // one closes the list, so the header [id, name, editmark] gives INSERT INTO T (
                // "id","name","editmark") VALUES followed by (?,?,?),
                for (int i = 0; i < headList.size() - 1; i++) {
                    String headField = headList.get(i);
                    sqlBuffer.append(quoteIdentifier(headField) + ",");
                }
                sqlBuffer.append(quoteIdentifier(headList.get(headList.size() - 1)) + ") VALUES ");
                appendValuesRow(sqlBuffer, headList);
                // appendValuesRow leaves a trailing comma. Cutting it off yields a single-row
                // statement that is bound again for each data row.
                String insertSql = sqlBuffer.substring(0, sqlBuffer.length() - 1);
                List<Object[]> insertRows = new ArrayList<>();
                List<String> deletedIds = new ArrayList<>();
                // Starts at 1 to skip the header row.
                for (int i = 1; i < result.size(); i++) {
                    ArrayList<String> dataList = result.get(i);
                    String editMark = dataList.get(editmarkIndex);
                    if ("1".equals(editMark)) {
                        insertRows.add(toRowArgs(dataList));
                    } else if ("2".equals(editMark)) {
                        String id = dataList.get(idIndex);
                        deletedIds.add(id);
                        insertRows.add(toRowArgs(dataList));
                    } else {
                        String id = dataList.get(idIndex);
                        deletedIds.add(id);
                    }
                }
                // Within one transaction, all deletes run before any insert, so the old copy of a
                // "2" row is gone before its new copy is written. If any execSQL throws,
                // endTransaction runs without setTransactionSuccessful and the whole page is
                // rolled back.
                if (!deletedIds.isEmpty() || !insertRows.isEmpty()) {
                    database.beginTransaction();
                    try {
                        String deleteSql = "DELETE FROM " + tableName + " where id = ?";
                        for (String id : deletedIds) {
                            database.execSQL(deleteSql, new Object[]{id});
                        }
                        for (Object[] row : insertRows) {
                            database.execSQL(insertSql, row);
                        }
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                }

                // The edittime of the last data row becomes the stored since-marker for that
                // table. This assumes rows arrive in ascending edittime, which the requests ask
                // for with sortorder ASC. A reply that holds only the header leaves the marker
                // unchanged.
                if (result.size() > 1) {
                    ArrayList<String> lastRow = result.get(result.size() - 1);
                    String editTime = lastRow.get(editTimeIndex);
                    if (tableName.equals("STOCK_PRODUCT_INFO")) {
                        UserSession.saveProductInfoEditTime(editTime);
                    } else if (tableName.equals("STOCK_PRODUCT_CODE")) {
                        UserSession.saveBarcodeEditTime(editTime);
                    }
                }
            }
        }
    }

    /**
     * Asks SyncTableSince for page productInfoPage, with 500 rows per page, of rows changed since
     * editTime; the params are sent in the order table name, edit time, "app", options map. On
     * success, the raw result and the table name go to a new SyncPageTask. On error, the sync is
     * treated as failed and the error is passed to the auth handler.
     */
    private void requestProductInfo(final String tableName, String editTime, String sortBy) {
        Map<String, String> values = new HashMap<>();
        values.put("pageno", String.valueOf(productInfoPage));
        values.put("pagesize", String.valueOf(500));
        values.put("sortby", sortBy);
        values.put("sortorder", "ASC");
        Object[] params = {
                tableName, editTime, "app", values
        };
        ApiClient.request(ApiUrls.syncTableUrl, "SyncTableSince", params, new ApiClient.Callback<Object>() {
            @Override
            public void onSuccess(Object result, Object[] args) {
                new SyncPageTask().execute(result, tableName);
            }

            @Override
            public void onError(String method, Throwable ex) {
                showSyncResult(true);
                AppUtils.handleAuthError(StockCheckListActivity.this, ex);
            }
        });
    }

    /**
     * Writes one placeholder per column and ends with a trailing comma; three columns give
     * "(?,?,?),".
     */
    private void appendValuesRow(StringBuffer sqlBuffer, ArrayList<String> dataList) {
        sqlBuffer.append("(");
        for (int i = 0; i < dataList.size() - 1; i++) {
            sqlBuffer.append("?,");
        }
        sqlBuffer.append("?),");
    }

    /**
     * Null or empty cells are bound as "", so the INSERT never receives a null argument.
     */
    private Object[] toRowArgs(ArrayList<String> dataList) {
        Object[] args = new Object[dataList.size()];
        for (int i = 0; i < dataList.size(); i++) {
            String item = dataList.get(i);
            args[i] = TextUtils.isEmpty(item) ? "" : item;
        }
        return args;
    }

    /**
     * Wraps the name in double quotes and doubles any quote inside it, following SQL identifier
     * quoting; String.valueOf turns a null name into the text null.
     */
    private String quoteIdentifier(String name) {
        return "\"" + String.valueOf(name).replace("\"", "\"\"") + "\"";
    }

    /**
     * Called as execute(result, tableName); each task saves one page. The next page is requested
     * only from onPostExecute, so pages are fetched and saved one after another, never
     * overlapping.
     */
    private class SyncPageTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            return processSyncPage(params);
        }

        protected String processSyncPage(Object... params) {
            String tableName = null;
            // With a missing table name the task returns null. The page counter is raised before
            // the save, on the background thread.
            if (params != null && params.length > 1) {
                tableName = (String) params[1];
                if (tableName.equals("productmulbarcode")) {
                    barcodePage += 1;
                    saveSyncData(params[0], "STOCK_PRODUCT_CODE");
                } else if (tableName.equals("productinfo")) {
                    productInfoPage += 1;
                    saveSyncData(params[0], "STOCK_PRODUCT_INFO");
                }
            }
            return tableName;
        }

        @Override
        protected void onPostExecute(Object object) {
            onSyncPageDone((String) object);
        }

        /**
         * Runs on the UI thread. A null or empty table name ends the chain without updating the
         * progress or requesting another page.
         */
        protected void onSyncPageDone(String tableName) {
            super.onPostExecute(tableName);
            if (!TextUtils.isEmpty(tableName)) {
                updateProgress();
                syncNextPage();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Checks whose makerid matches the session maker id replace the pending items of myFragment;
     * all other checks are appended to otherFragment. A null or empty list leaves both fragments
     * untouched.
     */
    private void distributeChecks(ArrayList<StockCheck> checks) {
        if (!ListUtils.isEmpty(checks)) {
            ArrayList<StockCheck> myChecks = new ArrayList<>();
            ArrayList<StockCheck> otherChecks = new ArrayList<>();
            String makerId = UserSession.getMakerId();
            for (StockCheck check : checks) {
                // Calling equals on makerId keeps a check with a null makerid from throwing, but
                // a null session maker id would throw here.
                if (makerId.equals(check.makerid)) {
                    myChecks.add(check);
                } else {
                    otherChecks.add(check);
                }
            }
            myFragment.setPendingItems(myChecks);
            otherFragment.addItems(otherChecks);
        }
    }

    /**
     * Same as requestProductInfo, but paged by barcodePage. The "productmulbarcode" name passed on
     * to SyncPageTask selects the barcode counter and the STOCK_PRODUCT_CODE table.
     */
    private void requestProductMulBarcode(final String tableName, String editTime, String sortBy) {
        Map<String, String> values = new HashMap<>();
        values.put("pageno", String.valueOf(barcodePage));
        values.put("pagesize", String.valueOf(500));
        values.put("sortby", sortBy);
        values.put("sortorder", "ASC");
        Object[] params = {
                tableName, editTime, "app", values
        };
        ApiClient.request(ApiUrls.syncTableUrl, "SyncTableSince", params, new ApiClient.Callback<Object>() {
            @Override
            public void onSuccess(Object result, Object[] args) {
                new SyncPageTask().execute(result, tableName);
            }

            @Override
            public void onError(String method, Throwable ex) {
                showSyncResult(true);
                AppUtils.handleAuthError(StockCheckListActivity.this, ex);
            }
        });
    }

    /**
     * Fragment order (mine, then others) matches the order of titles added in initData, so
     * tabTitles must be filled first. The offscreen limit equals the tab count, so both pages stay
     * alive when the user switches tabs. Only otherFragment gets this activity as its
     * StockCheckListener.
     */
    private void initViewPager() {
        Bundle bundle = new Bundle();
        otherFragment = StockCheckListFragment.newInstance(bundle);
        myFragment = StockCheckFragment.newInstance(bundle);

        otherFragment.setListener(this);
        fragments.add(myFragment);
        fragments.add(otherFragment);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles));
        viewPager.setOffscreenPageLimit(tabTitles.size());
        tabStrip.setViewPager(viewPager);
        tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                LogUtils.logInfo("onPageSelected", "page:" + position);
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        viewPager.setCurrentItem(currentPage);
    }

    /**
     * Sends [1, empty list] to GetCheckList. The reply must pass JSON validation and parse into
     * StockCheckResult; a zero error code hands the list to distributeChecks, otherwise the
     * server's error is shown. This request never touches the sync progress dialog.
     */
    private void loadCheckList() {
        List params = new ArrayList();
        params.add(1);
        params.add(new ArrayList());
        ApiClient.request(ApiUrls.checkStockUrl, "GetCheckList", params.toArray(), new ApiClient.Callback<String>() {
            @Override
            public void onSuccess(String result, Object[] args) {
                Log.i("devtag", "GetCheckList: " + result);
                JsonValidator validator = new JsonValidator();
                if (!validator.isValid(result)) {
                    showToast(getString(R.string.not_json));
                } else {
                    try {
                        StockCheckResult response = JsonParser.fromJson(result, StockCheckResult.class);
                        if (response != null) {
                            if (AppUtils.isZero(response.error)) {
                                distributeChecks(response.result);
                            } else {
                                AppUtils.showToast(StockCheckListActivity.this, response.error, response.err_msg);
                            }
                        } else {
                            showToast("数据异常");
                        }
                    } catch (Exception e) {
                        showToast(getString(R.string.not_json));
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String method, Throwable ex) {
                LogUtils.logDebug("devtag", "GetCheckList:" + ex);
                AppUtils.handleAuthError(StockCheckListActivity.this, ex);
            }

        });
    }

    /**
     * Builds a table shaped like the sync replies: a header row (tablename, edittime), then one
     * row per table with its stored since-time. The reply gives a row count for each table.
     */
    private void requestAppSync() {
        List params = new ArrayList();
        List fields = new ArrayList();
        fields.add("tablename");
        fields.add("edittime");
        params.add(fields);
        List productinfo = new ArrayList();
        productinfo.add("productinfo");
        productinfo.add(productInfoEditTime);
        params.add(productinfo);
        List productmulbarcode = new ArrayList();
        productmulbarcode.add("productmulbarcode");
        productmulbarcode.add(barcodeEditTime);
        params.add(productmulbarcode);

        Object[] param = {params};
        ApiClient.request(ApiUrls.syncTableUrl, "getAppSync", param, new ApiClient.Callback<String>() {
            @Override
            public void onSuccess(String result, Object[] args) {
                Log.i("devtag", "getAppSync: " + result);
                JsonValidator validator = new JsonValidator();
                if (!validator.isValid(result)) {
                    showToast(getString(R.string.not_json));
                } else {
                    try {
                        AppSync response = JsonParser.fromJson(result, AppSync.class);
                        if (response != null) {
                            if (AppUtils.isZero(response.error)) {
                                List<AppSyncCount> countList = response.result;
                                for (AppSyncCount count : countList) {
                                    // Uses +=, so the count is added to whatever totalRowCount
                                    // already holds.
                                    totalRowCount += count.rowcount;
                                }
                                if (totalRowCount > 0) {
                                    for (AppSyncCount count : countList) {
                                        if (count.rowcount > 0) {
                                            if (count.tablename.equals("productinfo")) {
                                                double rowCount = count.rowcount;
                                                // A table with rowcount 0 keeps a page count of 0
                                                // and is skipped by syncNextPage. For more than 500
                                                // rows, id is added as a second sort key so that
                                                // rows with equal edittime keep the same order from
                                                // one page to the next.
                                                productInfoPageCount = Math.ceil(rowCount / 500.0);
                                                if (count.rowcount > 500.0) {
                                                    productInfoSortBy = "edittime asc,id";
                                                } else {
                                                    productInfoSortBy = "edittime";
                                                }
                                            } else if (count.tablename.equals("productmulbarcode")) {
                                                double rowCount = count.rowcount;
                                                barcodePageCount = Math.ceil(rowCount / 500.0);
                                                if (count.rowcount > 500.0) {
                                                    barcodeSortBy = "edittime asc,id";
                                                } else {
                                                    barcodeSortBy = "edittime";
                                                }
                                            }
                                        }
                                    }
                                    // Starts the page chain. With no rows at all, both page counts
                                    // stay 0 while both counters are 1, so showSyncResult(false)
                                    // closes the dialog.
                                    syncNextPage();
                                } else {
                                    showSyncResult(false);
                                }
                            } else {
                                showSyncResult(true);
                                AppUtils.showToast(StockCheckListActivity.this, response.error, response.err_msg);
                            }
                        } else {
                            showDataError();
                        }
                    } catch (Exception e) {
                        showParseError(e);
                    }
                }
            }

            @Override
            public void onError(String method, Throwable ex) {
                LogUtils.logDebug("devtag", "getAppSync:" + ex);
                showSyncResult(true);
                AppUtils.handleAuthError(StockCheckListActivity.this, ex);
            }
        });
    }

    private void showDataError() {
        showSyncResult(true);
        showToast("数据异常");
    }

    /**
     * Sets the maximum again each time, then adds a full page of 500 for the page just saved.
     */
    private void updateProgress() {
        syncedCount += 500;
        progressDialog.setMax(totalRowCount);
        progressDialog.setProgress(syncedCount);
    }

    /**
     * All productinfo pages come first. Barcode pages start only after productInfoPage passes its
     * count, and once both have passed, the sync is reported as done.
     */
    private void syncNextPage() {
        if (productInfoPage <= productInfoPageCount) {
            requestProductInfo("productinfo", productInfoEditTime, productInfoSortBy);
        } else if (barcodePage <= barcodePageCount) {
            requestProductMulBarcode("productmulbarcode", barcodeEditTime, barcodeSortBy);
        } else {
            showSyncResult(false);
        }
    }

    @Override
    public void initContext(Context context) {
        // The helper's shared database is opened here, with a reference of this screen's own that
        // onDestroy releases, so a sync page still being written and the DAOs keep it open. The
        // sync writes and transactions use this handle.
        database = DatabaseHelper.getInstance(context).getWritableDatabase();
        database.acquireReference();

        // The dialog is shown before any request, so every callback path has a dialog to cancel.
        // The edit times are read before requestAppSync, which sends them.
        showSyncProgress();
        productInfoEditTime = UserSession.getProductInfoEditTime();
        barcodeEditTime = UserSession.getBarcodeEditTime();
        this.requestAppSync();
        loadCheckList();
    }

    @Override
    public void initData(Bundle extras) {
        tabTitles.add("我的盘点单");
        tabTitles.add("其他盘点单");
    }

    @Override
    public void initViews(Bundle savedInstanceState, View rootView) {
        setBarTitle("库存盘点");
        tabStrip = (PagerSlidingTabStrip) findView(R.id.pagerStrip);
        viewPager = (ViewPager) findView(R.id.pager);
        createView = (TextView) findView(R.id.tvStockCreate);
        initViewPager();
    }

    /**
     * A failure always cancels the dialog and shows a notice with a single dismiss button. On
     * success the dialog is cancelled only once both page counters have passed their counts; a
     * call made while a table still has pages does nothing.
     */
    public void showSyncResult(boolean failed) {
        if (failed) {
            progressDialog.cancel();
            final TextDialog dialog = new TextDialog(this);
            dialog.setContent("部分商品同步失败");
            dialog.setLeftText("知道了");
            dialog.setLeftListener(new ClickCallback() {
                @Override
                public void onClick() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else if (productInfoPage > productInfoPageCount && barcodePage > barcodePageCount) {
            LogUtils.logDebug("dialog", "完成下载!!!");
            progressDialog.cancel();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_stock_check_list;
    }

    @Override
    public void initListeners() {
        createView.setOnClickListener(this);
    }

    /**
     * Request 0x111 comes from the create button in widgetClick. It reloads all local StockCheck
     * rows and adds the first one to myFragment; if the list is empty, any earlier selectedCheck
     * is added again. For request 0x112, a committed result reloads the list from the server.
     * Otherwise the counts at the returned position are updated, but only when position, total and
     * localCount are all present.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 0x111) {
                StockCheckRepository checkRepository = new StockCheckRepository(MyApplication.getInstance());
                ArrayList<StockCheck> list = (ArrayList<StockCheck>) checkRepository.loadAll();

                if (!ListUtils.isEmpty(list)) {
                    selectedCheck = list.get(0);
                }
                if (selectedCheck != null) {
                    myFragment.addStockCheck(selectedCheck);
                }
            } else if (requestCode == 0x112) {
                boolean isCommit = data.getBooleanExtra("isCommit", false);
                if (isCommit) {
                    loadCheckList();
                } else {
                    int position = data.getIntExtra("position", -1);
                    String total = data.getStringExtra("total");
                    String local = data.getStringExtra("localCount");
                    if (position >= 0 && !TextUtils.isEmpty(total)
                            && !TextUtils.isEmpty(local)) {
                        myFragment.adapter.updateCounts(position, total, local);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (database != null) {
            // SQLiteDatabase.close releases one reference, matching the acquireReference in
            // initContext.
            database.close();
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tvStockCreate:
                openActivityForResult(StockCreateActivity.class, 0x111);
                break;
            default:
                break;
        }
    }

    /**
     * Each call creates and shows a new dialog, and the field then points to it.
     */
    public void showSyncProgress() {
        LogUtils.logDebug("dialog", "开始下载");
        progressDialog = new SyncProgressDialog(this, false);
        progressDialog.show();
    }

}
