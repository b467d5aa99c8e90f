/*
 * Shows one week as a Monday-to-Sunday range and switches between a sales child fragment and a
 * product child fragment that both receive that week's label. The date text view holds
 * "begin\nend" and is the shared state: getDateText reads the begin date back from it. initData
 * sets the first range, and onLazyLoad reads that text, so it needs initData to have run first. On
 * its first call onLazyLoad builds both children and shows the sales one. Stepping a week back or
 * forward, or picking a date, rewrites the text and calls loadData, which needs both children to
 * exist already.
 */
package com.lanronia.YHM_APP.analysis;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanronia.YHM_APP.BaseFragment;
import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.util.DateUtils;
import com.lanronia.YHM_APP.view.CustomDatePicker;

public class AnalysisWeekFragment extends BaseFragment {

    /**
     * Makes sure the two child fragments are built only on the first lazy load.
     */
    private boolean firstLoad = true;

    private TextView dateText;
    private TextView prevWeekButton, nextWeekButton;
    private RadioGroup weekGroup;
    private CustomDatePicker datePicker;
    /**
     * The child fragment now shown; it is null until the first showFragment call adds one.
     */
    private Fragment currentFragment;
    private AnalysisWeekSaleFragment salesFragment;
    private AnalysisWeekProductFragment productFragment;
    /**
     * Comes from the "extra_house_id" argument, and each loadData call replaces it.
     */
    private String houseId;

