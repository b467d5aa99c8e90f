/*
 * Holds a list of StockProduct entries under result, plus BaseBean's error fields.
 */
package com.lanronia.YHM_APP.bean;

import java.util.ArrayList;

public class StockProductResult extends BaseBean {
    public ArrayList<StockProduct> result;
}
