/*
 * Shows a read-only vertical list of employee records, read from the same bundle extra and the
 * same layout as the efficiency screen but bound through EmployeeAdapter. initData reads the list,
 * initViews creates the list view and the adapter, and initContext passes the records to that
 * adapter. That order is required because the adapter does not exist until initViews has run.
 */
package com.lanronia.YHM_APP.activity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanronia.YHM_APP.BaseActivity;
import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.adapter.EmployeeAdapter;
import com.lanronia.YHM_APP.bean.AnalysisEfficiencyBean;
import com.lanronia.YHM_APP.view.PtrDefaultFrameLayout;

import java.util.ArrayList;

public class AnalysisEmployeeActivity extends BaseActivity {

    private PtrDefaultFrameLayout refreshLayout;
    private RecyclerView recyclerView;

    private EmployeeAdapter adapter;
    /**
     * Null if the screen was opened without the extra; it reaches the adapter unchanged.
     */
    private ArrayList<AnalysisEfficiencyBean> records;


    @Override
    public void initContext(Context context) {
        // Depends on initViews having already created the adapter; records may be null at this
        // point.
        adapter.setData(records);
    }

    @Override
    public void initData(Bundle data) {
        if (data != null) {
            records = (ArrayList<AnalysisEfficiencyBean>) data.getSerializable("extra_analysis_efficiency_list");
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState, View mainView) {
        setBarTitle("员工分析报告");
        refreshLayout = (PtrDefaultFrameLayout) findView(R.id.ptrFrameLayout);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);

        // checkCanDoRefresh always returns false, so a pull never triggers a refresh and the empty
        // onRefreshBegin is never reached.
        refreshLayout.setPtrHandler(new PtrHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                // Safe to cast because the layout manager set in initViews is a
                // LinearLayoutManager.
                int firstIndex = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                View view = recyclerView.getChildAt(0);
                if (view != null && firstIndex == 0 && view.getTop() == 0) {
                    //itemView top == recycler top
                }
                return false;
            }
        });
        // Refreshing is disabled here too, so the list only ever shows the launch data.
        refreshLayout.setPullToRefresh(false);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new EmployeeAdapter(this);
        recyclerView.setAdapter(adapter.getWrappedAdapter());
    }


    @Override
    public int getLayoutId() {
        // This reuses the efficiency screen's layout, so any change to that file affects both
        // screens.
        return R.layout.activity_analysis_efficency;
    }


    @Override
    public void initListeners() {
    }


    @Override
    public void widgetClick(View v) {
    }


}
