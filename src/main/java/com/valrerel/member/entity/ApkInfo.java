package com.valrerel.member.entity;

/**
 * 安装包信息
 */
public class ApkInfo {
}
