/*
 * Walks through up to five screens. It starts each screen from the intent the previous one
 * launched, beginning with the launcher intent. It lets the screen settle, prints the text of
 * every visible TextView in its window, and then takes the next started activity. On a screen that
 * has first_viewpager, it jumps to the last page and clicks its pages so the walk can go on.
 */
package com.lanronia.YHM_APP;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric at its launcher activity and prints what each screen shows,
 * following the screens the app opens (on the guide, the last page is tapped as a person would).
 * Not part of the test run: start it with the README's command.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Stops after five screens, or earlier when a screen starts nothing and
        // getNextStartedActivity returns null.
        for (int screen = 0; intent != null && screen < 5; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Two seconds of real time, with the main looper drained after each 100 ms, give
            // background replies time to post back and show up.
            for (int i = 0; i < 20; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("== " + type.getSimpleName());
            print(activity.getWindow().getDecorView());
            ViewPager pager = activity.findViewById(R.id.first_viewpager);
            if (pager != null && pager.getAdapter() != null) {
                // Jumps without animation, then clicks every attached page, because which child
                // holds the last page is not looked up.
                pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
                for (int i = 0; i < pager.getChildCount(); i++) {
                    pager.getChildAt(i).performClick();
                }
            }
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty EditText prints its hint in brackets; any other TextView prints its text,
            // and lines that come out empty are skipped.
            String shown = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText().toString() : "[" + text.getHint() + "]";
            if (!shown.isEmpty()) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
