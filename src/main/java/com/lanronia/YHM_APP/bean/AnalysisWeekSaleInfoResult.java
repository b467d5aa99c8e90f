/*
 * Groups the weekly sales-analysis payload: base sales figures, price info, gross profit info and
 * the seven-slot chart bean, each with a plain getter and setter. It matches
 * AnalysisWeekProductInfoResult except for its base and chart types.
 */
package com.lanronia.YHM_APP.bean;

public class AnalysisWeekSaleInfoResult extends BaseBean {
    private AnalysisSaleBean base;
    private AnalysisPriceInfo price;
    private AnalysisGrossProfitInfo grossProfit;
    /**
     * The slots of chart are read through getA1 to getA7.
     */
    private AnalysisSaleChartInfoBean chart;

    public AnalysisSaleBean getBase() {
        return base;
    }

    public AnalysisSaleChartInfoBean getChart() {
        return chart;
    }

    public AnalysisGrossProfitInfo getGrossProfit() {
        return grossProfit;
    }

    public AnalysisPriceInfo getPrice() {
        return price;
    }

    public void setBase(AnalysisSaleBean base) {
        this.base = base;
    }

    public void setChart(AnalysisSaleChartInfoBean chart) {
        this.chart = chart;
    }

    public void setGrossProfit(AnalysisGrossProfitInfo grossProfit) {
        this.grossProfit = grossProfit;
    }

    public void setPrice(AnalysisPriceInfo price) {
        this.price = price;
    }
}
