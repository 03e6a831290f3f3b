/*
 * Lets the user pay for the order whose id comes in the intent, using one of four methods held in
 * payType: 1 WeChat, 2 Alipay, 3 bank card, 4 company account. onCreate fetches prepay data for
 * the default Alipay choice, and switching to WeChat or Alipay fetches it again into prepayResult.
 * payOrder then acts on prepayResult. Alipay runs PayTask on a worker thread and hands the result
 * to mHandler on the main thread. WeChat sends a PayReq. Card and company call the prepay endpoint
 * again with the card number or chosen account, and a success closes the screen. The company
 * account is returned by CompanyActivity through onActivityResult.
 */
package com.valrerel.print.universal.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.member.alipay.PayResult;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.print.universal.BaseApp;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.entity.Company;
import com.valrerel.print.universal.entity.PrepayResult;
import com.valrerel.print.universal.net.PrintClient;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayOrderActivity extends BaseActivity {
    @Bind(R.id.title_view)
    TextView titleView;
    @Bind(R.id.alipay)
    CheckBox alipay;
    @Bind(R.id.wechat)
    CheckBox wechat;
    @Bind(R.id.card)
    CheckBox card;
    @Bind(R.id.company)
    CheckBox company;
    @Bind(R.id.edit_text)
    EditText editText;
    @Bind(R.id.company_view)
    LinearLayout company_view;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.accont)
    TextView accont;
    @Bind(R.id.bank_name)
    TextView bank_name;
    @Bind(R.id.price)
    TextView price;

    /**
     * Starts at 2 to match the Alipay box that onCreate checks, and every branch in payOrder and
     * getPrepeyInfo keys off this value.
     */
    private int payType = 2;
    private String orderId;
    /**
     * Stays null until a prepay request returns code 0, and payOrder refuses to proceed while it
     * is null, even for card and company payments.
     */
    private PrepayResult prepayResult;

    /**
     * The what value that aliPayMoney's worker thread uses to tag the Alipay result for mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    private IWXAPI api;
    private IWXAPI msgApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order);
        ButterKnife.bind(this);
        titleView.setText("付款");
        // The box is checked before the listener is attached, so no callback fires here, and the
        // prepay fetch below is made explicitly instead.
        alipay.setChecked(true);
        orderId = getIntent().getStringExtra("orderId");
        // The amount is shown with a yuan suffix, so a "12.5" extra displays as "12.5元", and a
        // missing extra displays as "null元".
        price.setText(String.format("%s%s", getIntent().getStringExtra("price"), "元"));
        ChoosePay choosePay = new ChoosePay();
        alipay.setOnCheckedChangeListener(choosePay);
        wechat.setOnCheckedChangeListener(choosePay);
        card.setOnCheckedChangeListener(choosePay);
        company.setOnCheckedChangeListener(choosePay);
        // Fetches Alipay prepay data at once with no account, because payType is still 2 at this
        // point.
        getPrepeyInfo(null);
        msgApi = WXAPIFactory.createWXAPI(mContext, BaseApp.appId, false);
        msgApi.registerApp(BaseApp.appId);
    }

    /**
     * 获取预支付信息
     */

    private void getPrepeyInfo(final String accont) {
        // Sends the current payType and orderId, plus the card number or company account for types
        // 3 and 4, or null for WeChat and Alipay.
        Call<ResultDO<PrepayResult>> call = PrintClient.getPrintAdapter().getPrepay(payType, orderId, accont);
        call.enqueue(new Callback<ResultDO<PrepayResult>>() {
            @Override
            public void onResponse(Call<ResultDO<PrepayResult>> call, Response<ResultDO<PrepayResult>> response) {
                ResultDO<PrepayResult> result = response.body();
                if (result != null) {
                    if (result.getCode() == 0) {
                        prepayResult = result.getResult();
                        // For card and company, a code 0 response means the submission itself
                        // succeeded, so the screen closes instead of waiting for another tap.
                        if (payType == 3 || payType == 4) {
                            finish();
                            ToastUtils.showToast(mContext, "提交成功");
                        }
                    } else {
                        // Failure text depends on the method: card and company report a failed
                        // submission, while WeChat and Alipay report that payment info could not
                        // be fetched.
                        if (payType == 3 || payType == 4) {
                            ToastUtils.showToast(mContext, "提交失败");
                        } else {
                            ToastUtils.showToast(mContext, "获取支付信息失败");
                        }
                    }
                } else {
                    if (payType == 3 || payType == 4) {
                        ToastUtils.showToast(mContext, "提交失败");
                    } else {
                        ToastUtils.showToast(mContext, "获取支付信息失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultDO<PrepayResult>> call, Throwable t) {
                // Network failures use the same two messages as the failed response branches
                // above.
                ToastUtils.showToast(mContext, payType == 3 || payType == 4 ? "提交失败" : "获取支付信息失败");
            }
        });
    }

    @OnClick(R.id.company_view)
    void companyView() {
        intent = new Intent(mContext, CompanyActivity.class);
        // Request code 0 is the value onActivityResult checks to recognise the company picker's
        // reply.
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            // The picker must put a Company under "item"; its account text is what payOrder later
            // sends for payType 4.
            Company company = (Company) data.getSerializableExtra("item");
            name.setText(company.getName());
            accont.setText(company.getAccount());
            bank_name.setText(company.getBank());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.confirm)
    void payOrder() {
        if (prepayResult == null) {
            ToastUtils.showToast(mContext, "获取支付信息失败");
        } else {
            // For example, with payType 3 and an empty card field, the user only gets a prompt;
            // with a card number entered, the prepay endpoint is called again with that number.
            if (payType == 2) {
                aliPayMoney(prepayResult.getAlipayString());
            } else if (payType == 1) {
                wechatPay();
            } else if (payType == 3) {
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    ToastUtils.showToast(mContext, "请输入银行卡号");
                } else {
                    getPrepeyInfo(editText.getText().toString());
                }
            } else {
                // The remaining case is payType 4, which requires a company account to have been
                // picked first.
                if (TextUtils.isEmpty(accont.getText().toString())) {
                    ToastUtils.showToast(mContext, "请选择公司账户");
                } else {
                    getPrepeyInfo(accont.getText().toString());
                }
            }
        }
    }

    /**
     * PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread and the result
     * string is handed to mHandler rather than touching views here.
     */
    public void aliPayMoney(String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayOrderActivity.this);
                String result = alipay.pay(payInfo);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The Handler is created during field initialisation on the activity's thread, so
     * handleMessage runs where views and toasts can be used.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // Status "9000" shows success and opens ContractConfirmActivity. "8000" shows
                    // a pending toast and closes. Any other status shows a failure toast and keeps
                    // the screen open for a retry.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        intent = new Intent(mContext, ContractConfirmActivity.class);
                        // orderId is passed as a long, so a non-numeric id from the intent would
                        // throw NumberFormatException here.
                        intent.putExtra("orderId", Long.parseLong(orderId));
                        startActivity(intent);
                        finish();

                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(mContext, "支付结果确认中", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    Toast.makeText(mContext, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                }
            }
        }
    };

    /**
     * Makes the four boxes behave as a single choice and updates payType, the card field and the
     * company row to match the ticked box.
     */
    private class ChoosePay implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecking the other boxes fires this listener again with isChecked false, which
            // this guard ignores.
            if (isChecked) {
                alipay.setChecked(false);
                wechat.setChecked(false);
                card.setChecked(false);
                company.setChecked(false);
                switch (buttonView.getId()) {
                    case R.id.alipay:
                        alipay.setChecked(true);
                        payType = 2;
                        break;
                    case R.id.wechat:
                        wechat.setChecked(true);
                        payType = 1;
                        break;
                    case R.id.card:
                        card.setChecked(true);
                        payType = 3;
                        editText.setVisibility(View.VISIBLE);
                        company_view.setVisibility(View.GONE);
                        break;
                    case R.id.company:
                        company.setChecked(true);
                        payType = 4;
                        editText.setVisibility(View.GONE);
                        company_view.setVisibility(View.VISIBLE);
                        break;
                }
                // Only WeChat and Alipay need fresh prepay data when chosen; card and company
                // fetch theirs when the user confirms.
                if (payType == 1 || payType == 2) {
                    getPrepeyInfo(null);
                }
            }
        }
    }

    /**
     * Copies the prepay fields from the server into a PayReq and hands it to the WeChat API
     * registered under BaseApp.appId; the outcome is not handled in this class.
     */
    private void wechatPay() {
        api = WXAPIFactory.createWXAPI(this, BaseApp.appId);
        PayReq req = new PayReq();
        req.appId = BaseApp.appId;
        req.partnerId = "YOUR_PARTNER_ID";
        req.prepayId = prepayResult.getPrepayId();
        req.nonceStr = prepayResult.getNonceStr();
        req.timeStamp = prepayResult.getTimeStamp();
        req.packageValue = prepayResult.getPackage_();
        req.sign = prepayResult.getPaySign();
        req.extData = "app data";
        api.sendReq(req);
    }
}
