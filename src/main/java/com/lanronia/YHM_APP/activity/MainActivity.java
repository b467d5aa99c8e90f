/*
 * Hosts the app's bottom-tab navigation, switching which of five fragments, all created once with
 * the activity, is visible in fragmentContainer. initViews binds the five tab views and their
 * labels, and initListeners makes the activity their click listener, so widgetClick can swap the
 * fragment and mark the tab selected. initContext hides some tabs, opens the operation tab and
 * sends one tickle request. initData opens the login screen when no user is stored, and otherwise
 * starts TickleService, which onDestroy stops. Back press exits only when pressed twice within two
 * seconds.
 */
package com.lanronia.YHM_APP.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanronia.YHM_APP.ActivityStack;
import com.lanronia.YHM_APP.BaseActivity;
import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.analysis.CartFragment;
import com.lanronia.YHM_APP.analysis.ClassFragment;
import com.lanronia.YHM_APP.analysis.HomeFragment;
import com.lanronia.YHM_APP.analysis.MineFragment;
import com.lanronia.YHM_APP.analysis.OperationFragment;
import com.lanronia.YHM_APP.network.ApiClient;
import com.lanronia.YHM_APP.service.TickleService;
import com.lanronia.YHM_APP.util.AppUtils;
import com.lanronia.YHM_APP.util.LogUtils;
import com.lanronia.YHM_APP.util.UserSession;
import com.umeng.analytics.MobclickAgent;

public class MainActivity extends BaseActivity
{

    /**
     * Labels are toggled along with their tab containers, so the text styling follows the
     * selection state.
     */
    private TextView homeTabLabel, classTabLabel, operationTabLabel, cartTabLabel, mineTabLabel;
    private View homeTab, classTab, operationTab, cartTab, mineTab;//底部导航按钮
    /**
     * Null until the first selectTab call; kept so the previous tab can be cleared.
     */
    private View selectedTab;
    /**
     * Each fragment is built once and reused, so switchFragment can hide and show them instead of
     * recreating them.
     */
    private HomeFragment homeFragment = new HomeFragment();
    private ClassFragment classFragment = new ClassFragment();
    private OperationFragment operationFragment = new OperationFragment();
    private CartFragment cartFragment = new CartFragment();
    private MineFragment mineFragment = new MineFragment();
    /**
     * Null before the first switch, which makes switchFragment add the fragment without hiding
     * anything.
     */
    private Fragment currentFragment;
    /**
     * Set only when initData finds a logged-in user, which is why onDestroy checks it for null.
     */
    private Intent tickleIntent;

    /**
     * 选中tab
     *
     * @param v
     */
    private void selectTab(View v)
    {
        if (selectedTab != null)
        {
            selectedTab.setSelected(false);
        }
        v.setSelected(true);
        selectedTab = v;
        // Each branch selects exactly one label and clears the other four; a view that is none of
        // the tabs leaves the labels unchanged, although it is still marked selected.
        if (v == homeTab)
        {
            homeTabLabel.setSelected(true);
            classTabLabel.setSelected(false);
            operationTabLabel.setSelected(false);
            cartTabLabel.setSelected(false);
            mineTabLabel.setSelected(false);
        }
        else if (v == classTab)
        {
            homeTabLabel.setSelected(false);
            classTabLabel.setSelected(true);
            operationTabLabel.setSelected(false);
            cartTabLabel.setSelected(false);
            mineTabLabel.setSelected(false);
        }
        else if (v == operationTab)
        {
            homeTabLabel.setSelected(false);
            classTabLabel.setSelected(false);
            operationTabLabel.setSelected(true);
            cartTabLabel.setSelected(false);
            mineTabLabel.setSelected(false);
        }
        else if (v == cartTab)
        {
            homeTabLabel.setSelected(false);
            classTabLabel.setSelected(false);
            operationTabLabel.setSelected(false);
            cartTabLabel.setSelected(true);
            mineTabLabel.setSelected(false);
        }
        else if (v == mineTab)
        {
            homeTabLabel.setSelected(false);
            classTabLabel.setSelected(false);
            operationTabLabel.setSelected(false);
            cartTabLabel.setSelected(false);
            mineTabLabel.setSelected(true);
        }
    }

