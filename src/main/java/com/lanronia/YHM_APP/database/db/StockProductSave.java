/*
 * Holds one counted-product row as plain fields with a getter and a setter each. Every column but
 * _id is a String, so the count, flags and times are kept as text, and this class neither parses
 * nor checks them. Nothing here changes editmark or local when another field is set, so code that
 * edits a row must set the mark itself.
 */
package com.lanronia.YHM_APP.database.db;

import com.lanronia.YHM_APP.bean.BaseBean;

/**
 * One counted product of a stock check (crno + productid). editmark tells what is still to upload:
 * "" uploaded, "1" new, "2" changed, "3" deleted. local "1" marks a row made on this device.
 */
public class StockProductSave extends BaseBean {
    /**
     * Long so the key can be null.
     */
    private Long _id;
    /**盘点单号**/
    private String crno;
    /**商品id**/
    private String productid;
    private String name;
    private String barcode;
    private String shortcode;
    private String units;
    private String spec;
    private String alianame;
    private String stockproperty;
    private String storecode;
    private String makedate;
    private String maker;
    private String goodstypecode;
    private String brandid;
    /**
     * A String, so any test of this flag must compare strings.
     */
    private String isbulk;
    /**实际库存数量**/
    private String realquantity;
    /**"" 已上传, "1" 新增, "2" 修改, "3" 删除**/
    private String editmark;
    /**
     * Text like the others, so ordering by it is string ordering.
     */
    private String edittime;
    /**"1" 本机新增**/
    private String local;

    /**
     * Leaves every field null, so editmark starts as null, which is none of "", "1", "2" or "3".
     */
    public StockProductSave() {
    }

    /**
     * rowId fills _id; the other arguments follow the column order of STOCK_PRODUCT_SAVE.
     */
    public StockProductSave(Long rowId, String crno, String productid, String name, String barcode, String shortcode, String units, String spec, String alianame, String stockproperty, String storecode, String makedate, String maker, String goodstypecode, String brandid, String isbulk, String realquantity, String editmark, String edittime, String local) {
        // All arguments after rowId are Strings; swapping two still compiles and fills the wrong
        // fields.
        this._id = rowId;
        this.crno = crno;
        this.productid = productid;
        this.name = name;
        this.barcode = barcode;
        this.shortcode = shortcode;
        this.units = units;
        this.spec = spec;
        this.alianame = alianame;
        this.stockproperty = stockproperty;
        this.storecode = storecode;
        this.makedate = makedate;
        this.maker = maker;
        this.goodstypecode = goodstypecode;
        this.brandid = brandid;
        this.isbulk = isbulk;
        this.realquantity = realquantity;
        this.editmark = editmark;
        this.edittime = edittime;
        this.local = local;
    }

    public String getAlianame() {
        return alianame;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getBrandid() {
        return brandid;
    }

    public String getCrno() {
        return crno;
    }

    public String getEditmark() {
        // Compare with equals: null and "" differ, so a null mark does not read as uploaded.
        return editmark;
    }

    public String getEdittime() {
        return edittime;
    }

    public String getGoodstypecode() {
        return goodstypecode;
    }

    public String getIsbulk() {
        return isbulk;
    }

    public String getLocal() {
        return local;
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

    public String getProductid() {
        return productid;
    }

    public String getRealquantity() {
        // Returns the count as stored text; arithmetic needs it parsed first, and null or "" can
        // come back.
        return realquantity;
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
     * Null until a key is set by the constructor or set_id.
     */
    public Long get_id() {
        return _id;
    }

    public void setAlianame(String alianame) {
        this.alianame = alianame;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }

    public void setCrno(String crno) {
        this.crno = crno;
    }

    /**
     * Stores the given mark without checking that it is one of the four values.
     */
    public void setEditmark(String editmark) {
        this.editmark = editmark;
    }

    public void setEdittime(String edittime) {
        this.edittime = edittime;
    }

    public void setGoodstypecode(String goodstypecode) {
        this.goodstypecode = goodstypecode;
    }

    public void setIsbulk(String isbulk) {
        this.isbulk = isbulk;
    }

    /**
     * Only "1" is a defined value; the setter accepts any text.
     */
    public void setLocal(String local) {
        this.local = local;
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

    public void setProductid(String productid) {
        this.productid = productid;
    }

    /**
     * Leaves editmark as it was, so the row keeps its old upload mark until the caller sets a new
     * one.
     */
    public void setRealquantity(String realquantity) {
        this.realquantity = realquantity;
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

    public void set_id(Long _id) {
        this._id = _id;
    }
}
