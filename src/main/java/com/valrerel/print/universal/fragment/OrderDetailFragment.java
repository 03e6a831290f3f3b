/*
 * Shows one print order: it fetches the order by id from the server and fills the screen with
 * production, delivery, address, payment and agent details. onCreateView inflates the layout and
 * binds the view fields. onActivityCreated reads the order id, prepares the inflater and the grey
 * title span, then starts the first load. A successful load stores orderDetail, the state shared
 * by all handlers. updateView renders it, and setData builds the print-spec rows. The click
 * handlers use the same orderDetail to start payment, open the drivers' map, open info settings,
 * or confirm receipt; confirming clears the appended rows and loads the order again.
 */
package com.valrerel.print.universal.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valrerel.common.model.ResultDO;
import com.valrerel.member.utils.SharePerferenceUtils;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.member.base.BaseFragment;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.entity.AddressBean;
import com.valrerel.print.universal.entity.Member;
import com.valrerel.print.universal.entity.OrderDetail;
import com.valrerel.print.universal.entity.OrderDetailBean;
import com.valrerel.print.universal.entity.Pay;
import com.valrerel.print.universal.net.PrintClient;
import com.valrerel.print.universal.ui.MapViewActivity;
import com.valrerel.print.universal.ui.manage.InfoSettingActivity;
import com.valrerel.print.universal.ui.order.ContractConfirmedActivity;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDetailFragment extends BaseFragment {
    @Bind(R.id.has_send)
    TextView hasSend;
    @Bind(R.id.send_left)
    TextView sendLeft;
    @Bind(R.id.offer_times)
    TextView offerTimes;
    @Bind(R.id.offer_date)
    TextView offerDate;
    @Bind(R.id.offer_type)
    TextView offerType;
    @Bind(R.id.pack_type)
    TextView packType;
    @Bind(R.id.pack_num)
    TextView packNum;
    @Bind(R.id.address_layout)
    LinearLayout addressLayout;
    @Bind(R.id.print_type)
    TextView printType;
    @Bind(R.id.print_name)
    TextView printName;
    @Bind(R.id.binding_method)
    TextView bindingMethod;
    @Bind(R.id.product_size)
    TextView productSize;
    @Bind(R.id.print_num)
    TextView printNum;
    @Bind(R.id.ask_price)
    TextView askPrice;
    @Bind(R.id.sample_manuscript)
    TextView sampleManuscript;
    @Bind(R.id.print_person)
    TextView printPerson;
    @Bind(R.id.print_mobile)
    TextView printMobile;
    @Bind(R.id.layout_print)
    LinearLayout layoutPrint;
    @Bind(R.id.pay_count)
    TextView payCount;
    @Bind(R.id.pay_method)
    TextView payMethod;
    @Bind(R.id.pay_period)
    TextView payPeriod;
    @Bind(R.id.pay_unit_name)
    TextView payUnitName;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.pay_amount)
    TextView payAmount;
    @Bind(R.id.pay_layout)
    LinearLayout payLayout;
    @Bind(R.id.create_time)
    TextView createTime;
    @Bind(R.id.order_no)
    TextView orderNo;
    @Bind(R.id.contract_time)
    TextView contractTime;
    @Bind(R.id.go_to_pay)
    Button goToPay;
    @Bind(R.id.express)
    Button express;
    @Bind(R.id.receive_confirm)
    Button receiveConfirm;
    @Bind(R.id.info_set)
    Button info_set;
    @Bind(R.id.memo)
    TextView memo;
    @Bind(R.id.memo_view)
    View memoView;

    /**
     * Read once from the arguments. Used for the detail and confirm requests and passed as a
     * String extra to the payment and info-setting screens.
     */
    private Long orderId;
    private ForegroundColorSpan titleSpan;
    /**
     * Null until the first successful load. gotopay and express dereference it, so they must only
     * run after getDetail has stored a result.
     */
    private OrderDetail orderDetail;
    private LayoutInflater layoutInflater;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is inherited from BaseFragment. Binding must follow inflation, because
        // ButterKnife looks up every field's view inside this root.
        rootView = inflater.inflate(R.layout.fragment_order_detail, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Bundle.getLong returns 0 when "orderId" is absent, so a fragment created without that
        // argument requests order 0.
        orderId = getArguments().getLong("orderId");
        layoutInflater = LayoutInflater.from(mContext);
        // The span and inflater are created before getDetail because its callback reaches
        // updateView and setData, and both use them.
        titleSpan = new ForegroundColorSpan(Color.parseColor("#b3b3b3"));
        getDetail();
    }

    @OnClick(R.id.go_to_pay)
    void gotopay() {
        Intent intent = new Intent(mContext, ContractConfirmedActivity.class);
        // The payment screen gets the id as a String, the contract price string, and type 2.
        intent.putExtra("orderId", String.valueOf(orderId));
        intent.putExtra("price", orderDetail.getContractPrice());
        intent.putExtra("type", 2);
        mContext.startActivity(intent);
    }

    @OnClick(R.id.express)
    void express() {
        // Builds a comma-separated id list and skips null entries. For example, [3, null, 7] gives
        // "3,7" and [null, 5] gives "5". updateView shows this button only when the driver list is
        // non-null and non-empty.
        String driverIds = "";
        for (Long driverId : orderDetail.getDriverIds()) {
            if (driverId != null) {
                driverIds += driverIds.equals("") ? driverId : "," + driverId;
            }
        }
        // intent is a field inherited from BaseFragment and is reused by info_set.
        intent = new Intent(mContext, MapViewActivity.class);
        intent.putExtra("driverIds", driverIds);
        startActivity(intent);
    }

    @OnClick(R.id.receive_confirm)
    void receiveConfirm() {
        // Posts the receipt confirmation for this order. Code 0 triggers a full reload. Any other
        // code shows the server's message, and a missing body does nothing.
        PrintClient.getPrintAdapter().confirmGet(orderId).enqueue(new Callback<ResultDO>() {
            @Override
            public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
                if (response.body() != null && response.body().getCode() == 0) {
                    // updateView and setData append address, print and payment rows without
                    // clearing them, so these containers must be emptied before reloading or every
                    // row would appear twice.
                    addressLayout.removeAllViews();
                    layoutPrint.removeAllViews();
                    payLayout.removeAllViews();
                    getDetail();
                } else if (response.body() != null) {
                    ToastUtils.showToast(mContext, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResultDO> call, Throwable t) {
                ToastUtils.showToast(mContext, "网络不给力");
            }
        });
    }

    /**
     * Loads the order asynchronously. Only a body with code 0 is stored and rendered. A missing
     * body or a transport failure shows a toast, while a non-zero code leaves the screen
     * unchanged.
     */
    private void getDetail() {
        Call<ResultDO<OrderDetail>> call = PrintClient.getPrintAdapter().orderDetail(orderId);
        call.enqueue(new Callback<ResultDO<OrderDetail>>() {
            @Override
            public void onResponse(Call<ResultDO<OrderDetail>> call, Response<ResultDO<OrderDetail>> response) {
                ResultDO<OrderDetail> resultDO = response.body();
                if (resultDO != null) {
                    if (resultDO.getCode() == 0) {
                        // Replaces the shared model before rendering. The click handlers read
                        // whatever the latest successful load stored.
                        orderDetail = resultDO.getResult();
                        updateView();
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

    @OnClick(R.id.info_set)
    void info_set() {
        intent = new Intent(mContext, InfoSettingActivity.class);
        intent.putExtra("orderId", String.valueOf(orderId));
        // Opens the info-setting screen with request code 0x222, and the order id sent as a
        // String.
        startActivityForResult(intent, 0x222);
    }

    private void updateView() {
        // The "boo" argument (the staff's detail page) alone decides whether info_set appears.
        if (getArguments().getBoolean("boo")) {
            info_set.setVisibility(View.VISIBLE);
        } else {
            info_set.setVisibility(View.GONE);
        }
        // The memo row is only ever shown, never hidden here. With an empty memo it keeps the
        // visibility the layout gives it.
        if (!TextUtils.isEmpty(orderDetail.getMemo())) {
            memoView.setVisibility(View.VISIBLE);
            memo.setVisibility(View.VISIBLE);
            memo.setText(orderDetail.getMemo());
        }
        // getPayAmount() must parse as a number, or Double.valueOf throws. Payment is offered only
        // while the paid percentage is below 100 and the status is neither 1 nor 2.
        if (Double.valueOf(orderDetail.getPayAmount()) < 100
                && orderDetail.getStatus() != 1 && orderDetail.getStatus() != 2) {
            goToPay.setVisibility(View.VISIBLE);
        } else {
            goToPay.setVisibility(View.GONE);
        }
        // The express button needs at least one driver id in the list, even if that id is null.
        if (orderDetail.getDriverIds() != null && orderDetail.getDriverIds().size() != 0) {
            express.setVisibility(View.VISIBLE);
        } else {
            express.setVisibility(View.GONE);
        }
        // Only status 20 offers receipt confirmation; every other status hides the button.
        receiveConfirm.setVisibility(orderDetail.getStatus()==20?View.VISIBLE:View.GONE);
        // %1$d needs an integer delivery count, while the remaining count is formatted with %s and
        // so accepts any value.
        hasSend.setText(String.format(Locale.CHINA, "已送印册:%1$d册", orderDetail.getDeliveryNum()));
        sendLeft.setText(String.format(Locale.CHINA, "剩余印件:%1$s", orderDetail.getSurplusNum()));
        offerTimes.setText(orderDetail.getDeliveryCount() + "次");
        offerDate.setText(orderDetail.getDeliveryPeriod());
        offerType.setText(orderDetail.getDeliveryMethod());
        packType.setText(orderDetail.getPackMethod());
        packNum.setText(orderDetail.getPackNum());
        // Inflates one address row per entry and appends it in list order. For example, two
        // addresses give two rows below any rows already present.
        if (orderDetail.getAddresses() != null) {
            for (int i = 0; i < orderDetail.getAddresses().size(); i++) {
                View view = layoutInflater.inflate(R.layout.layout_address, null);
                TextView text = ButterKnife.findById(view, R.id.text);
                TextView address = ButterKnife.findById(view, R.id.address);
                TextView num = ButterKnife.findById(view, R.id.num);
                text.setText(String.format("%s%s", "收货地址", ":"));
                AddressBean bean = orderDetail.getAddresses().get(i);
                // Formats the row as name, two tabs, mobile, a line break, then the street
                // address.
                address.setText(String.format("%s%s%s%s%s", bean.name, "\t\t", bean.mobile, "\n", bean.address));
                num.setText(String.format("%s%s", bean.deliveryNum, "册"));
                addressLayout.addView(view);
            }
        }
        // Print-spec fields and rows are filled before the ownership check and payment section.
        setData(orderDetail);
        // This must come after the visibility checks above, because it overrides them. Unless the
        // logged-in account (saved member JSON) is the order's member mobile, as in
        // CommonOrderAdapter, the three customer buttons are hidden.
        String me = null;
        try {
            // With no saved member, Gson returns null and getAccount throws; the empty catch turns
            // that into me == null, which hides the buttons below.
            me = new Gson().fromJson(SharePerferenceUtils.getIns(mContext).getString("member", null), Member.class).getAccount();
        } catch (Exception e) {
        }
        boolean isMe = me != null && me.equals(orderDetail.getMemberMobile());
        if (!isMe) {
            goToPay.setVisibility(View.GONE);
            express.setVisibility(View.GONE);
            receiveConfirm.setVisibility(View.GONE);
        }
        // An empty pay count is written back into the model as "0", so the row reads "0次" rather
        // than just "次".
        if (TextUtils.isEmpty(orderDetail.getPayCount())) {
            orderDetail.setPayCount("0");
        }
        payCount.setText(String.format("%s%s", orderDetail.getPayCount(), "次"));
        // Falls back to the online-payment label when the order names no payment method.
        payMethod.setText(TextUtils.isEmpty(orderDetail.getPayMethod()) ? "在线支付" : orderDetail.getPayMethod());
        payPeriod.setText(orderDetail.getPayPeriod());
        payUnitName.setText(orderDetail.getPayUnitName());
        price.setText(String.format("¥ %s", orderDetail.getContractPrice()));
        // The paid amount is the contract price times the paid percentage over 100. For example,
        // price "2000" and payAmount "30" give 600.0, formatted as "600". Both strings must parse
        // as numbers.
        payAmount.setText(String.format("¥ %s", formatPrice((Double.valueOf(orderDetail.getContractPrice()) * Double.valueOf(orderDetail.getPayAmount())) / 100)));
        if (orderDetail.getPayParams() != null) {
            for (int i = 0; i < orderDetail.getPayParams().size(); i++) {
                Pay pay = orderDetail.getPayParams().get(i);
                View view = layoutInflater.inflate(R.layout.layout_pay, null);
                TextView payTimes = ButterKnife.findById(view, R.id.pay_times);
                TextView payTime = ButterKnife.findById(view, R.id.pay_time);
                TextView payMoney = ButterKnife.findById(view, R.id.pay_money);
                // Payment rows are numbered from 1, in the order of getPayParams().
                payTimes.setText(String.format("第%d%s", i + 1, "次付款"));
                payTime.setText(pay.getTime());
                // Each installment is a percentage of the contract price. For example, amount 25
                // on a price of 2000 gives 500.0, shown as "¥ 500".
                payMoney.setText(String.format("¥ %s", formatPrice((Double.valueOf(orderDetail.getContractPrice()) * pay.getAmount()) / 100)));
                payLayout.addView(view);
            }
        }
        createTime.setText(orderDetail.getCreateTime());
        orderNo.setText(orderDetail.getOrderNo());
        contractTime.setText(orderDetail.getContractTime());
    }

    /**
     * Formats a money value to two decimals and strips trailing zeros. For example, 12.50 becomes
     * "12.5" and 12.00 becomes "12". Any negative value becomes "0".
     */
    public String formatPrice(double totalfee) {
        String tf = String.format("%.2f", totalfee);
        if (totalfee < 0) {
            tf = "0";
        } else {
            // The first check drops one trailing zero, turning "12.00" into "12.0". If the last
            // character is still '0', the second check drops two characters, the zero and the dot,
            // giving "12". For "12.05" neither check fires.
            if (String.valueOf(tf.charAt(tf.length() - 1)).equals("0")) {
                tf = tf.substring(0, tf.length() - 1);
            }
            if (String.valueOf(tf.charAt(tf.length() - 1)).equals("0")) {
                tf = tf.substring(0, tf.length() - 2);
            }
        }
        return tf;
    }

    /**
     * Fills the print-spec labels and appends one row per inner parameter to layoutPrint. Each
     * label comes from a string resource, with its leading title characters tinted grey by
     * titleSpan.
     */
    private void setData(final OrderDetail item) {
        String format = mContext.getString(R.string.print_name);
        String text = String.format(format, item.getName());
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Tints characters 0 to 4, the label's title prefix. INCLUSIVE_EXCLUSIVE means text
        // inserted at the start would take the colour, but text at the end would not.
        builder.setSpan(titleSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        printName.setText(builder);
        // An empty value hides its row, but the text is still set; every labeled field below works
        // the same way.
        if (TextUtils.isEmpty(item.getProductType())) {
            printType.setVisibility(View.GONE);
        }
        format = mContext.getString(R.string.product_type);
        text = String.format(format, item.getProductType());
        builder = new SpannableStringBuilder(text);
        builder.setSpan(titleSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        printType.setText(builder);
        if (TextUtils.isEmpty(item.getBindingMethod())) {
            bindingMethod.setVisibility(View.GONE);
        }
        format = mContext.getString(R.string.pack_type);
        text = String.format(format, item.getBindingMethod());
        builder = new SpannableStringBuilder(text);
        builder.setSpan(titleSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        bindingMethod.setText(builder);
        if (TextUtils.isEmpty(item.getProductSize())) {
            productSize.setVisibility(View.GONE);
        }
        format = mContext.getString(R.string.product_size);
        text = String.format(format, item.getProductSize());
        builder = new SpannableStringBuilder(text);
        builder.setSpan(titleSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        productSize.setText(builder);
        // A count of 0 hides the quantity row.
        if (item.getNum() == 0) {
            printNum.setVisibility(View.GONE);
        }
        format = mContext.getString(R.string.prdocut_num);
        text = String.format(format, item.getNum());
        builder = new SpannableStringBuilder(text);
        builder.setSpan(titleSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        printNum.setText(builder);
        // An empty sample value is replaced in the model with "无" and shown, rather than hiding
        // the row.
        if (TextUtils.isEmpty(item.getSampleManuscript())) {
            item.setSampleManuscript("无");
        }
        format = mContext.getString(R.string.sample_manuscript);
        text = String.format(format, item.getSampleManuscript());
        builder = new SpannableStringBuilder(text);
        // This label and the summary label colour only their first two characters, not four.
        builder.setSpan(titleSpan, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sampleManuscript.setText(builder);
        askPrice.setText(String.format("询价: %s", item.getPrice()));
        printPerson.setText(String.format("%s%s", "业务员:", item.getAgentName()));
        printMobile.setText(String.format("%s%s", "电话:", item.getAgentMobile()));
        if (item.getInnerParams() != null) {
            for (OrderDetailBean param : item.getInnerParams()) {
                RelativeLayout relativeLayout = (RelativeLayout) layoutInflater.inflate(R.layout.layout_print, null);
                TextView summary = ButterKnife.findById(relativeLayout, R.id.summary);
                TextView spreadPages = ButterKnife.findById(relativeLayout, R.id.spread_pages);
                TextView colorNum = ButterKnife.findById(relativeLayout, R.id.color_num);
                TextView surfaceTreatment = ButterKnife.findById(relativeLayout, R.id.surface_treatment);
                TextView afterTheProcesses = ButterKnife.findById(relativeLayout, R.id.after_the_processes);
                // Type 1 picks summary1 and type 2 picks summary2; any other type, including 0,
                // falls back to summary3.
                format = mContext.getString(param.getType() == 1 ? R.string.summary1 : (param.getType() == 2 ? R.string.summary2 : R.string.summary3));
                text = String.format(format, param.getSummary());
                builder = new SpannableStringBuilder(text);
                builder.setSpan(titleSpan, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                summary.setText(builder);
                // Only type 2 parameters can show a spread-page row, and only when the page count
                // is non-zero.
                if (param.getType() == 2) {
                    if (param.getSpreadPages() == 0) {
                        spreadPages.setVisibility(View.GONE);
                    } else {
                        spreadPages.setVisibility(View.VISIBLE);
                    }
                    format = mContext.getString(R.string.spread_pages);
                    text = String.format(format, param.getSpreadPages());
                    builder = new SpannableStringBuilder(text);
                    builder.setSpan(titleSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spreadPages.setText(builder);
                } else {
                    spreadPages.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(param.getColorNum())) {
                    colorNum.setVisibility(View.GONE);
                }
                format = mContext.getString(R.string.product_color);
                text = String.format(format, param.getColorNum());
                builder = new SpannableStringBuilder(text);
                builder.setSpan(titleSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                colorNum.setText(builder);
                // trim() is called on the surface-treatment value, so it must be non-null; a blank
                // value hides the row.
                if (TextUtils.isEmpty(param.getSurfaceTreatment().trim())) {
                    surfaceTreatment.setVisibility(View.GONE);
                }
                format = mContext.getString(R.string.surface_treatment);
                text = String.format(format, param.getSurfaceTreatment());
                builder = new SpannableStringBuilder(text);
                builder.setSpan(titleSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                surfaceTreatment.setText(builder);
                if (param.getAfterTheProcesses() == null || param.getAfterTheProcesses().length == 0) {
                    afterTheProcesses.setVisibility(View.GONE);
                }
                // Joins the processes with "、". For example, ["a","b","c"] gives "a、b、c". A null
                // or empty array gives "" and the row is hidden.
                String processes = "";
                if (param.getAfterTheProcesses() != null) {
                    for (int i = 0; i < param.getAfterTheProcesses().length; i++) {
                        String process = param.getAfterTheProcesses()[i];
                        if (processes.equals("")) {
                            processes = process;
                        } else {
                            processes = processes + "、" + process;
                        }
                    }
                }
                format = mContext.getString(R.string.after_the_processes);
                text = String.format(format, processes);
                builder = new SpannableStringBuilder(text);
                builder.setSpan(titleSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                afterTheProcesses.setText(builder);
                layoutPrint.addView(relativeLayout);
            }
        }
    }
}
