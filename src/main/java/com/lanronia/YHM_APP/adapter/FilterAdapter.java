/*
 * Renders FilterData items as text rows styled by each item's isCheck flag and reports row taps
 * through OnItemClickListener. setCheckedPosition changes the selection by rewriting isCheck on
 * every item and then refreshing. bindItem reads those flags: in singleChoice mode the checked row
 * gets the second background colour, otherwise it gets the first colour plus a primary-coloured
 * underline. setData replaces the list and clears all checks.
 */
package com.lanronia.YHM_APP.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.bean.FilterData;
import com.lanronia.YHM_APP.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter {

    private List<FilterData> data;
    /**
     * Must hold at least two colours. Index 0 is used for unchecked rows and for checked rows in
     * multi-choice mode, and index 1 for the checked row in single-choice mode. Starts as
     * DEFAULT_COLORS.
     */
    private int[] backgroundColors = null;
    private Context context;
    private OnItemClickListener itemClickListener;
    /**
     * 是否显示下划线
     */
    public boolean showDivider;
    public boolean singleChoice = true;

    public String selectedId;
    /**
     * Set to a row's position each time a checked row is bound. Neither setCheckedPosition nor
     * setData clears it, so it keeps the last checked position that was bound.
     */
    public int selectedPosition;

    private static final int[] DEFAULT_COLORS = {
            Color.parseColor("#dcdcdc"),
            Color.parseColor("#eeeeee")
    };

    public interface OnItemClickListener {
        void onItemClick(FilterData textItem, int position);

    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView titleView;
        public View underLineView;

        public FilterViewHolder(View view) {
            super(view);
            this.rootView = view;
            titleView = (TextView) view.findViewById(R.id.tvTitle);
            underLineView = view.findViewById(R.id.underLine);
        }
    }

    public FilterAdapter(Context context) {
        this(context, null);
    }

    public FilterAdapter(Context context, List<FilterData> data) {
        backgroundColors = DEFAULT_COLORS;
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFilterViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindItem((FilterViewHolder) holder, position);
    }

    /**
     * Reads data directly, so position must be below getItemCount. Every branch sets the
     * background and text colour, so a recycled row never keeps another item's colours.
     */
    public void bindItem(final FilterViewHolder viewHolder, final int position) {
        final FilterData filter = data.get(position);

        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(filter, position);
                }
            }
        });

        String text = filter.getText();
        // An empty text clears the title, so a recycled row does not keep another item's text.
        if (!TextUtils.isEmpty(text)) {
            viewHolder.titleView.setText(text);
        } else {
            viewHolder.titleView.setText("");
        }

        if (filter.isCheck) {

            if (singleChoice) {
                viewHolder.rootView.setBackgroundColor(backgroundColors[1]);
                viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.text_color));
            } else {
                viewHolder.rootView.setBackgroundColor(backgroundColors[0]);
                viewHolder.underLineView.setVisibility(View.VISIBLE);
                viewHolder.underLineView.setBackgroundColor(context.getResources().getColor(R.color.primary_color));
                viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.primary_color));
            }

            selectedPosition = position;
        } else {
            viewHolder.rootView.setBackgroundColor(backgroundColors[0]);
            viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.text_color));
            // Unchecked rows show a divider-coloured underline only when showDivider is set.
            // Otherwise the underline is INVISIBLE, so it still takes up its space.
            if (showDivider) {
                viewHolder.underLineView.setVisibility(View.VISIBLE);
                viewHolder.underLineView.setBackgroundColor(context.getResources().getColor(R.color.base_tab_bar_divider));
            } else {
                viewHolder.underLineView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * A null list becomes an empty list, so binding needs no further null checks. Passing -1 to
     * setCheckedPosition unchecks every item.
     */
    public void setData(List<FilterData> list) {
        this.data = list == null ? new ArrayList<FilterData>() : list;
        setCheckedPosition(-1);
    }

    /**
     * bindItem reads indexes 0 and 1, so the array needs at least two entries. Rows pick up the
     * new colours on their next bind.
     */
    public void setBackgroundColors(int[] colors) {
        this.backgroundColors = colors;
    }

    /**
     * Ids equal positions, so an id follows the slot and not the item when the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public FilterViewHolder createFilterViewHolder(ViewGroup parent, int viewType) {
        return new FilterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_filter_layout, parent, false));
    }

    /**
     * Example: with four items and position 2, item 2 gets isCheck true and items 0, 1 and 3 get
     * false. A position outside 0 to size-1, such as -1, leaves all items unchecked. An empty
     * non-null list still refreshes, and a null list does nothing.
     */
    public void setCheckedPosition(int position) {
        if (!ListUtils.isEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                FilterData item = data.get(i);
                if (i == position) {
                    item.isCheck = true;
                } else {
                    item.isCheck = false;
                }
            }
            notifyDataSetChanged();
        } else {
            if (data != null) {
                notifyDataSetChanged();
            }
        }
    }
}
