/*
 * RecyclerView adapter for per-employee analysis rows. Each row shows the name and nine metrics,
 * each with a value, a link-relative figure and a shop share. Most values go through formatDecimal
 * and most ratios through formatPercentValue, but a few fields use a different formatter. Data
 * comes from setData and is refreshed through the header/footer wrapper.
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

public class EmployeeAdapter extends BaseHeaderFooterAdapter {

    /**
     * Uses the same bean type as EfficiencyAdapter but reads its per-employee comparison fields.
     * It starts empty and is never null.
     */
    private List<AnalysisEfficiencyBean> items = new ArrayList<>();

    private Context context;

    public EmployeeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Counts data rows only; headers and footers belong to the wrapper.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * Every holder comes from createItemHolder, so the cast holds.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((EmployeeViewHolder) holder, position);
    }

    public void bindItem(EmployeeViewHolder holder, int position) {
        // A null bean skips binding and leaves the recycled row's old text.
        AnalysisEfficiencyBean bean = items.get(position);
        if (bean != null) {
            // The name is shown as given, with no formatting.
            holder.nameView.setText(bean.getName());
            // Each metric block follows one pattern: the value goes through formatDecimal, and the
            // link-relative and shop-share figures go through formatPercentValue.
            holder.amountView.setText(AppUtils.formatDecimal(bean.getAmount()));
            holder.amountLinkRelativeView.setText(AppUtils.formatPercentValue(bean.getAmountLinkRelative()));
            holder.amountShopShareView.setText(AppUtils.formatPercentValue(bean.getAmountShopshare()));

            holder.grossProfitView.setText(AppUtils.formatDecimal(bean.getGrossprofit()));
            holder.grossProfitLinkRelativeView.setText(AppUtils.formatPercentValue(bean.getGrossprofitLinkRelative()));
            holder.grossProfitShopShareView.setText(AppUtils.formatPercentValue(bean.getGrossprofitShopshare()));

            holder.billCountView.setText(AppUtils.formatDecimal(bean.getBillcount()));
            holder.billCountLinkRelativeView.setText(AppUtils.formatPercentValue(bean.getBillcountLinkRelative()));
            holder.billCountShopShareView.setText(AppUtils.formatPercentValue(bean.getBillcountShopshare()));

            holder.quantityView.setText(AppUtils.formatDecimal(bean.getQuantity()));
            holder.quantityLinkRelativeView.setText(AppUtils.formatPercentValue(bean.getQuantityLinkRelative()));
            holder.quantityShopShareView.setText(AppUtils.formatPercentValue(bean.getQuantityShopshare()));

            holder.newHyCountView.setText(AppUtils.formatDecimal(bean.getNewhycount()));
            holder.newHyCountLinkRelativeView.setText(AppUtils.formatPercentValue(bean.getNewhycountLinkRelative()));
            holder.newHyCountShopShareView.setText(AppUtils.formatPercentValue(bean.getNewhycountShopshare()));

            // The gross profit rate uses formatPercent, a different helper from the formatDecimal
            // used for the other metric values.
            holder.grossProfitRateView.setText(AppUtils.formatPercent(bean.getGrossprofitrate()));
            holder.grossProfitRateLinkRelativeView.setText(AppUtils.formatPercentValue(bean.getGrossprofitrateLinkRelative()));
            holder.grossProfitRateShopShareView.setText(AppUtils.formatPercentValue(bean.getGrossprofitrateShopshare()));

            holder.perTicketSalesView.setText(AppUtils.formatDecimal(bean.getPerticketsales()));
            holder.perTicketSalesLinkRelativeView.setText(AppUtils.formatPercentValue(bean.getPerticketsalesLinkRelative()));
            // Unlike most shop-share fields, this one goes through formatDecimal, so it is shown
            // as a number, not through formatPercentValue.
            holder.perTicketSalesShopShareView.setText(AppUtils.formatDecimal(bean.getPerticketsalesShopshare()));

            holder.aprView.setText(AppUtils.formatDecimal(bean.getApr()));
            holder.aprLinkRelativeView.setText(AppUtils.formatPercentValue(bean.getAprLinkRelative()));
            // The APR shop share also goes through formatDecimal, like the per-ticket shop share
            // above.
            holder.aprShopShareView.setText(AppUtils.formatDecimal(bean.getAprShopshare()));

            // The conversion rate value uses formatDecimal, while its two comparison figures use
            // formatPercentValue.
            holder.conversionRateView.setText(AppUtils.formatDecimal(bean.getConversionrate()));
            holder.conversionRateLinkRelativeView.setText(AppUtils.formatPercentValue(bean.getConversionrateLinkRelative()));
            holder.conversionRateShopShareView.setText(AppUtils.formatPercentValue(bean.getConversionrateShopshare()));


        }
    }

    /**
     * A null list becomes an empty one. A non-null list is kept by reference, so the caller's
     * later edits show after the next notify.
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
     * Inflates with the parent but false, leaving attachment to RecyclerView.
     */
    public EmployeeViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new EmployeeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_list_analysis_employee, parent, false));
    }

    /**
     * Holds 28 TextViews: the name plus nine metrics times three (value, link relative, shop
     * share). They are looked up once so binding avoids repeated findViewById.
     */
    public class EmployeeViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView nameView;
        public TextView amountView;
        public TextView amountLinkRelativeView;
        public TextView amountShopShareView;
        public TextView grossProfitView;
        public TextView grossProfitLinkRelativeView;
        public TextView grossProfitShopShareView;
        public TextView billCountView;
        public TextView billCountLinkRelativeView;
        public TextView billCountShopShareView;
        public TextView quantityView;
        public TextView quantityLinkRelativeView;
        public TextView quantityShopShareView;
        public TextView newHyCountView;
        public TextView newHyCountLinkRelativeView;
        public TextView newHyCountShopShareView;
        public TextView grossProfitRateView;
        public TextView grossProfitRateLinkRelativeView;
        public TextView grossProfitRateShopShareView;
        public TextView perTicketSalesView;
        public TextView perTicketSalesLinkRelativeView;
        public TextView perTicketSalesShopShareView;
        public TextView aprView;
        public TextView aprLinkRelativeView;
        public TextView aprShopShareView;
        public TextView conversionRateView;
        public TextView conversionRateLinkRelativeView;
        public TextView conversionRateShopShareView;

        public EmployeeViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Each id must exist in item_list_analysis_employee; a missing one leaves its field
            // null, and bindItem then throws for that row.
            nameView = (TextView) itemView.findViewById(R.id.tvName);
            amountView = (TextView) itemView.findViewById(R.id.tvAmount);
            amountLinkRelativeView = (TextView) itemView.findViewById(R.id.tvAmountLinkRelative);
            amountShopShareView = (TextView) itemView.findViewById(R.id.tvAmountShopShare);

            // The lookups follow the same metric grouping as bindItem; keep the two in step when
            // adding or removing a metric.
            grossProfitView = (TextView) itemView.findViewById(R.id.tvGrossProfit);
            grossProfitLinkRelativeView = (TextView) itemView.findViewById(R.id.tvGrossProfitLinkRelative);
            grossProfitShopShareView = (TextView) itemView.findViewById(R.id.tvGrossProfitShopShare);

            billCountView = (TextView) itemView.findViewById(R.id.tvBillCount);
            billCountLinkRelativeView = (TextView) itemView.findViewById(R.id.tvBillCountLinkRelative);
            billCountShopShareView = (TextView) itemView.findViewById(R.id.tvBillCountShopShare);

            quantityView = (TextView) itemView.findViewById(R.id.tvQuantity);
            quantityLinkRelativeView = (TextView) itemView.findViewById(R.id.tvQuantityLinkRelative);
            quantityShopShareView = (TextView) itemView.findViewById(R.id.tvQuantityShopShare);

            newHyCountView = (TextView) itemView.findViewById(R.id.tvNewHyCount);
            newHyCountLinkRelativeView = (TextView) itemView.findViewById(R.id.tvNewHyCountLinkRelative);
            newHyCountShopShareView = (TextView) itemView.findViewById(R.id.tvNewHyCountShopShare);

            // The gross profit rate group has the same three views even though its value is
            // formatted differently at bind time.
            grossProfitRateView = (TextView) itemView.findViewById(R.id.tvGrossProfitRate);
            grossProfitRateLinkRelativeView = (TextView) itemView.findViewById(R.id.tvGrossProfitRateLinkRelative);
            grossProfitRateShopShareView = (TextView) itemView.findViewById(R.id.tvGrossProfitRateShopShare);

            perTicketSalesView = (TextView) itemView.findViewById(R.id.tvPerTicketSales);
            perTicketSalesLinkRelativeView = (TextView) itemView.findViewById(R.id.tvPerTicketSalesLinkRelative);
            perTicketSalesShopShareView = (TextView) itemView.findViewById(R.id.tvPerTicketSalesShopShare);

            aprView = (TextView) itemView.findViewById(R.id.tvApr);
            aprLinkRelativeView = (TextView) itemView.findViewById(R.id.tvAprLinkRelative);
            aprShopShareView = (TextView) itemView.findViewById(R.id.tvAprShopShare);

            // The last group; a new metric needs a field, a lookup here and a line in bindItem.
            conversionRateView = (TextView) itemView.findViewById(R.id.tvConversionRate);
            conversionRateLinkRelativeView = (TextView) itemView.findViewById(R.id.tvConversionRateLinkRelative);
            conversionRateShopShareView = (TextView) itemView.findViewById(R.id.tvConversionRateShopShare);

        }
    }
}
