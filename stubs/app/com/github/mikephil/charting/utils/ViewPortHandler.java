// Stand-in for MPAndroidChart 3's ViewPortHandler: the area a chart draws its data in, handed to
// value formatters.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    private final RectF mContentRect = new RectF();

    public RectF getContentRect() {
        return mContentRect;
    }
}
