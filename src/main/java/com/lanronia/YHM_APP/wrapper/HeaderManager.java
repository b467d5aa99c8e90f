/*
 * Wraps another adapter and places header views before its items and footer views after them, each
 * shown as its own full-width item. Views are stored in sparse arrays keyed by view type, and
 * positions run as headers, then wrapped items, then footers. getItemViewType reports the stored
 * key for extra positions, and onCreateViewHolder looks that key up to wrap the stored view.
 * Wrapped positions are shifted by the header count before being forwarded.
 */
package com.lanronia.YHM_APP.wrapper;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanronia.YHM_APP.holder.ItemHolder;
import com.lanronia.YHM_APP.span.GridSpanHelper;

public class HeaderManager extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private RecyclerView.Adapter inner;

    private SparseArrayCompat<View> headers;
    private SparseArrayCompat<View> footers;

    public HeaderManager(RecyclerView.Adapter inner) {
        headers = new SparseArrayCompat<>();
        footers = new SparseArrayCompat<>();
        this.inner = inner;
    }

    private boolean isHeaderPosition(int position) {
        return position < getHeaderCount();
    }

    private boolean isFooterPosition(int position) {
        return position >= getHeaderCount() + getInnerCount();
    }

    private int getInnerCount() {
        return inner.getItemCount();
    }




    @Override
    public int getItemCount() {
        return getHeaderCount() + getFooterCount() + getInnerCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 2 headers, 5 wrapped items and no footers: position 1 returns
        // headers.keyAt(1), which is 100001, and position 4 asks the wrapped adapter for its
        // position 2.
        return isHeaderPosition(position) ? headers.keyAt(position)
                : isFooterPosition(position) ? footers.keyAt(position - getHeaderCount() - getInnerCount())
                : inner.getItemViewType(position - getHeaderCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Headers are checked first, then footers. A wrapped view type equal to a stored key would
        // therefore get that header or footer view instead of its own holder.
        return headers.get(viewType) != null ? ItemHolder.wrap(parent.getContext(), headers.get(viewType))
                : footers.get(viewType) != null ? ItemHolder.wrap(parent.getContext(), footers.get(viewType))
                : inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer views are used as given, so only wrapped positions are bound, at their
        // shifted position.
        if (!isHeaderPosition(position) && !isFooterPosition(position)) {
            inner.onBindViewHolder(holder, position - getHeaderCount());
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        GridSpanHelper.setupSpanSize(inner, recyclerView, new GridSpanHelper.SpanSizeProvider() {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup defaultSizeLookup, int position) {
                int itemViewType = getItemViewType(position);
                return headers.get(itemViewType) != null ? layoutManager.getSpanCount()
                        : footers.get(itemViewType) != null ? layoutManager.getSpanCount()
                        : defaultSizeLookup != null ? defaultSizeLookup.getSpanSize(position) : 1;
            }
        });
    }

    public void addHeader(View view) {
        // Keys grow from 100000 in insertion order. Because keyAt follows ascending key order, it
        // lists headers in the order they were added.
        headers.put(headers.size() + 100000, view);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        inner.onViewAttachedToWindow(holder);

        int position = holder.getLayoutPosition();
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            GridSpanHelper.setFullSpan(holder);
        }
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public int getFooterCount() {
        return footers.size();
    }
}
