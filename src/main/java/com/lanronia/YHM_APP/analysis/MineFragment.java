/*
 * Shows the user's name from UserSession and the app version. Both are filled in by initData and
 * again whenever an enabled StatusFlag arrives on the EventBus. The settings button opens the
 * login screen when there is no token. Otherwise it asks for confirmation, and on confirm it
 * clears the token and opens the login screen.
 */
package com.lanronia.YHM_APP.analysis;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanronia.YHM_APP.BaseFragment;
import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.activity.LoginActivity;
import com.lanronia.YHM_APP.model.StatusFlag;
import com.lanronia.YHM_APP.dialog.ClickCallback;
import com.lanronia.YHM_APP.dialog.TextDialog;
import com.lanronia.YHM_APP.util.AppUtils;
import com.lanronia.YHM_APP.util.UserSession;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements View.OnClickListener {

    private ImageView settingButton;
    private TextView nameText;
    private TextView versionText;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initViews(View view) {
        // Registers with the event bus for changeUser; the matching unregister is in onDestroy().
        EventBus.getDefault().register(this);
        settingButton = (ImageView) findView(R.id.ivSetting);
        nameText = (TextView) findView(R.id.tvName);
        versionText = (TextView) findView(R.id.tvVersion);
        settingButton.setOnClickListener(this);

    }

    @Override
    public void initData(Context context) {
        updateUserInfo();
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.ivSetting:
                // TextUtils.isEmpty treats null and "" alike, so a missing or cleared token both
                // count as logged out.
                if (TextUtils.isEmpty(UserSession.getToken())) {
                    openActivity(LoginActivity.class);
                } else {
                    final TextDialog dialog = new TextDialog(getActivity());
                    dialog.setContent("确认退出登录？");
                    dialog.setRightText("确定");
                    dialog.setLeftListener(new ClickCallback() {
                        @Override public void onClick() {
                            dialog.dismiss();
                        }
                    });
                    dialog.setLeftText("取消");
                    // On confirm the token is set to "", which the check above treats as logged
                    // out the next time. Then the login screen opens and the dialog closes.
                    dialog.setRightListener(new ClickCallback() {
                        @Override public void onClick() {
                            UserSession.setToken("");
                            openActivity(LoginActivity.class);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
                break;
        }
    }

    /**
     * The null check skips the update if the views are not bound yet. Both texts are set together
     * because initViews binds them together.
     */
    private void updateUserInfo() {
        if (nameText != null) {
            nameText.setText(UserSession.getUserName());
            versionText.setText("版本号：" + AppUtils.getVersionName());
        }
    }

    /**
     * Because the parameter is Object, every posted event reaches this method. Only a StatusFlag
     * with enabled true refreshes the views. Delivery on the main thread lets it touch views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeUser(Object event) {
        if (event instanceof StatusFlag) {
            StatusFlag status = (StatusFlag) event;
            if (status.enabled) {
                updateUserInfo();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so the bus stops holding and calling this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
