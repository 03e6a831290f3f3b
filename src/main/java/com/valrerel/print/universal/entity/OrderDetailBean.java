/*
 * Carries one order's print details: type, summary, colour count, surface treatment, imposition
 * count and post-press processes. It implements Serializable, and every field is an int, String or
 * String array, so the whole bean can pass through Java serialization. Setters store values
 * without checks.
 */
package com.valrerel.print.universal.entity;

import java.io.Serializable;

public class OrderDetailBean implements Serializable{

    private int type; // 类型

    private String summary; // 综合摘要

    private String colorNum; // 色数

    private String surfaceTreatment; // 表面处理

    private int spreadPages; // 拼版数

    private String[] afterTheProcesses; // 印后工艺

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getColorNum() {
        return colorNum;
    }

    public void setColorNum(String colorNum) {
        this.colorNum = colorNum;
    }

    public String getSurfaceTreatment() {
        return surfaceTreatment;
    }

    public void setSurfaceTreatment(String surfaceTreatment) {
        this.surfaceTreatment = surfaceTreatment;
    }

    public int getSpreadPages() {
        return spreadPages;
    }

    public void setSpreadPages(int spreadPages) {
        this.spreadPages = spreadPages;
    }

    public String[] getAfterTheProcesses() {
        return afterTheProcesses;
    }

    /**
     * Stores the caller's array itself, not a copy, and the getter returns that same array, so
     * edits on either side show up in the bean.
     */
    public void setAfterTheProcesses(String[] afterTheProcesses) {
        this.afterTheProcesses = afterTheProcesses;
    }
}
