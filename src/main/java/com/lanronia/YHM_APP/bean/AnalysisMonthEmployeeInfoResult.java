/*
 * Holds the employee efficiency results as a list of AnalysisEfficiencyBean under
 * analysis_employee.
 */
package com.lanronia.YHM_APP.bean;

import java.util.ArrayList;

/**
 * 员工效率——30日分析 返回Bean的result层
 *
 */
public class AnalysisMonthEmployeeInfoResult extends BaseBean {

	private ArrayList<AnalysisEfficiencyBean> analysis_employee;

	/**
	 * Returns the stored list itself, not a copy, so a caller's edits change this bean's list. It
	 * is null until set.
	 */
	public ArrayList<AnalysisEfficiencyBean> getAnalysis_employee() {
		return analysis_employee;
	}

	public void setAnalysis_employee(
			ArrayList<AnalysisEfficiencyBean> analysis_employee) {
		this.analysis_employee = analysis_employee;
	}
}
