/*
 * Groups the weekly product-analysis payload: product figures, price info, gross profit info and
 * chart data. Each part is a separate bean with a plain getter and setter, and any part left unset
 * stays null.
 */
package com.lanronia.YHM_APP.bean;

public class AnalysisWeekProductInfoResult extends BaseBean {
    private AnalysisProductBean product;
    private AnalysisPriceInfo price;
    private AnalysisGrossProfitInfo grossProfit;
    /**
     * Unlike the camelCase fields, this name uses an underscore, and its accessors repeat it.
     */
    private AnalysisProductChartInfoBean product_chart;

    public AnalysisGrossProfitInfo getGrossProfit() {
        return grossProfit;
    }

    public AnalysisPriceInfo getPrice() {
        return price;
    }

    public AnalysisProductBean getProduct() {
        return product;
    }

    public AnalysisProductChartInfoBean getProduct_chart() {
        return product_chart;
    }

    public void setGrossProfit(AnalysisGrossProfitInfo grossProfit) {
        this.grossProfit = grossProfit;
    }

    public void setPrice(AnalysisPriceInfo price) {
        this.price = price;
    }

    public void setProduct(AnalysisProductBean product) {
        this.product = product;
    }

    public void setProduct_chart(AnalysisProductChartInfoBean product_chart) {
        this.product_chart = product_chart;
    }
}
