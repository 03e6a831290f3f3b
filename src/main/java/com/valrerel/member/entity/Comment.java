package com.valrerel.member.entity;

/**
 * 评论
 */
public class Comment {
}
