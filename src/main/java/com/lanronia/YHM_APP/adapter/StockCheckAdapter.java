/*
 * Shows stock-check sheets and works out two counts for each row from the local database: lines
 * not yet uploaded, and lines not cancelled. When no lines are found, the second count falls back
 * to the sheet's oddnum. Both counts are written back onto the StockCheck and shown only to its
 * maker, matched by user id. A tap opens StockDetailActivity for a result, passing the sheet and
 * its position, and the caller can feed counts back through updateCounts. A long press lets the
 * maker delete the sheet, on the device when it is stored locally and through the server
 * otherwise.
 */
package com.lanronia.YHM_APP.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanronia.YHM_APP.ApiUrls;
import com.lanronia.YHM_APP.MyApplication;
import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.activity.StockDetailActivity;
import com.lanronia.YHM_APP.network.ApiClient;
import com.lanronia.YHM_APP.database.repository.StockCheckRepository;
import com.lanronia.YHM_APP.database.repository.StockProductSaveRepository;
import com.lanronia.YHM_APP.database.db.StockCheck;
import com.lanronia.YHM_APP.database.db.StockProductSave;
import com.lanronia.YHM_APP.dialog.ListDialog;
import com.lanronia.YHM_APP.util.AppUtils;
import com.lanronia.YHM_APP.util.JsonValidator;
import com.lanronia.YHM_APP.util.ListUtils;
import com.lanronia.YHM_APP.util.LogUtils;
import com.lanronia.YHM_APP.util.UserSession;

import java.util.ArrayList;
import java.util.List;

public class StockCheckAdapter extends BaseHeaderFooterAdapter<RecyclerView.ViewHolder> {

    private List<StockCheck> checks;
    private Context context;
    private Fragment fragment;
    /**
     * Used by every bind to read a sheet's saved product lines by crno.
     */
    private StockProductSaveRepository stockProductDao = new StockProductSaveRepository(MyApplication.getInstance());

    public StockCheckAdapter(Fragment fragment) {
        this(fragment, null);
    }

    /**
     * The fragment is required: its context inflates rows and shows dialogs, and its activity
     * starts the detail screen.
     */
    public StockCheckAdapter(Fragment fragment, ArrayList<StockCheck> checks) {
        if (checks == null) {
            this.checks = new ArrayList<>();
        } else {
            this.checks = checks;
        }

        this.fragment = fragment;
        this.context = fragment.getContext();
    }

    @Override
    public int getItemCount() {
        return checks == null ? 0 : checks.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StockCheckViewHolder(LayoutInflater.from(context).inflate(R.layout.item_stock_check, parent, false));
    }

    /**
     * Lets the caller write counts back onto a sheet. An index at or past the end is ignored.
     * onBindViewHolder also sets both fields from database counts.
     */
    public void updateCounts(int position, String totalCount, String localCount) {
        if (checks.size() > position) {
            StockCheck check = checks.get(position);
            check.total = totalCount;
            check.local = localCount;

            notifyDataChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, final int position) {
        final StockCheck check = checks.get(position);
        if (_holder instanceof StockCheckViewHolder) {
            StockCheckViewHolder holder = (StockCheckViewHolder) _holder;
            holder.checkNoView.setText(check.checkno);
            holder.crNoView.setText(check.crno);
            holder.pdTypeView.setText(check.pdtypename);
            holder.makeNameView.setText(check.makename);
            holder.goodsTypeView.setText(check.goodstypename);
            holder.remarkView.setText(check.remark);
            String oddnum = check.oddnum;
            // Both lookups run for every bound row and use the sheet's crno as the key.
            List<StockProductSave> notSynced = stockProductDao.findNotSynced(check.crno);
            List<StockProductSave> notCancelled = stockProductDao.findNotCancelled(check.crno);
            int localCount = notSynced == null ? 0 : notSynced.size();
            // Example: five not-cancelled lines give a total of 5 whatever oddnum says. With none,
            // oddnum "12" gives 12 and an empty oddnum gives 0. A non-numeric oddnum makes
            // Integer.valueOf throw NumberFormatException.
            int totalCount = notCancelled == null || notCancelled.size() == 0 ? (TextUtils.isEmpty(oddnum) ? 0 : Integer.valueOf(oddnum)) : notCancelled.size();
            check.local = String.valueOf(localCount);
            check.total = String.valueOf(totalCount);
            holder.totalView.setText("已盘数量：" + check.total);
            holder.localCountView.setText("未上传数量：" + check.local);

            // Every bind sets the visibility both ways, so a recycled row never keeps another
            // sheet's count display.
            if (UserSession.getUserId().equals(check.makerid)) {
                holder.countLayout.setVisibility(View.VISIBLE);
                holder.lineView.setVisibility(View.VISIBLE);
            } else {
                holder.countLayout.setVisibility(View.GONE);
                holder.lineView.setVisibility(View.GONE);
            }

            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, StockDetailActivity.class);
                    intent.putExtra("stock_check_bean", check);
                    // The row's position is sent along with the sheet. startActivityForResult is
                    // called on the activity, not the fragment, so the result with request code
                    // 0x112 arrives in the host activity's onActivityResult.
                    intent.putExtra("position", position);
                    if (fragment == null) {
                        ((Activity) context).startActivityForResult(intent, 0x112);
                        ((Activity) context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    } else {
                        fragment.getActivity().startActivityForResult(intent, 0x112);
                        fragment.getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    }
                }
            });

