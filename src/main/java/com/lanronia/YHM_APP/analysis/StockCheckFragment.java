/*
 * Lists stock-check records in a vertical RecyclerView through StockCheckAdapter.
 * LoadStockChecksTask loads all records from StockCheckRepository on a background thread. When it
 * finishes, the shown list is rebuilt as the loaded records followed by the pending items set from
 * outside. initData and setPendingItems each start a new load. addStockCheck puts one record at
 * the top of the current list without reloading, so the next load drops it unless it is among the
 * loaded or pending records.
 */
package com.lanronia.YHM_APP.analysis;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanronia.YHM_APP.BaseFragment;
import com.lanronia.YHM_APP.MyApplication;
import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.adapter.StockCheckAdapter;
import com.lanronia.YHM_APP.database.repository.StockCheckRepository;
import com.lanronia.YHM_APP.database.db.StockCheck;
import com.lanronia.YHM_APP.view.PtrDefaultFrameLayout;

import java.util.ArrayList;

public class StockCheckFragment extends BaseFragment {
    private static final String TAG = StockCheckFragment.class.getSimpleName();

    private RecyclerView recyclerView;

    private PtrDefaultFrameLayout refreshLayout;

    public StockCheckAdapter adapter;
    /**
     * The list given to the adapter; each finished load replaces it with a new list object.
     */
    private ArrayList<StockCheck> stockItems = new ArrayList<>();
    private ArrayList<StockCheck> loadedItems = new ArrayList<>();
    /**
     * Holds the caller's own list reference, so later changes the caller makes show up on the next
     * load.
     */
    private ArrayList<StockCheck> pendingItems = new ArrayList<>();

    /**
     * Runs on the task's background thread. The cast needs loadAll to return an ArrayList, or it
     * throws ClassCastException.
     */
    private ArrayList<StockCheck> loadAllChecks() {
        StockCheckRepository repository = new StockCheckRepository(MyApplication.getInstance());
        return (ArrayList<StockCheck>) repository.loadAll();
    }


    public static StockCheckFragment newInstance(Bundle args) {
        StockCheckFragment fragment = new StockCheckFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() { return R.layout.fragment_stock_check; }

    @Override
    public void initViews(View view) {
        refreshLayout = (PtrDefaultFrameLayout) findView(R.id.ptrFrameLayout);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);

        // onRefreshBegin ends a refresh at once, and checkCanDoRefresh always returns false, so a
        // pull never starts a refresh.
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

        // With pull-to-refresh off, the library starts a refresh only on release, not as soon as
        // the pull is far enough.
        refreshLayout.setPullToRefresh(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new StockCheckAdapter(this);
        // The RecyclerView gets the adapter's wrapped adapter, and data still goes in through
        // adapter.setData.
        recyclerView.setAdapter(adapter.getWrappedAdapter());
    }

    /**
     * Index 0 puts the newest record first. A list of 3 becomes 4, with the new record on top. The
     * adapter must exist, so this needs initViews to have run.
     */
    public void addStockCheck(StockCheck stockCheck) {
        stockItems.add(0, stockCheck);
        adapter.setData(stockItems);
    }

    /**
     * Each call starts one more task. AsyncTask.execute runs tasks one at a time on its default
     * serial executor, so the last call's result is applied last.
     */
    public void setPendingItems(ArrayList<StockCheck> pendingItems) {
        this.pendingItems = pendingItems;
        new LoadStockChecksTask().execute();
    }

    @Override
    public void initData(Context context) {
        new LoadStockChecksTask().execute();
    }

    @Override
    public void onWidgetClick(View view) {

    }

    private class LoadStockChecksTask extends AsyncTask<Void, Void, ArrayList<StockCheck>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ArrayList<StockCheck> doInBackground(Void... params) {
            return queryInBackground(params);
        }

        protected ArrayList<StockCheck> queryInBackground(Void... params) {
            return loadAllChecks();
        }

        @Override
        protected void onPostExecute(ArrayList<StockCheck> stockChecks) {
            onLoaded(stockChecks);
        }

        /**
         * Called from onPostExecute on the main thread. With 5 loaded records and 2 pending, the
         * adapter gets 7, loaded ones first. Building a new list means a later addStockCheck
         * changes this new list.
         */
        protected void onLoaded(ArrayList<StockCheck> stockChecks) {
            super.onPostExecute(stockChecks);
            loadedItems = stockChecks;
            stockItems = new ArrayList<>();
            stockItems.addAll(loadedItems);
            stockItems.addAll(pendingItems);
            adapter.setData(stockItems);
        }
    }
}
