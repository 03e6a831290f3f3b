/*
 * Serializable record that carries outsourcing fields (order number, print name, outside company,
 * finished and returned counts, return time, price, requirement) next to the two status-record
 * fields. OrderExpressFragment binds only content and time into its timeline rows.
 */
package com.valrerel.print.universal.entity;

import java.io.Serializable;

/**
 * 外发记录；订单状态记录（时间线）只用 content 与 time
 */
public class OrderRecord implements Serializable {

    private String orderNo;
    private String printedName; // 印件名称
    private String company; // 外发单位
    /**
     * finishedNum and returnedNum are ints, so a record without them reads 0.
     */
    private int finishedNum; // 成品数量
    private int returnedNum; // 回厂数量
    private String returnedTime; // 回厂时间
    private String price;
    private String requirement; // 要求
    private String content; // 状态记录内容
    private String time; // 状态记录时间

    public String getOrderNo() {
        return orderNo;
    }

    public String getPrintedName() {
        return printedName;
    }

    public String getCompany() {
        return company;
    }

    public int getFinishedNum() {
        return finishedNum;
    }

    public int getReturnedNum() {
        return returnedNum;
    }

    public String getReturnedTime() {
        return returnedTime;
    }

    public String getPrice() {
        return price;
    }

    public String getRequirement() {
        return requirement;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
