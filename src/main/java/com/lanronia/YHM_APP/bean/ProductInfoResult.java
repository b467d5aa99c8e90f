/*
 * Holds a list of StockProductInfo rows, the strings maxtime, tablemsg and tablename, and a
 * string-to-string filter map, plus BaseBean's error fields.
 */
package com.lanronia.YHM_APP.bean;

import com.lanronia.YHM_APP.database.db.StockProductInfo;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductInfoResult extends BaseBean {
    public ArrayList<StockProductInfo> result;
    public String maxtime;
    public String tablemsg;
    public String tablename;
    public HashMap<String, String> filter;

}
