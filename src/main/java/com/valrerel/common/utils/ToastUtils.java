/*
 * Shows a toast, short by default or with a given duration constant.
 */
package com.valrerel.common.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示
 */
public class ToastUtils {

    /**
     * Same value as Toast.LENGTH_SHORT, so callers can pass it without importing Toast.
     */
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;

    public static void showToast(Context context, String message) {
        showToast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }
}
