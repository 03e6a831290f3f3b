/*
 * Extracts the resultStatus value from a raw Alipay result by splitting it on semicolons.
 */
package com.valrerel.member.alipay;

/**
 * 支付宝支付结果，原始格式为 resultStatus={9000};result={...};memo={...}
 */
public class PayResult {

    /**
     * Stays null for null input or when no item starts with the status prefix.
     */
    private String resultStatus;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String item : rawResult.split(";")) {
            if (item.startsWith("resultStatus={")) {
                // Takes the text between the opening brace and the item's last brace, so
                // "resultStatus={9000}" yields "9000".
                resultStatus = item.substring("resultStatus={".length(), item.lastIndexOf("}"));
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
