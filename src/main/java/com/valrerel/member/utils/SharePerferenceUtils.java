/*
 * Process-wide wrapper around the private "print_config" SharedPreferences file. getIns hands out
 * one shared instance and rebuilds it only when the caller's application context is a different
 * object from the stored one. Each put or remove goes through apply(), which updates memory at
 * once and writes to disk in the background.
 */
package com.valrerel.member.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地配置，保存在一个 SharedPreferences 文件中
 */
public class SharePerferenceUtils {

    private static SharePerferenceUtils instance;

    private Context appContext;
    private SharedPreferences sp;

    private SharePerferenceUtils(Context appContext) {
        this.appContext = appContext;
        // MODE_PRIVATE keeps the file readable only by this app.
        sp = appContext.getSharedPreferences("print_config", Context.MODE_PRIVATE);
    }

    /**
     * 应用对象变了（如进程内重新创建）时重新取一次
     */
    public static synchronized SharePerferenceUtils getIns(Context context) {
        Context appContext = context.getApplicationContext();
        // Any Context may be passed in; only its application context is stored, and it is compared
        // by reference.
        if (instance == null || instance.appContext != appContext) {
            instance = new SharePerferenceUtils(appContext);
        }
        return instance;
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public void removeKey(String key) {
        sp.edit().remove(key).apply();
    }
}
