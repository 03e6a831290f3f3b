package com.valrerel.member.entity;

/**
 * 动态
 */
public class Dynamic {
}
