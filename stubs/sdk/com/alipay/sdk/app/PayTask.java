// Stand-in for the Alipay SDK class PayTask. There is no Alipay here: pay() answers at once with a
// not-paid result string in Alipay's format ("resultStatus={6001};result={};memo={用户取消}", user
// cancelled), which com.valrerel.member.alipay.PayResult parses. Only tests may change the status
// (e.g. to "9000" paid) through setResultStatusForTests; production code never calls it.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public static final String NOT_PAID = "6001";

    private static volatile String resultStatus = NOT_PAID;

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        String status = resultStatus;
        String memo;
        if ("9000".equals(status)) {
            memo = "";
        } else if ("8000".equals(status)) {
            memo = "正在处理中";
        } else if (NOT_PAID.equals(status)) {
            memo = "用户取消";
        } else {
            memo = "支付失败";
        }
        String result = "9000".equals(status) || "8000".equals(status) ? String.valueOf(orderInfo) : "";
        return "resultStatus={" + status + "};result={" + result + "};memo={" + memo + "}";
    }

    /** For tests only: the resultStatus the next pay() calls answer; null restores "6001". */
    public static void setResultStatusForTests(String status) {
        resultStatus = status == null ? NOT_PAID : status;
    }
}
