/*
 * Reports and clears the contents of the app's internal and external cache directories, walking
 * each tree recursively.
 */
package com.valrerel.common.utils;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 缓存：应用的内部与外部缓存目录
 */
public class CacheUtils {

    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can return null, which getFolderSize counts as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // A plain file counts its own length; a directory sums its children, and one whose
        // listFiles is null counts 0.
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    /**
     * 删除目录下的内容，目录本身保留
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Children are emptied first because File.delete fails on a non-empty directory; a
                // plain file goes straight to delete.
                deleteDir(f);
                f.delete();
            }
        }
    }

    private static String getFormatSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        double kb = size / 1024.0;
        // Under 1024 bytes reports "0K"; 1536 bytes gives 1.50KB and 3,145,728 bytes gives 3.00MB.
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return df.format(kb) + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return df.format(mb) + "MB";
        }
        return df.format(gb) + "GB";
    }
}
