/*
 * Placeholder fragment that gives BaseFragment the fragment_cart layout. Its view setup, data
 * loading and click handling are all empty.
 */
package com.lanronia.YHM_APP.analysis;

import android.content.Context;
import android.view.View;

import com.lanronia.YHM_APP.BaseFragment;
import com.lanronia.YHM_APP.R;

public class CartFragment extends BaseFragment implements View.OnClickListener{
    @Override
    public int getLayoutId() {
        return R.layout.fragment_cart;
    }

    @Override
    public void initViews(View view) {
    }

    @Override
    public void initData(Context context) {
    }

    @Override
    public void onWidgetClick(View v) {
    }
}
