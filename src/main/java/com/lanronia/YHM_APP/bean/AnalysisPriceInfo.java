/*
 * Groups twelve AnalysisGrossProfitBean results by price band, from low_10 through the between
 * fields to high_400, reusing the gross-profit row type for each band. Every band is a separate
 * reference with its own getter and setter, and unset bands stay null. Band edges appear only in
 * the field names. Nothing here assigns a price to a band or checks that bands do not overlap.
 */
package com.lanronia.YHM_APP.bean;

/**
 * 客户-价格分析类
 *
 */
public class AnalysisPriceInfo extends BaseBean {

	//价格分析—10以下
	private AnalysisGrossProfitBean low_10;
	//价格分析—10—30
	private AnalysisGrossProfitBean between10_30;
	//价格分析—30—60
	private AnalysisGrossProfitBean between30_60;
	//价格分析—60-90
	private AnalysisGrossProfitBean between60_90;
	//价格分析—90-120
	private AnalysisGrossProfitBean between90_120;
	//价格分析—120-150
	private AnalysisGrossProfitBean between120_150;
	//价格分析—150-180
	private AnalysisGrossProfitBean between150_180;
	//价格分析—180-210
	private AnalysisGrossProfitBean between180_210;
	//价格分析—210-250
	private AnalysisGrossProfitBean between210_250;
	//价格分析—250-300
	private AnalysisGrossProfitBean between250_300;
	//价格分析—300-400
    private AnalysisGrossProfitBean between300_400;
	//价格分析—400以上
	private AnalysisGrossProfitBean high_400;

	/**
	 * Accessors are listed in name order rather than price order, so between10_30 comes before
	 * between120_150. When adding a band, keep the field, getter and setter names matched, since
	 * each pair is written by hand.
	 */
	public AnalysisGrossProfitBean getBetween10_30() {
		return between10_30;
	}

	public AnalysisGrossProfitBean getBetween120_150() {
		return between120_150;
	}

	public AnalysisGrossProfitBean getBetween150_180() {
		return between150_180;
	}

	public AnalysisGrossProfitBean getBetween180_210() {
		return between180_210;
	}

	public AnalysisGrossProfitBean getBetween210_250() {
		return between210_250;
	}

	public AnalysisGrossProfitBean getBetween250_300() {
		return between250_300;
	}

	public AnalysisGrossProfitBean getBetween300_400() {
		return between300_400;
	}

	public AnalysisGrossProfitBean getBetween30_60() {
		return between30_60;
	}

	public AnalysisGrossProfitBean getBetween60_90() {
		return between60_90;
	}

	public AnalysisGrossProfitBean getBetween90_120() {
		return between90_120;
	}

	/**
	 * high_400 and low_10 are the two open-ended bands. This class does not say which band holds a
	 * price of exactly 10 or exactly 400.
	 */
	public AnalysisGrossProfitBean getHigh_400() {
		return high_400;
	}

	public AnalysisGrossProfitBean getLow_10() {
		return low_10;
	}

	public void setBetween10_30(AnalysisGrossProfitBean between10_30) {
		this.between10_30 = between10_30;
	}

	public void setBetween120_150(AnalysisGrossProfitBean between120_150) {
		this.between120_150 = between120_150;
	}

	public void setBetween150_180(AnalysisGrossProfitBean between150_180) {
		this.between150_180 = between150_180;
	}

	public void setBetween180_210(AnalysisGrossProfitBean between180_210) {
		this.between180_210 = between180_210;
	}

	public void setBetween210_250(AnalysisGrossProfitBean between210_250) {
		this.between210_250 = between210_250;
	}

	public void setBetween250_300(AnalysisGrossProfitBean between250_300) {
		this.between250_300 = between250_300;
	}

	public void setBetween300_400(AnalysisGrossProfitBean between300_400) {
		this.between300_400 = between300_400;
	}

	public void setBetween30_60(AnalysisGrossProfitBean between30_60) {
		this.between30_60 = between30_60;
	}

	public void setBetween60_90(AnalysisGrossProfitBean between60_90) {
		this.between60_90 = between60_90;
	}

	public void setBetween90_120(AnalysisGrossProfitBean between90_120) {
		this.between90_120 = between90_120;
	}

	public void setHigh_400(AnalysisGrossProfitBean high_400) {
		this.high_400 = high_400;
	}

	/**
	 * Setters keep the passed reference without copying, and passing null clears a band.
	 */
	public void setLow_10(AnalysisGrossProfitBean low_10) {
		this.low_10 = low_10;
	}


}
