/*
 * Opens the app's greenDAO database "yhm.db" through one lazily created helper and caches a
 * DaoMaster and a DaoSession in static fields, so every caller in the process shares the same
 * session. getDaoSession builds the master first if needed, which opens the writable database and
 * can trigger onUpgrade, where the four stock tables are handed to MigrationHelper.
 */
package com.lanronia.YHM_APP.database;

import android.content.Context;

import com.lanronia.YHM_APP.greendao.gen.DaoMaster;
import com.lanronia.YHM_APP.greendao.gen.DaoSession;
import com.lanronia.YHM_APP.greendao.gen.StockCheckDao;
import com.lanronia.YHM_APP.greendao.gen.StockProductCodeDao;
import com.lanronia.YHM_APP.greendao.gen.StockProductInfoDao;
import com.lanronia.YHM_APP.greendao.gen.StockProductSaveDao;
import com.lanronia.YHM_APP.util.LogUtils;

import org.greenrobot.greendao.database.Database;

/**
 * 数据库操作类
 */

public class DatabaseHelper extends DaoMaster.OpenHelper {

    /**
     * Process-wide caches filled on first use; each is built once and then reused whatever context
     * later callers pass.
     */
    private static DatabaseHelper instance=null;
    private static DaoSession daoSession=null;
    private static DaoMaster daoMaster=null;

    public DatabaseHelper(Context context) {
        super(context, "yhm.db", null);
    }

    /**
     * Synchronized so two threads cannot both see null and create separate helpers; the first
     * caller's context is the one kept.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
           instance =new DatabaseHelper(context);
        }
        return instance;
    }

    /**
     * Built once on first use with the caller's context and opens "yhm.db" writable through the
     * shared helper, whose onUpgrade migrates the data. Later calls return the cached master.
     */
    public static DaoMaster getDaoMaster(Context context) {
        if (daoMaster == null) {
            DaoMaster.OpenHelper helper = getInstance(context);
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

    /**
     * The session comes from the cached master, so the DAOs obtained from it share one session for
     * the life of the process.
     */
    public static DaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster(context);
            }
            daoSession = daoMaster.newSession(); // 会话
        }
        return daoSession;
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
        LogUtils.log("version", oldVersion + "---先前和更新之后的版本---" + newVersion);
        // Migration runs only when the stored version is lower than the new one.
        if (oldVersion < newVersion) {
            LogUtils.log("version", oldVersion + "---先前和更新之后的版本---" + newVersion);
            //这个方法有两个参数 第二个是可变参数，把所有需要升级的表都加进来即可
            MigrationHelper.getInstance().migrate(db, StockProductInfoDao.class, StockProductCodeDao.class, StockProductSaveDao.class, StockCheckDao.class);
        }
    }
}
