/*
 * Shows one stock-count document, passed in the bundle as a StockCheck, keeps its counted products
 * in a local database and uploads them. On start, a server fetch through syncCheckDetail runs only
 * when no local StockCheck row exists for the crno; otherwise SyncTask runs directly. Either way
 * SyncTask stores productList locally for the maker, then LoadProductsTask rebuilds productList
 * from local rows and recounts the total and not-uploaded figures. Commit runs CommitPayloadTask
 * to build master and detail tables from unsynced rows, then commitCheck posts them and moves
 * local data to the crno the server returns. The user whose id equals check.makerid gets the
 * counts, commit and insert controls, and going back hands position, counts and the committed flag
 * to the caller.
 */
package com.lanronia.YHM_APP.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanronia.YHM_APP.BaseActivity;
import com.lanronia.YHM_APP.MyApplication;
import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.ApiUrls;
import com.lanronia.YHM_APP.bean.BaseBean;
import com.lanronia.YHM_APP.bean.StockCommitResult;
import com.lanronia.YHM_APP.bean.StockProduct;
import com.lanronia.YHM_APP.bean.StockProductResult;
import com.lanronia.YHM_APP.dialog.ClickCallback;
import com.lanronia.YHM_APP.dialog.LoadingUtil;
import com.lanronia.YHM_APP.dialog.TextDialog;
import com.lanronia.YHM_APP.database.repository.StockCheckRepository;
import com.lanronia.YHM_APP.database.repository.StockProductSaveRepository;
import com.lanronia.YHM_APP.database.db.StockCheck;
import com.lanronia.YHM_APP.database.db.StockProductSave;
import com.lanronia.YHM_APP.network.ApiClient;
import com.lanronia.YHM_APP.util.AppUtils;
import com.lanronia.YHM_APP.util.JsonParser;
import com.lanronia.YHM_APP.util.JsonValidator;
import com.lanronia.YHM_APP.util.ListUtils;
import com.lanronia.YHM_APP.util.LogUtils;
import com.lanronia.YHM_APP.util.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 盘点单据明细
 */
public class StockDetailActivity extends BaseActivity {

    private ImageView searchButton;

    private ImageView scanButton;

    /**
     * Tapping this layout opens StockProductActivity with the check and the whole current
     * productList.
     */
    private View productLayout;

    // 最新盘点商品
    private View lastProductLayout;

    // 新增盘点
    private View stockInsertLayout;

    // 盘点批次
    private TextView checkNoText;

    // 盘点单号
    private TextView crNoText;

    // 盘点时间
    private TextView makeTimeText;

    // 盘点人
    private TextView makeNameText;

    // 备注
    private TextView remarkText;

    // 盘点类型
    private TextView pdTypeNameText;

    // 盘点范围
    private TextView goodsTypeNameText;

    // 商品名称
    private TextView productNameText;

    // 盘点数量
    private TextView realQuantityText;

    // 包装单位
    private TextView unitText;

    // 规格型号
    private TextView specText;

    // 提交
    private TextView commitView;

    // 已盘数量
    private TextView totalText;

    // 未上传数量
    private TextView localCountText;

    /**
     * Replaced by the server list after a successful GetCheckDetail, then cleared and refilled
     * from local rows by LoadProductsTask, so it usually mirrors local storage; index 0 is what
     * the last-product panel shows.
     */
    private ArrayList<StockProduct> productList = new ArrayList<>();
    /**
     * Set only in initData from the "stock_check_bean" extra; initViews, onActivityResult and
     * onBackPressed read it without a null check, so the caller must supply it.
     */
    private StockCheck check;
    private StockProductSaveRepository productDao = new StockProductSaveRepository(MyApplication.getInstance());
    private StockCheckRepository checkDao = new StockCheckRepository(MyApplication.getInstance());
    /**
     * Becomes true only after commitCheck handles a response with error zero and a parsed result,
     * or error code 192; returned to the caller as "isCommit".
     */
    private boolean committed = false;
    /**
     * List index supplied by the caller, -1 when absent; while negative, onBackPressed sets no
     * result.
     */
    private int position = -1;

