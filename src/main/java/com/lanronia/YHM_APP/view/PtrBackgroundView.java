/*
 * Draws one fixed bitmap that rises into view as a progress value grows. At progress 0 its top
 * edge sits at the bottom of the view; at 1 it sits at the top. The view sizes itself to the
 * bitmap unless the parent fixes the size, and the height from onSizeChanged drives the offset.
 */
package com.lanronia.YHM_APP.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lanronia.YHM_APP.R;

public class PtrBackgroundView extends View {
    private Paint paint;
    private Bitmap bitmap;
    private float progress;
    private int viewWidth;
    private int viewHeight;

    public PtrBackgroundView(Context context) {
        super(context);
        initView();
    }

    public PtrBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PtrBackgroundView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private int measureWidth(int widthSpec) {
        int result;
        int mode = MeasureSpec.getMode(widthSpec);
        int size = MeasureSpec.getSize(widthSpec);

        // EXACTLY uses the given size, AT_MOST uses the bitmap width capped by it, and UNSPECIFIED
        // uses the bitmap width.
        if (MeasureSpec.EXACTLY == mode) {
            result = size;
        } else if (MeasureSpec.AT_MOST == mode) {
            result = Math.min(bitmap.getWidth(), size);
        } else {
            result = bitmap.getWidth();
        }
        return result;
    }

    private int measureHeight(int heightSpec) {
        int result;
        int mode = MeasureSpec.getMode(heightSpec);
        int size = MeasureSpec.getSize(heightSpec);

        if (MeasureSpec.EXACTLY == mode) {
            result = size;
        } else if (MeasureSpec.AT_MOST == mode) {
            result = Math.min(bitmap.getHeight(), size);
        } else {
            result = bitmap.getHeight();
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Example: a height of 200 and progress 0.25 put the bitmap top at 150; progress is used
        // as given, so values past 1 move it above the top.
        canvas.drawBitmap(bitmap, 0, viewHeight * (1 - progress), paint);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    public void setCurrentProgress(float progress) {
        this.progress = progress;
        // postInvalidate lets this be called from a thread other than the UI thread.
        postInvalidate();
    }

    private void initView() {
        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.app_refresh_people_0);
        paint = new Paint();
    }
}
