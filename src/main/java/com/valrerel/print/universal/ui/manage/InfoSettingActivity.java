/*
 * Loads an order's payment and delivery settings into a form, lets the user edit them, and submits
 * them. onCreate reads orderId and starts getData, and the response fills the form through
 * setView. Payment rows, each with a date view and an amount field, are inflated into
 * payTimesLayout either from the loaded order or from the count chosen in choosePayTime. Each row
 * is registered in views under tag keys, and payTimes holds the row count. Taps on row dates share
 * one picker through onClick. rightTxt checks the fields in a fixed order, reads the rows back
 * from views, and sends them in one request.
 */
package com.valrerel.print.universal.ui.manage;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.StringUtils;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.common.widgets.pickerview.TimePickerView;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.entity.OrderDetail;
import com.valrerel.print.universal.net.PrintClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InfoSettingActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.pay_times_layout)
    LinearLayout payTimesLayout;
    @Bind(R.id.title_view)
    TextView titleView;
    @Bind(R.id.rightTxt)
    TextView rightTxt;
    @Bind(R.id.price)
    TextView priceTxt;
    @Bind(R.id.offer_date)
    TextView offerDate;
    @Bind(R.id.pay_count)
    TextView pay_count;
    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.mobile)
    EditText mobile;
    @Bind(R.id.address)
    EditText address;
    @Bind(R.id.num)
    EditText num;
    @Bind(R.id.memo)
    EditText memo;

    /**
     * Holds the pay rows by tag: PAY_TIME_KEY + i is row i's date view and PAY_AMOUNT_KEY + i is
     * its amount field. Each row adds two entries, so size() > 2 means a second row has been
     * registered.
     */
    private HashMap<Integer, View> views;

    /**
     * Row i's date view is tagged and keyed PAY_TIME_KEY + i and its amount field PAY_AMOUNT_KEY +
     * i. Keys stay distinct while there are fewer rows than the gap between the two bases.
     */
    private final int PAY_TIME_KEY = 2250344;
    private final int PAY_AMOUNT_KEY = 2232712;

    /**
     * -1 means no count has been loaded or chosen, and rightTxt refuses to submit in that state.
     * setView or the choosePayTime dialog sets it to the number of rows built.
     */
    private int payTimes = -1;

    /**
     * One picker serves every row's date; onClick replaces its listener before each show.
     */
    private TimePickerView time;
    private LayoutInflater layoutInflater;

    private String orderId;
    /**
     * Holds the tag of the row date view tapped last, which the picker callback uses as the key
     * into views.
     */
    private int choosedViewId;//时间span的id。

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_setting);
        ButterKnife.bind(this);

        // getData passes this value to Long.valueOf, so a missing or non-numeric extra throws
        // NumberFormatException.
        orderId = getIntent().getStringExtra("orderId");

        layoutInflater = LayoutInflater.from(mContext);

        views = new HashMap<>();
        Calendar calendar = Calendar.getInstance();
        // A current year of Y gives a selectable range of 2016 through Y + 50.
        time = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        time.setCyclic(false);
        time.setRange(2016, calendar.get(Calendar.YEAR) + 50);

        // The title bar's right-hand text acts as the confirm button, and tapping it runs
        // rightTxt.
        rightTxt.setVisibility(View.VISIBLE);
        rightTxt.setText("确定");
        getData();
    }

    /**
     * Loads the order and fills the form. A body with a non-zero code leaves the form unfilled
     * with no message. A missing body or a failed request shows a toast.
     */
    private void getData() {
        Call<ResultDO<OrderDetail>> call = PrintClient.getPrintAdapter().orderDetail(Long.valueOf(orderId));
        call.enqueue(new Callback<ResultDO<OrderDetail>>() {
            @Override
            public void onResponse(Call<ResultDO<OrderDetail>> call, Response<ResultDO<OrderDetail>> response) {
                // Retrofit returns a null body for a non-2xx response, so HTTP errors also reach
                // the toast branch.
                ResultDO<OrderDetail> orderDetailResultDO = response.body();
                if (orderDetailResultDO != null) {
                    if (orderDetailResultDO.getCode() == 0) {
                        OrderDetail orderDetail = orderDetailResultDO.getResult();
                        setView(orderDetail);
                    }
                } else {
                    ToastUtils.showToast(mContext, "网络不给力");
                }
            }

            @Override
            public void onFailure(Call<ResultDO<OrderDetail>> call, Throwable t) {
                ToastUtils.showToast(mContext, "网络不给力");
            }
        });
    }

    /**
     * Payment rows and payTimes are rebuilt only when the order has pay params; otherwise any
     * existing rows and count are left as they are. payTimes comes from the pay-count string, but
     * the rows come from the params list. rightTxt reads rows 0 to payTimes - 1 from views, so it
     * relies on at least that many rows existing.
     */
    private void setView(OrderDetail orderDetail) {
        priceTxt.setText(orderDetail.getContractPrice());
        offerDate.setText(orderDetail.getDeliveryPeriod());
        if (orderDetail.getPayParams() != null) {
            payTimesLayout.removeAllViews();
            pay_count.setText(orderDetail.getPayCount() + "次");
            // Integer.parseInt throws on a pay count that is not a whole number.
            payTimes = Integer.parseInt(orderDetail.getPayCount());
            for (int i = 0; i < orderDetail.getPayParams().size(); i++) {
                RelativeLayout relativeLayout = (RelativeLayout) layoutInflater.inflate(R.layout.layout_pay_time, null);
                TextView timeView = ButterKnife.findById(relativeLayout, R.id.pay_time);
                EditText payAmount = ButterKnife.findById(relativeLayout, R.id.pay_amount);
                TextView payRang = ButterKnife.findById(relativeLayout, R.id.pay_times);
                // Only the first row's amount gets a watcher, and it drives the second row's
                // amount so the two add up to 100.
                if (i == 0) {
                    payAmount.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            // Worked example with two rows registered: typing 30 sets the second
                            // amount to 70. Typing 150 first sets the second to -50, then rewrites
                            // the first to 100, which fires the watcher again; that pass sets the
                            // second to 0 and stops, because 100 is not above 100.
                            if (!TextUtils.isEmpty(editable.toString())) {
                                if (views.size() > 2) {
                                    ((EditText) views.get(PAY_AMOUNT_KEY + 1)).setText(String.valueOf(100 - Integer.parseInt(editable.toString())));
                                }

                                if (Integer.parseInt(editable.toString()) > 100) {
                                    if (views.get(PAY_AMOUNT_KEY) != null) {
                                        ((EditText) views.get(PAY_AMOUNT_KEY)).setText("100");
                                        if (views.size() > 2)
                                            ((EditText) views.get(PAY_AMOUNT_KEY + 1)).setText("0");
                                    }
                                }
                            }
                        }
                    });
                }

                payRang.setText("第" + (i + 1) + "次付款时间");
                // The tag is how onClick finds this date view in views when the shared picker
                // returns a date.
                timeView.setTag(PAY_TIME_KEY + i);
                timeView.setOnClickListener(this);
                payAmount.setTag(PAY_AMOUNT_KEY + i);
                timeView.setText(orderDetail.getPayParams().get(i).getTime());
                // For row 0 this setText fires the watcher before row 1 is put in views, so the
                // new second row then keeps its own loaded amount.
                payAmount.setText("" + orderDetail.getPayParams().get(i).getAmount());

                views.put(PAY_AMOUNT_KEY + i, payAmount);
                views.put(PAY_TIME_KEY + i, timeView);
                payTimesLayout.addView(relativeLayout);
            }
        }

        if (!TextUtils.isEmpty(orderDetail.getMemberName()))
            name.setText(orderDetail.getMemberName());
        if (!TextUtils.isEmpty(orderDetail.getMemberMobile()))
            mobile.setText(orderDetail.getMemberMobile());
        // Only the first address is used. The address text needs to be non-empty, but the delivery
        // number below is set whenever any address exists.
        if (orderDetail.getAddresses() != null && orderDetail.getAddresses().size() > 0 && !TextUtils.isEmpty(orderDetail.getAddresses().get(0).address))
            address.setText(orderDetail.getAddresses().get(0).address);
        if (orderDetail.getAddresses() != null && orderDetail.getAddresses().size() > 0)
            num.setText(String.valueOf(orderDetail.getAddresses().get(0).deliveryNum));
        if (!TextUtils.isEmpty(orderDetail.getMemo()))
            memo.setText(orderDetail.getMemo());


    }

    /**
     * Hides the soft keyboard so the picker is not covered by it. Each tap builds a fresh picker,
     * so the row-date picker's listener is never replaced here. The chosen date is written as
     * yyyy-MM-dd.
     */
    @OnClick(R.id.offer_date)
    void offerDate() {
        Calendar calendar = Calendar.getInstance();
        //强制隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(offerDate.getWindowToken(), 0);

        TimePickerView timePickerView = new TimePickerView(InfoSettingActivity.this, TimePickerView.Type.YEAR_MONTH_DAY);
        timePickerView.setCyclic(false);
        timePickerView.setRange(2016, calendar.get(Calendar.YEAR) + 50);
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                offerDate.setText(simpleDateFormat.format(date));
            }
        });
        timePickerView.show();
    }

    /**
     * Offers one or two payments and rebuilds the rows empty, unlike setView, which fills them
     * from the order. The new rows replace the earlier ones in views under the same keys.
     */
    @OnClick(R.id.pay_time)
    void choosePayTime() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.MyDialogStyle);
        builder.setTitle("选择付款次数");
        final String payCounts[] = {"1", "2"};
        builder.setItems(payCounts, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, final int i) {
                payTimesLayout.removeAllViews();
                payTimes = Integer.parseInt(payCounts[i]);
                pay_count.setText(payCounts[i] + "次");
                // The loop runs i + 1 times, so picking "2" (i = 1) builds rows 0 and 1.
                for (int j = 0; j < i + 1; j++) {
                    RelativeLayout relativeLayout = (RelativeLayout) layoutInflater.inflate(R.layout.layout_pay_time, null);
                    View timeView = ButterKnife.findById(relativeLayout, R.id.pay_time);
                    View payAmount = ButterKnife.findById(relativeLayout, R.id.pay_amount);
                    TextView payRang = ButterKnife.findById(relativeLayout, R.id.pay_times);
                    if (j == 0) {
                        ((EditText) payAmount).addTextChangedListener(new TextWatcher() {

                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                if (!TextUtils.isEmpty(editable.toString())) {
                                    if (views.size() > 2) {
                                        ((EditText) views.get(PAY_AMOUNT_KEY + 1)).setText(String.valueOf(100 - Integer.parseInt(editable.toString())));
                                    }

                                    // Rows start empty here, so this watcher first fires on user
                                    // input, after row 0 is already in views; for that reason no
                                    // null check is needed.
                                    if (Integer.parseInt(editable.toString()) > 100) {
                                        ((EditText) views.get(PAY_AMOUNT_KEY)).setText("100");
                                        if (views.size() > 2)
                                            ((EditText) views.get(PAY_AMOUNT_KEY + 1)).setText("0");
                                    }
                                }
                            }
                        });
                    }

                    payRang.setText("第" + (j + 1) + "次付款时间");
                    timeView.setTag(PAY_TIME_KEY + j);
                    timeView.setOnClickListener(InfoSettingActivity.this);
                    payAmount.setTag(PAY_AMOUNT_KEY + j);
                    views.put(PAY_AMOUNT_KEY + j, payAmount);
                    views.put(PAY_TIME_KEY + j, timeView);
                    payTimesLayout.addView(relativeLayout);
                }
            }
        });
        builder.show();
    }

    /**
     * Only the row date views use this activity as their click listener, and their tags are
     * Integers, so the int cast holds. The listener is replaced on each tap, so the picked date
     * goes to the view tapped last.
     */
    @Override
    public void onClick(View view) {
        choosedViewId = (int) view.getTag();
        time.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                TextView textView = (TextView) views.get(choosedViewId);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                textView.setText(simpleDateFormat.format(date));
            }
        });
        time.show();
    }

    /**
     * Checks run in order: price, pay count, each row's date and amount, delivery period, name,
     * mobile, address and quantity. The first failure shows a toast and returns. memo is optional.
     */
    @OnClick(R.id.rightTxt)
    void rightTxt() {
        String payPrice = priceTxt.getText().toString();
        if (TextUtils.isEmpty(payPrice)) {
            ToastUtils.showToast(mContext, "请输入付款金额");
            return;
        }

        if (payTimes == -1) {
            ToastUtils.showToast(mContext, "请选择付款次数");
            return;
        }

        for (int i = 0; i < payTimes; i++) {
            String time = ((TextView) views.get(PAY_TIME_KEY + i)).getText().toString();
            if (TextUtils.isEmpty(time)) {
                ToastUtils.showToast(mContext, "请输入第" + (i + 1) + "次付款时间");
                return;
            }

            if (TextUtils.isEmpty(((EditText) views.get(PAY_AMOUNT_KEY + i)).getText().toString())) {
                ToastUtils.showToast(mContext, "请输入第" + (i + 1) + "次付款金额");
                return;
            }
        }

        // The delivery period counts as unset only while its text is exactly this placeholder; any
        // other text, including an empty one, passes.
        if (offerDate.getText().toString().equals("请选择时间")) {
            ToastUtils.showToast(mContext, "请选择付款周期");
            return;
        }

        if (TextUtils.isEmpty(name.getText().toString())) {
            ToastUtils.showToast(mContext, "请输入收货人姓名");
            return;
        }

        if (TextUtils.isEmpty(mobile.getText().toString())) {
            ToastUtils.showToast(mContext, "请输入联系电话");
            return;
        }

        if (TextUtils.isEmpty(address.getText().toString())) {
            ToastUtils.showToast(mContext, "请输入收货地址");
            return;
        }

        if (TextUtils.isEmpty(num.getText().toString())) {
            ToastUtils.showToast(mContext, "请输入收货数量");
            return;
        }

        // The dates and amounts are collected in row order, so the i-th entries of the two lists
        // belong to the same payment.
        List<String> times = new ArrayList<>();
        List<String> amounts = new ArrayList<>();
        for (int i = 0; i < payTimes; i++) {
            String time = ((TextView) views.get(PAY_TIME_KEY + i)).getText().toString();
            times.add(time);
            String amount = ((EditText) views.get(PAY_AMOUNT_KEY + i)).getText().toString();
            amounts.add(amount);
        }

        // The loading dialog is dismissed in both callbacks, so every outcome of the request
        // closes it.
        showLoadingDialog(0);
        Call<ResultDO> call = PrintClient.getPrintAdapter().payInfoSet(orderId, null, payPrice, payTimes, offerDate.getText().toString(),
                StringUtils.listToString(times), StringUtils.listToString(amounts), name.getText().toString(),
                mobile.getText().toString(), address.getText().toString(), num.getText().toString(), memo.getText().toString());
        call.enqueue(new Callback<ResultDO>() {
            @Override
            public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
                dissMissDialog();
                ResultDO resultDO = response.body();
                // A missing body or a non-zero code closes the dialog without a message and leaves
                // the screen open. On success a long toast is shown and the screen finishes.
                if (resultDO != null) {
                    if (resultDO.getCode() == 0) {
                        Toast.makeText(mContext, "设置成功", Toast.LENGTH_LONG).show();
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultDO> call, Throwable t) {
                dissMissDialog();
                ToastUtils.showToast(mContext, "网络不给力");
            }
        });
    }
}
