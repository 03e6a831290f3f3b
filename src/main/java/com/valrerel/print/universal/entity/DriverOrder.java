/*
 * Delivery order row with customer, contact, address, print job, quantity, order number, memo and
 * status, read only through getters.
 */
package com.valrerel.print.universal.entity;

/**
 * 配送单
 */
public class DriverOrder {

    /**
     * Primitive fields such as id, num and status read 0 when absent, so 0 cannot be told apart
     * from a missing value.
     */
    private long id;
    private String customeName; // 客户名称
    private String mobile;
    private String address;
    private String name; // 印件名称
    private int num; // 数量
    private String orderNo; // 订单号
    private String memo;
    private int status; // 0、1、2

    public long getId() {
        return id;
    }

    public String getCustomeName() {
        return customeName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getMemo() {
        return memo;
    }

    public int getStatus() {
        return status;
    }
}
