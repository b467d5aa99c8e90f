/*
 * Maps StockCheck objects to rows of the STOCK_CHECK table for greenDAO. The static methods create
 * and drop the table, the bind methods write an entity's 24 fields into a prepared statement, and
 * the read methods build or refresh an entity from a cursor row. Properties, createTable, both
 * bindEntity methods, buildEntity and readEntity all rely on one column order, _id then makename
 * through local. A column added or moved must change in each of them and in StockCheck's
 * constructor. MigrationHelper finds createTable and dropTable by name and the (Database, boolean)
 * signature, so renaming either breaks that call.
 */
package com.lanronia.YHM_APP.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lanronia.YHM_APP.database.db.StockCheck;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STOCK_CHECK".
 */
public class StockCheckDao extends AbstractDao<StockCheck, Long> {

    /**
     * Must equal the quoted name in createTable and dropTable; DaoConfig reads the table name from
     * this constant.
     */
    public static final String TABLENAME = "STOCK_CHECK";

    /**
     * Properties of entity StockCheck, one per column.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal and must follow the CREATE TABLE order,
         * which is the order of StockCheck's constructor. Id is the local row key (_id).
         */
        public final static Property Id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * The ordinal is also the cursor column (offset + 1), and the ordinal plus one is the bind
         * index: makename binds at 2.
         */
        public final static Property Makename = new Property(1, String.class, "makename", false, "MAKENAME");
        public final static Property Crno = new Property(2, String.class, "crno", false, "CRNO");
        public final static Property Checkno = new Property(3, String.class, "checkno", false, "CHECKNO");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Approveflag = new Property(5, String.class, "approveflag", false, "APPROVEFLAG");
        public final static Property Pdtype = new Property(6, String.class, "pdtype", false, "PDTYPE");
        public final static Property Goodstypecode = new Property(7, String.class, "goodstypecode", false, "GOODSTYPECODE");
        public final static Property Goodstypename = new Property(8, String.class, "goodstypename", false, "GOODSTYPENAME");
        public final static Property Maketime = new Property(9, String.class, "maketime", false, "MAKETIME");
        public final static Property Remark = new Property(10, String.class, "remark", false, "REMARK");
        public final static Property Makerid = new Property(11, String.class, "makerid", false, "MAKERID");
        public final static Property Pdtypename = new Property(12, String.class, "pdtypename", false, "PDTYPENAME");
        public final static Property Oddnum = new Property(13, String.class, "oddnum", false, "ODDNUM");
        public final static Property Approveflagname = new Property(14, String.class, "approveflagname", false, "APPROVEFLAGNAME");
        /**
         * The Java property keeps the underscore, so its accessors are getBatch_approveflag and
         * setBatch_approveflag.
         */
        public final static Property Batch_approveflag = new Property(15, String.class, "batch_approveflag", false, "BATCH_APPROVEFLAG");
        public final static Property Isdelete = new Property(16, String.class, "isdelete", false, "ISDELETE");
        /**
         * EDITMARK is ordinal 17, bind index 18, cursor column offset + 17.
         */
        public final static Property Editmark = new Property(17, String.class, "editmark", false, "EDITMARK");
        public final static Property Batchtime = new Property(18, String.class, "batchtime", false, "BATCHTIME");
        public final static Property Batchremark = new Property(19, String.class, "batchremark", false, "BATCHREMARK");
        public final static Property Isupload = new Property(20, String.class, "isupload", false, "ISUPLOAD");
        public final static Property Localcrno = new Property(21, String.class, "localcrno", false, "LOCALCRNO");
        public final static Property Total = new Property(22, String.class, "total", false, "TOTAL");
        /**
         * Last ordinal, 23, so there are 24 columns and the last bind index is 24.
         */
        public final static Property Local = new Property(23, String.class, "local", false, "LOCAL");
    }


    public StockCheckDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table is there; with false it fails on an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so inserting NULL there makes SQLite pick the
        // next rowid, and rowids of deleted rows are not reused.
        db.execSQL("CREATE TABLE " + constraint + "\"STOCK_CHECK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"MAKENAME\" TEXT," + // 1: makename
                "\"CRNO\" TEXT," + // 2: crno
                "\"CHECKNO\" TEXT," + // 3: checkno
                "\"NAME\" TEXT," + // 4: name
                "\"APPROVEFLAG\" TEXT," + // 5: approveflag
                "\"PDTYPE\" TEXT," + // 6: pdtype
                "\"GOODSTYPECODE\" TEXT," + // 7: goodstypecode
                "\"GOODSTYPENAME\" TEXT," + // 8: goodstypename
                "\"MAKETIME\" TEXT," + // 9: maketime
                "\"REMARK\" TEXT," + // 10: remark
                "\"MAKERID\" TEXT," + // 11: makerid
                "\"PDTYPENAME\" TEXT," + // 12: pdtypename
                "\"ODDNUM\" TEXT," + // 13: oddnum
                "\"APPROVEFLAGNAME\" TEXT," + // 14: approveflagname
                "\"BATCH_APPROVEFLAG\" TEXT," + // 15: batch_approveflag
                "\"ISDELETE\" TEXT," + // 16: isdelete
                "\"EDITMARK\" TEXT," + // 17: editmark
                "\"BATCHTIME\" TEXT," + // 18: batchtime
                "\"BATCHREMARK\" TEXT," + // 19: batchremark
                "\"ISUPLOAD\" TEXT," + // 20: isupload
                "\"LOCALCRNO\" TEXT," + // 21: localcrno
                "\"TOTAL\" TEXT," + // 22: total
                "\"LOCAL\" TEXT);"); // 23: local
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STOCK_CHECK\"";
        db.execSQL(sql);
    }

    /**
     * Reads the key without building the whole entity.
     */
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, and _id is the first of
        // them. cursor.getLong would give 0 for NULL, so the isNull check returns null instead.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    public Long entityKey(StockCheck entity) {
        // A null entity yields null instead of an exception.
        return entity != null ? entity.get_id() : null;
    }

    protected final Long assignKey(StockCheck entity, long rowId) {
        // Writes the rowid SQLite gave the new row back into the entity, so a later update or
        // delete can find it by key.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StockCheck entity) {
        // Same as entityKey, including the null result for a null entity.
        return entityKey(entity);
    }

    @Override
    public boolean hasKey(StockCheck entity) {
        // Unlike getKey this dereferences the entity, so a null entity throws; a new StockCheck
        // with no _id gives false.
        return entity.get_id() != null;
    }

    @Override
    protected Long updateKeyAfterInsert(StockCheck entity, long rowId) {
        // Called with the rowid after an insert; the entity's _id is overwritten with it.
        return assignKey(entity, rowId);
    }

    protected final void bindEntity(SQLiteStatement stmt, StockCheck entity) {
        // Clears earlier values first. The statement is reused, and a field skipped below because
        // it is null must go in as NULL, not as the last entity's value.
        stmt.clearBindings();

        // Each block below reads one getter and binds only a non-null value.
        Long _id = entity.get_id();
        if (_id != null) {
            // A null _id is left unbound, so it is NULL and the insert gets a new key from
            // AUTOINCREMENT.
            stmt.bindLong(1, _id);
        }

        String makename = entity.getMakename();
        if (makename != null) {
            // Bind indexes are 1-based: column ordinal n goes to index n + 1.
            stmt.bindString(2, makename);
        }

        String crno = entity.getCrno();
        if (crno != null) {
            stmt.bindString(3, crno);
        }

        String checkno = entity.getCheckno();
        if (checkno != null) {
            stmt.bindString(4, checkno);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        String approveflag = entity.getApproveflag();
        if (approveflag != null) {
            stmt.bindString(6, approveflag);
        }

        // Every column after _id is TEXT, so each goes through bindString.
        String pdtype = entity.getPdtype();
        if (pdtype != null) {
            stmt.bindString(7, pdtype);
        }

        String goodstypecode = entity.getGoodstypecode();
        if (goodstypecode != null) {
            stmt.bindString(8, goodstypecode);
        }

        String goodstypename = entity.getGoodstypename();
        if (goodstypename != null) {
            stmt.bindString(9, goodstypename);
        }

        String maketime = entity.getMaketime();
        if (maketime != null) {
            stmt.bindString(10, maketime);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(11, remark);
        }

        String makerid = entity.getMakerid();
        if (makerid != null) {
            stmt.bindString(12, makerid);
        }

        String pdtypename = entity.getPdtypename();
        if (pdtypename != null) {
            stmt.bindString(13, pdtypename);
        }

        String oddnum = entity.getOddnum();
        if (oddnum != null) {
            stmt.bindString(14, oddnum);
        }

        String approveflagname = entity.getApproveflagname();
        if (approveflagname != null) {
            stmt.bindString(15, approveflagname);
        }

        String batch_approveflag = entity.getBatch_approveflag();
        if (batch_approveflag != null) {
            stmt.bindString(16, batch_approveflag);
        }

        String isdelete = entity.getIsdelete();
        if (isdelete != null) {
            stmt.bindString(17, isdelete);
        }

        String editmark = entity.getEditmark();
        if (editmark != null) {
            stmt.bindString(18, editmark);
        }

        String batchtime = entity.getBatchtime();
        if (batchtime != null) {
            stmt.bindString(19, batchtime);
        }

        String batchremark = entity.getBatchremark();
        if (batchremark != null) {
            stmt.bindString(20, batchremark);
        }

        String isupload = entity.getIsupload();
        if (isupload != null) {
            stmt.bindString(21, isupload);
        }

        String localcrno = entity.getLocalcrno();
        if (localcrno != null) {
            stmt.bindString(22, localcrno);
        }

        String total = entity.getTotal();
        if (total != null) {
            stmt.bindString(23, total);
        }

        String local = entity.getLocal();
        if (local != null) {
            // Index 24 is the last placeholder, matching LOCAL, the 24th column.
            stmt.bindString(24, local);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, StockCheck entity) {
        // Both bindValues overloads pass straight to the matching bindEntity.
        bindEntity(stmt, entity);
    }

    /**
     * Same steps as the SQLiteStatement version, for greenDAO's DatabaseStatement wrapper; the two
     * must be kept in step.
     */
    protected final void bindEntity(DatabaseStatement stmt, StockCheck entity) {
        // Cleared for the same reason as in the other overload: null fields are skipped.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String makename = entity.getMakename();
        if (makename != null) {
            stmt.bindString(2, makename);
        }

        String crno = entity.getCrno();
        if (crno != null) {
            stmt.bindString(3, crno);
        }

        String checkno = entity.getCheckno();
        if (checkno != null) {
            stmt.bindString(4, checkno);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        String approveflag = entity.getApproveflag();
        if (approveflag != null) {
            stmt.bindString(6, approveflag);
        }

        String pdtype = entity.getPdtype();
        if (pdtype != null) {
            stmt.bindString(7, pdtype);
        }

        String goodstypecode = entity.getGoodstypecode();
        if (goodstypecode != null) {
            stmt.bindString(8, goodstypecode);
        }

        String goodstypename = entity.getGoodstypename();
        if (goodstypename != null) {
            stmt.bindString(9, goodstypename);
        }

        String maketime = entity.getMaketime();
        if (maketime != null) {
            stmt.bindString(10, maketime);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(11, remark);
        }

        String makerid = entity.getMakerid();
        if (makerid != null) {
            stmt.bindString(12, makerid);
        }

        String pdtypename = entity.getPdtypename();
        if (pdtypename != null) {
            stmt.bindString(13, pdtypename);
        }

        String oddnum = entity.getOddnum();
        if (oddnum != null) {
            stmt.bindString(14, oddnum);
        }

        String approveflagname = entity.getApproveflagname();
        if (approveflagname != null) {
            stmt.bindString(15, approveflagname);
        }

        String batch_approveflag = entity.getBatch_approveflag();
        if (batch_approveflag != null) {
            stmt.bindString(16, batch_approveflag);
        }

        String isdelete = entity.getIsdelete();
        if (isdelete != null) {
            stmt.bindString(17, isdelete);
        }

        String editmark = entity.getEditmark();
        if (editmark != null) {
            stmt.bindString(18, editmark);
        }

        String batchtime = entity.getBatchtime();
        if (batchtime != null) {
            stmt.bindString(19, batchtime);
        }

        String batchremark = entity.getBatchremark();
        if (batchremark != null) {
            stmt.bindString(20, batchremark);
        }

        String isupload = entity.getIsupload();
        if (isupload != null) {
            stmt.bindString(21, isupload);
        }

        String localcrno = entity.getLocalcrno();
        if (localcrno != null) {
            stmt.bindString(22, localcrno);
        }

        String total = entity.getTotal();
        if (total != null) {
            stmt.bindString(23, total);
        }

        String local = entity.getLocal();
        if (local != null) {
            // Last column, the same index 24 as in the other overload.
            stmt.bindString(24, local);
        }
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, StockCheck entity) {
        bindEntity(stmt, entity);
    }

    public StockCheck buildEntity(Cursor cursor, int offset) {
        // Arguments go to StockCheck's constructor by position, offset + 0 to offset + 23; each
        // NULL column becomes null, not "" or 0.
        StockCheck entity = new StockCheck( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // makename
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // crno
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // checkno
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // approveflag
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // pdtype
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // goodstypecode
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // goodstypename
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // maketime
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // remark
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // makerid
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // pdtypename
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // oddnum
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // approveflagname
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // batch_approveflag
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // isdelete
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // editmark
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // batchtime
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // batchremark
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // isupload
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // localcrno
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // total
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23) // local
        );
        // buildEntity keeps no reference to the object it returns.
        return entity;
    }

    @Override
    public StockCheck readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity from the row.
        return buildEntity(cursor, offset);
    }

    @Override
    public void readEntity(Cursor cursor, StockCheck entity, int offset) {
        // Overwrites every field of the given object, _id included, so a StockCheck can be
        // refreshed in place from a row.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Unlike buildEntity, which goes through the constructor, each field here is set through
        // its setter in column order.
        entity.setMakename(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCrno(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCheckno(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setApproveflag(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPdtype(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGoodstypecode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGoodstypename(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMaketime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRemark(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMakerid(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPdtypename(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setOddnum(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setApproveflagname(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setBatch_approveflag(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIsdelete(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setEditmark(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setBatchtime(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setBatchremark(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIsupload(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setLocalcrno(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setTotal(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        // Last field; a column added to the table needs a setter line here as well.
        entity.setLocal(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Tells the greenDAO base class that StockCheck rows may be updated after they are stored.
        return true;
    }

}
