/*
 * Menu screen with two tappable layouts: stock take opens StockCheckListActivity and stock query
 * opens StockHouseActivity. initViews finds both layouts, initListeners makes the activity their
 * click listener, and widgetClick dispatches by view id.
 */
package com.lanronia.YHM_APP.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lanronia.YHM_APP.BaseActivity;
import com.lanronia.YHM_APP.R;

/**
 * 盘点，查询
 */
public class StockActivity extends BaseActivity
{
    private View stockTakeLayout, stockQueryLayout;

    @Override
    public void initContext(Context context)
    {
    }

    @Override
    public void initData(Bundle extras)
    {

    }

    @Override
    public void initViews(Bundle savedInstanceState, View rootView)
    {
        setBarTitle("库存功能");
        stockTakeLayout = findView(R.id.layoutStockTake);
        stockQueryLayout = findView(R.id.layoutStockQuery);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_stock;
    }

    @Override
    public void initListeners()
    {
        stockTakeLayout.setOnClickListener(this);
        stockQueryLayout.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v)
    {
        // Clicks from any other view fall through with no action.
        switch (v.getId())
        {
            case R.id.layoutStockTake:
                openActivity(StockCheckListActivity.class);
                break;
            case R.id.layoutStockQuery:
                openActivity(StockHouseActivity.class);
                break;
        }

    }
}
