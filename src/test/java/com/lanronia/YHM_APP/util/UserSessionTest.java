/*
 * Stores session values through UserSession's static methods, then flushes and forgets Android's
 * in-memory SharedPreferences, so that every read after restart() must come from the preference
 * file. The assertions show which getter returns which saved value, and that an empty token reads
 * as no logged-in user.
 */
package com.lanronia.YHM_APP.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    /**
     * Writes pending values to disk and drops the loaded preferences, so the next read loads the
     * file afresh, as after a restart.
     */
    private static void restart() throws Exception {
        // Reflection is needed because QueuedWork is hidden; waitToFinish blocks until queued
        // preference writes are on disk.
        Class.forName("android.app.QueuedWork").getMethod("waitToFinish").invoke(null);
        // ContextImpl keeps loaded preferences in this static cache; clearing it makes the next
        // getSharedPreferences read the file again.
        Field cache = Class.forName("android.app.ContextImpl").getDeclaredField("sSharedPrefsCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void savedValuesSurviveRestart() throws Exception {
        UserSession.saveApiPath("shop42");
        UserSession.saveToken("tok-1");
        UserSession.saveUserId("7");
        UserSession.saveProductInfoEditTime("2024-03-04 10:00:00");
        UserSession.putBoolean("user_save", true);
        restart();
        // The api path comes back from getHost, the token from getLoginUser and the user id from
        // getMakerId.
        assertEquals("shop42", UserSession.getHost());
        assertEquals("tok-1", UserSession.getLoginUser());
        assertEquals("7", UserSession.getMakerId());
        assertEquals("2024-03-04 10:00:00", UserSession.getProductInfoEditTime());
        assertEquals(true, UserSession.getBoolean("user_save", false));
    }

    @Test
    public void emptyTokenReadsAsLoggedOut() throws Exception {
        UserSession.saveToken("tok-1");
        // The empty token replaces tok-1 and must survive the restart as empty.
        UserSession.setToken("");
        restart();
        assertEquals("", UserSession.getLoginUser());
    }
}
