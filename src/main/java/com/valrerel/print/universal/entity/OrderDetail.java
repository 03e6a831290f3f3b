/*
 * One detail shape shared by enquiries, orders and other orders; each screen reads the fields it
 * needs and leaves the rest unread. It covers pricing and payment terms, a payment plan of Pay
 * entries, delivery and packing terms with addresses and driver ids, and print parameters. It is
 * Serializable so a whole detail can be passed as an intent extra, which requires the elements of
 * its lists to be serializable too.
 */
package com.valrerel.print.universal.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 询价单、订单与其他订单共用的详情
 */
public class OrderDetail implements Serializable {

    /**
     * CustomAskRecordAdapter parses this with Long.parseLong, so it must hold only digits.
     */
    private String enquiryOrderId; // 询价单ID（数字）
    private String orderNo; // 订单号
    private String name; // 印件名称
    private String productType; // 产品类型
    /**
     * Fields held as int, such as num, status and the delivery counts, read 0 when absent, while
     * String and List fields stay null.
     */
    private int num; // 数量
    /**
     * Money values and the paid percentage are strings, so any arithmetic needs parsing first.
     */
    private String price; // 报价
    private String contractPrice; // 合同金额
    private String payAmount; // 已付百分比
    private int status; // 状态
    private String createTime;
    private String contractTime;
    private String memberName; // 客户
    private String memberMobile;
    private String agentName; // 业务员
    private String agentMobile;
    private String payUnitName; // 付款单位
    private String payMethod; // 付款方式
    private String payPeriod; // 付款周期
    /**
     * Unlike deliveryCount, payCount is a String with a setter, so screens can overwrite it on a
     * loaded detail.
     */
    private String payCount; // 付款次数
    /**
     * Each Pay entry holds a percentage of the contract amount and a time; Pay accepts either
     * "time" or "payTime" as the JSON key.
     */
    private List<Pay> payParams;
    private int deliveryCount; // 送货次数
    private String deliveryPeriod;
    private String deliveryMethod;
    private String packMethod;
    private String packNum;
    private List<AddressBean> addresses; // 收货地址
    /**
     * Delivered and remaining quantities are read as sent; this class derives neither one from the
     * other or from num.
     */
    private int deliveryNum; // 已送数量
    private int surplusNum; // 剩余数量
    /**
     * Driver ids are boxed Longs; the list stays null rather than empty when the data leaves it
     * out.
     */
    private List<Long> driverIds; // 配送司机
    private String memo; // 备注
    /**
     * Has a setter, so the sample-manuscript value can be replaced on a loaded detail.
     */
    private String sampleManuscript; // 样稿
    private String bindingMethod; // 装订方式
    private String productSize; // 成品尺寸
    private List<OrderDetailBean> innerParams; // 印件参数
    private String text; // 其他订单内容
    private String time; // 其他订单时间

    public String getEnquiryOrderId() {
        return enquiryOrderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getName() {
        return name;
    }

    public String getProductType() {
        return productType;
    }

    public int getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    public String getContractPrice() {
        return contractPrice;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public int getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContractTime() {
        return contractTime;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberMobile() {
        return memberMobile;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getAgentMobile() {
        return agentMobile;
    }

    public String getPayUnitName() {
        return payUnitName;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getPayPeriod() {
        return payPeriod;
    }

    public String getPayCount() {
        return payCount;
    }

    public void setPayCount(String payCount) {
        this.payCount = payCount;
    }

    public List<Pay> getPayParams() {
        return payParams;
    }

    public int getDeliveryCount() {
        return deliveryCount;
    }

    public String getDeliveryPeriod() {
        return deliveryPeriod;
    }

    public String getDeliveryMethod() {
        return deliveryMethod;
    }

    public String getPackMethod() {
        return packMethod;
    }

    public String getPackNum() {
        return packNum;
    }

    public List<AddressBean> getAddresses() {
        return addresses;
    }

    public int getDeliveryNum() {
        return deliveryNum;
    }

    public int getSurplusNum() {
        return surplusNum;
    }

    public List<Long> getDriverIds() {
        return driverIds;
    }

    public String getMemo() {
        return memo;
    }

    public String getSampleManuscript() {
        return sampleManuscript;
    }

    public void setSampleManuscript(String sampleManuscript) {
        this.sampleManuscript = sampleManuscript;
    }

    public String getBindingMethod() {
        return bindingMethod;
    }

    public String getProductSize() {
        return productSize;
    }

    public List<OrderDetailBean> getInnerParams() {
        return innerParams;
    }

    public String getText() {
        return text;
    }

    public String getTime() {
        return time;
    }
}
