/*
 * Form that creates a new stock check locally. The user picks a batch in StockBatchListActivity
 * and enters a remark; the insert button then stores a StockCheck built from that batch and the
 * session user, and the screen finishes with RESULT_OK.
 */
package com.lanronia.YHM_APP.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanronia.YHM_APP.BaseActivity;
import com.lanronia.YHM_APP.MyApplication;
import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.bean.StockBatchBean;
import com.lanronia.YHM_APP.database.repository.StockCheckRepository;
import com.lanronia.YHM_APP.database.db.StockCheck;
import com.lanronia.YHM_APP.util.DateUtils;
import com.lanronia.YHM_APP.util.UserSession;

import java.util.ArrayList;

public class StockCreateActivity extends BaseActivity {
    private TextView insertButton;
    private TextView checkNoView;
    private View batchLayout;
    /**
     * Set only from the result of request code 1; insert refuses to run while it is null.
     */
    private StockBatchBean selectedBatch;
    private EditText remarkEdit;

    @Override
    public void initContext(Context context) {

    }

    @Override
    public void initData(Bundle extras) {

    }

    @Override
    public void initViews(Bundle savedInstanceState, View rootView) {
        setBarTitle("新建盘点单");
        batchLayout = findView(R.id.layoutStockBatch);
        insertButton = (TextView) findView(R.id.tvStockInsert);
        checkNoView = (TextView) findView(R.id.tvCheckNo);
        remarkEdit = (EditText) findView(R.id.etRemark);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_stock_create;
    }

    @Override
    public void initListeners() {
        batchLayout.setOnClickListener(this);
        insertButton.setOnClickListener(this);
    }

    /**
     * Request code 1 matches the batch picker opened in widgetClick; the chosen batch number is
     * shown at once.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                selectedBatch = (StockBatchBean) data.getSerializableExtra("StockBatchBean");
                checkNoView.setText(selectedBatch.no);
            }
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.layoutStockBatch:
                openActivityForResult(StockBatchListActivity.class, 1);
                break;
            case R.id.tvStockInsert:
                StockCheckRepository dao = new StockCheckRepository(MyApplication.getInstance());
                if (selectedBatch == null) {
                    showToast("请选择批次");
                    return;
                }
                // The check number is the batch number plus one more than the number of checks
                // already stored for that batch. For a batch "B7" with 2 stored checks this gives
                // "B7-3"; a null list counts as 0.
                ArrayList<StockCheck> checks = (ArrayList<StockCheck>) dao.findByCheckno(selectedBatch.no);
                int count = 0;
                if (checks != null) {
                    count = checks.size();
                }
                StockCheck check = new StockCheck();
                check.setCrno(selectedBatch.no + "-" + String.valueOf(count + 1));
                check.setCheckno(selectedBatch.no);
                check.setMaketime(DateUtils.formatTimestamp(System.currentTimeMillis()));
                // A new check starts unapproved, not deleted, not uploaded, with oddnum "0" and
                // editmark "1".
                check.setApproveflag("0");
                check.setApproveflagname("未审核");
                check.setMakerid(UserSession.getMakerId());
                check.setMakename(UserSession.getMakerName());
                check.setRemark(remarkEdit.getText().toString().trim());
                check.setIsdelete("0");
                check.setGoodstypecode(selectedBatch.goodstypecode);
                check.setGoodstypename(selectedBatch.goodstypename);
                check.setEditmark("1");
                check.setPdtypename(selectedBatch.pdtypename);
                check.setPdtype(selectedBatch.pdtype);
                check.setName(selectedBatch.name);
                check.setOddnum("0");
                check.setBatchtime(selectedBatch.maketime);
                check.setBatchremark(selectedBatch.remark);
                check.setIsupload("0");
                dao.insert(check);
                Intent intent = new Intent();
                intent.putExtra("stock_check_bean", check);
                // On RESULT_OK, StockCheckListActivity reads the saved check back from
                // StockCheckRepository, so no data is passed with the result.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
