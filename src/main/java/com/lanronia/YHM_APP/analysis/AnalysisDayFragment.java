/*
 * Shows one day's sales analysis for one house in a pull-to-refresh list with a header. The date
 * comes from a picker or previous/next buttons, and every change goes through setHouseId, which
 * reloads that date. loadDailyRecords asks the records service for the day, parses the JSON reply
 * and hands it to bindDayInfo. bindDayInfo fills the header totals, two pie charts and the
 * first/last efficiency rows, and gives the remaining rows to the adapter. The date text on
 * dateButton is the shared state that every reload reads, and efficiencyList carries the last
 * result to the efficiency screen.
 */
package com.lanronia.YHM_APP.analysis;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanronia.YHM_APP.BaseFragment;
import com.lanronia.YHM_APP.ApiUrls;
import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.activity.AnalysisEfficiencyActivity;
import com.lanronia.YHM_APP.adapter.DayAnalysisAdapter;
import com.lanronia.YHM_APP.bean.AnalysisDayBean;
import com.lanronia.YHM_APP.bean.AnalysisDayInfoResult;
import com.lanronia.YHM_APP.bean.AnalysisDayResult;
import com.lanronia.YHM_APP.bean.AnalysisEfficiencyBean;
import com.lanronia.YHM_APP.dialog.LoadingUtil;
import com.lanronia.YHM_APP.network.ApiClient;
import com.lanronia.YHM_APP.util.AppUtils;
import com.lanronia.YHM_APP.util.DateUtils;
import com.lanronia.YHM_APP.util.JsonParser;
import com.lanronia.YHM_APP.util.JsonValidator;
import com.lanronia.YHM_APP.util.ListUtils;
import com.lanronia.YHM_APP.util.LogUtils;
import com.lanronia.YHM_APP.view.CustomDatePicker;
import com.lanronia.YHM_APP.view.PtrDefaultFrameLayout;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;

public class AnalysisDayFragment extends BaseFragment {

    /**
     * Log tag; logging inside this class mostly uses the fixed tag "alex" or logDebug instead.
     */
    private static final String TAG = AnalysisDayFragment.class.getSimpleName();

    /**
     * Header cells for the first and last entries of efficiencyList; the "Last" cells are hidden
     * when the list has fewer than two entries.
     */
    private TextView amountFirst;
    private TextView amountLast;
    private TextView billCountFirst;
    private TextView billCountLast;
    private TextView perTicketSalesFirst;
    private TextView perTicketSalesLast;
    private TextView aprFirst;
    private TextView aprLast;
    /**
     * Payment breakdown texts beside payChart; aliPayTitle and aliPay are shown only when the day
     * has a voucher amount.
     */
    private TextView weChat;
    private TextView aliPayTitle;
    private TextView aliPay;
    private TextView other;
    private PieChart conversionChart;
    private PieChart payChart;
    private CustomDatePicker datePicker;

    /**
     * Read from the fragment arguments and resent with every request; reloads pass the current
     * value back through setHouseId.
     */
    private String houseId;
    /**
     * Set by bindDayInfo (never left null after a successful bind) and passed to
     * AnalysisEfficiencyActivity when the efficiency block is tapped.
     */
    private ArrayList<AnalysisEfficiencyBean> efficiencyList;

    public PtrDefaultFrameLayout ptrFrame;
    public RecyclerView recyclerView;
    public DayAnalysisAdapter adapter;
    private TextView dateButton;
    private TextView beforeButton;
    private TextView afterButton;

    private View headerView;
    private View efficiencyLayout;
    private TextView amount;
    private TextView billCount;
    private TextView perTicketSales;
    private TextView avgPrice;
    private TextView hyAmount;
    private TextView hyCount;
    private TextView hyPerTicketSales;
    private TextView apr;
    private TextView unHyAmount;
    private TextView unHyBillCount;
    private TextView unHyPerTicketSales;
    private TextView efficient;
    private TextView addHyCount;
    private TextView conversion;
    private TextView salerFirst;
    private TextView salerLast;

    /**
     * Stays true only until the first loadDailyRecords call, so lazy loading can start at most one
     * automatic request; later loads come from refresh or date changes.
     */
    private boolean autoRefresh = true;


