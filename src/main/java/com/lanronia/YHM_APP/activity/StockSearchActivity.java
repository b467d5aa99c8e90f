/*
 * Searches stored products for one stock check and shows the matches; the adapter handles saving a
 * chosen item. initData supplies the stock check and an optional keyword. With a keyword the
 * search runs at once; otherwise it runs when the keyboard's search action is pressed. startSearch
 * turns the box text into a wildcard pattern and starts a QueryTask, which queries the repository
 * off the main thread and passes the list to the adapter on the main thread.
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
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lanronia.YHM_APP.BaseActivity;
import com.lanronia.YHM_APP.MyApplication;
import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.adapter.StockSearchAdapter;
import com.lanronia.YHM_APP.database.db.StockCheck;
import com.lanronia.YHM_APP.database.db.StockProductInfo;
import com.lanronia.YHM_APP.database.repository.StockProductInfoRepository;
import com.lanronia.YHM_APP.dialog.LoadingUtil;
import com.lanronia.YHM_APP.util.AppUtils;
import com.lanronia.YHM_APP.util.ListUtils;
import com.lanronia.YHM_APP.view.PtrDefaultFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StockSearchActivity extends BaseActivity {
  private View parentLayout;
  private TextView cancelView;
  private EditText searchEdit;

  private PtrDefaultFrameLayout ptrLayout;
  private RecyclerView recyclerView;
  private StockSearchAdapter searchAdapter;

  /**
   * Without a stock check, startSearch does nothing and no query runs.
   */
  private StockCheck stockCheck;
  /**
   * Keyword passed in by the caller. While it is set, each search uses it, the adapter finishes on
   * save, and an empty result closes the screen.
   */
  private String initialKeyword;
  private String searchPattern = "";

  private void startSearch() {
    if (stockCheck != null) {
      // When a keyword came in, it is written into the box before the pattern is built, so the
      // pattern always uses it.
      if (!TextUtils.isEmpty(initialKeyword)) {
        searchEdit.setText(initialKeyword);
        searchAdapter.setFinishOnSave(true);
      }
      // Example: box text "abc" becomes "%abc%". QueryTask reads this field and stockCheck in the
      // background, so they must be set before execute.
      searchPattern = "%" + searchEdit.getText().toString() + "%";
      new QueryTask().execute();
    }
  }

  @Override public void initContext(Context context) {
    if (!TextUtils.isEmpty(initialKeyword)) {
      startSearch();
    }
  }

  @Override public void initData(Bundle extras) {
    if (extras != null) {
      stockCheck = (StockCheck) extras.getSerializable("stock_check_bean");
      initialKeyword = extras.getString("code");
    }
  }

  @Override public void initViews(Bundle savedInstanceState, View rootView) {
    parentLayout = findView(R.id.layoutParent);
    cancelView = (TextView) findView(R.id.tvCancel);
    searchEdit = (EditText) findView(R.id.etSearch);
    searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only the keyboard search action is handled. Blank or whitespace-only input shows a toast
        // and returns false, while the pattern itself is built from the untrimmed text.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          InputMethodManager imm =
              (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
          if (imm.isActive()) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);// 隐藏键盘
          }
          if (TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
            showToast("请输入搜索内容");
          } else {
            startSearch();
            handled = true;
          }
        }
        return handled;
      }
    });
    ptrLayout = (PtrDefaultFrameLayout) findView(R.id.ptrFrameLayout);
    recyclerView = (RecyclerView) findView(R.id.recyclerView);
    ptrLayout.setPtrHandler(new PtrHandler() {
      @Override public void onRefreshBegin(PtrFrameLayout frame) {
        ptrLayout.refreshComplete();
      }

      @Override public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        int firstVisibleItemPosition =
            ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        View firstChildView = recyclerView.getChildAt(0);
        if (firstChildView != null
            && firstVisibleItemPosition == 0
            && firstChildView.getTop() == 0) {
        }
        return false;
      }
    });
    ptrLayout.setPullToRefresh(false);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(linearLayoutManager);
    searchAdapter = new StockSearchAdapter(this);
    searchAdapter.setAnchorView(parentLayout);
    searchAdapter.setStockCheck(stockCheck);
    recyclerView.setAdapter(searchAdapter.getWrappedAdapter());
    // After a save, both the box and the list are cleared so the next item can be searched.
    searchAdapter.setSaveCallback(new StockSearchAdapter.SaveCallback() {
      @Override public void onSaved() {
        searchEdit.getText().clear();
        searchAdapter.setProducts(new ArrayList<StockProductInfo>());
      }
    });
  }

  @Override public int getLayoutId() {
    return R.layout.activity_stock_search;
  }

  @Override public void initListeners() {
    cancelView.setOnClickListener(this);
  }

  @Override public void widgetClick(View v) {
    switch (v.getId()) {
      case R.id.tvCancel:
        onBackPressed();
        break;
    }
  }

  @Override public void onBackPressed() {
    // Back and the cancel button both set RESULT_OK with no data, so the result code is the same
    // whether or not anything was saved.
    setResult(RESULT_OK);
    super.onBackPressed();
  }

  @Override protected void onStop() {
    super.onStop();
    AppUtils.toggleKeyboard(this);
  }

  /**
   * Shows the loading indicator first, runs the query in the background and handles the reply on
   * the main thread; each search starts a new task.
   */
  private class QueryTask extends AsyncTask<Void, Void, List<StockProductInfo>> {

    @Override protected void onPreExecute() {
      super.onPreExecute();
      LoadingUtil.show(StockSearchActivity.this);
    }

    @Override protected List<StockProductInfo> doInBackground(final Void... params) {
      return queryInBackground(params);
    }

    @Override protected void onPostExecute(final List<StockProductInfo> productInfoList) {
      onQueryResult(productInfoList);
    }

    protected List<StockProductInfo> queryInBackground(final Void... params) {
      List<StockProductInfo> productInfoList = null;
      // A failed query is logged and returns null, which onQueryResult handles like an empty
      // result.
      try {
        productInfoList = new StockProductInfoRepository(MyApplication.getInstance())
            .searchProducts(stockCheck, searchPattern);
      } catch (Exception e) {
        LoadingUtil.dismiss();
        e.printStackTrace();
      }
      return productInfoList;
    }

    protected void onQueryResult(List<StockProductInfo> list) {
      super.onPostExecute(list);
      // Matches replace the list. With none, the old rows stay, a toast asks for new input, and a
      // screen opened with a keyword goes back after 200 ms with RESULT_OK.
      if (!ListUtils.isEmpty(list)) {
        Log.i("db", list.size() + "");
        searchAdapter.setProducts(list);
      } else {
        showToast("无商品，重新输入");
        if (!TextUtils.isEmpty(initialKeyword)) {
          parentLayout.postDelayed(new Runnable() {
            @Override public void run() {
              onBackPressed();
            }
          }, 200);
        }
      }
      // Reached in both branches, so the indicator closes whatever the result.
      LoadingUtil.dismiss();
    }
  }
}
