/*
 * Holds up to seven sales-analysis chart datasets, one per field, each read and written through a
 * getter and setter numbered A1 to A7 in field order. Nothing is computed here, and any slot left
 * unset stays null. It is the chart part of AnalysisWeekSaleInfoResult and also carries BaseBean's
 * error fields.
 */
package com.lanronia.YHM_APP.bean;

/**
 * 销售分析之图表相关数据
 *
 */
public class AnalysisSaleChartInfoBean extends BaseBean {
    /**
     * The accessors map to the fields by position: getA1 and setA1 use firstChart, and getA7 and
     * setA7 use seventhChart. Field names and accessor names differ, so code that maps by field
     * name sees different keys from code that maps by property name.
     */
    private AnalysisSaleChartBean firstChart;
    private AnalysisSaleChartBean secondChart;
    private AnalysisSaleChartBean thirdChart;
    private AnalysisSaleChartBean fourthChart;
    private AnalysisSaleChartBean fifthChart;
    private AnalysisSaleChartBean sixthChart;
    private AnalysisSaleChartBean seventhChart;

    public AnalysisSaleChartBean getA1() {
        return firstChart;
    }

    public AnalysisSaleChartBean getA2() {
        return secondChart;
    }

    public AnalysisSaleChartBean getA3() {
        return thirdChart;
    }

    public AnalysisSaleChartBean getA4() {
        return fourthChart;
    }

    public AnalysisSaleChartBean getA5() {
        return fifthChart;
    }

    public AnalysisSaleChartBean getA6() {
        return sixthChart;
    }

    public AnalysisSaleChartBean getA7() {
        return seventhChart;
    }

    public void setA1(AnalysisSaleChartBean firstChart) {
        this.firstChart = firstChart;
    }

    public void setA2(AnalysisSaleChartBean secondChart) {
        this.secondChart = secondChart;
    }

    public void setA3(AnalysisSaleChartBean thirdChart) {
        this.thirdChart = thirdChart;
    }

    public void setA4(AnalysisSaleChartBean fourthChart) {
        this.fourthChart = fourthChart;
    }

    public void setA5(AnalysisSaleChartBean fifthChart) {
        this.fifthChart = fifthChart;
    }

    public void setA6(AnalysisSaleChartBean sixthChart) {
        this.sixthChart = sixthChart;
    }

    public void setA7(AnalysisSaleChartBean seventhChart) {
        this.seventhChart = seventhChart;
    }
}
