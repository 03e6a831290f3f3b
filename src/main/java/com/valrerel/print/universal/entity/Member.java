/*
 * Member record for both customers and staff: account, name, avatar, company, role, and the
 * assigned salesman's id and name. AddMemberOrderAdapter reads id, userName, account and logo.
 */
package com.valrerel.print.universal.entity;

/**
 * 会员（客户或员工）
 */
public class Member {

    private long id;
    private String account; // 账号（手机号）
    private String userName;
    private String logo; // 头像
    private String company; // 公司
    /**
     * Kept as a String, so role checks compare text such as "-1" rather than numbers.
     */
    private String authorityType; // 角色，客户为 -1
    private long salesmanId; // 业务员
    private String salesmanName;

    public long getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }

    public String getUserName() {
        return userName;
    }

    public String getLogo() {
        return logo;
    }

    public String getCompany() {
        return company;
    }

    public String getAuthorityType() {
        return authorityType;
    }

    public long getSalesmanId() {
        return salesmanId;
    }

    public String getSalesmanName() {
        return salesmanName;
    }
}
