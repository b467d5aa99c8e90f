/*
 * Holds a barcode with its product id and related String fields, plus a private Long row id. All
 * eight fields are private and read or written only through plain getters and setters. Objects are
 * built empty or with every value at once through the eight-argument constructor.
 */
package com.lanronia.YHM_APP.database.db;

import com.lanronia.YHM_APP.bean.BaseBean;

public class StockProductCode extends BaseBean {
    /**
     * Long row id kept apart from the String id below; nothing here links the two, so setting one
     * leaves the other unchanged.
     */
    private Long _id;
    private String id;
    private String productid;
    private String barcode;
    private String descrip;
    private String editmark;
    private String edittime;
    private String subweb_id;

    public StockProductCode() {
    }

    /**
     * Swapping rowId and id fails to compile because one is Long and the other String, but
     * swapping any two of the String arguments compiles silently.
     */
    public StockProductCode(Long rowId, String id, String productid, String barcode, String descrip, String editmark, String edittime, String subweb_id) {
        this._id = rowId;
        this.id = id;
        this.productid = productid;
        this.barcode = barcode;
        this.descrip = descrip;
        this.editmark = editmark;
        this.edittime = edittime;
        this.subweb_id = subweb_id;
    }

    /**
     * Accessors add no checks: null and empty Strings are stored and returned as given.
     */
    public String getBarcode() {
        return barcode;
    }

    public String getDescrip() {
        return descrip;
    }

    public String getEditmark() {
        return editmark;
    }

    public String getEdittime() {
        return edittime;
    }

    public String getId() {
        return id;
    }

    public String getProductid() {
        return productid;
    }

    public String getSubweb_id() {
        return subweb_id;
    }

    public Long get_id() {
        return _id;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setDescrip(String descrip) {
        this.descrip = descrip;
    }

    public void setEditmark(String editmark) {
        this.editmark = editmark;
    }

    public void setEdittime(String edittime) {
        this.edittime = edittime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public void setSubweb_id(String subweb_id) {
        this.subweb_id = subweb_id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
