/*
 * Exercises StockCheckRepository and StockProductSaveRepository, each test starting from both
 * tables emptied in setUp. The check helper gives checks of one batch the same checkno and a crno
 * of batch plus sequence, while every save line built by the save helper belongs to check B1-1.
 * The tests pin down per-batch counting and newest-first listing of checks, the
 * one-row-per-product rule of upsert and syncByEditTime, and how editmark selects rows.
 */
package com.lanronia.YHM_APP.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lanronia.YHM_APP.database.db.StockCheck;
import com.lanronia.YHM_APP.database.db.StockProductSave;
import com.lanronia.YHM_APP.database.repository.StockCheckRepository;
import com.lanronia.YHM_APP.database.repository.StockProductSaveRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StockRepositoriesTest {

    private StockCheckRepository checks;
    private StockProductSaveRepository saves;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        checks = new StockCheckRepository(context);
        saves = new StockProductSaveRepository(context);
        checks.deleteAll();
        saves.deleteAll();
    }

    private static StockCheck check(String batch, int seq) {
        StockCheck check = new StockCheck();
        check.setCheckno(batch);
        // For example batch B1 with sequence 2 gives crno B1-2, the key that findByCrno and the
        // save lines use.
        check.setCrno(batch + "-" + seq);
        check.setMakerid("7");
        return check;
    }

    private static StockProductSave save(String productid, String quantity, String editmark, String edittime) {
        StockProductSave save = new StockProductSave();
        // Fixing crno to B1-1 makes findAllByCrno("B1-1") see every line built here.
        save.setCrno("B1-1");
        save.setProductid(productid);
        save.setRealquantity(quantity);
        save.setEditmark(editmark);
        save.setEdittime(edittime);
        return save;
    }

    @Test
    public void checksAreCountedPerBatchListedNewestFirstAndDeleted() {
        assertTrue(checks.insert(check("B1", 1)));
        checks.insert(check("B2", 1));
        checks.insert(check("B1", 2));

        // B1-1 and B1-2 share checkno B1; B2-1 does not count.
        assertEquals(2, checks.findByCheckno("B1").size());
        // B1-2 was inserted last, so loadAll lists it first.
        assertEquals("B1-2", checks.loadAll().get(0).getCrno());
        StockCheck stored = checks.findByCrno("B2-1").get(0);
        assertEquals("7", stored.getMakerid());

        // Deleting a local check: the stored row leaves the table.
        assertTrue(checks.delete(stored));
        assertTrue(checks.findByCrno("B2-1").isEmpty());
        // Three checks were inserted and one deleted.
        assertEquals(2, checks.loadAll().size());
    }

    @Test
    public void upsertAndSyncByEditTimeKeepOneRowPerProduct() {
        assertTrue(saves.upsert(save("P1", "5", "1", "100")));
        // Upserting the entity read back from the table changes its row instead of adding one.
        StockProductSave edited = saves.findByCrnoAndProductId("B1-1", "P1").get(0);
        edited.setRealquantity("6");
        saves.upsert(edited);
        assertEquals("6", saves.findByCrnoAndProductId("B1-1", "P1").get(0).getRealquantity());
        // A new entity of a stored product takes over its row.
        assertTrue(saves.upsert(save("P1", "7", "2", "150")));

        // An older server row loses, a newer one replaces the stored row.
        saves.syncByEditTime(save("P1", "1", "", "50"));
        // Edit times are compared as numbers: 50 is older than the stored 150 and changes nothing,
        // though as text "50" would sort after "150".
        assertEquals("7", saves.findByCrnoAndProductId("B1-1", "P1").get(0).getRealquantity());
        saves.syncByEditTime(save("P1", "9", "", "200"));
        List<StockProductSave> rows = saves.findAllByCrno("B1-1");
        // Still one row for P1 after every upsert and sync.
        assertEquals(1, rows.size());
        assertEquals("9", rows.get(0).getRealquantity());
    }

    @Test
    public void editmarkDecidesCancelledAndUnsyncedRows() {
        saves.insert(save("P1", "1", "", "1"));
        saves.insert(save("P2", "1", "1", "1"));
        saves.insert(save("P3", "1", "2", "1"));
        saves.insert(save("P4", "1", "3", "1"));

        // Each of the two lists leaves out exactly one of the four editmarks; the not-cancelled
        // list puts P3 (editmark 2) first, so it is not in insertion order.
        List<StockProductSave> notCancelled = saves.findNotCancelled("B1-1");
        assertEquals(3, notCancelled.size());
        assertEquals("P3", notCancelled.get(0).getProductid());
        assertEquals(3, saves.findNotSynced("B1-1").size());

        assertTrue(saves.deleteByCrnoAndProductId("B1-1", "P2"));
        assertTrue(saves.findByCrnoAndProductId("B1-1", "P2").isEmpty());
        // deleteAllByCrno clears the check's rows (after upload or when the check is deleted).
        assertTrue(saves.deleteAllByCrno("B1-1"));
        assertTrue(saves.findAllByCrno("B1-1").isEmpty());
    }
}