            holder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Only the maker may delete. Anyone else gets a toast, and the press is still
                    // consumed.
                    if (UserSession.getUserId().equals(check.makerid)) {
                        new ListDialog(context, "操作", new String[]{"删除"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                switch (which) {
                                    case 0:
                                        StockCheckRepository checkRepository = new StockCheckRepository(MyApplication.getInstance());
                                        // A sheet found locally by crno is deleted on the device
                                        // only, together with all its saved product lines, and no
                                        // server call is made.
                                        List<StockCheck> localChecks = checkRepository.findByCrno(check.crno);
                                        if (!ListUtils.isEmpty(localChecks)) {
                                            checkRepository.delete(check);

                                            // List.remove(Object) drops the first element equal to
                                            // check.
                                            checks.remove(check);

                                            StockProductSaveRepository repository = new StockProductSaveRepository(MyApplication.getInstance());
                                            repository.deleteAllByCrno(check.crno);
                                            notifyDataChanged();
                                        } else {
                                            // A sheet that is missing locally is deleted through
                                            // the server.
                                            deleteCheck(check);
                                        }
                                        break;
                                }
                            }
                        }).show();
                    } else {
                        AppUtils.showToast(context, "无法操作非本人创建的盘点单");
                    }
                    // Consumed, so no click follows the long press to open the detail screen.
                    return true;
                }
            });
        }
    }

    /**
     * Asks the server to delete the sheet and its detail lines, keyed by crno. The row leaves the
     * list only after a reply that parses as JSON; the reply's content is not checked further.
     * Errors are logged and passed to AppUtils.handleAuthError, and the list stays unchanged.
     */
    private void deleteCheck(final StockCheck check) {
        ApiClient.request(ApiUrls.checkStockUrl, "DeleteMasterAndDetail", new Object[]{check.crno}, new ApiClient.Callback<String>() {
            @Override
            public void onError(String methodName, Throwable ex) {
                LogUtils.log("devtag", "DeleteMasterAndDetail:" + ex);
                AppUtils.handleAuthError(context, ex);
            }

            @Override
            public void onSuccess(String json, Object[] args) {
                Log.i("devtag", "DeleteMasterAndDetail: " + json);
                if (!new JsonValidator().isValid(json)) {
                    AppUtils.showToast(context, context.getString(R.string.not_json));
                    return;
                }

                checks.remove(check);
                notifyDataChanged();
            }
        });
    }

    /**
     * Stores the list as given. A null list is allowed, and getItemCount treats it as empty.
     */
    public void setData(List<StockCheck> checks) {
        this.checks = checks;
        notifyDataChanged();
    }

    public class StockCheckViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView checkNoView;
        private TextView crNoView;
        private TextView pdTypeView;
        private TextView makeNameView;
        private TextView goodsTypeView;
        private TextView remarkView;
        private TextView totalView;
        private TextView localCountView;
        private View lineView;
        private View countLayout;

        public StockCheckViewHolder(View view) {
            super(view);
            rootView = view;
            checkNoView = (TextView) view.findViewById(R.id.tvCheckNo);
            crNoView = (TextView) view.findViewById(R.id.tvCrNo);
            pdTypeView = (TextView) view.findViewById(R.id.tvPDTypeName);
            makeNameView = (TextView) view.findViewById(R.id.tvMakeName);
            goodsTypeView = (TextView) view.findViewById(R.id.tvGoodsTypeName);
            remarkView = (TextView) view.findViewById(R.id.tvRemark);
            totalView = (TextView) view.findViewById(R.id.tvTotal);
            localCountView = (TextView) view.findViewById(R.id.tvLocalCount);
            lineView = view.findViewById(R.id.line);
            countLayout = view.findViewById(R.id.layoutCount);
        }
    }
}
