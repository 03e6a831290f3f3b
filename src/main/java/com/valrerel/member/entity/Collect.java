package com.valrerel.member.entity;

/**
 * 收藏
 */
public class Collect {
}
