/*
 * Holds the saved URL of an uploaded image; only a getter is exposed.
 */
package com.valrerel.member.entity;

/**
 * 上传后的图片
 */
public class Image {

    private String saveUrl; // 图片地址

    public String getSaveUrl() {
        return saveUrl;
    }
}
