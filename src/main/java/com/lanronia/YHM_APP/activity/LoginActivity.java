/*
 * Login screen with name, number and password fields and a remember-me toggle. initData reads the
 * saved toggle, and initContext either refills the fields from UserSession or shows the unchecked
 * box. login posts the credentials with an MD5 of the password, checks that the reply is JSON, and
 * then parses it twice: first as BaseBean for the error code, then as UserResult. On success it
 * saves the session data, rebuilds the static ApiUrls endpoints from the returned apipath and
 * opens MainActivity. It may also open DownloadActivity, and it posts an enabled StatusFlag on the
 * default EventBus.
 */
package com.lanronia.YHM_APP.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.lanronia.YHM_APP.ActivityStack;
import com.lanronia.YHM_APP.ApiUrls;
import com.lanronia.YHM_APP.BaseActivity;
import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.bean.BaseBean;
import com.lanronia.YHM_APP.bean.UserResult;
import com.lanronia.YHM_APP.dialog.LoadingUtil;
import com.lanronia.YHM_APP.model.StatusFlag;
import com.lanronia.YHM_APP.network.ApiClient;
import com.lanronia.YHM_APP.util.AppUtils;
import com.lanronia.YHM_APP.util.JsonParser;
import com.lanronia.YHM_APP.util.JsonValidator;
import com.lanronia.YHM_APP.util.LogUtils;
import com.lanronia.YHM_APP.util.UserSession;
import com.lanronia.YHM_APP.view.ClearEditText;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity {
    private ClearEditText nameInput, numberInput, passwordInput;
    private ImageView saveCheckBox;
    private Button loginButton;
    /**
     * Mirrors the selected state of the checkbox. widgetClick toggles it, and it is written to
     * "user_save" only after a successful login.
     */
    private boolean rememberUser = false;

    @Override
    public void initContext(Context context) {
        // Uses saveCheckBox and the three inputs, so initViews must already have assigned them
        // when this runs. When remembered, the name, number and password are refilled from the
        // values saved at the last successful login.
        if (rememberUser) {
            saveCheckBox.setSelected(true);
            saveCheckBox.setImageResource(R.mipmap.icon_checkbox_login_select);
            rememberUser = true;
            nameInput.setText(UserSession.getName());
            numberInput.setText(UserSession.getNumber());
            passwordInput.setText(UserSession.getPassword());
        } else {
            saveCheckBox.setSelected(false);
            saveCheckBox.setImageResource(R.mipmap.icon_checkbox_login_nor);
            rememberUser = false;
        }
    }

    @Override
    public void initData(Bundle bundle) {
        // Defaults to false when nothing has been saved yet.
        rememberUser = UserSession.getBoolean("user_save", false);

    }

    @Override
    public void initViews(Bundle bundle, View rootView) {
        setBarTitle("登录");
        getTitleBar().setLeftButton("", null);
        nameInput = (ClearEditText) findView(R.id.cetName);
        numberInput = (ClearEditText) findView(R.id.cetNo);
        passwordInput = (ClearEditText) findView(R.id.cetPassword);
        saveCheckBox = (ImageView) findView(R.id.ivSave);
        loginButton = (Button) findView(R.id.btnLogin);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initListeners() {
        saveCheckBox.setOnClickListener(this);
        loginButton.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.ivSave: {
                // Flips the flag and the checkbox image together so they stay in step; nothing is
                // saved until a successful login.
                if (rememberUser) {
                    saveCheckBox.setSelected(false);
                    saveCheckBox.setImageResource(R.mipmap.icon_checkbox_login_nor);
                    rememberUser = false;
                } else {
                    saveCheckBox.setSelected(true);
                    saveCheckBox.setImageResource(R.mipmap.icon_checkbox_login_select);
                    rememberUser = true;
                }
                break;
            }
            case R.id.btnLogin:
                login();
                break;

        }
    }

    private void login() {

        // The loading dialog is shown before the request, and both callbacks dismiss it first,
        // whatever the outcome.
        LoadingUtil.show(this, true);
        // These trimmed values are both sent and, after success, saved into UserSession.
        final String user_name = nameInput.getText().toString().trim();
        final String user_number = numberInput.getText().toString().trim();
        final String user_password = passwordInput.getText().toString().trim();

        // Argument order: name, number, MD5 of the password, a fixed numeric string, the app
        // version name, and the constant 4.
        ApiClient.request("http://api.store.example/login.php/", "login", new Object[]{user_name, user_number,
                        AppUtils.md5(user_password), String.valueOf(86400L),
                        AppUtils.getVersionName(), 4},
                new ApiClient.Callback<String>() {
                    @Override
                    public void onError(String method, Throwable cause) {
                        LogUtils.debug("dev", "initRequestForLogin: "
                                + cause.toString());
                        LoadingUtil.dismiss();
                        AppUtils.handleAuthError(LoginActivity.this, cause);
                    }

                    @Override
                    public void onSuccess(String response, Object[] args) {

                        LogUtils.debug("dev", "initRequestForLogin: response received");
                        LoadingUtil.dismiss();
                        JsonValidator validator = new JsonValidator();
                        // A reply that is not valid JSON, or any exception thrown while parsing or
                        // saving, ends in the same not_json toast.
                        if (validator.isValid(response)) {
                            try {
                                BaseBean baseBean = JsonParser.parse(response, BaseBean.class);
                                // A non-zero error at either parse stage shows the server's error
                                // code and message instead of logging in.
                                if (AppUtils.isZero(baseBean.error)) {
                                    UserResult result = JsonParser.parse(response, UserResult.class);
                                    // A null parse result returns silently; the loading dialog has
                                    // already been dismissed.
                                    if (result == null) {
                                        return;
                                    }
                                    if (AppUtils.isZero(result.error)) {
                                        // UserSession.clear() runs before any new value is saved
                                        // below, so a store change does not wipe the fresh login
                                        // data.
                                        if (!result.storename.equals(UserSession
                                                .getStoreName())) {
                                            UserSession.clear();
                                        }
                                        UserSession.saveApiPath(result.apipath);
                                        // Each endpoint is the API host, then the returned
                                        // apipath, then a script path, overwritten on every
                                        // successful login.
                                        ApiUrls.syncTableUrl = "http://api.store.example/" + result.apipath + "/SyncTable.php/";
                                        ApiUrls.checkStockUrl = "http://api.store.example/" + result.apipath + "/CheckStock.php/";
                                        ApiUrls.stockSearchUrl = "http://api.store.example/" + result.apipath + "/StockSrch.php/";
                                        ApiUrls.publicInterfaceUrl = "http://api.store.example/" + result.apipath + "/PublicInterface.php/";
                                        ApiUrls.recordsDataUrl = "http://api.store.example/" + result.apipath + "/GetRecordsData.php/";
                                        UserSession.saveToken(result.token);
                                        UserSession.saveUserId(result.userid);
                                        UserSession.saveUserName(result.username);
                                        UserSession.saveStoreName(result.storename);
                                        UserSession.saveActions(result.actions);
                                        UserSession.saveName(user_name);
                                        UserSession.saveNumber(user_number);
                                        UserSession.savePassword(user_password);
                                        // The remember flag is persisted from the toggle as it
                                        // stands at login time.
                                        if (rememberUser) {
                                            UserSession.putBoolean("user_save", true);
                                        } else {
                                            UserSession.putBoolean("user_save", false);
                                        }
                                        openActivity(MainActivity.class);
                                        // The download screen opens after MainActivity, only when
                                        // app_level is not "0" and both the URL and the tip are
                                        // non-empty; a level of "0" never prompts, even with a
                                        // URL.
                                        if (!"0".equals(result.app_level) && !TextUtils.isEmpty(result.app_url) && !TextUtils.isEmpty(result.app_tip)) {
                                            Bundle bundle=new Bundle();
                                            bundle.putString("extra_app_level",result.app_level);
                                            bundle.putString("extra_app_url",result.app_url);
                                            bundle.putString("extra_app_tip",result.app_tip);
                                            openActivity(DownloadActivity.class, bundle);
                                        }
                                        // Posted on the default EventBus for any subscriber
                                        // listening for StatusFlag.
                                        StatusFlag statusFlag = new StatusFlag();
                                        statusFlag.enabled = true;
                                        EventBus.getDefault().post(statusFlag);
                                    } else {
                                        AppUtils.showToast(LoginActivity.this, result.error, result.err_msg);
                                    }
                                } else {
                                    AppUtils.showToast(LoginActivity.this, baseBean.error, baseBean.err_msg);
                                }
                            } catch (Exception e) {
                                showToast(getString(R.string.not_json));
                                e.printStackTrace();
                            }
                        } else {
                            showToast(getString(R.string.not_json));
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Backing out of login finishes every activity tracked by ActivityStack.
        ActivityStack.finishAll();
        super.onBackPressed();
    }
}
