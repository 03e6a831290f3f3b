package com.valrerel.member.entity;

/**
 * 基类
 */
public class Base {
    /**
     * 主键ID
     */
    public long id;
}
