/*
 * Holds three order counts by stage (awaiting payment, printing, awaiting receipt) behind plain
 * getters and setters. Each count reads 0 until set and accepts any int, negatives included.
 */
package com.valrerel.print.universal.entity;

public class OrderCount {

    private int waitPayCount; // 待付款数量

    private int ingCount; // 打印中数量

    private int getCount; // 待收货数量

    public int getWaitPayCount() {
        return waitPayCount;
    }

    public void setWaitPayCount(int waitPayCount) {
        this.waitPayCount = waitPayCount;
    }

    public int getIngCount() {
        return ingCount;
    }

    public void setIngCount(int ingCount) {
        this.ingCount = ingCount;
    }

    public int getGetCount() {
        return getCount;
    }

    public void setGetCount(int getCount) {
        this.getCount = getCount;
    }
}
