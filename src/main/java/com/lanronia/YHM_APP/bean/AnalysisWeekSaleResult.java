/*
 * Wraps the weekly sales analysis in one result field, next to BaseBean's error and err_msg.
 */
package com.lanronia.YHM_APP.bean;

public class AnalysisWeekSaleResult extends BaseBean {
    private AnalysisWeekSaleInfoResult result;

    public AnalysisWeekSaleInfoResult getResult() {
        return result;
    }

    public void setResult(AnalysisWeekSaleInfoResult result) {
        this.result = result;
    }
}
