/*
 * Holds one stock-check record as a plain data object: twenty-three String fields and a private
 * Long row id. It is filled either through the all-arguments constructor or field by field after
 * the no-argument one. Every String field is public and also has a getter and setter that read or
 * write it with no checks. Direct field access and the accessors therefore always see the same
 * value, while the row id can be reached only through get_id and set_id.
 */
package com.lanronia.YHM_APP.database.db;

import com.lanronia.YHM_APP.bean.BaseBean;

public class StockCheck extends BaseBean {
    /**表编码**/
    public String oddnum;
    /**制单日期**/
    public String maketime;
    /**制单人**/
    public String makename;
    /**审核标志**/
    public String approveflag;
    /**类别**/
    public String pdtype;
    public String pdtypename;
    /**商品类型**/
    public String goodstypecode;
    public String goodstypename;
    /**单号**/
    public String crno;
    /**备注**/
    public String remark;
    /**名字**/
    public String name;
    public String checkno;
    public String makerid;
    /**是否已经上传**/
    public String isupload;
    public String editmark;
    public String isdelete;
    public String localcrno;
    public String batchtime;
    public String batchremark;
    public String batch_approveflag;
    public String approveflagname;
    /**盘点总数**/
    public String total;
    /**盘点本地总数**/
    public String local;
    /**
     * Boxed Long, so it can stay null until a row id is known: an object made with the no-argument
     * constructor keeps null here until set_id is called, and unboxing that null into a long
     * throws NullPointerException.
     */
    private Long _id;

    /**
     * Leaves every field null, including _id, so callers fill values afterwards through the
     * setters or the public fields.
     */
    public StockCheck() {
    }

    /**
     * Arguments are positional and, after rowId, all Strings, so swapping two of them still
     * compiles; their order (makename, crno, checkno, name, ...) does not follow the field
     * declaration order, so check each position against the assignments below when calling or
     * changing it.
     */
    public StockCheck(Long rowId, String makename, String crno, String checkno, String name, String approveflag, String pdtype, String goodstypecode, String goodstypename, String maketime, String remark, String makerid, String pdtypename, String oddnum, String approveflagname, String batch_approveflag, String isdelete, String editmark, String batchtime, String batchremark, String isupload, String localcrno, String total, String local) {
        // rowId is the only argument named differently from its field; it becomes the private _id.
        this._id = rowId;
        this.makename = makename;
        this.crno = crno;
        this.checkno = checkno;
        this.name = name;
        this.approveflag = approveflag;
        this.pdtype = pdtype;
        this.goodstypecode = goodstypecode;
        this.goodstypename = goodstypename;
        this.maketime = maketime;
        this.remark = remark;
        this.makerid = makerid;
        this.pdtypename = pdtypename;
        this.oddnum = oddnum;
        this.approveflagname = approveflagname;
        this.batch_approveflag = batch_approveflag;
        this.isdelete = isdelete;
        this.editmark = editmark;
        this.batchtime = batchtime;
        this.batchremark = batchremark;
        this.isupload = isupload;
        this.localcrno = localcrno;
        this.total = total;
        this.local = local;
    }

    /**
     * No accessor here validates, trims or converts: each getter returns the field exactly as
     * stored, null included, and each setter stores its argument as given.
     */
    public String getApproveflag() {
        return this.approveflag;
    }

    public String getApproveflagname() {
        return approveflagname;
    }

    public String getBatch_approveflag() {
        return batch_approveflag;
    }

    public String getBatchremark() {
        return batchremark;
    }

    public String getBatchtime() {
        return batchtime;
    }

    public String getCheckno() {
        return this.checkno;
    }

    public String getCrno() {
        return this.crno;
    }

    public String getEditmark() {
        return editmark;
    }

    public String getGoodstypecode() {
        return this.goodstypecode;
    }

    public String getGoodstypename() {
        return this.goodstypename;
    }

    public String getIsdelete() {
        return isdelete;
    }

    public String getIsupload() {
        return isupload;
    }

    public String getLocal() {
        return local;
    }

    public String getLocalcrno() {
        return localcrno;
    }

    public String getMakename() {
        return this.makename;
    }

    public String getMakerid() {
        return this.makerid;
    }

    public String getMaketime() {
        return this.maketime;
    }

    public String getName() {
        return this.name;
    }

    public String getOddnum() {
        return this.oddnum;
    }

    public String getPdtype() {
        return this.pdtype;
    }

    public String getPdtypename() {
        return this.pdtypename;
    }

    public String getRemark() {
        return this.remark;
    }

    /**
     * total and local stay Strings even though they hold counts, so code doing arithmetic has to
     * parse them first, and a null or non-numeric value makes a call such as Integer.parseInt
     * throw.
     */
    public String getTotal() {
        return total;
    }

    /**
     * Because _id is private, this and set_id are the only outside access to the row id; the
     * result may be null.
     */
    public Long get_id() {
        return this._id;
    }

    public void setApproveflag(String approveflag) {
        this.approveflag = approveflag;
    }

    public void setApproveflagname(String approveflagname) {
        this.approveflagname = approveflagname;
    }

    public void setBatch_approveflag(String batch_approveflag) {
        this.batch_approveflag = batch_approveflag;
    }

    public void setBatchremark(String batchremark) {
        this.batchremark = batchremark;
    }

    public void setBatchtime(String batchtime) {
        this.batchtime = batchtime;
    }

    public void setCheckno(String checkno) {
        this.checkno = checkno;
    }

    public void setCrno(String crno) {
        this.crno = crno;
    }

    public void setEditmark(String editmark) {
        this.editmark = editmark;
    }

    public void setGoodstypecode(String goodstypecode) {
        this.goodstypecode = goodstypecode;
    }

    public void setGoodstypename(String goodstypename) {
        this.goodstypename = goodstypename;
    }

    public void setIsdelete(String isdelete) {
        this.isdelete = isdelete;
    }

    public void setIsupload(String isupload) {
        this.isupload = isupload;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public void setLocalcrno(String localcrno) {
        this.localcrno = localcrno;
    }

    public void setMakename(String makename) {
        this.makename = makename;
    }

    public void setMakerid(String makerid) {
        this.makerid = makerid;
    }

    public void setMaketime(String maketime) {
        this.maketime = maketime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOddnum(String oddnum) {
        this.oddnum = oddnum;
    }

    public void setPdtype(String pdtype) {
        this.pdtype = pdtype;
    }

    public void setPdtypename(String pdtypename) {
        this.pdtypename = pdtypename;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Accepts null, which puts this field back to the state the no-argument constructor gives it.
     */
    public void set_id(Long _id) {
        this._id = _id;
    }
}
