/*
 * Shows one store's weekly sales statistics. It requests the week's records for a house id and
 * time, then fills summary figures with their Ring and Yoy changes, two banded breakdowns (by
 * price and by gross profit rate), and a line chart with seven points. initViews binds the views
 * and configures the chart once. initData or setParams sets houseId and time and calls loadData,
 * whose success callback passes the parsed result to showResult. showResult keeps the price,
 * gross-profit and chart parts in fields, so tab clicks can redraw the chart through selectTab and
 * showChart without a new request, and the two layout clicks can pass the breakdowns to detail
 * screens.
 */
package com.lanronia.YHM_APP.analysis;

import android.content.Context;
import android.graphics.Color;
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
import com.lanronia.YHM_APP.bean.AnalysisSaleBean;
import com.lanronia.YHM_APP.bean.AnalysisSaleChartBean;
import com.lanronia.YHM_APP.bean.AnalysisSaleChartInfoBean;
import com.lanronia.YHM_APP.bean.AnalysisWeekSaleInfoResult;
import com.lanronia.YHM_APP.bean.AnalysisWeekSaleResult;
import com.lanronia.YHM_APP.dialog.LoadingUtil;
import com.lanronia.YHM_APP.network.ApiClient;
import com.lanronia.YHM_APP.util.AppUtils;
import com.lanronia.YHM_APP.util.JsonParser;
import com.lanronia.YHM_APP.util.JsonValidator;
import com.lanronia.YHM_APP.util.ListUtils;
import com.lanronia.YHM_APP.util.LogUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.components.AxisBase;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 营业统计 -- 销售统计 -- 周统计
 */
public class AnalysisWeekSaleFragment extends BaseFragment {

    private static final String TAG = AnalysisWeekSaleFragment.class.getSimpleName();


    /**
     * The single chart reused by every metric tab. setParams also treats a non-null value here as
     * proof that initViews has already run.
     */
    private LineChart weekChart;
    /**
     * One of the two query arguments that loadData sends. It is set from the fragment arguments in
     * initData or from setParams.
     */
    private String houseId;
    /**
     * The week being queried. It is public, so holders of the fragment can read it directly.
     */
    public String time;

    /**
     * Summary figures. Each metric has a value view plus Ring and Yoy views; showResult fills the
     * latter with ratios scaled by 100 and suffixed with a percent sign.
     */
    private TextView amount, amountRing, amountYoy, grossProfitRate, grossProfitRateRing, grossProfitRateYoy;
    private TextView grossProfit, grossProfitRing, grossProfitYoy, passengerFlow, passengerFlowRing, passengerFlowYoy;
    private TextView perTicketSales, perTicketSalesRing, perTicketSalesYoy;

    private TextView basketRate, basketRateRing, basketRateYoy;

    /**
     * Price breakdown views for three bands. The suffixes 10, 30 and 60 follow the getters low_10,
     * between10_30 and between30_60 that fill them.
     */
    private TextView priceStockQuantity10, priceStockQuantity30, priceStockQuantity60;
    private TextView priceStockQuantityPercent10, priceStockQuantityPercent30, priceStockQuantityPercent60;
    private TextView priceAmount10, priceAmount30, priceAmount60;
    private TextView priceAmountPercent10, priceAmountPercent30, priceAmountPercent60;

    /**
     * Gross-profit breakdown views. The suffixes 10, 15 and 20 follow the getters low_p_10,
     * low_p_10_15 and low_p_15_20 that fill them.
     */
    private TextView grossStockQuantity10, grossStockQuantity15, grossStockQuantity20;
    private TextView grossStockQuantityPercent10, grossStockQuantityPercent15, grossStockQuantityPercent20;
    private TextView grossAmount10, grossAmount15, grossAmount20;
    private TextView grossAmountPercent10, grossAmountPercent15, grossAmountPercent20;

    /**
     * Tappable containers. onWidgetClick opens the price or gross-profit detail screen from them,
     * passing the breakdown that showResult last stored.
     */
    private View priceLayout, grossProfitLayout;

    /**
     * Six metric tabs for the chart. selectTab keeps exactly one of them selected, and showChart
     * uses the view id of the chosen tab to pick which getters supply the points.
     */
    private TextView chartPassengerFlow, chartPerTicketSales, chartAmount, chartGrossProfitRate, chartGrossProfit,
            chartBasketRate;



    //价格
    private AnalysisPriceInfo priceInfo;
    //毛利率
    private AnalysisGrossProfitInfo grossProfitInfo;
    //图表数据
    private AnalysisSaleChartInfoBean chartInfo;

    /**
     * Holds the statistics content. loadData hides it when a successful response carries no result
     * object and shows it again on the next non-null result.
     */
    private ScrollView scrollContainer;

