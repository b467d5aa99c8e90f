/*
 * Loads one month of per-employee figures for a house from the server and draws them as five pie
 * charts, each with a matching list of name:value rows, and four line charts whose x-axis labels
 * are employee names. initViews finds and styles every chart once. initData reads the house id
 * from the arguments and calls loadData, and setQuery replaces the house id and month and reloads,
 * but only once the views exist. loadData stores a parsed, non-empty list in efficiencyList and
 * hands it to showEfficiency, which builds the entries, pads each line chart toward three points,
 * then sets labels and data. Tapping the all-employees text passes that stored list to
 * AnalysisEmployeeActivity.
 */
package com.lanronia.YHM_APP.analysis;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanronia.YHM_APP.ApiUrls;
import com.lanronia.YHM_APP.BaseFragment;
import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.activity.AnalysisEmployeeActivity;
import com.lanronia.YHM_APP.bean.AnalysisEfficiencyBean;
import com.lanronia.YHM_APP.bean.AnalysisMonthEmployeeInfoResult;
import com.lanronia.YHM_APP.bean.AnalysisMonthEmployeeResult;
import com.lanronia.YHM_APP.dialog.LoadingUtil;
import com.lanronia.YHM_APP.network.ApiClient;
import com.lanronia.YHM_APP.util.AppUtils;
import com.lanronia.YHM_APP.util.JsonParser;
import com.lanronia.YHM_APP.util.JsonValidator;
import com.lanronia.YHM_APP.util.ListUtils;
import com.lanronia.YHM_APP.util.LogUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.Legend.LegendForm;
import com.github.mikephil.charting.components.Legend.LegendPosition;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.XAxis.XAxisPosition;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 月度经营分析_员工
 * 
 */
public class AnalysisEmployeeFragment extends BaseFragment {

	private static final String TAG = AnalysisEmployeeFragment.class
			.getSimpleName();
    /**
     * Sent as the first request parameter. It is set from the arguments in initData or by
     * setQuery.
     */
    private String houseId;
    /**
     * Public so the parent fragment can write the shown month before switching to this page. It is
     * sent as the second request parameter on the next loadData.
     */
    public String month;

	private ScrollView scrollView;
	private TextView allEmployeeView;

	private PieChart amountChart;
	private PieChart grossProfitChart;
	private PieChart billCountChart;
	private PieChart quantityChart;
	private PieChart newHyCountChart;

	private LineChart grossProfitRateChart;
	private LineChart perTicketSalesChart;
	private LineChart aprChart;
	private LineChart conversionRateChart;

	private LinearLayout amountNameLayout;
	private LinearLayout grossProfitNameLayout;
	private LinearLayout billCountNameLayout;
	private LinearLayout quantityNameLayout;
	private LinearLayout newHyCountNameLayout;

	/**
	 * The last list the server returned, or null before any successful load. showEfficiency reads
	 * employee names from it, and onWidgetClick passes it on unchanged.
	 */
	private ArrayList<AnalysisEfficiencyBean> efficiencyList;

