package com.lanronia.YHM_APP.bean;

public class StockHouseBean extends BaseBean {

    /**
     * id : CANGKU02
     * name : 二号仓库
     * address :
     * remark :
     */

    public String id;
    /**
     * address and remark may be empty, as the sample shows.
     */
    public String name;
    public String address;
    public String remark;
}
