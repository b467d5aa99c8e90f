/*
 * Lets the user pick a store from a three-column grid fetched from the server, then opens
 * AnalysisActivity for that store. initViews builds the grid, the adapter and the selection
 * listener. initContext then starts loadStores, whose callback checks the reply is JSON, parses it
 * into StockHouseResult and hands its result list to the adapter. Selecting a house passes both
 * the chosen house and the adapter's full list on, under the extra keys AnalysisActivity reads.
 */
package com.lanronia.YHM_APP.activity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.lanronia.YHM_APP.ApiUrls;
import com.lanronia.YHM_APP.BaseActivity;
import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.adapter.StockHouseAdapter;
import com.lanronia.YHM_APP.bean.StockHouseBean;
import com.lanronia.YHM_APP.bean.StockHouseResult;
import com.lanronia.YHM_APP.dialog.LoadingUtil;
import com.lanronia.YHM_APP.network.ApiClient;
import com.lanronia.YHM_APP.util.AppUtils;
import com.lanronia.YHM_APP.util.JsonParser;
import com.lanronia.YHM_APP.util.JsonValidator;
import com.lanronia.YHM_APP.util.LogUtils;
import com.lanronia.YHM_APP.view.PtrDefaultFrameLayout;

import java.util.ArrayList;

/**
 * 门店选择/切换
 */
public class AnalysisStoreActivity extends BaseActivity {

    private PtrDefaultFrameLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * Created in initViews and filled from the network callback, so loadStores must not run before
     * initViews.
     */
    private StockHouseAdapter storeAdapter;

    @Override
    public void initContext(Context context) {
        loadStores();
    }

    @Override
    public void initData(Bundle data) {
    }

    @Override
    public void initViews(Bundle savedInstanceState, View mainView) {
        setBarTitle("门店查询");
        refreshLayout = (PtrDefaultFrameLayout) findView(R.id.ptrFrameLayout);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);

        // onRefreshBegin ends the refresh immediately and checkCanDoRefresh always returns false;
        // with pulling also disabled, the store list is fetched only once per launch.
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshLayout.refreshComplete();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                int firstIndex = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                View view = recyclerView.getChildAt(0);
                if (view != null && firstIndex == 0 && view.getTop() == 0) {
                    //itemView top == recycler top
                }
                return false;
            }
        });
        refreshLayout.setPullToRefresh(false);

        // GridLayoutManager extends LinearLayoutManager, so the cast in checkCanDoRefresh still
        // holds for this three-column grid.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        storeAdapter = new StockHouseAdapter(this);
        recyclerView.setAdapter(storeAdapter.getWrappedAdapter());

        storeAdapter.setOnHouseSelectListener(new StockHouseAdapter.OnHouseSelectListener() {
            @Override
            public void onHouseSelected(ArrayList<StockHouseBean> houses, StockHouseBean selected) {
                // These keys must stay identical to the ones AnalysisActivity.initData reads, or
                // that screen opens with no house and an empty tab title.
                Bundle bundle = new Bundle();
                bundle.putSerializable("extra_house", selected);
                bundle.putSerializable("extra_house_list", houses);
                openActivity(AnalysisActivity.class, bundle);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_analysis_store;
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
        }
    }

    private void loadStores() {
        // Both callbacks dismiss this loading dialog as their first step, so it closes whether the
        // request succeeds or fails.
        LoadingUtil.show(this);
        Object[] params = new Object[]{""};
        ApiClient.request(ApiUrls.publicInterfaceUrl, "GetStoreInfo", params, new ApiClient.Callback<String>() {
            @Override
            public void onSuccess(String content, Object[] args) {
                LoadingUtil.dismiss();
                Log.i("devtag", "GetStoreInfo: " + content);
                // Three failure paths each show a toast and leave the grid unchanged: a reply that
                // is not JSON, a parse that returns null, and an exception thrown while parsing.
                boolean isJson = new JsonValidator().validate(content);
                if (!isJson) {
                    showToast(getString(R.string.not_json));
                } else {
                    try {
                        StockHouseResult stockHouseResult = JsonParser.fromJson(content, StockHouseResult.class);
                        if (stockHouseResult != null) {
                            // Only an error value that AppUtils.isZero accepts counts as success;
                            // any other value shows the server's error code and message.
                            if (AppUtils.isZero(stockHouseResult.error)) {
                                storeAdapter.setHouses(stockHouseResult.result);
                            } else {
                                AppUtils.showToast(AnalysisStoreActivity.this, stockHouseResult.error, stockHouseResult.err_msg);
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
            public void onError(String method, Throwable error) {
                LoadingUtil.dismiss();
                LogUtils.error("devtag", "GetStoreInfo:" + error);
                // Network failures go to AppUtils.handleAuthError, together with this activity as
                // its context.
                AppUtils.handleAuthError(AnalysisStoreActivity.this, error);
            }

        });
    }

}
