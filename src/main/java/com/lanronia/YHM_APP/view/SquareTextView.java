/*
 * Makes a text view whose height always equals its measured width, ignoring the height the parent
 * offers.
 */
package com.lanronia.YHM_APP.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class SquareTextView extends AppCompatTextView {
    public SquareTextView(Context context) {
        super(context);
    }

    public SquareTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing 0 as the default means EXACTLY and AT_MOST give the spec size, while UNSPECIFIED
        // gives 0.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);

        setMeasuredDimension(width, height);

        // the measured width is used for both sides to keep the view square
        final int widthMode = MeasureSpec.EXACTLY;
        final int widthSize = getMeasuredWidth();

        final int heightMode = MeasureSpec.EXACTLY;
        int heightSize = getMeasuredWidth();

        int finalWidthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, widthMode);
        int finalHeightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, heightMode);
        // Measures the text view again with both sides fixed; a width of at most 300 and a height
        // of 500 give a 300 by 300 view.
        super.onMeasure(finalWidthMeasureSpec, finalHeightMeasureSpec);
    }
}
