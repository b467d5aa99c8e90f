/*
 * Shows warehouse names as square text cells. A tapped warehouse is passed to
 * OnHouseSelectListener together with the whole list it came from. The list stays null, showing no
 * rows, until setHouses supplies one.
 */
package com.lanronia.YHM_APP.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.bean.StockHouseBean;
import com.lanronia.YHM_APP.view.SquareTextView;

import java.util.ArrayList;

public class StockHouseAdapter extends BaseHeaderFooterAdapter<RecyclerView.ViewHolder> {

    private ArrayList<StockHouseBean> houses;
    private Context context;
    /**
     * Optional. Taps are ignored while it is null.
     */
    private OnHouseSelectListener itemSelectListener;

    public StockHouseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return houses == null ? 0 : houses.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StockHouseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_stock_house, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, int position) {
        final StockHouseBean house = houses.get(position);
        if (_holder instanceof StockHouseViewHolder) {
            StockHouseViewHolder holder = (StockHouseViewHolder) _holder;
            holder.nameView.setText(house.name);

            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemSelectListener != null) {
                        // The adapter's current list instance is passed, not a copy, so any change
                        // the listener makes to it reaches the adapter's data.
                        itemSelectListener.onHouseSelected(houses, house);
                    }
                }
            });
        }
    }

    public void setOnHouseSelectListener(OnHouseSelectListener listener) {
        itemSelectListener = listener;
    }

    /**
     * The list is kept by reference. Null is allowed and shows no rows.
     */
    public void setHouses(ArrayList<StockHouseBean> houses) {
        this.houses = houses;
        notifyDataChanged();
    }

    public class StockHouseViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private SquareTextView nameView;

        public StockHouseViewHolder(View view) {
            super(view);
            rootView = view;
            nameView = (SquareTextView) view.findViewById(R.id.tvName);
        }
    }

    /**
     * Called from a row click on the main thread, with the adapter's list and the tapped element
     * of that list.
     */
    public interface OnHouseSelectListener {
        void onHouseSelected(ArrayList<StockHouseBean> houses, StockHouseBean house);
    }
}
