/*
 * Downscales an image in two decoding passes and saves it again as JPEG.
 */
package com.valrerel.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩
 */
public class ImageUtils {

    private static final int MAX_SIZE = 1024;

    /**
     * 把图片缩到长边不超过 1024 像素，存为 JPEG 临时文件并返回其路径；无法读取时返回原路径。
     */
    public static String getCompressImagePath(String srcPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // First pass reads only width and height and allocates no pixels.
        BitmapFactory.decodeFile(srcPath, options);
        int sampleSize = 1;
        // Doubles until both sides fit: 3000×2000 gives 4 (750×500); 2048 wide stops at 2, since
        // 2048/2 is not above 1024.
        while (options.outWidth / sampleSize > MAX_SIZE || options.outHeight / sampleSize > MAX_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        // An unreadable source comes back null here, and the original path is returned.
        if (bitmap == null) {
            return srcPath;
        }
        try {
            File file = File.createTempFile("compress", ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return srcPath;
        } finally {
            // Runs after compress and before the return value reaches the caller, freeing the
            // pixels on both paths.
            bitmap.recycle();
        }
    }
}
