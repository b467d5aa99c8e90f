/*
 * Shows one month of member figures for the houseId and time it holds: a remote call returns JSON
 * that becomes an AnalysisMonthClientResult, and its result fills a block of headline metrics with
 * their 环比 and 同比 comparisons, a twelve-row price band table, a twelve-row gross-margin band table
 * and eight line charts. initViews looks up every view and styles each chart once; initData or
 * setFilter then call loadData, whose success callback calls bindClientInfo, which fills the text
 * views and finally calls bindChartData, which hands each series to renderChart. Every missing
 * part of the response is replaced by a freshly built empty bean, so each view is written on every
 * successful bind. Tapping either band title shows or hides that band's detail view.
 */
package com.lanronia.YHM_APP.analysis;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONException;
import com.lanronia.YHM_APP.ApiUrls;
import com.lanronia.YHM_APP.BaseFragment;
import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.bean.AnalysisClientBean;
import com.lanronia.YHM_APP.bean.AnalysisClientChartBean;
import com.lanronia.YHM_APP.bean.AnalysisClientChartInfoBean;
import com.lanronia.YHM_APP.bean.AnalysisGrossProfitBean;
import com.lanronia.YHM_APP.bean.AnalysisGrossProfitInfo;
import com.lanronia.YHM_APP.bean.AnalysisMonthClientInfoResult;
import com.lanronia.YHM_APP.bean.AnalysisMonthClientResult;
import com.lanronia.YHM_APP.bean.AnalysisPriceInfo;
import com.lanronia.YHM_APP.dialog.LoadingUtil;
import com.lanronia.YHM_APP.network.ApiClient;
import com.lanronia.YHM_APP.util.AppUtils;
import com.lanronia.YHM_APP.util.JsonParser;
import com.lanronia.YHM_APP.util.JsonValidator;
import com.lanronia.YHM_APP.util.ListUtils;
import com.lanronia.YHM_APP.util.LogUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.Legend.LegendForm;
import com.github.mikephil.charting.components.Legend.LegendPosition;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.XAxis.XAxisPosition;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Subclass of BaseFragment that overrides its getLayoutId, initViews, initData and onWidgetClick
 * hooks and uses its findView and logDebug helpers; when those hooks are called is decided by
 * BaseFragment, not here.
 */
public class AnalysisMonthClientFragment extends BaseFragment {
	private static final String TAG = AnalysisMonthClientFragment.class
			.getSimpleName();
	/**
	 * First positional argument of every request; it is filled from the argument bundle in
	 * initData or replaced by setFilter, and it is sent as is, even when null.
	 */
	private String houseId;
	/**
	 * Second request argument, public and set the same way as houseId; loadData forwards it
	 * unchanged, with no parsing or format check in this class.
	 */
	public String time;

	// 标题
	private TextView priceSection, grossProfitSection;
	// 点击标题后展开/收起的视图
	private View priceMoreView, grossMoreView;

	// 滚动布局
	private ScrollView scrollView;

	// 底部指标
	private TextView hyBillCountText;
	/**
	 * Each headline metric has three views: the plain value, its 环比 figure and its 同比 figure;
	 * bindClientInfo always sends the two comparison figures through AppUtils.formatPercent, while
	 * the value view is formatted per metric.
	 */
	private TextView hyBillCountLinkRelativeText;
	private TextView hyBillCountYearBasisText;
	private TextView newHyCountText;
	private TextView newHyCountLinkRelativeText;
	private TextView newHyCountYearBasisText;
	private TextView conversionRateText;
	private TextView conversionRateLinkRelativeText;
	private TextView conversionRateYearBasisText;
	private TextView hyLossRateText;
	private TextView hyLossRateLinkRelativeText;
	private TextView hyLossRateYearBasisText;
	private TextView hyAmountText;
	private TextView hyAmountLinkRelativeText;
	private TextView hyAmountYearBasisText;
	private TextView hySaleRateText;
	private TextView hySaleRateLinkRelativeText;
	private TextView hySaleRateYearBasisText;
	private TextView hyPerTicketSalesText;
	private TextView hyPerTicketSalesLinkRelativeText;
	private TextView hyPerTicketSalesYearBasisText;
	private TextView hyBasketRateText;
	private TextView hyBasketRateLinkRelativeText;
	private TextView hyBasketRateYearBasisText;

	// 价格带
	// 行1
	private TextView priceQuantity10Text;
	/**
	 * Price band views are named by each bucket's upper bound: suffix 10 takes getLow_10, 30 takes
	 * getBetween10_30, 60 takes getBetween30_60, and so on up to 400 for getBetween300_400, with
	 * More taking getHigh_400; each bucket has quantity, sku, amount and share views.
	 */
	private TextView priceSaleSku10Text;
	private TextView priceAmount10Text;
	private TextView priceAmountPercent10Text;
	// 行2
	private TextView priceQuantity30Text;
	private TextView priceSaleSku30Text;
	private TextView priceAmount30Text;
	private TextView priceAmountPercent30Text;
	// 行 3
	private TextView priceQuantity60Text;
	private TextView priceSaleSku60Text;
	private TextView priceAmount60Text;
	private TextView priceAmountPercent60Text;
	// 行4
	private TextView priceQuantity90Text;
	private TextView priceSaleSku90Text;
	private TextView priceAmount90Text;
	private TextView priceAmountPercent90Text;
	// 行5
	private TextView priceQuantity120Text;
	private TextView priceSaleSku120Text;
	private TextView priceAmount120Text;
	private TextView priceAmountPercent120Text;
	// 行6
	private TextView priceQuantity150Text;
	private TextView priceSaleSku150Text;
	private TextView priceAmount150Text;
	private TextView priceAmountPercent150Text;
	// 行7
	private TextView priceQuantity180Text;
	private TextView priceSaleSku180Text;
	private TextView priceAmount180Text;
	private TextView priceAmountPercent180Text;
	// 行8
	private TextView priceQuantity210Text;
	private TextView priceSaleSku210Text;
	private TextView priceAmount210Text;
	private TextView priceAmountPercent210Text;
	// 行9
	private TextView priceQuantity250Text;
	private TextView priceSaleSku250Text;
	private TextView priceAmount250Text;
	private TextView priceAmountPercent250Text;
	// 行10
	private TextView priceQuantity300Text;
	private TextView priceSaleSku300Text;
	private TextView priceAmount300Text;
	private TextView priceAmountPercent300Text;
	// 行11
	private TextView priceQuantity400Text;
	private TextView priceSaleSku400Text;
	private TextView priceAmount400Text;
	private TextView priceAmountPercent400Text;
	// 行12
	private TextView priceQuantityMoreText;
	private TextView priceSaleSkuMoreText;
	private TextView priceAmountMoreText;
	private TextView priceAmountPercentMoreText;

	// 毛利带
	// 行1
	private TextView grossHyQuantity10Text;
	/**
	 * Gross-margin band views follow the same scheme in steps of five: suffix 10 pairs with
	 * getLow_p_10, 15 with getLow_p_10_15, up to 60 with getLow_p_55_60, and More with
	 * getHigh_p_60; each Chinese row comment here groups one column across all twelve bands.
	 */
	private TextView grossHyQuantity15Text;
	private TextView grossHyQuantity20Text;
	private TextView grossHyQuantity25Text;
	private TextView grossHyQuantity30Text;
	private TextView grossHyQuantity35Text;
	private TextView grossHyQuantity40Text;
	private TextView grossHyQuantity45Text;
	private TextView grossHyQuantity50Text;
	private TextView grossHyQuantity55Text;
	private TextView grossHyQuantity60Text;
	private TextView grossHyQuantityMoreText;
	// 行2
	private TextView grossSaleSku10Text;
	private TextView grossSaleSku15Text;
	private TextView grossSaleSku20Text;
	private TextView grossSaleSku25Text;
	private TextView grossSaleSku30Text;
	private TextView grossSaleSku35Text;
	private TextView grossSaleSku40Text;
	private TextView grossSaleSku45Text;
	private TextView grossSaleSku50Text;
	private TextView grossSaleSku55Text;
	private TextView grossSaleSku60Text;
	private TextView grossSaleSkuMoreText;
	// 行3
	private TextView grossHyAmount10Text;
	private TextView grossHyAmount15Text;
	private TextView grossHyAmount20Text;
	private TextView grossHyAmount25Text;
	private TextView grossHyAmount30Text;
	private TextView grossHyAmount35Text;
	private TextView grossHyAmount40Text;
	private TextView grossHyAmount45Text;
	private TextView grossHyAmount50Text;
	private TextView grossHyAmount55Text;
	private TextView grossHyAmount60Text;
	private TextView grossHyAmountMoreText;
	// 行4
	private TextView grossAmountPercent10Text;
	private TextView grossAmountPercent15Text;
	private TextView grossAmountPercent20Text;
	private TextView grossAmountPercent25Text;
	private TextView grossAmountPercent30Text;
	private TextView grossAmountPercent35Text;
	private TextView grossAmountPercent40Text;
	private TextView grossAmountPercent45Text;
	private TextView grossAmountPercent50Text;
	private TextView grossAmountPercent55Text;
	private TextView grossAmountPercent60Text;
	private TextView grossAmountPercentMoreText;

	// 折线图
	private LineChart hyBillCountChart;
	/**
	 * Each chart gets one series from bindChartData; only basketRateComparisonChart receives a
	 * second line, and styleChart recognises it by reference, so it must be assigned before
	 * styleChart runs on it.
	 */
	private LineChart newHyCountChart;
	private LineChart hyConversionRateChart;
	private LineChart hyLossRateChart;
	private LineChart hyAmountChart;
	private LineChart hyAmountProportionChart;
	private LineChart hyPerTicketSalesChart;
	private LineChart basketRateComparisonChart;

