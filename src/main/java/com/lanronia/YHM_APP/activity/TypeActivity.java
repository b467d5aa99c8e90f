/*
 * Lets the user pick a product category and hands the choice back to the calling screen.
 * loadGoodsTypes shows the shared loading dialog and requests the category list. On a successful
 * reply it puts an "all" entry first and feeds the list to filterView. The title-bar confirm
 * button reads filterView's current selection. If there is one, it returns it as the
 * "extra_product_type" extra with RESULT_OK and closes. filterView is assigned in initViews, and
 * both the confirm handler and the request callback read it.
 */
package com.lanronia.YHM_APP.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.lanronia.YHM_APP.ApiUrls;
import com.lanronia.YHM_APP.BaseActivity;
import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.network.ApiClient;
import com.lanronia.YHM_APP.bean.FilterData;
import com.lanronia.YHM_APP.bean.TypeResult;
import com.lanronia.YHM_APP.dialog.LoadingUtil;
import com.lanronia.YHM_APP.util.AppUtils;
import com.lanronia.YHM_APP.util.JsonParser;
import com.lanronia.YHM_APP.util.JsonValidator;
import com.lanronia.YHM_APP.util.LogUtils;
import com.lanronia.YHM_APP.view.FilterView;

import java.util.ArrayList;

public class TypeActivity extends BaseActivity {

    private FilterView filterView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_type;
    }

    @Override
    public void initContext(Context context) {
        // Starts the category request once initViews has run; the success callback relies on
        // filterView being assigned by then.
        loadGoodsTypes();
    }

    @Override
    public void initViews(Bundle savedInstanceState, View v) {
        setBarTitle("选择分类");
        getTitleBar().setRightButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While filterView is still null a tap on the confirm button does nothing: no
                // toast, no result, and the screen stays open.
                if (filterView != null) {
                    FilterData selectedData = filterView.getCurrent();
                    // With no selection the screen stays open with a prompt, so callers only
                    // receive RESULT_OK together with a non-null FilterData.
                    if (selectedData == null) {
                        showToast("请选择分类");
                        return;
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("extra_product_type", selectedData);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });

        filterView = (FilterView) findView(R.id.filterView);
    }

    @Override
    public void initData(Bundle extras) {

    }

    @Override
    public void initListeners() {
        // This listener only logs the selection. It reads three entries from selectedDes, so the
        // view must deliver an array of at least length three.
        filterView.setOnItemDataSelect(new FilterView.OnItemDataSelectListener() {
            @Override
            public void onItemDataSelect(String[] selectedDes, String selectedIds) {
                LogUtils.debug("onDataSelected", "(" + selectedDes[0] + ","
                        + selectedDes[1] + "," + selectedDes[2] + ")");
            }
        });
    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * 查询所有分类
     */
    private void loadGoodsTypes() {
        // Both callbacks below dismiss this dialog first, so it is hidden whatever the outcome of
        // the request.
        LoadingUtil.show(TypeActivity.this);
        Object[] args = {"", ""};
        ApiClient.request(ApiUrls.publicInterfaceUrl, "GetGoodsTypeForMap", args, new ApiClient.Callback<String>() {
            @Override
            public void onError(String method, Throwable error) {
                LoadingUtil.dismiss();
                LogUtils.error("kestrel", "GetGoodsType:" + error);
                // After logging, the failure is passed to AppUtils.handleAuthError; no toast is
                // shown here.
                AppUtils.handleAuthError(TypeActivity.this, error);
            }

            @Override
            public void onSuccess(String content, Object[] args) {
                LoadingUtil.dismiss();
                Log.i("kestrel", "GetGoodsType: " + content);
                JsonValidator validator = new JsonValidator();
                // A reply that is not JSON is rejected before parsing. The same not_json message
                // is reused when parsing itself throws below.
                if (!validator.isJson(content)) {
                    showToast(getString(R.string.not_json));
                    return;
                }
                try {
                    TypeResult result = JsonParser.fromJson(content, TypeResult.class);
                    if (result != null) {
                        // An error code of zero means success. Any other code is shown through
                        // AppUtils.showToast together with the server's err_msg.
                        if (AppUtils.isZero(result.error)) {
                            ArrayList<FilterData> data = result.result;
                            FilterData all = new FilterData();
                            all.setId("0");
                            all.setText("全部");
                            // The extra entry goes in at index 0, changing the parsed list in
                            // place. A reply of [A, B] gives the view [全部 with id "0", A, B]. A
                            // null result list throws here and ends in the catch below.
                            data.add(0, all);
                            filterView.setData(data);
                        } else {
                            AppUtils.showToast(TypeActivity.this, result.error, result.err_msg);
                        }
                    } else {
                        showToast("数据异常");
                    }
                } catch (Exception e) {
                    showToast(getString(R.string.not_json));
                    e.printStackTrace();
                }
            }
        });
    }

}
