/*
 * Static shorthands over android.util.Log at info, debug and error levels, with several names
 * sharing each level. Every message goes through String.valueOf, so a null message is logged as
 * the text "null".
 */
package com.lanronia.YHM_APP.util;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtils {

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void Log(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void error(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
