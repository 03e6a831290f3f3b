/*
 * Static helpers for phone-number checking, comma joining, and reading a stream fully into a UTF-8
 * string.
 */
package com.valrerel.common.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 手机号：1 开头的 11 位数字
     */
    public static boolean isMobileNO(String mobiles) {
        // Needs 1, then a digit 3–9, then nine more digits: "13800000000" passes, "12000000000"
        // fails.
        return mobiles != null && mobiles.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 以逗号连接，如 "a,b,c"
     */
    public static String listToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        // An empty list gives an empty string; a null list throws.
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    public static String inputStream2String(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = is.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        // Decoding once at the end keeps multi-byte characters that span two 4096-byte reads
        // intact; closing the stream stays with the caller.
        return out.toString("UTF-8");
    }
}
