/*
 * Drives DateActivity's date and time pickers through their dialogs and checks the labels they
 * write back. Expected values come from the time label first shown, not from a fresh clock
 * reading, so a minute change during the test does not matter. dragOneStepDown moves a wheel down
 * by a bit more than one item spacing, which selects the previous value, and then lets the wheel
 * settle before confirming.
 */
package com.lanronia.YHM_APP.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lanronia.YHM_APP.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DateActivityTest {

    @Test
    public void pickedDateAndTimeShowOnScreen() throws Exception {
        DateActivity activity = Robolectric.buildActivity(DateActivity.class).setup().get();
        TextView dateView = activity.findViewById(R.id.currentDate);
        TextView timeView = activity.findViewById(R.id.currentTime);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Calendar now = Calendar.getInstance();
        // Parsing the label fixes the reference time to what the screen showed.
        now.setTime(format.parse(timeView.getText().toString()));
        assertEquals(timeView.getText().toString().split(" ")[0], dateView.getText().toString());

        // Date picker: one step back on the year wheel, then confirm.
        activity.findViewById(R.id.selectDate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // In date mode the hour wheel is hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.dpvHour).getVisibility());
        dragOneStepDown(dialog.findViewById(R.id.dpvYear));
        dialog.findViewById(R.id.tvConfirm).performClick();
        // Cloned so that now stays unchanged for the time-picker step.
        Calendar expected = (Calendar) now.clone();
        expected.add(Calendar.YEAR, -1);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(expected.getTime()),
                dateView.getText().toString());

        // Time picker: one step back on the year and on the (looping) minute wheel.
        activity.findViewById(R.id.selectTime).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dragOneStepDown(dialog.findViewById(R.id.dpvYear));
        dragOneStepDown(dialog.findViewById(R.id.dpvMinute));
        dialog.findViewById(R.id.tvConfirm).performClick();
        expected = (Calendar) now.clone();
        expected.add(Calendar.YEAR, -1);
        // The minute wraps inside the same hour instead of borrowing one: minute 0 becomes (0 +
        // 59) % 60 = 59.
        expected.set(Calendar.MINUTE, (now.get(Calendar.MINUTE) + 59) % 60);
        assertEquals(format.format(expected.getTime()), timeView.getText().toString());
    }

    /** Drags a wheel down by about one item and waits until it has settled and reported. */
    private static void dragOneStepDown(View wheel) throws InterruptedException {
        // Running the looper first gives the wheel its laid-out height.
        shadowOf(Looper.getMainLooper()).idle();
        int height = wheel.getHeight();
        assertTrue(height > 0);
        float x = wheel.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        // an item is 2.8 * height / 7 / 2.2 (about 0.18 * height) apart
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, 10 + height * 0.2f, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 10 + height * 0.2f, 0));
        // Thirty rounds of 10 ms real sleep, each followed by draining the looper, give the wheel
        // time to settle and report before the confirm click.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
