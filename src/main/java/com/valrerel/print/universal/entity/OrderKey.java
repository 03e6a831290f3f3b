/*
 * Pairs a string key with a machine number and a print quantity, and implements Serializable. Both
 * ints default to 0, and key stays null until it is set.
 */
package com.valrerel.print.universal.entity;

import java.io.Serializable;

public class OrderKey implements Serializable{

    private String 	key;
    private int deplaneNumber; // 机台号
    private int 	goodCount; // 印刷量

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getDeplaneNumber() {
        return deplaneNumber;
    }

    public void setDeplaneNumber(int deplaneNumber) {
        this.deplaneNumber = deplaneNumber;
    }

    public int getGoodCount() {
        return goodCount;
    }

    public void setGoodCount(int goodCount) {
        this.goodCount = goodCount;
    }
}
