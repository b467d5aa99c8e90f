/*
 * Static helpers shared across the app: the app version lookup, two-decimal number and percentage
 * formatting, uppercase MD5 hex digests, soft keyboard control, a custom centered toast, a
 * redirect to login on auth failures, and a lazily cached screen width. Several of them reach the
 * application through MyApplication.getInstance(), so they assume that singleton is already set
 * up. The screen-width helper keeps its DisplayMetrics in a static field shared by every caller.
 */
package com.lanronia.YHM_APP.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.lanronia.YHM_APP.MyApplication;
import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.activity.LoginActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;

public class AppUtils {

    /**
     * Reads versionName from the package manager for this app's own package; a null or empty name
     * and any lookup exception both yield "".
     */
    public static String getVersionName() {
        String versionName = "";
        try {
            versionName = MyApplication.getInstance().getPackageManager().getPackageInfo(
                    MyApplication.getInstance().getPackageName(), 0).versionName;
            if (null == versionName || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
        }
        return versionName;
    }

    /**
     * Pattern "0.00" always prints two decimals and at least one integer digit: 3.14159 gives
     * "3.14", 0.5 gives "0.50" and the string "2" gives "2.00". A string that is not a number is
     * returned unchanged.
     */
    public static String formatDecimal(Object obj) {
        String result = "";
        DecimalFormat df = new DecimalFormat("0.00");
        if (obj instanceof Double) {
            result = df.format((Double) obj);
        } else if (obj instanceof Float) {
            result = df.format((Float) obj);
        } else if (obj instanceof String) {
            try {
                result = df.format(Double.valueOf((String) obj));
            } catch (NumberFormatException e) {
                result = (String) obj;
            }
        } else {
            result = (String) obj;
        }
        return result;
    }

    /**
     * Scales by 100 before formatting and appends "%", so 0.1234 gives "12.34%" and "0.5" gives
     * "50.00%"; unparseable strings come back as they are, without a percent sign.
     */
    public static String formatPercent(Object obj) {
        String result = "";
        DecimalFormat df = new DecimalFormat("0.00");
        if (obj instanceof Double) {
            result = df.format((Double) obj * 100) + "%";
        } else if (obj instanceof Float) {
            result = df.format((Float) obj * 100) + "%";
        } else if (obj instanceof String) {
            try {
                result = df.format(Double.valueOf((String) obj) * 100) + "%";
            } catch (NumberFormatException e) {
                result = (String) obj;
            }
        } else {
            result = (String) obj;
        }
        return result;
    }

    /**
     * Same scaling as formatPercent but with no suffix, so 0.1234 gives "12.34".
     */
    public static String formatPercentValue(Object obj) {
        String result = "";
        DecimalFormat df = new DecimalFormat("0.00");
        if (obj instanceof Double) {
            result = df.format((Double) obj * 100);
        } else if (obj instanceof Float) {
            result = df.format((Float) obj * 100);
        } else if (obj instanceof String) {
            try {
                result = df.format(Double.valueOf((String) obj) * 100);
            } catch (NumberFormatException e) {
                result = (String) obj;
            }
        } else {
            result = (String) obj;
        }
        return result;
    }

    /**
     * Null or empty input returns "" without hashing.
     */
    public static String md5(String sourceString) {
        if (TextUtils.isEmpty(sourceString))
            return "";
        String result = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(sourceString.getBytes());
            byte[] hash = digest.digest();
            StringBuffer sb = new StringBuffer("");
            int bt;
            // Each of the 16 digest bytes is shifted into 0..255 and written as two hex digits,
            // giving 32 characters before upper-casing. For example, byte -1 becomes 255 and "ff",
            // and byte 10 becomes "0a".
            for (int i = 0; i < hash.length; i++) {
                bt = hash[i];
                if (bt < 0)
                    bt += 256;

                if (bt < 16)
                    sb.append("0");

                sb.append(Integer.toHexString(bt));
            }
            result = sb.toString().toUpperCase();
        } catch (NoSuchAlgorithmException e) {
        }
        return result;
    }

    public static Uri preferApnUri = Uri.parse("content://telephony/carriers/preferapn");

    private static int cachedValue = -1;

    public static void hideKeyboard(Activity activity) {
        // peekDecorView does not create the decor view, so nothing happens if the window has none
        // yet or it has no window token.
        View view = activity.getWindow().peekDecorView();
        if (view != null && view.getWindowToken() != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(Activity.
                            INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void toggleKeyboard(Context context) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Activity.
                        INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive())
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void showToast(Context context, int pos, String message) {
        showToast(context, message);
    }

    /**
     * A null context makes this a no-op. Otherwise the message goes into the tvToast view of the
     * inflated toast_layout, which is shown centered and shifted 100 pixels down.
     */
    public static void showToast(Context context, String message) {
        if (context != null) {
            Toast toast = new Toast(context);
            View view =
                    LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
            ((TextView) view.findViewById(R.id.tvToast)).setText(message);
            toast.setView(view);
            toast.setGravity(Gravity.CENTER, 0, 100);
            toast.show();
        }
    }

    /**
     * Auth failures are recognised only by "Login" appearing in the throwable's toString, which
     * includes its class name and message. On a match the stored token is cleared before the login
     * screen opens.
     */
    public static void handleAuthError(Context c, Throwable throwable) {
        if (throwable.toString().contains("Login")) {
            UserSession.setToken("");
            c.startActivity(new Intent(c, LoginActivity.class));
        }
    }

    /**
     * Filled lazily by getScreenWidth unless setDisplayMetrics supplies metrics first, and kept
     * until replaced.
     */
    private static DisplayMetrics displayMetrics = null;

    public static void setDisplayMetrics(DisplayMetrics metrics) {
        displayMetrics = metrics;
    }

    public static boolean isZero(int num) {
        return num == 0;
    }

    public static int getScreenWidth() {
        if (displayMetrics == null) {
            setDisplayMetrics(MyApplication.getInstance().getResources().getDisplayMetrics());
        }
        return displayMetrics.widthPixels;
    }

    public static void showKeyboard(Context c) {
        InputMethodManager imm = (InputMethodManager) c
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput toggles, so if the keyboard is already showing, this call can hide it
        // instead.
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }
}
