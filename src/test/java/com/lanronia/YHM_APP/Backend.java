package com.lanronia.YHM_APP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;

import com.lanronia.YHM_APP.activity.LoginActivity;
import com.lanronia.YHM_APP.activity.MainActivity;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.concurrent.Callable;

import erpserver.ErpServer;

/**
 * Test support: the ERP stand-in started in-process on a free port with yhm.server pointing at it,
 * waiting for the app's asynchronous calls, and a login through LoginActivity.
 */
public final class Backend {

    private Backend() {
    }

    public static ErpServer start() throws Exception {
        // Port 0 lets the server take any free port.
        ErpServer server = ErpServer.start(0);
        // Set after start so the URL carries the port actually chosen.
        System.setProperty("yhm.server", server.getUrl());
        return server;
    }

    public static void stop(ErpServer server) {
        // Cleared before stopping, so nothing after this reaches a stopped server; a null server
        // is allowed after a failed start.
        System.clearProperty("yhm.server");
        if (server != null) {
            server.stop();
        }
    }

    /** Runs the main looper until the condition holds (the app's replies arrive on it), or fails after 10 s. */
    public static <T> T waitFor(Callable<T> condition) throws Exception {
        // 1000 rounds of 10 ms sleep come to about 10 s, plus the time each idle takes.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.call();
            // null and FALSE mean not yet; any other value, TRUE included, is returned.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(10);
        }
        fail("timed out waiting");
        // fail throws, so this return is never reached.
        return null;
    }

    /** The next activity that the given one started, waited for. */
    public static Intent nextStarted(final Activity activity) throws Exception {
        return waitFor(new Callable<Intent>() {
            @Override
            public Intent call() {
                return shadowOf(activity).getNextStartedActivity();
            }
        });
    }

    /** A finger held on the view past the long-press time, then lifted. */
    public static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Moving the looper's clock past the long-press timeout lets the pending long-press run;
        // 100 ms is margin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        // The same down time keeps the release in the same gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the seed's zhangsan, number 1001 and the given password into the login screen. */
    public static void type(LoginActivity login, String password) {
        ((EditText) login.findViewById(R.id.cetName)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.cetNo)).setText("1001");
        ((EditText) login.findViewById(R.id.cetPassword)).setText(password);
    }

    /** Logs in through LoginActivity as the seed's zhangsan and returns the main screen it opens. */
    public static MainActivity login() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, "123456");
        login.findViewById(R.id.btnLogin).performClick();
        Intent main = nextStarted(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }
}
