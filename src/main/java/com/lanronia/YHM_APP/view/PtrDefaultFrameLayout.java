package com.lanronia.YHM_APP.view;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import android.content.Context;
import android.util.AttributeSet;

public class PtrDefaultFrameLayout extends PtrFrameLayout {
    private a.a.a.a.a.a_2 header;

    public PtrDefaultFrameLayout(Context context) {
        super(context);
        initHeader();
    }

    public PtrDefaultFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader();
    }

    public PtrDefaultFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHeader();
    }

    private void initHeader() {
        header = new a.a.a.a.a.a_2(getContext());
        // The header is both the header view and the PtrHandler.
        setHeaderView(header);
        configureRefresh(header);
    }

    /**
     * Passing another handler replaces the header as handler. It also reapplies the same
     * resistance, refresh ratio and close durations in milliseconds.
     */
    public void configureRefresh(PtrHandler ptrHandler) {
        setPtrHandler(ptrHandler);
        setResistance(1.7f);
        setRatioOfHeaderHeightToRefresh(1.2f);
        setDurationToClose(200);
        setDurationToCloseHeader(300);
    }

    public a.a.a.a.a.a_2 getHeader() {
        return header;
    }
}
