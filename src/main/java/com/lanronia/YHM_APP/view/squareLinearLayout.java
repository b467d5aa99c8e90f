/*
 * Makes a LinearLayout square: its width is taken from the width spec and then used as the exact
 * size for both width and height, so children are measured inside a square.
 */
package com.lanronia.YHM_APP.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 宽=高 的线性布局
 */
public class squareLinearLayout extends LinearLayout {

    public squareLinearLayout(Context context) {
        super(context);
    }

    public squareLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public squareLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with minimum 0 yields the spec's size for AT_MOST and EXACTLY specs. Only
        // the width is kept; the height set here is replaced by the super call below.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        // 高度和宽度一样
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        // Reusing the width spec as the height spec makes both exactly the width, for example
        // 300px by 300px.
        heightMeasureSpec = widthMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
