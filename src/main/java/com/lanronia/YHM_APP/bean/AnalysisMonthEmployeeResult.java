/*
 * Outer wrapper for the employee analysis that holds one AnalysisMonthEmployeeInfoResult under
 * result, which is null until setResult is called.
 */
package com.lanronia.YHM_APP.bean;

/**
 * 员工效率——30日分析 返回Bean的result外层
 *
 */
public class AnalysisMonthEmployeeResult extends BaseBean {
     private AnalysisMonthEmployeeInfoResult result;

	public AnalysisMonthEmployeeInfoResult getResult() {
		return result;
	}

	public void setResult(AnalysisMonthEmployeeInfoResult result) {
		this.result = result;
	}
}
