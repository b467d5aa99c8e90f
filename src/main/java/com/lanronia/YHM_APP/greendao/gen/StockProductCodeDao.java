/*
 * Maps StockProductCode objects to rows of the STOCK_PRODUCT_CODE table and back. The table has an
 * auto-increment integer key column _id followed by seven text columns. That same fixed order runs
 * through the Properties ordinals, the CREATE statement, the bind indexes and the cursor offsets.
 * Writing goes through bindValues to bindEntity, which puts each non-null field on a prepared
 * statement. Reading goes through readEntity, either to buildEntity or to the setters, copying
 * each column back with NULL turned into null. After an insert, the new row id is written back
 * into the entity's _id.
 */
package com.lanronia.YHM_APP.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lanronia.YHM_APP.database.db.StockProductCode;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STOCK_PRODUCT_CODE".
 */
public class StockProductCodeDao extends AbstractDao<StockProductCode, Long> {

    public static final String TABLENAME = "STOCK_PRODUCT_CODE";

    /**
     * Properties of entity StockProductCode, one per column.
     */
    public static class Properties {
        /**
         * Property ordinal n matches cursor column offset + n and statement bind index n + 1. For
         * example, Barcode has ordinal 3, is read from offset + 3 and is bound at index 4. The
         * fourth argument marks _id alone as the primary key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Productid = new Property(2, String.class, "productid", false, "PRODUCTID");
        public final static Property Barcode = new Property(3, String.class, "barcode", false, "BARCODE");
        public final static Property Descrip = new Property(4, String.class, "descrip", false, "DESCRIP");
        public final static Property Editmark = new Property(5, String.class, "editmark", false, "EDITMARK");
        public final static Property Edittime = new Property(6, String.class, "edittime", false, "EDITTIME");
        public final static Property Subweb_id = new Property(7, String.class, "subweb_id", false, "SUBWEB_ID");
    }


    public StockProductCodeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and leaves an
        // existing table untouched. With false, running it on an existing table makes SQLite
        // report an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"STOCK_PRODUCT_CODE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ID\" TEXT," + // 1: id
                "\"PRODUCTID\" TEXT," + // 2: productid
                "\"BARCODE\" TEXT," + // 3: barcode
                "\"DESCRIP\" TEXT," + // 4: descrip
                "\"EDITMARK\" TEXT," + // 5: editmark
                "\"EDITTIME\" TEXT," + // 6: edittime
                "\"SUBWEB_ID\" TEXT);"); // 7: subweb_id
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STOCK_PRODUCT_CODE\"";
        db.execSQL(sql);
    }

    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so with offset 5 the key
        // is read from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    public Long entityKey(StockProductCode entity) {
        // Returns null both for a null entity and for one whose key has not been set yet.
        return entity != null ? entity.get_id() : null;
    }

    protected final Long assignKey(StockProductCode entity, long rowId) {
        // Called with the row id SQLite gave the inserted row, so the entity carries its key
        // afterwards. For example, inserting with a null _id into a table that has never held a
        // row stores 1 here.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StockProductCode entity) {
        return entityKey(entity);
    }

    @Override
    public boolean hasKey(StockProductCode entity) {
        // An entity whose _id is null counts as not yet stored.
        return entity.get_id() != null;
    }

    @Override
    protected Long updateKeyAfterInsert(StockProductCode entity, long rowId) {
        return assignKey(entity, rowId);
    }

    protected final void bindEntity(SQLiteStatement stmt, StockProductCode entity) {
        // Clearing first matters because a reused statement would otherwise keep a value bound for
        // a previous entity at an index this entity leaves null. A null field is not bound, so its
        // column gets SQL NULL. A null _id lets AUTOINCREMENT choose the key on insert.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String productid = entity.getProductid();
        if (productid != null) {
            stmt.bindString(3, productid);
        }

        String barcode = entity.getBarcode();
        if (barcode != null) {
            stmt.bindString(4, barcode);
        }

        String descrip = entity.getDescrip();
        if (descrip != null) {
            stmt.bindString(5, descrip);
        }

        String editmark = entity.getEditmark();
        if (editmark != null) {
            stmt.bindString(6, editmark);
        }

        String edittime = entity.getEdittime();
        if (edittime != null) {
            stmt.bindString(7, edittime);
        }

        String subweb_id = entity.getSubweb_id();
        if (subweb_id != null) {
            stmt.bindString(8, subweb_id);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, StockProductCode entity) {
        bindEntity(stmt, entity);
    }

    protected final void bindEntity(DatabaseStatement stmt, StockProductCode entity) {
        // Same binding as the SQLiteStatement overload, but through greenDAO's DatabaseStatement.
        // The two overloads must keep the same index for each column.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String productid = entity.getProductid();
        if (productid != null) {
            stmt.bindString(3, productid);
        }

        String barcode = entity.getBarcode();
        if (barcode != null) {
            stmt.bindString(4, barcode);
        }

        String descrip = entity.getDescrip();
        if (descrip != null) {
            stmt.bindString(5, descrip);
        }

        String editmark = entity.getEditmark();
        if (editmark != null) {
            stmt.bindString(6, editmark);
        }

        String edittime = entity.getEdittime();
        if (edittime != null) {
            stmt.bindString(7, edittime);
        }

        String subweb_id = entity.getSubweb_id();
        if (subweb_id != null) {
            stmt.bindString(8, subweb_id);
        }
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, StockProductCode entity) {
        bindEntity(stmt, entity);
    }

    public StockProductCode buildEntity(Cursor cursor, int offset) {
        // Builds a new object from eight consecutive columns starting at offset, passing them to
        // the constructor in column order. Any NULL column becomes a null field.
        StockProductCode entity = new StockProductCode( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // productid
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // barcode
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // descrip
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // editmark
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // edittime
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // subweb_id
        );
        return entity;
    }

    @Override
    public StockProductCode readEntity(Cursor cursor, int offset) {
        return buildEntity(cursor, offset);
    }

    @Override
    public void readEntity(Cursor cursor, StockProductCode entity, int offset) {
        // Fills an existing object instead of creating one, overwriting every field, and writes
        // null wherever a column is NULL.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProductid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBarcode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDescrip(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEditmark(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEdittime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSubweb_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Declares that entities of this type can be updated in place, which the setter-based
        // readEntity overload above supports.
        return true;
    }

}
