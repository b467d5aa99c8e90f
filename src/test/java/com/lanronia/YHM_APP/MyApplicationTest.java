/*
 * Starts the application under Robolectric and checks three things: it registers itself as the
 * singleton, Fresco has been initialised, and a StockCheck saved through the repository reaches
 * the database's DAO session.
 */
package com.lanronia.YHM_APP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanronia.YHM_APP.database.DatabaseHelper;
import com.lanronia.YHM_APP.database.db.StockCheck;
import com.lanronia.YHM_APP.database.repository.StockCheckRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startsWithFrescoAndTheDatabase() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.getInstance());
        assertTrue(Fresco.hasBeenInitialized());
        StockCheckRepository checks = new StockCheckRepository(app);
        // Empties the table first so the count of exactly one reflects only this insert.
        checks.deleteAll();
        StockCheck check = new StockCheck();
        check.crno = "PD-1";
        assertTrue(checks.insert(check));
        assertEquals(1, DatabaseHelper.getDaoSession(app).getStockCheckDao().count());
    }
}
