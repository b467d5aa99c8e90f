// Stand-in for MPAndroidChart 3's Utils: only the SDK level query the screens call.
package com.github.mikephil.charting.utils;

import android.os.Build;

public abstract class Utils {

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
