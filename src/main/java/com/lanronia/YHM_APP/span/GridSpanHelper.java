/*
 * Helps wrapper adapters make their extra rows span a whole row in grid layouts. setupSpanSize
 * swaps in a span lookup that defers to a provider, and setFullSpan marks a holder full-width in a
 * staggered grid.
 */
package com.lanronia.YHM_APP.span;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

public class GridSpanHelper {

    public static void setupSpanSize(final RecyclerView.Adapter adapter, RecyclerView recyclerView, final SpanSizeProvider provider) {
        // Letting the inner adapter attach first gives it the chance to install its own span
        // lookup. That lookup is then captured below as the default passed to the provider.
        adapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup defaultLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return provider.getSpanSize(gridLayoutManager, defaultLookup, position);
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }

    }

    public static void setFullSpan(RecyclerView.ViewHolder holder) {
        // Only staggered grid layout parameters carry a full-span flag, so in any other layout the
        // holder is left as it is.
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null
                && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }


    public interface SpanSizeProvider {

        int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup defaultSizeLookup, int position);
    }
}