    /**
     * Arguments should carry "extra_house_id", which initData reads.
     */
    public static AnalysisDayFragment newInstance(Bundle bundle) {
        AnalysisDayFragment fragment = new AnalysisDayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_analysis_day;
    }

    /**
     * Lazy-load hook; fetches the shown date only if the list is still empty and nothing has
     * loaded yet.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();

        loadIfEmpty();
    }

    private void loadIfEmpty() {
        // adapter is null until initViews has run, so an early lazy-load call does nothing.
        if ( adapter != null && adapter.isEmpty() && autoRefresh ) {
            loadDailyRecords(dateButton.getText().toString());
        }
    }

    /**
     * Binds the list, the date buttons and the inflated header, whose views stay reachable through
     * the fields even while the list scrolls.
     */
    @Override
    public void initViews(View view) {
        ptrFrame = (PtrDefaultFrameLayout) findView(R.id.ptrFrameLayout);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        dateButton = (TextView) findView(R.id.tvBtnDate);
        beforeButton = (TextView) findView(R.id.tvBtnBefore);
        afterButton = (TextView) findView(R.id.tvBtnAfter);

        // A pull reloads the same house and the date currently on dateButton.
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                setHouseId(houseId);
            }

            // 列表在顶部时才可下拉刷新
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, content, header);

                // Pulling is allowed only when item 0 is the first visible row and its top edge is
                // at 0, meaning the list is scrolled fully up; with no child views (empty list)
                // pulling is refused.
                int firstVisibleItem = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                View firstChild = recyclerView.getChildAt(0);

                if ( firstChild != null && firstVisibleItem == 0 && firstChild.getTop() == 0 ) {
                    return true;
                }

                return false;
            }
        });
        // With false, the refresh starts when the user releases the pull instead of as soon as the
        // pull passes the threshold.
        ptrFrame.setPullToRefresh(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        // The adapter takes the fragment; the RecyclerView gets the wrapped adapter so the header
        // view can sit above the data rows.
        adapter = new DayAnalysisAdapter(this);
        recyclerView.setAdapter(adapter.getWrappedAdapter());


        // Inflated without a parent and added as an adapter header, so it scrolls with the rows
        // and is hidden along with the RecyclerView.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_analysis_day, null);

        efficiencyLayout = headerView.findViewById(R.id.layoutEfficiency);
        amount = (TextView) headerView.findViewById(R.id.tvAmount);
        billCount = (TextView) headerView.findViewById(R.id.tvBillCount);
        perTicketSales = (TextView) headerView.findViewById(R.id.tvPerTicketSales);
        avgPrice = (TextView) headerView.findViewById(R.id.tvAvgPrice);
        hyAmount = (TextView) headerView.findViewById(R.id.tvHyAmount);
        hyCount = (TextView) headerView.findViewById(R.id.tvHyCount);
        hyPerTicketSales = (TextView) headerView.findViewById(R.id.tvHyPerTicketSales);
        apr = (TextView) headerView.findViewById(R.id.tvApr);
        unHyAmount = (TextView) headerView.findViewById(R.id.tvUnHyAmount);
        unHyBillCount = (TextView) headerView.findViewById(R.id.tvUnHyBillCount);
        unHyPerTicketSales = (TextView) headerView.findViewById(R.id.tvUnHyPerTicketSales);
        efficient = (TextView) headerView.findViewById(R.id.tvEfficient);
        addHyCount = (TextView) headerView.findViewById(R.id.tvAddHyCount);
        conversion = (TextView) headerView.findViewById(R.id.tvConversion);
        salerFirst = (TextView) headerView.findViewById(R.id.tvSalerFirst);
        salerLast = (TextView) headerView.findViewById(R.id.tvSalerLast);
        amountFirst = (TextView) headerView.findViewById(R.id.tvAmountFirst);
        amountLast = (TextView) headerView.findViewById(R.id.tvAmountLast);
        billCountFirst = (TextView) headerView.findViewById(R.id.tvBillCountFirst);
        billCountLast = (TextView) headerView.findViewById(R.id.tvBillCountLast);
        perTicketSalesFirst = (TextView) headerView.findViewById(R.id.tvPerTicketSalesFirst);
        perTicketSalesLast = (TextView) headerView.findViewById(R.id.tvPerTicketSalesLast);
        aprFirst = (TextView) headerView.findViewById(R.id.tvAprFirst);
        aprLast = (TextView) headerView.findViewById(R.id.tvAprLast);
        weChat = (TextView) headerView.findViewById(R.id.tvWeChat);
        aliPayTitle = (TextView) headerView.findViewById(R.id.tvALiPayTitle);
        aliPay = (TextView) headerView.findViewById(R.id.tvALiPay);
        other = (TextView) headerView.findViewById(R.id.tvOther);

        adapter.addHeader(headerView);

        // Charts are configured once here; bindDayInfo only swaps their data.
        initConversionChart(headerView);
        initPayChart(headerView);

        // All four clicks go to onWidgetClick through this fragment as the listener.
        dateButton.setOnClickListener(this);
        beforeButton.setOnClickListener(this);
        afterButton.setOnClickListener(this);
        efficiencyLayout.setOnClickListener(this);
    }

    /**
     * Uses dateButton through initDatePicker, so initViews must have bound it first.
     */
    @Override
    public void initData(Context context) {
        Bundle data = getArguments();
        if ( data != null ) {
            houseId = data.getString("extra_house_id");
        }

        initDatePicker();
    }

    private void initDatePicker() {
        String now = DateUtils.getCurrentDateTime();

        // Keeps only the part before the first space, so the button always holds a date without
        // time; every request and comparison uses that text.
        dateButton.setText(now.split(" ")[0]);

        // The picker range runs from the first allowed day up to now; a picked value is trimmed to
        // its date and triggers a reload.
        datePicker = new CustomDatePicker(getActivity(), new CustomDatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String time) {
                dateButton.setText(time.split(" ")[0]);
                setHouseId(houseId);
            }
        }, "2016-01-01 00:00", now);

        // Date only, and the wheels stop at their ends instead of wrapping.
        datePicker.setShowTime(false);
        datePicker.setLoop(false);
    }


    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.tvBtnDate:
                datePicker.show(dateButton.getText().toString());
                break;
            case R.id.tvBtnBefore:
                // 2016-01-01 is the same lower bound as the picker, so stepping back stops there
                // with only a debug log.
                if ( DateUtils.compareDates(dateButton.getText().toString(), "2016-01-01") == 0 ) {
                    logDebug("无法再往前查询");
                } else {
                    String date = DateUtils.getPreviousDay(dateButton.getText().toString());
                    dateButton.setText(date);
                    setHouseId(houseId);
                }
                break;
            case R.id.tvBtnAfter:
                // Stepping forward stops once the shown date equals today; otherwise the next day
                // is shown and reloaded.
                String today = DateUtils.getCurrentDate();
                if ( DateUtils.compareDates(dateButton.getText().toString(), today) == 0 ) {
                    logDebug("无法再往后查询");
                } else {
                    String date = DateUtils.getNextDay(dateButton.getText().toString());
                    dateButton.setText(date);
                    setHouseId(houseId);
                }
                break;
            case R.id.layoutEfficiency:
                // Before any successful bind, or when the day has no entries, nothing opens.
                if ( ListUtils.isEmpty(efficiencyList) ) {
                    logDebug("暂无人员信息");
                    break;
                }

                Bundle data = new Bundle();
                // Stored under "extra_analysis_efficiency_list" as a Serializable ArrayList.
                data.putSerializable("extra_analysis_efficiency_list", efficiencyList);
                openActivity(AnalysisEfficiencyActivity.class, data);
                break;
        }
    }

    /**
     * Also used as the common reload path: callers pass the current houseId to refetch the date on
     * dateButton.
     */
    public void setHouseId(String houseId) {
        this.houseId = houseId;
        loadDailyRecords(dateButton.getText().toString());
    }

    /**
     * Fetches the given date for houseId and binds the reply; the loading dialog and the
     * pull-to-refresh state are ended in both callbacks, so neither stays stuck after an error.
     */
    public void loadDailyRecords(String date) {
        // Cleared before the request is sent, so loadIfEmpty will not start another request even
        // if this one fails.
        autoRefresh = false;
        LoadingUtil.show(getActivity(), true);

        // Sent in the order house id, date text, 1 to the "getdailyrecords" method.
        Object[] params = new Object[] { houseId, date, 1 };

        ApiClient.request(ApiUrls.recordsDataUrl, "getdailyrecords", params, new ApiClient.Callback<String>() {
            @Override
            public void onError(String method, Throwable err) {
                // After the loading and refresh UI is closed, the error goes to
                // AppUtils.handleAuthError for the current activity.
                LogUtils.error("alex", err);
                LoadingUtil.dismiss();
                ptrFrame.refreshComplete();
                AppUtils.handleAuthError(getActivity(), err);
            }

            @Override
            public void onSuccess(String responseBody, Object[] args) {
                Log.i("alex", responseBody);
                LoadingUtil.dismiss();
                ptrFrame.refreshComplete();

                JsonValidator validator = new JsonValidator();
                // Anything that is not JSON only produces a debug message, and the old screen
                // content remains.
                if ( !validator.isValid(responseBody) ) {
                    logDebug( getString(R.string.not_json) );
                } else {
                    AnalysisDayResult dayResult = null;
                    try {
                        dayResult = JsonParser.parse(responseBody, AnalysisDayResult.class);
                        // Binding happens only when the reply's error field is zero; any other
                        // code is shown as a toast with err_msg.
                        if ( AppUtils.isZero(dayResult.error) ) {
                            bindDayInfo(dayResult.getResult(), dayResult.getTotalamount());
                        } else {
                            AppUtils.showToast(getActivity(), dayResult.error, dayResult.err_msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Fills header, charts and list rows from one day's result; totalamount is the day's total
     * used to derive the "other" payment slice.
     */
    private void bindDayInfo(AnalysisDayInfoResult result, float totalamount) {
        // A null result hides the whole list, header included, until a later non-null result.
        if ( result == null ) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            // A missing base block becomes an empty bean, so the header shows that bean's default
            // values instead of failing.
            AnalysisDayBean baseBean = result.getBase();
            if ( baseBean == null ) {
                baseBean = new AnalysisDayBean();
            }

            float conversion = baseBean.getConversion();
            // Defaults weixin to "0" so Float.valueOf below gets a number; the same "0" is what
            // weChat shows.
            if ( TextUtils.isEmpty(baseBean.getWeixin()) ) {
                baseBean.setWeixin("0");
            }

            float weixinamount = Float.valueOf(baseBean.getWeixin());

            ArrayList<PieEntry> entries = new ArrayList<>();
            // Two slices make conversion and its remainder to 1; conversion 0.25 gives slices 0.25
            // and 0.75, and the chart's percent mode shows them as 25% and 75%.
            entries.add(new PieEntry( conversion, ""));
            entries.add(new PieEntry( 1.00f - conversion, ""));

            renderPie(conversionChart, entries, false);

            // Scales the fraction to a percentage for the center text and the conversion field, so
            // 0.25 becomes formatDecimal(25) followed by "%".
            String text = AppUtils.formatDecimal(conversion * 100) + "%";
            conversionChart.setCenterText(text);

            entries = new ArrayList<>();
            entries.add(new PieEntry(weixinamount, ""));

            // With a voucher the pie gets three slices in order weixin, other, voucher, with other
            // = total - weixin - voucher; a total of 100, weixin 30 and voucher 20 gives 30, 50,
            // 20, drawn green, gray and blue.
            if ( !TextUtils.isEmpty(baseBean.getVoucher()) ) {
                float voucher = Float.valueOf(baseBean.getVoucher());
                float otherValue = totalamount - weixinamount - voucher;
                entries.add(new PieEntry(otherValue, ""));
                entries.add(new PieEntry(voucher, ""));
                aliPay.setText(baseBean.getVoucher());
                other.setText(AppUtils.formatDecimal(otherValue));
                aliPayTitle.setVisibility(View.VISIBLE);
                aliPay.setVisibility(View.VISIBLE);
            } else {
                // Without a voucher only two slices remain: total 100 and weixin 30 give 30 and
                // 70, and the voucher texts are hidden.
                entries.add(new PieEntry((totalamount - weixinamount), ""));
                other.setText(AppUtils.formatDecimal(totalamount - weixinamount));
                aliPayTitle.setVisibility(View.GONE);
                aliPay.setVisibility(View.GONE);
            }

            renderPie(payChart, entries, true);

            weChat.setText(AppUtils.formatDecimal(baseBean.getWeixin()));
            amount.setText(AppUtils.formatDecimal(baseBean.getAmount()));
            billCount.setText(String.valueOf(baseBean.getBillcount()));
            perTicketSales.setText(AppUtils.formatDecimal(baseBean.getPerticketsales()));
            avgPrice.setText(AppUtils.formatDecimal(baseBean.getAvgprice()));
            hyAmount.setText(AppUtils.formatDecimal(baseBean.getHyamount()));
            String hybillcount = String.valueOf(baseBean.getHybillcount());
            if ( TextUtils.isEmpty(hybillcount) ) {
                hybillcount = "";
            }
            hyCount.setText(hybillcount);
            hyPerTicketSales.setText(AppUtils.formatDecimal(baseBean.getHyperticketsales()));
            apr.setText(AppUtils.formatDecimal(baseBean.getApr()));
            unHyAmount.setText(AppUtils.formatDecimal(baseBean.getUnhyamount()));
            unHyBillCount.setText(String.valueOf(baseBean.getUnhybillcount()));
            unHyPerTicketSales.setText(AppUtils.formatDecimal(baseBean.getNuhyperticketsales()));
            efficient.setText(baseBean.getEfficient());
            addHyCount.setText(baseBean.getAddhycount());
            this.conversion.setText(text);

            // An empty or null list is replaced by a new empty list, so the click handler and the
            // size checks below never see null.
            efficiencyList = result.getEfficiencyInfo();
            if ( ListUtils.isEmpty(efficiencyList) ) {
                efficiencyList = new ArrayList<>();
            }

            // With no entries, the first row shows a new bean's default values rather than staying
            // as before.
            AnalysisEfficiencyBean efficiencyBeanFirst = new AnalysisEfficiencyBean();
            if ( efficiencyList.size() > 0 ) {
                efficiencyBeanFirst = efficiencyList.get(0);
            }

            salerFirst.setText(efficiencyBeanFirst.getSaler());
            amountFirst.setText(efficiencyBeanFirst.getAmount());
            billCountFirst.setText(efficiencyBeanFirst.getBillcount());
            perTicketSalesFirst.setText(AppUtils.formatDecimal(efficiencyBeanFirst.getPerticketsales()));
            aprFirst.setText(AppUtils.formatDecimal(efficiencyBeanFirst.getApr()));

            // The last row is shown only for two or more entries, so a single entry is not
            // displayed twice.
            if ( efficiencyList.size() > 1 ) {
                AnalysisEfficiencyBean efficiencyBeanLast = efficiencyList.get(efficiencyList.size() - 1);
                salerLast.setText(efficiencyBeanLast.getSaler());
                amountLast.setText(efficiencyBeanLast.getAmount());
                billCountLast.setText(efficiencyBeanLast.getBillcount());
                perTicketSalesLast.setText(AppUtils.formatDecimal(efficiencyBeanLast.getPerticketsales()));
                aprLast.setText(AppUtils.formatDecimal(efficiencyBeanLast.getApr()));

                salerLast.setVisibility(View.VISIBLE);
                amountLast.setVisibility(View.VISIBLE);
                billCountLast.setVisibility(View.VISIBLE);
                perTicketSalesLast.setVisibility(View.VISIBLE);
                aprLast.setVisibility(View.VISIBLE);
            } else {
                salerLast.setVisibility(View.GONE);
                amountLast.setVisibility(View.GONE);
                billCountLast.setVisibility(View.GONE);
                perTicketSalesLast.setVisibility(View.GONE);
                aprLast.setVisibility(View.GONE);
            }

            // The back list becomes the rows below the header.
            adapter.setData(result.getBack());
        }
    }

    /**
     * Builds a fresh data set for each call; colors apply to slices in entry order (green, gray,
     * blue), which covers the three slices used at most.
     */
    private void renderPie(PieChart mChart, ArrayList<PieEntry> yVals1, boolean drawValues) {
        PieDataSet dataSet = new PieDataSet(yVals1, "");
        // Zero selection shift means a slice never moves outward when selected.
        dataSet.setSelectionShift(0f);// 设置每个区块之间的距离
        dataSet.setSliceSpace(5f);

        // The conversion chart passes false because its rate is already shown as center text; the
        // pay chart draws slice values.
        dataSet.setDrawValues(drawValues);

        // 饼图颜色
        ArrayList<Integer> colors = new ArrayList<>();

        colors.add(getResources().getColor(R.color.analysis_green));
        colors.add(getResources().getColor(R.color.analysis_gray));
        colors.add(getResources().getColor(R.color.analysis_blue));

        dataSet.setColors(colors);

        PieData dataChart = new PieData(dataSet);
        // The charts have percent values enabled, so slice values are shown as shares of the slice
        // total with a percent sign.
        dataChart.setValueFormatter(new PercentFormatter());
        dataChart.setValueTextSize(10f);
        dataChart.setValueTextColor(Color.WHITE);
        mChart.setData(dataChart);

        mChart.invalidate();
    }

    /**
     * Sets up the conversion pie once: fixed (no rotation or tap highlight), no description and no
     * legend; its data comes from renderPie.
     */
    private void initConversionChart(View contentView) {
        conversionChart = (PieChart) contentView.findViewById(R.id.mPieChart);
        // Makes slices display as percentages of their sum, so conversion and 1 - conversion read
        // as the rate and its remainder.
        conversionChart.setUsePercentValues(true);
        conversionChart.getDescription().setEnabled(false);
        conversionChart.setExtraOffsets(5f, 10f, 5f, 5f);// 设置饼状图距离上下左右的偏移量

        conversionChart.setDragDecelerationEnabled(false);// 设置饼状图是否可以滚动
        conversionChart.setDragDecelerationFrictionCoef(0.95f);

        conversionChart.setRotationEnabled(false);// 是否可以被旋转
        conversionChart.setHighlightPerTapEnabled(false);// 设置点击某个区块是否放大

        conversionChart.setDrawCenterText(true);// 设置中间文件

        conversionChart.setNoDataText("暂无数据");// 没有数据时显示的文件

        // 设置饼状图点击事件
        conversionChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight highlight) {

            }

            @Override
            public void onNothingSelected() {

            }
        });

        // 设置饼状图Item文件
        Legend l = conversionChart.getLegend();
        l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        l.setTextSize(10f);
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setFormSize(10f);
        l.setWordWrapEnabled(true);
        l.setXEntrySpace(10f);
        // 是否绘制在图表里面
        l.setEnabled(false);
    }

    /**
     * Same setup as the conversion chart, except the center hole is turned off so the pie is drawn
     * solid.
     */
    private void initPayChart(View contentView) {
        payChart = (PieChart) contentView.findViewById(R.id.payPieChart);
        payChart.setUsePercentValues(true);
        payChart.getDescription().setEnabled(false);
        payChart.setExtraOffsets(5f, 10f, 5f, 5f);// 设置饼状图距离上下左右的偏移量

        payChart.setDragDecelerationEnabled(false);// 设置饼状图是否可以滚动
        payChart.setDragDecelerationFrictionCoef(0.95f);

        payChart.setRotationEnabled(false);// 是否可以被旋转
        payChart.setHighlightPerTapEnabled(false);// 设置点击某个区块是否放大

        payChart.setDrawCenterText(true);// 设置中间文件

        // Without the hole the pie is a full disc, unlike the conversion chart whose center text
        // sits in the hole.
        payChart.setDrawHoleEnabled(false);

        payChart.setNoDataText("暂无数据");// 没有数据时显示的文件

        // 设置饼状图点击事件
        payChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight highlight) {

            }

            @Override
            public void onNothingSelected() {

            }
        });

        // 设置饼状图Item文件
        Legend l = payChart.getLegend();
        l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        l.setTextSize(10f);
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setFormSize(10f);
        l.setWordWrapEnabled(true);
        l.setXEntrySpace(10f);
        // 是否绘制在图表里面
        l.setEnabled(false);
    }

}
