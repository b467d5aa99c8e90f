/*
 * Describes one table by name, with its row count and edit time as ints.
 */
package com.lanronia.YHM_APP.bean;

public class AppSyncCount extends BaseBean {
    public int edittime;
    public String tablename;
    public int rowcount;

}