    /**
     * X-axis labels from Monday to Sunday, matching chart positions 0 to 6. Position 0 is filled
     * from getA1 and position 6 from getA7; WeekdayFormatter maps positions to these strings.
     */
    protected String[] weekdayLabels = new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    /**
     * The layout must contain every id that initViews looks up, or findView yields null and the
     * listener setup that follows would fail.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_analysis_week_sale;
    }

    /**
     * The arguments bundle is read by initData under the keys "extra_house_id" and "extra_time". A
     * missing key leaves that query field null.
     */
    public static AnalysisWeekSaleFragment newInstance(Bundle args) {
        AnalysisWeekSaleFragment fragment = new AnalysisWeekSaleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds nothing to the base behaviour. Loading is started by initData and setParams instead.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    /**
     * Sends one request per call and shows a blocking loading dialog until either callback fires.
     * Results go to showResult, which rewrites every figure and redraws the chart. The callbacks
     * write into views, so initViews must have bound them before a response arrives.
     */
    public void loadData() {
        LoadingUtil.show(getActivity(), true);
        // The parameters are positional: house id, time, then the constant 1. A null houseId or
        // time is sent as is.
        Object[] params = new Object[]{houseId, time, 1};
        // The server method name "getweeklyrecords" is sent together with the records URL. The
        // callback receives the raw response text.
        ApiClient.request(ApiUrls.recordsDataUrl, "getweeklyrecords", params,
                new ApiClient.Callback<String>() {
                    @Override
                    public void onError(String method, Throwable error) {
                        // On failure the dialog is dismissed and the error goes to
                        // handleAuthError. The views keep whatever the previous load showed.
                        LogUtils.Log("devtag", error);
                        LoadingUtil.dismiss();
                        AppUtils.handleAuthError(getActivity(), error);
                    }

                    @Override
                    public void onSuccess(String content, Object[] args) {
                        // The raw response is logged before parsing, so malformed or error replies
                        // can still be inspected in the log.
                        Log.i("devtag", "getweeklyrecords: " + content);
                        LoadingUtil.dismiss();
                        JsonValidator validator = new JsonValidator();
                        // Text that is not JSON only logs a message and returns. The dialog is
                        // already dismissed and the earlier figures stay on screen.
                        if (!validator.validate(content)) {
                            logDebug(getString(R.string.not_json));
                            return;
                        }
                        try {
                            AnalysisWeekSaleResult result = JsonParser.parse(content, AnalysisWeekSaleResult.class);
                            // A zero error code is the only success path. Any other code shows a
                            // toast built from the code and err_msg, and leaves the views
                            // untouched.
                            if (AppUtils.isZero(result.error)) {
                                AnalysisWeekSaleInfoResult info = result.getResult();
                                // A missing result hides the whole content. The VISIBLE branch is
                                // needed so that a later successful load undoes an earlier hide.
                                if (info != null) {
                                    scrollContainer.setVisibility(View.VISIBLE);
                                    showResult(info);
                                } else {
                                    scrollContainer.setVisibility(View.GONE);
                                }


                            } else {
                                AppUtils.showToast(getActivity(), result.error, result.err_msg);
                            }
                        } catch (Exception e) {
                            // A JSONException during parsing or display redraws the views from an
                            // empty result bean, relying on showResult's null fallbacks. Other
                            // exceptions are only printed, which can leave views partly updated.
                            if (e instanceof JSONException) {
                                showResult(new AnalysisWeekSaleInfoResult());
                            }
                            e.printStackTrace();
                        }
                    }


                });
    }

    /**
     * Binds each view by id, registers this fragment as the click handler for the two layouts and
     * six tabs, marks passenger flow as the starting tab, and applies the fixed chart styling.
     * Until loadData succeeds, the chart has no data and shows its empty text.
     */
    @Override
    public void initViews(View rootView) {
        weekChart = findView(R.id.mLineChart);
        amount = findView(R.id.tvAmount);
        amountRing = findView(R.id.tvAmountHuan);
        amountYoy = findView(R.id.tvAmountTong);

        grossProfitRate = findView(R.id.tvGrossProfitRate);
        grossProfitRateRing = findView(R.id.tvGrossProfitRateHuan);
        grossProfitRateYoy = findView(R.id.tvGrossProfitRateTong);

        grossProfit = findView(R.id.tvGrossProfit);
        grossProfitRing = findView(R.id.tvGrossProfitHuan);
        grossProfitYoy = findView(R.id.tvGrossProfitTong);

        passengerFlow = findView(R.id.tvPassengerFlow);
        passengerFlowRing = findView(R.id.tvPassengerFlowHuan);
        passengerFlowYoy = findView(R.id.tvPassengerFlowTong);

        perTicketSales = findView(R.id.tvPerTicketSales);
        perTicketSalesRing = findView(R.id.tvPerTicketSalesHuan);
        perTicketSalesYoy = findView(R.id.tvPerTicketSalesTong);


        basketRate = findView(R.id.tvBasketRate);
        basketRateRing = findView(R.id.tvBasketRateHuan);
        basketRateYoy = findView(R.id.tvBasketRateTong);


        priceStockQuantity10 = findView(R.id.tvPriceStockQuantity10);
        priceStockQuantity30 = findView(R.id.tvPriceStockQuantity30);
        priceStockQuantity60 = findView(R.id.tvPriceStockQuantity60);

        priceStockQuantityPercent10 = findView(R.id.tvPriceStockQuantityPercent10);
        priceStockQuantityPercent30 = findView(R.id.tvPriceStockQuantityPercent30);
        priceStockQuantityPercent60 = findView(R.id.tvPriceStockQuantityPercent60);

        priceAmount10 = findView(R.id.tvPriceAmount10);
        priceAmount30 = findView(R.id.tvPriceAmount30);
        priceAmount60 = findView(R.id.tvPriceAmount60);

        priceAmountPercent10 = findView(R.id.tvPriceAmountPercent10);
        priceAmountPercent30 = findView(R.id.tvPriceAmountPercent30);
        priceAmountPercent60 = findView(R.id.tvPriceAmountPercent60);

        priceAmountPercent60 = findView(R.id.tvPriceAmountPercent60);


        grossStockQuantity10 = findView(R.id.tvGrossStockQuantity10);
        grossStockQuantity15 = findView(R.id.tvGrossStockQuantity15);
        grossStockQuantity20 = findView(R.id.tvGrossStockQuantity20);

        grossStockQuantityPercent10 = findView(R.id.tvGrossStockQuantityPercent10);
        grossStockQuantityPercent15 = findView(R.id.tvGrossStockQuantityPercent15);
        grossStockQuantityPercent20 = findView(R.id.tvGrossStockQuantityPercent20);

        grossAmount10 = findView(R.id.tvGrossAmount10);
        grossAmount15 = findView(R.id.tvGrossAmount15);
        grossAmount20 = findView(R.id.tvGrossAmount20);

        grossAmountPercent10 = findView(R.id.tvGrossAmountPercent10);
        grossAmountPercent15 = findView(R.id.tvGrossAmountPercent15);
        grossAmountPercent20 = findView(R.id.tvGrossAmountPercent20);

        priceLayout = findView(R.id.layoutPrice);
        grossProfitLayout = findView(R.id.layoutGrossProfit);

        chartPassengerFlow = findView(R.id.tvChartPassengerFlow);
        chartPerTicketSales = findView(R.id.tvChartPerTicketSales);
        chartAmount = findView(R.id.tvChartAmount);
        chartGrossProfitRate = findView(R.id.tvChartGrossProfitRate);
        chartGrossProfit = findView(R.id.tvChartGrossProfit);
        chartBasketRate = findView(R.id.tvChartBasketRate);

        scrollContainer = findView(R.id.scrollView);

        // These eight views are the ones onWidgetClick dispatches on by id. Any other view given
        // this listener falls through the switch without effect.
        priceLayout.setOnClickListener(this);
        grossProfitLayout.setOnClickListener(this);

        chartPassengerFlow.setOnClickListener(this);
        chartPerTicketSales.setOnClickListener(this);
        chartAmount.setOnClickListener(this);
        chartGrossProfitRate.setOnClickListener(this);
        chartGrossProfit.setOnClickListener(this);
        chartBasketRate.setOnClickListener(this);

        // The tab highlight is set before any data exists. showResult resets it to passenger flow
        // again after each load.
        selectTab(chartPassengerFlow);
        // Styling is applied only once, here. showChart later replaces only the data, so axis,
        // legend and touch settings carry over across reloads.
        setupChart(weekChart);
    }

    /**
     * Compares by reference against the six tab fields and selects the match while deselecting the
     * other five. A view that is none of the six leaves every tab's state unchanged.
     */
    private void selectTab(TextView selectTextView) {
        if (selectTextView == chartPassengerFlow) {
            chartPassengerFlow.setSelected(true);
            chartPerTicketSales.setSelected(false);
            chartAmount.setSelected(false);
            chartGrossProfitRate.setSelected(false);
            chartGrossProfit.setSelected(false);
            chartBasketRate.setSelected(false);
        } else if (selectTextView == chartPerTicketSales) {
            chartPassengerFlow.setSelected(false);
            chartPerTicketSales.setSelected(true);
            chartAmount.setSelected(false);
            chartGrossProfitRate.setSelected(false);
            chartGrossProfit.setSelected(false);
            chartBasketRate.setSelected(false);
        } else if (selectTextView == chartAmount) {
            chartPassengerFlow.setSelected(false);
            chartPerTicketSales.setSelected(false);
            chartAmount.setSelected(true);
            chartGrossProfitRate.setSelected(false);
            chartGrossProfit.setSelected(false);
            chartBasketRate.setSelected(false);
        } else if (selectTextView == chartGrossProfitRate) {
            chartPassengerFlow.setSelected(false);
            chartPerTicketSales.setSelected(false);
            chartAmount.setSelected(false);
            chartGrossProfitRate.setSelected(true);
            chartGrossProfit.setSelected(false);
            chartBasketRate.setSelected(false);
        } else if (selectTextView == chartGrossProfit) {
            chartPassengerFlow.setSelected(false);
            chartPerTicketSales.setSelected(false);
            chartAmount.setSelected(false);
            chartGrossProfitRate.setSelected(false);
            chartGrossProfit.setSelected(true);
            chartBasketRate.setSelected(false);
        } else if (selectTextView == chartBasketRate) {
            chartPassengerFlow.setSelected(false);
            chartPerTicketSales.setSelected(false);
            chartAmount.setSelected(false);
            chartGrossProfitRate.setSelected(false);
            chartGrossProfit.setSelected(false);
            chartBasketRate.setSelected(true);
        }
    }

    /**
     * Clears the chart, then builds three series of seven points, one point per day from getA1 to
     * getA7. The series are the current week, last year's period from the _tong getters, and the
     * previous week from the _huan getters. The metric comes from the tab's view id, and the
     * result is drawn as three overlaid lines.
     */
    private void showChart(AnalysisSaleChartInfoBean info, TextView chartText) {
        // chartInfo is null before the first successful load or when the response has no chart
        // part. An empty bean stands in so the day getters below can still be called.
        if (info == null) {
            info = new AnalysisSaleChartInfoBean();
        }
        // Clearing first removes the previous metric's lines even if no new data gets set below.
        // After a clear, the chart shows its "暂无数据" text until setData is called.
        clearChart(weekChart);
        AnalysisSaleChartBean a1, a2, a3, a4, a5, a6, a7;

        a1 = info.getA1();
        a2 = info.getA2();
        a3 = info.getA3();
        a4 = info.getA4();
        a5 = info.getA5();
        a6 = info.getA6();
        a7 = info.getA7();

        // A missing day is replaced by an empty bean, so every metric still gets seven points at x
        // positions 0 to 6 with no gaps.
        if (a1 == null) {
            a1 = new AnalysisSaleChartBean();
        }
        if (a2 == null) {
            a2 = new AnalysisSaleChartBean();
        }
        if (a3 == null) {
            a3 = new AnalysisSaleChartBean();
        }
        if (a4 == null) {
            a4 = new AnalysisSaleChartBean();
        }
        if (a5 == null) {
            a5 = new AnalysisSaleChartBean();
        }
        if (a6 == null) {
            a6 = new AnalysisSaleChartBean();
        }
        if (a7 == null) {
            a7 = new AnalysisSaleChartBean();
        }


        // The three lists are filled in parallel with the same x positions. This lets the lines
        // align under the weekday labels, for example x 4 under 周五.
        ArrayList<Entry> values = new ArrayList<>();
        ArrayList<Entry> ringValues = new ArrayList<>();
        ArrayList<Entry> yoyValues = new ArrayList<>();

        // Each case reads one metric through three getter families: the plain name for this week,
        // _huan for the ring series and _tong for the yoy series. Their values become the float y
        // of each Entry.
        switch (chartText.getId()) {
            case R.id.tvChartPassengerFlow: {
                values.add(new Entry(0, a1.getChart_passengerflow()));
                values.add(new Entry(1, a2.getChart_passengerflow()));
                values.add(new Entry(2, a3.getChart_passengerflow()));
                values.add(new Entry(3, a4.getChart_passengerflow()));
                values.add(new Entry(4, a5.getChart_passengerflow()));
                values.add(new Entry(5, a6.getChart_passengerflow()));
                values.add(new Entry(6, a7.getChart_passengerflow()));

                ringValues.add(new Entry(0, a1.getChart_passengerflow_huan()));
                ringValues.add(new Entry(1, a2.getChart_passengerflow_huan()));
                ringValues.add(new Entry(2, a3.getChart_passengerflow_huan()));
                ringValues.add(new Entry(3, a4.getChart_passengerflow_huan()));
                ringValues.add(new Entry(4, a5.getChart_passengerflow_huan()));
                ringValues.add(new Entry(5, a6.getChart_passengerflow_huan()));
                ringValues.add(new Entry(6, a7.getChart_passengerflow_huan()));

                yoyValues.add(new Entry(0, a1.getChart_passengerflow_tong()));
                yoyValues.add(new Entry(1, a2.getChart_passengerflow_tong()));
                yoyValues.add(new Entry(2, a3.getChart_passengerflow_tong()));
                yoyValues.add(new Entry(3, a4.getChart_passengerflow_tong()));
                yoyValues.add(new Entry(4, a5.getChart_passengerflow_tong()));
                yoyValues.add(new Entry(5, a6.getChart_passengerflow_tong()));
                yoyValues.add(new Entry(6, a7.getChart_passengerflow_tong()));
                break;
            }
            case R.id.tvChartPerTicketSales: {
                values.add(new Entry(0, a1.getChart_perticketsales()));
                values.add(new Entry(1, a2.getChart_perticketsales()));
                values.add(new Entry(2, a3.getChart_perticketsales()));
                values.add(new Entry(3, a4.getChart_perticketsales()));
                values.add(new Entry(4, a5.getChart_perticketsales()));
                values.add(new Entry(5, a6.getChart_perticketsales()));
                values.add(new Entry(6, a7.getChart_perticketsales()));

                ringValues.add(new Entry(0, a1.getChart_perticketsales_huan()));
                ringValues.add(new Entry(1, a2.getChart_perticketsales_huan()));
                ringValues.add(new Entry(2, a3.getChart_perticketsales_huan()));
                ringValues.add(new Entry(3, a4.getChart_perticketsales_huan()));
                ringValues.add(new Entry(4, a5.getChart_perticketsales_huan()));
                ringValues.add(new Entry(5, a6.getChart_perticketsales_huan()));
                ringValues.add(new Entry(6, a7.getChart_perticketsales_huan()));

                yoyValues.add(new Entry(0, a1.getChart_perticketsales_tong()));
                yoyValues.add(new Entry(1, a2.getChart_perticketsales_tong()));
                yoyValues.add(new Entry(2, a3.getChart_perticketsales_tong()));
                yoyValues.add(new Entry(3, a4.getChart_perticketsales_tong()));
                yoyValues.add(new Entry(4, a5.getChart_perticketsales_tong()));
                yoyValues.add(new Entry(5, a6.getChart_perticketsales_tong()));
                yoyValues.add(new Entry(6, a7.getChart_perticketsales_tong()));
                break;
            }
            case R.id.tvChartAmount: {
                values.add(new Entry(0, a1.getChart_amount()));
                values.add(new Entry(1, a2.getChart_amount()));
                values.add(new Entry(2, a3.getChart_amount()));
                values.add(new Entry(3, a4.getChart_amount()));
                values.add(new Entry(4, a5.getChart_amount()));
                values.add(new Entry(5, a6.getChart_amount()));
                values.add(new Entry(6, a7.getChart_amount()));

                ringValues.add(new Entry(0, a1.getChart_amount_huan()));
                ringValues.add(new Entry(1, a2.getChart_amount_huan()));
                ringValues.add(new Entry(2, a3.getChart_amount_huan()));
                ringValues.add(new Entry(3, a4.getChart_amount_huan()));
                ringValues.add(new Entry(4, a5.getChart_amount_huan()));
                ringValues.add(new Entry(5, a6.getChart_amount_huan()));
                ringValues.add(new Entry(6, a7.getChart_amount_huan()));

                yoyValues.add(new Entry(0, a1.getChart_amount_tong()));
                yoyValues.add(new Entry(1, a2.getChart_amount_tong()));
                yoyValues.add(new Entry(2, a3.getChart_amount_tong()));
                yoyValues.add(new Entry(3, a4.getChart_amount_tong()));
                yoyValues.add(new Entry(4, a5.getChart_amount_tong()));
                yoyValues.add(new Entry(5, a6.getChart_amount_tong()));
                yoyValues.add(new Entry(6, a7.getChart_amount_tong()));
                break;
            }
            case R.id.tvChartGrossProfitRate: {

                values.add(new Entry(0, a1.getChart_grossprofitrate()));
                values.add(new Entry(1, a2.getChart_grossprofitrate()));
                values.add(new Entry(2, a3.getChart_grossprofitrate()));
                values.add(new Entry(3, a4.getChart_grossprofitrate()));
                values.add(new Entry(4, a5.getChart_grossprofitrate()));
                values.add(new Entry(5, a6.getChart_grossprofitrate()));
                values.add(new Entry(6, a7.getChart_grossprofitrate()));

                ringValues.add(new Entry(0, a1.getChart_grossprofitrate_huan()));
                ringValues.add(new Entry(1, a2.getChart_grossprofitrate_huan()));
                ringValues.add(new Entry(2, a3.getChart_grossprofitrate_huan()));
                ringValues.add(new Entry(3, a4.getChart_grossprofitrate_huan()));
                ringValues.add(new Entry(4, a5.getChart_grossprofitrate_huan()));
                ringValues.add(new Entry(5, a6.getChart_grossprofitrate_huan()));
                ringValues.add(new Entry(6, a7.getChart_grossprofitrate_huan()));

                yoyValues.add(new Entry(0, a1.getChart_grossprofitrate_tong()));
                yoyValues.add(new Entry(1, a2.getChart_grossprofitrate_tong()));
                yoyValues.add(new Entry(2, a3.getChart_grossprofitrate_tong()));
                yoyValues.add(new Entry(3, a4.getChart_grossprofitrate_tong()));
                yoyValues.add(new Entry(4, a5.getChart_grossprofitrate_tong()));
                yoyValues.add(new Entry(5, a6.getChart_grossprofitrate_tong()));
                yoyValues.add(new Entry(6, a7.getChart_grossprofitrate_tong()));

                break;
            }
            case R.id.tvChartGrossProfit: {
                values.add(new Entry(0, a1.getChart_grossprofit()));
                values.add(new Entry(1, a2.getChart_grossprofit()));
                values.add(new Entry(2, a3.getChart_grossprofit()));
                values.add(new Entry(3, a4.getChart_grossprofit()));
                values.add(new Entry(4, a5.getChart_grossprofit()));
                values.add(new Entry(5, a6.getChart_grossprofit()));
                values.add(new Entry(6, a7.getChart_grossprofit()));

                ringValues.add(new Entry(0, a1.getChart_grossprofit_huan()));
                ringValues.add(new Entry(1, a2.getChart_grossprofit_huan()));
                ringValues.add(new Entry(2, a3.getChart_grossprofit_huan()));
                ringValues.add(new Entry(3, a4.getChart_grossprofit_huan()));
                ringValues.add(new Entry(4, a5.getChart_grossprofit_huan()));
                ringValues.add(new Entry(5, a6.getChart_grossprofit_huan()));
                ringValues.add(new Entry(6, a7.getChart_grossprofit_huan()));

                yoyValues.add(new Entry(0, a1.getChart_grossprofit_tong()));
                yoyValues.add(new Entry(1, a2.getChart_grossprofit_tong()));
                yoyValues.add(new Entry(2, a3.getChart_grossprofit_tong()));
                yoyValues.add(new Entry(3, a4.getChart_grossprofit_tong()));
                yoyValues.add(new Entry(4, a5.getChart_grossprofit_tong()));
                yoyValues.add(new Entry(5, a6.getChart_grossprofit_tong()));
                yoyValues.add(new Entry(6, a7.getChart_grossprofit_tong()));
                break;
            }
            case R.id.tvChartBasketRate: {
                values.add(new Entry(0, a1.getChart_basketrate()));
                values.add(new Entry(1, a2.getChart_basketrate()));
                values.add(new Entry(2, a3.getChart_basketrate()));
                values.add(new Entry(3, a4.getChart_basketrate()));
                values.add(new Entry(4, a5.getChart_basketrate()));
                values.add(new Entry(5, a6.getChart_basketrate()));
                values.add(new Entry(6, a7.getChart_basketrate()));

                ringValues.add(new Entry(0, a1.getChart_basketrate_huan()));
                ringValues.add(new Entry(1, a2.getChart_basketrate_huan()));
                ringValues.add(new Entry(2, a3.getChart_basketrate_huan()));
                ringValues.add(new Entry(3, a4.getChart_basketrate_huan()));
                ringValues.add(new Entry(4, a5.getChart_basketrate_huan()));
                ringValues.add(new Entry(5, a6.getChart_basketrate_huan()));
                ringValues.add(new Entry(6, a7.getChart_basketrate_huan()));

                yoyValues.add(new Entry(0, a1.getChart_basketrate_tong()));
                yoyValues.add(new Entry(1, a2.getChart_basketrate_tong()));
                yoyValues.add(new Entry(2, a3.getChart_basketrate_tong()));
                yoyValues.add(new Entry(3, a4.getChart_basketrate_tong()));
                yoyValues.add(new Entry(4, a5.getChart_basketrate_tong()));
                yoyValues.add(new Entry(5, a6.getChart_basketrate_tong()));
                yoyValues.add(new Entry(6, a7.getChart_basketrate_tong()));
                break;
            }
        }
        // The lists are empty only when the tab id matched no case above. The chart is then left
        // cleared instead of receiving empty data sets.
        if ((!ListUtils.isEmpty(values)) && (!ListUtils.isEmpty(ringValues)) && (!ListUtils.isEmpty(yoyValues))) {
            // The current-week line is blue, 1 pixel-unit wide, with solid 3-unit circles because
            // the circle hole is disabled.
            LineDataSet set = new LineDataSet(values, "本周");
            set.setColor(getResources().getColor(R.color.analysis_blue));
            set.setCircleColor(getResources().getColor(R.color.analysis_blue));
            set.setLineWidth(1f);
            set.setCircleRadius(3f);
            set.setValueTextSize(10f);
            set.setDrawCircleHole(false);

            // Point labels are switched off for all three lines. The formatters below therefore
            // matter only if value drawing is turned back on.
            set.setDrawValues(false);
            // The same DecimalFormat is shared by all three series. It groups thousands and drops
            // decimals, so 1234567.8 is shown as "1,234,568" and 0.4 as "0".
            final DecimalFormat format = new DecimalFormat("###,###,##0");
            set.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int i, ViewPortHandler viewPortHandler) {
                    return format.format(value);
                }
            });
            // API 18 及以上使用图片，否则使用纯色
            if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                set.setFillDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.ico_clean));
            } else {
                set.setFillColor(Color.BLACK);
            }
            // The year-ago line uses the _tong values and the same styling as the current week,
            // but in green.
            LineDataSet yoySet = new LineDataSet(yoyValues, "去年同期");
            yoySet.setColor(getResources().getColor(R.color.analysis_green));
            yoySet.setCircleColor(getResources().getColor(R.color.analysis_green));
            yoySet.setLineWidth(1f);
            yoySet.setCircleRadius(3f);
            yoySet.setValueTextSize(10f);
            yoySet.setDrawCircleHole(false);
            yoySet.setDrawValues(false);
            yoySet.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int i, ViewPortHandler viewPortHandler) {
                    return format.format(value);
                }
            });
            // This set plots ringValues (the *_huan getters) under the label 上周, in gray.
            LineDataSet ringSet = new LineDataSet(ringValues, "上周");
            ringSet.setColor(getResources().getColor(R.color.analysis_gray));
            ringSet.setCircleColor(getResources().getColor(R.color.analysis_gray));
            ringSet.setLineWidth(1f);
            ringSet.setCircleRadius(3f);
            ringSet.setValueTextSize(10f);
            ringSet.setDrawValues(false);
            ringSet.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int i, ViewPortHandler viewPortHandler) {
                    return format.format(value);
                }
            });

            // The order of this list sets the legend order (本周, 去年同期, 上周) and the drawing order,
            // so the previous-week line is painted last, on top of the others.
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set);
            dataSets.add(yoySet);
            dataSets.add(ringSet);

            LineData data = new LineData(dataSets);
            // setData alone does not repaint. invalidate schedules the redraw with the new lines.
            weekChart.setData(data);
            weekChart.invalidate();
        }
    }

    /**
     * Writes every section from one response in a fixed order: base figures, then the price bands,
     * then the gross-profit bands, then the chart. Each missing part is replaced by an empty bean,
     * so a sparse or empty result still overwrites all views and never leaves stale numbers.
     */
    private void showResult(AnalysisWeekSaleInfoResult info) {
        /**
         * 基本信息
         */
        AnalysisSaleBean base = info.getBase();
        // A response without a base section still resets all eighteen summary views from an empty
        // bean.
        if (base == null) {
            base = new AnalysisSaleBean();
        }

        // Amount, gross profit and passenger flow are set directly from their getters. Per-ticket
        // sales and basket rate go through formatDecimal instead.
        amount.setText(base.getAmount());
        // The ring and yoy changes arrive as ratios. A ratio of 0.125 becomes 12.5 before
        // formatting, and a percent sign is appended.
        amountRing.setText(AppUtils.formatDecimal(base.getAmount_huan() * 100) + "%");
        amountYoy.setText(AppUtils.formatDecimal(base.getAmount_tong() * 100) + "%");

        // The rate itself goes through formatPercent unscaled, while its ring and yoy changes are
        // multiplied by 100 like the other change figures.
        grossProfitRate.setText(AppUtils.formatPercent(base.getGrossprofitrate()));
        grossProfitRateRing.setText(AppUtils.formatDecimal(base.getGrossprofitrate_huan() * 100) + "%");
        grossProfitRateYoy.setText(AppUtils.formatDecimal(base.getGrossprofitrate_tong() * 100) + "%");

        grossProfit.setText(base.getGrossprofit());
        grossProfitRing.setText(AppUtils.formatDecimal(base.getGrossprofit_huan() * 100) + "%");
        grossProfitYoy.setText(AppUtils.formatDecimal(base.getGrossprofit_tong() * 100) + "%");

        passengerFlow.setText(base.getPassengerflow());
        passengerFlowRing.setText(AppUtils.formatDecimal(base.getPassengerflow_huan() * 100) + "%");
        passengerFlowYoy.setText(AppUtils.formatDecimal(base.getPassengerflow_tong() * 100) + "%");

        perTicketSales.setText(AppUtils.formatDecimal(base.getPerticketsales()));
        perTicketSalesRing.setText(AppUtils.formatDecimal(base.getPerticketsales_huan() * 100) + "%");
        perTicketSalesYoy.setText(AppUtils.formatDecimal(base.getPerticketsales_tong() * 100) + "%");

        basketRate.setText(AppUtils.formatDecimal(base.getBasketrate()));
        basketRateRing.setText(AppUtils.formatDecimal(base.getBasketrate_huan() * 100) + "%");
        basketRateYoy.setText(AppUtils.formatDecimal(base.getBasketrate_tong() * 100) + "%");

        /**
         * 价格
         */
        priceInfo = info.getPrice();
        // The stored field is replaced by an empty bean when missing. The price detail screen
        // therefore receives a non-null object after any showResult call.
        if (priceInfo == null) {
            priceInfo = new AnalysisPriceInfo();
        }

        // Each of the three price bands fills four views: stock amount, its share scaled by 100
        // with a percent sign, sales amount, and the amount share in the same percent form.
        AnalysisGrossProfitBean low_10 = priceInfo.getLow_10();

        if (low_10 == null) {
            low_10 = new AnalysisGrossProfitBean();
        }
        priceStockQuantity10.setText(AppUtils.formatDecimal(low_10.getTermfstockamount()));
        priceStockQuantityPercent10.setText(AppUtils.formatDecimal(low_10.getStockamountpercent() * 100) + "%");
        priceAmount10.setText(AppUtils.formatDecimal(low_10.getAmount()));
        priceAmountPercent10.setText(AppUtils.formatDecimal(low_10.getAmountpercent() * 100) + "%");

        // The getter names carry no underscore before 10 (getBetween10_30), unlike the local
        // variable names.
        AnalysisGrossProfitBean between_10_30 = priceInfo.getBetween10_30();
        if (between_10_30 == null) {
            between_10_30 = new AnalysisGrossProfitBean();
        }
        priceStockQuantity30.setText(AppUtils.formatDecimal(between_10_30.getTermfstockamount()));
        priceStockQuantityPercent30.setText(AppUtils.formatDecimal(between_10_30.getStockamountpercent() * 100) + "%");
        priceAmount30.setText(AppUtils.formatDecimal(between_10_30.getAmount()));
        priceAmountPercent30.setText(AppUtils.formatDecimal(between_10_30.getAmountpercent() * 100) + "%");

        AnalysisGrossProfitBean between_30_60 = priceInfo.getBetween30_60();
        if (between_30_60 == null) {
            between_30_60 = new AnalysisGrossProfitBean();
        }
        priceStockQuantity60.setText(AppUtils.formatDecimal(between_30_60.getTermfstockamount()));
        priceStockQuantityPercent60.setText(AppUtils.formatDecimal(between_30_60.getStockamountpercent() * 100) + "%");
        priceAmount60.setText(AppUtils.formatDecimal(between_30_60.getAmount()));
        priceAmountPercent60.setText(AppUtils.formatDecimal(between_30_60.getAmountpercent() * 100) + "%");

        /**
         * 毛利率
         */
        grossProfitInfo = info.getGrossProfit();
        // As with priceInfo, the stored gross-profit part is never left null once a result is
        // shown, so the gross detail screen always gets an object.
        if (grossProfitInfo == null) {
            grossProfitInfo = new AnalysisGrossProfitInfo();
        }

        // The three gross-profit bands use the same four-view pattern and the same bean type as
        // the price bands.
        AnalysisGrossProfitBean low_p_10 = grossProfitInfo.getLow_p_10();
        if (low_p_10 == null) {
            low_p_10 = new AnalysisGrossProfitBean();
        }
        grossStockQuantity10.setText(AppUtils.formatDecimal(low_p_10.getTermfstockamount()));
        grossStockQuantityPercent10.setText(AppUtils.formatDecimal(low_p_10.getStockamountpercent() * 100) + "%");
        grossAmount10.setText(AppUtils.formatDecimal(low_p_10.getAmount()));
        grossAmountPercent10.setText(AppUtils.formatDecimal(low_p_10.getAmountpercent() * 100) + "%");

        AnalysisGrossProfitBean low_p_10_15 = grossProfitInfo.getLow_p_10_15();
        if (low_p_10_15 == null) {
            low_p_10_15 = new AnalysisGrossProfitBean();
        }
        grossStockQuantity15.setText(AppUtils.formatDecimal(low_p_10_15.getTermfstockamount()));
        grossStockQuantityPercent15.setText(AppUtils.formatDecimal(low_p_10_15.getStockamountpercent() * 100) + "%");
        grossAmount15.setText(AppUtils.formatDecimal(low_p_10_15.getAmount()));
        grossAmountPercent15.setText(AppUtils.formatDecimal(low_p_10_15.getAmountpercent() * 100) + "%");

        AnalysisGrossProfitBean low_p_15_20 = grossProfitInfo.getLow_p_15_20();
        if (low_p_15_20 == null) {
            low_p_15_20 = new AnalysisGrossProfitBean();
        }
        grossStockQuantity20.setText(AppUtils.formatDecimal(low_p_15_20.getTermfstockamount()));
        grossStockQuantityPercent20.setText(AppUtils.formatDecimal(low_p_15_20.getStockamountpercent() * 100) + "%");
        grossAmount20.setText(AppUtils.formatDecimal(low_p_15_20.getAmount()));
        grossAmountPercent20.setText(AppUtils.formatDecimal(low_p_15_20.getAmountpercent() * 100) + "%");

        /**
         * 图像
         */
        chartInfo = info.getChart();
        // The chart and its tab highlight return to passenger flow.
        selectTab(chartPassengerFlow);
        // The chart part is stored in chartInfo first so that later tab clicks can redraw any
        // metric from it without reloading.
        showChart(chartInfo, chartPassengerFlow);
    }

    /**
     * The chart is only cleared when it holds line data, so a chart that was never filled skips
     * the clear.
     */
    private void clearChart(LineChart chart) {
        if (chart.getLineData() != null) {
            chart.clear();
        }
    }

    /**
     * Makes the chart static and non-interactive: touch, drag, scaling, zoom and highlight are all
     * off. It keeps a bottom weekday axis with grid lines, hides the right axis, keeps the left
     * axis with dashed grid lines but no labels, and shows a line-form legend above the chart on
     * the left.
     */
    public void setupChart(LineChart c) {
        c.getDescription().setEnabled(false);

        c.setBackgroundColor(Color.WHITE);

        // "暂无数据" is what the chart shows after clearChart or before the first setData.
        c.setNoDataText("暂无数据");
        c.setDrawGridBackground(false);
        c.setGridBackgroundColor(Color.WHITE);
        c.setDrawBorders(false);

        XAxis xAxis = c.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawGridLines(true);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAvoidFirstLastClipping(false);
        xAxis.setDrawLabels(true);
        xAxis.setYOffset(0f);
        // Turns x positions 0 to 6 into weekday names. Without it, the axis would print the raw
        // numbers.
        xAxis.setValueFormatter(new WeekdayFormatter(weekdayLabels));

        YAxis axisRight = c.getAxisRight();
        axisRight.setEnabled(false);


        YAxis axisLeft = c.getAxisLeft();
        // Dashes 10 units long separated by 10-unit gaps, starting at phase 0, for the horizontal
        // grid lines.
        axisLeft.enableGridDashedLine(10f, 10f, 0f);
        axisLeft.setDrawLabels(false);


        // With touch off, the chart ignores all gestures. The finer drag and zoom switches below
        // repeat that choice for each gesture.
        c.setTouchEnabled(false);

        c.setDragEnabled(false);
        c.setScaleEnabled(false);

        c.setScaleXEnabled(false);
        c.setScaleYEnabled(false);

        c.setPinchZoom(false);

        c.setDoubleTapToZoomEnabled(false);

        c.setHighlightPerDragEnabled(false);

        // disable deceleration
        c.setDragDecelerationEnabled(false);
        c.setDragDecelerationFrictionCoef(0.99f);


        Legend mLegend = c.getLegend();
        // modify the legend ...

        mLegend.setPosition(Legend.LegendPosition.ABOVE_CHART_LEFT);
        // The legend uses line swatches and 10-unit text, with 10 units between entries. Word wrap
        // lets the three series names break onto another line on narrow screens.
        mLegend.setTextSize(10f);
        mLegend.setForm(Legend.LegendForm.LINE);
        mLegend.setFormSize(10f);
        mLegend.setWordWrapEnabled(true);
        mLegend.setXEntrySpace(10f);
        mLegend.setEnabled(true);
    }

    /**
     * Reloads for a new house and week, but only once initViews has set weekChart. A call made
     * earlier is dropped entirely, and nothing is stored, so initData then loads with the fragment
     * arguments instead.
     */
    public void setParams(String houseId, String time) {
        if (weekChart != null) {
            this.houseId = houseId;
            this.time = time;
            loadData();
        }
    }

    /**
     * Reads houseId and time from the arguments and starts a load. Without a bundle it still calls
     * loadData with whatever the fields hold.
     */
    @Override
    public void initData(Context context) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            houseId = bundle.getString("extra_house_id");
            time = bundle.getString("extra_time");
        }
        loadData();
    }

    /**
     * Dispatches by view id. The two layouts open detail activities with the stored breakdowns,
     * and each of the six tabs updates the selection and redraws the chart from the cached
     * chartInfo.
     */
    @Override
    public void onWidgetClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.layoutPrice: {
                // priceInfo is still null if no result has been shown yet, so the detail activity
                // may receive null under "extra_sale_price".
                bundle.putSerializable("extra_sale_price", priceInfo);
                openActivity(AnalysisPriceActivity.class, bundle);
                break;
            }
            case R.id.layoutGrossProfit: {
                // The gross-profit breakdown is passed under "extra_sale_gross". Like priceInfo,
                // it is null until the first showResult call.
                bundle.putSerializable("extra_sale_gross", grossProfitInfo);
                openActivity(AnalysisGrossActivity.class, bundle);
                break;
            }
            case R.id.tvChartPassengerFlow: {
                /**
                 * 客流量
                 */
                selectTab(chartPassengerFlow);
                // Tab clicks reuse chartInfo from the last load. Before any load, showChart falls
                // back to empty beans.
                showChart(chartInfo, chartPassengerFlow);
                break;
            }
            case R.id.tvChartPerTicketSales: {
                /**
                 * 客单率
                 */
                selectTab(chartPerTicketSales);
                showChart(chartInfo, chartPerTicketSales);
                break;
            }
            case R.id.tvChartAmount: {
                /**
                 * 销售额
                 */
                selectTab(chartAmount);
                showChart(chartInfo, chartAmount);
                break;
            }
            case R.id.tvChartGrossProfitRate: {
                /**
                 * 毛利率
                 */
                selectTab(chartGrossProfitRate);
                showChart(chartInfo, chartGrossProfitRate);
                break;
            }
            case R.id.tvChartGrossProfit: {
                /**
                 * 毛利额
                 */
                selectTab(chartGrossProfit);
                showChart(chartInfo, chartGrossProfit);
                break;
            }
            case R.id.tvChartBasketRate: {
                /**
                 * 篮均
                 */
                selectTab(chartBasketRate);
                showChart(chartInfo, chartBasketRate);
                break;
            }
        }
    }

    /**
     * X-axis formatter that maps a chart position to a label from the array it is given.
     * setupChart supplies weekdayLabels.
     */
    public class WeekdayFormatter implements IAxisValueFormatter {

        private String[] days;

        public WeekdayFormatter(String[] days) {
            this.days = days;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // The cast truncates before the modulo, so 2.7 gives index 2 (周三), 6 gives 周日, and 7
            // wraps to index 0 (周一).
            return days[(int) value % days.length];
        }
    }
}
