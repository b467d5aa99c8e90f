/*
 * Robolectric tests of the guide screen's two paths, which the "isFirst" session flag chooses
 * between. On a first run the guide stays open with its pager and starts nothing until its last
 * page is clicked, and that click starts MainActivity. On later runs the guide finishes at once
 * and starts MainActivity itself. The first test also builds a real MainActivity from that intent
 * against a local ErpServer, to show that a user with no session is moved on to login.
 */
package com.lanronia.YHM_APP.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.util.UserSession;

import erpserver.ErpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void firstRunShowsPagesAndTheLastPageOpensMain() throws Exception {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ViewPager pager = activity.findViewById(R.id.first_viewpager);
        // Jumps to the last page without animation. Clicking every attached child then reaches
        // that page's view whichever child index holds it, since the pager also keeps neighbouring
        // pages attached.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // The main screen sends a user with no session to the login screen.
        ErpServer server = ErpServer.start(0);
        // Port 0 lets the server take any free port. MainActivity is built while the property
        // holds that server's URL, and the finally block clears the property so later tests don't
        // inherit it.
        System.setProperty("yhm.server", server.getUrl());
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            Intent login = shadowOf(main).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        } finally {
            System.clearProperty("yhm.server");
            server.stop();
        }
    }

    @Test
    public void laterRunsGoStraightToMain() {
        // This is set before the activity is built, so onCreate already sees the guide as seen and
        // takes the finishing path.
        UserSession.putBoolean("isFirst", false);
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
