/*
 * Holds one returned-sale record as text fields: bill number, barcode, product, quantity, price,
 * cashier, saler, bill date, pay type, maker and maker time. Every field is a String that is set
 * and read through a matching setter and getter. Nothing is parsed or checked, so numbers such as
 * quantity and price stay as text.
 */
package com.lanronia.YHM_APP.bean;

public class AnalysisBackBean extends BaseBean{
	
	private String billno;
	private String barcode;
	private String productname;
	private String quantity;
	private String price;
	private String cashier;
	private String saler;
	private String billdate;
	private String paytype;
	private String maker;
	private String makertime;
	/**
	 * Getters and setters only pass the reference through. A field that was never set reads as
	 * null, and a caller that needs a number must parse it.
	 */
	public String getBarcode() {
		return barcode;
	}
	public String getBilldate() {
		return billdate;
	}
	public String getBillno() {
		return billno;
	}
	public String getCashier() {
		return cashier;
	}
	public String getMaker() {
		return maker;
	}
	public String getMakertime() {
		return makertime;
	}
	public String getPaytype() {
		return paytype;
	}
	public String getPrice() {
		return price;
	}
	public String getProductname() {
		return productname;
	}
	public String getQuantity() {
		return quantity;
	}
	public String getSaler() {
		return saler;
	}
	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}
	public void setBilldate(String billdate) {
		this.billdate = billdate;
	}
	public void setBillno(String billno) {
		this.billno = billno;
	}
	public void setCashier(String cashier) {
		this.cashier = cashier;
	}
	public void setMaker(String maker) {
		this.maker = maker;
	}
	public void setMakertime(String makertime) {
		this.makertime = makertime;
	}
	public void setPaytype(String paytype) {
		this.paytype = paytype;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setProductname(String productname) {
		this.productname = productname;
	}
	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}
	public void setSaler(String saler) {
		this.saler = saler;
	}
	
}
