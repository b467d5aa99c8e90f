/*
 * Keeps the saved stock counting rows for each Crno, keyed by Crno plus Productid. Writes first
 * look up existing rows with findByCrnoAndProductId or findAllByCrno, then insert, update or
 * delete them through the shared greenDAO session, so those finders decide which rows are touched.
 * The write methods other than insert catch exceptions, print them and return false.
 */
package com.lanronia.YHM_APP.database.repository;

import android.content.Context;
import android.text.TextUtils;

import com.lanronia.YHM_APP.database.DatabaseManager;
import com.lanronia.YHM_APP.database.db.StockProductSave;
import com.lanronia.YHM_APP.greendao.gen.StockProductSaveDao;
import com.lanronia.YHM_APP.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class StockProductSaveRepository {
    private static final String TAG = StockProductSaveRepository.class.getSimpleName();

    private DatabaseManager databaseManager;

    public StockProductSaveRepository(Context context) {
        databaseManager = DatabaseManager.getInstance(context);
    }

    /**
     *  清空表
     */

    public boolean deleteAll() {
        try {
            databaseManager.getDaoSession().deleteAll(StockProductSave.class);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True when the DAO returns a row id other than -1; exceptions are not caught here, so upsert
     * and syncByEditTime catch them for their callers.
     */
    public boolean insert(StockProductSave entity) {
        return databaseManager.getDaoSession().getStockProductSaveDao().insert(entity) != -1;
    }


    /**
     * Reads every row whose Crno equals the argument and deletes them in one transaction. Returns
     * false when none exist or on any exception.
     */
    public boolean deleteAllByCrno(String crno) {
        try {
            ArrayList<StockProductSave> list = (ArrayList<StockProductSave>) findAllByCrno(crno);
            if (!ListUtils.isEmpty(list)) {
                databaseManager.getDaoSession().getStockProductSaveDao().deleteInTx(list);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Deletes each matching row one at a time, not in a single transaction as deleteAllByCrno
     * does; returns false when no row matches.
     */
    public boolean deleteByCrnoAndProductId(String crno, String productid) {
        try {
            ArrayList<StockProductSave> list = (ArrayList<StockProductSave>) findByCrnoAndProductId(crno, productid);
            if (!ListUtils.isEmpty(list)) {
                for (StockProductSave entity: list) {
                    databaseManager.getDaoSession().delete(entity);
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Highest Sortno first; rows whose Status is "3" or NULL are left out by the not-equal test.
     */
    public List<StockProductSave> findNotCancelled(String crno) {
        return databaseManager.getDaoSession().queryBuilder(StockProductSave.class).orderDesc(StockProductSaveDao.Properties.Sortno).where(StockProductSaveDao.Properties.Crno.eq(crno)).where(StockProductSaveDao.Properties.Status.notEq("3")).list();
    }

    public List<StockProductSave> findByCrnoAndProductId(String crno, String productid) {
        return databaseManager.getDaoSession().queryBuilder(StockProductSave.class).where(StockProductSaveDao.Properties.Productid.eq(productid)).where(StockProductSaveDao.Properties.Crno.eq(crno)).list();
    }

    /**
     * Inserts when no row has this Crno and Productid. Otherwise the entity takes the stored row's
     * _id and updates that row.
     */
    public boolean upsert(StockProductSave entity) {
        try {
            ArrayList<StockProductSave> list = (ArrayList<StockProductSave>) findByCrnoAndProductId(entity.getCrno(), entity.getProductid());
            if (ListUtils.isEmpty(list)) {
                insert(entity);
            } else {
                // Only the first match gives its id; if several rows share this Crno and
                // Productid, the others are left unchanged.
                entity.set_id(list.get(0).get_id());
                databaseManager.getDaoSession().update(entity);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Keeps whichever version has the later edit time, parsed from the Edittime strings as longs
     * with empty or null treated as 0. For example a stored 1700 against an incoming 1600 rewrites
     * the stored row as it is, while equal times let the incoming entity win. A non-numeric time
     * throws NumberFormatException, which is caught and returns false.
     */
    public boolean syncByEditTime(StockProductSave entity) {
        try {
            ArrayList<StockProductSave> list = (ArrayList<StockProductSave>) findByCrnoAndProductId(entity.getCrno(), entity.getProductid());
            if (ListUtils.isEmpty(list)) {
                insert(entity);
            } else {
                StockProductSave saveEntity = list.get(0);
                Long oldEdittime = !TextUtils.isEmpty(saveEntity.getEdittime()) ? Long.valueOf(saveEntity.getEdittime()) : 0;
                Long newEdittime = !TextUtils.isEmpty(entity.getEdittime()) ? Long.valueOf(entity.getEdittime()) : 0;
                if (oldEdittime > newEdittime) {
                    databaseManager.getDaoSession().update(saveEntity);
                } else {
                    entity.set_id(saveEntity.get_id());
                    databaseManager.getDaoSession().update(entity);
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns every row of the Crno regardless of status; deleteAllByCrno relies on it.
     */
    public List<StockProductSave> findAllByCrno(String crno) {
        return databaseManager.getDaoSession().queryBuilder(StockProductSave.class).where(StockProductSaveDao.Properties.Crno.eq(crno)).list();
    }

    public List<StockProductSave> findNotSynced(String crno) {
        // Rows of this Crno whose status is compared with "".
        return databaseManager.getDaoSession().queryBuilder(StockProductSave.class).where(StockProductSaveDao.Properties.Crno.eq(crno)).where(StockProductSaveDao.Properties.Status.notEq("")).list();
    }
}
