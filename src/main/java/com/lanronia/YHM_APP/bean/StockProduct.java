/*
 * One stocked product, with every value held as a string, including price and realquantity, as the
 * sample below shows.
 */
package com.lanronia.YHM_APP.bean;

public class StockProduct extends BaseBean {

    /**
     * productid : 1000082940
     * productname : 测试9999032001
     * price : 0.00
     * realquantity : 1223
     * maketime : 2017-04-22
     * goodstypename : 口服
     * warehousename : 中心仓库
     */

    public String productid;
    public String productname;
    public String price;
    public String realquantity;
    public String maketime;
    public String brandname;
    public String goodstypename;
    public String warehousename;
    /**
     * These four start as empty strings, so they read as "" rather than null until they are
     * assigned, while the fields above them start as null.
     */
    public String barcode="";
    public String storecode="";
    public String units="";
    public String spec="";
}