	public void loadData() {
		// 从服务器获取数据
		LoadingUtil.show(getActivity(), true);
		// The parameters are positional: house id, month, and a fixed 1.
		Object[] params = { houseId, month,1};
		ApiClient.request(ApiUrls.recordsDataUrl, "month_analysis_employee", params,
				new ApiClient.Callback<String>() {
					@Override
					public void onError(String method, Throwable t) {
						LogUtils.error("kevin", t);
						// The loading dialog is dismissed on both the error path and the success
						// path, before anything else is handled.
						LoadingUtil.dismiss();
						AppUtils.handleAuthError(getActivity(), t);
					}

					@Override
					public void onSuccess(String content, Object[] args) {
						Log.i("kevin", "month_analysis_employee: " + content);
						LoadingUtil.dismiss();
						JsonValidator validator = new JsonValidator();
						// A response that is not JSON is only logged, and the charts keep whatever
						// they showed before.
						if (validator.isJson(content)) {
							try {
								AnalysisMonthEmployeeResult result = JsonParser.parse(
												content,
												AnalysisMonthEmployeeResult.class);
								// A zero error code means success. Any other code shows a toast
								// with the server's code and message and leaves the scroll view's
								// visibility unchanged.
								if (AppUtils.isZero(result.error)) {// 无错误
									AnalysisMonthEmployeeInfoResult analysisMonthEmployeeInfoResult = result
											.getResult();
									if (analysisMonthEmployeeInfoResult != null) {
										// The scroll view is made visible first and hidden again
										// when the result or its list is empty, so an empty month
										// hides every chart.
										scrollView.setVisibility(View.VISIBLE);
										efficiencyList = analysisMonthEmployeeInfoResult
												.getAnalysis_employee();
										if (!ListUtils
												.isEmpty(efficiencyList)) {
											showEfficiency(efficiencyList);
										} else
											scrollView.setVisibility(View.GONE);
									} else
										scrollView.setVisibility(View.GONE);
								} else {// 错误
									AppUtils.showToast(getActivity(),
											result.error, result.err_msg);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {// 不是json
							logDebug(getString(R.string.not_json));
						}
					}
				});
	}

	/**
	 * Applies fixed display settings to one line chart. The chart takes no touch, drag, zoom or
	 * highlight, the right axis and left-axis labels are hidden, and the legend is disabled.
	 * initViews calls it once per chart before any data arrives.
	 */
	private void styleLineChart(LineChart lineChart) {
		// 算是一个标签
		lineChart.getDescription().setEnabled(false);
		lineChart.setBackgroundColor(Color.WHITE);
		// 没数据的时候提示
		lineChart.setNoDataText("暂无数据");
		// 是否显示边界
		lineChart.setDrawGridBackground(false);
		lineChart.setGridBackgroundColor(Color.WHITE);
		// 是否显示边线
		lineChart.setDrawBorders(false);
		// 设置X轴坐标
		XAxis xAxis = lineChart.getXAxis();// x坐标轴
		xAxis.setEnabled(true);
		xAxis.setDrawGridLines(true);// 设置绘制网格线
		xAxis.setAvoidFirstLastClipping(true);
		xAxis.setDrawAxisLine(true);// 是否显示X坐标轴
		xAxis.setPosition(XAxisPosition.BOTTOM);// 设置X轴坐标在下方
		xAxis.setAvoidFirstLastClipping(false);
		xAxis.setDrawLabels(true);// 是否显示标签
		xAxis.setYOffset(0f);// 设置偏移值
		// 右边轴线需要隐藏
		lineChart.getAxisRight().setEnabled(false);// 隐藏右坐标轴
		// 设置Y轴坐标
		YAxis leftAxis = lineChart.getAxisLeft();
		// Draws the horizontal grid as dashes 10 long with gaps of 10, starting at phase 0.
		leftAxis.enableGridDashedLine(10f, 10f, 0f);
		// Y轴不能绘制轴线坐标
		leftAxis.setDrawLabels(false);
		// 所有手势操作不操作
		lineChart.setTouchEnabled(false);
		// 拖动操作
		lineChart.setDragEnabled(false);
		// 缩放操作
		lineChart.setScaleEnabled(false);
		lineChart.setScaleXEnabled(false);
		lineChart.setScaleYEnabled(false);

		lineChart.setPinchZoom(false);
		lineChart.setDoubleTapToZoomEnabled(false);

		lineChart.setHighlightPerDragEnabled(false);
		lineChart.setDragDecelerationEnabled(false);
		lineChart.setDragDecelerationFrictionCoef(0.99f);

		// 获取此图表为下面的标签图标
		Legend legend = lineChart.getLegend();
		legend.setPosition(LegendPosition.ABOVE_CHART_LEFT);
		legend.setTextSize(10f);
		legend.setForm(LegendForm.LINE);
		legend.setFormSize(10f);
		legend.setWordWrapEnabled(true);
		legend.setXEntrySpace(10f);
		legend.setEnabled(false);
	}

	/**
	 * Wraps the entries in a single black data set and redraws the chart. An empty list returns
	 * without touching the chart. showEfficiency's padding gives each line chart at least one
	 * entry whenever the server list is non-empty.
	 */
	private void setLineData(LineChart lineChart,
			ArrayList<Entry> list) {
		// 判断是否存在
		if (!ListUtils.isEmpty(list)) {
			// 创建一个数据集,并给它一个类型
			LineDataSet lineDataSet = new LineDataSet(list, "");
			// 设置颜色，这里为黑色
			lineDataSet.setColor(Color.BLACK);
			// 设置圆圈颜色
			lineDataSet.setCircleColor(Color.BLACK);
			// 设置线宽
			lineDataSet.setLineWidth(1.0f);
			// 设置圆点的大小
			lineDataSet.setCircleRadius(3.0f);
			// 文字大小
			lineDataSet.setValueTextSize(10f);
			// 不显示圆点之间的连线
			lineDataSet.setDrawCircleHole(false);
			// 不显示顶点值
			lineDataSet.setDrawValues(false);
			// 数据格式
			final DecimalFormat decimalFormat = new DecimalFormat(
					"###,###,##0");
			// 在点上显示的字符串
			lineDataSet.setValueFormatter(new IValueFormatter() {
				@Override
				public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
					return decimalFormat.format(value);
				}
			});
			// 设置点的样式
			if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				lineDataSet.setFillDrawable(ContextCompat.getDrawable(
						getActivity(), R.mipmap.ico_clean));
			} else {
				lineDataSet.setFillColor(Color.BLACK);
			}
			ArrayList<ILineDataSet> dataSets = new ArrayList<>();
			dataSets.add(lineDataSet);
			LineData lineData = new LineData(
					dataSets);
			lineChart.setData(lineData);
			lineChart.invalidate();
		}
	}

	/**
	 * Maps an x value to a label by truncating it to an int and wrapping it modulo the list size.
	 * With three names, 2.7 maps to index 2 and 4.0 wraps to index 1. setXAxisLabels only builds
	 * it for a non-empty list, which keeps the divisor above zero.
	 */
	public class ListAxisFormatter implements IAxisValueFormatter {
		private List<String> list;
		public ListAxisFormatter(List<String> list){
			this.list = list;
		}
		@Override
		public String getFormattedValue(float value, AxisBase axis) {
			return list.get((int) value % list.size());
		}
	}

	/**
	 * Requests one label fewer than there are names, without forcing the count. For example, four
	 * names ask for three labels and the library picks the spacing. An empty list leaves the
	 * previous formatter in place.
	 */
	private void setXAxisLabels(LineChart lineChart,List<String> list){
		if (!ListUtils.isEmpty(list)) {
			XAxis xAxis = lineChart.getXAxis();
			xAxis.setValueFormatter(new ListAxisFormatter(list));
			xAxis.setLabelCount(list.size()-1,false);
		}
	}

	/**
	 * Configures one pie chart once from initViews. It shows percentages instead of raw values,
	 * has no hole, and cannot be rotated or highlighted by tapping. Its legend sits to the left of
	 * the chart.
	 */
	private void stylePieChart(PieChart pieChart) {
		// 绘制value的百分比
		pieChart.setUsePercentValues(true);
		// 获取此图的描述文字
		pieChart.getDescription().setEnabled(false);
		// Adds extra padding of 5 on the left, 10 on the top, 5 on the right and 5 on the bottom
		// around the pie.
		pieChart.setExtraOffsets(5f, 10f, 5f, 5f);
		pieChart.setDragDecelerationEnabled(false);
		// 摩擦系数
		pieChart.setDragDecelerationFrictionCoef(0.95f);
		// 设置该点不可点击
		pieChart.setRotationEnabled(false);// 整个饼图不可旋转
		pieChart.setHighlightPerTapEnabled(false);// 每块饼图不可点击
		// 中间带字的圆圈是否显示
		pieChart.setDrawCenterText(true);
		pieChart.setDrawHoleEnabled(false);

		pieChart.setNoDataText("暂无数据");
		// 设置value的值是显示name还是百分比
		pieChart.setDrawSliceText(false);
		pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
			@Override
			public void onNothingSelected() {

			}

			@Override
			public void onValueSelected(Entry e,
					Highlight h) {
			}
		});

