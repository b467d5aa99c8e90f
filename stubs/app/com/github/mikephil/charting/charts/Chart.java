// Stand-in for MPAndroidChart 3's Chart: the base View of LineChart and PieChart. Keeps the data,
// the settings, the legend and description and a selection listener (never called: the stand-in
// takes no touches); draws the no-data text or the legend and lets the subclass draw the data.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private String mNoDataText = "No chart data available.";
    private boolean mTouchEnabled = true;
    private boolean mDragDecelerationEnabled = true;
    private float mDragDecelerationFrictionCoef = 0.9f;
    private boolean mHighlightPerTapEnabled = true;
    /**
     * Only stored: this stub takes no touches, so unlike MPAndroidChart the listener is never
     * called when a value is tapped.
     */
    private OnChartValueSelectedListener mSelectionListener;
    private final float[] mExtraOffsets = new float[4];

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        mData = data;
    }

    public T getData() {
        return mData;
    }

    /** Drops the data, so the no-data text shows again. */
    public void clear() {
        mData = null;
        invalidate();
    }

    /**
     * The description is kept but never drawn in this stub, while MPAndroidChart draws an enabled
     * description in the chart's bottom-right corner.
     */
    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public String getNoDataText() {
        return mNoDataText;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return mTouchEnabled;
    }

    public void setDragDecelerationEnabled(boolean enabled) {
        mDragDecelerationEnabled = enabled;
    }

    public boolean isDragDecelerationEnabled() {
        return mDragDecelerationEnabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = Math.max(0f, Math.min(0.999f, coef));
    }

    public float getDragDecelerationFrictionCoef() {
        return mDragDecelerationFrictionCoef;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighlightPerTapEnabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /** Extra space (dp) around the drawn chart. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets[0] = left;
        mExtraOffsets[1] = top;
        mExtraOffsets[2] = right;
        mExtraOffsets[3] = bottom;
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Adds one legend label and colour per named data set (or slice). */
    protected abstract void collectLegend(List<String> labels, List<Integer> colors);

    /** Draws the data into the content area left after offsets and legend. */
    protected abstract void drawChart(Canvas canvas, RectF content);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF content = mViewPortHandler.getContentRect();
        content.set(getPaddingLeft() + dp(mExtraOffsets[0]), getPaddingTop() + dp(mExtraOffsets[1]),
                getWidth() - getPaddingRight() - dp(mExtraOffsets[2]),
                getHeight() - getPaddingBottom() - dp(mExtraOffsets[3]));
        // Data with no entries also shows the no-data text here; MPAndroidChart shows it only when
        // the data is null.
        if (mData == null || mData.getEntryCount() == 0) {
            if (mNoDataText != null) {
                mPaint.reset();
                mPaint.setAntiAlias(true);
                mPaint.setColor(Color.rgb(247, 189, 51));
                mPaint.setTextSize(dp(12f));
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            }
            return;
        }
        if (mLegend.isEnabled()) {
            drawLegend(canvas, content);
        }
        drawChart(canvas, content);
    }

    /** Draws the legend in rows above or below the chart, or in a column left of it, and takes its room from content. */
    private void drawLegend(Canvas canvas, RectF content) {
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegend(labels, colors);
        if (labels.isEmpty()) {
            return;
        }
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(dp(mLegend.getTextSize()));
        float form = dp(mLegend.getFormSize());
        float gap = dp(5f);
        float space = dp(mLegend.getXEntrySpace());
        float rowHeight = Math.max(mPaint.getTextSize(), form) * 1.4f;
        boolean column = mLegend.getPosition() == Legend.LegendPosition.LEFT_OF_CHART;
        // lay out: x offsets and row numbers, relative to the legend's corner
        float[] xs = new float[labels.size()];
        int[] rows = new int[labels.size()];
        float x = 0f;
        float widest = 0f;
        int row = 0;
        for (int i = 0; i < labels.size(); i++) {
            float width = form + gap + mPaint.measureText(labels.get(i));
            if (column) {
                row = i;
                x = 0f;
            } else if (x > 0f && mLegend.isWordWrapEnabled() && x + width > content.width()) {
                row++;
                x = 0f;
            }
            xs[i] = x;
            rows[i] = row;
            x += width + space;
            widest = Math.max(widest, width);
        }
        float height = (row + 1) * rowHeight;
        float left = content.left;
        float top;
        if (column) {
            top = content.top + (content.height() - height) / 2f;
            content.left += widest + space;
        } else if (mLegend.getPosition() == Legend.LegendPosition.ABOVE_CHART_LEFT) {
            top = content.top;
            content.top += height;
        } else {
            top = content.bottom - height;
            content.bottom -= height;
        }
        for (int i = 0; i < labels.size(); i++) {
            float fx = left + xs[i];
            float cy = top + rows[i] * rowHeight + rowHeight / 2f;
            mPaint.setColor(colors.get(i));
            mPaint.setStyle(Paint.Style.FILL);
            if (mLegend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(fx + form / 2f, cy, form / 2f, mPaint);
            } else if (mLegend.getForm() == Legend.LegendForm.LINE) {
                mPaint.setStrokeWidth(dp(3f));
                canvas.drawLine(fx, cy, fx + form, cy, mPaint);
            } else {
                canvas.drawRect(fx, cy - form / 2f, fx + form, cy + form / 2f, mPaint);
            }
            mPaint.setColor(Color.BLACK);
            canvas.drawText(labels.get(i), fx + form + gap, cy + mPaint.getTextSize() / 3f, mPaint);
        }
    }
}
