/*
 * Hosts a month selector and two child pages, client analysis and employee analysis, shown one at
 * a time in a single container and chosen with a radio group. initData shows the month before the
 * current one and builds a picker limited to that month and earlier. The previous and next buttons
 * step the month within the same bounds. The first lazy load creates both children with the house
 * id and shown month in their arguments. Each later month change calls refreshData, which pushes
 * the house id and month into both children.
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

/**
 * 月度经营分析
 *
 */
public class AnalysisMonthFragment extends BaseFragment {
    private String houseId;
    private TextView dateView;
    private TextView beforeButton;
    private TextView afterButton;
    private RadioGroup monthRadioGroup;

    /**
     * Ensures the two child fragments are created and the first one added only once, even if
     * onLazyLoad runs again.
     */
    private boolean firstLoad = true;

    private CustomDatePicker datePicker;

    private AnalysisMonthClientFragment clientFragment;
    private AnalysisEmployeeFragment employeeFragment;
    /**
     * The child that is visible now. It is null until the first switchFragment call adds a page.
     */
    private Fragment currentFragment;

    private void initDatePicker() {
        // Keeps the date part before the space, rebuilds it as year-month, and shows the month
        // before it.
        String currentDate = DateUtils.getCurrentDateTime().split(" ")[0];
        String previousMonth = DateUtils.getPreviousMonth(currentDate.split("-")[0] + "-" + currentDate.split("-")[1]);
        dateView.setText(previousMonth);
        // The picker's upper bound is the first day of the previous month, so it offers no month
        // later than the one first shown.
        datePicker = new CustomDatePicker(getActivity(), new CustomDatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String timestamp) {
                // The picker returns a date-time string. Only the year and month are kept before
                // both children are refreshed.
                final String date = timestamp.split(" ")[0];
                dateView.setText(date.split("-")[0] + "-" + date.split("-")[1]);
                refreshData(houseId);
            }
        }, "2016-01-01 00:00", previousMonth + "-01 00:00");
        datePicker.setTimeVisible(false);
        datePicker.setScrollLoop(false);
        datePicker.setDayVisible(false);
    }

    private void initFragments() {
        if (firstLoad) {
            firstLoad = false;
            // 获取参数
            Bundle bundle = getArguments();
            if (bundle != null) {
                houseId = bundle.getString("extra_house_id");
            }
            // Both children get this same Bundle, so each sees the house id and the month shown at
            // creation time.
            bundle.putString("extra_time", dateView.getText().toString());

            clientFragment = AnalysisMonthClientFragment.newInstance(bundle);
            employeeFragment = AnalysisEmployeeFragment.newInstance(bundle);

            switchFragment(clientFragment);
        }
    }

    /**
     * 切换Fragment
     */
    private void switchFragment(Fragment target) {
        // The first call adds the target. Later calls hide the current page and either add the
        // target or show it if it is already added, and switching to the current page does
        // nothing. Hiding keeps both children alive, which is why refreshData can update the one
        // that is not visible.
        if (currentFragment == null) {
            getChildFragmentManager().beginTransaction().add(R.id.fragmentContainer, target).commit();
            currentFragment = target;
        } else if (currentFragment != target) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            if (!target.isAdded()) {
                ft.hide(currentFragment).add(R.id.fragmentContainer, target).commitAllowingStateLoss();
            } else {
                ft.hide(currentFragment).show(target).commitAllowingStateLoss();
            }
            currentFragment = target;
        }
    }

    public static AnalysisMonthFragment newInstance(Bundle params) {
        AnalysisMonthFragment analysisMonthFragment = new AnalysisMonthFragment();
        analysisMonthFragment.setArguments(params);
        return analysisMonthFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_analysis_month;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        initFragments();
    }

    @Override
    public void initViews(View contentView) {
        dateView = (TextView) findView(R.id.tvBtnDate);
        beforeButton = (TextView) findView(R.id.tvBtnBefore);
        afterButton = (TextView) findView(R.id.tvBtnAfter);

        beforeButton.setText("前一月");
        afterButton.setText("后一月");

        dateView.setOnClickListener(this);
        beforeButton.setOnClickListener(this);
        afterButton.setOnClickListener(this);

        monthRadioGroup = (RadioGroup) findView(R.id.rgMonth);
        monthRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbClient:
                        if (clientFragment != null) {
                            // Copies the shown month into the page's public field. The page only
                            // uses it on its next request.
                            clientFragment.time = dateView.getText().toString();
                        }
                        switchFragment(clientFragment);
                        break;

                    case R.id.rbEmployee:
                        if (employeeFragment != null) {
                            employeeFragment.month = dateView.getText().toString();
                        }
                        switchFragment(employeeFragment);
                        break;

                    default:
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
    public void onWidgetClick(View v) {
        String beforeText;// 前一个月
        String afterText;// 后一个月
        switch (v.getId()) {
            case R.id.tvBtnBefore:
                beforeText = DateUtils.getPreviousMonth(dateView.getText().toString());
                // Stepping back below the fixed start month is refused with only a debug log.
                if (DateUtils.parseTimestamp("yy-MM", beforeText) < DateUtils.parseTimestamp("yy-MM", "2016-01")) {
                    logDebug("无法再往前查询");
                } else {
                    dateView.setText(beforeText);
                    refreshData(houseId);
                }
                break;

            case R.id.tvBtnAfter:
                // The latest month allowed is the one before the current month, matching the
                // picker's upper bound.
                String[] times = DateUtils.getCurrentDate().split("-");
                String lastMonth = DateUtils.getPreviousMonth(times[0] + "-" + times[1]);
                afterText = DateUtils.getNextMonth(dateView.getText().toString());
                if (DateUtils.parseTimestamp("yy-MM", afterText) > DateUtils.parseTimestamp("yy-MM", lastMonth)) {
                    logDebug("无法再往后查询");
                } else {
                    dateView.setText(afterText);
                    refreshData(houseId);
                }
                break;

            case R.id.tvBtnDate:
                // Opens the picker at the first day of the shown month.
                datePicker.show(dateView.getText().toString() + "-01");
                break;

            default:
                break;
        }
    }

    /**
     * Updates both children, not just the visible one. Both must already exist, so this relies on
     * initFragments having run.
     */
    public void refreshData(String houseId) {
        this.houseId = houseId;
        clientFragment.setFilter(houseId, dateView.getText().toString());
        employeeFragment.setQuery(houseId, dateView.getText().toString());
    }
}
