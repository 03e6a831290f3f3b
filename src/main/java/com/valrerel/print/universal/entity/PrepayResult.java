/*
 * Prepay data from the server: an Alipay order string plus the WeChat Pay fields prepayId,
 * nonceStr, timeStamp, package and paySign.
 */
package com.valrerel.print.universal.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 预支付信息：支付宝订单串与微信支付参数
 */
public class PrepayResult {

    private String alipayString;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    /**
     * package is a Java keyword, so the field is named package_ and mapped to the JSON key
     * "package".
     */
    @SerializedName("package")
    private String package_;
    private String paySign;

    public String getAlipayString() {
        return alipayString;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPackage_() {
        return package_;
    }

    public String getPaySign() {
        return paySign;
    }
}
