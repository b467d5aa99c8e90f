/*
 * Holds the sales analysis figures for six metrics: amount, grossprofit, grossprofitrate,
 * perticketsales, passengerflow and basketrate. Each has companion _huan and _tong doubles. Five
 * of the main values are Strings, but basketrate is a double, so it reads 0.0 when unset while the
 * others read null. Each of the eighteen fields has a plain getter and setter with no parsing or
 * checks.
 */
package com.lanronia.YHM_APP.bean;

/**
 * 销售分析里Bean
 */
public class AnalysisSaleBean extends BaseBean {
	/**
	 * amount is kept as a String, while its _huan and _tong partners are doubles, and no code here
	 * converts between them.
	 */
	private String amount;
	private double amount_huan;
	private double amount_tong;
	private String grossprofit;
	private double grossprofit_huan;
	private double grossprofit_tong;
	private String grossprofitrate;
	private double grossprofitrate_huan;
	private double grossprofitrate_tong;
	private String perticketsales;
	private double perticketsales_huan;
	private double perticketsales_tong;
	private String passengerflow;
	private double passengerflow_huan;
	private double passengerflow_tong;
	/**
	 * basketrate breaks the pattern above, because all three basketrate fields are doubles.
	 */
	private double basketrate;
	private double basketrate_huan;
	private double basketrate_tong;

	/**
	 * Getters run in alphabetical order, so the basketrate accessors sit right after the amount
	 * ones even though basketrate is declared last.
	 */
	public String getAmount() {
		return amount;
	}

	public double getAmount_huan() {
		return amount_huan;
	}

	public double getAmount_tong() {
		return amount_tong;
	}

	public double getBasketrate() {
		return basketrate;
	}

	public double getBasketrate_huan() {
		return basketrate_huan;
	}

	public double getBasketrate_tong() {
		return basketrate_tong;
	}

	public String getGrossprofit() {
		return grossprofit;
	}

	public double getGrossprofit_huan() {
		return grossprofit_huan;
	}

	public double getGrossprofit_tong() {
		return grossprofit_tong;
	}

	public String getGrossprofitrate() {
		return grossprofitrate;
	}

	public double getGrossprofitrate_huan() {
		return grossprofitrate_huan;
	}

	public double getGrossprofitrate_tong() {
		return grossprofitrate_tong;
	}

	public String getPassengerflow() {
		return passengerflow;
	}

	public double getPassengerflow_huan() {
		return passengerflow_huan;
	}

	public double getPassengerflow_tong() {
		return passengerflow_tong;
	}

	public String getPerticketsales() {
		return perticketsales;
	}

	public double getPerticketsales_huan() {
		return perticketsales_huan;
	}

	public double getPerticketsales_tong() {
		return perticketsales_tong;
	}

	/**
	 * Setters keep the value unchanged. A null String is stored as null, and the doubles accept
	 * NaN, infinities and negatives.
	 */
	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setAmount_huan(double amount_huan) {
		this.amount_huan = amount_huan;
	}

	public void setAmount_tong(double amount_tong) {
		this.amount_tong = amount_tong;
	}

	/**
	 * setBasketrate takes a double, unlike setAmount or setGrossprofit, so a caller holding text
	 * has to parse it first.
	 */
	public void setBasketrate(double basketrate) {
		this.basketrate = basketrate;
	}

	public void setBasketrate_huan(double basketrate_huan) {
		this.basketrate_huan = basketrate_huan;
	}

	public void setBasketrate_tong(double basketrate_tong) {
		this.basketrate_tong = basketrate_tong;
	}

	public void setGrossprofit(String grossprofit) {
		this.grossprofit = grossprofit;
	}

	public void setGrossprofit_huan(double grossprofit_huan) {
		this.grossprofit_huan = grossprofit_huan;
	}

	public void setGrossprofit_tong(double grossprofit_tong) {
		this.grossprofit_tong = grossprofit_tong;
	}

	public void setGrossprofitrate(String grossprofitrate) {
		this.grossprofitrate = grossprofitrate;
	}

	public void setGrossprofitrate_huan(double grossprofitrate_huan) {
		this.grossprofitrate_huan = grossprofitrate_huan;
	}

	public void setGrossprofitrate_tong(double grossprofitrate_tong) {
		this.grossprofitrate_tong = grossprofitrate_tong;
	}

	public void setPassengerflow(String passengerflow) {
		this.passengerflow = passengerflow;
	}

	public void setPassengerflow_huan(double passengerflow_huan) {
		this.passengerflow_huan = passengerflow_huan;
	}

	public void setPassengerflow_tong(double passengerflow_tong) {
		this.passengerflow_tong = passengerflow_tong;
	}

	public void setPerticketsales(String perticketsales) {
		this.perticketsales = perticketsales;
	}

	public void setPerticketsales_huan(double perticketsales_huan) {
		this.perticketsales_huan = perticketsales_huan;
	}

	public void setPerticketsales_tong(double perticketsales_tong) {
		this.perticketsales_tong = perticketsales_tong;
	}

}
