/*
 * Holds a list of StockBatchBean entries under result, plus BaseBean's error fields.
 */
package com.lanronia.YHM_APP.bean;

import java.util.ArrayList;

public class StockResult extends BaseBean{
    public ArrayList<StockBatchBean> result;
}
