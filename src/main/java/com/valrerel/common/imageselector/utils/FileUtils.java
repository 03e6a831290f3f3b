/*
 * Creates a new empty .jpg in the app's external pictures directory, or in the internal cache when
 * that is unavailable, and returns it for a later writer.
 */
package com.valrerel.common.imageselector.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 图片文件工具
 */
public class FileUtils {

    /**
     * 新建一个空的图片文件（应用的外部图片目录，没有时用缓存目录），供拍照或裁剪写入。
     */
    public static File createTmpFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        dir.mkdirs();
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        try {
            // createTempFile appends random digits, so two calls in the same second still get
            // distinct files.
            return File.createTempFile("IMG_" + time + "_", ".jpg", dir);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
