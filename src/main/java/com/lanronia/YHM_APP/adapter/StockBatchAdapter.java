/*
 * Lists stock batch records and turns a tap into a pick. The tapped StockBatchBean goes back to
 * the calling screen as the "StockBatchBean" extra with RESULT_OK, and the hosting activity closes
 * with a slide animation. The list comes from the constructor or from setData and is bound field
 * by field into each row.
 */
package com.lanronia.YHM_APP.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.bean.StockBatchBean;

import java.util.ArrayList;
import java.util.List;

public class StockBatchAdapter extends BaseHeaderFooterAdapter<RecyclerView.ViewHolder> {

    private List<StockBatchBean> beans;
    private Context context;
    private Fragment fragment;

    public StockBatchAdapter(Context context) {
        this(context, null);
    }

    /**
     * A null list is replaced by an empty one so the adapter can be shown before data arrives.
     * context is used to inflate rows and, when no fragment is set, as the activity that is
     * finished.
     */
    public StockBatchAdapter(Context context, ArrayList<StockBatchBean> beans) {
        if (beans == null) {
            this.beans = new ArrayList<>();
        } else {
            this.beans = beans;
        }

        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Guards against setData having stored null.
        return beans == null ? 0 : beans.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StockBatchViewHolder(LayoutInflater.from(context).inflate(R.layout.item_stock_batch, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, int position) {
        // The bean is read before the holder type check, so position must be a valid index into
        // beans even for other holder types.
        final StockBatchBean bean = beans.get(position);
        if (_holder instanceof StockBatchViewHolder) {
            StockBatchViewHolder holder = (StockBatchViewHolder) _holder;
            holder.checkNoView.setText(bean.no);
            holder.nameView.setText(bean.name);
            holder.pdTypeView.setText(bean.pdtypename);
            holder.makerView.setText(bean.maker);
            holder.goodsTypeView.setText(bean.goodstypename);
            // The remark gets a fixed label in front. A null remark shows as the text null because
            // of string concatenation.
            holder.remarkView.setText("备注：" + bean.remark);

            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean travels inside the result intent, so StockBatchBean must be
                    // storable as an intent extra. With no fragment, context has to be an Activity
                    // for the casts below.
                    Intent intent = new Intent();
                    intent.putExtra("StockBatchBean", bean);

                    if (fragment == null) {
                        ((Activity) context).setResult(Activity.RESULT_OK, intent);
                        ((Activity) context).finish();
                        ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    } else {
                        fragment.getActivity().setResult(Activity.RESULT_OK, intent);
                        fragment.getActivity().finish();
                        fragment.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                }
            });
        }
    }

    /**
     * Stores the caller's list reference as is and refreshes through the base adapter's
     * notifyDataChanged.
     */
    public void setData(List<StockBatchBean> beans) {
        this.beans = beans;
        notifyDataChanged();
    }

    public class StockBatchViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView checkNoView;
        private TextView nameView;
        private TextView pdTypeView;
        private TextView makerView;
        private TextView goodsTypeView;
        private TextView remarkView;

        public StockBatchViewHolder(View view) {
            super(view);
            rootView = view;
            checkNoView = (TextView) view.findViewById(R.id.tvCheckNo);
            nameView = (TextView) view.findViewById(R.id.tvName);
            pdTypeView = (TextView) view.findViewById(R.id.tvPDTypeName);
            makerView = (TextView) view.findViewById(R.id.tvMaker);
            goodsTypeView = (TextView) view.findViewById(R.id.tvGoodsTypeName);
            remarkView = (TextView) view.findViewById(R.id.tvRemark);
        }
    }
}
