/*
 * Holds a list of StockProductCode rows under result, plus a tablename string.
 */
package com.lanronia.YHM_APP.bean;

import com.lanronia.YHM_APP.database.db.StockProductCode;

import java.util.ArrayList;

public class ProductCodeResult extends BaseBean {
    public ArrayList<StockProductCode> result;
    public String tablename;
}
