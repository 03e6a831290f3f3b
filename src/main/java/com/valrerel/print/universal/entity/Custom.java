/*
 * Customer summary with member id, name, mobile, avatar and enquiry count. memberId is an Integer,
 * so it is null rather than 0 when not filled.
 */
package com.valrerel.print.universal.entity;

/**
 * 客户
 */
public class Custom {

    private Integer memberId;
    private String name;
    private String mobile;
    private String logo; // 头像
    private int count; // 询价单数

    public Integer getMemberId() {
        return memberId;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getLogo() {
        return logo;
    }

    public int getCount() {
        return count;
    }
}
