package com.lanronia.YHM_APP.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.lanronia.YHM_APP.Backend;
import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.util.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import erpserver.ErpServer;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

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
    public void loginOpensTheMainScreenAndTheMineTabShowsTheUser() throws Exception {
        MainActivity main = Backend.login();
        main.findViewById(R.id.tabMine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("张三", ((TextView) main.findViewById(R.id.tvName)).getText().toString());
        assertEquals("版本号：" + AppUtils.getVersionName(), ((TextView) main.findViewById(R.id.tvVersion)).getText().toString());
    }
}
