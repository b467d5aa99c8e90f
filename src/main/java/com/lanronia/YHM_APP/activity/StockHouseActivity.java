/*
 * Shows the warehouses the user has rights to as a three-column grid, with the combined outbound
 * and inbound cost totals above it. initContext starts two requests that do not use each other's
 * results. One request fills the two total labels from the first returned row. The other fills the
 * grid after putting an all-warehouses entry with id "0" at the front. Tapping a cell opens
 * StockQueryListActivity with the chosen warehouse and the whole list, that added entry included.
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
import android.widget.TextView;

import com.lanronia.YHM_APP.ApiUrls;
import com.lanronia.YHM_APP.BaseActivity;
import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.adapter.StockHouseAdapter;
import com.lanronia.YHM_APP.bean.CostAmountBean;
import com.lanronia.YHM_APP.bean.CostAmountResult;
import com.lanronia.YHM_APP.bean.StockHouseBean;
import com.lanronia.YHM_APP.bean.StockHouseResult;
import com.lanronia.YHM_APP.dialog.LoadingUtil;
import com.lanronia.YHM_APP.network.ApiClient;
import com.lanronia.YHM_APP.util.AppUtils;
import com.lanronia.YHM_APP.util.JsonParser;
import com.lanronia.YHM_APP.util.JsonValidator;
import com.lanronia.YHM_APP.util.ListUtils;
import com.lanronia.YHM_APP.util.LogUtils;
import com.lanronia.YHM_APP.view.PtrDefaultFrameLayout;

import java.util.ArrayList;

public class StockHouseActivity extends BaseActivity {

    private PtrDefaultFrameLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Written only by loadWarehouseFlowQuantity, which sets them to the cost strings exactly as
     * the server sends them.
     */
    private TextView outCostText, inCostText;
    private StockHouseAdapter houseAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stock_house;
    }

    @Override
    public void initViews(Bundle savedInstanceState, View contentView) {
        setBarTitle("库存查询");

        refreshLayout = (PtrDefaultFrameLayout) findView(R.id.ptrFrameLayout);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        outCostText = (TextView) findView(R.id.tvCostAmountOut);
        inCostText = (TextView) findView(R.id.tvCostAmountIn);

        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                // This cast holds because GridLayoutManager, set up below, is a subclass of
                // LinearLayoutManager.
                int firstVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                View firstChild = recyclerView.getChildAt(0);
                if (firstChild != null && firstVisible == 0 && firstChild.getTop() == 0) {}
                // 始终不允许下拉刷新
                return false;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh that somehow starts is closed at once, so the header never stays open
                // and nothing is reloaded.
                refreshLayout.refreshComplete();
            }
        });
        // Together with the handler returning false, this keeps the list from being refreshed by
        // pulling.
        refreshLayout.setPullToRefresh(false);

        // Three cells per row, filled left to right and scrolling vertically.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        houseAdapter = new StockHouseAdapter(this);
        recyclerView.setAdapter(houseAdapter.getWrappedAdapter());

        houseAdapter.setOnHouseSelectListener(new StockHouseAdapter.OnHouseSelectListener() {
            @Override
            public void onHouseSelected(ArrayList<StockHouseBean> houses, StockHouseBean selectedHouse) {
                Bundle bundle = new Bundle();
                // Both values go in as Serializable extras, so StockHouseBean must stay
                // Serializable. The list also carries the "所有库房" entry added in loadWarehouses.
                bundle.putSerializable("extra_house", selectedHouse);
                bundle.putSerializable("extra_house_list", houses);
                openActivity(StockQueryListActivity.class, bundle);
            }
        });
    }

    @Override
    public void initContext(Context context) {
        // Each load shows and dismisses the loading dialog itself, and neither waits for the
        // other.
        loadWarehouseFlowQuantity();
        loadWarehouses();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData(Bundle extras) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
        }
    }

    // 查询出入库成本合计
    private void loadWarehouseFlowQuantity() {
        LoadingUtil.show(this);
        Object[] params = {"1"};
        ApiClient.request(ApiUrls.stockSearchUrl, "GetWarehouseflowQuantity", params, new ApiClient.Callback<String>() {
            @Override
            public void onSuccess(String result, Object[] params) {
                LoadingUtil.dismiss();
                Log.i("liang", "GetWarehouseflowQuantity: " + result);
                // A body that is not JSON stops here with the not_json toast, and the labels keep
                // their previous text.
                if (!new JsonValidator().isJson(result)) {
                    showToast(getString(R.string.not_json));
                } else {
                    try {
                        CostAmountResult gatherData = JsonParser.fromJson(result, CostAmountResult.class);
                        if (gatherData != null) {
                            // Only a zero error code counts as success. Any other code goes to
                            // AppUtils.showToast with the server's code and message.
                            if (AppUtils.isZero(gatherData.error)) {
                                ArrayList<CostAmountBean> list = gatherData.result;
                                if (!ListUtils.isEmpty(list)) {
                                    // Only the first row is used. For example, if two rows come
                                    // back, the second row's totals are never shown.
                                    CostAmountBean bean = list.get(0);
                                    if(bean != null){
                                        outCostText.setText(bean.outcostamount);
                                        inCostText.setText(bean.incostamount);
                                    }
                                }
                            } else {
                                AppUtils.showToast(StockHouseActivity.this, gatherData.error, gatherData.err_msg);
                            }
                        } else
                            showToast("数据异常");
                    } catch (Exception e) {
                        showToast(getString(R.string.not_json));
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String method, Throwable error) {
                LoadingUtil.dismiss();
                LogUtils.log("liang", "GetWarehouseflowQuantity:" + error);
                // A failed request is passed on to handleAuthError together with the throwable.
                AppUtils.handleAuthError(StockHouseActivity.this, error);
            }
        });
    }


    //获取所有有权限的仓库信息
    private void loadWarehouses() {
        LoadingUtil.show(this);
        Object[] params = {""};
        ApiClient.request(ApiUrls.publicInterfaceUrl, "GetWarehouseInfoInRights", params, new ApiClient.Callback<String>() {
            @Override
            public void onSuccess(String result, Object[] params) {
                LoadingUtil.dismiss();
                Log.i("liang", "GetWarehouseInfoInRights: " + result);
                if (!new JsonValidator().isJson(result)) {
                    showToast(getString(R.string.not_json));
                } else {
                    try {
                        StockHouseResult gatherData = JsonParser.fromJson(result, StockHouseResult.class);
                        if (gatherData != null) {
                            if (AppUtils.isZero(gatherData.error)) {
                                // This list is the same object as gatherData.result, so the entry
                                // inserted below reaches the adapter at the setHouses call.
                                ArrayList<StockHouseBean> list = gatherData.result;

                                // 添加全部库房选项
                                StockHouseBean houseBean = new StockHouseBean();
                                houseBean.id = "0";
                                houseBean.name = "所有库房";
                                // Index 0 makes the all-warehouses entry the first cell. For
                                // example, a server list [A, B] becomes [所有库房 (id "0"), A, B] in
                                // the grid.
                                list.add(0, houseBean);

                                houseAdapter.setHouses(gatherData.result);
                            } else {
                                AppUtils.showToast(StockHouseActivity.this, gatherData.error, gatherData.err_msg);
                            }
                        } else
                            showToast("数据异常");
                    } catch (Exception e) {
                        // An exception thrown here, including from the insertion above, ends in
                        // the not_json toast, and the grid is not updated.
                        showToast(getString(R.string.not_json));
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String method, Throwable error) {
                LoadingUtil.dismiss();
                LogUtils.log("liang", "GetWarehouseInfoInRights:" + error);
                AppUtils.handleAuthError(StockHouseActivity.this, error);
            }
        });
    }
}
