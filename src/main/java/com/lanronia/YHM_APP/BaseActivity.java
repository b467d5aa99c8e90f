/*
 * Abstract base for the app's screens. onCreate registers the activity in ActivityStack, sets up
 * analytics, and then calls the subclass hooks in a fixed order. setContentView wraps every layout
 * in a vertical container with a hidden TitleBar above it. Clicks are throttled to one per second
 * before they reach widgetClick. Opening and finishing screens plays slide animations.
 */
package com.lanronia.YHM_APP;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lanronia.YHM_APP.util.AppUtils;
import com.lanronia.YHM_APP.util.LogUtils;
import com.lanronia.YHM_APP.view.TitleBar;
import com.umeng.analytics.MobclickAgent;

/*抽象类不需要实现接口里面的方法，由子类实现，如果实现需要重写*/
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener, TitleBar.TitleBarListener {


	//日志的TAG
	protected final  String tag = getClass().getSimpleName();
	
	/**
	 * Root view built by createRootLayout; it holds the title bar first and the subclass content
	 * below it.
	 */
	protected ViewGroup contentContainer;

	private View contentView = null;
	/**
	 * Created only inside setContentView, so it is null until then; setBarTitle and getTitleBar
	 * depend on that call having run.
	 */
	private TitleBar titleBar;

	// 上次允许点击的时间
	private long allowTime = 0;

	/**
	 * Hook order in onCreate is initData, getLayoutId, initViews, initListeners and then
	 * initContext, which receives this activity.
	 */
	public abstract void initContext(Context mContext);
	//事件变成
	public abstract void initListeners();
	//绑定资源文件
	public abstract int getLayoutId();


	public abstract void initViews(Bundle savedInstanceState, View parentView);
	public abstract void initData(Bundle extras);

	public BaseActivity(){
	}

	/**
	 * A null or empty title leaves the current text unchanged. The bar is hidden by default, so
	 * setting text alone does not show it.
	 */
	protected void setBarTitle(CharSequence title){
		if(!TextUtils.isEmpty(title)){
			titleBar.setTitleText(title);
		}
	}

	/**
	 * 打开指定的Activity
	 * 
	 * @param c
	 *            Activity或者Activity的子类Class
	 */
	public void openActivity(Class<?> c) {
		openActivity(c, null);
	}

	public void openActivityForResult(Class<?> c, int requestCode) {
		openActivityForResult(c, null, requestCode);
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
		intent.setClass(this, c);
		if (null != bundle) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
		// Must follow startActivity so that the new screen slides in from the right.
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	public void openActivityForResult(Class<?> c, Bundle bundle, int requestCode) {
		Intent intent = new Intent();
		intent.setClass(this, c);
		if (null != bundle) {
			intent.putExtras(bundle);
		}
		startActivityForResult(intent, requestCode);
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	/**
	 * Toast提示
	 * 
	 * @param text
	 */
	protected void showToast(String text) {
		AppUtils.showToast(this, text);
	}

	/**
	 * 封装的控件查找(替代findViewById)
	 * 
	 * 避免向上类型转换
	 * 
	 * @param viewId
	 *            控件的id
	 * @return T
	 */
	@SuppressWarnings("unchecked")
	public <T extends View> T findView(int viewId) {
		return (T) super.findViewById(viewId);
	}

	/**
	 * 调试日志打印
	 * 
	 * @param msg
	 */
	protected void logDebug(String msg) {
		LogUtils.debug(tag, msg);
	}

	@Override
	public void finish() {
		super.finish();
		// Runs after super.finish so that the closing screen uses the left slide animation.
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	/*自由指定容器的布局方式*/
    public ViewGroup createRootLayout(){
    	LinearLayout rootContainer = new LinearLayout(this);
		rootContainer.setOrientation(LinearLayout.VERTICAL);
        return rootContainer;
	};

	public TitleBar getTitleBar(){
		return titleBar;
	}

	/**
	 * @ 第一个参数即我们点击的目标View
	 * 控件的点击事件判断
	 * */
	public abstract void widgetClick(View v);


	@Override
	public void onClick(View v){

		// Clicks that come too soon after the last accepted one are dropped silently.
		if(canClick()){

			widgetClick(v);

		}

	}

	@Override
	public void onBackClick() {
	}

	private boolean canClick(){
		long interval = 1000;
		long currentTime = System.currentTimeMillis();
		// The gap must be strictly greater than 1000 ms. With allowTime = 5000, a click at 5800 is
		// rejected and allowTime stays 5000, so a click at 6001 passes and sets allowTime to 6001.
		if (currentTime - allowTime > interval) {
			allowTime = currentTime;
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		logDebug(tag + "-->onCreate()");
		// Registered here and removed in onDestroy, so ActivityStack.finishAll can reach this
		// screen.
		ActivityStack.push(this);

		// 友盟统计配置
		MobclickAgent.setDebugMode(false);

		MobclickAgent.openActivityDurationTrack(false);

		MobclickAgent.setSessionContinueMillis(50000L);

		MobclickAgent.enableEncrypt(true);

		// Any exception from the hooks is printed and swallowed. The activity stays open with only
		// the steps before the failure done.
		try {

			// Runs before any view exists, so it may only read extras; a null Bundle is passed
			// when the intent has no extras.
			initData(getIntent().getExtras());

			contentView = LayoutInflater.from(this).inflate(getLayoutId(), null);

			// Goes through the overridden setContentView(View), which wraps contentView and
			// creates the title bar before initViews runs.
			setContentView(contentView);

			initViews(savedInstanceState,contentView);

			initListeners();

			initContext(this);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}



	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters the activity so finishAll no longer reaches a destroyed activity.
		ActivityStack.remove(this);
		logDebug(tag + "--->onDestroy()");
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 页面统计结束
		MobclickAgent.onPageEnd(this.tag);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 页面统计开始
		MobclickAgent.onPageStart(this.tag);
		MobclickAgent.onResume(this);
	}

	@Override
	public void setContentView(int layoutResID) {

		// Sends layout ids through the View overload so they get the same wrapper and title bar.
		this.setContentView(getLayoutInflater().inflate(layoutResID,null));
	}

	@Override
	public void setContentView(View view) {

		//创建父布局
		contentContainer = createRootLayout();
		//创建toolbar
		titleBar = new TitleBar(this);

		// Added before the content so that, in the vertical layout, the bar sits on top.
		contentContainer.addView(titleBar,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

		contentContainer.addView(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);

		super.setContentView(contentContainer);


		//默认是不显示的
		titleBar.setVisibility(View.GONE);

		//设置toolbar监听
		titleBar.setTitleBarListener(BaseActivity.this);

	}



}
