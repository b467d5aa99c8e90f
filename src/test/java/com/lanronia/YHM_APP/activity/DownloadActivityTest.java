/*
 * Starts DownloadActivity with a download URL on an ErpServer running on a free port, then watches
 * the screen's progress and the installer intent it starts. One test downloads the file named in
 * the server's data. It checks that the installer gets a content URI with a read grant, that the
 * URI returns the server's content, and that progress shows 100%. The other test asks for a
 * missing file and expects no installer, with the progress still at 0%.
 */
package com.lanronia.YHM_APP.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanronia.YHM_APP.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.Scanner;

import erpserver.ErpServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {

    private ErpServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick a free port; getUrl then reports the address to use.
        server = ErpServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private DownloadActivity open(String file) {
        // The screen reads its level, URL and tip from these extras; the tip must come back
        // unchanged in tvDownloadTip.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), DownloadActivity.class)
                .putExtra("extra_app_level", "1")
                .putExtra("extra_app_url", server.getUrl() + "/download/" + file)
                .putExtra("extra_app_tip", "发现新版本，请更新");
        return Robolectric.buildActivity(DownloadActivity.class, start).setup().get();
    }

    /** The installer the screen starts, waited for up to that many times 10 ms. */
    private static Intent installer(DownloadActivity activity, int tries) throws Exception {
        Intent install = null;
        // Stops at the first started activity, so at most tries rounds of 10 ms real sleep plus a
        // looper drain.
        for (int i = 0; i < tries && install == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            install = shadowOf(activity).getNextStartedActivity();
        }
        return install;
    }

    @Test
    public void downloadsWithProgressThenOpensTheInstaller() throws Exception {
        DownloadActivity activity = open(server.getData().object("app").getString("file"));
        assertEquals("发现新版本，请更新", ((TextView) activity.findViewById(R.id.tvDownloadTip)).getText().toString());

        // Up to 500 tries, about five seconds, for the download to finish.
        Intent install = installer(activity, 500);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer reads the package through the app's FileProvider, with the read grant.
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reading through the content resolver checks that the URI really resolves to the
        // downloaded bytes. The \A delimiter makes the Scanner return the whole stream as one
        // token.
        try (InputStream in = activity.getContentResolver().openInputStream(install.getData())) {
            assertEquals(server.getData().object("app").getString("content"), new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
        assertEquals(100, ((ProgressBar) activity.findViewById(R.id.pbDownload)).getProgress());
        assertEquals("100%", ((TextView) activity.findViewById(R.id.tvDownloadProgress)).getText().toString());
    }

    @Test
    public void anErrorPageIsNotHandedToTheInstaller() throws Exception {
        DownloadActivity activity = open("missing.apk");
        // About one second of waiting with no installer started.
        assertNull(installer(activity, 100));
        assertEquals("0%", ((TextView) activity.findViewById(R.id.tvDownloadProgress)).getText().toString());
    }
}
