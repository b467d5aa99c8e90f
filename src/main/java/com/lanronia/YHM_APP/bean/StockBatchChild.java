package com.lanronia.YHM_APP.bean;

public class StockBatchChild extends BaseBean {

    /**
     * approveflag : 1
     * approveflagname : 已审核
     * checkno : W010-0000000322
     * oddnum : 306
     * crno : RK12320170417
     * goodstypecode : 2
     * goodstypename : 小型型
     * makerid : W00001
     * maketime : 2017-04-17 17:34:38
     * pdtype : 4
     * pdtypename : 局部盘点
     * name : 4月盘点批次
     * remark : 4月盘点批次
     */

    public String approveflag;
    /**
     * approveflag carries the code and approveflagname its text, as with 1 and 已审核 in the sample.
     */
    public String approveflagname;
    public String checkno;
    public String oddnum;
    public String crno;
    public String goodstypecode;
    public String goodstypename;
    public String makerid;
    /**
     * makename is filled in alongside makerid, though the sample lists only makerid.
     */
    public String makename;
    public String maketime;
    public String pdtype;
    public String pdtypename;
    public String name;
    public String remark;
}
