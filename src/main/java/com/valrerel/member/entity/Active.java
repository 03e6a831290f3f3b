package com.valrerel.member.entity;

/**
 * 活动
 */
public class Active {
}
