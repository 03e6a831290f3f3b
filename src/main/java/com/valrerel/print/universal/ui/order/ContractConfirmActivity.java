/*
 * Shows a print order's contract and, in confirm mode, lets the user accept it. onCreate reads the
 * order id and mode from the intent, sets the title, prepares the shared grey span and calls
 * confirmDetail, which fetches the order detail. On code 0, updateView fills the fixed text
 * fields, hands product fields and inner print parts to setData, and inflates one row per delivery
 * address and per payment instalment. Confirming calls the service and, on code 0, asks through a
 * dialog whether to pay now, leading to PayOrderActivity or closing the screen.
 */
package com.valrerel.print.universal.ui.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.entity.AddressBean;
import com.valrerel.print.universal.entity.OrderDetail;
import com.valrerel.print.universal.entity.OrderDetailBean;
import com.valrerel.print.universal.entity.Pay;
import com.valrerel.print.universal.net.PrintClient;
import com.valrerel.print.universal.widgets.MyDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContractConfirmActivity extends BaseActivity {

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
    @Bind(R.id.print_person)
    TextView printPerson;
    @Bind(R.id.print_mobile)
    TextView printMobile;
    @Bind(R.id.layout_print)
    LinearLayout layoutPrint;
    @Bind(R.id.pay_count)
    TextView payCount;
    @Bind(R.id.pay_date)
    TextView payDate;
    @Bind(R.id.title_view)
    TextView title_view;
    @Bind(R.id.address_layout)
    LinearLayout addressLayout;
    @Bind(R.id.contract_confirm)
    Button contract_confirm;
    @Bind(R.id.pay_layout)
    LinearLayout payLayout;
    @Bind(R.id.pay_company_name)
    TextView payCompanyName;

    /**
     * Inflater for the part rows added by setData; updateView uses its own local inflater for the
     * address and payment rows.
     */
    private LayoutInflater layoutInflater;
    /**
     * Order id from the "orderId" extra, 0 when absent; it is used for both the detail request and
     * the confirmation.
     */
    private Long enquiryOrderId;
    /**
     * One grey span shared by every label highlight on this screen.
     */
    private ForegroundColorSpan titleSpan;
    /**
     * Holds the last successfully loaded detail; it stays null until a code 0 reply arrives.
     */
    private OrderDetail orderDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_confirm);
        ButterKnife.bind(this);
        title_view.setText("确认合同");
        enquiryOrderId = getIntent().getLongExtra("orderId", 0);
        // The "type" extra defaults to true, so only an explicit false turns the screen into
        // read-only detail mode: the confirm button is removed and the title changes.
        if(!getIntent().getBooleanExtra("type", true))
        {
            contract_confirm.setVisibility(View.GONE);
            title_view.setText("合同详情");
        }
        // Both inflater and span must exist before confirmDetail, since its reply feeds updateView
        // and setData, which use them.
        layoutInflater = LayoutInflater.from(mContext);
        titleSpan = new ForegroundColorSpan(Color.parseColor("#b3b3b3"));
        confirmDetail();
    }

    private void confirmDetail() {
        // The request is asynchronous; Retrofit delivers Android callbacks on the main thread, so
        // the views can be updated directly in onResponse.
        Call<ResultDO<OrderDetail>> call = PrintClient.getPrintAdapter().orderDetail(enquiryOrderId);
        call.enqueue(new Callback<ResultDO<OrderDetail>>() {
            @Override
            public void onResponse(Call<ResultDO<OrderDetail>> call, Response<ResultDO<OrderDetail>> response) {
                ResultDO<OrderDetail> resultDO = response.body();
                if (resultDO != null) {
                    // A non-zero code leaves the screen empty without a message. A null body (or
                    // a failure) shows the network toast.
                    if (resultDO.getCode() == 0) {
                        orderDetail = resultDO.getResult();
                        updateView(orderDetail);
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
     * Sends the confirmation for enquiryOrderId; the server's message is shown on a non-zero code
     * and the payment prompt on code 0. A null body is ignored, and replies are dropped once the
     * inherited isFinish flag is set.
     */
    @OnClick(R.id.contract_confirm)
    void contractConfirm() {
        Call<ResultDO> call = PrintClient.getPrintAdapter().confirmContract(enquiryOrderId);
        call.enqueue(new Callback<ResultDO>() {
            @Override
            public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
                if (response.body() != null) {
                    if (isFinish) return;
                    if (response.body().getCode() != 0) {
                        ToastUtils.showToast(mContext, response.body().getMessage());
                    } else {
                        toSubOrder();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultDO> call, Throwable t) {
                ToastUtils.showToast(mContext, "网络不给力");
            }
        });
    }

    /**
     * 是否付款
     */
    private void toSubOrder() {
        final MyDialog dialog = new MyDialog(mContext, "温馨提示", "是否付款", "稍后再说", "立即付款");
        // The left button closes both dialog and screen; the right one opens PayOrderActivity with
        // the price extra this screen received and the order id as a string, then closes this
        // screen.
        dialog.setClicklistener(new MyDialog.ClickListenerInterface() {
            @Override
            public void doLeft() {
                dialog.dismiss();
                finish();
            }

            @Override
            public void doRight() {
                // Uses the intent field inherited from BaseActivity; the price is forwarded
                // unchanged from this screen's own intent.
                intent = new Intent(mContext, PayOrderActivity.class);
                intent.putExtra("price",getIntent().getStringExtra("price"));
                intent.putExtra("orderId", String.valueOf(enquiryOrderId));
                startActivity(intent);
                ContractConfirmActivity.this.finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void updateView(OrderDetail orderDetail) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        offerTimes.setText(orderDetail.getDeliveryCount() + "次");
        offerDate.setText(orderDetail.getDeliveryPeriod());
        offerType.setText(orderDetail.getDeliveryMethod());
        packType.setText(orderDetail.getPackMethod());
        packNum.setText(orderDetail.getPackNum());
        payCompanyName.setText(orderDetail.getPayUnitName());
        String tip = mContext.getString(R.string.print_name);
        String printNameStr = String.format(tip, orderDetail.getName());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(printNameStr);
        // Greys the first four characters of the formatted name; the formatted text must have at
        // least four characters or setSpan throws.
        spannableStringBuilder.setSpan(titleSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // printType briefly receives the name text here, but setData, called next, replaces it
        // with the product-type text; printName keeps the name.
        printType.setText(spannableStringBuilder);
        printName.setText(spannableStringBuilder);
        setData(orderDetail);
        // 收货地址初始化

        if(orderDetail.getAddresses() != null)
        {
            // One inflated row per address, numbered from 1, so the second gets 收货地址2:. Each row
            // shows name, two tabs, mobile, a line break, then the address, and the delivery count
            // followed by 册.
            for(int i = 0;i<orderDetail.getAddresses().size();i++)
            {
                // With a null parent the row root's layout attributes are not applied, and addView
                // gives it default parameters.
                View view = layoutInflater.inflate(R.layout.layout_address, null);
                TextView text = ButterKnife.findById(view, R.id.text);
                TextView address = ButterKnife.findById(view, R.id.address);
                TextView num = ButterKnife.findById(view, R.id.num);
                text.setText(String.format("%s%d%s","收货地址",i+1,":"));
                AddressBean addressBean = orderDetail.getAddresses().get(i);
                address.setText(String.format("%s%s%s%s%s", addressBean.name, "\t\t", addressBean.mobile, "\n", addressBean.address));
                num.setText(String.format("%s%s",addressBean.deliveryNum,"册"));
                addressLayout.addView(view);
            }
        }
        payCount.setText(String.format("%s%s",orderDetail.getPayCount(),"次"));
        if(orderDetail.getPayParams() != null)
        {
            for(int i = 0;i<orderDetail.getPayParams().size();i++)
            {
                Pay pay = orderDetail.getPayParams().get(i);
                View view = layoutInflater.inflate(R.layout.layout_pay,null);
                TextView pay_times = ButterKnife.findById(view,R.id.pay_times);
                TextView pay_time = ButterKnife.findById(view,R.id.pay_time);
                TextView pay_money = ButterKnife.findById(view,R.id.pay_money);
                pay_times.setText(String.format("第%d%s",i+1,"次付款"));
                pay_time.setText(pay.getTime());
                // Each instalment's amount is taken as a percentage of the contract price: a price
                // of 2000 and an amount of 30 give 2000*30/100 = 600.0, shown as "¥ 600". Rows are
                // numbered from 1 in the 第…次付款 pattern.
                pay_money.setText(String.format("¥ %s",formatPrice(Double.valueOf(orderDetail.getContractPrice())*pay.getAmount()/100)));
                payLayout.addView(view);
            }
        }
    }

    /** 金额格式化*/
    public String formatPrice(double money){
        // Rounds to two decimals, then drops trailing zeros: 12.50 gives "12.50" then "12.5";
        // 12.00 gives "12.0" then "12", losing the point as well; 12.34 stays as it is. Any
        // negative amount gives "0".
        String str =String.format("%.2f", money);//保留两位小数
        if (money < 0) {//小于0时为0
            str = "0";
        } else {
            if (String.valueOf(str.charAt(str.length() - 1)).equals("0")) {//如果最后一位为0的话截取
                str = str.substring(0, str.length() - 1);
            }
            if (String.valueOf(str.charAt(str.length() - 1)).equals("0")) {//如果再为0的话堵掉小数点,截断
                str = str.substring(0, str.length() - 2);
            }
        }
        return str;
    }

    /**
     * Fills the product fields and builds one row per inner print part. An empty value hides its
     * view, but its text is still set, and nothing here makes a hidden view visible again.
     */
    private void setData(OrderDetail orderDetail) {
        if (TextUtils.isEmpty(orderDetail.getProductType()))
            printType.setVisibility(View.GONE);
        String tip = mContext.getString(R.string.product_type);
        String printTypeStr = String.format(tip, orderDetail.getProductType());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(printTypeStr);
        spannableStringBuilder.setSpan(titleSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        printType.setText(spannableStringBuilder);

        if (TextUtils.isEmpty(orderDetail.getBindingMethod()))
            bindingMethod.setVisibility(View.GONE);
        tip = mContext.getString(R.string.pack_type);
        String methodStr = String.format(tip, orderDetail.getBindingMethod());
        SpannableStringBuilder bindingMethodBuilder = new SpannableStringBuilder(methodStr);
        bindingMethodBuilder.setSpan(titleSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bindingMethod.setText(bindingMethodBuilder);

        if (TextUtils.isEmpty(orderDetail.getProductSize()))
            productSize.setVisibility(View.GONE);
        tip = mContext.getString(R.string.product_size);
        String productSizeStr = String.format(tip, orderDetail.getProductSize());
        SpannableStringBuilder productSizeBuilder = new SpannableStringBuilder(productSizeStr);
        productSizeBuilder.setSpan(titleSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        productSize.setText(productSizeBuilder);

        // A count of 0 hides the quantity line; any other value, including a negative one, is
        // shown.
        if (orderDetail.getNum() == 0)
            printNum.setVisibility(View.GONE);
        tip = mContext.getString(R.string.prdocut_num);
        String orderDetailNumStr = String.format(tip, orderDetail.getNum());
        SpannableStringBuilder numBuilder = new SpannableStringBuilder(orderDetailNumStr);
        numBuilder.setSpan(titleSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        printNum.setText(numBuilder);

        // Agent name and phone are shown as plain text with no grey label.
        printPerson.setText(String.format("%s%s", "业务员:", orderDetail.getAgentName()));
        printMobile.setText(String.format("%s%s", "电话:", orderDetail.getAgentMobile()));

        // A null list adds no rows. Each part gets a freshly inflated row, so every row starts
        // from the layout's own visibility and hiding applies per part.
        if (orderDetail.getInnerParams() != null) {
            for (OrderDetailBean orderDetailBean : orderDetail.getInnerParams()) {
                RelativeLayout layout = (RelativeLayout) layoutInflater.inflate(R.layout.layout_print, null);
                TextView summary = ButterKnife.findById(layout, R.id.summary);
                TextView spread_pages = ButterKnife.findById(layout, R.id.spread_pages);
                TextView color_num = ButterKnife.findById(layout, R.id.color_num);
                TextView surface_treatment = ButterKnife.findById(layout, R.id.surface_treatment);
                TextView after_the_processes = ButterKnife.findById(layout, R.id.after_the_processes);
                // Part types 1 and 2 pick their own summary format, and every other type falls
                // back to summary3; only two characters are greyed here, unlike the four
                // elsewhere.
                tip = mContext.getString(orderDetailBean.getType() == 1 ? R.string.summary1 : (orderDetailBean.getType() == 2 ? R.string.summary2 : R.string.summary3));
                String summaryStr = String.format(tip, orderDetailBean.getSummary());
                SpannableStringBuilder summaryBuilder = new SpannableStringBuilder(summaryStr);
                summaryBuilder.setSpan(titleSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                summary.setText(summaryBuilder);
                // The page count is shown only for type 2 parts with a non-zero value; every other
                // type hides it.
                if (orderDetailBean.getType() == 2) {
                    if (orderDetailBean.getSpreadPages() == 0)
                        spread_pages.setVisibility(View.GONE);
                    else
                        spread_pages.setVisibility(View.VISIBLE);
                    tip = mContext.getString(R.string.spread_pages);
                    String spreadPagesStr = String.format(tip, orderDetailBean.getSpreadPages());
                    SpannableStringBuilder spreadPagesBuilder = new SpannableStringBuilder(spreadPagesStr);
                    spreadPagesBuilder.setSpan(titleSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spread_pages.setText(spreadPagesBuilder);
                } else {
                    spread_pages.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(orderDetailBean.getColorNum()))
                    color_num.setVisibility(View.GONE);
                tip = mContext.getString(R.string.product_color);
                String colorNumStr = String.format(tip, orderDetailBean.getColorNum());
                SpannableStringBuilder colorNumBuilder = new SpannableStringBuilder(colorNumStr);
                colorNumBuilder.setSpan(titleSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                color_num.setText(colorNumBuilder);

                // Requires a non-null surface treatment, since trim runs before the emptiness
                // check; a value of only spaces counts as empty and hides the line.
                if (TextUtils.isEmpty(orderDetailBean.getSurfaceTreatment().trim()))
                    surface_treatment.setVisibility(View.GONE);
                tip = mContext.getString(R.string.surface_treatment);
                String surfaceTreatmentStr = String.format(tip, orderDetailBean.getSurfaceTreatment());
                SpannableStringBuilder surfaceTreatmentBuilder = new SpannableStringBuilder(surfaceTreatmentStr);
                surfaceTreatmentBuilder.setSpan(titleSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                surface_treatment.setText(surfaceTreatmentBuilder);

                // A null or empty process list hides the line, and the text is still formatted
                // with an empty string.
                if (orderDetailBean.getAfterTheProcesses() == null || orderDetailBean.getAfterTheProcesses().length == 0)
                    after_the_processes.setVisibility(View.GONE);
                String processes = "";
                if (orderDetailBean.getAfterTheProcesses() != null) {
                    for (int i = 0; i < orderDetailBean.getAfterTheProcesses().length; i++) {
                        String process = orderDetailBean.getAfterTheProcesses()[i];
                        // Joins the processes with "、": ["a","b","c"] gives "a、b、c". An empty
                        // first element leaves the joined text empty, so the next element starts
                        // it.
                        if(processes.equals(""))
                            processes = process;
                        else
                            processes = processes +"、"+process;
                    }
                }
                tip = mContext.getString(R.string.after_the_processes);
                String afterTheProcessesStr = String.format(tip, processes);
                SpannableStringBuilder afterTheProcessesBuilder = new SpannableStringBuilder(afterTheProcessesStr);
                afterTheProcessesBuilder.setSpan(titleSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                after_the_processes.setText(afterTheProcessesBuilder);

                // Rows are appended to whatever layoutPrint already holds; the screen loads the
                // detail once, from onCreate.
                layoutPrint.addView(layout);

            }
        }
    }
}
