/*
 * RecyclerView adapter for daily analysis rows. setData replaces the list and refreshes through
 * the header/footer wrapper. Each row shows price, maker time, maker and pay type.
 */
package com.lanronia.YHM_APP.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.bean.AnalysisBackBean;
import com.lanronia.YHM_APP.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class DayAnalysisAdapter extends BaseHeaderFooterAdapter {

    private List<AnalysisBackBean> items = new ArrayList<>();

    private Fragment fragment;
    private Context context;

    /**
     * Takes the context from fragment.getActivity() at construction, so the fragment must already
     * be attached or the context is null and inflating rows fails.
     */
    public DayAnalysisAdapter(Fragment fragment) {
        this.fragment = fragment;
        this.context = fragment.getActivity();
    }

    @Override
    public int getItemCount() {
        // Counts only data rows; headers and footers are handled by the wrapper.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemHolder creates every holder.
        bindItem((DayViewHolder) holder, position);
    }

    public void bindItem(DayViewHolder holder, int position) {
        AnalysisBackBean bean = items.get(position);
        // A null entry leaves the recycled holder's old text in place.
        if (bean != null) {
            holder.priceView.setText(bean.getPrice());
            String makertime = bean.getMakertime();
            // Keeps only the part before the first space, so "A B" shows "A"; text without a space
            // is shown unchanged.
            if(makertime.contains(" ")){
                makertime = makertime.split(" ")[0];
            }
            holder.makerTimeView.setText(makertime);
            holder.makerView.setText(bean.getMaker());
            holder.payTypeView.setText(bean.getPaytype());
        }
    }

    /**
     * A null list becomes an empty one. A non-null list is kept by reference, so later edits to it
     * by the caller show after the next notify.
     */
    public void setData(List<AnalysisBackBean> list) {
        if (list == null) {
            items = new ArrayList<>();
        }else {
            items = list;
        }
        notifyDataChanged();
    }

    public DayViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new DayViewHolder(LayoutInflater.from(context).inflate(R.layout.item_list_analysis_day, parent, false));
    }

    public class DayViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView priceView;
        public TextView makerTimeView;
        public TextView makerView;
        public TextView payTypeView;

        public DayViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            priceView = (TextView) itemView.findViewById(R.id.tvPrice);
            makerTimeView = (TextView) itemView.findViewById(R.id.tvMakerTime);
            makerView = (TextView) itemView.findViewById(R.id.tvMaker);
            payTypeView = (TextView) itemView.findViewById(R.id.tvPayType);

        }
    }

    /**
     * True when the list is empty; setData never leaves items null.
     */
    public boolean isEmpty() {
        return ListUtils.isEmpty(items);
    }
}
