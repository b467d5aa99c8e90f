/*
 * Checks searchProducts against three product rows and one extra barcode row, all written with raw
 * SQL in setUp. The private search helper turns a pdtype and goodstypecode into a StockCheck
 * filter, runs the search and returns the matched ids as sorted text. Row 1003 carries editmark 3
 * and is expected in no result.
 */
package com.lanronia.YHM_APP.database;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.lanronia.YHM_APP.database.db.StockCheck;
import com.lanronia.YHM_APP.database.db.StockProductInfo;
import com.lanronia.YHM_APP.database.repository.StockProductCodeRepository;
import com.lanronia.YHM_APP.database.repository.StockProductInfoRepository;

import org.greenrobot.greendao.database.Database;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.TreeSet;

/**
 * Product search over rows stored the way the product sync stores them: server columns inserted
 * by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StockProductInfoRepositoryTest {

    private StockProductInfoRepository repository;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        repository = new StockProductInfoRepository(context);
        // Both tables are emptied first, so the rows inserted below are the only ones any search
        // can find.
        repository.deleteAll();
        new StockProductCodeRepository(context).deleteAll();
        Database db = DatabaseHelper.getDaoSession(context).getDatabase();
        String info = "INSERT INTO STOCK_PRODUCT_INFO (\"id\",\"name\",\"barcode\",\"productcode\","
                + "\"goodstypeextrcode\",\"goodstypefirstcode\",\"editmark\",\"edittime\") VALUES (?,?,?,?,?,?,?,?)";
        db.execSQL(info, new Object[]{"1001", "Apple juice", "690001", "A01", "0103", "01", "1", "10"});
        db.execSQL(info, new Object[]{"1002", "Apple pie", "690002", "A02", "0201", "02", "2", "11"});
        db.execSQL(info, new Object[]{"1003", "Apple cider", "690003", "A03", "0104", "01", "3", "12"});
        // This code row ties barcode 777888 to product 1002, whose own barcode is 690002, so a
        // match on it can only come through the barcode join.
        db.execSQL("INSERT INTO STOCK_PRODUCT_CODE (\"id\",\"productid\",\"barcode\",\"descrip\",\"editmark\","
                + "\"edittime\",\"subweb_id\") VALUES (?,?,?,?,?,?,?)",
                new Object[]{"9", "1002", "777888", "", "1", "10", ""});
    }

    private String search(String pdtype, String goodstypecode, String query) {
        StockCheck check = new StockCheck();
        check.pdtype = pdtype;
        check.goodstypecode = goodstypecode;
        List<StockProductInfo> found = repository.searchProducts(check, query);
        // A TreeSet sorts the ids and drops repeats, so the asserted text such as [1001, 1002]
        // does not depend on result order or on a product being matched twice.
        TreeSet<String> ids = new TreeSet<>();
        for (StockProductInfo product : found) {
            ids.add(product.getId());
        }
        return ids.toString();
    }

    @Test
    public void allProductsSearchJoinsBarcodesAndLeavesOutDeleted() {
        // The query carries its own % wildcards; all three names contain Apple, but 1003 is left
        // out.
        assertEquals("[1001, 1002]", search("0", "", "%Apple%"));
        assertEquals("[1002]", search("0", "", "%777888%"));
        // A01 has no wildcards and still finds 1001, through its product code.
        assertEquals("[1001]", search("0", "", "A01"));
    }

    /**
     * Type 1 with 01 keeps 1001 (0103) and would keep 1003 (0104) too, as both codes start with
     * 01, but 1003 stays excluded.
     */
    @Test
    public void categoryAndProductTypesFilter() {
        // "1": goods type prefix, "2": first-level goods type, "3": listed product ids.
        assertEquals("[1001]", search("1", "01", "%Apple%"));
        // Only 1002 has goodstypefirstcode 02.
        assertEquals("[1002]", search("2", "02", "%Apple%"));
        // 1003 is listed among the ids, yet the id filter does not bring it back.
        assertEquals("[1001]", search("3", "1001,1003", "%Apple%"));
        // The barcode join still applies inside the id filter: 1002 is found by the code row's
        // barcode.
        assertEquals("[1002]", search("3", "1001,1002", "%777888%"));
    }
}
