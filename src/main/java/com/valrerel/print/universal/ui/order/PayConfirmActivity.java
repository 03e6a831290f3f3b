/*
 * Shows an order's payment terms and records which company is paying. onCreate reads orderId,
 * prepares 48 dp row parameters and calls getOrderDetail. getOrderDetail fills in the amount, the
 * payment count, one row per scheduled payment, the payment period and the method. confirm
 * requires a company name and posts it along with the displayed method and date. On success, a
 * dialog offers to go on to PayOrderActivity with the loaded order's id and price.
 */
package com.valrerel.print.universal.ui.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.PixUtils;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.entity.OrderDetail;
import com.valrerel.print.universal.entity.Pay;
import com.valrerel.print.universal.net.PrintClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayConfirmActivity extends BaseActivity {
    /**
     * Set only by a successful getOrderDetail and null until then; the dialog's yes handler checks
     * for this.
     */
    private OrderDetail orderDetail;
    private Long orderId;
    @Bind(R.id.pay_times)
    LinearLayout payTimesLayout;
    @Bind(R.id.pay_company_name)
    EditText payCompanyName;
    @Bind(R.id.pay_type)
    TextView payType;
    @Bind(R.id.order_amount)
    TextView orderAmount;
    @Bind(R.id.pay_times_txt)
    TextView payTimesTxt;//应付次数
    @Bind(R.id.pay_date)
    TextView payDate;//本次打款日期
    @Bind(R.id.title_view)
    TextView titleView;
    private LayoutInflater layoutInflater;
    private LinearLayout.LayoutParams params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_confirm);
        ButterKnife.bind(this);
        titleView.setText("确认付款信息");
        orderId = getIntent().getLongExtra("orderId", 0);
        layoutInflater = LayoutInflater.from(mContext);
        // Every payment row is added at full width and 48 dp tall, and all rows share this one
        // params object.
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PixUtils.dip2px(mContext, 48));
        getOrderDetail();
    }

    private void getOrderDetail() {
        Call<ResultDO<OrderDetail>> call = PrintClient.getPrintAdapter().orderDetail(orderId);
        call.enqueue(new Callback<ResultDO<OrderDetail>>() {
            @Override
            public void onResponse(Call<ResultDO<OrderDetail>> call, Response<ResultDO<OrderDetail>> response) {
                ResultDO<OrderDetail> resultDO = response.body();
                if (resultDO != null) {
                    if (resultDO.getCode() == 0) {
                        orderDetail = resultDO.getResult();
                        orderAmount.setText(orderDetail.getContractPrice() + "元");
                        // The count is the list size. For example, three scheduled payments show 3
                        // followed by the unit, with three rows below.
                        int payTimes = orderDetail.getPayParams().size();
                        List<Pay> pays = orderDetail.getPayParams();
                        payTimesTxt.setText(payTimes + "次数");
                        for (int i = 0; i < pays.size(); i++) {
                            // The row is inflated without a parent, so the layout params of its
                            // own root are dropped, and params is applied when it is added.
                            RelativeLayout relativeLayout = (RelativeLayout) layoutInflater.inflate(R.layout.layout_pay, null);
                            TextView payTime = ButterKnife.findById(relativeLayout, R.id.pay_time);
                            payTime.setText(pays.get(i).getPayTime());
                            TextView payMoney = ButterKnife.findById(relativeLayout, R.id.pay_money);
                            payMoney.setText(pays.get(i).getAmount() + "元");
                            // Rows are appended on each successful response, so a second call to
                            // getOrderDetail would add a second set.
                            payTimesLayout.addView(relativeLayout, params);
                        }
                        // An empty period keeps the text payDate already shows, and confirm later
                        // sends that text.
                        if (!TextUtils.isEmpty(orderDetail.getPayPeriod())) {
                            payDate.setText(orderDetail.getPayPeriod());
                        }
                        payType.setText(orderDetail.getPayMethod());
                    }
                } else {
                    ToastUtils.showToast(mContext, "网络不给力");
                }
            }

            @Override
            public void onFailure(Call<ResultDO<OrderDetail>> call, Throwable t) {

            }
        });
    }

    @OnClick(R.id.confirm)
    void confirm() {
        String companyName = payCompanyName.getText().toString();
        if (TextUtils.isEmpty(companyName)) {
            ToastUtils.showToast(mContext, "请输入付款单位名称");
        } else {
            // Method and date are read back from the screen. They carry what getOrderDetail set,
            // or the layout's initial text if the detail has not loaded.
            Call<ResultDO> call = PrintClient.getPrintAdapter().conformPayInfo(orderId, companyName, payType.getText().toString(), payDate.getText().toString());
            call.enqueue(new Callback<ResultDO>() {
                @Override
                public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
                    ResultDO resultDO = response.body();
                    // The prompt appears only for code 0; other results show nothing.
                    if (resultDO != null && resultDO.getCode() == 0) {
                        showAlertDialog();
                    }
                }

                @Override
                public void onFailure(Call<ResultDO> call, Throwable t) {
                    ToastUtils.showToast(mContext, "网络不给力");
                }
            });
        }
    }

    private void showAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("是否现在去付款？");
        builder.setTitle("提示");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Without the loaded detail there is no id or price to pass on.
                if (orderDetail == null) {
                    ToastUtils.showToast(mContext, "网络不给力");
                    return;
                }
                intent = new Intent(mContext, PayOrderActivity.class);
                intent.putExtra("orderId", orderDetail.getEnquiryOrderId());
                intent.putExtra("price", orderDetail.getContractPrice());
                startActivity(intent);
                // finish removes this screen, so going back from the payment screen skips it.
                finish();
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            // Choosing no only closes the dialog and leaves the user on this screen.
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }
}
