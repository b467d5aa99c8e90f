/*
 * Abstract base for fragments. onCreateView inflates the layout and calls initViews and then
 * initData. Clicks are throttled to one per second before onWidgetClick. onLazyLoad runs once the
 * host activity is created and the fragment is visible to the user, whichever of the two happens
 * last. Page starts and ends are reported to analytics on resume and pause.
 */
package com.lanronia.YHM_APP;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanronia.YHM_APP.util.AppUtils;
import com.lanronia.YHM_APP.util.LogUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * Fragment的基类
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected final String tag = this.getClass().getSimpleName();

    /**
     * Set in onCreateView; findView reads it, so findView works only after inflation has
     * succeeded.
     */
    private View rootView = null;

    /**
     * Last value passed to setUserVisibleHint; together with activityCreated it gates onLazyLoad.
     */
    private boolean userVisible;

    /**
     * Becomes true in onActivityCreated and is never reset here.
     */
    private boolean activityCreated;

    // 上次允许点击的时间
    private long allowTime = 0;

    /**
     * @ 第一个参数即我们点击的目标View
     * 控件的点击事件判断
     * */
    public abstract void onWidgetClick(View v);

    /*实现点击的抽象方法*/
    @Override
    public void onClick(View v) {

        // Same rule as the activity: a click passes only when more than 1000 ms have passed since
        // the last accepted one.
        if(canClick()){

            onWidgetClick(v);

        }
    }

    /**
     * 调试日志打印
     */
    protected void logDebug(String msg) {
        LogUtils.debug(tag, msg);
    }

    private boolean canClick(){
        long interval = 1000;
        long currentTime = System.currentTimeMillis();
        if (currentTime - allowTime > interval) {
            allowTime = currentTime;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Exceptions are printed and swallowed. If inflation fails, rootView stays null and null
        // is returned as the view.
        try{
            rootView = inflater.inflate(getLayoutId(), container, false);
            initViews(rootView);
            // Runs after initViews and receives the host activity as its Context.
            initData(getActivity());
        }catch (Exception e){
            e.printStackTrace();
        }
        return rootView;
    }

    /**
     * 获取界面布局id
     *
     * @return resource id
     */
    public abstract int getLayoutId();

    /**
     * 初始化页面控件
     *
     * @param view
     */
    public abstract void initViews(View view);

    /**
     * 打开指定的Activity
     *
     * @param c
     *            Activity或者Activity的子类Class
     */
    public void openActivity(Class<?> c) {
        openActivity(c, null);
    }

    /**
     * 打开指定的Activity
     *
     * @param c
     *            Activity或者Activity的子类Class
     * @param bundle
     *            数据集合
     */
    public void openActivity(Class<?> c, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), c);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // getActivity() is used directly, so this must run while the fragment is attached.
        getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * 封装的控件查找(替代findViewById)
     * 避免向上类型转换
     * @param viewId
     *            控件的id
     * @return T
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        return (T) rootView.findViewById(viewId);
    }

    protected void showToast(String msg) {
        AppUtils.showToast(getActivity(), msg);

    }


    public abstract void initData(Context context);



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.log("userVisibleHint",""+isVisibleToUser);
        userVisible = isVisibleToUser;
        // Runs onLazyLoad each time the hint turns true after the activity exists, so it can fire
        // more than once as the user pages back and forth.
        if( activityCreated && isVisibleToUser ) onLazyLoad();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
        // Covers the case where the fragment became visible before its activity was created.
        if( activityCreated && userVisible ) onLazyLoad();
    }

    /**
     * Does nothing by default; subclasses override it to defer loading.
     */
    protected void onLazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(tag);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(tag);
    }

}
