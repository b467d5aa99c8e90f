/*
 * Outer wrapper for the client analysis that holds one AnalysisMonthClientInfoResult under result,
 * which is null until setResult is called.
 */
package com.lanronia.YHM_APP.bean;

/**
 * 客户——30日分析 返回Bean的result外层
 *
 */
public class AnalysisMonthClientResult extends BaseBean {
     private AnalysisMonthClientInfoResult result;

	public AnalysisMonthClientInfoResult getResult() {
		return result;
	}

	public void setResult(AnalysisMonthClientInfoResult result) {
		this.result = result;
	}
}
