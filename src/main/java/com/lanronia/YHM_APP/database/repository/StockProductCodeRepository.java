/*
 * Gives access to the STOCK_PRODUCT_CODE entity table through the shared session; the only
 * operation shown empties the table.
 */
package com.lanronia.YHM_APP.database.repository;

import android.content.Context;

import com.lanronia.YHM_APP.database.DatabaseManager;
import com.lanronia.YHM_APP.database.db.StockProductCode;

public class StockProductCodeRepository {
    private static final String TAG = StockProductCodeRepository.class.getSimpleName();

    private DatabaseManager databaseManager;

    public StockProductCodeRepository(Context context) {
        databaseManager = DatabaseManager.getInstance(context);
    }
    /**
     * 清空表
     */
    public boolean deleteAll() {
        // Any exception from the delete is printed and reported as false rather than thrown, so
        // callers must check the result.
        try {
            databaseManager.getDaoSession().deleteAll(StockProductCode.class);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
