/*
 * Draws a vertical wheel of text rows and turns finger drags and flings into a pixel offset,
 * totalScrollY, measured from the row at initPosition. A touch drag changes the offset directly. A
 * fling schedules a FlingTask on a daemon timer every 10 ms. The main-thread handler redraws the
 * view, and snaps it to a row first when it gets message 2000. getSelectedPosition rounds the
 * offset to whole rows, and onDraw lays out up to seven rows around the centre line from the same
 * offset. A non-looping wheel keeps the selected index within 0 to size-1, while a looping one
 * wraps it.
 */
package com.lanronia.YHM_APP.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Vertical wheel of text items. totalScrollY is the offset in pixels from initPosition; the item
 * nearest the centre line is the selected one. A fling runs a FlingTask on a timer, and the wheel
 * snaps to the nearest item when it stops.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    List<String> items = new ArrayList<>();
    int initPosition;
    /**
     * Positive values move toward later items; 0 means initPosition sits on the centre line.
     */
    int totalScrollY;
    /**
     * Set once in the constructor as 2.2 times the text size; at density 2 that is 18 * 2 * 2.2 =
     * 79.2 px.
     */
    float itemHeight;
    boolean isLoop = false;

    /**
     * Runs on the main looper, so snapping and invalidate() happen on the UI thread. Any message
     * triggers a redraw.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2000) {
                snapToItem();
            }
            invalidate();
        }
    };

    private Timer timer;
    private FlingTask flingTask;
    private GestureDetector gestureDetector;
    private float lastTouchY;
    private Paint centerPaint;
    private Paint sidePaint;
    private Paint linePaint;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextSize(18 * density);
        centerPaint.setColor(Color.parseColor("#333333"));
        // Copies the alignment and text size of centerPaint and changes only the colour.
        sidePaint = new Paint(centerPaint);
        sidePaint.setColor(Color.parseColor("#aaaaaa"));
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#dddddd"));
        itemHeight = 18 * density * 2.2f;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startFling(velocityY);
                return true;
            }
        });
    }

    /**
     * Replaces the items and puts the wheel back on the given position.
     */
    public void setItems(List<String> items, int initPosition) {
        // Stops any running fling first, so it cannot go on moving the offset after the reset
        // below. A null list becomes an empty one, and the caller's list is held as given.
        cancelScroll();
        this.items = items == null ? new ArrayList<String>() : items;
        this.initPosition = initPosition;
        totalScrollY = 0;
        invalidate();
    }

    public int getSelectedPosition() {
        int size = items.size();
        if (size == 0) {
            return -1;
        }
        // Converts the pixel offset to whole rows, for example 170 / 79.2 = 2.15, which rounds to
        // 2, plus initPosition 3, giving 5.
        int position = initPosition + Math.round(totalScrollY / itemHeight);
        if (isLoop) {
            // Wraps negative positions too: -1 with size 4 gives ((-1 % 4) + 4) % 4 = 3.
            return ((position % size) + size) % size;
        }
        // A non-looping wheel clamps to the ends, so position 7 with size 6 gives 5.
        return Math.max(0, Math.min(size - 1, position));
    }

    public String getSelectedItem() {
        int position = getSelectedPosition();
        return position < 0 ? null : items.get(position);
    }

    void cancelScroll() {
        if (flingTask != null) {
            flingTask.cancel();
            flingTask = null;
        }
    }

    private void startFling(float velocityY) {
        cancelScroll();
        if (timer == null) {
            // Created once and reused by later flings; the daemon flag keeps it from holding the
            // process open.
            timer = new Timer(true);
        }
        flingTask = new FlingTask(this, velocityY);
        timer.schedule(flingTask, 0, 10);
    }

    private void snapToItem() {
        int position = Math.round(totalScrollY / itemHeight);
        if (!isLoop) {
            // Limits the row offset so initPosition plus the offset stays a valid index. With
            // initPosition 2 and size 5 the range is -2..2, so -250 / 79.2 rounds to -3, is
            // clamped to -2, and sets totalScrollY to (int) -158.4 = -158.
            position = Math.max(-initPosition, Math.min(items.size() - 1 - initPosition, position));
        }
        totalScrollY = (int) (position * itemHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector first, so a fling is known by the time the ACTION_UP
        // case runs.
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops a fling in progress so the finger takes over the offset.
                cancelScroll();
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging the finger down makes event Y larger than lastTouchY, which lowers the
                // offset and brings earlier items toward the centre.
                totalScrollY += (int) (lastTouchY - event.getY());
                lastTouchY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // After a fling the FlingTask takes over, so snapping here applies only to a plain
                // drag.
                if (!flung) {
                    snapToItem();
                    invalidate();
                }
                break;
            default:
                break;
        }
        // Consuming ACTION_DOWN is what keeps the following MOVE and UP events coming to this
        // view.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows of height (396 px at itemHeight 79.2) and lets the parent's spec
        // override it.
        int height = resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        // The two divider lines frame the centre row and are drawn even when the list is empty.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        int size = items.size();
        if (size == 0) {
            return;
        }
        // Splits the offset into whole rows (floor, so negatives round down) and a remainder in
        // [0, itemHeight). With offset 100 and itemHeight 79.2 this gives first 1 and shift 20.8.
        int first = (int) Math.floor(totalScrollY / itemHeight);
        float shift = totalScrollY - first * itemHeight;
        // Runs i from -3 to 3, one row beyond each half of the five visible rows, so partly
        // scrolled rows at the edges are drawn too.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = initPosition + first + i;
            if (isLoop) {
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            float y = centerY + i * itemHeight - shift;
            // Only a row whose centre lies within half a row of the centre line gets the dark
            // paint.
            Paint paint = Math.abs(y - centerY) < itemHeight / 2 ? centerPaint : sidePaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // The ascent is negative, so subtracting half of ascent plus descent centres the
            // glyphs vertically on y.
            canvas.drawText(items.get(index), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }
}
