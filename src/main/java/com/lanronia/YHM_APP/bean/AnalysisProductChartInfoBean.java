/*
 * Holds seven AnalysisProductChartBean points, one per day of a week, in fields productChart1 to
 * productChart7. The accessors are named getA1 to getA7 and setA1 to setA7. JavaBeans-style
 * property tools therefore see properties a1 to a7, while field-based tools see productChart1 to
 * productChart7. Days that were never set stay null.
 */
package com.lanronia.YHM_APP.bean;

/**
 * 商品分析里Chart 一个星期7天详细信息Bean
 */
public class AnalysisProductChartInfoBean extends BaseBean {
	private AnalysisProductChartBean productChart1;
	private AnalysisProductChartBean productChart2;
	private AnalysisProductChartBean productChart3;
	private AnalysisProductChartBean productChart4;
	private AnalysisProductChartBean productChart5;
	private AnalysisProductChartBean productChart6;
	private AnalysisProductChartBean productChart7;

	/**
	 * Each numbered getter returns the field with the same number, so getA1 returns productChart1
	 * and getA7 returns productChart7. The order is by index only, and nothing here ties an index
	 * to a date.
	 */
	public AnalysisProductChartBean getA1() {
		return productChart1;
	}

	public AnalysisProductChartBean getA2() {
		return productChart2;
	}

	public AnalysisProductChartBean getA3() {
		return productChart3;
	}

	public AnalysisProductChartBean getA4() {
		return productChart4;
	}

	public AnalysisProductChartBean getA5() {
		return productChart5;
	}

	public AnalysisProductChartBean getA6() {
		return productChart6;
	}

	public AnalysisProductChartBean getA7() {
		return productChart7;
	}

	/**
	 * setA1 stores the bean into productChart1 without copying it, and the other numbered setters
	 * do the same for their fields.
	 */
	public void setA1(AnalysisProductChartBean productChart1) {
		this.productChart1 = productChart1;
	}

	public void setA2(AnalysisProductChartBean productChart2) {
		this.productChart2 = productChart2;
	}

	public void setA3(AnalysisProductChartBean productChart3) {
		this.productChart3 = productChart3;
	}

	public void setA4(AnalysisProductChartBean productChart4) {
		this.productChart4 = productChart4;
	}

	public void setA5(AnalysisProductChartBean productChart5) {
		this.productChart5 = productChart5;
	}

	public void setA6(AnalysisProductChartBean productChart6) {
		this.productChart6 = productChart6;
	}

	public void setA7(AnalysisProductChartBean productChart7) {
		this.productChart7 = productChart7;
	}
}
