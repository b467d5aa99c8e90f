/*
 * Entry menu with two tappable layouts. The analysis layout opens AnalysisStoreActivity and the
 * stock layout opens StockActivity. initViews finds both in the inflated root and routes their
 * clicks to this fragment, and onWidgetClick chooses the activity by view id.
 */
package com.lanronia.YHM_APP.analysis;

import android.content.Context;
import android.view.View;

import com.lanronia.YHM_APP.BaseFragment;
import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.activity.AnalysisStoreActivity;
import com.lanronia.YHM_APP.activity.StockActivity;

public class OperationFragment extends BaseFragment implements View.OnClickListener {

    private View stockLayout;
    private View analysisLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_operation;
    }

    @Override
    public void initViews(View view) {
        // Looks views up in the root view passed in, not through findView; both views must exist
        // in fragment_operation or setting the listeners fails.
        analysisLayout = view.findViewById(R.id.layoutAnalysis);
        stockLayout = view.findViewById(R.id.layoutStock);
        analysisLayout.setOnClickListener(this);
        stockLayout.setOnClickListener(this);
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.layoutAnalysis:
                openActivity(AnalysisStoreActivity.class);
                break;
            case R.id.layoutStock:
                openActivity(StockActivity.class);
                break;
        }
    }

}
