/*
 * Draws a vertical wheel of strings with the entry at currentIndex in the middle, and the entries
 * above and below shrinking and fading as they get farther from it. Dragging adds to moveOffset.
 * Once the drag passes half an item spacing, the selection steps one item: either currentIndex
 * moves, or in loop mode the list rotates so the middle index stays put. Releasing starts a Timer
 * task that posts to a Handler, which eases moveOffset back to zero in 10-pixel steps and then
 * reports the centred string to the listener. Text sizes depend on the measured height, so nothing
 * is drawn before onMeasure.
 */
package com.lanronia.YHM_APP.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lanronia.YHM_APP.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DatePickerView extends View {
    private Paint centerPaint;
    private Paint sidePaint;

    /**
     * Defaults only; onMeasure replaces both from the view height before the first draw.
     */
    private float maxTextSize = 80;
    private float minTextSize = 40;

    private float maxAlpha = 255;
    private float minAlpha = 120;

    private OnSelectListener selectListener;
    private Timer timer;
    private RefreshTask scrollTask;

    private List<String> data;
    private int currentIndex;
    private float lastTouchY;
    /**
     * Vertical drag of the centre item from the middle of the view in pixels, positive downward;
     * each selection step subtracts or adds one spacing of 2.8 × minTextSize.
     */
    private float moveOffset = 0;
    private int viewHeight;
    private int viewWidth;
    private boolean isMeasured = false;
    private boolean canScroll = true;
    private boolean isLoop = true;

    private Context context;

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints();
    }

    //对滚轮进行数字到图形的变换
    private float calculateScale(float range, float offset) {
        // Gives 1 at the centre, falling to 0 at range, and is clamped so farther items use the
        // minimum size and alpha. With viewHeight 700 the range is 175: offset 87.5 gives 0.75 and
        // offset 200 gives 0.
        float scale = (float) (1 - Math.pow(offset / range, 2));
        return scale < 0 ? 0 : scale;
    }

    private void notifySelected() {
        if (selectListener != null) {
            // Reports the string now at currentIndex; in loop mode this is whichever entry has
            // been rotated into that slot.
            selectListener.onSelect(data.get(currentIndex));
        }
    }

    private void drawCenterItem(Canvas canvas) {
        float scale = calculateScale(viewHeight / 4.0f, moveOffset);
        // Interpolates between minTextSize and maxTextSize. The alpha below does the same between
        // 120 and 255, so a scale of 0.75 yields alpha 221.
        float size = (maxTextSize - minTextSize) * scale + minTextSize;
        centerPaint.setTextSize(size);
        centerPaint.setAlpha((int) (scale * (maxAlpha - minAlpha) + minAlpha));
        float x = (float) (viewWidth / 2.0);
        float y = (float) (viewHeight / 2.0 + moveOffset);
        Paint.FontMetricsInt fmi = centerPaint.getFontMetricsInt();
        // Turns the vertical centre y into a text baseline by subtracting the midpoint of the
        // font's top and bottom, so the glyphs are centred on y.
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(data.get(currentIndex), x, baseline, centerPaint);
        // Draws every item above and then every item below, not only the visible ones. Items past
        // the range are drawn at minimum size and alpha and may land outside the canvas.
        for (int i = 1; (currentIndex - i) >= 0; i++) {
            drawItem(canvas, i, -1);
        }
        for (int i = 1; (currentIndex + i) < data.size(); i++) {
            drawItem(canvas, i, 1);
        }
    }

    /**
     * direction is -1 for items above the centre and 1 for items below. position is the distance
     * from the centre in items.
     */
    private void drawItem(Canvas canvas, int position, int direction) {
        // Distance from the middle is position spacings of 2.8 × minTextSize, moved by the drag.
        // Items above subtract moveOffset here, and y multiplies by direction again, so every item
        // moves down by moveOffset together with the centre.
        float offset = 2.8f * minTextSize * position + direction * moveOffset;
        float scale = calculateScale(viewHeight / 4.0f, offset);
        float size = (maxTextSize - minTextSize) * scale + minTextSize;
        sidePaint.setTextSize(size);
        sidePaint.setAlpha((int) (scale * (maxAlpha - minAlpha) + minAlpha));
        float y = (float) (viewHeight / 2.0 + direction * offset);
        Paint.FontMetricsInt fmi = sidePaint.getFontMetricsInt();
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(data.get(currentIndex + direction * position), (float) (viewWidth / 2.0), baseline, sidePaint);
    }

    private void handleTouchDown(MotionEvent event) {
        if (scrollTask != null) {
            // Stops any easing in progress, so the new drag starts from the current offset.
            scrollTask.cancel();
            scrollTask = null;
        }
        lastTouchY = event.getY();
    }

    private void rotateNext() {
        // Moves the first entry to the end of the list object stored by setData; when not looping,
        // nothing changes.
        if(isLoop) {
            String first = data.get(0);
            data.remove(0);
            data.add(first);

        }
    }

    private void rotatePrevious() {
        if(isLoop) {
            String last = data.get(data.size() - 1);
            data.remove(data.size() - 1);
            data.add(0, last);
        }
    }

    private void initPaints() {
        timer = new Timer();
        data = new ArrayList<>();

        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint.setStyle(Paint.Style.FILL);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(ContextCompat.getColor(context, R.color.text_color));
        sidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sidePaint.setStyle(Paint.Style.FILL);
        sidePaint.setTextAlign(Paint.Align.CENTER);
        sidePaint.setColor(ContextCompat.getColor(context, R.color.text_color));
    }

    private void startSmoothScroll() {
        // With no offset left there is nothing to ease, so no task runs and the listener is not
        // called for this release.
        if(Math.abs(moveOffset) < 0.0001) {
            moveOffset = 0.0f;
            return;
        }
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        // The Timer runs the task every 10 ms on its own thread; the task only posts a message, so
        // the offset change and invalidate happen on the Handler's thread.
        scrollTask = new RefreshTask(handler);
        timer.schedule(scrollTask, 0, 10);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // When scrolling is disabled, the event is not dispatched and false is returned, so the
        // view consumes no touches.
        return canScroll && (super.dispatchTouchEvent(event));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing until onMeasure has set the size and text sizes.
        if (!isMeasured) {
            return;
        }
        drawCenterItem(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        // text sizes are derived from the view height
        maxTextSize = (float) viewHeight / 7;
        // Example: a 700-pixel view gives maxTextSize 100 and minTextSize about 45.5, so items sit
        // about 127 pixels apart.
        minTextSize = maxTextSize / 2.2f;
        isMeasured = true;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            handleTouchDown(event);
            break;

        case MotionEvent.ACTION_UP:
            startSmoothScroll();
            break;

        case MotionEvent.ACTION_MOVE:
            // Accumulates the vertical drag since the previous event.
            moveOffset += (event.getY() - lastTouchY);
            // Past half a spacing downward, the item above becomes the centre. The offset then
            // drops by one spacing so the text does not jump: with a spacing of 127, an offset of
            // 70 becomes -57.
            if(moveOffset > minTextSize * 2.8f / 2){
                // In non-loop mode at the first item the selection cannot step; the offset keeps
                // growing and the release eases it back.
                if (!isLoop && currentIndex == 0) {
                    lastTouchY = event.getY();
                    invalidate();
                    break;
                }
                if(!isLoop) {
                    currentIndex--;
                }
                rotatePrevious();
                moveOffset -= minTextSize * 2.8f;
            }else if(moveOffset < -2.8f * minTextSize / 2){
                // Mirror of the downward case: the last index stops the upward step, and this
                // check applies in both modes.
                if (currentIndex == data.size() - 1) {
                    lastTouchY = event.getY();
                    invalidate();
                    break;
                }
                if(!isLoop) {
                    currentIndex++;
                }
                rotateNext();
                moveOffset += minTextSize * 2.8f;
            }
            lastTouchY = event.getY();
            invalidate();
            break;

        default:
            break;
        }
        // Returning true keeps MOVE and UP events coming after DOWN.
        return true;
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each tick moves the offset 10 pixels toward zero and snaps it once it is under 10.
            // From 35 it goes 25, 15, 5, then 0 on the fourth tick, when the task is cancelled and
            // the listener receives the centred string.
            if (Math.abs(moveOffset) < 10) {
                moveOffset = 0;
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                    notifySelected();
                }
            } else {
                // moveOffset / abs(moveOffset) is the sign of the offset.
                moveOffset -= moveOffset / Math.abs(moveOffset) * 10;
            }
            invalidate();
        }
    };

    class RefreshTask extends TimerTask {
        Handler handler;

        public RefreshTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setData(List<String> data) {
        this.data = data;
        // Starts on the entry a quarter of the way down; 12 entries select index 3.
        currentIndex = data.size() / 4;
        invalidate();
    }

    public void setIsLoop(boolean loop) {
        isLoop = loop;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }

    public void setSelected(int position) {
        currentIndex = position;
        if(isLoop) {
            // In loop mode the list is rotated until the chosen entry sits at size / 2, with
            // currentIndex kept on it. With 12 entries and position 9, dis is -3, so three
            // rotateNext calls move it to index 6.
            int dis = data.size() / 2 - currentIndex;
            if (dis < 0) {
                for (int i = 0; i < -dis; i++) {
                    rotateNext();
                    currentIndex--;
                }
            } else if (dis > 0) {
                for (int i = 0; i < dis; i++) {
                    rotatePrevious();
                    currentIndex++;
                }
            }
        }
        invalidate();
    }

    public void setSelected(String text) {
        // The first entry equal to text wins; with no match the selection is left unchanged.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).equals(text)) {
                setSelected(i);
                break;
            }
        }
    }

    public interface OnSelectListener {
        void onSelect(String text);
    }
}
