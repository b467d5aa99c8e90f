/*
 * Wraps the weekly product analysis in one result field, next to BaseBean's error and err_msg.
 */
package com.lanronia.YHM_APP.bean;

public class AnalysisWeekProductResult extends BaseBean {
    private AnalysisWeekProductInfoResult result;

    public AnalysisWeekProductInfoResult getResult() {
        return result;
    }

    public void setResult(AnalysisWeekProductInfoResult result) {
        this.result = result;
    }
}
