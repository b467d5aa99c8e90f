/*
 * Carries the inner result of the client 30-day analysis: the base bean, the gross-profit buckets,
 * the price buckets and a chart bean. Each is held as a reference behind a getter and setter.
 * AnalysisMonthClientResult wraps one of these under its result field.
 */
package com.lanronia.YHM_APP.bean;

/**
 * 客户——30日分析 返回Bean的result层
 *
 */
public class AnalysisMonthClientInfoResult extends BaseBean {
	//门店基本信息
	private AnalysisClientBean base;
	//毛利类——信息
	private AnalysisGrossProfitInfo analysis_profit_client;
	//价格分析类——信息
	private AnalysisPriceInfo analysis_price_client;
	//客户30日分析
    private AnalysisClientChartInfoBean dayinfo;

	public AnalysisPriceInfo getAnalysis_price_client() {
		return analysis_price_client;
	}

	public AnalysisGrossProfitInfo getAnalysis_profit_client() {
		return analysis_profit_client;
	}

	public AnalysisClientBean getBase() {
		return base;
	}

	/**
	 * dayinfo is null until setDayinfo runs, as are the other three fields until their setters
	 * run.
	 */
	public AnalysisClientChartInfoBean getDayinfo() {
		return dayinfo;
	}

	public void setAnalysis_price_client(AnalysisPriceInfo analysis_price_client) {
		this.analysis_price_client = analysis_price_client;
	}

	public void setAnalysis_profit_client(
			AnalysisGrossProfitInfo analysis_profit_client) {
		this.analysis_profit_client = analysis_profit_client;
	}

	public void setBase(AnalysisClientBean base) {
		this.base = base;
	}

	public void setDayinfo(AnalysisClientChartInfoBean dayinfo) {
		this.dayinfo = dayinfo;
	}



}
