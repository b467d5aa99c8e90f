/*
 * Holds a list of StockHouseBean entries under result, plus BaseBean's error fields.
 */
package com.lanronia.YHM_APP.bean;

import java.util.ArrayList;

public class StockHouseResult extends BaseBean {
    public ArrayList<StockHouseBean> result;
}
