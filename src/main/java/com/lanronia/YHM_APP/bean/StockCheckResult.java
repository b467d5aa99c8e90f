/*
 * Holds a list of StockCheck rows under result, plus BaseBean's error fields.
 */
package com.lanronia.YHM_APP.bean;

import com.lanronia.YHM_APP.database.db.StockCheck;

import java.util.ArrayList;

public class StockCheckResult extends BaseBean {
    public ArrayList<StockCheck> result;


}
