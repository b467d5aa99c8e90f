/*
 * Groups up to 31 chart points, each an AnalysisClientChartBean held in its own field, chart1 to
 * chart31. Access goes through getAn and setAn pairs whose number matches the field number, so
 * getA7 returns chart7. The accessors are laid out in string order (A1, A10 to A19, A2, A20 and so
 * on), not numeric order. A slot never set returns null, and nothing checks that slots are filled
 * in sequence.
 */
package com.lanronia.YHM_APP.bean;

public class AnalysisClientChartInfoBean extends BaseBean{
	
	/**
	 * The slots are separate fields rather than an array or list. Code that walks all of them must
	 * call each accessor by name, and adding a 32nd point needs a new field plus its getter and
	 * setter.
	 */
	private AnalysisClientChartBean chart1;
	private AnalysisClientChartBean chart2;
	private AnalysisClientChartBean chart3;
	private AnalysisClientChartBean chart4;
	private AnalysisClientChartBean chart5;
	private AnalysisClientChartBean chart6;
	private AnalysisClientChartBean chart7;
	private AnalysisClientChartBean chart8;
	private AnalysisClientChartBean chart9;
	private AnalysisClientChartBean chart10;
	private AnalysisClientChartBean chart11;
	private AnalysisClientChartBean chart12;
	private AnalysisClientChartBean chart13;
	private AnalysisClientChartBean chart14;
	private AnalysisClientChartBean chart15;
	private AnalysisClientChartBean chart16;
	private AnalysisClientChartBean chart17;
	private AnalysisClientChartBean chart18;
	private AnalysisClientChartBean chart19;
	private AnalysisClientChartBean chart20;
	private AnalysisClientChartBean chart21;
	private AnalysisClientChartBean chart22;
	private AnalysisClientChartBean chart23;
	private AnalysisClientChartBean chart24;
	private AnalysisClientChartBean chart25;
	private AnalysisClientChartBean chart26;
	private AnalysisClientChartBean chart27;
	private AnalysisClientChartBean chart28;
	private AnalysisClientChartBean chart29;
	private AnalysisClientChartBean chart30;
	private AnalysisClientChartBean chart31;

