/*
 * Carries member (hy) and overall sales figures for one client analysis view. Counts, amounts and
 * most rates are String fields. Every change against an earlier period (LinkRelative) or the same
 * period a year before (YearBasis) is a double. The class only stores and returns what its caller
 * sets and derives nothing, so a rate and the counts behind it agree only if the caller sets them
 * together. Unset text reads null and unset doubles read 0.0.
 */
package com.lanronia.YHM_APP.bean;

public class AnalysisClientBean extends BaseBean {
	
	//小票量
	private String billcountss;
	//平均单价
	private String perticketsalesss;
	
	//销售数量
	private String quantity;
	//销售金额
	private String amount;
	//会员单据数
	private String hybillcount;
	//会员单据数环比
	private double hybillcountLinkRelative;
	//会员单据数同比
	private double hybillcountYearBasis;
	//会员销售数量
	private String hyquantity;
	//会员销售金额
	private String hyamount;
	//会员销售金额环比
	private double hyamountLinkRelative;
	//会员销售金额同比
	private double hyamountYearBasis;
	//会员客单价
	private String hyperticketsales;
	//会员客单价环比
	private double hyperticketsalesLinkRelative;
	//会员客单价同比
	private double hyperticketsalesYearBasis;
	//会员销售占比
	private String hysalerate;
	//会员销售占比环比
	private double hysalerateLinkRelative;
	//会员销售占比同比
	private double hysalerateYearBasis;
	//会员篮网率
	private double hybasketrate;
	//会员篮网率环比
	private double hybasketrateLinkRelative;
	//会员篮网率同比
	private double hybasketrateYearBasis;
	//会员流失率
	private String hylossrate;
	//会员流失率环比
	private double hylossrateLinkRelative;
	//会员流失率同比
	private double hylossrateYearBasis;
	//流失会员数量
	private String hylosscount;
	//新增会员数量
	private String newhycount;
	//新增会员数量环比
	private double newhycountoLinkRelative;
	//新增会员数量同比
	private double newhycountoYearBasis;
	//客单价
	private String perticketsales;
	//转化率环比
	private double conversionrateLinkRelative;
	//会员单据号
	private String hybillno;
	//转化率
	private String conversionrate;
	//转化率同比
	private double conversionrateYearBasis;

	/**
	 * Returns the sales amount as text. Code that sums or compares it must parse it and handle
	 * null when it was never set.
	 */
	public String getAmount() {
		return amount;
	}

	/**
	 * The property name is billcountss, taken from this getter. Renaming the getter renames the
	 * property that JavaBeans introspection reports.
	 */
	public String getBillcountss() {
		return billcountss;
	}

	/**
	 * The conversion rate is text but its two comparisons are double. A missing rate reads null,
	 * while a missing comparison reads 0.0 and cannot be told apart from a real zero change.
	 */
	public String getConversionrate() {
		return conversionrate;
	}

	public double getConversionrateLinkRelative() {
		return conversionrateLinkRelative;
	}

	public double getConversionrateYearBasis() {
		return conversionrateYearBasis;
	}

	public String getHyamount() {
		return hyamount;
	}

	public double getHyamountLinkRelative() {
		return hyamountLinkRelative;
	}

	public double getHyamountYearBasis() {
		return hyamountYearBasis;
	}

	/**
	 * The basket rate itself is a double, unlike hylossrate, hysalerate and conversionrate, which
	 * are text. It therefore reads 0.0 when never set.
	 */
	public double getHybasketrate() {
		return hybasketrate;
	}

	public double getHybasketrateLinkRelative() {
		return hybasketrateLinkRelative;
	}

	public double getHybasketrateYearBasis() {
		return hybasketrateYearBasis;
	}

	public String getHybillcount() {
		return hybillcount;
	}

	public double getHybillcountLinkRelative() {
		return hybillcountLinkRelative;
	}

	public double getHybillcountYearBasis() {
		return hybillcountYearBasis;
	}

	/**
	 * Returns the member bill number as text. It has no comparison fields, and nothing here ties
	 * it to hybillcount.
	 */
	public String getHybillno() {
		return hybillno;
	}

	public String getHylosscount() {
		return hylosscount;
	}

	public String getHylossrate() {
		return hylossrate;
	}

	public double getHylossrateLinkRelative() {
		return hylossrateLinkRelative;
	}

	public double getHylossrateYearBasis() {
		return hylossrateYearBasis;
	}

	public String getHyperticketsales() {
		return hyperticketsales;
	}

	public double getHyperticketsalesLinkRelative() {
		return hyperticketsalesLinkRelative;
	}

	public double getHyperticketsalesYearBasis() {
		return hyperticketsalesYearBasis;
	}

	public String getHyquantity() {
		return hyquantity;
	}

	public String getHysalerate() {
		return hysalerate;
	}

	public double getHysalerateLinkRelative() {
		return hysalerateLinkRelative;
	}

	public double getHysalerateYearBasis() {
		return hysalerateYearBasis;
	}

	public String getNewhycount() {
		return newhycount;
	}

