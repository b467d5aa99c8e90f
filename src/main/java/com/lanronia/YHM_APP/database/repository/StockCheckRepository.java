package com.lanronia.YHM_APP.database.repository;

import android.content.Context;

import com.lanronia.YHM_APP.database.DatabaseManager;
import com.lanronia.YHM_APP.database.db.StockCheck;
import com.lanronia.YHM_APP.greendao.gen.StockCheckDao;
import com.lanronia.YHM_APP.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class StockCheckRepository {
    private static final String TAG = StockCheckRepository.class.getSimpleName();

    private DatabaseManager databaseManager;

    public StockCheckRepository(Context context) {
        databaseManager = DatabaseManager.getInstance(context);
    }

    /**
     *  清空表
     */

    public boolean deleteAll() {
        try {
            // Any exception is swallowed and reported as false instead of being thrown to the
            // caller.
            databaseManager.getDaoSession().deleteAll(StockCheck.class);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean insert(StockCheck entity) {
        // Success means the DAO result is not -1.
        return databaseManager.getDaoSession().getStockCheckDao().insert(entity) != -1;
    }

    public List<StockCheck> loadAll() {
        return databaseManager.getDaoSession().queryBuilder(StockCheck.class).orderDesc(StockCheckDao.Properties.Id).list();
    }

    public List<StockCheck> findByCrno(String crno) {
        return databaseManager.getDaoSession().queryBuilder(StockCheck.class).where(StockCheckDao.Properties.Crno.eq(crno)).list();
    }

    public boolean delete(StockCheck entity) {
        try {
            // The cast requires the query to return an ArrayList. A ClassCastException here is
            // caught and gives false.
            ArrayList<StockCheck> list = (ArrayList<StockCheck>) findByCrno(entity.getCrno());
            // Deletes the row only when a row with the same Crno exists. With no match nothing is
            // deleted, yet true is still returned.
            if (!ListUtils.isEmpty(list)) {
                databaseManager.getDaoSession().delete(entity);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Matches the Checkno column (the batch number) against the
     * argument, so it gives the checks of one batch.
     */
    public List<StockCheck> findByCheckno(String checkno) {
        return databaseManager.getDaoSession().queryBuilder(StockCheck.class).where(StockCheckDao.Properties.Checkno.eq(checkno)).list();
    }


}
