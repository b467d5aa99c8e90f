/*
 * Runs TickleService under Robolectric against an ErpServer started with 0, its getUrl handed to
 * the app through the yhm.server property, while the session holds a token that server never
 * issued. After one TICKLE_INTERVAL of main-looper time the refused tickle must clear the token
 * and start LoginActivity in a new task. After destroy, two more intervals pass without any
 * tickle.
 */
package com.lanronia.YHM_APP.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lanronia.YHM_APP.activity.LoginActivity;
import com.lanronia.YHM_APP.util.UserSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

import erpserver.ErpServer;

@RunWith(RobolectricTestRunner.class)
public class TickleServiceTest {

    private ErpServer server;

    @After
    public void tearDown() {
        // The property is cleared so later tests do not reach this stopped server.
        System.clearProperty("yhm.server");
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void ticklesEachIntervalUntilDestroyedAndSendsARefusedTokenToLogin() throws Exception {
        server = ErpServer.start(0);
        System.setProperty("yhm.server", server.getUrl());
        UserSession.saveToken("never-issued");
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        ServiceController<TickleService> controller = Robolectric.buildService(TickleService.class).create();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TickleService.TICKLE_INTERVAL));
        Intent login = null;
        // The reply arrives in real time rather than looper time, so this waits 10 ms at a time
        // for at most 500 rounds, about 5 s, idling the main looper each round so posted results
        // run.
        for (int i = 0; i < 500 && login == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            login = app.getNextStartedActivity();
        }
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("", UserSession.getToken());

        controller.destroy();
        // The token is stored again so that any tickle after destroy would clear it and fail the
        // last assertion.
        UserSession.saveToken("never-issued");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * TickleService.TICKLE_INTERVAL));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // A service still ticking would have sent the refused token to login again.
        assertNull(app.getNextStartedActivity());
        assertEquals("never-issued", UserSession.getToken());
    }
}
