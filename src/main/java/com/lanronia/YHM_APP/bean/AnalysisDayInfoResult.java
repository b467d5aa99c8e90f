/*
 * Bundles one day's analysis: the base figures, the per-salesperson efficiency rows and the list
 * of returned items. Each part is read and replaced through its own getter and setter.
 */
package com.lanronia.YHM_APP.bean;

import java.util.ArrayList;

/**
 * 说明：返回result
 */

public class AnalysisDayInfoResult extends BaseBean {
    //基本数据
    private AnalysisDayBean base;

    //潜力效率数据
    private ArrayList<AnalysisEfficiencyBean> efficiencyInfo;

    //退货明细
    private ArrayList<AnalysisBackBean> back;

    public ArrayList<AnalysisBackBean> getBack() {
        return back;
    }

    public AnalysisDayBean getBase() {
        return base;
    }

    public ArrayList<AnalysisEfficiencyBean> getEfficiencyInfo() {
        return efficiencyInfo;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show up here.
     * Passing null leaves the field empty.
     */
    public void setBack(ArrayList<AnalysisBackBean> back) {
        this.back = back;
    }

    public void setBase(AnalysisDayBean base) {
        this.base = base;
    }

    public void setEfficiencyInfo(ArrayList<AnalysisEfficiencyBean> efficiencyInfo) {
        this.efficiencyInfo = efficiencyInfo;
    }

}