	/**
	 * Because the accessor is named getA1, JavaBeans introspection reports a property named a1,
	 * while field-based access sees chart1. Which name applies depends on how the object is read
	 * or written.
	 */
	public AnalysisClientChartBean getA1() {
		return chart1;
	}
	/**
	 * Returns chart10, the tenth slot. String ordering places it directly after getA1.
	 */
	public AnalysisClientChartBean getA10() {
		return chart10;
	}
	public AnalysisClientChartBean getA11() {
		return chart11;
	}
	public AnalysisClientChartBean getA12() {
		return chart12;
	}
	public AnalysisClientChartBean getA13() {
		return chart13;
	}
	public AnalysisClientChartBean getA14() {
		return chart14;
	}
	public AnalysisClientChartBean getA15() {
		return chart15;
	}
	public AnalysisClientChartBean getA16() {
		return chart16;
	}
	public AnalysisClientChartBean getA17() {
		return chart17;
	}
	public AnalysisClientChartBean getA18() {
		return chart18;
	}
	public AnalysisClientChartBean getA19() {
		return chart19;
	}
	/**
	 * Returns the second slot. It is listed after getA19 only because of string ordering.
	 */
	public AnalysisClientChartBean getA2() {
		return chart2;
	}
	public AnalysisClientChartBean getA20() {
		return chart20;
	}
	public AnalysisClientChartBean getA21() {
		return chart21;
	}
	public AnalysisClientChartBean getA22() {
		return chart22;
	}
	public AnalysisClientChartBean getA23() {
		return chart23;
	}
	public AnalysisClientChartBean getA24() {
		return chart24;
	}
	public AnalysisClientChartBean getA25() {
		return chart25;
	}
	public AnalysisClientChartBean getA26() {
		return chart26;
	}
	public AnalysisClientChartBean getA27() {
		return chart27;
	}
	public AnalysisClientChartBean getA28() {
		return chart28;
	}
	public AnalysisClientChartBean getA29() {
		return chart29;
	}
	public AnalysisClientChartBean getA3() {
		return chart3;
	}
	public AnalysisClientChartBean getA30() {
		return chart30;
	}
	/**
	 * Returns the last slot. There is no index to go out of range, since each slot is its own
	 * field.
	 */
	public AnalysisClientChartBean getA31() {
		return chart31;
	}
	public AnalysisClientChartBean getA4() {
		return chart4;
	}
	public AnalysisClientChartBean getA5() {
		return chart5;
	}
	public AnalysisClientChartBean getA6() {
		return chart6;
	}
	public AnalysisClientChartBean getA7() {
		return chart7;
	}
	public AnalysisClientChartBean getA8() {
		return chart8;
	}
	public AnalysisClientChartBean getA9() {
		return chart9;
	}
	/**
	 * Stores the reference given, not a copy, so later changes to that AnalysisClientChartBean are
	 * seen through getA1. Passing null empties the slot.
	 */
	public void setA1(AnalysisClientChartBean chart1) {
		this.chart1 = chart1;
	}
	public void setA10(AnalysisClientChartBean chart10) {
		this.chart10 = chart10;
	}
	public void setA11(AnalysisClientChartBean chart11) {
		this.chart11 = chart11;
	}
	public void setA12(AnalysisClientChartBean chart12) {
		this.chart12 = chart12;
	}
	public void setA13(AnalysisClientChartBean chart13) {
		this.chart13 = chart13;
	}
	public void setA14(AnalysisClientChartBean chart14) {
		this.chart14 = chart14;
	}
	public void setA15(AnalysisClientChartBean chart15) {
		this.chart15 = chart15;
	}
	public void setA16(AnalysisClientChartBean chart16) {
		this.chart16 = chart16;
	}
	public void setA17(AnalysisClientChartBean chart17) {
		this.chart17 = chart17;
	}
	public void setA18(AnalysisClientChartBean chart18) {
		this.chart18 = chart18;
	}
	public void setA19(AnalysisClientChartBean chart19) {
		this.chart19 = chart19;
	}
	public void setA2(AnalysisClientChartBean chart2) {
		this.chart2 = chart2;
	}
	public void setA20(AnalysisClientChartBean chart20) {
		this.chart20 = chart20;
	}
	public void setA21(AnalysisClientChartBean chart21) {
		this.chart21 = chart21;
	}
	public void setA22(AnalysisClientChartBean chart22) {
		this.chart22 = chart22;
	}
	public void setA23(AnalysisClientChartBean chart23) {
		this.chart23 = chart23;
	}
	public void setA24(AnalysisClientChartBean chart24) {
		this.chart24 = chart24;
	}
	public void setA25(AnalysisClientChartBean chart25) {
		this.chart25 = chart25;
	}
	public void setA26(AnalysisClientChartBean chart26) {
		this.chart26 = chart26;
	}
	public void setA27(AnalysisClientChartBean chart27) {
		this.chart27 = chart27;
	}
	public void setA28(AnalysisClientChartBean chart28) {
		this.chart28 = chart28;
	}
	public void setA29(AnalysisClientChartBean chart29) {
		this.chart29 = chart29;
	}
	public void setA3(AnalysisClientChartBean chart3) {
		this.chart3 = chart3;
	}
	public void setA30(AnalysisClientChartBean chart30) {
		this.chart30 = chart30;
	}
	/**
	 * Sets the final slot. Nothing here limits or counts how many of the 31 slots are filled.
	 */
	public void setA31(AnalysisClientChartBean chart31) {
		this.chart31 = chart31;
	}
	public void setA4(AnalysisClientChartBean chart4) {
		this.chart4 = chart4;
	}
	public void setA5(AnalysisClientChartBean chart5) {
		this.chart5 = chart5;
	}
	public void setA6(AnalysisClientChartBean chart6) {
		this.chart6 = chart6;
	}
	public void setA7(AnalysisClientChartBean chart7) {
		this.chart7 = chart7;
	}
	public void setA8(AnalysisClientChartBean chart8) {
		this.chart8 = chart8;
	}
	/**
	 * Overwrites any earlier bean in the ninth slot and leaves every other slot untouched.
	 */
	public void setA9(AnalysisClientChartBean chart9) {
		this.chart9 = chart9;
	}
	
	

}
