/*
 * Keeps the logged-in user's details as strings in one private SharedPreferences file, read and
 * written through static methods. Every accessor looks the file up again through
 * MyApplication.getInstance(), so nothing is cached here and the application object must exist
 * first. Missing string keys read back as empty strings, never null. Writes use apply, which
 * updates memory at once and saves to disk in the background. Several getters and setters are
 * aliases over the same key.
 */
package com.lanronia.YHM_APP.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanronia.YHM_APP.MyApplication;

/**
 * 登录用户的信息，保存在 SharedPreferences 中
 */
public class UserSession {

    /**
     * These names are what is stored on disk; renaming one makes values saved under the old name
     * unreadable.
     */
    private static final String PREFS_NAME = "user_session";
    private static final String KEY_API_PATH = "apipath";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_ID = "userid";
    private static final String KEY_USER_NAME = "username";
    private static final String KEY_STORE_NAME = "storename";
    private static final String KEY_ACTIONS = "actions";
    private static final String KEY_NAME = "name";
    private static final String KEY_NUMBER = "number";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_PRODUCT_INFO_EDIT_TIME = "productinfo_edittime";
    private static final String KEY_BARCODE_EDIT_TIME = "productmulbarcode_edittime";

    private static SharedPreferences prefs() {
        return MyApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The empty default lets callers test with TextUtils.isEmpty instead of null checks, as
     * TickleService does for the token.
     */
    private static String getString(String key) {
        return prefs().getString(key, "");
    }

    private static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /**
     * Boolean flags share the session file, so clear removes them too, except isFirst.
     */
    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /** Clears the session's values; the "isFirst" flag that GuideActivity reads is the install's and stays. */
    public static void clear() {
        // The stored value is read before apply, and an editor runs clear before its puts, so
        // isFirst survives. When it was never stored, true is written.
        prefs().edit().clear().putBoolean("isFirst", getBoolean("isFirst", true)).apply();
    }

    public static void saveApiPath(String apiPath) {
        putString(KEY_API_PATH, apiPath);
    }

    public static String getHost() {
        // Reads the value saved by saveApiPath.
        return getString(KEY_API_PATH);
    }

    public static void saveToken(String token) {
        putString(KEY_TOKEN, token);
    }

    public static void setToken(String token) {
        // Same key as saveToken.
        saveToken(token);
    }

    public static String getToken() {
        return getString(KEY_TOKEN);
    }

    /**
     * The token of the logged-in user; empty when nobody is logged in.
     */
    public static String getLoginUser() {
        return getToken();
    }

    public static void saveUserId(String userId) {
        putString(KEY_USER_ID, userId);
    }

    public static String getUserId() {
        return getString(KEY_USER_ID);
    }

    public static String getMakerId() {
        // Same key as getUserId.
        return getUserId();
    }

    public static void saveUserName(String userName) {
        putString(KEY_USER_NAME, userName);
    }

    public static String getUserName() {
        return getString(KEY_USER_NAME);
    }

    public static String getMakerName() {
        // Same value as getUserName.
        return getUserName();
    }

    public static void saveStoreName(String storeName) {
        putString(KEY_STORE_NAME, storeName);
    }

    public static String getStoreName() {
        return getString(KEY_STORE_NAME);
    }

    public static void saveActions(String actions) {
        putString(KEY_ACTIONS, actions);
    }

    public static void saveName(String name) {
        putString(KEY_NAME, name);
    }

    public static String getName() {
        return getString(KEY_NAME);
    }

    public static void saveNumber(String number) {
        putString(KEY_NUMBER, number);
    }

    public static String getNumber() {
        return getString(KEY_NUMBER);
    }

    public static void savePassword(String password) {
        putString(KEY_PASSWORD, password);
    }

    public static String getPassword() {
        return getString(KEY_PASSWORD);
    }

    public static void saveProductInfoEditTime(String editTime) {
        putString(KEY_PRODUCT_INFO_EDIT_TIME, editTime);
    }

    public static String getProductInfoEditTime() {
        return getString(KEY_PRODUCT_INFO_EDIT_TIME);
    }

    public static void saveBarcodeEditTime(String editTime) {
        putString(KEY_BARCODE_EDIT_TIME, editTime);
    }

    public static String getBarcodeEditTime() {
        return getString(KEY_BARCODE_EDIT_TIME);
    }
}
