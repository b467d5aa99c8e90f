/*
 * Holds one chart point for the client analysis as float fields: amounts, basket-rate comparisons,
 * member ticket price, loss rate, member counts and conversion. Values are stored and returned
 * exactly as set, and a field never set reads 0.0f.
 */
package com.lanronia.YHM_APP.bean;

public class AnalysisClientChartBean extends BaseBean {
	
	/**
	 * A float keeps about seven significant digits, so an amount of 12345678.9 comes back as
	 * 12345679.0. The counts hycount and addhycount are floats too and stay exact only up to
	 * 16777216.
	 */
	private float amount;
	private float hyamount;
	private float hybasketrateComparison;
	private float hyperticketsales;
	private float amountproportion;
	private float basketrateComparison;
	private float hylossrate;
	private float hycount;
	private float addhycount;
	private float conversion;
	
	public float getAddhycount() {
		return addhycount;
	}
	public float getAmount() {
		return amount;
	}
	public float getAmountproportion() {
		return amountproportion;
	}
	public float getBasketrateComparison() {
		return basketrateComparison;
	}
	public float getConversion() {
		return conversion;
	}
	public float getHyamount() {
		return hyamount;
	}
	public float getHybasketrateComparison() {
		return hybasketrateComparison;
	}
	public float getHycount() {
		return hycount;
	}
	public float getHylossrate() {
		return hylossrate;
	}
	public float getHyperticketsales() {
		return hyperticketsales;
	}
	public void setAddhycount(float addhycount) {
		this.addhycount = addhycount;
	}
	public void setAmount(float amount) {
		this.amount = amount;
	}
	public void setAmountproportion(float amountproportion) {
		this.amountproportion = amountproportion;
	}
	public void setBasketrateComparison(float basketrateComparison) {
		this.basketrateComparison = basketrateComparison;
	}
	public void setConversion(float conversion) {
		this.conversion = conversion;
	}
	public void setHyamount(float hyamount) {
		this.hyamount = hyamount;
	}
	public void setHybasketrateComparison(float hybasketrateComparison) {
		this.hybasketrateComparison = hybasketrateComparison;
	}
	public void setHycount(float hycount) {
		this.hycount = hycount;
	}
	public void setHylossrate(float hylossrate) {
		this.hylossrate = hylossrate;
	}
	public void setHyperticketsales(float hyperticketsales) {
		this.hyperticketsales = hyperticketsales;
	}
	

}
