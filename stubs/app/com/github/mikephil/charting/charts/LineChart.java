// Stand-in for MPAndroidChart 3's LineChart: keeps its data, axes and settings and draws plainly
// in onDraw: grid, axes with their labels, each data set as a line with circles and value texts.
// Gestures are not handled; the gesture flags are only kept.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;
import java.util.List;

public class LineChart extends Chart<LineData> {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    /**
     * Unset axis and value formatters fall back to this fixed pattern of at most two decimals;
     * MPAndroidChart picks the default decimal count from the data.
     */
    private final DecimalFormat mDefaultFormat = new DecimalFormat("###,###,##0.##");
    private boolean mDrawGridBackground = false;
    private int mGridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean mDrawBorders = false;
    /**
     * These gesture flags are only stored: with no touch handling in this stub they change
     * nothing, whereas MPAndroidChart uses them to drag, zoom and highlight.
     */
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mPinchZoom = false;
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mHighlightPerDragEnabled = true;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineData getLineData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundColor = color;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return mPinchZoom;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return mHighlightPerDragEnabled;
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getLabel() != null && set.getLabel().length() > 0) {
                labels.add(set.getLabel());
                colors.add(set.getColor());
            }
        }
    }

    private String axisLabel(AxisBase axis, float value) {
        return axis.getValueFormatter() != null
                ? axis.getValueFormatter().getFormattedValue(value, axis) : mDefaultFormat.format(value);
    }

    @Override
    protected void drawChart(Canvas canvas, RectF c) {
        float xMin = mData.getXMin();
        float xMax = mData.getXMax();
        if (xMax == xMin) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        // Both y axes share this one range over all data sets, padded by a tenth of the span each
        // side, e.g. 10..20 becomes 9..21; MPAndroidChart ranges each axis over the sets that
        // depend on it and honours its axis settings.
        float yMin = mData.getYMin();
        float yMax = mData.getYMax();
        float span = yMax - yMin;
        if (span == 0f) {
            span = yMax != 0f ? Math.abs(yMax) : 1f;
        }
        yMin -= span * 0.1f;
        yMax += span * 0.1f;
        YAxis[] yAxes = {mAxisLeft, mAxisRight};

        // room for the labels
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(dp(mXAxis.getTextSize()));
        float labelHeight = mPaint.getTextSize() + dp(mXAxis.getYOffset()) + dp(2f);
        boolean xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        if (xLabels) {
            if (bottom) {
                c.bottom -= labelHeight;
            } else {
                c.top += labelHeight;
            }
        }
        for (int a = 0; a < 2; a++) {
            if (yAxes[a].isEnabled() && yAxes[a].isDrawLabelsEnabled()) {
                mPaint.setTextSize(dp(yAxes[a].getTextSize()));
                float width = Math.max(mPaint.measureText(axisLabel(yAxes[a], yMin)),
                        mPaint.measureText(axisLabel(yAxes[a], yMax))) + dp(5f);
                if (a == 0) {
                    c.left += width;
                } else {
                    c.right -= width;
                }
            }
        }
        // keep the end circles inside
        float inset = dp(6f);
        float left = c.left + inset;
        float right = c.right - inset;
        float xScale = (right - left) / (xMax - xMin);
        float yScale = c.height() / (yMax - yMin);

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(c, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1f));
        mPaint.setColor(Color.GRAY);
        if (mDrawBorders) {
            canvas.drawRect(c, mPaint);
        }

        // x axis: grid, labels at whole steps, axis line
        if (mXAxis.isEnabled()) {
            // Labels fall only on whole numbers, stepped by the range over the label count rounded
            // up: x 0..11 with 6 labels gives step 2 and labels 0, 2, ..., 10, unlike
            // MPAndroidChart's rounded intervals.
            float step = (float) Math.max(1, Math.ceil((xMax - xMin) / mXAxis.getLabelCount()));
            mPaint.setTextSize(dp(mXAxis.getTextSize()));
            mPaint.setTextAlign(Paint.Align.CENTER);
            for (float v = (float) Math.ceil(xMin); v <= xMax; v += step) {
                float px = left + (v - xMin) * xScale;
                if (mXAxis.isDrawGridLinesEnabled()) {
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setPathEffect(mXAxis.getGridDashPathEffect());
                    mPaint.setColor(Color.LTGRAY);
                    canvas.drawLine(px, c.top, px, c.bottom, mPaint);
                    mPaint.setPathEffect(null);
                }
                if (xLabels) {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(Color.BLACK);
                    float py = bottom ? c.bottom + labelHeight - dp(2f) : c.top - dp(mXAxis.getYOffset()) - dp(2f);
                    canvas.drawText(axisLabel(mXAxis, v), px, py, mPaint);
                }
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(Color.GRAY);
                float py = bottom ? c.bottom : c.top;
                canvas.drawLine(c.left, py, c.right, py, mPaint);
            }
        }

        // y axes: grid, labels, axis lines
        for (int a = 0; a < 2; a++) {
            YAxis axis = yAxes[a];
            if (!axis.isEnabled()) {
                continue;
            }
            int count = axis.getLabelCount();
            mPaint.setTextSize(dp(axis.getTextSize()));
            mPaint.setTextAlign(a == 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);
            for (int i = 0; i < count; i++) {
                float v = yMin + (yMax - yMin) * i / (count - 1);
                float py = c.bottom - (v - yMin) * yScale;
                if (axis.isDrawGridLinesEnabled()) {
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setPathEffect(axis.getGridDashPathEffect());
                    mPaint.setColor(Color.LTGRAY);
                    canvas.drawLine(c.left, py, c.right, py, mPaint);
                    mPaint.setPathEffect(null);
                }
                if (axis.isDrawLabelsEnabled()) {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(Color.BLACK);
                    float px = a == 0 ? c.left - dp(3f) : c.right + dp(3f);
                    canvas.drawText(axisLabel(axis, v), px, py + mPaint.getTextSize() / 3f, mPaint);
                }
            }
            if (axis.isDrawAxisLineEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(Color.GRAY);
                float px = a == 0 ? c.left : c.right;
                canvas.drawLine(px, c.top, px, c.bottom, mPaint);
            }
        }

        // the data sets, in the order they were added
        mPaint.setTextAlign(Paint.Align.CENTER);
        List<ILineDataSet> sets = mData.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            ILineDataSet set = sets.get(s);
            // Entries are joined by straight segments only and nothing is filled below the line
            // here.
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = left + (e.getX() - xMin) * xScale;
                float py = c.bottom - (e.getY() - yMin) * yScale;
                if (i == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor());
            canvas.drawPath(path, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            // Circles are drawn for every entry, and the hole is always white at half the radius;
            // MPAndroidChart draws circles only when enabled and takes the hole colour and radius
            // from the data set.
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = left + (e.getX() - xMin) * xScale;
                float py = c.bottom - (e.getY() - yMin) * yScale;
                float radius = dp(set.getCircleRadius());
                mPaint.setColor(set.getCircleColor(i));
                canvas.drawCircle(px, py, radius, mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(Color.WHITE);
                    canvas.drawCircle(px, py, radius / 2f, mPaint);
                }
                if (set.isDrawValuesEnabled()) {
                    String text = set.getValueFormatter() != null
                            ? set.getValueFormatter().getFormattedValue(e.getY(), e, s, mViewPortHandler)
                            : mDefaultFormat.format(e.getY());
                    mPaint.setColor(set.getValueTextColor());
                    mPaint.setTextSize(dp(set.getValueTextSize()));
                    canvas.drawText(text, px, py - radius - dp(2f), mPaint);
                }
            }
        }
    }
}
