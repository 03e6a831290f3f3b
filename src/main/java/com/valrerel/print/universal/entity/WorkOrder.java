/*
 * Carries one work order's fields as a mutable bean: identifiers, contract and payer details,
 * product specifications, process notes, delivery time and the departments involved. Every field
 * is private and reached through a matching getter and setter with no validation, so any value,
 * null included, is stored as given. Text fields such as times and sizes stay as unparsed strings.
 * Status, print quantity and actual imposition count are ints that read as 0 until set. No field
 * is derived from another.
 */
package com.valrerel.print.universal.entity;

/**
 * 工单
 */

public class WorkOrder {

    /**
     * The id and the number are separate strings; setting one never changes the other.
     */
    private String workOrderId;
    private String workOrderNo;
    private String contractNo;
    private String payUnitName;
    /**
     * Kept as a plain string; no date format is parsed or enforced here, and the same holds for
     * deliveryTime.
     */
    private String contractTime;
    private String printer;
    private String sampleManuscript;

    /**
     * No status codes are defined in this class, and an unset order reads as 0.
     */
    private int status; // 状态
    private String name; // 订单名称
    /**
     * Because this is an int, a quantity above 2147483647 cannot be held; an unset quantity reads
     * as 0.
     */
    private int num; // 印刷量
    private String productSize; // 成品规格
    /**
     * A numeric count, unlike printingPuzzle below, which is free text.
     */
    private int pages; // 实际拼版数
    private String printingPuzzle; // 印刷拼版
    private String finishedQuality; // 成品品质
    /**
     * A single string here, while OrderDetailBean holds its post-press processes as a String
     * array; this class does no conversion between the two.
     */
    private String afterTheProcess; // 印后工艺
    private String semiFinishedQuality; // 半成品用纸品质
    private String memo; // 出货须知
    private String deliveryTime; // 交货时间
    /**
     * Both department fields are plain strings with no link to any other field.
     */
    private String printingDepartment;
    private String paperCuttingDepartment;

    public String getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(String workOrderId) {
        this.workOrderId = workOrderId;
    }

    public String getWorkOrderNo() {
        return workOrderNo;
    }

    public void setWorkOrderNo(String workOrderNo) {
        this.workOrderNo = workOrderNo;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getPayUnitName() {
        return payUnitName;
    }

    public void setPayUnitName(String payUnitName) {
        this.payUnitName = payUnitName;
    }

    public String getContractTime() {
        return contractTime;
    }

    public void setContractTime(String contractTime) {
        this.contractTime = contractTime;
    }

    public String getPrinter() {
        return printer;
    }

    public void setPrinter(String printer) {
        this.printer = printer;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getProductSize() {
        return productSize;
    }

    public void setProductSize(String productSize) {
        this.productSize = productSize;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    /**
     * The accessors for sampleManuscript sit here, out of field order; their placement has no
     * effect on behaviour.
     */
    public String getSampleManuscript() {
        return sampleManuscript;
    }

    public void setSampleManuscript(String sampleManuscript) {
        this.sampleManuscript = sampleManuscript;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getPrintingPuzzle() {
        return printingPuzzle;
    }

    public void setPrintingPuzzle(String printingPuzzle) {
        this.printingPuzzle = printingPuzzle;
    }

    public String getFinishedQuality() {
        return finishedQuality;
    }

    public void setFinishedQuality(String finishedQuality) {
        this.finishedQuality = finishedQuality;
    }

    public String getAfterTheProcess() {
        return afterTheProcess;
    }

    public void setAfterTheProcess(String afterTheProcess) {
        this.afterTheProcess = afterTheProcess;
    }

    public String getSemiFinishedQuality() {
        return semiFinishedQuality;
    }

    public void setSemiFinishedQuality(String semiFinishedQuality) {
        this.semiFinishedQuality = semiFinishedQuality;
    }

    public String getPrintingDepartment() {
        return printingDepartment;
    }

    public void setPrintingDepartment(String printingDepartment) {
        this.printingDepartment = printingDepartment;
    }

    public String getPaperCuttingDepartment() {
        return paperCuttingDepartment;
    }

    public void setPaperCuttingDepartment(String paperCuttingDepartment) {
        this.paperCuttingDepartment = paperCuttingDepartment;
    }
}
