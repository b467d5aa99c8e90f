/*
 * Sets up the SQLite schema for four stock tables and hands out sessions over it. createAllTables
 * and dropAllTables call each DAO's static DDL method in turn. OpenHelper runs createAllTables
 * when the database is first created, and DevOpenHelper answers a version change by dropping and
 * recreating everything. A DaoMaster registers the four DAO classes when it is constructed, and
 * each newSession call builds a DaoSession from the resulting config map.
 */
package com.lanronia.YHM_APP.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the open helper and to the master. Raising it makes the helper's onUpgrade
     * run on existing databases, which in DevOpenHelper discards all rows.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        StockCheckDao.createTable(db, ifNotExists);
        StockProductCodeDao.createTable(db, ifNotExists);
        StockProductInfoDao.createTable(db, ifNotExists);
        StockProductSaveDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        StockCheckDao.dropTable(db, ifExists);
        StockProductCodeDao.dropTable(db, ifExists);
        StockProductInfoDao.dropTable(db, ifExists);
        StockProductSaveDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false here, so the CREATE statements expect none of the four tables
            // to exist yet.
            createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all table on Upgrade!
     * 在更新的时候会清除数据
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true, so a table missing from the old schema does not stop the drop. All
            // rows are lost, and onCreate(db) then creates the tables fresh.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's Database interface so that both constructors
        // share one path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds an entry to daoConfigMap keyed by DAO class. DaoSession reads
        // these four keys, so a DAO left out here would not be found when a session is built.
        registerDaoClass(StockCheckDao.class);
        registerDaoClass(StockProductCodeDao.class);
        registerDaoClass(StockProductInfoDao.class);
        registerDaoClass(StockProductSaveDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
