package com.lanronia.YHM_APP.bean;

public class TypeBean extends BaseBean {

    /**
     * id : 1000003
     * goodstypecode : Y01
     * goodstypename : 口服液
     */

    public String id;
    /**
     * goodstypecode holds the code, such as Y01, and goodstypename the display name.
     */
    public String goodstypecode;
    public String goodstypename;
}
