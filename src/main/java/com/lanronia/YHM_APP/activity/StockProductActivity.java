/*
 * Lists the products of one stock check and shows that check's number; both the check and the
 * products come from the launching extras. When the current user made the check, a "清空" title-bar
 * button asks for confirmation and then runs ClearSavedProductsTask. That task rewrites the
 * check's saved rows off the main thread and then empties the on-screen list. Pull-to-refresh is
 * disabled, the title bar can scroll the list back to the top, and pressing back reports RESULT_OK
 * to the opener.
 */
package com.lanronia.YHM_APP.activity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanronia.YHM_APP.BaseActivity;
import com.lanronia.YHM_APP.MyApplication;
import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.adapter.StockProductAdapter;
import com.lanronia.YHM_APP.bean.StockProduct;
import com.lanronia.YHM_APP.database.repository.StockProductSaveRepository;
import com.lanronia.YHM_APP.database.db.StockCheck;
import com.lanronia.YHM_APP.database.db.StockProductSave;
import com.lanronia.YHM_APP.dialog.ClickCallback;
import com.lanronia.YHM_APP.dialog.LoadingUtil;
import com.lanronia.YHM_APP.dialog.TextDialog;
import com.lanronia.YHM_APP.util.ListUtils;
import com.lanronia.YHM_APP.util.UserSession;
import com.lanronia.YHM_APP.view.PtrDefaultFrameLayout;
import com.lanronia.YHM_APP.view.TitleBar;

import java.util.ArrayList;

public class StockProductActivity extends BaseActivity {

    private PtrDefaultFrameLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView checkNoText;
    private StockProductAdapter adapter;
    private View parentLayout;

    /**
     * Set in initData. While it is null, initContext returns early and the clear task is never
     * offered.
     */
    private StockCheck stockCheck;
    /**
     * The adapter holds this same list object, so clearing it in onPostExecute is what empties the
     * screen.
     */
    private ArrayList<StockProduct> productList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_stock_product;
    }

    @Override
    public void initViews(Bundle savedInstanceState, View contentView) {
        setBarTitle("详细商品列表");
        getTitleBar().setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void onScrollToTop() {
                // Jumps straight to the first row, without a smooth scroll.
                recyclerView.scrollToPosition(0);
            }
        });

        refreshLayout = (PtrDefaultFrameLayout) findView(R.id.ptrFrameLayout);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        checkNoText = (TextView) findView(R.id.tvCrNo);
        parentLayout = findView(R.id.layoutParent);

        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                int firstVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                View firstChild = recyclerView.getChildAt(0);
                if (firstChild != null && firstVisible == 0 && firstChild.getTop() == 0) {}
                // 始终不允许下拉刷新
                return false;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshLayout.refreshComplete();
            }
        });
        refreshLayout.setPullToRefresh(false);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new StockProductAdapter(this);
        recyclerView.setAdapter(adapter.getWrappedAdapter());

        // stockCheck comes from the opener's extras; without it the adapter gets no check.
        if (stockCheck != null)
            adapter.setCheck(stockCheck);
        adapter.attachRootView(parentLayout);
    }

    @Override
    public void initContext(Context context) {
        // Without a check, the number label and the product list stay unset and no clear button is
        // added.
        if (stockCheck == null)
            return;
        // The check number is shown after the fixed label "盘点单号：".
        checkNoText.setText("盘点单号：" + stockCheck.crno);
        adapter.setProducts(productList);
        // 只有自己创建的单据可以清空
        if (UserSession.getUserId().equals(stockCheck.makerid)) {
            getTitleBar().setRightButton("清空", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final TextDialog dialog = new TextDialog(StockProductActivity.this);
                    dialog.setContent("清空后提交会删除所有盘点单数据，是否继续？");
                    // Choosing "否" only closes the dialog and leaves the data untouched.
                    dialog.setLeftText("否");
                    dialog.setLeftListener(new ClickCallback() {
                        @Override
                        public void onClick() {
                            dialog.dismiss();
                        }
                    });
                    dialog.setRightText("是");
                    dialog.setRightListener(new ClickCallback() {
                        @Override
                        public void onClick() {
                            dialog.dismiss();
                            // A new task object is made for each confirmation, because an
                            // AsyncTask instance can be executed only once.
                            new ClearSavedProductsTask().execute();
                        }
                    });
                    dialog.show();
                }
            });
        }
    }

    private class ClearSavedProductsTask extends AsyncTask<Void, Void, Object> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingUtil.show(StockProductActivity.this);
        }

        @Override
        protected Object doInBackground(Void... params) {
            // Runs on the background thread, so the database work below never blocks the UI.
            return clearSavedProducts(params);
        }

        protected Object clearSavedProducts(Void... params) {
            try {
                StockProductSaveRepository saveRepository = new StockProductSaveRepository(
                        MyApplication.getInstance());
                // Loads every saved row of the current check number. An empty or missing result
                // skips the loop, and only the screen is cleared.
                ArrayList<StockProductSave> list = (ArrayList<StockProductSave>) saveRepository.
                        findAllByCrno(stockCheck.crno);
                if (!ListUtils.isEmpty(list)) {
                    for (StockProductSave bean : list) {
                        // A row whose local flag is "1" is deleted outright. Every other row stays
                        // in storage with edit mark "3" and a new edit time. For example, P1
                        // (local "1") is removed, while P2 (local "0") is upserted with editmark
                        // "3".
                        if ("1".equals(bean.getLocal())) {
                            saveRepository.deleteByCrnoAndProductId(bean.getCrno(), bean.getProductid());
                        } else {
                            bean.setEditmark("3");
                            // Edit time is stored in epoch milliseconds, like the server's line
                            // times it is merged with.
                            bean.setEdittime(String.valueOf(System.currentTimeMillis()));
                            saveRepository.upsert(bean);
                        }
                    }
                }
            } catch (Exception e) {
                // Failures are only printed. The task still returns null, and onPostExecute still
                // runs.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // This runs on the main thread after the background step, even if that step failed.
            // The list is cleared and handed back to the adapter so the view shows no rows.
            productList.clear();
            adapter.setProducts(productList);
            LoadingUtil.dismiss();
        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData(Bundle extras) {
        if (extras != null) {
            // The check and product list come from the opener's extras (BaseActivity hands them to
            // initData) under these keys; the list keeps its empty default otherwise.
            stockCheck = (StockCheck) extras.getSerializable("stock_check_bean");
            // The stored list is cast without a check, so the extra must be an ArrayList of
            // StockProduct.
            productList = (ArrayList<StockProduct>) extras.getSerializable("stock_product_list");
        }
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed, so the opener receives RESULT_OK every
        // time the user leaves with back.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
