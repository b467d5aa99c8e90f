/*
 * Base RecyclerView adapter that handles headers, footers and a load-more listener. It chains
 * itself into AdapterHelper, HeaderManager and HeaderFooterWrapper, and exposes the wrapper as the
 * adapter to display.
 */
package com.lanronia.YHM_APP.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanronia.YHM_APP.wrapper.AdapterHelper;
import com.lanronia.YHM_APP.wrapper.HeaderFooterWrapper;
import com.lanronia.YHM_APP.wrapper.HeaderManager;

public abstract class BaseHeaderFooterAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * The order is fixed because each object needs the one before it: the helper takes this
     * adapter, the manager takes the helper, and the wrapper takes the manager.
     */
    private AdapterHelper adapterHelper = new AdapterHelper(this);
    private HeaderManager headerManager = new HeaderManager(adapterHelper);
    private HeaderFooterWrapper wrapper = new HeaderFooterWrapper(headerManager);

    public BaseHeaderFooterAdapter() {
    }

    public void addHeader(View headerView) {
        headerManager.addHeader(headerView);
    }

    public void setLoadMoreListener(HeaderFooterWrapper.OnLoadMoreListener l) {
        wrapper.setLoadMoreListener(l);
    }

    public void addFooter(View footerView) {
        wrapper.setFooterView(footerView);
    }

    /**
     * Returns the wrapper rather than this adapter; it is the one built to hold headers and
     * footers.
     */
    public RecyclerView.Adapter getWrappedAdapter() {
        return wrapper;
    }

    public void notifyDataChanged() {
        // Notifies the wrapper, not this adapter, so the wrapped view refreshes along with its
        // headers and footers.
        this.getWrappedAdapter().notifyDataSetChanged();
    }

}
