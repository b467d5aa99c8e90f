/*
 * Holds a list of CostAmountBean entries under result, plus BaseBean's error fields.
 */
package com.lanronia.YHM_APP.bean;

import java.util.ArrayList;

public class CostAmountResult extends BaseBean {
    public ArrayList<CostAmountBean> result;
}
