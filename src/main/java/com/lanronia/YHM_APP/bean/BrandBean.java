/*
 * One brand, with string id and name, as in the sample below.
 */
package com.lanronia.YHM_APP.bean;

public class BrandBean extends BaseBean {

    /**
     * id : 1000000
     * name : xx品牌
     */

    public String id;
    public String name;
}
