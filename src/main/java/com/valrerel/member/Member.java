package com.valrerel.member;

/**
 * 会员（点赞会员列表的元素）；应用里的会员数据见 print.universal.entity.Member。
 */
public class Member {
}
