/*
 * A static wrapper over one private SharedPreferences file holding the session: phone, token, user
 * id, remark and chat credentials. init must run first, from the application's onCreate; until
 * then every getter and setter fails on the null preferences field. Setters use apply, so the
 * write to disk happens in the background while later reads see the new value at once.
 */
package com.example.administrator.housedemo.featuer.custom;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The logged-in user's data, kept in SharedPreferences; init runs when the application starts.
 */
public class DataProviderFactory {
    private static final String NAME = "data_provider";
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getPhone() {
        // Defaults differ by key: an empty phone, a null token and a user id of 0.
        return preferences.getString("phone", "");
    }

    public static void setPhone(String phone) {
        preferences.edit().putString("phone", phone).apply();
    }

    public static String getToken() {
        return preferences.getString("token", null);
    }

    public static void setToken(String token) {
        preferences.edit().putString("token", token).apply();
    }

    public static int getUserId() {
        return preferences.getInt("userId", 0);
    }

    public static void setUserId(int userId) {
        preferences.edit().putInt("userId", userId).apply();
    }

    public static String getRemark() {
        // Callers always get text here, empty when no remark is stored, never null.
        String remark = preferences.getString("remark", "");
        return remark == null ? "" : remark;
    }

    public static void setRemark(String remark) {
        preferences.edit().putString("remark", remark).apply();
    }

    public static void setImId(String imId) {
        preferences.edit().putString("imId", imId).apply();
    }

    public static void setImToken(String imToken) {
        preferences.edit().putString("imToken", imToken).apply();
    }

    /**
     * Clears the same file by name through the given context. The static preferences object, being
     * the same instance in this process, sees the cleared state.
     */
    public static void deleteDataProvide(Context context) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
