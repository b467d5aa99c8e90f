package com.lanronia.YHM_APP.view;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;

import android.content.Context;
import android.util.AttributeSet;

public class PtrDefaultFrameLayout extends PtrFrameLayout {
    private PtrClassicDefaultHeader header;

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
        header = new PtrClassicDefaultHeader(getContext());
        // The header is both the header view and the UI handler that follows the pull.
        setHeaderView(header);
        configureRefresh(header);
    }

    /**
     * Passing another handler adds it beside the header. It also reapplies the same
     * resistance, refresh ratio and close durations in milliseconds.
     */
    public void configureRefresh(PtrUIHandler ptrUIHandler) {
        addPtrUIHandler(ptrUIHandler);
        setResistance(1.7f);
        setRatioOfHeaderHeightToRefresh(1.2f);
        setDurationToClose(200);
        setDurationToCloseHeader(300);
    }

    public PtrClassicDefaultHeader getHeader() {
        return header;
    }
}
