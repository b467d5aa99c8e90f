/*
 * Wraps another adapter and appends one footer item after its items. Binding that footer calls a
 * load-more listener. Positions below the wrapped count pass straight through, while the footer
 * gets view type Integer.MAX_VALUE-2, which onCreateViewHolder uses to build the footer holder.
 * The grid and staggered-grid hooks make the footer span the full width.
 */
package com.lanronia.YHM_APP.wrapper;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.lanronia.YHM_APP.holder.ItemHolder;
import com.lanronia.YHM_APP.span.GridSpanHelper;

public class HeaderFooterWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private View footerView;

    private int footerLayoutRes;
    private RecyclerView.Adapter wrapped;

    public HeaderFooterWrapper(RecyclerView.Adapter inner) {
        this.wrapped = inner;
    }

    private boolean isLoadMorePosition(int position) {
        // For example, with 10 wrapped items and a footer, getItemCount is 11 and only position 10
        // is the footer. Without a footer, no position matches.
        return hasFooter() && position >= wrapped.getItemCount();
    }

    private boolean hasFooter() {
        return footerView != null || footerLayoutRes != 0;
    }

    private void applyFullSpan(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();

        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }


    @Override
    public int getItemCount() {
        return wrapped.getItemCount() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isLoadMorePosition(position))
            return Integer.MAX_VALUE-2;
        return wrapped.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Dispatch is by type alone, so a wrapped adapter that itself used Integer.MAX_VALUE-2
        // would get the footer instead of its own holder.
        if (viewType == Integer.MAX_VALUE-2) {
            if (footerView != null) {
                return ItemHolder.wrap(parent.getContext(), footerView);
            } else {
                return ItemHolder.inflate(parent.getContext(), parent, footerLayoutRes);
            }
        }
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    private OnLoadMoreListener loadMoreListener;

    /**
     * Returns the wrapper so that calls can be chained.
     */
    public HeaderFooterWrapper setFooterView(View footerView) {
        this.footerView = footerView;
        return this;
    }

    public HeaderFooterWrapper setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        // A null listener is ignored, so passing null keeps the listener already set.
        if (loadMoreListener != null) {
            this.loadMoreListener = loadMoreListener;
        }

        return this;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The listener fires each time RecyclerView binds the footer position, so it can fire
        // again when the footer comes back into view. The footer holder itself receives no data.
        if (isLoadMorePosition(position)) {
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        } else {
            wrapped.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        GridSpanHelper.setupSpanSize(wrapped, recyclerView, new GridSpanHelper.SpanSizeProvider() {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup defaultSizeLookup, int position) {
                return isLoadMorePosition(position)
                        ? layoutManager.getSpanCount()
                        : defaultSizeLookup != null ?
                        defaultSizeLookup.getSpanSize(position) : 1;
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // The wrapped adapter sees every attached holder, including the footer's. Full span is
        // then applied only when the holder's layout position is the footer position.
        wrapped.onViewAttachedToWindow(holder);

        if (isLoadMorePosition(holder.getLayoutPosition())) {
            applyFullSpan(holder);
        }
    }

    public interface OnLoadMoreListener {

        void onLoadMore();
    }
}
