/*
 * Holds one day's chart point for the product analysis. It covers five metrics, chart_stockamount,
 * chart_stockvssale, chart_termfstockamount, chart_turnoverday and chart_turnoverrate, each as a
 * plain float followed by _huan and _tong float companions. Unlike AnalysisProductBean, every
 * value here is a float, so none can be null and an unset field reads 0.0f.
 * AnalysisProductChartInfoBean holds seven of these.
 */
package com.lanronia.YHM_APP.bean;

/**
 * 商品分析里Chart某一天详细信息Bean
 */
public class AnalysisProductChartBean extends BaseBean {
	/**
	 * Values are floats, so whole numbers above 16,777,216 lose exactness. For example, 16,777,217
	 * is held as 16,777,216.
	 */
	private float chart_stockamount;
	private float chart_stockamount_huan;
	private float chart_stockamount_tong;
	/**
	 * chart_stockvssale follows the same grouping as the other metrics: the base value, then
	 * _huan, then _tong.
	 */
	private float chart_stockvssale;
	private float chart_stockvssale_huan;
	private float chart_stockvssale_tong;
	private float chart_termfstockamount;
	private float chart_termfstockamount_huan;
	private float chart_termfstockamount_tong;
	private float chart_turnoverday;
	private float chart_turnoverday_huan;
	private float chart_turnoverday_tong;
	/**
	 * chart_turnoverrate is spelled differently from turnoverreate in AnalysisProductBean, so
	 * mapping fields by name between the two classes will not pair them.
	 */
	private float chart_turnoverrate;
	private float chart_turnoverrate_huan;
	private float chart_turnoverrate_tong;

	/**
	 * Getters return each field as stored, with no rounding or scaling, so any formatting is left
	 * to the caller.
	 */
	public float getChart_stockamount() {
		return chart_stockamount;
	}

	public float getChart_stockamount_huan() {
		return chart_stockamount_huan;
	}

	public float getChart_stockamount_tong() {
		return chart_stockamount_tong;
	}

	public float getChart_stockvssale() {
		return chart_stockvssale;
	}

	public float getChart_stockvssale_huan() {
		return chart_stockvssale_huan;
	}

	public float getChart_stockvssale_tong() {
		return chart_stockvssale_tong;
	}

	public float getChart_termfstockamount() {
		return chart_termfstockamount;
	}

	public float getChart_termfstockamount_huan() {
		return chart_termfstockamount_huan;
	}

	public float getChart_termfstockamount_tong() {
		return chart_termfstockamount_tong;
	}

	public float getChart_turnoverday() {
		return chart_turnoverday;
	}

	public float getChart_turnoverday_huan() {
		return chart_turnoverday_huan;
	}

	public float getChart_turnoverday_tong() {
		return chart_turnoverday_tong;
	}

	public float getChart_turnoverrate() {
		return chart_turnoverrate;
	}

	public float getChart_turnoverrate_huan() {
		return chart_turnoverrate_huan;
	}

	public float getChart_turnoverrate_tong() {
		return chart_turnoverrate_tong;
	}

	/**
	 * Setters accept any float, including negatives and NaN, without checks.
	 */
	public void setChart_stockamount(float chart_stockamount) {
		this.chart_stockamount = chart_stockamount;
	}

	public void setChart_stockamount_huan(float chart_stockamount_huan) {
		this.chart_stockamount_huan = chart_stockamount_huan;
	}

	public void setChart_stockamount_tong(float chart_stockamount_tong) {
		this.chart_stockamount_tong = chart_stockamount_tong;
	}

	public void setChart_stockvssale(float chart_stockvssale) {
		this.chart_stockvssale = chart_stockvssale;
	}

	public void setChart_stockvssale_huan(float chart_stockvssale_huan) {
		this.chart_stockvssale_huan = chart_stockvssale_huan;
	}

	public void setChart_stockvssale_tong(float chart_stockvssale_tong) {
		this.chart_stockvssale_tong = chart_stockvssale_tong;
	}

	public void setChart_termfstockamount(float chart_termfstockamount) {
		this.chart_termfstockamount = chart_termfstockamount;
	}

	public void setChart_termfstockamount_huan(float chart_termfstockamount_huan) {
		this.chart_termfstockamount_huan = chart_termfstockamount_huan;
	}

	public void setChart_termfstockamount_tong(float chart_termfstockamount_tong) {
		this.chart_termfstockamount_tong = chart_termfstockamount_tong;
	}

	public void setChart_turnoverday(float chart_turnoverday) {
		this.chart_turnoverday = chart_turnoverday;
	}

	public void setChart_turnoverday_huan(float chart_turnoverday_huan) {
		this.chart_turnoverday_huan = chart_turnoverday_huan;
	}

	public void setChart_turnoverday_tong(float chart_turnoverday_tong) {
		this.chart_turnoverday_tong = chart_turnoverday_tong;
	}

	public void setChart_turnoverrate(float chart_turnoverrate) {
		this.chart_turnoverrate = chart_turnoverrate;
	}

	public void setChart_turnoverrate_huan(float chart_turnoverrate_huan) {
		this.chart_turnoverrate_huan = chart_turnoverrate_huan;
	}

	public void setChart_turnoverrate_tong(float chart_turnoverrate_tong) {
		this.chart_turnoverrate_tong = chart_turnoverrate_tong;
	}

}
