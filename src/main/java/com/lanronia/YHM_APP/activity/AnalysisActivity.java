/*
 * Shows the analysis screen for one house as three swipeable tabs, each backed by its own
 * fragment. initData reads the chosen house and the full house list from the launch bundle, which
 * AnalysisStoreActivity fills under the same keys. initViews then titles the bar with the house
 * name and builds the three fragments, all sharing one argument bundle that carries the house id.
 * initData has to run before initViews, or the title and the house id are lost.
 */
package com.lanronia.YHM_APP.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import com.lanronia.YHM_APP.BaseActivity;
import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.adapter.TabPagerAdapter;
import com.lanronia.YHM_APP.analysis.AnalysisDayFragment;
import com.lanronia.YHM_APP.analysis.AnalysisMonthFragment;
import com.lanronia.YHM_APP.analysis.AnalysisWeekFragment;
import com.lanronia.YHM_APP.bean.StockHouseBean;
import com.lanronia.YHM_APP.scrollablelayoutlib.PagerSlidingTabStrip;
import com.lanronia.YHM_APP.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class AnalysisActivity extends BaseActivity {

    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;

    private List<String> titles;
    /**
     * Index of the last tab the user selected; it starts at 0, so the pager first opens on the
     * first tab.
     */
    private int currentPage;

    private AnalysisDayFragment dayFragment;
    private AnalysisWeekFragment weekFragment;
    private AnalysisMonthFragment monthFragment;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Names of the passed-in houses, in the same order as houseList, filled once in initData.
     */
    private ArrayList<String> houseNames = new ArrayList<>();

    private StockHouseBean house;
    private ArrayList<StockHouseBean> houseList;

    @Override
    public void initContext(Context context) {
    }

    @Override
    public void initData(Bundle data) {
        if (data != null) {
            // Both extras are optional; a missing key leaves house or houseList null, and the null
            // checks here and in initViews cover that case.
            house = (StockHouseBean) data.getSerializable("extra_house");
            houseList = (ArrayList<StockHouseBean>) data.getSerializable("extra_house_list");
            // A null or empty list leaves houseNames empty.
            if (!ListUtils.isEmpty(houseList)) {
                for (StockHouseBean h : houseList) {
                    houseNames.add(h.name);
                }
            }
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState, View mainView) {
        if (house != null) {
            setBarTitle(house.name);
        }

        // The three titles are added in the same order as the fragments below, so the adapter
        // pairs tab i with fragment i.
        titles = new ArrayList<>();
        titles.add("日分析");
        titles.add("周分析");
        titles.add("月分析");

        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.pagerStrip);
        viewPager = (ViewPager) findViewById(R.id.pager);

        if (!ListUtils.isEmpty(titles)) {
            // The same Bundle is passed to all three fragments; without a house it stays empty and
            // no fragment receives a house id.
            Bundle args = new Bundle();
            if (house != null) {
                args.putString("extra_house_id", house.id);
            }
            dayFragment = AnalysisDayFragment.newInstance(args);
            weekFragment = AnalysisWeekFragment.newInstance(args);
            monthFragment = AnalysisMonthFragment.newInstance(args);
            fragments.add(dayFragment);
            fragments.add(weekFragment);
            fragments.add(monthFragment);

            viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, titles));

            // A limit of titles.size(), which is 3, keeps every page alive offscreen, so switching
            // tabs does not rebuild the fragments.
            viewPager.setOffscreenPageLimit(titles.size());

            tabStrip.setViewPager(viewPager);
            // The page listener is set on the tab strip rather than directly on the pager, and it
            // only records the selected index.
            tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    Log.e("onPageSelected", "page:" + position);
                    currentPage = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // On first creation currentPage is still 0 here, so this selects the first tab.
            viewPager.setCurrentItem(currentPage);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_analysis;
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void widgetClick(View v) {
    }

}