    @Override
    public void onBackPressed() {
        // A result is set only for the maker when a position was given, and only once total and
        // local are non-empty strings, which LoadProductsTask and a successful commit both ensure.
        if (UserSession.getUserId().equals(check.makerid) && position >= 0) {
            if (!TextUtils.isEmpty(check.total) && !TextUtils.isEmpty(check.local)) {
                Intent intent = new Intent();
                intent.putExtra("position", position);
                intent.putExtra("total", check.total);
                intent.putExtra("localCount", check.local);
                intent.putExtra("isCommit", committed);
                setResult(RESULT_OK, intent);
            }
        }
        super.onBackPressed();
    }

    @Override
    public void initContext(Context context) {
        // With no check nothing is loaded and the commit and insert controls keep their layout
        // visibility.
        if (check != null) {
            // A stored StockCheck row for this crno means the document already lives on the
            // device, so the server fetch is skipped. SyncTask(false) then finds productList
            // empty, writes nothing and just triggers the local reload.
            List<StockCheck> checks = new StockCheckRepository(MyApplication.getInstance()).findByCrno(check.crno);
            if (checks == null || checks.size() == 0) {
                // gotta sync with server
                syncCheckDetail(check.crno, false);
            } else {
                new SyncTask().execute(false);
            }

            // Shows the bundle's values at once; total and local are overwritten when
            // LoadProductsTask finishes.
            showCheck(check);

            if (UserSession.getUserId().equals(check.makerid)) {
                // 提交按钮，盘点人可见
                commitView.setVisibility(View.VISIBLE);
                stockInsertLayout.setVisibility(View.VISIBLE);
            } else {
                commitView.setVisibility(View.GONE);
                stockInsertLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Background step between fetching and displaying: for the maker it merges productList into
     * local storage. onPostExecute always starts LoadProductsTask, so counts refresh whether the
     * merge succeeded, failed or was skipped.
     */
    private class SyncTask extends AsyncTask<Boolean, Void, Object> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * params[0] says whether the run was started by the user's sync button. When it is true,
         * deleteAllByCrno(check.crno) runs before the merge. An empty params array would throw inside
         * the try, so the task would only dismiss the loading text and return null.
         */
        protected Object syncInBackground(Boolean... params) {
            try {
                boolean showMessage = false;
                if (params != null) {
                    showMessage = params[0];
                }

                if (showMessage) {
                    productDao.deleteAllByCrno(check.crno);
                }

                // Non-makers never write to local storage here; their loading indicator is
                // dismissed only by the later LoadProductsTask.
                if (UserSession.getUserId().equals(check.makerid)) {
                    if (!ListUtils.isEmpty(productList)) {
                        saveProductsLocally(productList);
                    } else {
                        LoadingUtil.dismiss();
                    }
                }
            } catch (Exception ex) {
                LoadingUtil.dismiss();
                ex.printStackTrace();
                return null;
            }

            return null;
        }

        @Override
        protected Object doInBackground(Boolean... params) {
            return syncInBackground(params);
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);

            new LoadProductsTask().execute();
        }
    }

    /**
     * Fetches "GetCheckDetail" for crno. Every outcome starts SyncTask (network error, non-JSON
     * body, null parse result, parse exception, and a parsed result for the maker). Only a parsed
     * result for a non-maker just dismisses loading. showMessage is true only from the sync
     * button; it controls the toasts and makes SyncTask delete the crno's local rows first.
     */
    private void syncCheckDetail(String crno, final boolean showMessage) {
        LoadingUtil.show(this);
        Object[] params = new Object[]{crno};
        ApiClient.request(ApiUrls.checkStockUrl, "GetCheckDetail", params, new ApiClient.Callback<String>() {
            @Override
            public void onError(String method, Throwable throwable) {
                LogUtils.debug("dev", "GetCheckDetail:" + throwable);
                if (showMessage) {
                    showToast("同步失败");
                }
                // SyncTask still runs after a network error so local data is reloaded and the
                // loading state is cleared by LoadProductsTask.
                new SyncTask().execute(showMessage);
                LoadingUtil.dismiss();
                AppUtils.handleAuthError(StockDetailActivity.this, throwable);
            }

            @Override
            public void onSuccess(String response, Object[] args) {
                Log.i("dev", "GetCheckDetail: " + response);
                JsonValidator validator = new JsonValidator();

                if (!validator.isValid(response)) {
                    new SyncTask().execute(showMessage);
                    if (showMessage) {
                        showToast("同步失败");
                    }
                    LoadingUtil.dismiss();
                    AppUtils.showToast(StockDetailActivity.this, getString(R.string.not_json));
                } else {
                    try {
                        StockProductResult result = JsonParser.fromJson(response, StockProductResult.class);
                        if (result != null) {
                            if (AppUtils.isZero(result.error)) {
                                // Only this branch replaces productList. With showMessage true,
                                // SyncTask then deletes the crno's local rows and stores this
                                // list, so server data replaces local edits as the sync dialog
                                // warns.
                                productList = result.result;
                                if (showMessage) {
                                    showToast("同步成功");
                                }
                                // sync/ update filed database
                                if (UserSession.getUserId().equals(check.makerid)) {
                                    new SyncTask().execute(showMessage);
                                } else {
                                    LoadingUtil.dismiss();
                                }
                            } else {
                                // sync/ update filed database
                                if (UserSession.getUserId().equals(check.makerid)) {
                                    new SyncTask().execute(showMessage);
                                } else {
                                    LoadingUtil.dismiss();
                                }
                                // A non-zero error code still lets the maker's SyncTask store
                                // whatever productList already held before the toast is shown.
                                AppUtils.showToast(StockDetailActivity.this, result.error, result.err_msg);
                            }

                        } else {
                            LoadingUtil.dismiss();
                            showToast("数据异常");
                            // sync/ update filed database
                            new SyncTask().execute(showMessage);
                        }

                    } catch (Exception ex) {
                        LoadingUtil.dismiss();
                        // sync/ update filed database
                        new SyncTask().execute(showMessage);
                        showToast(getString(R.string.not_json));
                        ex.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Each product goes through convertToSave, which puts the product's maketime into edittime, so
     * syncByEditTime receives the server time as the edit time. An empty list only dismisses
     * loading.
     */
    private void saveProductsLocally (ArrayList<StockProduct> products) {
        if (!ListUtils.isEmpty(products)) {
            for (StockProduct product : products) {
                productDao.syncByEditTime(convertToSave(product));
            }
        } else {
            // may not happen
            LoadingUtil.dismiss();
        }
    }

    /**
     * A null param means CommitPayloadTask found no unsynced rows or failed, so no request is sent
     * and the user is asked to keep counting.
     */
    private void commitCheck(Object[] param) {
        if (param != null) {
            LoadingUtil.show(this);
            ApiClient.request(ApiUrls.checkStockUrl, "AddCheckMaster", param, new ApiClient.Callback<String>() {
                @Override
                public void onError(String method, Throwable error) {
                    LogUtils.debug("dev", "AddCheckMaster:" + error);
                    LoadingUtil.dismiss();
                    AppUtils.handleAuthError(StockDetailActivity.this, error);
                }

                @Override
                public void onSuccess(String content, Object[] args) {
                    Log.i("dev", "AddCheckMaster: " + content);
                    JsonValidator validator = new JsonValidator();

                    if (!validator.isValid(content)) {
                        LoadingUtil.dismiss();
                        AppUtils.showToast(StockDetailActivity.this, getString(R.string.not_json));
                    } else {
                        try {
                            BaseBean baseBean = JsonParser.fromJson(content, BaseBean.class);
                            // AppUtils.isZero(error) is the success test. The body is parsed
                            // twice: first as BaseBean for the code, then as StockCommitResult for
                            // the payload.
                            if (AppUtils.isZero(baseBean.error)) {
                                StockCommitResult result = JsonParser.fromJson(content, StockCommitResult.class);
                                if (result != null) {
                                    showToast("提交成功");
                                    committed = true;
                                    // Order matters: deletion uses the old crno. check.crno is
                                    // updated below, and convertToSave reads check.crno, so the
                                    // re-inserted products land under the new number.
                                    productDao.deleteAllByCrno(check.crno);
                                    checkDao.delete(check);
                                    ArrayList<StockCheck> checks = result.result.result1;
                                    ArrayList<StockProduct> products = result.result.result2;
                                    // update created crno and maketime
                                    if (!ListUtils.isEmpty(checks)) {
                                        StockCheck newCheck = checks.get(0);
                                        check.crno = newCheck.crno;
                                        check.maketime = newCheck.maketime;
                                        crNoText.setText("盘点单号：" + check.crno);
                                        makeTimeText.setText(check.maketime);

                                        // 重新计算未上传数量
                                        check.local = String.valueOf(0);
                                        localCountText.setText("未上传数量：" + check.local);

                                        // Worked example: 12 returned products give "已盘数量：12" and
                                        // "未上传数量：0", and 12 rows are inserted under the new crno.
                                        // With no returned check row, none of this runs and the
                                        // display keeps the old numbers.
                                        if (products != null) {
                                            // refresh totalText
                                            check.total = String.valueOf(products.size());
                                            totalText.setText("已盘数量：" + check.total);
                                            for (StockProduct product : products) {
                                                productDao.insert(convertToSave(product));
                                            }
                                        }
                                    }
                                    LoadingUtil.dismiss();
                                } else {
                                    LoadingUtil.dismiss();
                                    showToast("数据异常");
                                }
                            } else if (baseBean.error == 192) {
                                showToast("提交成功");
                                committed = true;
                                productDao.deleteAllByCrno(check.crno);
                                checkDao.delete(check);
                                StockCommitResult result = JsonParser.fromJson(content, StockCommitResult.class);
                                ArrayList<StockCheck> checks = result.result.result1;
                                // update created crno and maketime
                                if (!ListUtils.isEmpty(checks)) {
                                    StockCheck newCheck = checks.get(0);
                                    check.crno = newCheck.crno;
                                    check.maketime = newCheck.maketime;
                                    crNoText.setText("盘点单号：" + check.crno);
                                    makeTimeText.setText(check.maketime);

                                    // 重新计算未上传数量
                                    check.local = String.valueOf(0);
                                    localCountText.setText("未上传数量：" + check.local);

                                    check.total = String.valueOf(0);
                                    totalText.setText("已盘数量：" + check.total);

                                }
                                LoadingUtil.dismiss();

                            } else {
                                LoadingUtil.dismiss();
                                AppUtils.showToast(StockDetailActivity.this, baseBean.error, baseBean.err_msg);
                            }

                        } catch (Exception ex) {
                            LoadingUtil.dismiss();
                            showToast(getString(R.string.not_json));
                            ex.printStackTrace();
                        }
                    }
                }
            });
        } else {
            showToast("盘点单无数据，请继续盘点");
        }
    }

    /**
     * Reads the crno's non-cancelled rows off the UI thread, then on the UI thread rebuilds
     * productList, shows its first entry and recomputes both counters. It is the common end point
     * of SyncTask and of returning from a child screen.
     */
    private class LoadProductsTask extends AsyncTask<Void, Void, ArrayList<StockProductSave>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected ArrayList<StockProductSave> loadSavedProducts(Void... params) {
            ArrayList<StockProductSave> productSaves = null;
            try {
                // check is read on the background thread; commitCheck may change check.crno while
                // this runs.
                productSaves = (ArrayList<StockProductSave>) productDao.findNotCancelled(check.crno);
            } catch (Exception ex){
                LoadingUtil.dismiss();
                ex.printStackTrace();
            }

            return productSaves;
        }

        protected void populateProducts(ArrayList<StockProductSave> products) {
            super.onPostExecute(products);

            // Cleared even when loading returned null after an exception, so both counters then
            // show 0.
            productList.clear();
            if (!ListUtils.isEmpty(products)) {
                for (StockProductSave productSave : products) {
                    productList.add(convertToProduct(productSave));
                }
            }

            if (!ListUtils.isEmpty(productList)) {
                // The first row in findNotCancelled's order is shown as the latest product; an
                // empty list hides the panel.
                showLastProduct(productList.get(0));
            } else {
                lastProductLayout.setVisibility(View.GONE);
            }

            // refresh totalText and localCountText view
            int local = 0;
            // Example: 10 loaded rows of which 3 are not synced give "已盘数量：10" and "未上传数量：3". A
            // null query result counts as 0 not uploaded.
            List<StockProductSave> notSyncs = productDao.findNotSynced(check.crno);
            if (notSyncs != null) {
                local = notSyncs.size();
            }

            int total = productList.size();

            check.local = String.valueOf(local);
            check.total = String.valueOf(total);

            totalText.setText("已盘数量：" + check.total);
            localCountText.setText("未上传数量：" + check.local);

            LoadingUtil.dismiss();
        }

        @Override
        protected ArrayList<StockProductSave> doInBackground(Void... params) {
            return loadSavedProducts(params);
        }

        @Override
        protected void onPostExecute(ArrayList<StockProductSave> products) {
            populateProducts(products);
        }
    }

    /**
     * A null product leaves the panel's visibility and texts unchanged.
     */
    private void showLastProduct(StockProduct product) {
        if (product != null) {
            lastProductLayout.setVisibility(View.VISIBLE);
            productNameText.setText(product.productname);
            realQuantityText.setText(product.realquantity);
            unitText.setText(product.units);
            specText.setText(product.spec);
        }
    }

    /**
     * The parameter shadows the field; callers pass the field itself. Nulls in its fields are
     * shown as the text "null" after the labels.
     */
    private void showCheck(StockCheck check) {
        if (check != null) {
            checkNoText.setText("盘点批次：" + check.checkno);
            crNoText.setText("盘点单号：" + check.crno);
            makeTimeText.setText(check.maketime);
            makeNameText.setText("盘点人：" + check.makename);
            remarkText.setText("备注：" + check.remark);
            pdTypeNameText.setText(check.pdtypename);
            goodsTypeNameText.setText(check.goodstypename);
            totalText.setText("已盘数量：" + check.total);
            localCountText.setText("未上传数量：" + check.local);
        }
    }

    /**
     * Builds the AddCheckMaster payload off the UI thread and hands it to commitCheck on the UI
     * thread. Each table is a list of rows whose first row holds the column titles.
     */
    private class CommitPayloadTask extends AsyncTask<Void, Void, Object[]> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Object[] buildCommitPayload(Void... voids) {
            ArrayList<String> columnTitles;
            ArrayList<String> values;

            Object[] result = null;

            try {
                List<List<String>> masterTable = new ArrayList<>();
                columnTitles = new ArrayList<>();
                columnTitles.add("crno");
                columnTitles.add("checkno");
                columnTitles.add("remark");
                columnTitles.add("editmark");
                masterTable.add(columnTitles);

                // actual data
                values = new ArrayList<>();
                values.add(check.crno);
                values.add(check.checkno);
                values.add(check.remark);
                // 1- edit 2-add
                List<StockCheck> checks = checkDao.findByCrno(check.crno);
                if (ListUtils.isEmpty(checks)) {
                    check.editmark = "2";
                } else {
                    check.editmark = "1";
                }
                values.add(check.editmark);
                masterTable.add(values);

                // detail table
                List<List<String>> detailTable = new ArrayList<>();
                columnTitles = new ArrayList<>();
                columnTitles.add("crno");
                columnTitles.add("editmark");
                columnTitles.add("productid");
                columnTitles.add("realquantity");
                detailTable.add(columnTitles);

                // Only rows not yet synced are sent. Example: 2 such rows give a master table of 2
                // rows (titles plus values) and a detail table of 3. With none, result stays null
                // even though the master table was built.
                List<StockProductSave> products = productDao.findNotSynced(check.crno);
                StockProductSave product;
                if (!ListUtils.isEmpty(products)) {
                    for (int i= 0; i < products.size(); i++) {
                        product = products.get(i);
                        values = new ArrayList<>();
                        values.add(check.crno);
                        values.add(product.getEditmark());
                        values.add(product.getProductid());
                        values.add(product.getRealquantity());
                        detailTable.add(values);
                    }

                    result = new Object[]{masterTable, detailTable};
                }

            } catch (Exception ex) {
                LoadingUtil.dismiss();
                ex.printStackTrace();
                return null;
            }

            return result;
        }

        @Override
        protected Object[] doInBackground(Void... params) {
            return buildCommitPayload(params);
        }

        protected void onCommitResult (Object[] payload) {
            super.onPostExecute(payload);

            // commitCheck runs on the UI thread here, so it may show the loading dialog and update
            // views.
            commitCheck(payload);

        }

        @Override
        protected void onPostExecute(Object[] payload) {
            onCommitResult(payload);
        }
    }

    /**
     * Copies the display fields back from a stored row; the stored makedate becomes the product's
     * maketime.
     */
    private StockProduct convertToProduct(StockProductSave productSave) {
        StockProduct product = new StockProduct();
        product.productid = productSave.getProductid();
        product.barcode = productSave.getBarcode();
        product.storecode = productSave.getStorecode();

        product.productname = productSave.getName();
        product.units = productSave.getUnits();
        product.spec = productSave.getSpec();
        product.realquantity = productSave.getRealquantity();
        product.maketime = productSave.getMakedate();
        return product;
    }

    /**
     * Fields with no source are set to empty strings, including editmark. crno comes from the
     * current check, so check.crno must already hold the target number when this is called.
     */
    private StockProductSave convertToSave(StockProduct product) {
        StockProductSave productSave = new StockProductSave();
        productSave.setProductid(product.productid);
        productSave.setName(product.productname);
        productSave.setBarcode(product.barcode);
        productSave.setShortcode("");
        productSave.setUnits(product.units);
        productSave.setSpec(product.spec);
        productSave.setAlianame("");
        productSave.setStockproperty("");
        productSave.setStorecode(product.storecode);
        productSave.setMakedate("");
        productSave.setMaker("");
        productSave.setEdittime(product.maketime);
        productSave.setGoodstypecode("");
        productSave.setBrandid("");
        productSave.setIsbulk("");
        productSave.setRealquantity(product.realquantity);
        if (check != null) {
            productSave.setCrno(check.crno);
        }
        productSave.setEditmark("");
        return productSave;
    }

    /**
     * position defaults to -1 when the caller sent none. A null bundle leaves check null.
     */
    @Override
    public void initData(Bundle bundle) {
        if (null != bundle) {
            check = (StockCheck) bundle.getSerializable("stock_check_bean");
            position = bundle.getInt("position", -1);
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState, View view) {
        setBarTitle("盘点明细");
        // For the maker, syncing deletes the crno's local rows before storing the server list, so
        // a confirm dialog guards it; other users sync without asking.
        getTitleBar().setRightButton("同步", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (check != null) {
                    if (UserSession.getUserId().equals(check.makerid)) {
                        final TextDialog textDialog = new TextDialog(StockDetailActivity.this);
                        textDialog.setContent("同步数据将覆盖本地数据，是否继续？");

                        textDialog.setLeftText("否");
                        textDialog.setLeftListener(new ClickCallback() {
                            @Override
                            public void onClick() {
                                textDialog.dismiss();
                            }
                        });

                        textDialog.setRightText("是");
                        textDialog.setRightListener(new ClickCallback() {
                            @Override
                            public void onClick() {
                                textDialog.dismiss();
                                syncCheckDetail(check.crno, true);
                            }
                        });
                        textDialog.show();
                    } else {
                        syncCheckDetail(check.crno, true);
                    }
                }
            }
        });
        searchButton = (ImageView) findView(R.id.ivSearch);
        scanButton = (ImageView) findView(R.id.ivScan);
        productLayout = findView(R.id.layoutProduct);
        lastProductLayout = findView(R.id.layoutLastOne);
        checkNoText = (TextView) findView(R.id.tvCheckNo);
        crNoText = (TextView) findView(R.id.tvCrNo);
        makeTimeText = (TextView) findView(R.id.tvMakeTime);
        makeNameText = (TextView) findView(R.id.tvMakeName);
        remarkText = (TextView) findView(R.id.tvRemark);
        pdTypeNameText = (TextView) findView(R.id.tvPDTypeName);
        goodsTypeNameText = (TextView) findView(R.id.tvGoodsTypeName);
        commitView = (TextView) findView(R.id.tvStockCommit);
        stockInsertLayout = findView(R.id.layoutStockInsert);
        productNameText = (TextView) findView(R.id.tvProductName);
        realQuantityText = (TextView) findView(R.id.tvRealQuantity);
        unitText = (TextView) findView(R.id.tvUnit);
        specText = (TextView) findView(R.id.tvSpec);
        totalText = (TextView) findView(R.id.tvTotal);
        localCountText = (TextView) findView(R.id.tvLocalCount);
        // 数量统计仅盘点人可见
        if (UserSession.getUserId().equals(check.makerid)) {
            totalText.setVisibility(View.VISIBLE);
            localCountText.setVisibility(View.VISIBLE);
        } else {
            totalText.setVisibility(View.GONE);
            localCountText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_stock_detail;
    }

    @Override
    public void initListeners() {
        searchButton.setOnClickListener(this);
        scanButton.setOnClickListener(this);
        productLayout.setOnClickListener(this);
        commitView.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ivSearch:
                bundle.putSerializable("stock_check_bean", check);
                // Request code 0x111 is shared by search, scan and the product list;
                // onActivityResult reloads local rows for that code.
                openActivityForResult(StockSearchActivity.class, bundle, 0x111);
                break;
            case R.id.ivScan:
                // The scanner opens only on a tap made while camera permission is already granted;
                // otherwise permission is requested with request code 1.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // 没有权限。
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    // 有相机权限，开启相机
                    bundle.putSerializable("stock_check_bean", check);
                    openActivityForResult(CaptureActivity.class, bundle, 0x111);
                }

                break;
            case R.id.layoutProduct:
                if (check != null) {
                    bundle.putSerializable("stock_check_bean", check);
                    bundle.putSerializable("stock_product_list", productList);
                    openActivityForResult(StockProductActivity.class, bundle, 0x111);
                }
                break;
            case R.id.tvStockCommit:
                // The payload is assembled in the background, because it queries the check and
                // product repositories before commitCheck sends it.
                new CommitPayloadTask().execute();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the maker reloads. A RESULT_OK return from any of the three child screens shows
        // loading and reruns LoadProductsTask, which dismisses it when done.
        if (UserSession.getUserId().equals(check.makerid)) {
            // 盘点人返回时要始终进行盘点商品的查询
            if (resultCode == RESULT_OK && requestCode == 0x111) {
                LoadingUtil.show(this);
                new LoadProductsTask().execute();
            }
        }
    }
}