    /**
     * 切换Fragment
     *
     * @param to
     */
    private void switchFragment(Fragment to)
    {
        // Choosing the fragment that is already visible does nothing, for example tapping the
        // operation tab twice.
        if (currentFragment != to)
        {
            if (currentFragment == null)
            {
                getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, to).commit();
                currentFragment = to;
                // 用hide和show来控制几个tab,不用replace是避免重复创建fragment
            }
            else if (currentFragment != to)
            {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                        .beginTransaction();//导的包是support.v4下的
                // A fragment's first visit adds it over the hidden current one; later visits only
                // show it, so its view and state survive switching.
                if (!to.isAdded())
                {
                    // commitAllowingStateLoss does not throw if a switch happens after the
                    // activity state was saved, unlike the plain commit used for the first
                    // fragment.
                    fragmentTransaction.hide(currentFragment).add(R.id.fragmentContainer, to).commitAllowingStateLoss();
                }
                else
                {
                    fragmentTransaction.hide(currentFragment).show(to).commitAllowingStateLoss();
                }
                currentFragment = to;
            }
        }
    }

    private void startTickle()
    {
        // The result is only logged; errors are logged and passed to AppUtils.handleAuthError with
        // this activity.
        ApiClient.request("http://gate.example/login.php/", "tickle", null, new ApiClient.Callback<String>()
        {
            @Override
            public void onError(String method, Throwable ex)
            {
                LogUtils.log("dev-tickle", ex.toString());
                AppUtils.handleAuthError(MainActivity.this, ex);
            }

            @Override
            public void onSuccess(String result, Object[] args)
            {
                LogUtils.log("dev-tickle", "tickle: " + result);
            }
        });
    }

    @Override
    public void initContext(Context context)
    {
        // 隐藏部分tab
        switch (1)
        {
            case 0:
                homeTab.setVisibility(View.GONE);
                break;
            case 1:
                homeTab.setVisibility(View.GONE);
                classTab.setVisibility(View.GONE);
                cartTab.setVisibility(View.GONE);
                break;
        }
        // This touches the tab views, so initViews must have run before initContext.
        showOperationTab();
        startTickle();
    }

    @Override
    public void initData(Bundle extras)
    {
        // isFirst is cleared every time this activity initialises its data.
        UserSession.putBoolean("isFirst", false);
        // With no stored login user, the login screen is opened and TickleService is not started,
        // so tickleIntent stays null.
        if (TextUtils.isEmpty(UserSession.getLoginUser()))
        {
            openActivity(LoginActivity.class);
        }
        else
        {
            tickleIntent = new Intent(this, TickleService.class);
            startService(tickleIntent);
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState, View rootView)
    {
        homeTab = findViewById(R.id.tabHome);
        classTab = findViewById(R.id.tabClass);
        operationTab = findViewById(R.id.tabOperation);
        cartTab = findViewById(R.id.tabCart);
        mineTab = findViewById(R.id.tabMine);

        homeTabLabel = (TextView) findViewById(R.id.tvTabHome);
        classTabLabel = (TextView) findViewById(R.id.tvTabClass);
        operationTabLabel = (TextView) findViewById(R.id.tvTabOperation);
        cartTabLabel = (TextView) findViewById(R.id.tvTabCart);
        mineTabLabel = (TextView) findViewById(R.id.tvTabMine);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_main;
    }

    @Override
    public void initListeners()
    {
        // All five tabs share the activity as their listener; widgetClick tells them apart by view
        // id.
        homeTab.setOnClickListener(this);
        classTab.setOnClickListener(this);
        operationTab.setOnClickListener(this);
        cartTab.setOnClickListener(this);
        mineTab.setOnClickListener(this);
    }

    /**
     * Used at startup so the operation fragment and its tab highlight appear together.
     */
    public void showOperationTab()
    {
        switchFragment(operationFragment);
        selectTab(operationTab);
    }

    /**
     * Starting at 0 means the first press is always outside the two-second window.
     */
    private long lastBackPressTime = 0;

    public void exitOnBackPress()
    {
        // Example: a press at t=10000 shows the toast and sets the window; a press at t=11500 is
        // 1500 ≤ 2000 and exits; a press at t=12500 is 2500 > 2000, so it toasts again and
        // restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000)
        {
            AppUtils.showToast(MainActivity.this, "再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        }
        else
        {
            // The kill is reported to the analytics agent before every activity is finished and
            // the process ends.
            MobclickAgent.onKillProcess(MainActivity.this);

            ActivityStack.finishAll();
            System.exit(0);
        }
    }

    @Override
    public void onBackPressed()
    {
        exitOnBackPress();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (tickleIntent != null)
        {
            stopService(tickleIntent);
        }
    }

    @Override
    public void widgetClick(View v)
    {
        // Each tab id maps to its fragment, and selectTab runs after the switch so the highlight
        // matches the clicked view.
        switch (v.getId())
        {
            case R.id.tabHome:
                switchFragment(homeFragment);
                break;
            case R.id.tabClass:
                switchFragment(classFragment);
                break;
            case R.id.tabOperation:
                switchFragment(operationFragment);
                break;
            case R.id.tabCart:
                switchFragment(cartFragment);
                break;
            case R.id.tabMine:
                switchFragment(mineFragment);
                break;
        }
        selectTab(v);
    }

}
