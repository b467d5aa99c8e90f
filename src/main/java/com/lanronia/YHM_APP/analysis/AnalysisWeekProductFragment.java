/*
 * Shows one week of product statistics for a house. It requests a "WeekProduct" record through
 * ApiClient and fills text views with current values, "_huan" and "_tong" percentages, and price
 * and gross-profit band figures. It also draws a three-line weekly chart. initViews binds the
 * views and styles the chart through setupChart, then initData reads the house id and calls
 * loadData. A successful response goes through bindProductInfo, which stores the price,
 * gross-profit and chart blocks in fields. Band layout clicks pass those blocks to detail
 * activities, and tab clicks redraw the stored chart block without a new request.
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
import com.lanronia.YHM_APP.activity.AnalysisGrossActivity;
import com.lanronia.YHM_APP.activity.AnalysisPriceActivity;
import com.lanronia.YHM_APP.bean.AnalysisGrossProfitBean;
import com.lanronia.YHM_APP.bean.AnalysisGrossProfitInfo;
import com.lanronia.YHM_APP.bean.AnalysisPriceInfo;
import com.lanronia.YHM_APP.bean.AnalysisProductBean;
import com.lanronia.YHM_APP.bean.AnalysisProductChartBean;
import com.lanronia.YHM_APP.bean.AnalysisProductChartInfoBean;
import com.lanronia.YHM_APP.bean.AnalysisWeekProductInfoResult;
import com.lanronia.YHM_APP.bean.AnalysisWeekProductResult;
import com.lanronia.YHM_APP.dialog.LoadingUtil;
import com.lanronia.YHM_APP.network.ApiClient;
import com.lanronia.YHM_APP.util.AppUtils;
import com.lanronia.YHM_APP.util.JsonParser;
import com.lanronia.YHM_APP.util.JsonValidator;
import com.lanronia.YHM_APP.util.ListUtils;
import com.lanronia.YHM_APP.util.LogUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class AnalysisWeekProductFragment extends BaseFragment {

    /**
     * Log tag built from the class's simple name; the request callbacks below log under "devlog"
     * instead.
     */
    private static final String TAG = AnalysisWeekProductFragment.class.getSimpleName();

    /**
     * The first block of views comes in groups of three per metric: the current value, the "_huan"
     * percentage and the "_tong" percentage, all written by bindProductInfo.
     */
    private TextView termStockAmountView;
    private TextView termStockAmountHuanView;
    private TextView termStockAmountTongView;
    private TextView turnoverRateView;
    private TextView turnoverRateHuanView;
    private TextView turnoverRateTongView;
    private TextView turnoverDayView;
    private TextView turnoverDayHuanView;
    private TextView turnoverDayTongView;
    private TextView stockSaleRatioView;
    private TextView stockSaleRatioHuanView;
    private TextView stockSaleRatioTongView;
    private TextView oosView;
    private TextView oosHuanView;
    private TextView oosTongView;
    private TextView highStockView;
    private TextView highStockHuanView;
    private TextView highStockTongView;
    private TextView nStockView;
    private TextView nStockHuanView;
    private TextView nStockTongView;
    private TextView nMoveView;
    private TextView nMoveHuanView;
    private TextView nMoveTongView;

    /**
     * Price band views: the suffixes 10, 30 and 60 map to the low_10, between10_30 and
     * between30_60 beans of the price block.
     */
    private TextView stockAmount10View;
    private TextView stockAmount30View;
    private TextView stockAmount60View;
    private TextView stockAmountPercent10View;
    private TextView stockAmountPercent30View;
    private TextView stockAmountPercent60View;
    private TextView priceAmount10View;
    private TextView priceAmount30View;
    private TextView priceAmount60View;
    private TextView priceAmountPercent10View;
    private TextView priceAmountPercent30View;
    private TextView priceAmountPercent60View;
    
    /**
     * Gross-profit band views: the suffixes 10, 15 and 20 map to the low_p_10, low_p_10_15 and
     * low_p_15_20 beans of the gross-profit block.
     */
    private TextView grossStockQuantity10View;
    private TextView grossStockQuantity15View;
    private TextView grossStockQuantity20View;
    private TextView grossStockQuantityPercent10View;
    private TextView grossStockQuantityPercent15View;
    private TextView grossStockQuantityPercent20View;
    private TextView grossAmount10View;
    private TextView grossAmount15View;
    private TextView grossAmount20View;
    private TextView grossAmountPercent10View;
    private TextView grossAmountPercent15View;
    private TextView grossAmountPercent20View;
    
    /**
     * The four chart tabs. Each one is both a click target and the key that showProductChart
     * switches on, through its view id.
     */
    private TextView chartStockAmountView;
    private TextView chartTurnoverRateView;
    private TextView chartTurnoverDayView;
    private TextView chartStockVsSaleView;
    
    private LineChart chart;

    /**
     * Sent as the second request argument. It is set only by setParamsAndLoad, so it stays null
     * until that method runs on a bound chart.
     */
    public String time;
    private String houseId;
    
    /**
     * The three blocks below are null until bindProductInfo runs, and a non-null block is replaced
     * with each new bind. A band layout click before the first bind therefore puts a null extra
     * into the bundle.
     */
    private AnalysisPriceInfo  priceInfo;
    private AnalysisGrossProfitInfo grossProfitInfo;
    /**
     * Kept so that tab clicks can redraw the chart. showProductChart falls back to an empty bean
     * when this is still null.
     */
    private AnalysisProductChartInfoBean productChartInfo;
    private ScrollView scrollView;

    private View priceLayout;
    private View grossProfitLayout;

    /**
     * The bundle becomes the fragment arguments, and initData later reads "extra_house_id" from
     * it.
     */
    public static AnalysisWeekProductFragment newInstance(Bundle bundle) {
        AnalysisWeekProductFragment fragment = new AnalysisWeekProductFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

	@Override
	public int getLayoutId() {
		return R.layout.fragment_analysis_week_product;
	}
    
	
    /**
     * Seven axis labels. Index i labels x position i, and showProductChart places the A1 to A7
     * beans at x positions 0 to 6 in that order.
     */
    protected String[] weekdayLabels = new String[] { "\u5468\u4e00", "\u5468\u4e8c", "\u5468\u4e09", "\u5468\u56db", "\u5468\u4e94", "\u5468\u516d", "\u5468\u65e5" };

    /**
     * Maps an x-axis position to a label. The cast to int happens before the modulo, so a position
     * of 2.7 becomes 2, and 9 becomes 9 % 7 = 2; both show the third label.
     */
    public class WeekdayAxisFormatter implements IAxisValueFormatter {
        private String[] weekdays;

        public WeekdayAxisFormatter(String[] weekdays) {
            this.weekdays = weekdays;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return weekdays[(int) value % weekdays.length];
        }
    }

	/**
	 * Adds nothing to the base behaviour; loading starts from initData and setParamsAndLoad
	 * instead.
	 */
	@Override
	protected void onLazyLoad() {
		super.onLazyLoad();
	}
	
	

    /**
     * Sets the chart up as a static display: every touch, drag, scale and zoom gesture is turned
     * off. The styling must be applied after the chart is bound in initViews.
     */
    public void setupChart() {
        chart.getDescription().setEnabled(false);

        chart.setBackgroundColor(Color.WHITE);
        // This text shows whenever the chart holds no data, for example after clearChart empties
        // it and no new data is set.
        chart.setNoDataText("\u6682\u65e0\u6570\u636e");
        chart.setDrawGridBackground(false);
        chart.setGridBackgroundColor(Color.WHITE);
        chart.setDrawBorders(false);

        // 设置X轴
        XAxis xAxis = chart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawGridLines(true);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAvoidFirstLastClipping(false);
        xAxis.setDrawLabels(true);
        xAxis.setYOffset(0f);
        // Entry x values are the day indexes 0 to 6, so the formatter turns each gridline position
        // into the matching weekday label.
        xAxis.setValueFormatter(new WeekdayAxisFormatter(weekdayLabels));
        YAxis rightAxis = chart.getAxisRight();
        // Only the left axis stays active. Its labels are hidden below, so values are not readable
        // from an axis, just from the line shapes.
        rightAxis.setEnabled(false);

        // 设置Y轴
        final YAxis leftAxis = chart.getAxisLeft();
        // Left-axis gridlines are dashed, drawn as 10 units on and 10 units off with no phase
        // offset.
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawLabels(false);

        // All input is turned off, so the chart cannot be panned or zoomed, and no point can be
        // highlighted by touch.
        chart.setTouchEnabled(false);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);

        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setHighlightPerDragEnabled(false);

        chart.setDragDecelerationEnabled(false);
        chart.setDragDecelerationFrictionCoef(0.99f);

        Legend leg = chart.getLegend();
        // The legend sits above the chart on the left and shows one line-shaped entry per data
        // set. Word wrap lets the three labels break onto a second row on narrow screens.
        leg.setPosition(Legend.LegendPosition.ABOVE_CHART_LEFT);
        leg.setTextSize(10f);
        leg.setForm(Legend.LegendForm.LINE);
        leg.setFormSize(10f);
        leg.setWordWrapEnabled(true);
        leg.setXEntrySpace(10f);
        leg.setEnabled(true);
    }
    
    public void loadData() {
    	// The loading dialog opened here is dismissed at the start of both onError and onSuccess,
    	// so it closes on either path before any parsing.
    	LoadingUtil.show(getActivity(), true);

        // The server receives its arguments in this order: houseId, time, then the constant 1.
        // time stays null unless setParamsAndLoad has set it.
        Object[] params = new Object[]{houseId, time, 1};
        // The call is asynchronous. The callbacks below touch the views, so they rely on the
        // fragment still being attached when the response arrives.
        ApiClient.request(ApiUrls.recordsDataUrl, "WeekProduct",
                params, new ApiClient.Callback<String>() {

                    @Override
                    public void onError(String method, Throwable t) {
                    	LogUtils.error("devlog", t);
                    	LoadingUtil.dismiss();
                    	// On failure the views keep their previous contents;
                    	// AppUtils.handleAuthError receives the error together with the activity.
                    	AppUtils.handleAuthError(getActivity(), t);
                    }

                    @Override
                    public void onSuccess(String data, Object[] args) {
                    	Log.i("devlog", "WeekProduct: " + data);
                    	
                    	LoadingUtil.dismiss();

                        // A body that is not valid JSON is only logged. The views and the scroll
                        // view's visibility stay as they were.
                        if(!new JsonValidator().validate(data)){
                            logDebug(getString(R.string.not_json));
                            return;
                        }

                        try {
                        	AnalysisWeekProductResult result = JsonParser.parse(data, AnalysisWeekProductResult.class);

                            // A zero error code means success. A null result block hides the whole
                            // scroll view, while a non-null block makes it visible again before
                            // binding, in case an earlier load had hidden it.
                            if(AppUtils.isZero(result.error)) {
                            	AnalysisWeekProductInfoResult statistics = result.getResult();
                                if(statistics != null) {
                                    scrollView.setVisibility(View.VISIBLE);
                                    bindProductInfo(statistics);
                                } else {
                                    scrollView.setVisibility(View.GONE);
                                }
                            } else {
                                // A non-zero error code shows a toast built from the code and
                                // message, and the views are left unchanged.
                                AppUtils.showToast(getActivity(), result.error, result.err_msg);
                            }
                        } catch (Exception e) {
                            if(e instanceof JSONException){
                                bindProductInfo(new AnalysisWeekProductInfoResult());
                            }
                            e.printStackTrace();
                        }
                    }
                });
    }
    
    /**
     * Writes one response into every view in three blocks: product metrics, price bands and
     * gross-profit bands. It then stores the chart block and redraws the chart on the stock amount
     * tab. Each null block or band is replaced with a new bean, so missing data shows the beans'
     * default values instead of throwing.
     */
    private void bindProductInfo(AnalysisWeekProductInfoResult result) {
    	AnalysisProductBean product = result.getProduct();
    	if(product == null) {
    		product = new AnalysisProductBean();
    	}
    	// Absolute values are passed to AppUtils.formatDecimal as they are. The "_huan" and
    	// "_tong" values are scaled by 100 and given a "%" suffix, so a ratio of 0.125 becomes
    	// 12.5 before formatting.
    	termStockAmountView.setText(AppUtils.formatDecimal(product.getTermfstockamount()));//期末在库数量
        termStockAmountHuanView.setText(AppUtils.formatDecimal(product.getTermfstockamount_huan()*100)+"%");//期末在库数量环比值
        termStockAmountTongView.setText(AppUtils.formatDecimal(product.getTermfstockamount_tong()*100)+"%");//期末在库数量同比值
        
        turnoverRateView.setText(AppUtils.formatDecimal(product.getTurnoverreate()));//库存周转率
        turnoverRateHuanView.setText(AppUtils.formatDecimal(product.getTurnoverreate_huan()*100)+"%");//库存周转率环比值
        turnoverRateTongView.setText(AppUtils.formatDecimal(product.getTurnoverreate_tong()*100)+"%");//库存周转率同比值
        
        turnoverDayView.setText(AppUtils.formatDecimal(product.getTurnoverday()));//库存周转天数
        turnoverDayHuanView.setText(AppUtils.formatDecimal(product.getTurnoverday_huan()*100)+"%");//库存周转天数环比值
        turnoverDayTongView.setText(AppUtils.formatDecimal(product.getTurnoverday_tong()*100)+"%");//库存周转天数同比值
        
        // The stock-to-sale ratio skips formatDecimal and uses the value's plain string form, so a
        // value of 2.5 shows as "2.5:1".
        stockSaleRatioView.setText(product.getStocksaleratio() + ":1");//库销比
        stockSaleRatioHuanView.setText(AppUtils.formatDecimal(product.getStocksaleratio_huan()*100)+"%");//库销比环比值
        stockSaleRatioTongView.setText(AppUtils.formatDecimal(product.getStocksaleratio_tong()*100)+"%");//库销比同比值
        
        oosView.setText(AppUtils.formatDecimal(product.getOos()));//OOS
        oosHuanView.setText(AppUtils.formatDecimal(product.getOos_huan()*100)+"%");//OOS环比值
        oosTongView.setText(AppUtils.formatDecimal(product.getOos_tong()*100)+"%");//OOS同比值
        
        highStockView.setText(AppUtils.formatDecimal(product.getHighstock()));
        highStockHuanView.setText(AppUtils.formatDecimal(product.getHighstock_huan()*100)+"%");
        highStockTongView.setText(AppUtils.formatDecimal(product.getHighstock_tong()*100)+"%");
        
        nStockView.setText(AppUtils.formatDecimal(product.getNstock()));
        nStockHuanView.setText(AppUtils.formatDecimal(product.getNstock_huan()*100)+"%");
        nStockTongView.setText(AppUtils.formatDecimal(product.getNstock_tong()*100)+"%");
        
        nMoveView.setText(AppUtils.formatDecimal(product.getNmove()));
        nMoveHuanView.setText(AppUtils.formatDecimal(product.getNmove_huan()*100)+"%");
        nMoveTongView.setText(AppUtils.formatDecimal(product.getNmove_tong()*100)+"%");
        
        // The price block is kept in a field, not just read here, because a click on the price
        // layout passes it to AnalysisPriceActivity. When the response has no price block, the
        // stored field becomes the empty fallback bean.
        priceInfo = result.getPrice();
        if(priceInfo == null) {
        	priceInfo = new  AnalysisPriceInfo();
        }
        // Each price band fills four views: stock amount, its share of the total, sales amount and
        // the sales share. The two shares are scaled by 100 like the other percentages.
        AnalysisGrossProfitBean low_10 = priceInfo.getLow_10();
        if(low_10 == null) {
        	low_10 = new AnalysisGrossProfitBean();
        }
        stockAmount10View.setText(AppUtils.formatDecimal(low_10.getTermfstockamount()));
        stockAmountPercent10View.setText(AppUtils.formatDecimal(low_10.getStockamountpercent() * 100) + "%");
        priceAmount10View.setText(AppUtils.formatDecimal(low_10.getAmount()));//销售额
        priceAmountPercent10View.setText(AppUtils.formatDecimal(low_10.getAmountpercent() * 100) + "%");
        
        AnalysisGrossProfitBean between10_30 = priceInfo.getBetween10_30();
        if(between10_30 == null) {
        	between10_30 = new AnalysisGrossProfitBean();
        }
        stockAmount30View.setText(AppUtils.formatDecimal(between10_30.getTermfstockamount()));
        stockAmountPercent30View.setText(AppUtils.formatDecimal(between10_30.getStockamountpercent() * 100) + "%");
        priceAmount30View.setText(AppUtils.formatDecimal(between10_30.getAmount()));//销售额
        priceAmountPercent30View.setText(AppUtils.formatDecimal(between10_30.getAmountpercent() * 100) + "%");
        
        AnalysisGrossProfitBean between30_60 = priceInfo.getBetween30_60();
        if(between30_60 == null) {
        	between30_60 = new AnalysisGrossProfitBean();
        }
        stockAmount60View.setText(AppUtils.formatDecimal(between30_60.getTermfstockamount()));
        stockAmountPercent60View.setText(AppUtils.formatDecimal(between30_60.getStockamountpercent() * 100) + "%");
        priceAmount60View.setText(AppUtils.formatDecimal(between30_60.getAmount()));//销售额
        priceAmountPercent60View.setText(AppUtils.formatDecimal(between30_60.getAmountpercent() * 100) + "%");

        // The gross-profit block is stored for the same reason as the price block, and a click on
        // the gross-profit layout passes it to AnalysisGrossActivity.
        grossProfitInfo = result.getGrossProfit();
        if(grossProfitInfo == null) {
        	grossProfitInfo = new AnalysisGrossProfitInfo();
        }
        // The gross-profit bands reuse AnalysisGrossProfitBean and fill their four views with the
        // same formatting as the price bands.
        AnalysisGrossProfitBean low_p_10 = grossProfitInfo.getLow_p_10();
        if(low_p_10 == null) {
        	low_p_10 = new AnalysisGrossProfitBean();
        }
        grossStockQuantity10View.setText(AppUtils.formatDecimal(low_p_10.getTermfstockamount()));
        grossStockQuantityPercent10View.setText(AppUtils.formatDecimal(low_p_10.getStockamountpercent() * 100) + "%");
        grossAmount10View.setText(AppUtils.formatDecimal(low_p_10.getAmount()));
        grossAmountPercent10View.setText(AppUtils.formatDecimal(low_p_10.getAmountpercent() * 100) + "%");
        
        AnalysisGrossProfitBean low_p_10_15 = grossProfitInfo.getLow_p_10_15();
        if(low_p_10_15 == null) {
        	low_p_10_15 = new AnalysisGrossProfitBean();
        }
        grossStockQuantity15View.setText(AppUtils.formatDecimal(low_p_10_15.getTermfstockamount())); 
        grossStockQuantityPercent15View.setText(AppUtils.formatDecimal(low_p_10_15.getStockamountpercent() * 100) + "%");
        grossAmount15View.setText(AppUtils.formatDecimal(low_p_10_15.getAmount())); 
        grossAmountPercent15View.setText(AppUtils.formatDecimal(low_p_10_15.getAmountpercent() * 100) + "%");
        
        AnalysisGrossProfitBean low_p_15_20 = grossProfitInfo.getLow_p_15_20();
        if(low_p_15_20 == null) {
        	low_p_15_20 = new AnalysisGrossProfitBean();
        }
        grossStockQuantity20View.setText(AppUtils.formatDecimal(low_p_15_20.getTermfstockamount())); 
        grossStockQuantityPercent20View.setText(AppUtils.formatDecimal(low_p_15_20.getStockamountpercent() * 100) + "%");
        grossAmount20View.setText(AppUtils.formatDecimal(low_p_15_20.getAmount())); 
        grossAmountPercent20View.setText(AppUtils.formatDecimal(low_p_15_20.getAmountpercent() * 100) + "%");
        
        // The chart block is kept so that later tab clicks can redraw it without a new request.
        // The chart and its tab highlight return to the stock amount metric here.
        productChartInfo = result.getProduct_chart();
        selectChartTab(chartStockAmountView);
        showProductChart(productChartInfo, chartStockAmountView);
    }

    /**
     * Binds every view and registers this fragment as the click listener for the two detail
     * layouts and the four chart tabs. The chart must be bound before setupChart styles it.
     */
    @Override
    public void initViews(View view) {
        // The chart must be bound first, because setParamsAndLoad treats a non-null chart as the
        // sign that the views exist.
        chart = (LineChart) findView(R.id.mLineChart);

        termStockAmountView = (TextView) findView(R.id.tvTermfStockAmount);
        termStockAmountHuanView = (TextView) findView(R.id.tvTermfStockAmountHuan);
        termStockAmountTongView = (TextView) findView(R.id.tvTermfStockAmountTong);

        turnoverRateView = (TextView) findView(R.id.tvTurnoverReate);
        turnoverRateHuanView = (TextView) findView(R.id.tvTurnoverReateHuan);
        turnoverRateTongView = (TextView) findView(R.id.tvTurnoverReateTong);

        turnoverDayView = (TextView) findView(R.id.tvTurnoverDay);
        turnoverDayHuanView = (TextView) findView(R.id.tvTurnoverDayHuan);
        turnoverDayTongView = (TextView) findView(R.id.tvTurnoverDayTong);

        stockSaleRatioView = (TextView) findView(R.id.tvStockSaleratio);
        stockSaleRatioHuanView = (TextView) findView(R.id.tvStockSaleratioHuan);
        stockSaleRatioTongView = (TextView) findView(R.id.tvStockSaleratioTong);

        oosView = (TextView) findView(R.id.tvOos);
        oosHuanView = (TextView) findView(R.id.tvOosHuan);
        oosTongView = (TextView) findView(R.id.tvOosTong);

        highStockView = (TextView) findView(R.id.tvHighStock);
        highStockHuanView = (TextView) findView(R.id.tvHighStockHuan);
        highStockTongView = (TextView) findView(R.id.tvHighStockTong);

        nStockView = (TextView) findView(R.id.tvNStock);
        nStockHuanView = (TextView) findView(R.id.tvNStockHuan);
        nStockTongView = (TextView) findView(R.id.tvNStockTong);

        nMoveView = (TextView) findView(R.id.tvNMove);
        nMoveHuanView = (TextView) findView(R.id.tvNMoveHuan);
        nMoveTongView = (TextView) findView(R.id.tvNMoveTong);

        stockAmount10View = (TextView) findView(R.id.tvStockAmount10);
        // Every lookup is cast directly, so a layout without one of these ids leaves that field
        // null, and bindProductInfo would then throw when writing to it.
        stockAmount30View= (TextView) findView(R.id.tvStockAmount30);
        stockAmount60View = (TextView) findView(R.id.tvStockAmount60);
        stockAmountPercent10View = (TextView) findView(R.id.tvStockAmountPercent10);
        stockAmountPercent30View= (TextView) findView(R.id.tvStockAmountPercent30);
        stockAmountPercent60View = (TextView) findView(R.id.tvStockAmountPercent60);
        priceAmount10View = (TextView) findView(R.id.tvPriceAmount10);
        priceAmount30View = (TextView) findView(R.id.tvPriceAmount30);
        priceAmount60View = (TextView) findView(R.id.tvPriceAmount60);
        priceAmountPercent10View = (TextView) findView(R.id.tvPriceAmountPercent10);
        priceAmountPercent30View = (TextView) findView(R.id.tvPriceAmountPercent30);
        priceAmountPercent60View = (TextView) findView(R.id.tvPriceAmountPercent60);
        priceAmountPercent60View = (TextView) findView(R.id.tvPriceAmountPercent60);
        
        grossStockQuantity10View = (TextView) findView(R.id.tvGrossStockQuantity10);
        grossStockQuantity15View = (TextView) findView(R.id.tvGrossStockQuantity15);
        grossStockQuantity20View = (TextView) findView(R.id.tvGrossStockQuantity20);
        grossStockQuantityPercent10View = (TextView) findView(R.id.tvGrossStockQuantityPercent10);
        grossStockQuantityPercent15View = (TextView) findView(R.id.tvGrossStockQuantityPercent15);
        grossStockQuantityPercent20View = (TextView) findView(R.id.tvGrossStockQuantityPercent20);
        grossAmount10View = (TextView) findView(R.id.tvGrossAmount10);
        grossAmount15View = (TextView) findView(R.id.tvGrossAmount15);
        grossAmount20View = (TextView) findView(R.id.tvGrossAmount20);
        grossAmountPercent10View = (TextView) findView(R.id.tvGrossAmountPercent10);
        grossAmountPercent15View = (TextView) findView(R.id.tvGrossAmountPercent15);
        grossAmountPercent20View = (TextView) findView(R.id.tvGrossAmountPercent20);
        
        // Both band layouts are kept as plain views; they only act as click targets for the detail
        // screens.
        priceLayout =  findView(R.id.layoutPrice);
        grossProfitLayout = findView(R.id.layoutGrossProfit);
        
        chartStockAmountView = (TextView) findView(R.id.tvChartStockAmount);
        chartTurnoverRateView = (TextView) findView(R.id.tvChartTurnoverRate);
        chartTurnoverDayView = (TextView) findView(R.id.tvChartTurnoverDay);
        chartStockVsSaleView= (TextView) findView(R.id.tvChartStockvsSale);
        
        scrollView = (ScrollView) findView(R.id.scrollView);

        // All six listeners point at this fragment, and onWidgetClick tells them apart by view id.
        priceLayout.setOnClickListener(this);
        grossProfitLayout.setOnClickListener(this);
        chartStockAmountView.setOnClickListener(this);
        chartTurnoverRateView.setOnClickListener(this);
        chartTurnoverDayView.setOnClickListener(this);
        chartStockVsSaleView.setOnClickListener(this);
        
        // The stock amount tab is highlighted before any data arrives, matching the tab that
        // bindProductInfo later draws first.
        selectChartTab(chartStockAmountView);

        // Styling comes last, once the chart field is bound; setupChart would throw on a null
        // chart.
        setupChart();
    }
    
    /**
     * The ids are only stored and loaded once the chart exists, meaning initViews has run. A call
     * made before that is dropped entirely, ids included.
     */
    public void setParamsAndLoad(String houseId, String time) {
        if(chart != null) {
            this.houseId = houseId;
            this.time = time;
            // Each call issues a new request, even when the ids have not changed, and the old
            // views stay on screen until the response is bound.
            loadData();
        }
    }
    
    @Override
    public void initData(Context context) {
    	// Only the house id comes from the arguments. time is not read here, so the first load
    	// sends whatever time holds at that moment.
    	Bundle args = getArguments();
        if(args != null) {
            // A missing argument bundle leaves houseId null, and loadData still runs with that
            // null as its first request argument.
            houseId = args.getString("extra_house_id");
        }
        loadData();
    }

    @Override
    public void onWidgetClick(View v) {
    	// A new bundle is built for every click. Only the two activity cases fill it; the tab
    	// cases ignore it.
    	Bundle bundle = new Bundle();
    	switch (v.getId()) {
        case R.id.layoutPrice:
        	// The stored block goes into the bundle as a Serializable extra, so AnalysisPriceInfo
        	// must be serializable for this put to work at runtime.
        	bundle.putSerializable("extra_sale_price", priceInfo);
            openActivity(AnalysisPriceActivity.class, bundle);
        	break;
        case R.id.layoutGrossProfit:
        	bundle.putSerializable("extra_sale_gross", grossProfitInfo);
            openActivity(AnalysisGrossActivity.class, bundle);
        	break;
        // Each tab case first moves the highlight and then redraws from the stored chart block.
        // The drawn metric comes from the clicked id, not from the highlight state.
        case R.id.tvChartStockAmount:
        	selectChartTab(chartStockAmountView);
        	showProductChart(productChartInfo, chartStockAmountView);
        	break;
        case R.id.tvChartTurnoverRate:
        	selectChartTab(chartTurnoverRateView);
        	showProductChart(productChartInfo, chartTurnoverRateView);
        	break;
        case R.id.tvChartTurnoverDay:
        	selectChartTab(chartTurnoverDayView);
        	showProductChart(productChartInfo, chartTurnoverDayView);
        	break;
        case R.id.tvChartStockvsSale:
        	selectChartTab(chartStockVsSaleView);
        	showProductChart(productChartInfo, chartStockVsSaleView);
        	break;
        // Clicks from any other view do nothing.
        default:
            break;
        }
    }
    
    /**
     * Selects exactly one of the four tabs and clears the other three. This selected state is what
     * the tab views use to show the current tab. A view that is none of the four leaves every tab
     * as it was.
     */
    private void selectChartTab(TextView tab){
        if(tab == chartStockAmountView){
            chartStockAmountView.setSelected(true);
            chartTurnoverRateView.setSelected(false);
            chartTurnoverDayView.setSelected(false);
            chartStockVsSaleView.setSelected(false);
        } else if(tab == chartTurnoverRateView){
            chartStockAmountView.setSelected(false);
            chartTurnoverRateView.setSelected(true);
            chartTurnoverDayView.setSelected(false);
            chartStockVsSaleView.setSelected(false);
        } else if(tab == chartTurnoverDayView){
            chartStockAmountView.setSelected(false);
            chartTurnoverRateView.setSelected(false);
            chartTurnoverDayView.setSelected(true);
            chartStockVsSaleView.setSelected(false);
        } else if(tab == chartStockVsSaleView){
            chartStockAmountView.setSelected(false);
            chartTurnoverRateView.setSelected(false);
            chartTurnoverDayView.setSelected(false);
            chartStockVsSaleView.setSelected(true);
        }
    }
    
    /**
     * Draws three lines (current, "_huan", "_tong") for the metric chosen by tab's id. tab
     * only selects the metric; its text is not read.
     */
    private void showProductChart(AnalysisProductChartInfoBean productChartInfo, TextView tab) {
        // The parameter shadows the field of the same name, so replacing it here does not change
        // the stored chart block.
        if(productChartInfo == null) {
            productChartInfo = new AnalysisProductChartInfoBean();
        }
        
        // The old lines are cleared first, so a redraw that adds no data leaves the chart empty,
        // showing the no-data text, and not the previous metric.
        clearChart(chart);
        
        // A1 to A7 are the seven chart points in order, and each becomes x positions 0 to 6. A
        // missing point is replaced by a new bean, so it is drawn with the bean's default values,
        // not skipped.
        AnalysisProductChartBean productChart1 = productChartInfo.getA1();
        AnalysisProductChartBean productChart2 = productChartInfo.getA2();
        AnalysisProductChartBean productChart3 = productChartInfo.getA3();
        AnalysisProductChartBean productChart4 = productChartInfo.getA4();
        AnalysisProductChartBean productChart5 = productChartInfo.getA5();
        AnalysisProductChartBean productChart6 = productChartInfo.getA6();
        AnalysisProductChartBean productChart7 = productChartInfo.getA7();
        
        if(productChart1 == null) {
            productChart1 = new AnalysisProductChartBean();
        }
        if(productChart2 == null) {
            productChart2 = new AnalysisProductChartBean();
        }
        if(productChart3 == null) {
            productChart3 = new AnalysisProductChartBean();
        }
        if(productChart4 == null) {
            productChart4 = new AnalysisProductChartBean();
        }
        if(productChart5 == null) {
            productChart5 = new AnalysisProductChartBean();
        }
        if(productChart6 == null) {
            productChart6 = new AnalysisProductChartBean();
        }
        if(productChart7 == null) {
            productChart7 = new AnalysisProductChartBean();
        }
        // The three lists hold the plain metric, its "_huan" series and its "_tong" series. Each
        // known tab fills all three with seven entries.
        ArrayList<Entry> values = new ArrayList<Entry>();
        ArrayList<Entry> values2 = new ArrayList<Entry>();
        ArrayList<Entry> values3 = new ArrayList<Entry>();

        // The tab id chooses which three getters feed the lists. An id matching no case leaves all
        // three lists empty, and the check below then skips drawing.
        switch(tab.getId()) {
        case R.id.tvChartStockAmount: // 期末在库
            values.add(new Entry(0, productChart1.getChart_stockamount()));
            values.add(new Entry(1, productChart2.getChart_stockamount()));
            values.add(new Entry(2, productChart3.getChart_stockamount()));
            values.add(new Entry(3, productChart4.getChart_stockamount()));
            values.add(new Entry(4, productChart5.getChart_stockamount()));
            values.add(new Entry(5, productChart6.getChart_stockamount()));
            values.add(new Entry(6, productChart7.getChart_stockamount()));

            values2.add(new Entry(0, productChart1.getChart_stockamount_huan()));
            values2.add(new Entry(1, productChart2.getChart_stockamount_huan()));
            values2.add(new Entry(2, productChart3.getChart_stockamount_huan()));
            values2.add(new Entry(3, productChart4.getChart_stockamount_huan()));
            values2.add(new Entry(4, productChart5.getChart_stockamount_huan()));
            values2.add(new Entry(5, productChart6.getChart_stockamount_huan()));
            values2.add(new Entry(6, productChart7.getChart_stockamount_huan()));

            values3.add(new Entry(0, productChart1.getChart_stockamount_tong()));
            values3.add(new Entry(1, productChart2.getChart_stockamount_tong()));
            values3.add(new Entry(2, productChart3.getChart_stockamount_tong()));
            values3.add(new Entry(3, productChart4.getChart_stockamount_tong()));
            values3.add(new Entry(4, productChart5.getChart_stockamount_tong()));
            values3.add(new Entry(5, productChart6.getChart_stockamount_tong()));
            values3.add(new Entry(6, productChart7.getChart_stockamount_tong()));
            break;
        case R.id.tvChartTurnoverRate: // 库存周转率
            values.add(new Entry(0, productChart1.getChart_turnoverrate()));
            values.add(new Entry(1, productChart2.getChart_turnoverrate()));
            values.add(new Entry(2, productChart3.getChart_turnoverrate()));
            values.add(new Entry(3, productChart4.getChart_turnoverrate()));
            values.add(new Entry(4, productChart5.getChart_turnoverrate()));
            values.add(new Entry(5, productChart6.getChart_turnoverrate()));
            values.add(new Entry(6, productChart7.getChart_turnoverrate()));

            values2.add(new Entry(0, productChart1.getChart_turnoverrate_huan()));
            values2.add(new Entry(1, productChart2.getChart_turnoverrate_huan()));
            values2.add(new Entry(2, productChart3.getChart_turnoverrate_huan()));
            values2.add(new Entry(3, productChart4.getChart_turnoverrate_huan()));
            values2.add(new Entry(4, productChart5.getChart_turnoverrate_huan()));
            values2.add(new Entry(5, productChart6.getChart_turnoverrate_huan()));
            values2.add(new Entry(6, productChart7.getChart_turnoverrate_huan()));

            values3.add(new Entry(0, productChart1.getChart_turnoverrate_tong()));
            values3.add(new Entry(1, productChart2.getChart_turnoverrate_tong()));
            values3.add(new Entry(2, productChart3.getChart_turnoverrate_tong()));
            values3.add(new Entry(3, productChart4.getChart_turnoverrate_tong()));
            values3.add(new Entry(4, productChart5.getChart_turnoverrate_tong()));
            values3.add(new Entry(5, productChart6.getChart_turnoverrate_tong()));
            values3.add(new Entry(6, productChart7.getChart_turnoverrate_tong()));
            break;
        case R.id.tvChartTurnoverDay: // 库存周转天数
            values.add(new Entry(0, productChart1.getChart_turnoverday()));
            values.add(new Entry(1, productChart2.getChart_turnoverday()));
            values.add(new Entry(2, productChart3.getChart_turnoverday()));
            values.add(new Entry(3, productChart4.getChart_turnoverday()));
            values.add(new Entry(4, productChart5.getChart_turnoverday()));
            values.add(new Entry(5, productChart6.getChart_turnoverday()));
            values.add(new Entry(6, productChart7.getChart_turnoverday()));

            values2.add(new Entry(0, productChart1.getChart_turnoverday_huan()));
            values2.add(new Entry(1, productChart2.getChart_turnoverday_huan()));
            values2.add(new Entry(2, productChart3.getChart_turnoverday_huan()));
            values2.add(new Entry(3, productChart4.getChart_turnoverday_huan()));
            values2.add(new Entry(4, productChart5.getChart_turnoverday_huan()));
            values2.add(new Entry(5, productChart6.getChart_turnoverday_huan()));
            values2.add(new Entry(6, productChart7.getChart_turnoverday_huan()));
    
            values3.add(new Entry(0, productChart1.getChart_turnoverday_tong()));
            values3.add(new Entry(1, productChart2.getChart_turnoverday_tong()));
            values3.add(new Entry(2, productChart3.getChart_turnoverday_tong()));
            values3.add(new Entry(3, productChart4.getChart_turnoverday_tong()));
            values3.add(new Entry(4, productChart5.getChart_turnoverday_tong()));
            values3.add(new Entry(5, productChart6.getChart_turnoverday_tong()));
            values3.add(new Entry(6, productChart7.getChart_turnoverday_tong()));
            break;
        case R.id.tvChartStockvsSale: // 库销比
            values.add(new Entry(0, productChart1.getChart_stockvssale()));
            values.add(new Entry(1, productChart2.getChart_stockvssale()));
            values.add(new Entry(2, productChart3.getChart_stockvssale()));
            values.add(new Entry(3, productChart4.getChart_stockvssale()));
            values.add(new Entry(4, productChart5.getChart_stockvssale()));
            values.add(new Entry(5, productChart6.getChart_stockvssale()));
            values.add(new Entry(6, productChart7.getChart_stockvssale()));

            values2.add(new Entry(0, productChart1.getChart_stockvssale_huan()));
            values2.add(new Entry(1, productChart2.getChart_stockvssale_huan()));
            values2.add(new Entry(2, productChart3.getChart_stockvssale_huan()));
            values2.add(new Entry(3, productChart4.getChart_stockvssale_huan()));
            values2.add(new Entry(4, productChart5.getChart_stockvssale_huan()));
            values2.add(new Entry(5, productChart6.getChart_stockvssale_huan()));
            values2.add(new Entry(6, productChart7.getChart_stockvssale_huan()));

            values3.add(new Entry(0, productChart1.getChart_stockvssale_tong()));
            values3.add(new Entry(1, productChart2.getChart_stockvssale_tong()));
            values3.add(new Entry(2, productChart3.getChart_stockvssale_tong()));
            values3.add(new Entry(3, productChart4.getChart_stockvssale_tong()));
            values3.add(new Entry(4, productChart5.getChart_stockvssale_tong()));
            values3.add(new Entry(5, productChart6.getChart_stockvssale_tong()));
            values3.add(new Entry(6, productChart7.getChart_stockvssale_tong()));
            break;
        }

        // Drawing happens only when all three lists have entries, which holds for the four tab ids
        // handled by the switch above.
        if (!ListUtils.isEmpty(values) && !ListUtils.isEmpty(values2) && !ListUtils.isEmpty(values3)) {
            // The pattern rounds to a whole number and groups thousands, so 12345.6 formats as
            // "12,346". The formatter is attached to each set while value labels stay turned off.
            DecimalFormat mFormat = new DecimalFormat("###,###,##0");
            
            // The first set is the plain metric, drawn in blue with solid points.
            LineDataSet set1 = new LineDataSet(values, "\u672c\u5468");
            set1.setColor(getResources().getColor(R.color.analysis_blue));
            set1.setCircleColor(getResources().getColor(R.color.analysis_blue));
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setValueTextSize(10f);
            set1.setDrawCircleHole(false);
            set1.setDrawValues(false);
            set1.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return mFormat.format(value);
                }
            });
            // The API level check chooses between a drawable fill and a solid black fill for the
            // first set.
            if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // fill drawable only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(getActivity(), R.mipmap.ico_clean);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(Color.BLACK);
            }
            
            // The second set is built from values3, the "_tong" series, and drawn in green.
            LineDataSet set2 = new LineDataSet(values3, "\u53bb\u5e74\u540c\u671f");
            set2.setColor(getResources().getColor(R.color.analysis_green));
            set2.setCircleColor(getResources().getColor(R.color.analysis_green));
            set2.setLineWidth(1f);
            set2.setCircleRadius(3f);
            set2.setValueTextSize(10f);
            set2.setDrawCircleHole(false);
            set2.setDrawValues(false);
            set2.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return mFormat.format(value);
                }
            });

            // The third set is built from values2, the "_huan" series, and drawn in gray. It is
            // the only set that does not turn off the circle hole, so its points keep the library
            // default style.
            LineDataSet set3 = new LineDataSet(values2, "\u4e0a\u5468");
            set3.setColor(getResources().getColor(R.color.analysis_gray));
            set3.setCircleColor(getResources().getColor(R.color.analysis_gray));
            set3.setLineWidth(1f);
            set3.setCircleRadius(3f);
            set3.setValueTextSize(10f);
            set3.setDrawValues(false);
            set3.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return mFormat.format(value);
                }
            });

            // The order of this list sets the drawing order and the order of the legend entries:
            // plain metric, then "_tong", then "_huan".
            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1);
            dataSets.add(set2);
            dataSets.add(set3);
            LineData data = new LineData(dataSets);
            // set data
            chart.setData(data);
            // invalidate makes the chart redraw with the new data set.
            chart.invalidate();
        }
    }
    
    /**
     * 清除线
     */
    private void clearChart(LineChart lineChart) {
        // clear() runs only when the chart holds line data, so clearing an already empty chart
        // does nothing.
        if (lineChart.getLineData() != null) {
            lineChart.clear();
        }
    }


}
