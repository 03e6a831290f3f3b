package com.valrerel.member.utils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 上传
 */
public class UploadUtils {

    /**
     * 文件内容作为上传的请求体
     */
    public static RequestBody getRequestBody(String filePath) {
        return RequestBody.create(MediaType.parse("image/*"), new File(filePath));
    }
}