		Legend legend = pieChart.getLegend();
		legend.setPosition(LegendPosition.LEFT_OF_CHART);
		legend.setTextSize(10f);
		// 设置小方块为线
		legend.setForm(LegendForm.LINE);
		legend.setFormSize(10f);
		legend.setWordWrapEnabled(true);
		legend.setXEntrySpace(10f);// 设置右边距的大小
		legend.setEnabled(true);
	}

	/**
	 * Builds a single-set pie chart and redraws it. There is no empty check, so a field that is
	 * blank for every employee still replaces the old data. Combined with percent values, raw
	 * values of 300 and 100 are drawn as 75 and 25 percent.
	 */
	private void setPieData(PieChart pieChart, ArrayList<PieEntry> list) {
		// 新建一个数据集
		PieDataSet pieDataSet = new PieDataSet(list, "");
		pieDataSet.setSelectionShift(0f);// 点击扇形后移动的值
		pieDataSet.setSliceSpace(5f);// 相隔的宽度
		pieDataSet.setDrawValues(true);
		// Slices take the colours from the resource array in order, and the library cycles the
		// array when there are more slices than colours.
		int[] colorArray = getResources().getIntArray(R.array.colors);
		pieDataSet.setColors(colorArray);// 设置颜色
		PieData pieData = new PieData(pieDataSet);
		pieData.setValueFormatter(new PercentFormatter());
		pieData.setValueTextSize(10f);// 文字大小
		pieData.setValueTextColor(Color.WHITE);// 文字颜色
		pieChart.setData(pieData);
		pieChart.invalidate();
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_analysis_month_employee;
	}

	/**
	 * The given bundle becomes the fragment's arguments, and initData reads "extra_house_id" from
	 * it.
	 */
	public static AnalysisEmployeeFragment newInstance(Bundle params) {
		AnalysisEmployeeFragment analysisEmployeeFragment = new AnalysisEmployeeFragment();
		analysisEmployeeFragment.setArguments(params);
		return analysisEmployeeFragment;
	}

	@Override
	public void initViews(View contentView) {
		scrollView = (ScrollView) findView(R.id.scrollView);
		allEmployeeView = (TextView) findView(R.id.tvAllEmployee);
		
		amountChart = (PieChart) findView(R.id.pieChartAmount);
		grossProfitChart = (PieChart) findView(R.id.pieChartGrossProfit);
		billCountChart = (PieChart) findView(R.id.pieChartBillCount);
		quantityChart = (PieChart) findView(R.id.pieChartQuantity);
		newHyCountChart = (PieChart) findView(R.id.pieChartNewHyCount);
		
		grossProfitRateChart = (LineChart) findView(R.id.lineChartGrossProfitRate);
		perTicketSalesChart = (LineChart) findView(R.id.lineChartPerTicketSales);
		aprChart = (LineChart) findView(R.id.lineChartApr);
		conversionRateChart = (LineChart) findView(R.id.lineChartConversionRate);
		
		amountNameLayout = (LinearLayout) findView(R.id.layoutAmountName);
		grossProfitNameLayout = (LinearLayout) findView(R.id.layoutGrossProfitName);
		billCountNameLayout = (LinearLayout) findView(R.id.layoutBillCountName);
		quantityNameLayout = (LinearLayout) findView(R.id.layoutQuantityName);
		newHyCountNameLayout = (LinearLayout) findView(R.id.layoutNewHyCountName);

		// The fragment registers itself as the click listener for the all-employees text.
		allEmployeeView.setOnClickListener(this);
		
		stylePieChart(amountChart);
		stylePieChart(grossProfitChart);
		stylePieChart(billCountChart);
		stylePieChart(quantityChart);
		stylePieChart(newHyCountChart);
		
		styleLineChart(grossProfitRateChart);
		styleLineChart(perTicketSalesChart);
		styleLineChart(aprChart);
		styleLineChart(conversionRateChart);
	}

	/**
	 * A non-null allEmployeeView shows that initViews has run. Before that the whole call is
	 * ignored, and the new house id and month are not stored either.
	 */
	public void setQuery(String houseId, String month) {
		if (allEmployeeView != null) {
			this.houseId = houseId;
			this.month = month;
			loadData();
		}
	}

	@Override
	public void initData(Context context) {
		// Only the house id comes from the arguments. The month stays whatever was last written to
		// the public field.
		Bundle bundle = getArguments();
		if (bundle != null) {
			houseId = bundle.getString("extra_house_id");
		}
		loadData();
	}

	@Override
	public void onWidgetClick(View v) {
		switch (v.getId()) {
		case R.id.tvAllEmployee:
			Bundle bundle = new Bundle();
			// Passes the list as a Serializable extra. It is null if no load has succeeded yet.
			bundle.putSerializable("extra_analysis_efficiency_list",
					efficiencyList);
			openActivity(AnalysisEmployeeActivity.class, bundle);
			break;

		default:
			break;
		}
	}

	private void showEfficiency(ArrayList<AnalysisEfficiencyBean> list) {
		// Clears the previous name:value rows first so a reload does not stack them under the old
		// ones.
		amountNameLayout.removeAllViews();
		grossProfitNameLayout.removeAllViews();
		billCountNameLayout.removeAllViews();
		quantityNameLayout.removeAllViews();
		newHyCountNameLayout.removeAllViews();

		// Each line chart keeps a list of entries and a list of names in step, so the name at
		// index k labels the point at x = k.
		ArrayList<Entry> grossProfitRateEntries = new ArrayList<>();
		ArrayList<Entry> perTicketSalesEntries = new ArrayList<>();
		ArrayList<Entry> aprEntries = new ArrayList<>();
		ArrayList<Entry> conversionRateEntries = new ArrayList<>();

		ArrayList<PieEntry> amountEntries = new ArrayList<>();
		ArrayList<PieEntry> grossProfitEntries = new ArrayList<>();
		ArrayList<PieEntry> billCountEntries = new ArrayList<>();
		ArrayList<PieEntry> quantityEntries = new ArrayList<>();
		ArrayList<PieEntry> newHyCountEntries = new ArrayList<>();

        List<String> aprNames = new ArrayList<>();
        List<String> conversionRateNames = new ArrayList<>();
        List<String> grossProfitRateNames = new ArrayList<>();
        List<String> perTicketSalesNames = new ArrayList<>();

		// These counters hold the next free x value for each line chart, and the padding loops
		// below continue from them.
		float grossProfitRateCount = 0f;
		float perTicketSalesCount = 0f;
		float aprCount = 0f;
		float conversionRateCount = 0f;

		// Each line chart uses its own counter as the x value, so employees with an empty field
		// are skipped without leaving a gap; Float.valueOf throws on non-numeric text, which ends
		// the update partway and is caught in loadData.
		for (int i = 0; i < list.size(); i++) {
			// Each field is checked on its own, so one employee can appear in some charts and be
			// missing from others.
			AnalysisEfficiencyBean bean = list.get(i);
			if (!TextUtils.isEmpty(bean.getGrossprofitrate())) {
				grossProfitRateEntries.add(new Entry(
						grossProfitRateCount, Float.valueOf(bean
								.getGrossprofitrate())));
				grossProfitRateCount = grossProfitRateCount + 1;
                // Names are read from the efficiencyList field, not from the list parameter; the
                // two are the same list only because loadData passes the field in.
                grossProfitRateNames.add(efficiencyList.get(i).getName());
			}

			if (!TextUtils.isEmpty(bean.getPerticketsales())) {
				perTicketSalesEntries.add(new Entry(
						perTicketSalesCount, Float.valueOf(bean
								.getPerticketsales())));
				perTicketSalesCount = perTicketSalesCount + 1;
                perTicketSalesNames.add(efficiencyList.get(i).getName());
			}

			if (!TextUtils.isEmpty(bean.getApr())) {
				aprEntries.add(new Entry(
						aprCount, Float.valueOf(bean.getApr())));
				aprCount = aprCount + 1;
                aprNames.add(efficiencyList.get(i).getName());
			}

			if (!TextUtils.isEmpty(bean.getConversionrate())) {
				conversionRateEntries.add(new Entry(
						conversionRateCount, Float.valueOf(bean
								.getConversionrate())));
				conversionRateCount = conversionRateCount + 1;
                conversionRateNames.add(efficiencyList.get(i).getName());
			}

			// A pie slice is labelled with the employee name, while the text row shows the raw
			// server string as name:value, not the parsed float.
			if (!TextUtils.isEmpty(bean.getAmount())) {
				amountEntries.add(new PieEntry(
						Float.valueOf(bean.getAmount()), bean
								.getName()));
				TextView textView = new TextView(getActivity());
				textView.setText(bean.getName() + ":" + bean.getAmount());
				textView.setTextColor(getResources().getColor(
						R.color.text_color_gray));
				textView.setTextSize(12f);
				amountNameLayout.addView(textView);
			}

			if (!TextUtils.isEmpty(bean.getGrossprofit())) {
				grossProfitEntries.add(new PieEntry(Float.valueOf(bean
						.getGrossprofit()), bean.getName()));
				TextView textView = new TextView(getActivity());
				textView.setText(bean.getName() + ":" + bean.getGrossprofit());
				textView.setTextColor(getResources().getColor(
						R.color.text_color_gray));
				textView.setTextSize(12f);
				grossProfitNameLayout.addView(textView);
			}

			if (!TextUtils.isEmpty(bean.getBillcount())) {
				billCountEntries.add(new PieEntry(Float.valueOf(bean
						.getBillcount()), bean.getName()));
				TextView textView = new TextView(getActivity());
				textView.setText(bean.getName() + ":" + bean.getBillcount());
				textView.setTextColor(getResources().getColor(
						R.color.text_color_gray));
				textView.setTextSize(12f);
				billCountNameLayout.addView(textView);
			}

			if (!TextUtils.isEmpty(bean.getQuantity())) {
				quantityEntries.add(new PieEntry(Float.valueOf(bean
						.getQuantity()), bean.getName()));
				TextView textView = new TextView(getActivity());
				textView.setText(bean.getName() + ":" + bean.getQuantity());
				textView.setTextColor(getResources().getColor(
						R.color.text_color_gray));
				textView.setTextSize(12f);
				quantityNameLayout.addView(textView);
			}

			if (!TextUtils.isEmpty(bean.getNewhycount())) {
				newHyCountEntries.add(new PieEntry(Float.valueOf(bean
						.getNewhycount()), bean.getName()));
				TextView textView = new TextView(getActivity());
				textView.setText(bean.getName() + ":" + bean.getNewhycount());
				textView.setTextColor(getResources().getColor(
						R.color.text_color_gray));
				textView.setTextSize(12f);
				newHyCountNameLayout.addView(textView);
			}
		}

        // 折线图至少显示3个点，不足时补0
        if(grossProfitRateNames.size() < 3){
            // Adds zero-valued points, in list order, for employees whose field is blank, until
            // there are three names or the list runs out. For example, with five employees and one
            // rate, the first two blank employees get 0 at x = 1 and x = 2. With two employees and
            // no rates, both get zeros and the chart has only two points.
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.isEmpty(list.get(i).getGrossprofitrate())) {
                    grossProfitRateEntries.add(new Entry(
                            grossProfitRateCount, 0f));
					grossProfitRateCount = grossProfitRateCount + 1;
					grossProfitRateNames.add(efficiencyList.get(i).getName());
					if(grossProfitRateNames.size() >= 3)
                    	break;
                }
            }
        }
		// The names passed here line up with the entries' x values, so each label falls under its
		// own point.
		setXAxisLabels(grossProfitRateChart,grossProfitRateNames);

        // Same padding for per-ticket sales, using that chart's own counter and name list.
        if(perTicketSalesNames.size() < 3){
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.isEmpty(list.get(i).getPerticketsales())) {
                    perTicketSalesEntries.add(new Entry(
                            perTicketSalesCount, 0f));
					perTicketSalesCount = perTicketSalesCount + 1;
					perTicketSalesNames.add(efficiencyList.get(i).getName());
					if(perTicketSalesNames.size() >= 3)
                    	break;
                }
            }
        }
		setXAxisLabels(perTicketSalesChart, perTicketSalesNames);

        // Same padding for the apr chart.
        if(aprNames.size() < 3){
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.isEmpty(list.get(i).getApr())) {
                    aprEntries.add(new Entry(
                            aprCount, 0f));
					aprCount = aprCount + 1;
					aprNames.add(efficiencyList.get(i).getName());
					if(aprNames.size() >= 3)
                    	break;
                }
            }
        }
		setXAxisLabels(aprChart, aprNames);

        // Same padding for the conversion-rate chart.
        if(conversionRateNames.size() < 3){
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.isEmpty(list.get(i).getConversionrate())) {
                    conversionRateEntries.add(new Entry(
                            conversionRateCount, 0f));
					conversionRateCount = conversionRateCount + 1;
					conversionRateNames.add(efficiencyList.get(i).getName());
					if(conversionRateNames.size() >= 3)
                    	break;
                }
            }
        }
		setXAxisLabels(conversionRateChart, conversionRateNames);

		// Line data is set after all four label formatters are installed. Each setLineData call
		// then redraws with the new labels.
		setLineData(grossProfitRateChart, grossProfitRateEntries);
		setLineData(perTicketSalesChart, perTicketSalesEntries);
		setLineData(aprChart, aprEntries);
		setLineData(conversionRateChart, conversionRateEntries);
		// Pie data is set even when a list is empty, unlike the line charts.
		setPieData(amountChart, amountEntries);
		setPieData(grossProfitChart, grossProfitEntries);
		setPieData(billCountChart, billCountEntries);
		setPieData(quantityChart, quantityEntries);
		setPieData(newHyCountChart, newHyCountEntries);
	}
}