    public static AnalysisWeekFragment newInstance(Bundle args) {
        AnalysisWeekFragment fragment = new AnalysisWeekFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() { return R.layout.fragment_analysis_week; }

    /**
     * Returns the first line of "begin\nend", the begin date; the picker, the week steps and the
     * week label all start from it.
     */
    private String getDateText(){
        return dateText.getText().toString().split("\n")[0];
    }

    private void initDatePicker() {
        // Keeps only the date part by cutting the current date-time at its first space.
        String maxDate = DateUtils.getCurrentDate().split(" ")[0];//当前时间字符串
        // The latest day that can be picked is seven days before today, so the first range shown
        // is the week that contains that day.
        String selectDate = DateUtils.minusDays(maxDate, 7);
        String beginDate = DateUtils.getMondayOfWeek(selectDate);
        String endDate = DateUtils.getSundayOfWeek(selectDate);
        dateText.setText(beginDate + "\n" + endDate);

        // The picker covers "2016-01-01 00:00" up to selectDate. A chosen time is cut to its date,
        // turned into that week's range, and the data is reloaded.
        datePicker = new CustomDatePicker(getActivity(), new CustomDatePicker.OnDateSelectedListener() {
            @Override public void onDateSelected(String time) {
                String beginDate = DateUtils.getMondayOfWeek(time.split(" ")[0]);
                String endDate = DateUtils.getSundayOfWeek(time.split(" ")[0]);
                dateText.setText(beginDate + "\n" + endDate);
                loadData(houseId);
            }
        }, "2016-01-01 00:00", selectDate + " 00:00");
        // The picker can't be dismissed with the back key or by touching outside it.
        datePicker.setCancelable(false);
        datePicker.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();

        if (firstLoad) {
            firstLoad = false;

            Bundle args = getArguments();
            if (args != null) {
                houseId = args.getString("extra_house_id");
            } else {
                // Without arguments a new bundle is used and houseId stays null.
                args = new Bundle();
            }
            // Both children get the same bundle, with "extra_time" set to the week label of the
            // begin date.
            args.putString("extra_time", DateUtils.getWeekOfYearLabel(getDateText()));
            salesFragment = AnalysisWeekSaleFragment.newInstance(args);
            productFragment = AnalysisWeekProductFragment.newInstance(args);
            showFragment(salesFragment);
        }
    }

    @Override
    public void initViews(View root) {
        dateText = (TextView)findView(R.id.tvBtnDate);
        prevWeekButton = (TextView)findView(R.id.tvBtnBefore);
        nextWeekButton = (TextView)findView(R.id.tvBtnAfter);
        prevWeekButton.setText("前一周");
        nextWeekButton.setText("后一周");

        dateText.setOnClickListener(this);
        prevWeekButton.setOnClickListener(this);
        nextWeekButton.setOnClickListener(this);

        weekGroup = (RadioGroup)findView(R.id.rgWeek);
        // Before showing a tab's fragment, its time field is set from the current begin date so
        // the label matches the range now shown.
        weekGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {

                    case R.id.rbSale:
                        if (salesFragment != null) {
                            salesFragment.time = DateUtils.getWeekOfYearLabel(getDateText());
                        }
                        showFragment(salesFragment);
                        break;

                    case R.id.rbProduct:
                        if (productFragment != null) {
                            productFragment.time = DateUtils.getWeekOfYearLabel(getDateText());
                        }
                        showFragment(productFragment);
                        break;
                }
            }
        });
    }

    @Override
    public void initData(Context context) {
        initDatePicker();
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.tvBtnDate:
                // Opens the picker with the current begin date selected.
                datePicker.show(getDateText());
                break;

            case R.id.tvBtnBefore:
                // Steps seven days back from the Monday. If that lands before 2016-01-01, the move
                // is refused with only a debug log and no reload.
                String beforeDate = DateUtils.minusDays(getDateText(), 7);
                if(DateUtils.parseTimestamp("yy-MM-dd",beforeDate) < DateUtils.parseTimestamp("yy-MM-dd","2016-01-01")){
                    logDebug("无法再往前查询");
                }else{
                    String beginDate = DateUtils.getMondayOfWeek(beforeDate);
                    String endDate = DateUtils.getSundayOfWeek(beforeDate);
                    dateText.setText(beginDate + "\n" + endDate);
                    loadData(houseId);
                }

                break;

            case R.id.tvBtnAfter:
                String maxDate = DateUtils.getTodayDate();//当前时间字符串
                // Limit for stepping forward: seven days before today. If the shown Monday is 5
                // days before this limit, afterDate falls 2 days past it and the move is refused;
                // at 7 or more days before, the move is allowed.
                String weekAgoDate = DateUtils.minusDays(maxDate, 7);

                String afterDate = DateUtils.plusDays(getDateText(), 7);
                if(DateUtils.parseTimestamp("yy-MM-dd",afterDate) > DateUtils.parseTimestamp("yy-MM-dd",weekAgoDate)){
                    logDebug("无法再往后查询");
                }else{
                    String beginDate = DateUtils.getMondayOfWeek(afterDate);
                    String endDate = DateUtils.getSundayOfWeek(afterDate);
                    dateText.setText(beginDate + "\n" + endDate);
                    loadData(houseId);
                }
                break;
        }

    }


    /**
     * The first call adds the target. Later calls hide the current fragment and then add the
     * target, or show it if it is already added. Asking for the fragment already shown does
     * nothing. commitAllowingStateLoss lets the switch go through even after state has been saved.
     */
    private void showFragment(Fragment targetFragment) {
        if (currentFragment == null) {
            getChildFragmentManager().beginTransaction().add(R.id.fragmentContainer, targetFragment).commit();
            currentFragment = targetFragment;
        } else if (currentFragment != targetFragment) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();

            if (!targetFragment.isAdded()) {
                ft.hide(currentFragment).add(R.id.fragmentContainer, targetFragment).commitAllowingStateLoss();
            } else {
                ft.hide(currentFragment).show(targetFragment).commitAllowingStateLoss();
            }

            currentFragment = targetFragment;
        }
    }

    /**
     * Stores the house id and passes it, with the week label of the current begin date, to both
     * children. The sales fragment gets setParams and the product fragment gets setParamsAndLoad.
     * Calling this before onLazyLoad has built the children throws a NullPointerException.
     */
    public void loadData(String houseId) {
        this.houseId = houseId;
        salesFragment.setParams(houseId, DateUtils.getWeekOfYearLabel(getDateText()));
        productFragment.setParamsAndLoad(houseId, DateUtils.getWeekOfYearLabel(getDateText()));
    }
}