	/**
	 * 图表
	 * 
	 * @param chart
	 */
	private void styleChart(LineChart chart) {
		// no description text
		chart.getDescription().setEnabled(false);

		// set an alternative background color
		chart.setBackgroundColor(Color.WHITE);
		// Text the chart library draws while a chart has no data, for example before the first
		// response arrives or after a request that ends without binding.
		chart.setNoDataText("暂无数据");

		// 绘制背景网格
		chart.setDrawGridBackground(false);
		// Grid background drawing is off just above, so this white colour only shows if that
		// switch is turned back on.
		chart.setGridBackgroundColor(Color.WHITE);
		// 画边框
		chart.setDrawBorders(false);

		// The x axis sits at the bottom with labels and vertical grid lines; its values are the
		// slot indexes 0 to 30 that bindChartData assigns, so labels show those indexes.
		XAxis xAxis = chart.getXAxis();
		xAxis.setEnabled(true);
		xAxis.setDrawGridLines(true);
		xAxis.setAvoidFirstLastClipping(true);
		xAxis.setDrawAxisLine(true);
		xAxis.setPosition(XAxisPosition.BOTTOM);
		// This later call replaces the true set a few lines above, so the value in force is false
		// and the first and last labels are laid out without edge adjustment.
		xAxis.setAvoidFirstLastClipping(false);
		 
		xAxis.setDrawLabels(true);
		// A zero offset places the x labels directly against the axis line instead of the
		// library's default spacing.
		xAxis.setYOffset(0f);

		// Only the left axis is used; the right one is switched off so the plot uses the full
		// width on that side.
		YAxis rightAxis = chart.getAxisRight();
		rightAxis.setEnabled(false);

		YAxis leftAxis = chart.getAxisLeft();
		// Left-axis grid lines are dashed with 10-pixel dashes and 10-pixel gaps at phase 0, and
		// their value labels are hidden, so each chart shows shape and trend rather than readable
		// y values.
		leftAxis.enableGridDashedLine(10f, 10f, 0f);
		leftAxis.setDrawLabels(false);
		
		// disable touch gestures
		chart.setTouchEnabled(false);
		// disable dragging and scaling
		chart.setDragEnabled(false);
		
		// Touch is already off above, so these scale, zoom, highlight and drag settings keep the
		// chart static even if touch is later re-enabled on its own.
		chart.setScaleEnabled(false);
		chart.setScaleXEnabled(false);
		chart.setScaleYEnabled(false);
		// if disabled, scaling can be done on x- and y-axis separately
		chart.setPinchZoom(false);
		
		chart.setDoubleTapToZoomEnabled(false);
		
		chart.setHighlightPerDragEnabled(false);
		chart.setDragDecelerationEnabled(false);
		// The friction coefficient of 0.99 only matters while drag deceleration is on; with
		// deceleration off it has no effect on the current setup.
		chart.setDragDecelerationFrictionCoef(0.99f);
		// Legend entries are drawn as short lines above the chart on the left, in 10-point text,
		// wrapping onto new lines when they do not fit, with 10 units between entries.
		Legend legend = chart.getLegend();
		legend.setPosition(LegendPosition.ABOVE_CHART_LEFT);
		legend.setTextSize(10f);
		legend.setForm(LegendForm.LINE);
		legend.setFormSize(10f);
		legend.setWordWrapEnabled(true);
		legend.setXEntrySpace(10f);
		// Only the basket-rate chart shows a legend, since it is the one chart that renderChart
		// draws with two labelled sets; the comparison is by reference, so
		// basketRateComparisonChart must already hold its view when this runs, which initViews
		// ensures by looking up all charts before styling.
		if (chart == basketRateComparisonChart) {
			legend.setEnabled(true);
		} else {
			legend.setEnabled(false);
		}
	}
	
	/**
	 * 折线图
	 * @param mChart 图表
	 * @param points 第一条折线的数据
	 * @param points2 第二条折线的数据，可为 null
	 */
	private void renderChart(LineChart mChart, ArrayList<Entry> points, ArrayList<Entry> points2) {
		
		/************************************************************** 数据 **********************************************************************/
		// create a dataset and give it a type
		LineDataSet set1 = new LineDataSet(points, "会员提蓝率");
		// The first set is blue with solid 3-unit circles on a 1-unit line; its label 会员提蓝率 is
		// attached on every chart, but it is visible only where styleChart enabled the legend.
		set1.setColor(getResources().getColor(R.color.analysis_blue));
		set1.setCircleColor(getResources().getColor(R.color.analysis_blue));
		set1.setLineWidth(1f);
		set1.setCircleRadius(3f);
		set1.setValueTextSize(10f);
		set1.setDrawCircleHole(false);
		// Point values are not drawn, so the formatter below only takes effect if value drawing is
		// switched on for the set.
		set1.setDrawValues(false);
		// 格式化数字
		final DecimalFormat mFormat = new DecimalFormat("###,###,##0");
		set1.setValueFormatter(new IValueFormatter() {
			@Override
			public String getFormattedValue(float value, Entry entry, int index, ViewPortHandler viewPortHandler) {
				return mFormat.format(value);
			}
		});

		// The chart library's drawable fills need API 18 (JELLY_BEAN_MR2) or later, so newer
		// devices get the ico_clean drawable as the fill and older ones fall back to a plain black
		// fill colour.
		if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			// create a drawable and set as fill drawable
			Drawable drawable = ContextCompat.getDrawable(getActivity(), R.mipmap.ico_clean);
			set1.setFillDrawable(drawable);
		} else {
			set1.setFillColor(Color.BLACK);
		}

		// 店铺提蓝率
		LineDataSet set2 = null;
		// The second set is built only when a second list is given; it mirrors set1's sizes in
		// green, labelled 店铺提蓝率, so the two lines are styled alike apart from colour.
		if (points2 != null) {
			set2 = new LineDataSet(points2, "店铺提蓝率");
			set2.setColor(getResources().getColor(R.color.analysis_green));
			set2.setCircleColor(getResources().getColor(R.color.analysis_green));
			set2.setLineWidth(1f);
			set2.setCircleRadius(3f);
			set2.setValueTextSize(10f);
			set2.setDrawCircleHole(false);
			set2.setDrawValues(false);
			
			// 格式化数字
			set2.setValueFormatter(new IValueFormatter() {
				@Override
				public String getFormattedValue(float value, Entry entry, int index, ViewPortHandler viewPortHandler) {
					return mFormat.format(value);
				}
			});
		}
		
		// create a data object with the datasets
		ArrayList<ILineDataSet> dataSets = new ArrayList<>();
		dataSets.add(set1);
		// set1 is always the first set and set2 is appended only when it exists, so a
		// single-series chart gets a LineData with exactly one set and the legend order matches
		// this order.
		if (points2 != null) {
			dataSets.add(set2);
		}
		// setData replaces whatever data the chart held, so a reload after setFilter redraws from
		// the new lists rather than adding to the old ones; invalidate then requests the redraw.
		LineData data = new LineData(dataSets);
		
		// set data
		mChart.setData(data);
		
