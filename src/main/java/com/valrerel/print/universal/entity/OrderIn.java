/*
 * Delivery note of an order, with note number, driver name and mobile, quantity, status and
 * address, read only through getters.
 */
package com.valrerel.print.universal.entity;

/**
 * 订单的送货单
 */
public class OrderIn {

    private String orderNo; // 送货单号
    private String driverName;
    private String driverMobile;
    private int num; // 数量
    /**
     * No status codes are defined here, and 0 also stands for a missing value.
     */
    private int status;
    private String address;

    public String getOrderNo() {
        return orderNo;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public int getNum() {
        return num;
    }

    public int getStatus() {
        return status;
    }

    public String getAddress() {
        return address;
    }
}
