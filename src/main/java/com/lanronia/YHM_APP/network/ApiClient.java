/*
 * Calls a named remote method over Hprose HTTP and hands the outcome to a Callback on the main
 * thread. request builds a new client for each call, points it at the address serverUrl derives
 * from the yhm.server system property, attaches the stored session token and invokes the method
 * asynchronously. The success and error handlers each post a Runnable to the main looper, so
 * callers can update views directly.
 */
package com.lanronia.YHM_APP.network;

import android.os.Handler;
import android.os.Looper;

import com.lanronia.YHM_APP.util.UserSession;

import hprose.client.HproseHttpClient;
import hprose.common.HproseCallback;
import hprose.common.HproseErrorEvent;

/**
 * Hprose 接口调用。结果和错误都交给主线程；每次调用都带上保存的 token（HTTP 头 "token"）。
 * 系统属性 yhm.server（如 http://127.0.0.1:8080）设置时，调用发往该地址，保留原 URL 的路径。
 */
public class ApiClient {

    /**
     * Both methods are called on the main thread; arguments carries the call's arguments as Hprose
     * passes them back with the result.
     */
    public interface Callback<T> {
        void onSuccess(T result, Object[] args);

        void onError(String name, Throwable e);
    }

    /**
     * Strings arrive as String, maps as HashMap and lists as ArrayList.
     */
    public static <T> void request(String url, String method, Object[] args, final Callback<T> callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        HproseHttpClient client = new HproseHttpClient(serverUrl(url));
        client.setHeader("token", UserSession.getToken());
        // A null args becomes an empty array, so methods without parameters can be called with
        // null.
        client.invoke(method, args == null ? new Object[0] : args, new HproseCallback<Object>() {
            @Override
            public void handler(final Object result, final Object[] arguments) {
                mainHandler.post(new Runnable() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void run() {
                        callback.onSuccess((T) result, arguments);
                    }
                });
            }
        }, new HproseErrorEvent() {
            @Override
            public void handler(final String name, final Throwable e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(name, e);
                    }
                });
            }
        });
    }

    /**
     * The URL with its scheme and host replaced by yhm.server when that is set; otherwise as given.
     */
    private static String serverUrl(String url) {
        String server = System.getProperty("yhm.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        int hostStart = url.indexOf("://");
        // The slash search starts after "://", so a URL whose host is followed by "/login.php/"
        // keeps "/login.php/" as its path. A URL with no slash after its host keeps just "/".
        int pathStart = url.indexOf('/', hostStart < 0 ? 0 : hostStart + 3);
        String path = pathStart < 0 ? "/" : url.substring(pathStart);
        return server.endsWith("/") ? server.substring(0, server.length() - 1) + path : server + path;
    }
}
