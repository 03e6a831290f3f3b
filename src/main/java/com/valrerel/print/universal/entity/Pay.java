/*
 * One instalment of a payment plan: a percentage and a time.
 */
package com.valrerel.print.universal.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 付款计划的一期
 */
public class Pay implements Serializable {

    private int amount; // 占合同金额的百分比
    /**
     * Gson fills time from either the JSON key "time" or "payTime", and writes it back as "time".
     */
    @SerializedName(value = "time", alternate = {"payTime"})
    private String time; // 付款时间

    public int getAmount() {
        return amount;
    }

    public String getTime() {
        return time;
    }

    /**
     * 同 getTime()
     */
    public String getPayTime() {
        return time;
    }
}
