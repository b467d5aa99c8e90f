/*
 * Holds one row of figures for a gross-profit or price bucket: counts, amounts, their ratios, and
 * stock and term-end stock values. Each field has a plain getter and setter with no checks or
 * computation. The same class fills all twenty-four buckets in AnalysisGrossProfitInfo and
 * AnalysisPriceInfo, so a field added here appears in every bucket. Values are set from outside
 * and read back unchanged, and no field is derived from another.
 */
package com.lanronia.YHM_APP.bean;

/**
 * 毛利—30日分析 共用内容Bean
 *
 */
public class AnalysisGrossProfitBean extends BaseBean {
	//品种数
	private int hyquantity;
	//毛利
	private String hyamount;
	//毛利比率
	private String quantity;
	//毛利比率
	private String amount;
	//毛利总比率
	private double quantitypercent;
	//毛利额总比率
	private double amountpercent;
	//库存Sku数
	private String stockSKU;
	//销售Sku数
	private String saleSKU;
	//毛利总比率
	private String sumquantity;
	//毛利额总比率
	private String sumamount;
	//毛利合计
	private double sumhyquantity;
	//毛利比率合计
	private String sumhyamount;
	//库存比率
	private double stockquantitypercent;
	//库存额比率
	private double stockamountpercent;
	//品种数
	private double stockquantity;
	//毛利额
    private double stockamount;
    //品种数（期末库存）
    private double termfstockquantity;
  	//毛利额（期末库存）
  	private double termfstockamount;
    //库存销售额比
    private double stockvssale;

	/**
	 * Returns the stored string as it was given. It is null until setAmount is called, and no
	 * number is parsed from it.
	 */
	public String getAmount() {
		return amount;
	}

	public double getAmountpercent() {
		return amountpercent;
	}

	public String getHyamount() {
		return hyamount;
	}

	/**
	 * hyquantity is the only int field. An unset bean returns 0, and no value above 2,147,483,647
	 * can be held.
	 */
	public int getHyquantity() {
		return hyquantity;
	}

	public String getQuantity() {
		return quantity;
	}

	/**
	 * The percent fields are double and default to 0.0, so an unset percentage reads the same as a
	 * real zero. The string fields beside them stay null instead.
	 */
	public double getQuantitypercent() {
		return quantitypercent;
	}


	public String getSaleSKU() {
		return saleSKU;
	}

	public String getStockSKU() {
		return stockSKU;
	}

	public double getStockamount() {
		return stockamount;
	}

	public double getStockamountpercent() {
		return stockamountpercent;
	}

	public double getStockquantity() {
		return stockquantity;
	}

	public double getStockquantitypercent() {
		return stockquantitypercent;
	}

	public double getStockvssale() {
		return stockvssale;
	}

	/**
	 * sumamount and sumquantity are strings, while sumhyquantity is a double. Callers read these
	 * totals with different types and convert them themselves before combining them.
	 */
	public String getSumamount() {
		return sumamount;
	}

	public String getSumhyamount() {
		return sumhyamount;
	}

	public double getSumhyquantity() {
		return sumhyquantity;
	}

	public String getSumquantity() {
		return sumquantity;
	}

	public double getTermfstockamount() {
		return termfstockamount;
	}

	public double getTermfstockquantity() {
		return termfstockquantity;
	}

	/**
	 * Stores the reference without copying or validating it, so a null passed here is kept as
	 * null.
	 */
	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setAmountpercent(double amountpercent) {
		this.amountpercent = amountpercent;
	}

	public void setHyamount(String hyamount) {
		this.hyamount = hyamount;
	}

	/**
	 * Accepts any int, including negatives, because no range is enforced.
	 */
	public void setHyquantity(int hyquantity) {
		this.hyquantity = hyquantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public void setQuantitypercent(double quantitypercent) {
		this.quantitypercent = quantitypercent;
	}


	public void setSaleSKU(String saleSKU) {
		this.saleSKU = saleSKU;
	}

	public void setStockSKU(String stockSKU) {
		this.stockSKU = stockSKU;
	}

	/**
	 * The stock setters accept any double, including fractions and negatives, and store it
	 * unchanged.
	 */
	public void setStockamount(double stockamount) {
		this.stockamount = stockamount;
	}

	public void setStockamountpercent(double stockamountpercent) {
		this.stockamountpercent = stockamountpercent;
	}

	public void setStockquantity(double stockquantity) {
		this.stockquantity = stockquantity;
	}

	public void setStockquantitypercent(double stockquantitypercent) {
		this.stockquantitypercent = stockquantitypercent;
	}

	public void setStockvssale(double stockvssale) {
		this.stockvssale = stockvssale;
	}

	public void setSumamount(String sumamount) {
		this.sumamount = sumamount;
	}

	public void setSumhyamount(String sumhyamount) {
		this.sumhyamount = sumhyamount;
	}

	public void setSumhyquantity(double sumhyquantity) {
		this.sumhyquantity = sumhyquantity;
	}

	public void setSumquantity(String sumquantity) {
		this.sumquantity = sumquantity;
	}

	public void setTermfstockamount(double termfstockamount) {
		this.termfstockamount = termfstockamount;
	}

	public void setTermfstockquantity(double termfstockquantity) {
		this.termfstockquantity = termfstockquantity;
	}
}
