/*
 * Maps StockProductInfo objects to and from a SQLite table of 20 columns: an auto-increment
 * integer key followed by nineteen TEXT columns. One ordinal per column ties the code together:
 * Properties declares it, createTable lays the columns out in that order, bindEntity binds each
 * value at ordinal plus one, and buildEntity and readEntity read it at offset plus ordinal.
 * greenDAO's AbstractDao calls bindValues when writing, readEntity when loading, and
 * updateKeyAfterInsert to copy SQLite's new row id back into the entity. Adding or moving a column
 * therefore means editing Properties, the CREATE TABLE, both bindEntity overloads, buildEntity and
 * the three-argument readEntity at the same position.
 */
package com.lanronia.YHM_APP.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lanronia.YHM_APP.database.db.StockProductInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STOCK_PRODUCT_INFO".
 * The product sync inserts server rows into it by column name, so its columns are named as the
 * server's productinfo columns.
 */
public class StockProductInfoDao extends AbstractDao<StockProductInfo, Long> {

    /**
     * Name of the table in SQLite. createTable and dropTable spell this same name literally in
     * their SQL, so renaming the table means editing all three places.
     */
    public static final String TABLENAME = "STOCK_PRODUCT_INFO";

    /**
     * Properties of entity StockProductInfo, one per column.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal and must follow the CREATE TABLE order.
         * The product id is the server's id column (Productid), the name its name column
         * (Productname); Status is the sync's editmark, where "3" means deleted.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * The field is Productid, but the property is named id and maps to column ID, which is
         * separate from the key column _id. A query built with Properties.Productid therefore
         * filters on ID, and bindEntity fills that column from getId.
         */
        public final static Property Productid = new Property(1, String.class, "id", false, "ID");
        public final static Property Productname = new Property(2, String.class, "name", false, "NAME");
        public final static Property Barcode = new Property(3, String.class, "barcode", false, "BARCODE");
        public final static Property Productcode = new Property(4, String.class, "productcode", false, "PRODUCTCODE");
        public final static Property Shortcode = new Property(5, String.class, "shortcode", false, "SHORTCODE");
        public final static Property Units = new Property(6, String.class, "units", false, "UNITS");
        public final static Property Spec = new Property(7, String.class, "spec", false, "SPEC");
        public final static Property Alianame = new Property(8, String.class, "alianame", false, "ALIANAME");
        public final static Property Stockproperty = new Property(9, String.class, "stockproperty", false, "STOCKPROPERTY");
        public final static Property Storecode = new Property(10, String.class, "storecode", false, "STORECODE");
        public final static Property Makedate = new Property(11, String.class, "makedate", false, "MAKEDATE");
        public final static Property Maker = new Property(12, String.class, "maker", false, "MAKER");
        public final static Property Goodstypecode = new Property(13, String.class, "goodstypecode", false, "GOODSTYPECODE");
        /**
         * Goodstypeextrcode and Goodstypefirstcode exist only in this table. StockProductSaveDao
         * has neither, so from Brandid on its ordinals run two lower: Brandid is 16 here and 14
         * there.
         */
        public final static Property Goodstypeextrcode = new Property(14, String.class, "goodstypeextrcode", false, "GOODSTYPEEXTRCODE");
        public final static Property Goodstypefirstcode = new Property(15, String.class, "goodstypefirstcode", false, "GOODSTYPEFIRSTCODE");
        public final static Property Brandid = new Property(16, String.class, "brandid", false, "BRANDID");
        public final static Property Isbulk = new Property(17, String.class, "isbulk", false, "ISBULK");
        /**
         * The field name Status does not match its column. It reads and writes EDITMARK through
         * getEditmark and setEditmark, so a condition such as Properties.Status.eq("3") compares
         * that text column with the string 3.
         */
        public final static Property Status = new Property(18, String.class, "editmark", false, "EDITMARK");
        public final static Property Edittime = new Property(19, String.class, "edittime", false, "EDITTIME");
    }


    /**
     * The base class keeps the DaoConfig and session, and this subclass adds no state of its own.
     */
    public StockProductInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the SQL begins CREATE TABLE IF NOT EXISTS and does nothing when
        // the table is already there. With false, a second run makes SQLite report that the table
        // exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here fixes the ordinals used everywhere else: _id is column 0 and
        // EDITTIME is column 19. Every column but the key is TEXT, so codes, flags and dates are
        // all stored as strings. AUTOINCREMENT stops SQLite from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"STOCK_PRODUCT_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ID\" TEXT," + // 1: id
                "\"NAME\" TEXT," + // 2: name
                "\"BARCODE\" TEXT," + // 3: barcode
                "\"PRODUCTCODE\" TEXT," + // 4: productcode
                "\"SHORTCODE\" TEXT," + // 5: shortcode
                "\"UNITS\" TEXT," + // 6: units
                "\"SPEC\" TEXT," + // 7: spec
                "\"ALIANAME\" TEXT," + // 8: alianame
                "\"STOCKPROPERTY\" TEXT," + // 9: stockproperty
                "\"STORECODE\" TEXT," + // 10: storecode
                "\"MAKEDATE\" TEXT," + // 11: makedate
                "\"MAKER\" TEXT," + // 12: maker
                "\"GOODSTYPECODE\" TEXT," + // 13: goodstypecode
                "\"GOODSTYPEEXTRCODE\" TEXT," + // 14: goodstypeextrcode
                "\"GOODSTYPEFIRSTCODE\" TEXT," + // 15: goodstypefirstcode
                "\"BRANDID\" TEXT," + // 16: brandid
                "\"ISBULK\" TEXT," + // 17: isbulk
                "\"EDITMARK\" TEXT," + // 18: editmark
                "\"EDITTIME\" TEXT);"); // 19: edittime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false and no such table, SQLite reports an error through execSQL. A
        // successful drop discards every stored row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STOCK_PRODUCT_INFO\"";
        db.execSQL(sql);
    }

    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, at offset, because the entity's columns may start after other
        // columns in the cursor. A NULL key gives null rather than whatever getLong returns for
        // NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    public Long entityKey(StockProductInfo entity) {
        // Returns null for a null entity. Otherwise it returns get_id, which is still null for an
        // entity that has never been inserted.
        return entity != null ? entity.get_id() : null;
    }

    /**
     * Receives the row id SQLite assigned on insert, for example 42, writes it into the entity's
     * _id and returns the same value to the base class.
     */
    protected final Long assignKey(StockProductInfo entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StockProductInfo entity) {
        return entityKey(entity);
    }

    @Override
    public boolean hasKey(StockProductInfo entity) {
        // Unlike entityKey, this calls get_id on the entity directly, so a null entity throws
        // NullPointerException. A false result means the entity has no row id yet.
        return entity.get_id() != null;
    }

    @Override
    protected Long updateKeyAfterInsert(StockProductInfo entity, long rowId) {
        return assignKey(entity, rowId);
    }

    protected final void bindEntity(SQLiteStatement stmt, StockProductInfo entity) {
        // The compiled statement is reused for each row, and null fields below are skipped rather
        // than bound. Without clearing first, a skipped position would keep the previous entity's
        // value instead of becoming NULL.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            // Bind positions are 1-based, so each position is the property ordinal plus one. A
            // null _id stays unbound and therefore NULL, which on insert lets the AUTOINCREMENT
            // key take the next row id.
            stmt.bindLong(1, _id);
        }

        String id = entity.getId();
        if (id != null) {
            // Position 2 holds Productid, whose ordinal is 1; the value comes from getId.
            stmt.bindString(2, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String barcode = entity.getBarcode();
        if (barcode != null) {
            // Every text column follows this pattern. A null getter result leaves NULL in the row,
            // while an empty string is bound as text and reads back as an empty string, not null.
            stmt.bindString(4, barcode);
        }

        String productcode = entity.getProductcode();
        if (productcode != null) {
            stmt.bindString(5, productcode);
        }

        String shortcode = entity.getShortcode();
        if (shortcode != null) {
            stmt.bindString(6, shortcode);
        }

        String units = entity.getUnits();
        if (units != null) {
            stmt.bindString(7, units);
        }

        String spec = entity.getSpec();
        if (spec != null) {
            stmt.bindString(8, spec);
        }

        String alianame = entity.getAlianame();
        if (alianame != null) {
            stmt.bindString(9, alianame);
        }

        String stockproperty = entity.getStockproperty();
        if (stockproperty != null) {
            stmt.bindString(10, stockproperty);
        }

        String storecode = entity.getStorecode();
        if (storecode != null) {
            stmt.bindString(11, storecode);
        }

        String makedate = entity.getMakedate();
        if (makedate != null) {
            stmt.bindString(12, makedate);
        }

        String maker = entity.getMaker();
        if (maker != null) {
            stmt.bindString(13, maker);
        }

        String goodstypecode = entity.getGoodstypecode();
        if (goodstypecode != null) {
            stmt.bindString(14, goodstypecode);
        }

        String goodstypeextrcode = entity.getGoodstypeextrcode();
        if (goodstypeextrcode != null) {
            stmt.bindString(15, goodstypeextrcode);
        }

        String goodstypefirstcode = entity.getGoodstypefirstcode();
        if (goodstypefirstcode != null) {
            stmt.bindString(16, goodstypefirstcode);
        }

        String brandid = entity.getBrandid();
        if (brandid != null) {
            stmt.bindString(17, brandid);
        }

        String isbulk = entity.getIsbulk();
        if (isbulk != null) {
            stmt.bindString(18, isbulk);
        }

        String editmark = entity.getEditmark();
        if (editmark != null) {
            // EDITMARK, ordinal 18 under the field name Status, is bound at position 19.
            stmt.bindString(19, editmark);
        }

        String edittime = entity.getEdittime();
        if (edittime != null) {
            // Position 20 is the last of the 20 columns, so the statement needs exactly twenty
            // parameters.
            stmt.bindString(20, edittime);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, StockProductInfo entity) {
        // The base class passes its insert and update statements here, and binding is delegated to
        // the matching bindEntity overload.
        bindEntity(stmt, entity);
    }

    /**
     * Uses the same column-to-position mapping as the SQLiteStatement overload, but through
     * greenDAO's DatabaseStatement wrapper. The two bodies must stay identical, or rows written
     * through one path would differ from rows written through the other.
     */
    protected final void bindEntity(DatabaseStatement stmt, StockProductInfo entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String barcode = entity.getBarcode();
        if (barcode != null) {
            stmt.bindString(4, barcode);
        }

        String productcode = entity.getProductcode();
        if (productcode != null) {
            stmt.bindString(5, productcode);
        }

        String shortcode = entity.getShortcode();
        if (shortcode != null) {
            stmt.bindString(6, shortcode);
        }

        String units = entity.getUnits();
        if (units != null) {
            stmt.bindString(7, units);
        }

        String spec = entity.getSpec();
        if (spec != null) {
            stmt.bindString(8, spec);
        }

        String alianame = entity.getAlianame();
        if (alianame != null) {
            stmt.bindString(9, alianame);
        }

        String stockproperty = entity.getStockproperty();
        if (stockproperty != null) {
            stmt.bindString(10, stockproperty);
        }

        String storecode = entity.getStorecode();
        if (storecode != null) {
            stmt.bindString(11, storecode);
        }

        String makedate = entity.getMakedate();
        if (makedate != null) {
            stmt.bindString(12, makedate);
        }

        String maker = entity.getMaker();
        if (maker != null) {
            stmt.bindString(13, maker);
        }

        String goodstypecode = entity.getGoodstypecode();
        if (goodstypecode != null) {
            stmt.bindString(14, goodstypecode);
        }

        String goodstypeextrcode = entity.getGoodstypeextrcode();
        if (goodstypeextrcode != null) {
            stmt.bindString(15, goodstypeextrcode);
        }

        String goodstypefirstcode = entity.getGoodstypefirstcode();
        if (goodstypefirstcode != null) {
            stmt.bindString(16, goodstypefirstcode);
        }

        String brandid = entity.getBrandid();
        if (brandid != null) {
            stmt.bindString(17, brandid);
        }

        String isbulk = entity.getIsbulk();
        if (isbulk != null) {
            stmt.bindString(18, isbulk);
        }

        String editmark = entity.getEditmark();
        if (editmark != null) {
            stmt.bindString(19, editmark);
        }

        String edittime = entity.getEdittime();
        if (edittime != null) {
            stmt.bindString(20, edittime);
        }
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, StockProductInfo entity) {
        bindEntity(stmt, entity);
    }

    public StockProductInfo buildEntity(Cursor cursor, int offset) {
        // Values are passed to the StockProductInfo constructor in column order, so its parameter
        // list must follow the CREATE TABLE order. For example, with offset 5, _id comes from
        // cursor column 5 and edittime from column 24. Each isNull check turns a NULL column into
        // null.
        StockProductInfo entity = new StockProductInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // barcode
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // productcode
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // shortcode
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // units
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // spec
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // alianame
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // stockproperty
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // storecode
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // makedate
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // maker
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // goodstypecode
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // goodstypeextrcode
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // goodstypefirstcode
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // brandid
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // isbulk
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // editmark
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // edittime
        );
        return entity;
    }

    @Override
    public StockProductInfo readEntity(Cursor cursor, int offset) {
        // Loading through this overload always builds a fresh instance via buildEntity.
        return buildEntity(cursor, offset);
    }

    @Override
    public void readEntity(Cursor cursor, StockProductInfo entity, int offset) {
        // Overwrites every field of an existing instance from the cursor row, key included. Any
        // unsaved change on that instance is lost, and each NULL column sets its field to null.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBarcode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProductcode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setShortcode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUnits(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSpec(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAlianame(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStockproperty(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStorecode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMakedate(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMaker(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setGoodstypecode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setGoodstypeextrcode(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setGoodstypefirstcode(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setBrandid(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIsbulk(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setEditmark(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setEdittime(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returns true unconditionally, so the base class treats loaded StockProductInfo objects
        // as entities that can be updated in place.
        return true;
    }

}
