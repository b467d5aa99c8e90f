/*
 * Holds the product analysis figures: eight metrics, each stored as a String value paired with two
 * float fields ending in _huan and _tong, making twenty-four fields. Every field has one getter
 * and one setter that store and return it unchanged, with no parsing or checks. Because the main
 * values are strings and the paired values are floats, callers read them differently: unset
 * strings are null, while unset floats read 0.0f.
 */
package com.lanronia.YHM_APP.bean;

/**
 * 商品分析Bean
 */
public class AnalysisProductBean extends BaseBean {
	/**
	 * oos begins the pattern repeated below: a String value, then its _huan float, then its _tong
	 * float.
	 */
	private String oos;
	/**
	 * An unset float reads 0.0f, so a figure that was never set cannot be told apart from a real
	 * zero.
	 */
	private float oos_huan;
	private float oos_tong;
	/**
	 * termfstockamount is a String here, while AnalysisGrossProfitBean holds a double field of the
	 * same name. Values moved between the two classes have to be converted.
	 */
	private String termfstockamount;
	/**
	 * A float keeps about seven significant digits. For example, 16,777,217 is stored as
	 * 16,777,216.
	 */
	private float termfstockamount_huan;
	private float termfstockamount_tong;
	private String highstock;
	private float highstock_huan;
	private float highstock_tong;
	private String stocksaleratio;
	private float stocksaleratio_huan;
	private float stocksaleratio_tong;
	private String turnoverday;
	private float turnoverday_huan;
	private float turnoverday_tong;
	/**
	 * turnoverreate, getTurnoverreate and setTurnoverreate share this exact spelling, so renaming
	 * one means renaming all three.
	 */
	private String turnoverreate;
	private float turnoverreate_huan;
	private float turnoverreate_tong;
	private String nmove;
	private float nmove_huan;
	private float nmove_tong;
	private String nstock;
	private float nstock_huan;
	private float nstock_tong;
	/**
	 * Accessors follow alphabetical order rather than field order, and each returns its field
	 * unchanged.
	 */
	public String getHighstock() {
		return highstock;
	}
	public float getHighstock_huan() {
		return highstock_huan;
	}
	public float getHighstock_tong() {
		return highstock_tong;
	}
	public String getNmove() {
		return nmove;
	}
	public float getNmove_huan() {
		return nmove_huan;
	}
	public float getNmove_tong() {
		return nmove_tong;
	}
	public String getNstock() {
		return nstock;
	}
	public float getNstock_huan() {
		return nstock_huan;
	}
	public float getNstock_tong() {
		return nstock_tong;
	}
	public String getOos() {
		return oos;
	}
	public float getOos_huan() {
		return oos_huan;
	}
	public float getOos_tong() {
		return oos_tong;
	}
	public String getStocksaleratio() {
		return stocksaleratio;
	}
	public float getStocksaleratio_huan() {
		return stocksaleratio_huan;
	}
	public float getStocksaleratio_tong() {
		return stocksaleratio_tong;
	}
	public String getTermfstockamount() {
		return termfstockamount;
	}
	public float getTermfstockamount_huan() {
		return termfstockamount_huan;
	}
	public float getTermfstockamount_tong() {
		return termfstockamount_tong;
	}
	public String getTurnoverday() {
		return turnoverday;
	}
	public float getTurnoverday_huan() {
		return turnoverday_huan;
	}
	public float getTurnoverday_tong() {
		return turnoverday_tong;
	}
	public String getTurnoverreate() {
		return turnoverreate;
	}
	public float getTurnoverreate_huan() {
		return turnoverreate_huan;
	}
	public float getTurnoverreate_tong() {
		return turnoverreate_tong;
	}
	/**
	 * Setters store the given value unchanged. A String setter keeps null if given null, and the
	 * float setters accept NaN and negatives.
	 */
	public void setHighstock(String highstock) {
		this.highstock = highstock;
	}
	public void setHighstock_huan(float highstock_huan) {
		this.highstock_huan = highstock_huan;
	}
	public void setHighstock_tong(float highstock_tong) {
		this.highstock_tong = highstock_tong;
	}
	public void setNmove(String nmove) {
		this.nmove = nmove;
	}
	public void setNmove_huan(float nmove_huan) {
		this.nmove_huan = nmove_huan;
	}
	public void setNmove_tong(float nmove_tong) {
		this.nmove_tong = nmove_tong;
	}
	public void setNstock(String nstock) {
		this.nstock = nstock;
	}
	public void setNstock_huan(float nstock_huan) {
		this.nstock_huan = nstock_huan;
	}
	public void setNstock_tong(float nstock_tong) {
		this.nstock_tong = nstock_tong;
	}
	public void setOos(String oos) {
		this.oos = oos;
	}
	public void setOos_huan(float oos_huan) {
		this.oos_huan = oos_huan;
	}
	public void setOos_tong(float oos_tong) {
		this.oos_tong = oos_tong;
	}
	public void setStocksaleratio(String stocksaleratio) {
		this.stocksaleratio = stocksaleratio;
	}
	public void setStocksaleratio_huan(float stocksaleratio_huan) {
		this.stocksaleratio_huan = stocksaleratio_huan;
	}
	public void setStocksaleratio_tong(float stocksaleratio_tong) {
		this.stocksaleratio_tong = stocksaleratio_tong;
	}
	public void setTermfstockamount(String termfstockamount) {
		this.termfstockamount = termfstockamount;
	}
	public void setTermfstockamount_huan(float termfstockamount_huan) {
		this.termfstockamount_huan = termfstockamount_huan;
	}
	public void setTermfstockamount_tong(float termfstockamount_tong) {
		this.termfstockamount_tong = termfstockamount_tong;
	}
	public void setTurnoverday(String turnoverday) {
		this.turnoverday = turnoverday;
	}
	public void setTurnoverday_huan(float turnoverday_huan) {
		this.turnoverday_huan = turnoverday_huan;
	}
	public void setTurnoverday_tong(float turnoverday_tong) {
		this.turnoverday_tong = turnoverday_tong;
	}
	public void setTurnoverreate(String turnoverreate) {
		this.turnoverreate = turnoverreate;
	}
	public void setTurnoverreate_huan(float turnoverreate_huan) {
		this.turnoverreate_huan = turnoverreate_huan;
	}
	public void setTurnoverreate_tong(float turnoverreate_tong) {
		this.turnoverreate_tong = turnoverreate_tong;
	}

}
