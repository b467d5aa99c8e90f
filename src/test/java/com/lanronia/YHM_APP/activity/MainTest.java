/*
 * Tests of the main screen after a real login, each against its own ErpServer from Backend. The
 * first covers tab switching by selection state and visibility, and the keep-alive tickle that the
 * screen sends on start before TickleService takes over. The second shows that when the server no
 * longer knows the token, the screen sends the user to login with the token cleared. The third
 * shows the logout dialog's confirm button clearing the token and opening login.
 */
package com.lanronia.YHM_APP.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.lanronia.YHM_APP.Backend;
import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.service.TickleService;
import com.lanronia.YHM_APP.util.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import erpserver.ErpServer;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    private ErpServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        Backend.stop(server);
    }

    @Test
    public void tabsSwitchAndTheSessionIsKeptAlive() throws Exception {
        // Clears Robolectric's captured log so that the "dev-tickle" search below only sees
        // entries made in this test.
        ShadowLog.clear();
        MainActivity main = Backend.login();
        // Right after login the operation tab is the selected one.
        assertTrue(main.findViewById(R.id.tabOperation).isSelected());
        main.findViewById(R.id.tabMine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.findViewById(R.id.tabMine).isSelected());
        assertFalse(main.findViewById(R.id.tabOperation).isSelected());
        assertTrue(main.findViewById(R.id.tvName).isShown());
        // Keeps more than a second between this click and the previous one, as the other screen
        // tests do before a following click.
        Thread.sleep(1001);
        main.findViewById(R.id.tabOperation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.findViewById(R.id.layoutStock).isShown());
        assertFalse(main.findViewById(R.id.tvName).isShown());

        // tickle on start answered, and TickleService started to keep calling it.
        Backend.waitFor(() -> ShadowLog.getLogsForTag("dev-tickle").stream().anyMatch(l -> l.msg.startsWith("tickle: ")));
        // Started services are read from the application's shadow, which is where the main
        // screen's start of TickleService shows up.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(TickleService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void aRefusedTickleLeadsToTheLoginScreen() throws Exception {
        Backend.login();
        // Dropping every token on the server means the next tickle is refused even though the app
        // still holds its token.
        server.forgetTokens();
        // A fresh MainActivity, not the one from login, so that its start-up tickle meets the
        // refusal.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent login = Backend.nextStarted(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("", UserSession.getToken());
    }

    @Test
    public void theLogoutDialogsConfirmClearsTheTokenAndOpensLogin() throws Exception {
        MainActivity main = Backend.login();
        main.findViewById(R.id.tabMine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1001);
        main.findViewById(R.id.ivSetting).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Button cancel = dialog.findViewById(R.id.btnDialogLeft);
        Button confirm = dialog.findViewById(R.id.btnDialogRight);
        assertEquals("取消", cancel.getText().toString());
        assertEquals("确定", confirm.getText().toString());
        confirm.performClick();
        // Confirming dismisses the dialog before the token and screen checks.
        assertFalse(dialog.isShowing());
        assertEquals("", UserSession.getToken());
        Intent next;
        // Other activities may be queued ahead of login, so the queue is drained until
        // LoginActivity turns up or it runs out. If it runs out, next is null and the assertion
        // below fails with a NullPointerException.
        do {
            next = shadowOf(main).getNextStartedActivity();
        } while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName()));
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
