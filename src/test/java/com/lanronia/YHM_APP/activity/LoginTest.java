/*
 * Login screen tests against the ErpServer that Backend starts before each test and stops after
 * it. The tests cover four cases. A good login reaches the main screen, whose mine tab shows the
 * seeded user. Remember-me fills or leaves empty the fields on the next login screen. A rejected
 * password keeps the screen open with the server's message in a toast and no token. A higher
 * server app version starts the download screen ahead of the main one.
 */
package com.lanronia.YHM_APP.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.lanronia.YHM_APP.Backend;
import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.util.AppUtils;
import com.lanronia.YHM_APP.util.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import erpserver.ErpServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private ErpServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        Backend.stop(server);
    }

    /**
     * Reads one of the login form's EditText fields as a plain string, giving "" when the field is
     * empty.
     */
    private static String text(LoginActivity login, int id) {
        return ((EditText) login.findViewById(id)).getText().toString();
    }

    @Test
    public void loginOpensTheMainScreenAndTheMineTabShowsTheUser() throws Exception {
        MainActivity main = Backend.login();
        main.findViewById(R.id.tabMine).performClick();
        // Runs what the tab click posted to the main looper, so the mine tab's views are filled
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("张三", ((TextView) main.findViewById(R.id.tvName)).getText().toString());
        assertEquals("版本号：" + AppUtils.getVersionName(), ((TextView) main.findViewById(R.id.tvVersion)).getText().toString());
    }

    @Test
    public void rememberMeFillsTheFieldsNextTimeOnlyWhenOn() throws Exception {
        // The guide was seen; a first login (a new store name) clears the session but not that.
        UserSession.putBoolean("isFirst", false);
        // A single click on ivSave on a fresh screen turns remember-me on, as the filled fields on
        // the next screen show.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.ivSave).performClick();
        Backend.type(login, "123456");
        // Keeps more than a second between building the screen and clicking login, the spacing
        // these tests use before each such click.
        Thread.sleep(1001);
        login.findViewById(R.id.btnLogin).performClick();
        Backend.nextStarted(login);
        // The default of true is passed so that a wiped key would fail this check.
        assertFalse(UserSession.getBoolean("isFirst", true));

        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("zhangsan", text(next, R.id.cetName));
        assertEquals("1001", text(next, R.id.cetNo));
        assertEquals("123456", text(next, R.id.cetPassword));

        // Remember-me off: the next login screen starts empty.
        next.findViewById(R.id.ivSave).performClick();
        // The ivSave click just above, on a screen that came up with remember-me on, turns it off
        // for this login.
        Thread.sleep(1001);
        next.findViewById(R.id.btnLogin).performClick();
        Backend.nextStarted(next);
        LoginActivity third = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Only the name and password are checked as empty here; cetNo is not asserted.
        assertEquals("", text(third, R.id.cetName));
        assertEquals("", text(third, R.id.cetPassword));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Backend.type(login, "wrong");
        login.findViewById(R.id.btnLogin).performClick();
        // The message sits in the toast's custom view under tvToast. The lambda returns null until
        // a toast exists, so waitFor keeps polling until one appears.
        TextView toast = Backend.waitFor(() -> ShadowToast.getLatestToast() == null ? null
                : (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToast));
        assertEquals("密码错误", toast.getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // A failed login leaves the token as the empty string, not null.
        assertEquals("", UserSession.getToken());
    }

    @Test
    public void aNewerVersionOpensTheDownloadScreen() throws Exception {
        // Raising the server's app version above the installed one makes the login report an
        // update.
        server.getData().object("app").put("version", "99.0");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Backend.type(login, "123456");
        login.findViewById(R.id.btnLogin).performClick();
        Intent download = Backend.nextStarted(login);
        assertEquals(DownloadActivity.class.getName(), download.getComponent().getClassName());
        // Both activities are started, with download first and then main, and they are read from
        // the started-activity queue in that order.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The download URL is the server's base URL plus the apk path.
        assertEquals(server.getUrl() + "/download/yhm.apk", download.getStringExtra("extra_app_url"));
        assertEquals("发现新版本，请更新", download.getStringExtra("extra_app_tip"));
    }
}