		mChart.invalidate();
	}
	
	/**
	 * 动态绑定数据
	 * 
	 * @param chartInfoBean 图表数据
	 */
	private void bindChartData(AnalysisClientChartInfoBean chartInfoBean) {
		// A null chart block becomes an empty bean, so every slot getter below can be called and
		// each chart is still drawn, with the empty bean's default values.
		if (chartInfoBean == null) {
			chartInfoBean = new AnalysisClientChartInfoBean();
		}
		
		// Slots a1 to a31 are read once and each becomes x position slot number minus one: a1 is
		// drawn at x 0, a15 at x 14 and a31 at x 30; every series below uses this same mapping.
		AnalysisClientChartBean a1 = chartInfoBean.getA1();
		AnalysisClientChartBean a2 = chartInfoBean.getA2();
		AnalysisClientChartBean a3 = chartInfoBean.getA3();
		AnalysisClientChartBean a4 = chartInfoBean.getA4();
		AnalysisClientChartBean a5 = chartInfoBean.getA5();
		AnalysisClientChartBean a6 = chartInfoBean.getA6();
		AnalysisClientChartBean a7 = chartInfoBean.getA7();
		AnalysisClientChartBean a8 = chartInfoBean.getA8();
		AnalysisClientChartBean a9 = chartInfoBean.getA9();
		AnalysisClientChartBean a10 = chartInfoBean.getA10();
		AnalysisClientChartBean a11 = chartInfoBean.getA11();
		AnalysisClientChartBean a12 = chartInfoBean.getA12();
		AnalysisClientChartBean a13 = chartInfoBean.getA13();
		AnalysisClientChartBean a14 = chartInfoBean.getA14();
		AnalysisClientChartBean a15 = chartInfoBean.getA15();
		AnalysisClientChartBean a16 = chartInfoBean.getA16();
		AnalysisClientChartBean a17 = chartInfoBean.getA17();
		AnalysisClientChartBean a18 = chartInfoBean.getA18();
		AnalysisClientChartBean a19 = chartInfoBean.getA19();
		AnalysisClientChartBean a20 = chartInfoBean.getA20();
		AnalysisClientChartBean a21 = chartInfoBean.getA21();
		AnalysisClientChartBean a22 = chartInfoBean.getA22();
		AnalysisClientChartBean a23 = chartInfoBean.getA23();
		AnalysisClientChartBean a24 = chartInfoBean.getA24();
		AnalysisClientChartBean a25 = chartInfoBean.getA25();
		AnalysisClientChartBean a26 = chartInfoBean.getA26();
		AnalysisClientChartBean a27 = chartInfoBean.getA27();
		AnalysisClientChartBean a28 = chartInfoBean.getA28();
		AnalysisClientChartBean a29 = chartInfoBean.getA29();
		AnalysisClientChartBean a30 = chartInfoBean.getA30();
		AnalysisClientChartBean a31 = chartInfoBean.getA31();
		
		// Each missing slot is replaced by an empty bean, so its point is plotted with that bean's
		// default value instead of being dropped, and every series keeps exactly 31 points in
		// order.
		if (a1 == null) {
			a1 = new AnalysisClientChartBean();
		}
		
		if (a2 == null) {
			a2 = new AnalysisClientChartBean();
		}
		
		if (a3 == null) {
			a3 = new AnalysisClientChartBean();
		}
		
		if (a4 == null) {
			a4 = new AnalysisClientChartBean();
		}
		
		if (a5 == null) {
			a5 = new AnalysisClientChartBean();
		}
		
		if (a6 == null) {
			a6 = new AnalysisClientChartBean();
		}
		
		if (a7 == null) {
			a7 = new AnalysisClientChartBean();
		}
		
		if (a8 == null) {
			a8 = new AnalysisClientChartBean();
		}
		
		if (a9 == null) {
			a9 = new AnalysisClientChartBean();
		}
		
		if (a10 == null) {
			a10 = new AnalysisClientChartBean();
		}
		
		if (a11 == null) {
			a11 = new AnalysisClientChartBean();
		}
		
		if (a12 == null) {
			a12 = new AnalysisClientChartBean();
		}
		
		if (a13 == null) {
			a13 = new AnalysisClientChartBean();
		}
		
		if (a14 == null) {
			a14 = new AnalysisClientChartBean();
		}
		
		if (a15 == null) {
			a15 = new AnalysisClientChartBean();
		}
		
		if (a16 == null) {
			a16 = new AnalysisClientChartBean();
		}
		
		if (a17 == null) {
			a17 = new AnalysisClientChartBean();
		}
		
		if (a18 == null) {
			a18 = new AnalysisClientChartBean();
		}
		
		if (a19 == null) {
			a19 = new AnalysisClientChartBean();
		}
		
		
		if (a20 == null) {
			a20 = new AnalysisClientChartBean();
		}
		
		
		if (a21 == null) {
			a21 = new AnalysisClientChartBean();
		}
		
		if (a22 == null) {
			a22 = new AnalysisClientChartBean();
		}
		
		if (a23 == null) {
			a23 = new AnalysisClientChartBean();
		}
		
		if (a24 == null) {
			a24 = new AnalysisClientChartBean();
		}
		
		if (a25 == null) {
			a25 = new AnalysisClientChartBean();
		}
		
		if (a26 == null) {
			a26 = new AnalysisClientChartBean();
		}
		
		if (a27 == null) {
			a27 = new AnalysisClientChartBean();
		}
		
		if (a28 == null) {
			a28 = new AnalysisClientChartBean();
		}
		
		if (a29 == null) {
			a29 = new AnalysisClientChartBean();
		}
		
		if (a30 == null) {
			a30 = new AnalysisClientChartBean();
		}
		
		if (a31 == null) {
			a31 = new AnalysisClientChartBean();
		}		
		
		// First series, getHycount of each slot, drawn on hyBillCountChart.
		ArrayList<Entry> hyBillCountList = new ArrayList<>();
		hyBillCountList.add(new Entry(0, a1.getHycount()));
		hyBillCountList.add(new Entry(1, a2.getHycount()));
		hyBillCountList.add(new Entry(2, a3.getHycount()));
		hyBillCountList.add(new Entry(3, a4.getHycount()));
		hyBillCountList.add(new Entry(4, a5.getHycount()));
		hyBillCountList.add(new Entry(5, a6.getHycount()));
		hyBillCountList.add(new Entry(6, a7.getHycount()));
		hyBillCountList.add(new Entry(7, a8.getHycount()));
		hyBillCountList.add(new Entry(8, a9.getHycount()));
		hyBillCountList.add(new Entry(9, a10.getHycount()));
		hyBillCountList.add(new Entry(10, a11.getHycount()));
		hyBillCountList.add(new Entry(11, a12.getHycount()));
		hyBillCountList.add(new Entry(12, a13.getHycount()));
		hyBillCountList.add(new Entry(13, a14.getHycount()));
		hyBillCountList.add(new Entry(14, a15.getHycount()));
		hyBillCountList.add(new Entry(15, a16.getHycount()));
		hyBillCountList.add(new Entry(16, a17.getHycount()));
		hyBillCountList.add(new Entry(17, a18.getHycount()));
		hyBillCountList.add(new Entry(18, a19.getHycount()));
		hyBillCountList.add(new Entry(19, a20.getHycount()));
		hyBillCountList.add(new Entry(20, a21.getHycount()));
		hyBillCountList.add(new Entry(21, a22.getHycount()));
		hyBillCountList.add(new Entry(22, a23.getHycount()));
		hyBillCountList.add(new Entry(23, a24.getHycount()));
		hyBillCountList.add(new Entry(24, a25.getHycount()));
		hyBillCountList.add(new Entry(25, a26.getHycount()));
		hyBillCountList.add(new Entry(26, a27.getHycount()));
		hyBillCountList.add(new Entry(27, a28.getHycount()));
		hyBillCountList.add(new Entry(28, a29.getHycount()));
		hyBillCountList.add(new Entry(29, a30.getHycount()));
		hyBillCountList.add(new Entry(30, a31.getHycount()));
		if (!ListUtils.isEmpty(hyBillCountList)) {
			// A null second list makes renderChart draw a single blue line on this chart; the six
			// charts that follow are built the same way from different getters.
			renderChart(hyBillCountChart, hyBillCountList, null);
		}
		
		// getAddhycount of each slot, drawn as the single line of newHyCountChart.
		ArrayList<Entry> newHyCountList = new ArrayList<>();
		newHyCountList.add(new Entry(0, a1.getAddhycount()));
		newHyCountList.add(new Entry(1, a2.getAddhycount()));
		newHyCountList.add(new Entry(2, a3.getAddhycount()));
		newHyCountList.add(new Entry(3, a4.getAddhycount()));
		newHyCountList.add(new Entry(4, a5.getAddhycount()));
		newHyCountList.add(new Entry(5, a6.getAddhycount()));
		newHyCountList.add(new Entry(6, a7.getAddhycount()));
		newHyCountList.add(new Entry(7, a8.getAddhycount()));
		newHyCountList.add(new Entry(8, a9.getAddhycount()));
		newHyCountList.add(new Entry(9, a10.getAddhycount()));
		newHyCountList.add(new Entry(10, a11.getAddhycount()));
		newHyCountList.add(new Entry(11, a12.getAddhycount()));
		newHyCountList.add(new Entry(12, a13.getAddhycount()));
		newHyCountList.add(new Entry(13, a14.getAddhycount()));
		newHyCountList.add(new Entry(14, a15.getAddhycount()));
		newHyCountList.add(new Entry(15, a16.getAddhycount()));
		newHyCountList.add(new Entry(16, a17.getAddhycount()));
		newHyCountList.add(new Entry(17, a18.getAddhycount()));
		newHyCountList.add(new Entry(18, a19.getAddhycount()));
		newHyCountList.add(new Entry(19, a20.getAddhycount()));
		newHyCountList.add(new Entry(20, a21.getAddhycount()));
		newHyCountList.add(new Entry(21, a22.getAddhycount()));
		newHyCountList.add(new Entry(22, a23.getAddhycount()));
		newHyCountList.add(new Entry(23, a24.getAddhycount()));
		newHyCountList.add(new Entry(24, a25.getAddhycount()));
		newHyCountList.add(new Entry(25, a26.getAddhycount()));
		newHyCountList.add(new Entry(26, a27.getAddhycount()));
		newHyCountList.add(new Entry(27, a28.getAddhycount()));
		newHyCountList.add(new Entry(28, a29.getAddhycount()));
		newHyCountList.add(new Entry(29, a30.getAddhycount()));
		newHyCountList.add(new Entry(30, a31.getAddhycount()));
		if (!ListUtils.isEmpty(newHyCountList)) {
			renderChart(newHyCountChart, newHyCountList, null);
		}
		
		// getConversion of each slot, drawn on hyConversionRateChart; the value is plotted raw,
		// without the percent formatting used for the text views.
		ArrayList<Entry> conversionRateList = new ArrayList<>();
		conversionRateList.add(new Entry(0, a1.getConversion()));
		conversionRateList.add(new Entry(1, a2.getConversion()));
		conversionRateList.add(new Entry(2, a3.getConversion()));
		conversionRateList.add(new Entry(3, a4.getConversion()));
		conversionRateList.add(new Entry(4, a5.getConversion()));
		conversionRateList.add(new Entry(5, a6.getConversion()));
		conversionRateList.add(new Entry(6, a7.getConversion()));
		conversionRateList.add(new Entry(7, a8.getConversion()));
		conversionRateList.add(new Entry(8, a9.getConversion()));
		conversionRateList.add(new Entry(9, a10.getConversion()));
		conversionRateList.add(new Entry(10, a11.getConversion()));
		conversionRateList.add(new Entry(11, a12.getConversion()));
		conversionRateList.add(new Entry(12, a13.getConversion()));
		conversionRateList.add(new Entry(13, a14.getConversion()));
		conversionRateList.add(new Entry(14, a15.getConversion()));
		conversionRateList.add(new Entry(15, a16.getConversion()));
		conversionRateList.add(new Entry(16, a17.getConversion()));
		conversionRateList.add(new Entry(17, a18.getConversion()));
		conversionRateList.add(new Entry(18, a19.getConversion()));
		conversionRateList.add(new Entry(19, a20.getConversion()));
		conversionRateList.add(new Entry(20, a21.getConversion()));
		conversionRateList.add(new Entry(21, a22.getConversion()));
		conversionRateList.add(new Entry(22, a23.getConversion()));
		conversionRateList.add(new Entry(23, a24.getConversion()));
		conversionRateList.add(new Entry(24, a25.getConversion()));
		conversionRateList.add(new Entry(25, a26.getConversion()));
		conversionRateList.add(new Entry(26, a27.getConversion()));
		conversionRateList.add(new Entry(27, a28.getConversion()));
		conversionRateList.add(new Entry(28, a29.getConversion()));
		conversionRateList.add(new Entry(29, a30.getConversion()));
		conversionRateList.add(new Entry(30, a31.getConversion()));
		if (!ListUtils.isEmpty(conversionRateList)) {
			renderChart(hyConversionRateChart, conversionRateList, null);
		}
		
		// getHylossrate of each slot, drawn on hyLossRateChart with the same x positions 0 to 30.
		ArrayList<Entry> hyLossRateList = new ArrayList<>();
		hyLossRateList.add(new Entry(0, a1.getHylossrate()));
		hyLossRateList.add(new Entry(1, a2.getHylossrate()));
		hyLossRateList.add(new Entry(2, a3.getHylossrate()));
		hyLossRateList.add(new Entry(3, a4.getHylossrate()));
		hyLossRateList.add(new Entry(4, a5.getHylossrate()));
		hyLossRateList.add(new Entry(5, a6.getHylossrate()));
		hyLossRateList.add(new Entry(6, a7.getHylossrate()));
		hyLossRateList.add(new Entry(7, a8.getHylossrate()));
		hyLossRateList.add(new Entry(8, a9.getHylossrate()));
		hyLossRateList.add(new Entry(9, a10.getHylossrate()));
		hyLossRateList.add(new Entry(10, a11.getHylossrate()));
		hyLossRateList.add(new Entry(11, a12.getHylossrate()));
		hyLossRateList.add(new Entry(12, a13.getHylossrate()));
		hyLossRateList.add(new Entry(13, a14.getHylossrate()));
		hyLossRateList.add(new Entry(14, a15.getHylossrate()));
		hyLossRateList.add(new Entry(15, a16.getHylossrate()));
		hyLossRateList.add(new Entry(16, a17.getHylossrate()));
		hyLossRateList.add(new Entry(17, a18.getHylossrate()));
		hyLossRateList.add(new Entry(18, a19.getHylossrate()));
		hyLossRateList.add(new Entry(19, a20.getHylossrate()));
		hyLossRateList.add(new Entry(20, a21.getHylossrate()));
		hyLossRateList.add(new Entry(21, a22.getHylossrate()));
		hyLossRateList.add(new Entry(22, a23.getHylossrate()));
		hyLossRateList.add(new Entry(23, a24.getHylossrate()));
		hyLossRateList.add(new Entry(24, a25.getHylossrate()));
		hyLossRateList.add(new Entry(25, a26.getHylossrate()));
		hyLossRateList.add(new Entry(26, a27.getHylossrate()));
		hyLossRateList.add(new Entry(27, a28.getHylossrate()));
		hyLossRateList.add(new Entry(28, a29.getHylossrate()));
		hyLossRateList.add(new Entry(29, a30.getHylossrate()));
		hyLossRateList.add(new Entry(30, a31.getHylossrate()));
		if (!ListUtils.isEmpty(hyLossRateList)) {
			renderChart(hyLossRateChart, hyLossRateList, null);
		}
		
		// getHyamount of each slot, drawn on hyAmountChart.
		ArrayList<Entry> hyAmountList = new ArrayList<>();
		hyAmountList.add(new Entry(0, a1.getHyamount()));
		hyAmountList.add(new Entry(1, a2.getHyamount()));
		hyAmountList.add(new Entry(2, a3.getHyamount()));
		hyAmountList.add(new Entry(3, a4.getHyamount()));
		hyAmountList.add(new Entry(4, a5.getHyamount()));
		hyAmountList.add(new Entry(5, a6.getHyamount()));
		hyAmountList.add(new Entry(6, a7.getHyamount()));
		hyAmountList.add(new Entry(7, a8.getHyamount()));
		hyAmountList.add(new Entry(8, a9.getHyamount()));
		hyAmountList.add(new Entry(9, a10.getHyamount()));
		hyAmountList.add(new Entry(10, a11.getHyamount()));
		hyAmountList.add(new Entry(11, a12.getHyamount()));
		hyAmountList.add(new Entry(12, a13.getHyamount()));
		hyAmountList.add(new Entry(13, a14.getHyamount()));
		hyAmountList.add(new Entry(14, a15.getHyamount()));
		hyAmountList.add(new Entry(15, a16.getHyamount()));
		hyAmountList.add(new Entry(16, a17.getHyamount()));
		hyAmountList.add(new Entry(17, a18.getHyamount()));
		hyAmountList.add(new Entry(18, a19.getHyamount()));
		hyAmountList.add(new Entry(19, a20.getHyamount()));
		hyAmountList.add(new Entry(20, a21.getHyamount()));
		hyAmountList.add(new Entry(21, a22.getHyamount()));
		hyAmountList.add(new Entry(22, a23.getHyamount()));
		hyAmountList.add(new Entry(23, a24.getHyamount()));
		hyAmountList.add(new Entry(24, a25.getHyamount()));
		hyAmountList.add(new Entry(25, a26.getHyamount()));
		hyAmountList.add(new Entry(26, a27.getHyamount()));
		hyAmountList.add(new Entry(27, a28.getHyamount()));
		hyAmountList.add(new Entry(28, a29.getHyamount()));
		hyAmountList.add(new Entry(29, a30.getHyamount()));
		hyAmountList.add(new Entry(30, a31.getHyamount()));
		if (!ListUtils.isEmpty(hyAmountList)) {
			renderChart(hyAmountChart, hyAmountList, null);
		}
		
		// getAmountproportion of each slot, drawn on hyAmountProportionChart.
		ArrayList<Entry> amountProportionList = new ArrayList<>();
		amountProportionList.add(new Entry(0, a1.getAmountproportion()));
		amountProportionList.add(new Entry(1, a2.getAmountproportion()));
		amountProportionList.add(new Entry(2, a3.getAmountproportion()));
		amountProportionList.add(new Entry(3, a4.getAmountproportion()));
		amountProportionList.add(new Entry(4, a5.getAmountproportion()));
		amountProportionList.add(new Entry(5, a6.getAmountproportion()));
		amountProportionList.add(new Entry(6, a7.getAmountproportion()));
		amountProportionList.add(new Entry(7, a8.getAmountproportion()));
		amountProportionList.add(new Entry(8, a9.getAmountproportion()));
		amountProportionList.add(new Entry(9, a10.getAmountproportion()));
		amountProportionList.add(new Entry(10, a11.getAmountproportion()));
		amountProportionList.add(new Entry(11, a12.getAmountproportion()));
		amountProportionList.add(new Entry(12, a13.getAmountproportion()));
		amountProportionList.add(new Entry(13, a14.getAmountproportion()));
		amountProportionList.add(new Entry(14, a15.getAmountproportion()));
		amountProportionList.add(new Entry(15, a16.getAmountproportion()));
		amountProportionList.add(new Entry(16, a17.getAmountproportion()));
		amountProportionList.add(new Entry(17, a18.getAmountproportion()));
		amountProportionList.add(new Entry(18, a19.getAmountproportion()));
		amountProportionList.add(new Entry(19, a20.getAmountproportion()));
		amountProportionList.add(new Entry(20, a21.getAmountproportion()));
		amountProportionList.add(new Entry(21, a22.getAmountproportion()));
		amountProportionList.add(new Entry(22, a23.getAmountproportion()));
		amountProportionList.add(new Entry(23, a24.getAmountproportion()));
		amountProportionList.add(new Entry(24, a25.getAmountproportion()));
		amountProportionList.add(new Entry(25, a26.getAmountproportion()));
		amountProportionList.add(new Entry(26, a27.getAmountproportion()));
		amountProportionList.add(new Entry(27, a28.getAmountproportion()));
		amountProportionList.add(new Entry(28, a29.getAmountproportion()));
		amountProportionList.add(new Entry(29, a30.getAmountproportion()));
		amountProportionList.add(new Entry(30, a31.getAmountproportion()));
		if (!ListUtils.isEmpty(amountProportionList)) {
			renderChart(hyAmountProportionChart, amountProportionList, null);
		}
		
		// getHyperticketsales of each slot, drawn on hyPerTicketSalesChart.
		ArrayList<Entry> perTicketSalesList = new ArrayList<>();
		perTicketSalesList.add(new Entry(0, a1.getHyperticketsales()));
		perTicketSalesList.add(new Entry(1, a2.getHyperticketsales()));
		perTicketSalesList.add(new Entry(2, a3.getHyperticketsales()));
		perTicketSalesList.add(new Entry(3, a4.getHyperticketsales()));
		perTicketSalesList.add(new Entry(4, a5.getHyperticketsales()));
		perTicketSalesList.add(new Entry(5, a6.getHyperticketsales()));
		perTicketSalesList.add(new Entry(6, a7.getHyperticketsales()));
		perTicketSalesList.add(new Entry(7, a8.getHyperticketsales()));
		perTicketSalesList.add(new Entry(8, a9.getHyperticketsales()));
		perTicketSalesList.add(new Entry(9, a10.getHyperticketsales()));
		perTicketSalesList.add(new Entry(10, a11.getHyperticketsales()));
		perTicketSalesList.add(new Entry(11, a12.getHyperticketsales()));
		perTicketSalesList.add(new Entry(12, a13.getHyperticketsales()));
		perTicketSalesList.add(new Entry(13, a14.getHyperticketsales()));
		perTicketSalesList.add(new Entry(14, a15.getHyperticketsales()));
		perTicketSalesList.add(new Entry(15, a16.getHyperticketsales()));
		perTicketSalesList.add(new Entry(16, a17.getHyperticketsales()));
		perTicketSalesList.add(new Entry(17, a18.getHyperticketsales()));
		perTicketSalesList.add(new Entry(18, a19.getHyperticketsales()));
		perTicketSalesList.add(new Entry(19, a20.getHyperticketsales()));
		perTicketSalesList.add(new Entry(20, a21.getHyperticketsales()));
		perTicketSalesList.add(new Entry(21, a22.getHyperticketsales()));
		perTicketSalesList.add(new Entry(22, a23.getHyperticketsales()));
		perTicketSalesList.add(new Entry(23, a24.getHyperticketsales()));
		perTicketSalesList.add(new Entry(24, a25.getHyperticketsales()));
		perTicketSalesList.add(new Entry(25, a26.getHyperticketsales()));
		perTicketSalesList.add(new Entry(26, a27.getHyperticketsales()));
		perTicketSalesList.add(new Entry(27, a28.getHyperticketsales()));
		perTicketSalesList.add(new Entry(28, a29.getHyperticketsales()));
		perTicketSalesList.add(new Entry(29, a30.getHyperticketsales()));
		perTicketSalesList.add(new Entry(30, a31.getHyperticketsales()));
		if (!ListUtils.isEmpty(perTicketSalesList)) {
			renderChart(hyPerTicketSalesChart, perTicketSalesList, null);
		}
		
		// getHybasketrateComparison of each slot becomes the first, blue line of
		// basketRateComparisonChart.
		ArrayList<Entry> hyBasketRateList = new ArrayList<>();
		hyBasketRateList.add(new Entry(0, a1.getHybasketrateComparison()));
		hyBasketRateList.add(new Entry(1, a2.getHybasketrateComparison()));
		hyBasketRateList.add(new Entry(2, a3.getHybasketrateComparison()));
		hyBasketRateList.add(new Entry(3, a4.getHybasketrateComparison()));
		hyBasketRateList.add(new Entry(4, a5.getHybasketrateComparison()));
		hyBasketRateList.add(new Entry(5, a6.getHybasketrateComparison()));
		hyBasketRateList.add(new Entry(6, a7.getHybasketrateComparison()));
		hyBasketRateList.add(new Entry(7, a8.getHybasketrateComparison()));
		hyBasketRateList.add(new Entry(8, a9.getHybasketrateComparison()));
		hyBasketRateList.add(new Entry(9, a10.getHybasketrateComparison()));
		hyBasketRateList.add(new Entry(10, a11.getHybasketrateComparison()));
		hyBasketRateList.add(new Entry(11, a12.getHybasketrateComparison()));
		hyBasketRateList.add(new Entry(12, a13.getHybasketrateComparison()));
		hyBasketRateList.add(new Entry(13, a14.getHybasketrateComparison()));
		hyBasketRateList.add(new Entry(14, a15.getHybasketrateComparison()));
		hyBasketRateList.add(new Entry(15, a16.getHybasketrateComparison()));
		hyBasketRateList.add(new Entry(16, a17.getHybasketrateComparison()));
		hyBasketRateList.add(new Entry(17, a18.getHybasketrateComparison()));
		hyBasketRateList.add(new Entry(18, a19.getHybasketrateComparison()));
		hyBasketRateList.add(new Entry(19, a20.getHybasketrateComparison()));
		hyBasketRateList.add(new Entry(20, a21.getHybasketrateComparison()));
		hyBasketRateList.add(new Entry(21, a22.getHybasketrateComparison()));
		hyBasketRateList.add(new Entry(22, a23.getHybasketrateComparison()));
		hyBasketRateList.add(new Entry(23, a24.getHybasketrateComparison()));
		hyBasketRateList.add(new Entry(24, a25.getHybasketrateComparison()));
		hyBasketRateList.add(new Entry(25, a26.getHybasketrateComparison()));
		hyBasketRateList.add(new Entry(26, a27.getHybasketrateComparison()));
		hyBasketRateList.add(new Entry(27, a28.getHybasketrateComparison()));
		hyBasketRateList.add(new Entry(28, a29.getHybasketrateComparison()));
		hyBasketRateList.add(new Entry(29, a30.getHybasketrateComparison()));
		hyBasketRateList.add(new Entry(30, a31.getHybasketrateComparison()));
		
		// getBasketrateComparison of each slot becomes the second, green line; it uses the same x
		// positions as the first list, so the two lines line up point by point.
		ArrayList<Entry> basketRateList = new ArrayList<>();
		basketRateList.add(new Entry(0, a1.getBasketrateComparison()));
		basketRateList.add(new Entry(1, a2.getBasketrateComparison()));
		basketRateList.add(new Entry(2, a3.getBasketrateComparison()));
		basketRateList.add(new Entry(3, a4.getBasketrateComparison()));
		basketRateList.add(new Entry(4, a5.getBasketrateComparison()));
		basketRateList.add(new Entry(5, a6.getBasketrateComparison()));
		basketRateList.add(new Entry(6, a7.getBasketrateComparison()));
		basketRateList.add(new Entry(7, a8.getBasketrateComparison()));
		basketRateList.add(new Entry(8, a9.getBasketrateComparison()));
		basketRateList.add(new Entry(9, a10.getBasketrateComparison()));
		basketRateList.add(new Entry(10, a11.getBasketrateComparison()));
		basketRateList.add(new Entry(11, a12.getBasketrateComparison()));
		basketRateList.add(new Entry(12, a13.getBasketrateComparison()));
		basketRateList.add(new Entry(13, a14.getBasketrateComparison()));
		basketRateList.add(new Entry(14, a15.getBasketrateComparison()));
		basketRateList.add(new Entry(15, a16.getBasketrateComparison()));
		basketRateList.add(new Entry(16, a17.getBasketrateComparison()));
		basketRateList.add(new Entry(17, a18.getBasketrateComparison()));
		basketRateList.add(new Entry(18, a19.getBasketrateComparison()));
		basketRateList.add(new Entry(19, a20.getBasketrateComparison()));
		basketRateList.add(new Entry(20, a21.getBasketrateComparison()));
		basketRateList.add(new Entry(21, a22.getBasketrateComparison()));
		basketRateList.add(new Entry(22, a23.getBasketrateComparison()));
		basketRateList.add(new Entry(23, a24.getBasketrateComparison()));
		basketRateList.add(new Entry(24, a25.getBasketrateComparison()));
		basketRateList.add(new Entry(25, a26.getBasketrateComparison()));
		basketRateList.add(new Entry(26, a27.getBasketrateComparison()));
		basketRateList.add(new Entry(27, a28.getBasketrateComparison()));
		basketRateList.add(new Entry(28, a29.getBasketrateComparison()));
		basketRateList.add(new Entry(29, a30.getBasketrateComparison()));
		basketRateList.add(new Entry(30, a31.getBasketrateComparison()));
		// Both lists go in together; this is the only renderChart call with a non-null second
		// list, which is why styleChart enables the legend for this chart alone.
		if (!ListUtils.isEmpty(hyBasketRateList) && !ListUtils.isEmpty(basketRateList)) {
			renderChart(basketRateComparisonChart, hyBasketRateList, basketRateList);
		}
	}
	
	/**
	 * 动态绑定数据
	 * 
	 * @param analysisClientInfoResult
	 *            指标返回的数据
	 */
	private void bindClientInfo(AnalysisMonthClientInfoResult analysisClientInfoResult) {
		// 获取底部指标数据
		AnalysisClientBean analysisClientBean = analysisClientInfoResult.getBase();
		// The caller must pass a non-null result: loadData checks it before calling, and the
		// JSON-error path passes a new instance. A missing base block becomes an empty bean, so
		// every metric view below is overwritten instead of keeping the figures of an earlier
		// load.
		if (analysisClientBean == null) {
			analysisClientBean = new AnalysisClientBean();
		}

		// 会员提篮数量
		hyBillCountText.setText(analysisClientBean.getHybillcount());
		// 会员提篮数量 环比
		hyBillCountLinkRelativeText.setText(AppUtils.formatPercent(analysisClientBean.getHybillcountLinkRelative()));
		// 会员提篮数量 同比
		hyBillCountYearBasisText.setText(AppUtils.formatPercent(analysisClientBean.getHybillcountYearBasis()));
		// 新增会员数量
		newHyCountText.setText(analysisClientBean.getNewhycount());
		// 新增会员数量 环比
		newHyCountLinkRelativeText.setText(AppUtils.formatPercent(analysisClientBean.getNewhycountoLinkRelative()));
		// 新增会员数量 同比
		newHyCountYearBasisText.setText(AppUtils.formatPercent(analysisClientBean.getNewhycountoYearBasis()));
		// 会员来客转化率
		conversionRateText.setText(AppUtils.formatPercent(analysisClientBean.getConversionrate()));
		// 会员来客转化率 环比
		conversionRateLinkRelativeText.setText(AppUtils.formatPercent(analysisClientBean.getConversionrateLinkRelative()));
		// 会员来客转化率 同比
		conversionRateYearBasisText.setText(AppUtils.formatPercent(analysisClientBean.getConversionrateYearBasis()));
		// 会员流失率
		hyLossRateText.setText(AppUtils.formatPercent(analysisClientBean.getHylossrate()));
		// 会员流失率 环比
		hyLossRateLinkRelativeText.setText(AppUtils.formatPercent(analysisClientBean.getHylossrateLinkRelative()));
		// 会员流失率 同比
		hyLossRateYearBasisText.setText(AppUtils.formatPercent(analysisClientBean.getHylossrateYearBasis()));
		// 会员总销售金额
		hyAmountText.setText(analysisClientBean.getHyamount());
		// 会员总销售金额 环比
		hyAmountLinkRelativeText.setText(AppUtils.formatPercent(analysisClientBean.getHyamountLinkRelative()));
		// 会员总销售金额 同比
		hyAmountYearBasisText.setText(AppUtils.formatPercent(analysisClientBean.getHyamountYearBasis()));
		// 会员销售额占比
		hySaleRateText.setText(AppUtils.formatPercent(analysisClientBean.getHysalerate()));
		// 会员销售额占比 环比
		hySaleRateLinkRelativeText.setText(AppUtils.formatPercent(analysisClientBean.getHysalerateLinkRelative()));
		// 会员销售额占比 同比
		hySaleRateYearBasisText.setText(AppUtils.formatPercent(analysisClientBean.getHysalerateYearBasis()));

		// 会员客单销售额
		hyPerTicketSalesText.setText(AppUtils.formatDecimal(analysisClientBean.getHyperticketsales()));
		// 会员客单销售额 环比
		hyPerTicketSalesLinkRelativeText.setText(AppUtils.formatPercent(analysisClientBean.getHyperticketsalesLinkRelative()));
		// 会员客单销售额 同比
		hyPerTicketSalesYearBasisText.setText(AppUtils.formatPercent(analysisClientBean.getHyperticketsalesYearBasis()));
		// 会员提篮率
		hyBasketRateText.setText(AppUtils.formatPercent(analysisClientBean.getHybasketrate()));
		// 会员提篮率 环比
		hyBasketRateLinkRelativeText.setText(AppUtils.formatPercent(analysisClientBean.getHybasketrateLinkRelative()));
		// 会员提篮率 同比
		hyBasketRateYearBasisText.setText(AppUtils.formatPercent(analysisClientBean.getHybasketrateYearBasis()));

		// 获取价格带指标数据
		AnalysisPriceInfo analysisPriceInfo = analysisClientInfoResult.getAnalysis_price_client();
		// A missing price block becomes an empty AnalysisPriceInfo; each of its twelve buckets is
		// then fetched and defaulted on its own before that bucket's four views are written.
		if (analysisPriceInfo == null) {
			analysisPriceInfo = new AnalysisPriceInfo();
		}

		// 行1
		AnalysisGrossProfitBean grossProfitBean = analysisPriceInfo.getLow_10();
		// grossProfitBean is reused for all twelve price rows; each row reassigns it and
		// null-checks it first, so a missing bucket shows empty-bean values and never the previous
		// bucket's numbers.
		if (grossProfitBean == null) {
			grossProfitBean = new AnalysisGrossProfitBean();
		}
		// Quantity goes through String.valueOf, sku and amount are set as returned, and only the
		// share column goes through AppUtils.formatPercent; the eleven rows below repeat this
		// exact pattern for their own views.
		priceQuantity10Text.setText(String.valueOf(grossProfitBean.getHyquantity()));
		priceSaleSku10Text.setText(grossProfitBean.getSaleSKU());
		priceAmount10Text.setText(grossProfitBean.getHyamount());
		priceAmountPercent10Text.setText(AppUtils.formatPercent(grossProfitBean.getAmountpercent()));
		// 行2
		grossProfitBean = analysisPriceInfo.getBetween10_30();
		if (grossProfitBean == null) {
			grossProfitBean = new AnalysisGrossProfitBean();
		}
		priceQuantity30Text.setText(String.valueOf(grossProfitBean.getHyquantity()));
		priceSaleSku30Text.setText(grossProfitBean.getSaleSKU());
		priceAmount30Text.setText(grossProfitBean.getHyamount());
		priceAmountPercent30Text.setText(AppUtils.formatPercent(grossProfitBean.getAmountpercent()));
		// 行3
		grossProfitBean = analysisPriceInfo.getBetween30_60();
		if (grossProfitBean == null) {
			grossProfitBean = new AnalysisGrossProfitBean();
		}
		priceQuantity60Text.setText(String.valueOf(grossProfitBean.getHyquantity()));
		priceSaleSku60Text.setText(grossProfitBean.getSaleSKU());
		priceAmount60Text.setText(grossProfitBean.getHyamount());
		priceAmountPercent60Text.setText(AppUtils.formatPercent(grossProfitBean.getAmountpercent()));
		// 行 4
		grossProfitBean = analysisPriceInfo.getBetween60_90();
		if (grossProfitBean == null) {
			grossProfitBean = new AnalysisGrossProfitBean();
		}
		priceQuantity90Text.setText(String.valueOf(grossProfitBean.getHyquantity()));
		priceSaleSku90Text.setText(grossProfitBean.getSaleSKU());
		priceAmount90Text.setText(grossProfitBean.getHyamount());
		priceAmountPercent90Text.setText(AppUtils.formatPercent(grossProfitBean.getAmountpercent()));
		// 行5
		grossProfitBean = analysisPriceInfo.getBetween90_120();
		if (grossProfitBean == null) {
			grossProfitBean = new AnalysisGrossProfitBean();
		}
		priceQuantity120Text.setText(String.valueOf(grossProfitBean.getHyquantity()));
		priceSaleSku120Text.setText(grossProfitBean.getSaleSKU());
		priceAmount120Text.setText(grossProfitBean.getHyamount());
		priceAmountPercent120Text.setText(AppUtils.formatPercent(grossProfitBean.getAmountpercent()));
		// 行6
		grossProfitBean = analysisPriceInfo.getBetween120_150();
		if (grossProfitBean == null) {
			grossProfitBean = new AnalysisGrossProfitBean();
		}
		priceQuantity150Text.setText(String.valueOf(grossProfitBean.getHyquantity()));
		priceSaleSku150Text.setText(grossProfitBean.getSaleSKU());
		priceAmount150Text.setText(grossProfitBean.getHyamount());
		priceAmountPercent150Text.setText(AppUtils.formatPercent(grossProfitBean.getAmountpercent()));
		// 行7
		grossProfitBean = analysisPriceInfo.getBetween150_180();
		if (grossProfitBean == null) {
			grossProfitBean = new AnalysisGrossProfitBean();
		}
		priceQuantity180Text.setText(String.valueOf(grossProfitBean.getHyquantity()));
		priceSaleSku180Text.setText(grossProfitBean.getSaleSKU());
		priceAmount180Text.setText(grossProfitBean.getHyamount());
		priceAmountPercent180Text.setText(AppUtils.formatPercent(grossProfitBean.getAmountpercent()));
		// 行8
		grossProfitBean = analysisPriceInfo.getBetween180_210();
		if (grossProfitBean == null) {
			grossProfitBean = new AnalysisGrossProfitBean();
		}
		priceQuantity210Text.setText(String.valueOf(grossProfitBean.getHyquantity()));
		priceSaleSku210Text.setText(grossProfitBean.getSaleSKU());
		priceAmount210Text.setText(grossProfitBean.getHyamount());
		priceAmountPercent210Text.setText(AppUtils.formatPercent(grossProfitBean.getAmountpercent()));
		// 行9
		grossProfitBean = analysisPriceInfo.getBetween210_250();
		if (grossProfitBean == null) {
			grossProfitBean = new AnalysisGrossProfitBean();
		}
		priceQuantity250Text.setText(String.valueOf(grossProfitBean.getHyquantity()));
		priceSaleSku250Text.setText(grossProfitBean.getSaleSKU());
		priceAmount250Text.setText(grossProfitBean.getHyamount());
		priceAmountPercent250Text.setText(AppUtils.formatPercent(grossProfitBean.getAmountpercent()));
		// 行10
		grossProfitBean = analysisPriceInfo.getBetween250_300();
		if (grossProfitBean == null) {
			grossProfitBean = new AnalysisGrossProfitBean();
		}
		priceQuantity300Text.setText(String.valueOf(grossProfitBean.getHyquantity()));
		priceSaleSku300Text.setText(grossProfitBean.getSaleSKU());
		priceAmount300Text.setText(grossProfitBean.getHyamount());
		priceAmountPercent300Text.setText(AppUtils.formatPercent(grossProfitBean.getAmountpercent()));
		// 行11
		grossProfitBean = analysisPriceInfo.getBetween300_400();
		if (grossProfitBean == null) {
			grossProfitBean = new AnalysisGrossProfitBean();
		}
		priceQuantity400Text.setText(String.valueOf(grossProfitBean.getHyquantity()));
		priceSaleSku400Text.setText(grossProfitBean.getSaleSKU());
		priceAmount400Text.setText(grossProfitBean.getHyamount());
		priceAmountPercent400Text.setText(AppUtils.formatPercent(grossProfitBean.getAmountpercent()));
		// 行12
		grossProfitBean = analysisPriceInfo.getHigh_400();
		// The getHigh_400 bucket fills the More views and closes the price table after the
		// getBetween300_400 row.
		if (grossProfitBean == null) {
			grossProfitBean = new AnalysisGrossProfitBean();
		}
		priceQuantityMoreText.setText(String.valueOf(grossProfitBean.getHyquantity()));
		priceSaleSkuMoreText.setText(grossProfitBean.getSaleSKU());
		priceAmountMoreText.setText(grossProfitBean.getHyamount());
		priceAmountPercentMoreText.setText(AppUtils.formatPercent(grossProfitBean.getAmountpercent()));

		// 获取毛利带指标数据
		AnalysisGrossProfitInfo analysisGrossInfo = analysisClientInfoResult.getAnalysis_profit_client();
		// The gross-margin block mirrors the price block: an empty AnalysisGrossProfitInfo stands
		// in when absent, and each row uses the same AnalysisGrossProfitBean type through the
		// separate grossProfitBeanInfo variable.
		if (analysisGrossInfo == null) {
			analysisGrossInfo = new AnalysisGrossProfitInfo();
		}

		// 行1
		AnalysisGrossProfitBean grossProfitBeanInfo = analysisGrossInfo.getLow_p_10();
		// Same per-row rule as the price table: null becomes an empty bean, then quantity via
		// String.valueOf, sku and amount as returned, and the share via formatPercent.
		if (grossProfitBeanInfo == null) {
			grossProfitBeanInfo = new AnalysisGrossProfitBean();
		}
		grossHyQuantity10Text.setText(String.valueOf(grossProfitBeanInfo.getHyquantity()));
		grossSaleSku10Text.setText(grossProfitBeanInfo.getSaleSKU());
		grossHyAmount10Text.setText(grossProfitBeanInfo.getHyamount());
		grossAmountPercent10Text.setText(AppUtils.formatPercent(grossProfitBeanInfo.getAmountpercent()));

		// 行2
		grossProfitBeanInfo = analysisGrossInfo.getLow_p_10_15();
		if (grossProfitBeanInfo == null) {
			grossProfitBeanInfo = new AnalysisGrossProfitBean();
		}
		grossHyQuantity15Text.setText(String.valueOf(grossProfitBeanInfo.getHyquantity()));
		grossSaleSku15Text.setText(grossProfitBeanInfo.getSaleSKU());
		grossHyAmount15Text.setText(grossProfitBeanInfo.getHyamount());
		grossAmountPercent15Text.setText(AppUtils.formatPercent(grossProfitBeanInfo.getAmountpercent()));

		// 行3
		grossProfitBeanInfo = analysisGrossInfo.getLow_p_15_20();
		if (grossProfitBeanInfo == null) {
			grossProfitBeanInfo = new AnalysisGrossProfitBean();
		}
		grossHyQuantity20Text.setText(String.valueOf(grossProfitBeanInfo.getHyquantity()));
		grossSaleSku20Text.setText(grossProfitBeanInfo.getSaleSKU());
		grossHyAmount20Text.setText(grossProfitBeanInfo.getHyamount());
		grossAmountPercent20Text.setText(AppUtils.formatPercent(grossProfitBeanInfo.getAmountpercent()));

		// 行 4
		grossProfitBeanInfo = analysisGrossInfo.getLow_p_20_25();
		if (grossProfitBeanInfo == null) {
			grossProfitBeanInfo = new AnalysisGrossProfitBean();
		}
		grossHyQuantity25Text.setText(String.valueOf(grossProfitBeanInfo.getHyquantity()));
		grossSaleSku25Text.setText(grossProfitBeanInfo.getSaleSKU());
		grossHyAmount25Text.setText(grossProfitBeanInfo.getHyamount());
		grossAmountPercent25Text.setText(AppUtils.formatPercent(grossProfitBeanInfo.getAmountpercent()));

		// 行5
		grossProfitBeanInfo = analysisGrossInfo.getLow_p_25_30();
		if (grossProfitBeanInfo == null) {
			grossProfitBeanInfo = new AnalysisGrossProfitBean();
		}
		grossHyQuantity30Text.setText(String.valueOf(grossProfitBeanInfo.getHyquantity()));
		grossSaleSku30Text.setText(grossProfitBeanInfo.getSaleSKU());
		grossHyAmount30Text.setText(grossProfitBeanInfo.getHyamount());
		grossAmountPercent30Text.setText(AppUtils.formatPercent(grossProfitBeanInfo.getAmountpercent()));

		// 行6
		grossProfitBeanInfo = analysisGrossInfo.getLow_p_30_35();
		if (grossProfitBeanInfo == null) {
			grossProfitBeanInfo = new AnalysisGrossProfitBean();
		}
		grossHyQuantity35Text.setText(String.valueOf(grossProfitBeanInfo.getHyquantity()));
		grossSaleSku35Text.setText(grossProfitBeanInfo.getSaleSKU());
		grossHyAmount35Text.setText(grossProfitBeanInfo.getHyamount());
		grossAmountPercent35Text.setText(AppUtils.formatPercent(grossProfitBeanInfo.getAmountpercent()));

		// 行7
		grossProfitBeanInfo = analysisGrossInfo.getLow_p_35_40();
		if (grossProfitBeanInfo == null) {
			grossProfitBeanInfo = new AnalysisGrossProfitBean();
		}
		grossHyQuantity40Text.setText(String.valueOf(grossProfitBeanInfo.getHyquantity()));
		grossSaleSku40Text.setText(grossProfitBeanInfo.getSaleSKU());
		grossHyAmount40Text.setText(grossProfitBeanInfo.getHyamount());
		grossAmountPercent40Text.setText(AppUtils.formatPercent(grossProfitBeanInfo.getAmountpercent()));

		// 行8
		grossProfitBeanInfo = analysisGrossInfo.getLow_p_40_45();
		if (grossProfitBeanInfo == null) {
			grossProfitBeanInfo = new AnalysisGrossProfitBean();
		}
		grossHyQuantity45Text.setText(String.valueOf(grossProfitBeanInfo.getHyquantity()));
		grossSaleSku45Text.setText(grossProfitBeanInfo.getSaleSKU());
		grossHyAmount45Text.setText(grossProfitBeanInfo.getHyamount());
		grossAmountPercent45Text.setText(AppUtils.formatPercent(grossProfitBeanInfo.getAmountpercent()));

		// 行9
		grossProfitBeanInfo = analysisGrossInfo.getLow_p_45_50();
		if (grossProfitBeanInfo == null) {
			grossProfitBeanInfo = new AnalysisGrossProfitBean();
		}
		grossHyQuantity50Text.setText(String.valueOf(grossProfitBeanInfo.getHyquantity()));
		grossSaleSku50Text.setText(grossProfitBeanInfo.getSaleSKU());
		grossHyAmount50Text.setText(grossProfitBeanInfo.getHyamount());
		grossAmountPercent50Text.setText(AppUtils.formatPercent(grossProfitBeanInfo.getAmountpercent()));

		// 行10
		grossProfitBeanInfo = analysisGrossInfo.getLow_p_50_55();
		if (grossProfitBeanInfo == null) {
			grossProfitBeanInfo = new AnalysisGrossProfitBean();
		}
		grossHyQuantity55Text.setText(String.valueOf(grossProfitBeanInfo.getHyquantity()));
		grossSaleSku55Text.setText(grossProfitBeanInfo.getSaleSKU());
		grossHyAmount55Text.setText(grossProfitBeanInfo.getHyamount());
		grossAmountPercent55Text.setText(AppUtils.formatPercent(grossProfitBeanInfo.getAmountpercent()));

		// 行11
		grossProfitBeanInfo = analysisGrossInfo.getLow_p_55_60();
		if (grossProfitBeanInfo == null) {
			grossProfitBeanInfo = new AnalysisGrossProfitBean();
		}
		grossHyQuantity60Text.setText(String.valueOf(grossProfitBeanInfo.getHyquantity()));
		grossSaleSku60Text.setText(grossProfitBeanInfo.getSaleSKU());
		grossHyAmount60Text.setText(grossProfitBeanInfo.getHyamount());
		grossAmountPercent60Text.setText(AppUtils.formatPercent(grossProfitBeanInfo.getAmountpercent()));

		// 行12
		grossProfitBeanInfo = analysisGrossInfo.getHigh_p_60();
		// The getHigh_p_60 bucket fills the More views; after this last row the method binds the
		// charts from getDayinfo.
		if (grossProfitBeanInfo == null) {
			grossProfitBeanInfo = new AnalysisGrossProfitBean();
		}
		grossHyQuantityMoreText.setText(String.valueOf(grossProfitBeanInfo.getHyquantity()));
		grossSaleSkuMoreText.setText(grossProfitBeanInfo.getSaleSKU());
		grossHyAmountMoreText.setText(grossProfitBeanInfo.getHyamount());
		grossAmountPercentMoreText.setText(AppUtils.formatPercent(grossProfitBeanInfo.getAmountpercent()));

		// 折线图
		// 动态绑定数据
		bindChartData(analysisClientInfoResult.getDayinfo());
	}

	@Override
	public int getLayoutId() {
		// Layout searched by initViews; every R.id looked up there is expected to exist in this
		// layout, since each result is cast and used without a check.
		return R.layout.fragment_analysis_month_client;
	}

	/**
	 * 请求月度会员数据
	 */
	public void loadData() {
		// The loading dialog is shown first; both callbacks dismiss it before anything else, so it
		// closes on error, on a non-JSON reply and on a parse failure alike.
		LoadingUtil.show(getActivity(), true);
		// Positional arguments: houseId, time and a fixed 1, sent with method name
		// getmonthlyrecords to ApiUrls.recordsDataUrl; null values are passed along unchanged.
		Object[] params = { houseId, time, 1};
		ApiClient.request(ApiUrls.recordsDataUrl, "getmonthlyrecords", params, new ApiClient.Callback<String>() {
			@Override
			public void onError(String method, Throwable e) {
				// On failure the error is logged, the dialog closed and the error handed to
				// AppUtils.handleAuthError; the views keep whatever an earlier load put in them.
				LogUtils.error("dev_log", e);
				LoadingUtil.dismiss();
				AppUtils.handleAuthError(getActivity(), e);
			}

			@Override
			public void onSuccess(String result, Object[] args) {
				// The raw response text is logged under dev_log before it is checked.
				Log.i("dev_log", "getmonthlyrecords: " + result);
				LoadingUtil.dismiss();
				JsonValidator jsonValidator = new JsonValidator();
				// A reply that JsonValidator rejects ends here after a debug log; scroll view
				// visibility and every bound value stay as they were.
				if (!jsonValidator.validate(result)) {
					logDebug(getString(R.string.not_json));
					return;
				}

				try {
					AnalysisMonthClientResult data = JsonParser.parse(result, AnalysisMonthClientResult.class);
					// An error code that AppUtils.isZero accepts means success; any other code
					// shows a toast built from error and err_msg and leaves the views untouched.
					if (AppUtils.isZero(data.error)) {
						AnalysisMonthClientInfoResult analysisClientInfoResult = data.getResult();
						// A null result hides the whole scroll view, and a present one shows it
						// again before binding, so an empty reply followed by a good one brings
						// the page back.
						if (analysisClientInfoResult != null) {
							scrollView.setVisibility(View.VISIBLE);
							// 动态绑定数据
							bindClientInfo(analysisClientInfoResult);
						} else {
							scrollView.setVisibility(View.GONE);
						}
					} else {
						AppUtils.showToast(getActivity(), data.error, data.err_msg);
					}
				} catch (Exception e) {
					// A fastjson JSONException thrown anywhere in the try binds an empty result,
					// so every view shows empty-bean defaults while scroll view visibility is left
					// unchanged; any other exception is only printed, which can leave the views
					// partly bound.
					if (e instanceof JSONException) {
						// 动态绑定数据
						bindClientInfo(new AnalysisMonthClientInfoResult());
					}
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void initViews(View v) {
		scrollView = (ScrollView) findView(R.id.scrollView);
		
		// 毛利带和价格带
		grossProfitSection = (TextView) findView(R.id.layoutGrossProfit);
		// The two band titles and the detail views they open; onWidgetClick switches the detail
		// views between shown and hidden when a title is tapped.
		priceSection = (TextView) findView(R.id.layoutPrice);
		grossMoreView = findView(R.id.layoutGrossMore);
		priceMoreView = findView(R.id.layoutPriceMore);
		
		// 底部指标数据
		hyBillCountText = (TextView) findView(R.id.tvHyBillCount);
		// Headline metric views, three per metric: value, 环比 and 同比, in the same order that
		// bindClientInfo writes them.
		hyBillCountLinkRelativeText = (TextView) findView(R.id.tvHyBillCountLinkRelative);
		hyBillCountYearBasisText = (TextView) findView(R.id.tvHyBillCountYearBasis);
		newHyCountText = (TextView) findView(R.id.tvNewHyCount);
		newHyCountLinkRelativeText = (TextView) findView(R.id.tvNewHyCountLinkRelative);
		newHyCountYearBasisText = (TextView) findView(R.id.tvNewHyCountYearBasis);
		conversionRateText = (TextView) findView(R.id.tvConversionRate);
		conversionRateLinkRelativeText = (TextView) findView(R.id.tvConversionRateLinkRelative);
		conversionRateYearBasisText = (TextView) findView(R.id.tvConversionRateYearBasis);
		hyLossRateText = (TextView) findView(R.id.tvHyLossRate);
		hyLossRateLinkRelativeText = (TextView) findView(R.id.tvHyLossRateLinkRelative);
		hyLossRateYearBasisText = (TextView) findView(R.id.tvHyLossRateYearBasis);
		hyAmountText = (TextView) findView(R.id.tvHyAmount);
		hyAmountLinkRelativeText = (TextView) findView(R.id.tvHyAmountLinkRelative);
		hyAmountYearBasisText = (TextView) findView(R.id.tvHyAmountYearBasis);
		hySaleRateText = (TextView) findView(R.id.tvHySaleRate);
		hySaleRateLinkRelativeText = (TextView) findView(R.id.tvHySaleRateLinkRelative);
		hySaleRateYearBasisText = (TextView) findView(R.id.tvHySaleRateYearBasis);
		
		hyPerTicketSalesText = (TextView) findView(R.id.tvHyPerTicketSales);
		hyPerTicketSalesLinkRelativeText = (TextView) findView(R.id.tvHyPerTicketSalesLinkRelative);
		hyPerTicketSalesYearBasisText = (TextView) findView(R.id.tvHyPerTicketSalesYearBasis);
		hyBasketRateText = (TextView) findView(R.id.tvHyBasketRate);
		hyBasketRateLinkRelativeText = (TextView) findView(R.id.tvHyBasketRateLinkRelative);
		hyBasketRateYearBasisText = (TextView) findView(R.id.tvHyBasketRateYearBasis);
		
		// 价格带数据指标
		// 行1
		priceQuantity10Text = (TextView) findView(R.id.tvPriceQuantity10);
		// Price band lookups are grouped by column across the twelve buckets, whereas the fields
		// are grouped by bucket; the numeric suffix in each id is the bucket suffix described at
		// the fields, and all 48 ids must be present.
		priceQuantity30Text = (TextView) findView(R.id.tvPriceQuantity30);
		priceQuantity60Text = (TextView) findView(R.id.tvPriceQuantity60);
		priceQuantity90Text = (TextView) findView(R.id.tvPriceQuantity90);
		priceQuantity120Text = (TextView) findView(R.id.tvPriceQuantity120);
		priceQuantity150Text = (TextView) findView(R.id.tvPriceQuantity150);
		priceQuantity180Text = (TextView) findView(R.id.tvPriceQuantity180);
		priceQuantity210Text = (TextView) findView(R.id.tvPriceQuantity210);
		priceQuantity250Text = (TextView) findView(R.id.tvPriceQuantity250);
		priceQuantity300Text = (TextView) findView(R.id.tvPriceQuantity300);
		priceQuantity400Text = (TextView) findView(R.id.tvPriceQuantity400);
		priceQuantityMoreText = (TextView) findView(R.id.tvPriceQuantityMore);
		// 行二
		priceSaleSku10Text = (TextView) findView(R.id.tvPriceSaleSKU10);
		priceSaleSku30Text = (TextView) findView(R.id.tvPriceSaleSKU30);
		priceSaleSku60Text = (TextView) findView(R.id.tvPriceSaleSKU60);
		priceSaleSku90Text = (TextView) findView(R.id.tvPriceSaleSKU90);
		priceSaleSku120Text = (TextView) findView(R.id.tvPriceSaleSKU120);
		priceSaleSku150Text = (TextView) findView(R.id.tvPriceSaleSKU150);
		priceSaleSku180Text = (TextView) findView(R.id.tvPriceSaleSKU180);
		priceSaleSku210Text = (TextView) findView(R.id.tvPriceSaleSKU210);
		priceSaleSku250Text = (TextView) findView(R.id.tvPriceSaleSKU250);
		priceSaleSku300Text = (TextView) findView(R.id.tvPriceSaleSKU300);
		priceSaleSku400Text = (TextView) findView(R.id.tvPriceSaleSKU400);
		priceSaleSkuMoreText = (TextView) findView(R.id.tvPriceSaleSKUMore);
		// 行三
		priceAmount10Text = (TextView) findView(R.id.tvPriceAmount10);
		priceAmount30Text = (TextView) findView(R.id.tvPriceAmount30);
		priceAmount60Text = (TextView) findView(R.id.tvPriceAmount60);
		priceAmount90Text = (TextView) findView(R.id.tvPriceAmount90);
		priceAmount120Text = (TextView) findView(R.id.tvPriceAmount120);
		priceAmount150Text = (TextView) findView(R.id.tvPriceAmount150);
		priceAmount180Text = (TextView) findView(R.id.tvPriceAmount180);
		priceAmount210Text = (TextView) findView(R.id.tvPriceAmount210);
		priceAmount250Text = (TextView) findView(R.id.tvPriceAmount250);
		priceAmount300Text = (TextView) findView(R.id.tvPriceAmount300);
		priceAmount400Text = (TextView) findView(R.id.tvPriceAmount400);
		priceAmountMoreText = (TextView) findView(R.id.tvPriceAmountMore);
		// 行四
		priceAmountPercent10Text = (TextView) findView(R.id.tvPriceAmountPercent10);
		priceAmountPercent30Text = (TextView) findView(R.id.tvPriceAmountPercent30);
		priceAmountPercent60Text = (TextView) findView(R.id.tvPriceAmountPercent60);
		priceAmountPercent90Text = (TextView) findView(R.id.tvPriceAmountPercent90);
		priceAmountPercent120Text = (TextView) findView(R.id.tvPriceAmountPercent120);
		priceAmountPercent150Text = (TextView) findView(R.id.tvPriceAmountPercent150);
		priceAmountPercent180Text = (TextView) findView(R.id.tvPriceAmountPercent180);
		priceAmountPercent210Text = (TextView) findView(R.id.tvPriceAmountPercent210);
		priceAmountPercent250Text = (TextView) findView(R.id.tvPriceAmountPercent250);
		priceAmountPercent300Text = (TextView) findView(R.id.tvPriceAmountPercent300);
		priceAmountPercent400Text = (TextView) findView(R.id.tvPriceAmountPercent400);
		priceAmountPercentMoreText = (TextView) findView(R.id.tvPriceAmountPercentMore);

		// 毛利带数据指标
		// 行一
		grossHyQuantity10Text = (TextView) findView(R.id.tvGrossHyQuantity10);
		// Gross-margin lookups, also by column, with suffixes 10 to 60 in steps of five plus More;
		// these 48 ids must exist in the layout as well.
		grossHyQuantity15Text = (TextView) findView(R.id.tvGrossHyQuantity15);
		grossHyQuantity20Text = (TextView) findView(R.id.tvGrossHyQuantity20);
		grossHyQuantity25Text = (TextView) findView(R.id.tvGrossHyQuantity25);
		grossHyQuantity30Text = (TextView) findView(R.id.tvGrossHyQuantity30);
		grossHyQuantity35Text = (TextView) findView(R.id.tvGrossHyQuantity35);
		grossHyQuantity40Text = (TextView) findView(R.id.tvGrossHyQuantity40);
		grossHyQuantity45Text = (TextView) findView(R.id.tvGrossHyQuantity45);
		grossHyQuantity50Text = (TextView) findView(R.id.tvGrossHyQuantity50);
		grossHyQuantity55Text = (TextView) findView(R.id.tvGrossHyQuantity55);
		grossHyQuantity60Text = (TextView) findView(R.id.tvGrossHyQuantity60);
		grossHyQuantityMoreText = (TextView) findView(R.id.tvGrossHyQuantityMore);
		// 行二
		grossSaleSku10Text = (TextView) findView(R.id.tvGrossSaleSKU10);
		grossSaleSku15Text = (TextView) findView(R.id.tvGrossSaleSKU15);
		grossSaleSku20Text = (TextView) findView(R.id.tvGrossSaleSKU20);
		grossSaleSku25Text = (TextView) findView(R.id.tvGrossSaleSKU25);
		grossSaleSku30Text = (TextView) findView(R.id.tvGrossSaleSKU30);
		grossSaleSku35Text = (TextView) findView(R.id.tvGrossSaleSKU35);
		grossSaleSku40Text = (TextView) findView(R.id.tvGrossSaleSKU40);
		grossSaleSku45Text = (TextView) findView(R.id.tvGrossSaleSKU45);
		grossSaleSku50Text = (TextView) findView(R.id.tvGrossSaleSKU50);
		grossSaleSku55Text = (TextView) findView(R.id.tvGrossSaleSKU55);
		grossSaleSku60Text = (TextView) findView(R.id.tvGrossSaleSKU60);
		grossSaleSkuMoreText = (TextView) findView(R.id.tvGrossSaleSKUMore);
		// 行三
		grossHyAmount10Text = (TextView) findView(R.id.tvGrossHyAmount10);
		grossHyAmount15Text = (TextView) findView(R.id.tvGrossHyAmount15);
		grossHyAmount20Text = (TextView) findView(R.id.tvGrossHyAmount20);
		grossHyAmount25Text = (TextView) findView(R.id.tvGrossHyAmount25);
		grossHyAmount30Text = (TextView) findView(R.id.tvGrossHyAmount30);
		grossHyAmount35Text = (TextView) findView(R.id.tvGrossHyAmount35);
		grossHyAmount40Text = (TextView) findView(R.id.tvGrossHyAmount40);
		grossHyAmount45Text = (TextView) findView(R.id.tvGrossHyAmount45);
		grossHyAmount50Text = (TextView) findView(R.id.tvGrossHyAmount50);
		grossHyAmount55Text = (TextView) findView(R.id.tvGrossHyAmount55);
		grossHyAmount60Text = (TextView) findView(R.id.tvGrossHyAmount60);
		grossHyAmountMoreText = (TextView) findView(R.id.tvGrossHyAmountMore);
		// 行四
		grossAmountPercent10Text = (TextView) findView(R.id.tvGrossAmountPercent10);
		grossAmountPercent15Text = (TextView) findView(R.id.tvGrossAmountPercent15);
		grossAmountPercent20Text = (TextView) findView(R.id.tvGrossAmountPercent20);
		grossAmountPercent25Text = (TextView) findView(R.id.tvGrossAmountPercent25);
		grossAmountPercent30Text = (TextView) findView(R.id.tvGrossAmountPercent30);
		grossAmountPercent35Text = (TextView) findView(R.id.tvGrossAmountPercent35);
		grossAmountPercent40Text = (TextView) findView(R.id.tvGrossAmountPercent40);
		grossAmountPercent45Text = (TextView) findView(R.id.tvGrossAmountPercent45);
		grossAmountPercent50Text = (TextView) findView(R.id.tvGrossAmountPercent50);
		grossAmountPercent55Text = (TextView) findView(R.id.tvGrossAmountPercent55);
		grossAmountPercent60Text = (TextView) findView(R.id.tvGrossAmountPercent60);
		grossAmountPercentMoreText = (TextView) findView(R.id.tvGrossAmountPercentMore);

		// 折线图
		hyBillCountChart = (LineChart) findView(R.id.mChartHyBillCount);
		// All eight charts are assigned before any styling, because styleChart compares each chart
		// against basketRateComparisonChart.
		newHyCountChart = (LineChart) findView(R.id.mChartNewHyCount);
		hyConversionRateChart = (LineChart) findView(R.id.mChartHyConversionRate);
		hyLossRateChart = (LineChart) findView(R.id.mChartHyLossRate);
		hyAmountChart = (LineChart) findView(R.id.mChartHyAmount);
		hyAmountProportionChart = (LineChart) findView(R.id.mChartHyAmountProportion);
		hyPerTicketSalesChart = (LineChart) findView(R.id.mChartHyPerTicketSales);
		basketRateComparisonChart = (LineChart) findView(R.id.mChartBasketRateComparison);
		
		// Styling runs once per view creation; if these calls moved above the chart lookups,
		// basketRateComparisonChart would still be null there, the comparison in styleChart would
		// fail for every chart, and the basket-rate chart would lose its legend.
		styleChart(hyBillCountChart);
		styleChart(newHyCountChart);
		styleChart(hyConversionRateChart);
		styleChart(hyLossRateChart);
		styleChart(hyAmountChart);
		styleChart(hyAmountProportionChart);
		styleChart(hyPerTicketSalesChart);
		styleChart(basketRateComparisonChart);

		// The fragment itself is the click listener for both titles; onWidgetClick tells them
		// apart by view id.
		grossProfitSection.setOnClickListener(this);
		priceSection.setOnClickListener(this);
	}
	
	public static AnalysisMonthClientFragment newInstance(Bundle params) {
		// The bundle is stored with setArguments, and initData later reads extra_house_id and
		// extra_time from it, so callers should put both keys into params.
		AnalysisMonthClientFragment analysisMonthClientFragment = new AnalysisMonthClientFragment();
		analysisMonthClientFragment.setArguments(params);
		return analysisMonthClientFragment;
	}

	public void setFilter(String houseId, String time) {
		// hyBillCountChart is set only in initViews, so a call made before the views exist is
		// dropped entirely, including the new houseId and time, and no request is made; once views
		// exist, each call stores both values and reloads.
		if (hyBillCountChart != null) {
			this.houseId = houseId;
			this.time = time;
			loadData();
		}
	}
	
	@Override
	public void initData(Context context) {
		// Without an arguments bundle, houseId and time keep their current values, and loadData
		// still sends a request with them.
		Bundle bundle = getArguments();
		if (bundle != null) {
			houseId = bundle.getString("extra_house_id");
			time = bundle.getString("extra_time");
		}
		
		loadData();
	}

	@Override
	public void onWidgetClick(View v) {
		// Each title toggles its own detail view; any state other than GONE, including INVISIBLE,
		// switches to GONE, and the starting state is whatever the layout declares.
		switch (v.getId()) {
		case R.id.layoutPrice:
			if (priceMoreView.getVisibility() == View.GONE) {
				priceMoreView.setVisibility(View.VISIBLE);
			} else {
				priceMoreView.setVisibility(View.GONE);
			}
			break;
		case R.id.layoutGrossProfit:
			if (grossMoreView.getVisibility() == View.GONE) {
				grossMoreView.setVisibility(View.VISIBLE);
			} else {
				grossMoreView.setVisibility(View.GONE);
			}
			break;
		// Clicks from any other view registered with this listener are ignored.
		default:
			break;
		}
	}
}
