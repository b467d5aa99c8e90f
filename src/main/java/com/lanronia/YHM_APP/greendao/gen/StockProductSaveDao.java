/*
 * Stores StockProductSave objects in a 20-column SQLite table: an auto-increment key exposed as
 * Sortno, followed by nineteen TEXT columns that include a real quantity, an edit mark and a local
 * column. Properties, createTable, both bindEntity overloads, buildEntity and the three-argument
 * readEntity all rely on the same column ordinals; binding uses ordinal plus one and reading uses
 * offset plus ordinal. greenDAO's AbstractDao writes through bindValues, loads through readEntity,
 * and calls updateKeyAfterInsert so an inserted entity receives the row id SQLite chose. A column
 * change has to be made at the same position in each of these places.
 */
package com.lanronia.YHM_APP.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lanronia.YHM_APP.database.db.StockProductSave;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STOCK_PRODUCT_SAVE".
 */
public class StockProductSaveDao extends AbstractDao<StockProductSave, Long> {

    /**
     * Name of the table in SQLite. createTable and dropTable repeat it literally in their SQL, so
     * all three must change together.
     */
    public static final String TABLENAME = "STOCK_PRODUCT_SAVE";

    /**
     * Properties of entity StockProductSave, one per column.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal and must follow the CREATE TABLE order.
         * Sortno is the row key, so ordering by it follows the order rows were first saved.
         * Status is the editmark column ("" uploaded, "1" new, "2" changed, "3" deleted).
         */
        public final static Property Sortno = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Crno = new Property(1, String.class, "crno", false, "CRNO");
        /**
         * This property maps to column PRODUCTID. STOCK_PRODUCT_INFO has no such column, and this
         * table has no ID column, so Property constants from one DAO cannot filter the other
         * table.
         */
        public final static Property Productid = new Property(2, String.class, "productid", false, "PRODUCTID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Barcode = new Property(4, String.class, "barcode", false, "BARCODE");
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
         * Brandid has ordinal 14 here because this table lacks PRODUCTCODE and the two extra
         * goods-type columns of STOCK_PRODUCT_INFO. Positions therefore differ between the two
         * DAOs even for columns with the same name.
         */
        public final static Property Brandid = new Property(14, String.class, "brandid", false, "BRANDID");
        public final static Property Isbulk = new Property(15, String.class, "isbulk", false, "ISBULK");
        /**
         * Realquantity is stored as TEXT like every non-key column. Ordering by it in SQL compares
         * strings, so "10" sorts before "9", and arithmetic needs the value parsed after loading.
         */
        public final static Property Realquantity = new Property(16, String.class, "realquantity", false, "REALQUANTITY");
        /**
         * Field Status reads and writes EDITMARK through getEditmark and setEditmark. Its ordinal
         * 17 gives bind position 18.
         */
        public final static Property Status = new Property(17, String.class, "editmark", false, "EDITMARK");
        public final static Property Edittime = new Property(18, String.class, "edittime", false, "EDITTIME");
        /**
         * LOCAL is the last column, ordinal 19. Along with CRNO, PRODUCTID and REALQUANTITY, it is
         * one of four columns here that STOCK_PRODUCT_INFO does not have.
         */
        public final static Property Local = new Property(19, String.class, "local", false, "LOCAL");
    }


