/*
 * Wraps another adapter and shows a single placeholder item instead of its items when it has none
 * and an empty view or non-zero layout resource is present. Every method checks shouldShowEmpty
 * and then either serves the placeholder or forwards to the wrapped adapter unchanged. Positions
 * are therefore never shifted.
 */
package com.lanronia.YHM_APP.wrapper;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanronia.YHM_APP.holder.ItemHolder;
import com.lanronia.YHM_APP.span.GridSpanHelper;

public class AdapterHelper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private int emptyLayoutRes;

    private RecyclerView.Adapter wrapped;

    private View emptyView;

    public AdapterHelper(RecyclerView.Adapter inner) {
        this.wrapped = inner;
    }


    private boolean shouldShowEmpty() {
        // Evaluated on every call rather than cached, so the placeholder appears and disappears as
        // the wrapped adapter's count moves between zero and non-zero.
        return (emptyView != null || emptyLayoutRes != 0) && wrapped.getItemCount() == 0;
    }

    @Override
    public int getItemCount() {
        return shouldShowEmpty() ? 1 : wrapped.getItemCount();
    }


    @Override
    public int getItemViewType(int position) {
        // While the placeholder is shown, its only position reports the fixed type
        // Integer.MAX_VALUE-1 instead of asking the wrapped adapter, which has no item there.
        return shouldShowEmpty() ? Integer.MAX_VALUE-1 : wrapped.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (shouldShowEmpty()) {
            if (emptyView != null) {
                return ItemHolder.wrap(parent.getContext(), emptyView);
            } else {
                // A prepared view takes precedence over the layout resource when both are present.
                return ItemHolder.inflate(parent.getContext(), parent, emptyLayoutRes);
            }
        }

        return wrapped.onCreateViewHolder(parent, viewType);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The placeholder has no data, so nothing is bound for it.
        if (!shouldShowEmpty())
            wrapped.onBindViewHolder(holder, position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        GridSpanHelper.setupSpanSize(wrapped, recyclerView, new GridSpanHelper.SpanSizeProvider() {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup defaultSizeLookup, int position) {
                if (shouldShowEmpty()) {
                    // For example, in a grid of 3 columns with no wrapped items, the placeholder
                    // at position 0 gets span 3 and fills the row.
                    return layoutManager.getSpanCount();
                }
                return defaultSizeLookup != null ? defaultSizeLookup.getSpanSize(position) : 1;
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        wrapped.onViewAttachedToWindow(holder);
        if (shouldShowEmpty()) {
            GridSpanHelper.setFullSpan(holder);
        }
    }
}
