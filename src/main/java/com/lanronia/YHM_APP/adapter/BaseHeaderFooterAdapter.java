package com.lanronia.YHM_APP.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanronia.YHM_APP.widget.recycler.AdapterHelper;
import com.lanronia.YHM_APP.widget.recycler.HeaderFooterWrapper;
import com.lanronia.YHM_APP.widget.recycler.HeaderManager;

public abstract class BaseHeaderFooterAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private AdapterHelper adapterHelper = new AdapterHelper(this);
    private HeaderManager headerManager = new HeaderManager(adapterHelper);
    private HeaderFooterWrapper wrapper = new HeaderFooterWrapper(headerManager);

    public BaseHeaderFooterAdapter() {
    }

    public void addHeader(View headerView) {
        headerManager.addHeaderView(headerView);
    }

    public void setItemClickListener(HeaderFooterWrapper.OnItemClickListener l) {
        wrapper.setOnItemClickListener(l);
    }

    public void addFooter(View footerView) {
        wrapper.addFooterView(footerView);
    }

    public RecyclerView.Adapter getWrappedAdapter() {
        return wrapper;
    }

    public void notifyDataChanged() {
        this.getWrappedAdapter().notifyDataSetChanged();
    }

}
