/*
 * Holds one DAO per stock entity for a single session, all sharing the master's database. For each
 * entity, the constructor copies the DAO config from the master's map and gives the copy the
 * requested identity scope. It then builds the DAO on that copy and registers it under its entity
 * class, so generic session calls on an entity find the matching DAO.
 */
package com.lanronia.YHM_APP.greendao.gen;

import com.lanronia.YHM_APP.database.db.StockCheck;
import com.lanronia.YHM_APP.database.db.StockProductCode;
import com.lanronia.YHM_APP.database.db.StockProductInfo;
import com.lanronia.YHM_APP.database.db.StockProductSave;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig stockCheckConfig;
    private final DaoConfig stockProductCodeConfig;
    private final DaoConfig stockProductInfoConfig;
    private final DaoConfig stockProductSaveConfig;

    private final StockCheckDao stockCheckDao;
    private final StockProductCodeDao stockProductCodeDao;
    private final StockProductInfoDao stockProductInfoDao;
    private final StockProductSaveDao stockProductSaveDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // The config is cloned so that the identity scope set up next belongs to this session
        // alone. Sessions from the same master therefore do not share cached entities.
        stockCheckConfig = daoConfigMap.get(StockCheckDao.class).clone();
        stockCheckConfig.initIdentityScope(type);

        stockProductCodeConfig = daoConfigMap.get(StockProductCodeDao.class).clone();
        stockProductCodeConfig.initIdentityScope(type);

        stockProductInfoConfig = daoConfigMap.get(StockProductInfoDao.class).clone();
        stockProductInfoConfig.initIdentityScope(type);

        stockProductSaveConfig = daoConfigMap.get(StockProductSaveDao.class).clone();
        stockProductSaveConfig.initIdentityScope(type);

        // DAOs are built only after their configs have an identity scope, since each DAO takes its
        // config at construction.
        stockCheckDao = new StockCheckDao(stockCheckConfig, this);
        stockProductCodeDao = new StockProductCodeDao(stockProductCodeConfig, this);
        stockProductInfoDao = new StockProductInfoDao(stockProductInfoConfig, this);
        stockProductSaveDao = new StockProductSaveDao(stockProductSaveConfig, this);

        // Maps the entity class to its DAO, which lets the inherited session methods route an
        // entity object to the right table.
        registerDao(StockCheck.class, stockCheckDao);
        registerDao(StockProductCode.class, stockProductCodeDao);
        registerDao(StockProductInfo.class, stockProductInfoDao);
        registerDao(StockProductSave.class, stockProductSaveDao);
    }

    public StockCheckDao getStockCheckDao() {
        return stockCheckDao;
    }

    public StockProductInfoDao getStockProductInfoDao() {
        return stockProductInfoDao;
    }

    public StockProductSaveDao getStockProductSaveDao() {
        return stockProductSaveDao;
    }

}
