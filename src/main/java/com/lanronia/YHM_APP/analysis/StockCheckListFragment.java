/*
 * Shows stock-check records passed in through addItems in a vertical RecyclerView with
 * StockCheckAdapter. The fragment loads nothing itself, and initData and onWidgetClick are empty.
 * The pull-to-refresh frame is set up but its handler never allows a refresh. A StockCheckListener
 * can be stored with setListener; the interface declares no methods.
 */
package com.lanronia.YHM_APP.analysis;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanronia.YHM_APP.BaseFragment;
import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.adapter.StockCheckAdapter;
import com.lanronia.YHM_APP.database.db.StockCheck;
import com.lanronia.YHM_APP.view.PtrDefaultFrameLayout;

import java.util.ArrayList;

public class StockCheckListFragment extends BaseFragment {
    private static final String TAG = StockCheckListFragment.class.getSimpleName();

    private RecyclerView recyclerView;

    private PtrDefaultFrameLayout refreshLayout;
    private StockCheckAdapter adapter;
    private ArrayList<StockCheck> items = new ArrayList<>();
    /**
     * Set by setListener and null until then.
     */
    private StockCheckListener listener;

    public static StockCheckListFragment newInstance(Bundle args) {
        StockCheckListFragment fragment = new StockCheckListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() { return R.layout.fragment_stock_check; }

    @Override
    public void initViews(View view) {
        refreshLayout = (PtrDefaultFrameLayout) findView(R.id.ptrFrameLayout);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);

        // checkCanDoRefresh always returns false, so no pull gesture starts a refresh, and
        // onRefreshBegin just completes one at once.
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshLayout.refreshComplete();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstItem = lm.findFirstVisibleItemPosition();
                View firstChild = recyclerView.getChildAt(0);

                if (firstChild != null && firstItem == 0 && firstChild.getTop() == 0) {
                }

                return false;
            }
        });

        refreshLayout.setPullToRefresh(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter is built here, so addItems works only after initViews.
        adapter = new StockCheckAdapter(this);
        recyclerView.setAdapter(adapter.getWrappedAdapter());
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    public void setListener(StockCheckListener listener) {
        this.listener = listener;
    }

    /**
     * items keeps every batch, but the adapter gets only the batch passed in. After batches of 3
     * and then 2, items holds 5 and the adapter was last given 2.
     */
    public void addItems(ArrayList<StockCheck> stockChecks) {
        this.items.addAll(stockChecks);
        adapter.setData(stockChecks);
    }

    /**
     * A nested listener type with no methods, used only as the type of the stored listener.
     */
    public static interface StockCheckListener {
    }
}
