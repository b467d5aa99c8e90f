package com.lanronia.YHM_APP.util;

public class StringUtils {

    /**
     * Removes every trailing copy of suffix, e.g. trimEnd("?,?,", ",") gives "?,?".
     */
    public static String trimEnd(String text, String suffix) {
        // An empty suffix would loop forever because every string ends with it, so such input
        // comes back unchanged.
        if (text == null || suffix == null || suffix.isEmpty()) {
            return text;
        }
        while (text.endsWith(suffix)) {
            text = text.substring(0, text.length() - suffix.length());
        }
        return text;
    }
}
