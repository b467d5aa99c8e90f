package com.lanronia.YHM_APP.analysis;

import a.a.a.a.a.b_2;
import a.a.a.a.a.c;
import a.a.a.a.a.d;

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

/**
 * Shows stock checks handed in through addItems; it loads nothing by itself and, like
 * StockCheckFragment, never starts a pull refresh.
 */
public class StockCheckListFragment extends BaseFragment {
    private static final String TAG = StockCheckListFragment.class.getSimpleName();

    private RecyclerView recyclerView;

    private PtrDefaultFrameLayout refreshLayout;
    private StockCheckAdapter adapter;
    private ArrayList<StockCheck> items = new ArrayList<>();
    private StockCheckListener listener;

    public static StockCheckListFragment newInstance(Bundle args) {
        StockCheckListFragment fragment = new StockCheckListFragment();
        fragment.b(args);
        return fragment;
    }

    @Override
    public int getLayoutId() { return R.layout.fragment_stock_check; }

    @Override
    public void initViews(View view) {
        refreshLayout = (PtrDefaultFrameLayout) findView(R.id.ptrFrameLayout);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);

        // The pull check always returns false, so the refresh header never triggers; a started
        // refresh is completed at once.
        refreshLayout.a(new d() {
            @Override
            public void a(c frame) {
                refreshLayout.c();
            }

            @Override
            public boolean a(c frame, View content, View header) {
                b_2.b(frame, content, header);
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstItem = lm.n();
                View firstChild = recyclerView.getChildAt(0);

                if (firstChild != null && firstItem == 0 && firstChild.getTop() == 0) {
                }

                return false;
            }
        });

        refreshLayout.setPullToRefresh(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(d());
        layoutManager.b(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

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
     * items keeps everything added so far, but the adapter receives only this batch, so each call
     * replaces what is shown.
     */
    public void addItems(ArrayList<StockCheck> stockChecks) {
        this.items.addAll(stockChecks);
        adapter.setData(stockChecks);
    }

    public static interface StockCheckListener {
    }
}
