/*
 * Provides a RecyclerView view holder that either wraps a view built elsewhere or inflates one
 * from a layout resource. The wrapper adapters use it for their extra rows.
 */
package com.lanronia.YHM_APP.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ItemHolder extends RecyclerView.ViewHolder {
    private Context context;

    private SparseArray<View> views;

    private View convertView;

    public ItemHolder(Context context, View view) {
        super(view);
        this.context = context;
        this.convertView = view;
        this.views = new SparseArray<View>();
    }


    public static  ItemHolder wrap(Context context, View view) {
        return new ItemHolder(context, view);
    }

    public static  ItemHolder inflate(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false because RecyclerView adds the item view itself. The parent is
        // still passed so that the layout's own layout parameters are kept.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ItemHolder(context, itemView);
    }
}
