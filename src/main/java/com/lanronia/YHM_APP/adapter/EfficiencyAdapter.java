/*
 * RecyclerView adapter that lists efficiency rows in rank order. Each row shows counts formatted
 * by AppUtils.formatDecimal, three shares turned from fractions into percent strings, and sales
 * per ticket. Data is set through setData and refreshed through the header/footer wrapper.
 */
package com.lanronia.YHM_APP.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.bean.AnalysisEfficiencyBean;
import com.lanronia.YHM_APP.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class EfficiencyAdapter extends BaseHeaderFooterAdapter {

    /**
     * Starts empty and is never null, so getItemCount is safe before setData.
     */
    private List<AnalysisEfficiencyBean> items = new ArrayList<>();

    private Context context;

    public EfficiencyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Counts data rows only; the wrapper handles headers and footers.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from createItemHolder, so the cast holds.
        bindItem((EfficiencyViewHolder) holder, position);
    }

    public void bindItem(EfficiencyViewHolder holder, int position) {
        // A null bean leaves the recycled holder showing its previous text.
        AnalysisEfficiencyBean bean = items.get(position);
        if (bean != null) {
            // The rank comes from list position: position 0 shows "第1名". The order of the list
            // passed to setData therefore decides the ranking.
            holder.titleView.setText("第" + (position + 1) + "名");
            holder.salerView.setText(AppUtils.formatDecimal(bean.getSaler()));
            holder.quantityView.setText(AppUtils.formatDecimal(bean.getQuantity()));
            holder.billCountView.setText(AppUtils.formatDecimal(bean.getBillcount()));
            holder.amountView.setText(AppUtils.formatDecimal(bean.getAmount()));

            // The fractions are multiplied by 100 before formatting. For example, 0.256 becomes
            // 25.6, and "%" is then appended; rounding depends on formatDecimal.
            holder.quantityPercentView.setText(AppUtils.formatDecimal(bean.getQuantityperceent() * 100.0) + "%");
            holder.billCountPercentView.setText(AppUtils.formatDecimal(bean.getBillcountpercent() * 100.0) + "%");
            holder.amountPercentView.setText(AppUtils.formatDecimal(bean.getAmountpercent() * 100.0) + "%");

            holder.perTicketSalesView.setText(AppUtils.formatDecimal(bean.getPerticketsales()));
            // Formatted by formatDecimal like the counts above, with no percent sign.
            holder.aprView.setText(AppUtils.formatDecimal(bean.getApr()));
        }
    }

    /**
     * A null list becomes an empty one. Otherwise the caller's list is kept by reference, not
     * copied.
     */
    public void setData(List<AnalysisEfficiencyBean> list) {
        if (list == null) {
            items = new ArrayList<>();
        }else {
            items = list;
        }
        notifyDataChanged();
    }


    /**
     * Inflates with the parent but false, so RecyclerView attaches the row itself.
     */
    public EfficiencyViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new EfficiencyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_list_analysis_efficiency, parent, false));
    }

    /**
     * Holds the ten TextViews of one row, looked up once so binding does not repeat findViewById.
     */
    public class EfficiencyViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView titleView;
        public TextView salerView;
        public TextView quantityView;
        public TextView billCountView;
        public TextView amountView;
        public TextView quantityPercentView;
        public TextView billCountPercentView;
        public TextView amountPercentView;
        public TextView perTicketSalesView;
        public TextView aprView;

        public EfficiencyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Each id must exist in item_list_analysis_efficiency; a missing id leaves the field
            // null, and binding that row then throws.
            titleView = (TextView) itemView.findViewById(R.id.tvTitle);
            salerView = (TextView) itemView.findViewById(R.id.tvSaler);
            quantityView = (TextView) itemView.findViewById(R.id.tvQuantity);
            billCountView = (TextView) itemView.findViewById(R.id.tvBillCount);
            amountView = (TextView) itemView.findViewById(R.id.tvAmount);
            quantityPercentView = (TextView) itemView.findViewById(R.id.tvQuantityPerceent);
            billCountPercentView = (TextView) itemView.findViewById(R.id.tvBillCountPercent);
            amountPercentView = (TextView) itemView.findViewById(R.id.tvAmountPercent);
            perTicketSalesView = (TextView) itemView.findViewById(R.id.tvPerTicketSales);
            aprView = (TextView) itemView.findViewById(R.id.tvApr);

        }
    }
}
