/*
 * Records one material pick-up, giving the warehouse, person, quantity and time, through plain
 * getters and setters.
 */
package com.valrerel.print.universal.entity;

/**
 * 领料
 */

public class Requisition {
    private String warehouseName; // 仓库名称

    private String pickorName; // 领取人

    /**
     * An int quantity that reads 0 until set; the setter also accepts negatives.
     */
    private int pickNum; // 领取量

    /**
     * Kept as a string, so no time format is parsed or enforced here.
     */
    private String pickTime;  // 领取时间

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getPickorName() {
        return pickorName;
    }

    public void setPickorName(String pickorName) {
        this.pickorName = pickorName;
    }

    public int getPickNum() {
        return pickNum;
    }

    public void setPickNum(int pickNum) {
        this.pickNum = pickNum;
    }

    public String getPickTime() {
        return pickTime;
    }

    public void setPickTime(String pickTime) {
        this.pickTime = pickTime;
    }
}
