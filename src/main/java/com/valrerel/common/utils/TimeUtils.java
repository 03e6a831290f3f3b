/*
 * Turns a past timestamp in seconds into a Chinese elapsed-time phrase, and turns a date into its
 * Chinese weekday name. The elapsed-time method builds its phrase in one static buffer, which is
 * why that method is synchronized.
 */
package com.valrerel.common.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间间隔
 */
public class TimeUtils {

    static StringBuffer result = new StringBuffer();

    /**
     * @Description 根据时间戳（秒）获取距今的时间间隔描述，不足一秒时返回“刚刚”
     */
    public static synchronized String getTimeString(long milliseconds) {

        // The buffer is shared by all calls, so calls take turns and each empties it first.
        result.delete(0, result.length());

        // 毫秒值间隔
        long time = System.currentTimeMillis() - (milliseconds * 1000);

        // Long division runs before each ceil, so the result rounds only at the last step; for
        // example, time 90500 ms gives mill 90, minute ceil(1.508)=2, hour 1 and day 1, and the
        // method returns "2分钟前".
        long mill = (long) Math.ceil(time / 1000L);// 秒前
        long minute = (long) Math.ceil(time / 60 / 1000.0f);// 分钟前
        long hour = (long) Math.ceil(time / 60 / 60 / 1000.0f);// 小时
        long day = (long) Math.ceil(time / 24 / 60 / 60 / 1000.0f);// 天前

        // 先判断天，按照每个月30天进行运算。

        if (day - 1 > 0 && (day - 1) < 30) {// 一个月之内

            result.append(day + "天");
        } else if ((day - 1) >= 30) {
            // (day - 1) / 30 is long division, so a day value of 61 gives 2个月.
            result.append(Math.round((day - 1) / 30) + "个月");
        } else {
            if (hour - 1 > 0) {

                if (hour >= 24) {// 1天
                    result.append("1天");
                } else {
                    result.append(hour + "小时");
                }

            } else if (minute - 1 > 0) {
                if (minute == 60) {// 1小时
                    result.append("1小时");
                } else {
                    result.append(minute + "分钟");
                }
            } else if (mill - 1 > 0) {
                if (mill == 60) {// 1分钟
                    result.append("1分钟");
                } else {
                    result.append(mill + "秒");
                }
            } else {
                result.append("刚刚");
            }
        }
        // "前" is added to every phrase except "刚刚".
        if (!result.toString().equals("刚刚")) {
            result.append("前");
        }
        return result.toString();
    }

    public static String getWeekOfDate(Date date) {
        String[] weekOfDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one indexes weekOfDays. A null
        // date falls back to the current time.
        int w = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return weekOfDays[w];
    }
}
