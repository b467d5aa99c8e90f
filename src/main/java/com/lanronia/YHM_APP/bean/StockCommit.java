/*
 * Pairs a list of StockCheck rows in result1 with a list of StockProduct rows in result2.
 */
package com.lanronia.YHM_APP.bean;

import com.lanronia.YHM_APP.database.db.StockCheck;

import java.util.ArrayList;

public class StockCommit extends BaseBean {
    public ArrayList< StockCheck> result1;
    public ArrayList<StockProduct> result2;

}
