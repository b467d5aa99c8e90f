/*
 * Fetches stock-take batches and lists them in a vertical RecyclerView through StockBatchAdapter.
 * initViews builds the list and adapter, and initContext calls loadBatches. loadBatches shows a
 * loading overlay and sends GetCheckNotAudit with one parameter. On reply it checks the text is
 * JSON and parses it into StockResult, then either gives the result list to the adapter or shows
 * the service error. The pull-to-refresh frame is wired up, but its handler never lets a refresh
 * start.
 */
package com.lanronia.YHM_APP.activity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.lanronia.YHM_APP.ApiUrls;
import com.lanronia.YHM_APP.BaseActivity;
import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.adapter.StockBatchAdapter;
import com.lanronia.YHM_APP.network.ApiClient;
import com.lanronia.YHM_APP.bean.StockResult;
import com.lanronia.YHM_APP.dialog.LoadingUtil;
import com.lanronia.YHM_APP.util.AppUtils;
import com.lanronia.YHM_APP.util.JsonParser;
import com.lanronia.YHM_APP.util.JsonValidator;
import com.lanronia.YHM_APP.util.LogUtils;
import com.lanronia.YHM_APP.view.PtrDefaultFrameLayout;

/**
 * 盘点列表
 */
public class StockBatchListActivity extends BaseActivity
{
    private PtrDefaultFrameLayout refreshLayout;
    private RecyclerView recyclerView;
    private StockBatchAdapter batchAdapter;

    /**
     * The loading overlay is dismissed first on both the error and the success path, so no outcome
     * leaves it showing.
     */
    private void loadBatches()
    {
        LoadingUtil.show(StockBatchListActivity.this);
        Object[] params = new Object[1];
        params[0] = 2;
        ApiClient.request(ApiUrls.checkStockUrl, "GetCheckNotAudit", params, new ApiClient.Callback<String>()
        {
            @Override
            public void onError(String method, Throwable ex)
            {
                LoadingUtil.dismiss();
                LogUtils.log("dev", "GetCheckNotAudit:" + ex);
                AppUtils.handleAuthError(StockBatchListActivity.this, ex);
            }

            @Override
            public void onSuccess(String result, Object[] args)
            {
                LoadingUtil.dismiss();
                Log.i("dev", "GetCheckNotAudit: " + result);
                // A reply that is not JSON stops here with the not_json message, and the adapter
                // keeps whatever it showed before.
                if (!new JsonValidator().isValid(result))
                {
                    showToast(getString(R.string.not_json));
                    return;
                }

                try
                {
                    StockResult response = JsonParser.parse(result, StockResult.class);
                    if (response != null)
                    {
                        // An error value that AppUtils.isZero accepts means success; any other
                        // code is shown together with err_msg.
                        if (AppUtils.isZero(response.error))
                        {
                            batchAdapter.setData(response.result);
                        }
                        else
                        {
                            AppUtils.showToast(StockBatchListActivity.this, response.error, response.err_msg);
                        }
                    }
                    else
                    {
                        showToast("数据异常");
                    }
                }
                catch (Exception e)
                {
                    showToast(getString(R.string.not_json));
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initContext(Context context)
    {
        // The success callback calls batchAdapter.setData, so initViews must already have created
        // the adapter.
        loadBatches();
    }

    @Override
    public void initData(Bundle extras)
    {

    }

    @Override
    public void initViews(Bundle savedInstanceState, View rootView)
    {
        setBarTitle("选择盘点批次");
        refreshLayout = (PtrDefaultFrameLayout) findView(R.id.ptrFrameLayout);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        //        下拉刷新
        refreshLayout.setPtrHandler(new PtrHandler()
        {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header)
            {
                // The default check's result is discarded, and the position test has an empty
                // body, so this always returns false and a pull never triggers onRefreshBegin.
                PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                int firstPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                View firstChild = recyclerView.getChildAt(0);
                if (firstChild != null && firstPosition == 0 && firstChild.getTop() == 0)
                {
                }
                return false;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame)
            {

                // Completes at once without reloading, so even a forced refresh leaves the list
                // unchanged.
                refreshLayout.refreshComplete();
            }
        });
        refreshLayout.setPullToRefresh(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        batchAdapter = new StockBatchAdapter(this);
        // The RecyclerView gets the adapter's wrapped form, while later setData calls go to
        // batchAdapter itself.
        recyclerView.setAdapter(batchAdapter.getWrappedAdapter());
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_stock_batch_list;
    }

    @Override
    public void initListeners()
    {

    }

    @Override
    public void widgetClick(View v)
    {

    }
}
