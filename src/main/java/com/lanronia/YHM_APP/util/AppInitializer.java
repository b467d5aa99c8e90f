/*
 * Lazily created singleton whose init sets the analytics SDK's scenario type to normal for the
 * given Application.
 */
package com.lanronia.YHM_APP.util;

import android.app.Application;

import com.umeng.analytics.MobclickAgent;

/**
 * 应用启动时的初始化
 */
public class AppInitializer {

    private static AppInitializer instance;

    private AppInitializer() {
    }

    /**
     * synchronized so that two threads calling at once still share one instance.
     */
    public static synchronized AppInitializer getInstance() {
        if (instance == null) {
            instance = new AppInitializer();
        }
        return instance;
    }

    public void init(Application application) {
        // 友盟统计：普通统计场景，页面由 BaseActivity/BaseFragment 的 onPageStart/onPageEnd 统计
        MobclickAgent.setScenarioType(application, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }
}
