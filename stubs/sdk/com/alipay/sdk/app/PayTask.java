// Stand-in for the Alipay SDK class PayTask. There is no Alipay here: pay() answers at once with a
// not-paid result string in Alipay's format ("resultStatus={6001};result={};memo={用户取消}", user
// cancelled), which com.valrerel.member.alipay.PayResult parses.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        return "resultStatus={6001};result={};memo={用户取消}";
    }
}
