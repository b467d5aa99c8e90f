/*
 * Rebuilds the tables of the given DAOs for a new schema while keeping their rows. migrate makes
 * three passes over the same list. It copies each table that already exists into a _TEMP table,
 * drops and recreates every table through the DAO's static methods, then copies back the columns
 * both versions share and drops the copies. The pass order matters: the copies must exist before
 * the drop, and the insert needs the new table.
 */
package com.lanronia.YHM_APP.database;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Schema upgrade that keeps the data: each table is copied to a temp table, the tables are dropped
 * and created anew from their DAOs, and the columns the old and the new table share are copied
 * back.
 */
public class MigrationHelper {

    private static final String TEMP_SUFFIX = "_TEMP";

    private static MigrationHelper instance;

    /**
     * Made on the first call; synchronized so two threads can't each make one.
     */
    public static synchronized MigrationHelper getInstance() {
        if (instance == null) {
            instance = new MigrationHelper();
        }
        return instance;
    }

    @SafeVarargs
    public final void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<DaoConfig> configs = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            // DaoConfig reads the table name and column list from each DAO class.
            configs.add(new DaoConfig(db, daoClass));
        }
        // Copies of the old tables; a table missing from the old schema has none.
        List<String> copied = new ArrayList<>();
        for (DaoConfig config : configs) {
            if (tableExists(db, config.tablename)) {
                String tempTable = quote(config.tablename + TEMP_SUFFIX);
                // Removes a copy left from an earlier run, since CREATE TABLE without IF NOT
                // EXISTS fails if the name is taken.
                db.execSQL("DROP TABLE IF EXISTS " + tempTable);
                db.execSQL("CREATE TABLE " + tempTable + " AS SELECT * FROM " + quote(config.tablename));
                copied.add(config.tablename);
            }
        }
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            // dropTable with true skips a table that doesn't exist yet; createTable with false is
            // fine because the table was just dropped.
            callStatic(daoClass, "dropTable", db, true);
            callStatic(daoClass, "createTable", db, false);
        }
        for (DaoConfig config : configs) {
            if (!copied.contains(config.tablename)) {
                continue;
            }
            // Left unquoted here because getColumns quotes it itself.
            String tempTable = config.tablename + TEMP_SUFFIX;
            List<String> oldColumns = getColumns(db, tempTable);
            StringBuilder columns = new StringBuilder();
            for (String column : config.allColumns) {
                // Only names found both in the new DAO's columns and in the old copy are copied.
                // Old A, B, C and new A, C, D give "A","C", and D gets no value from the copy.
                if (oldColumns.contains(column)) {
                    if (columns.length() > 0) {
                        columns.append(",");
                    }
                    columns.append(quote(column));
                }
            }
            // With no shared column there is nothing to insert, but the copy is still dropped
            // below.
            if (columns.length() > 0) {
                db.execSQL("INSERT INTO " + quote(config.tablename) + " (" + columns + ") SELECT "
                        + columns + " FROM " + quote(tempTable));
            }
            db.execSQL("DROP TABLE " + quote(tempTable));
        }
    }

    private static boolean tableExists(Database db, String tableName) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{tableName});
        try {
            // COUNT(*) always yields one row; the name is bound as an argument, not joined into
            // the SQL.
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> getColumns(Database db, String tableName) {
        // LIMIT 0 reads no rows, but the cursor still carries the column names.
        Cursor cursor = db.rawQuery("SELECT * FROM " + quote(tableName) + " LIMIT 0", null);
        try {
            return Arrays.asList(cursor.getColumnNames());
        } finally {
            cursor.close();
        }
    }

    /**
     * Runs a DAO's static createTable or dropTable(Database, boolean).
     */
    private static void callStatic(Class<?> daoClass, String methodName, Database db, boolean flag) {
        try {
            // Found by name and the (Database, boolean) signature; invoke gets null as receiver
            // because the method is static.
            Method method = daoClass.getMethod(methodName, Database.class, boolean.class);
            method.invoke(null, db, flag);
        } catch (Exception e) {
            // Any lookup or call failure, including one thrown inside the DAO method, stops the
            // migration with this exception.
            throw new RuntimeException("Cannot run " + daoClass.getSimpleName() + "." + methodName, e);
        }
    }

    private static String quote(String name) {
        // Wraps a table or column name in double quotes so SQLite reads it as an identifier.
        return "\"" + name + "\"";
    }
}
