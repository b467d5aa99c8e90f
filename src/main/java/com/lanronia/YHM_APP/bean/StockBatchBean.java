package com.lanronia.YHM_APP.bean;

public class StockBatchBean extends BaseBean {

    /**
     * pdtype : 盘点类型
     * no : 单号
     * name : 单子名称
     * goodstypename : 商品类别名称
     * goodstypecode : 商品类别编号
     * maketime : 生成时间
     * pdtypename : 盘点类型名称
     * maker : 制单人
     * remark : 制单备注
     */

    public String pdtype;
    /**
     * no holds the order number and pdtype the stocktaking type.
     */
    public String no;
    public String name;
    public String goodstypename;
    public String goodstypecode;
    public String maketime;
    public String pdtypename;
    public String maker;
    /**
     * remark alone starts as an empty string, so it is not null when left unset.
     */
    public String remark="";
}
