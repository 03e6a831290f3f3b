/*
 * Converts dp to pixels by screen density and rounds: 3 dp at density 1.5 is 4.5 + 0.5, giving 5
 * px.
 */
package com.valrerel.common.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class PixUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
