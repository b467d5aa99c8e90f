/*
 * Holds one product row as plain fields with a getter and a setter for each. Every column but the
 * key is a String, so codes, flags and times are kept as the text they arrive in. Nothing here
 * parses or checks them.
 */
package com.lanronia.YHM_APP.database.db;

import com.lanronia.YHM_APP.bean.BaseBean;

/**
 * Product row filled by the product sync (server table productinfo). The sync inserts the server's
 * columns by name, so the column names are the server's: id is the product id, name the product
 * name. _id is only the local row key.
 */
public class StockProductInfo extends BaseBean {
    /**
     * Long rather than long so the key can be null.
     */
    private Long _id;
    /**商品id**/
    private String id;
    /**商品名称**/
    private String name;
    /**条码**/
    private String barcode;
    private String productcode;
    private String shortcode;
    /**单位**/
    private String units;
    /**规格**/
    private String spec;
    private String alianame;
    private String stockproperty;
    /**店内码**/
    private String storecode;
    /**
     * Kept as text, so comparing or sorting by it compares strings.
     */
    private String makedate;
    private String maker;
    private String goodstypecode;
    private String goodstypeextrcode;
    private String goodstypefirstcode;
    private String brandid;
    /**
     * A String too, so any test of this flag must compare strings.
     */
    private String isbulk;
    /**同步标志**/
    private String editmark;
    /**修改时间**/
    private String edittime;

    /**
     * Leaves every field null, _id included.
     */
    public StockProductInfo() {
    }

    /**
     * rowId fills _id; the other arguments follow the column order of STOCK_PRODUCT_INFO.
     */
    public StockProductInfo(Long rowId, String id, String name, String barcode, String productcode, String shortcode, String units, String spec, String alianame, String stockproperty, String storecode, String makedate, String maker, String goodstypecode, String goodstypeextrcode, String goodstypefirstcode, String brandid, String isbulk, String editmark, String edittime) {
        // Every argument but rowId is a String, so two swapped arguments still compile and land in
        // the wrong fields; null arguments are stored as null.
        this._id = rowId;
        this.id = id;
        this.name = name;
        this.barcode = barcode;
        this.productcode = productcode;
        this.shortcode = shortcode;
        this.units = units;
        this.spec = spec;
        this.alianame = alianame;
        this.stockproperty = stockproperty;
        this.storecode = storecode;
        this.makedate = makedate;
        this.maker = maker;
        this.goodstypecode = goodstypecode;
        this.goodstypeextrcode = goodstypeextrcode;
        this.goodstypefirstcode = goodstypefirstcode;
        this.brandid = brandid;
        this.isbulk = isbulk;
        this.editmark = editmark;
        this.edittime = edittime;
    }

    /**
     * Getters return the stored value as is, null included.
     */
    public String getAlianame() {
        return alianame;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getBrandid() {
        return brandid;
    }

    public String getEditmark() {
        return editmark;
    }

    public String getEdittime() {
        return edittime;
    }

    public String getGoodstypecode() {
        return goodstypecode;
    }

    public String getGoodstypeextrcode() {
        return goodstypeextrcode;
    }

    public String getGoodstypefirstcode() {
        return goodstypefirstcode;
    }

    /**
     * Returns the product id field, not the row key that get_id returns.
     */
    public String getId() {
        return id;
    }

    public String getIsbulk() {
        return isbulk;
    }

    public String getMakedate() {
        return makedate;
    }

    public String getMaker() {
        return maker;
    }

    public String getName() {
        return name;
    }

    public String getProductcode() {
        return productcode;
    }

    public String getShortcode() {
        return shortcode;
    }

    public String getSpec() {
        return spec;
    }

    public String getStockproperty() {
        return stockproperty;
    }

    public String getStorecode() {
        return storecode;
    }

    public String getUnits() {
        return units;
    }

    /**
     * Null until a value is given by the constructor or set_id.
     */
    public Long get_id() {
        return _id;
    }

    /**
     * No setter validates; empty and null strings are stored as given.
     */
    public void setAlianame(String alianame) {
        this.alianame = alianame;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }

    public void setEditmark(String editmark) {
        this.editmark = editmark;
    }

    public void setEdittime(String edittime) {
        this.edittime = edittime;
    }

    public void setGoodstypecode(String goodstypecode) {
        this.goodstypecode = goodstypecode;
    }

    public void setGoodstypeextrcode(String goodstypeextrcode) {
        this.goodstypeextrcode = goodstypeextrcode;
    }

    public void setGoodstypefirstcode(String goodstypefirstcode) {
        this.goodstypefirstcode = goodstypefirstcode;
    }

    /**
     * Changes the product id only; the row key stays in _id.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setIsbulk(String isbulk) {
        this.isbulk = isbulk;
    }

    public void setMakedate(String makedate) {
        this.makedate = makedate;
    }

    public void setMaker(String maker) {
        this.maker = maker;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductcode(String productcode) {
        this.productcode = productcode;
    }

    public void setShortcode(String shortcode) {
        this.shortcode = shortcode;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setStockproperty(String stockproperty) {
        this.stockproperty = stockproperty;
    }

    public void setStorecode(String storecode) {
        this.storecode = storecode;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    /**
     * Setting null clears the row key; no other field changes with it.
     */
    public void set_id(Long _id) {
        this._id = _id;
    }
}
