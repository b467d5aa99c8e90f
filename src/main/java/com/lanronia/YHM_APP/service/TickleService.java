/*
 * Runs a main-thread timer for as long as the service exists: tickleTask reposts itself every
 * TICKLE_INTERVAL and, when a session token is stored, calls the remote tickle method through
 * ApiClient. The first call comes one interval after onCreate, not at once. onDestroy removes the
 * pending post, so the loop ends with the service.
 */
package com.lanronia.YHM_APP.service;

import android.app.Service;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.lanronia.YHM_APP.network.ApiClient;
import com.lanronia.YHM_APP.util.AppUtils;
import com.lanronia.YHM_APP.util.LogUtils;
import com.lanronia.YHM_APP.util.UserSession;

/**
 * 保持登录：运行期间每隔一段时间调用 login.php 的 tickle。
 */
public class TickleService extends Service {

    /**
     * One minute, in milliseconds.
     */
    public static final long TICKLE_INTERVAL = 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable tickleTask = new Runnable() {
        @Override
        public void run() {
            // An empty token means logged out: nothing to keep alive until the next login.
            if (!TextUtils.isEmpty(UserSession.getToken())) {
                tickle();
            }
            // The repost happens whether or not a token is stored, so tickling resumes after a
            // later login without restarting the service.
            handler.postDelayed(this, TICKLE_INTERVAL);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        handler.postDelayed(tickleTask, TICKLE_INTERVAL);
    }

    private void tickle() {
        // Null args is sent as an empty argument list.
        ApiClient.request("http://gate.example/login.php/", "tickle", null, new ApiClient.Callback<String>() {
            @Override
            public void onError(String name, Throwable ex) {
                LogUtils.log("dev-tickle", ex.toString());
                // A service has no task of its own, so the login screen opens in a new one.
                AppUtils.handleAuthError(new ContextWrapper(TickleService.this) {
                    @Override
                    public void startActivity(Intent intent) {
                        super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                }, ex);
            }

            @Override
            public void onSuccess(String result, Object[] args) {
                LogUtils.log("dev-tickle", "tickle: " + result);
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Used only as a started service; returning null refuses binding.
        return null;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(tickleTask);
        super.onDestroy();
    }
}
