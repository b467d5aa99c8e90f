/*
 * Wraps an AnalysisDayInfoResult together with a float sum of sales amounts. Both are only stored
 * and returned, and the sum is not computed from the wrapped data.
 */
package com.lanronia.YHM_APP.bean;

/**
 * 说明：result
 */

public class AnalysisDayResult extends BaseBean {
    private AnalysisDayInfoResult result;

    private float totalamount;//销售金额总和

    public AnalysisDayInfoResult getResult() {
        return result;
    }

    public float getTotalamount() {
        return totalamount;
    }

    public void setResult(AnalysisDayInfoResult result) {
        this.result = result;
    }

    public void setTotalamount(float totalamount) {
        this.totalamount = totalamount;
    }
}
