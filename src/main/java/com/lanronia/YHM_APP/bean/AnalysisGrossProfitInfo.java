/*
 * Groups twelve AnalysisGrossProfitBean results, one per gross-profit bucket named by its percent
 * bounds, from low_p_10 up to high_p_60. Each bucket is an independent reference with its own
 * getter and setter. Nothing here checks that the buckets cover the whole range or that their
 * figures add up. Any bucket not set stays null, so readers test each one before using it.
 */
package com.lanronia.YHM_APP.bean;

/**
 * 客户-毛利类
 *
 */
public class AnalysisGrossProfitInfo extends BaseBean {
	//毛利—-10—15%
	private AnalysisGrossProfitBean low_p_10_15;
	//毛利—-10%
	private AnalysisGrossProfitBean low_p_10;
	//毛利—-15—20%
	private AnalysisGrossProfitBean low_p_15_20;
	//毛利—-20—25%
	private AnalysisGrossProfitBean low_p_20_25;
	//毛利—-25—30%
	private AnalysisGrossProfitBean low_p_25_30;
	//毛利—-30—35%
	private AnalysisGrossProfitBean low_p_30_35;
	//毛利—-35—40%
	private AnalysisGrossProfitBean low_p_35_40;
	//毛利—-40—45%
	private AnalysisGrossProfitBean low_p_40_45;
	//毛利—-45—50%
	private AnalysisGrossProfitBean low_p_45_50;
	//毛利—-50—55%
	private AnalysisGrossProfitBean low_p_50_55;
	//毛利—-55—60%
	private AnalysisGrossProfitBean low_p_55_60;
	//毛利—60—%
	private AnalysisGrossProfitBean high_p_60;

	/**
	 * Getters return the stored reference itself. Changes a caller makes to the returned bean
	 * therefore show through this object.
	 */
	public AnalysisGrossProfitBean getHigh_p_60() {
		return high_p_60;
	}

	/**
	 * low_p_10 has no lower bound in its name. This class does not fix the bucket edges, or say
	 * whether a value of exactly 10 belongs here or in low_p_10_15.
	 */
	public AnalysisGrossProfitBean getLow_p_10() {
		return low_p_10;
	}

	public AnalysisGrossProfitBean getLow_p_10_15() {
		return low_p_10_15;
	}


	public AnalysisGrossProfitBean getLow_p_15_20() {
		return low_p_15_20;
	}

	public AnalysisGrossProfitBean getLow_p_20_25() {
		return low_p_20_25;
	}


	public AnalysisGrossProfitBean getLow_p_25_30() {
		return low_p_25_30;
	}



	public AnalysisGrossProfitBean getLow_p_30_35() {
		return low_p_30_35;
	}



	public AnalysisGrossProfitBean getLow_p_35_40() {
		return low_p_35_40;
	}


	public AnalysisGrossProfitBean getLow_p_40_45() {
		return low_p_40_45;
	}



	public AnalysisGrossProfitBean getLow_p_45_50() {
		return low_p_45_50;
	}


	public AnalysisGrossProfitBean getLow_p_50_55() {
		return low_p_50_55;
	}


	public AnalysisGrossProfitBean getLow_p_55_60() {
		return low_p_55_60;
	}



	/**
	 * Setters store the given bean without copying, so the caller and this object share it. If one
	 * bean is passed to two buckets, both read the same values.
	 */
	public void setHigh_p_60(AnalysisGrossProfitBean high_p_60) {
		this.high_p_60 = high_p_60;
	}

	public void setLow_p_10(AnalysisGrossProfitBean low_p_10) {
		this.low_p_10 = low_p_10;
	}

	public void setLow_p_10_15(AnalysisGrossProfitBean low_p_10_15) {
		this.low_p_10_15 = low_p_10_15;
	}

	public void setLow_p_15_20(AnalysisGrossProfitBean low_p_15_20) {
		this.low_p_15_20 = low_p_15_20;
	}

	public void setLow_p_20_25(AnalysisGrossProfitBean low_p_20_25) {
		this.low_p_20_25 = low_p_20_25;
	}

	public void setLow_p_25_30(AnalysisGrossProfitBean low_p_25_30) {
		this.low_p_25_30 = low_p_25_30;
	}

	public void setLow_p_30_35(AnalysisGrossProfitBean low_p_30_35) {
		this.low_p_30_35 = low_p_30_35;
	}

	public void setLow_p_35_40(AnalysisGrossProfitBean low_p_35_40) {
		this.low_p_35_40 = low_p_35_40;
	}

	public void setLow_p_40_45(AnalysisGrossProfitBean low_p_40_45) {
		this.low_p_40_45 = low_p_40_45;
	}

	public void setLow_p_45_50(AnalysisGrossProfitBean low_p_45_50) {
		this.low_p_45_50 = low_p_45_50;
	}

	public void setLow_p_50_55(AnalysisGrossProfitBean low_p_50_55) {
		this.low_p_50_55 = low_p_50_55;
	}

	public void setLow_p_55_60(AnalysisGrossProfitBean low_p_55_60) {
		this.low_p_55_60 = low_p_55_60;
	}


}