    /**
     * All state lives in the base class, built from the session's DaoConfig; this subclass holds
     * nothing of its own.
     */
    public StockProductSaveDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left untouched. With false, running this
        // against an existing table makes SQLite report an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // This order defines the ordinals, from _id at 0 to LOCAL at 19. Only the key is INTEGER;
        // quantity, dates and flags are all TEXT. AUTOINCREMENT keeps new ids above every id ever
        // used, even after deletes.
        db.execSQL("CREATE TABLE " + constraint + "\"STOCK_PRODUCT_SAVE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"CRNO\" TEXT," + // 1: crno
                "\"PRODUCTID\" TEXT," + // 2: productid
                "\"NAME\" TEXT," + // 3: name
                "\"BARCODE\" TEXT," + // 4: barcode
                "\"SHORTCODE\" TEXT," + // 5: shortcode
                "\"UNITS\" TEXT," + // 6: units
                "\"SPEC\" TEXT," + // 7: spec
                "\"ALIANAME\" TEXT," + // 8: alianame
                "\"STOCKPROPERTY\" TEXT," + // 9: stockproperty
                "\"STORECODE\" TEXT," + // 10: storecode
                "\"MAKEDATE\" TEXT," + // 11: makedate
                "\"MAKER\" TEXT," + // 12: maker
                "\"GOODSTYPECODE\" TEXT," + // 13: goodstypecode
                "\"BRANDID\" TEXT," + // 14: brandid
                "\"ISBULK\" TEXT," + // 15: isbulk
                "\"REALQUANTITY\" TEXT," + // 16: realquantity
                "\"EDITMARK\" TEXT," + // 17: editmark
                "\"EDITTIME\" TEXT," + // 18: edittime
                "\"LOCAL\" TEXT);"); // 19: local
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false and no table present, SQLite reports an error. A successful drop
        // discards all saved rows.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STOCK_PRODUCT_SAVE\"";
        db.execSQL(sql);
    }

    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at column offset, so the entity's columns may follow others in the cursor.
        // A NULL key becomes null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    public Long entityKey(StockProductSave entity) {
        // A null entity gives null, as does an entity whose _id has not been set by an insert.
        return entity != null ? entity.get_id() : null;
    }

    /**
     * Copies the row id SQLite assigned into the entity, for example 7 for the seventh insert into
     * a fresh table, and hands the same value back to the base class.
     */
    protected final Long assignKey(StockProductSave entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StockProductSave entity) {
        return entityKey(entity);
    }

    @Override
    public boolean hasKey(StockProductSave entity) {
        // Dereferences the entity without a null check, so a null argument throws
        // NullPointerException. False means the entity has not been stored yet.
        return entity.get_id() != null;
    }

    @Override
    protected Long updateKeyAfterInsert(StockProductSave entity, long rowId) {
        return assignKey(entity, rowId);
    }

    protected final void bindEntity(SQLiteStatement stmt, StockProductSave entity) {
        // The statement object is reused between rows, and null fields are skipped rather than
        // bound. Clearing first makes each skipped position NULL instead of the previous row's
        // value.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            // A null Sortno is left unbound, so on insert SQLite picks the next AUTOINCREMENT
            // value. A set Sortno writes the row under that exact key.
            stmt.bindLong(1, _id);
        }

        String crno = entity.getCrno();
        if (crno != null) {
            stmt.bindString(2, crno);
        }

        String productid = entity.getProductid();
        if (productid != null) {
            // Productid, ordinal 2, goes to position 3. Every position in this method is the
            // ordinal from createTable plus one.
            stmt.bindString(3, productid);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String barcode = entity.getBarcode();
        if (barcode != null) {
            stmt.bindString(5, barcode);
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

        String brandid = entity.getBrandid();
        if (brandid != null) {
            stmt.bindString(15, brandid);
        }

        String isbulk = entity.getIsbulk();
        if (isbulk != null) {
            stmt.bindString(16, isbulk);
        }

        String realquantity = entity.getRealquantity();
        if (realquantity != null) {
            // REALQUANTITY, ordinal 16, is bound at position 17 as a string, exactly as the entity
            // holds it.
            stmt.bindString(17, realquantity);
        }

        String editmark = entity.getEditmark();
        if (editmark != null) {
            stmt.bindString(18, editmark);
        }

        String edittime = entity.getEdittime();
        if (edittime != null) {
            stmt.bindString(19, edittime);
        }

        String local = entity.getLocal();
        if (local != null) {
            // Position 20 is the last parameter, matching the table's 20 columns.
            stmt.bindString(20, local);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, StockProductSave entity) {
        // The base class calls this for insert and update statements; binding is delegated to
        // bindEntity.
        bindEntity(stmt, entity);
    }

    /**
     * Repeats the SQLiteStatement overload through greenDAO's DatabaseStatement interface. Both
     * bodies must keep the same positions, or the two write paths would store fields in different
     * columns.
     */
    protected final void bindEntity(DatabaseStatement stmt, StockProductSave entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String crno = entity.getCrno();
        if (crno != null) {
            stmt.bindString(2, crno);
        }

        String productid = entity.getProductid();
        if (productid != null) {
            stmt.bindString(3, productid);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String barcode = entity.getBarcode();
        if (barcode != null) {
            stmt.bindString(5, barcode);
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

        String brandid = entity.getBrandid();
        if (brandid != null) {
            stmt.bindString(15, brandid);
        }

        String isbulk = entity.getIsbulk();
        if (isbulk != null) {
            stmt.bindString(16, isbulk);
        }

        String realquantity = entity.getRealquantity();
        if (realquantity != null) {
            stmt.bindString(17, realquantity);
        }

        String editmark = entity.getEditmark();
        if (editmark != null) {
            stmt.bindString(18, editmark);
        }

        String edittime = entity.getEdittime();
        if (edittime != null) {
            stmt.bindString(19, edittime);
        }

        String local = entity.getLocal();
        if (local != null) {
            stmt.bindString(20, local);
        }
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, StockProductSave entity) {
        bindEntity(stmt, entity);
    }

    public StockProductSave buildEntity(Cursor cursor, int offset) {
        // Arguments reach the StockProductSave constructor in column order, so that constructor's
        // parameters must follow the CREATE TABLE order. For example, with offset 3, Sortno comes
        // from cursor column 3 and local from column 22; NULL columns become null.
        StockProductSave entity = new StockProductSave( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // crno
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // productid
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // barcode
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // shortcode
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // units
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // spec
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // alianame
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // stockproperty
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // storecode
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // makedate
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // maker
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // goodstypecode
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // brandid
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // isbulk
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // realquantity
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // editmark
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // edittime
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // local
        );
        return entity;
    }

    @Override
    public StockProductSave readEntity(Cursor cursor, int offset) {
        // Builds a new instance on each call through buildEntity.
        return buildEntity(cursor, offset);
    }

    @Override
    public void readEntity(Cursor cursor, StockProductSave entity, int offset) {
        // Replaces every field of the given instance, Sortno included, with the cursor's row.
        // Local edits not yet written are lost, and NULL columns set their fields to null.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCrno(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProductid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBarcode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setShortcode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUnits(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSpec(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAlianame(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStockproperty(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStorecode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMakedate(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMaker(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setGoodstypecode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setBrandid(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIsbulk(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRealquantity(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setEditmark(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setEdittime(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setLocal(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returns true in every case, so the base class treats StockProductSave rows as updatable
        // entities.
        return true;
    }

}