	/**
	 * The new-member comparison accessors carry an extra o, so the bean properties are
	 * newhycountoLinkRelative and newhycountoYearBasis. No property named newhycountLinkRelative
	 * exists on this class.
	 */
	public double getNewhycountoLinkRelative() {
		return newhycountoLinkRelative;
	}

	public double getNewhycountoYearBasis() {
		return newhycountoYearBasis;
	}

	public String getPerticketsales() {
		return perticketsales;
	}

	/**
	 * This is separate from getPerticketsales. Both are independent text fields, and the class
	 * keeps no relation between them.
	 */
	public String getPerticketsalesss() {
		return perticketsalesss;
	}

	public String getQuantity() {
		return quantity;
	}

	/**
	 * Each setter stores the given value unchanged, with no null, format or range check. A later
	 * call overwrites the earlier value.
	 */
	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setBillcountss(String billcountss) {
		this.billcountss = billcountss;
	}

	public void setConversionrate(String conversionrate) {
		this.conversionrate = conversionrate;
	}

	/**
	 * Takes a primitive double, so null cannot be passed. A caller with no comparison must pick a
	 * number, and 0.0 then reads the same as zero change.
	 */
	public void setConversionrateLinkRelative(double conversionrateLinkRelative) {
		this.conversionrateLinkRelative = conversionrateLinkRelative;
	}

	public void setConversionrateYearBasis(double conversionrateYearBasis) {
		this.conversionrateYearBasis = conversionrateYearBasis;
	}

	public void setHyamount(String hyamount) {
		this.hyamount = hyamount;
	}

	public void setHyamountLinkRelative(double hyamountLinkRelative) {
		this.hyamountLinkRelative = hyamountLinkRelative;
	}

	public void setHyamountYearBasis(double hyamountYearBasis) {
		this.hyamountYearBasis = hyamountYearBasis;
	}

	public void setHybasketrate(double hybasketrate) {
		this.hybasketrate = hybasketrate;
	}

	public void setHybasketrateLinkRelative(double hybasketrateLinkRelative) {
		this.hybasketrateLinkRelative = hybasketrateLinkRelative;
	}

	public void setHybasketrateYearBasis(double hybasketrateYearBasis) {
		this.hybasketrateYearBasis = hybasketrateYearBasis;
	}

	public void setHybillcount(String hybillcount) {
		this.hybillcount = hybillcount;
	}

	public void setHybillcountLinkRelative(double hybillcountLinkRelative) {
		this.hybillcountLinkRelative = hybillcountLinkRelative;
	}

	public void setHybillcountYearBasis(double hybillcountYearBasis) {
		this.hybillcountYearBasis = hybillcountYearBasis;
	}

	public void setHybillno(String hybillno) {
		this.hybillno = hybillno;
	}

	public void setHylosscount(String hylosscount) {
		this.hylosscount = hylosscount;
	}

	public void setHylossrate(String hylossrate) {
		this.hylossrate = hylossrate;
	}

	public void setHylossrateLinkRelative(double hylossrateLinkRelative) {
		this.hylossrateLinkRelative = hylossrateLinkRelative;
	}

	public void setHylossrateYearBasis(double hylossrateYearBasis) {
		this.hylossrateYearBasis = hylossrateYearBasis;
	}

	public void setHyperticketsales(String hyperticketsales) {
		this.hyperticketsales = hyperticketsales;
	}

	public void setHyperticketsalesLinkRelative(double hyperticketsalesLinkRelative) {
		this.hyperticketsalesLinkRelative = hyperticketsalesLinkRelative;
	}

	public void setHyperticketsalesYearBasis(double hyperticketsalesYearBasis) {
		this.hyperticketsalesYearBasis = hyperticketsalesYearBasis;
	}

	public void setHyquantity(String hyquantity) {
		this.hyquantity = hyquantity;
	}

	public void setHysalerate(String hysalerate) {
		this.hysalerate = hysalerate;
	}

	public void setHysalerateLinkRelative(double hysalerateLinkRelative) {
		this.hysalerateLinkRelative = hysalerateLinkRelative;
	}

	public void setHysalerateYearBasis(double hysalerateYearBasis) {
		this.hysalerateYearBasis = hysalerateYearBasis;
	}

	public void setNewhycount(String newhycount) {
		this.newhycount = newhycount;
	}

	/**
	 * Sets the comparison under the o-spelled property name that getNewhycountoLinkRelative
	 * returns.
	 */
	public void setNewhycountoLinkRelative(double newhycountoLinkRelative) {
		this.newhycountoLinkRelative = newhycountoLinkRelative;
	}

	public void setNewhycountoYearBasis(double newhycountoYearBasis) {
		this.newhycountoYearBasis = newhycountoYearBasis;
	}

	public void setPerticketsales(String perticketsales) {
		this.perticketsales = perticketsales;
	}

	public void setPerticketsalesss(String perticketsalesss) {
		this.perticketsalesss = perticketsalesss;
	}

	/**
	 * Quantity stays text, so 12 and 12.0 are kept as different strings. No rounding or unit is
	 * applied here.
	 */
	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}
	
	
	
}
