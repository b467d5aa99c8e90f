/*
 * Holds one day's chart point for the sales analysis. It covers six metrics, chart_amount,
 * chart_basketrate, chart_grossprofit, chart_grossprofitrate, chart_passengerflow and
 * chart_perticketsales, each as a plain float with _huan and _tong float companions, making
 * eighteen fields. Every field has a getter and setter that store and return the value unchanged.
 * All values are floats, so unlike in AnalysisSaleBean none is null, and an unset field reads
 * 0.0f.
 */
package com.lanronia.YHM_APP.bean;

/**
 * 销售分析里Chart某一天详细信息Bean
 */
public class AnalysisSaleChartBean extends BaseBean {
	/**
	 * chart_amount is a float, while AnalysisSaleBean keeps amount as a String and amount_huan as
	 * a double. Moving values across means parsing and narrowing, and a double such as 0.1 becomes
	 * the nearest float. A float holds about seven significant digits, so 16,777,217 would be
	 * stored as 16,777,216.
	 */
	private float chart_amount;
	private float chart_amount_huan;
	private float chart_amount_tong;
	private float chart_basketrate;
	private float chart_basketrate_huan;
	private float chart_basketrate_tong;
	private float chart_grossprofit;
	private float chart_grossprofit_huan;
	private float chart_grossprofit_tong;
	private float chart_grossprofitrate;
	private float chart_grossprofitrate_huan;
	private float chart_grossprofitrate_tong;
	/**
	 * chart_passengerflow is also a float, so a count is held as a floating value, and counts
	 * above 16,777,216 may not be exact.
	 */
	private float chart_passengerflow;
	private float chart_passengerflow_huan;
	private float chart_passengerflow_tong;
	private float chart_perticketsales;
	private float chart_perticketsales_huan;
	private float chart_perticketsales_tong;

	/**
	 * Getters hand back the stored float without rounding, so formatting for display is left to
	 * whoever reads this bean.
	 */
	public float getChart_amount() {
		return chart_amount;
	}

	public float getChart_amount_huan() {
		return chart_amount_huan;
	}

	public float getChart_amount_tong() {
		return chart_amount_tong;
	}

	public float getChart_basketrate() {
		return chart_basketrate;
	}

	public float getChart_basketrate_huan() {
		return chart_basketrate_huan;
	}

	public float getChart_basketrate_tong() {
		return chart_basketrate_tong;
	}

	public float getChart_grossprofit() {
		return chart_grossprofit;
	}

	public float getChart_grossprofit_huan() {
		return chart_grossprofit_huan;
	}

	public float getChart_grossprofit_tong() {
		return chart_grossprofit_tong;
	}

	public float getChart_grossprofitrate() {
		return chart_grossprofitrate;
	}

	public float getChart_grossprofitrate_huan() {
		return chart_grossprofitrate_huan;
	}

	public float getChart_grossprofitrate_tong() {
		return chart_grossprofitrate_tong;
	}

	public float getChart_passengerflow() {
		return chart_passengerflow;
	}

	public float getChart_passengerflow_huan() {
		return chart_passengerflow_huan;
	}

	public float getChart_passengerflow_tong() {
		return chart_passengerflow_tong;
	}

	public float getChart_perticketsales() {
		return chart_perticketsales;
	}

	public float getChart_perticketsales_huan() {
		return chart_perticketsales_huan;
	}

	public float getChart_perticketsales_tong() {
		return chart_perticketsales_tong;
	}

	/**
	 * Setters accept any float, including negatives and NaN, with no checks.
	 */
	public void setChart_amount(float chart_amount) {
		this.chart_amount = chart_amount;
	}

	public void setChart_amount_huan(float chart_amount_huan) {
		this.chart_amount_huan = chart_amount_huan;
	}

	public void setChart_amount_tong(float chart_amount_tong) {
		this.chart_amount_tong = chart_amount_tong;
	}

	public void setChart_basketrate(float chart_basketrate) {
		this.chart_basketrate = chart_basketrate;
	}

	public void setChart_basketrate_huan(float chart_basketrate_huan) {
		this.chart_basketrate_huan = chart_basketrate_huan;
	}

	public void setChart_basketrate_tong(float chart_basketrate_tong) {
		this.chart_basketrate_tong = chart_basketrate_tong;
	}

	public void setChart_grossprofit(float chart_grossprofit) {
		this.chart_grossprofit = chart_grossprofit;
	}

	public void setChart_grossprofit_huan(float chart_grossprofit_huan) {
		this.chart_grossprofit_huan = chart_grossprofit_huan;
	}

	public void setChart_grossprofit_tong(float chart_grossprofit_tong) {
		this.chart_grossprofit_tong = chart_grossprofit_tong;
	}

	/**
	 * chart_grossprofitrate is stored as given, with no scaling. The same rate stored once as 12.5
	 * and once as 0.125 would not be told apart here.
	 */
	public void setChart_grossprofitrate(float chart_grossprofitrate) {
		this.chart_grossprofitrate = chart_grossprofitrate;
	}

	public void setChart_grossprofitrate_huan(float chart_grossprofitrate_huan) {
		this.chart_grossprofitrate_huan = chart_grossprofitrate_huan;
	}

	public void setChart_grossprofitrate_tong(float chart_grossprofitrate_tong) {
		this.chart_grossprofitrate_tong = chart_grossprofitrate_tong;
	}

	public void setChart_passengerflow(float chart_passengerflow) {
		this.chart_passengerflow = chart_passengerflow;
	}

	public void setChart_passengerflow_huan(float chart_passengerflow_huan) {
		this.chart_passengerflow_huan = chart_passengerflow_huan;
	}

	public void setChart_passengerflow_tong(float chart_passengerflow_tong) {
		this.chart_passengerflow_tong = chart_passengerflow_tong;
	}

	public void setChart_perticketsales(float chart_perticketsales) {
		this.chart_perticketsales = chart_perticketsales;
	}

	public void setChart_perticketsales_huan(float chart_perticketsales_huan) {
		this.chart_perticketsales_huan = chart_perticketsales_huan;
	}

	public void setChart_perticketsales_tong(float chart_perticketsales_tong) {
		this.chart_perticketsales_tong = chart_perticketsales_tong;
	}

}
