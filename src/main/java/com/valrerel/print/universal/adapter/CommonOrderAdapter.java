/*
 * Renders a fragment's list of OrderDetail rows: order number, product, quantity and price each
 * get a grey label prefix, plus a status word and stage text derived from the numeric order
 * status. Up to three action buttons are chosen by combining that order status with the list's own
 * status value passed to the constructor. Buttons are hidden for orders whose member mobile
 * differs from the logged-in account read from shared preferences. A button click is routed by its
 * label text to the contract, map, tracking-number or comment screens, or to an async delivery
 * confirmation that asks the fragment to reload, while tapping the row opens the order detail
 * screen.
 */
package com.valrerel.print.universal.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.member.utils.SharePerferenceUtils;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.entity.Member;
import com.valrerel.print.universal.entity.OrderDetail;
import com.valrerel.print.universal.fragment.OrderListFragment;
import com.valrerel.print.universal.net.PrintClient;
import com.valrerel.print.universal.ui.MapViewActivity;
import com.valrerel.print.universal.ui.order.ContractConfirmedActivity;
import com.valrerel.print.universal.ui.order.OrderCommontActivity;
import com.valrerel.print.universal.ui.order.OrderDetailActivity;
import com.valrerel.print.universal.ui.order.OrderNumbersActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 订单列表Adapter
 */
public class CommonOrderAdapter extends RecyclerView.Adapter {

    /**
     * Cast from the Fragment given to the constructor, so the adapter only works inside an
     * OrderListFragment; its update() is called after a delivery is confirmed.
     */
    private OrderListFragment fragment;
    private List<OrderDetail> dataSet;
    private LayoutInflater layoutInflater;
    /**
     * Identifies which list this adapter serves; onBindViewHolder switches on 4, 5 and 7 to pick
     * buttons, and any other value hides the text and the first two buttons.
     */
    private int status;

    /**
     * Format strings from resources, each filled with one order field in onBindViewHolder; their
     * first few characters are the label that gets greyed.
     */
    private String orderNo;
    private String name;
    private String printNum;
    private String price;
    /**
     * Account of the logged-in member, or null when it could not be read; compared with each
     * order's member mobile to decide whether action buttons show.
     */
    private String mobile;

    private ForegroundColorSpan titleSpan;

    /**
     * Stage captions for order statuses 5 to 19, indexed by status minus 5; the 15 entries exactly
     * cover that range.
     */
    private final String[] staStrings = {"用户确认付款信息", "印刷制版 ", "印刷制版完成", "切纸领料", "切纸开始", "切纸完成", "印刷中", "印刷完成", "半成品质检", "半成品质检完成", "后道工艺", "后道工艺完成", "成品质检", "成品质检完成,入库", "运送中"};

    public CommonOrderAdapter(Fragment fragment, List<OrderDetail> data, int status) {
        this.fragment = (OrderListFragment) fragment;
        this.dataSet = data;
        this.status = status;
        layoutInflater = LayoutInflater.from(fragment.getContext());

        orderNo = fragment.getString(R.string.order_no);
        name = fragment.getString(R.string.print_name);
        printNum = fragment.getString(R.string.print_num);
        price = fragment.getString(R.string.price);

        titleSpan = new ForegroundColorSpan(Color.parseColor("#b3b3b3"));

        // If no member is stored or the JSON cannot be parsed, the exception is swallowed and
        // mobile stays null, which hides the action buttons on every row.
        try {
            String memberJson = SharePerferenceUtils.getIns(fragment.getContext()).getString("member", null);
            Member member = new Gson().fromJson(memberJson, Member.class);
            mobile = member.getAccount();
        } catch (Exception e) {

        }

    }

    /**
     * Asks the server to mark the order as received; code 0 reloads the fragment's list and any
     * other code shows the server message as a toast, while an empty body or a network failure
     * leaves the list unchanged with no message.
     */
    private void confirmDelivery(long id) {
        Call<ResultDO> call = PrintClient.getPrintAdapter().confirmGet(id);
        call.enqueue(new Callback<ResultDO>() {
            @Override
            public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 0) {
                        fragment.update();
                    } else {
                        ToastUtils.showToast(fragment.getContext(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultDO> call, Throwable t) {

            }
        });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so width and height are set explicitly to fill the list width
        // and wrap content.
        View view = layoutInflater.inflate(R.layout.layout_order_item, null);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        OrderDetail bean = dataSet.get(position);
        // The formatted text must have at least four characters or setSpan throws; the first four
        // are greyed as the label, and the same rule holds with 5, 5 and 3 characters for the
        // fields below.
        String orderNoTxt = String.format(orderNo, bean.getOrderNo());
        SpannableStringBuilder styledOrderNo = new SpannableStringBuilder(orderNoTxt);
        styledOrderNo.setSpan(titleSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        itemHolder.orderNo.setText(styledOrderNo);

        String nameTxt = String.format(name, bean.getName());
        SpannableStringBuilder styledName = new SpannableStringBuilder(nameTxt);
        styledName.setSpan(titleSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        itemHolder.proName.setText(styledName);

        String printNumTxt = String.format(printNum, bean.getNum());
        SpannableStringBuilder styledPrintNum = new SpannableStringBuilder(printNumTxt);
        styledPrintNum.setSpan(titleSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        itemHolder.printNum.setText(styledPrintNum);

        String priceTxt = String.format(price, bean.getContractPrice());
        SpannableStringBuilder styledPrice = new SpannableStringBuilder(priceTxt);
        styledPrice.setSpan(titleSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        itemHolder.price.setText(styledPrice);

        // Status 1 to 4 reads in progress, 5 to 19 in progress with a stage caption, 20 awaiting
        // receipt, 21 awaiting review, 22 completed; any other status leaves both strings empty,
        // and status 1 also gets its own waiting caption set just below.
        String statusStr = "", text = "";
        int orderStatus = bean.getStatus();

        if (orderStatus == 1) {
            text = "申请印刷,等待前台设置付款信息";
        }

        if (0 < orderStatus && orderStatus < 5) {
            statusStr = "进行中";
        } else if (orderStatus == 20) {
            statusStr = "待收货";
        } else if (4 < orderStatus && orderStatus < 20) {
            statusStr = "进行中";
            // Example: status 12 reads staStrings[7]; the 4 < status < 20 bound keeps the index
            // within 0 to 14.
            text = staStrings[orderStatus - 5];
        } else if (orderStatus == 21) {
            statusStr = "待评价";
        } else if (orderStatus == 22) {
            statusStr = "已完成";
        }

        itemHolder.status.setText(statusStr);
        itemHolder.text.setText(text);

        // Buttons depend on which list this is as well as on the order: in list 4, status 1 shows
        // only the waiting text and any other status shows one button, labelled for contract
        // confirmation at status 2 and for payment otherwise.
        switch (status) {
            case 4:
                itemHolder.text.setVisibility(orderStatus == 1 ? View.VISIBLE : View.GONE);
                itemHolder.button1.setVisibility(orderStatus != 1 ? View.VISIBLE : View.GONE);
                itemHolder.button2.setVisibility(View.GONE);
                itemHolder.button3.setVisibility(View.GONE);
                if (orderStatus == 2) {
                    itemHolder.button1.setText("确认合同");
                } else {
                    itemHolder.button1.setText("付款");
                }
                break;
            case 5:
                // List 5: statuses 18 and 19 get map tracking and tracking-number buttons, status
                // 2 gets contract confirmation, and every other status shows the stage text
                // instead.
                itemHolder.text.setVisibility(orderStatus != 19 && orderStatus != 2 && orderStatus != 18 ? View.VISIBLE : View.GONE);
                itemHolder.button1.setVisibility(orderStatus == 19 || orderStatus == 2 || orderStatus == 18 ? View.VISIBLE : View.GONE);
                itemHolder.button2.setVisibility(orderStatus == 19 || orderStatus == 18 ? View.VISIBLE : View.GONE);
                itemHolder.button3.setVisibility(View.GONE);
                if (orderStatus == 19 || orderStatus == 18) {
                    itemHolder.button1.setText("物流跟踪");
                    itemHolder.button2.setText("查看单号");
                } else if (orderStatus == 2) {
                    itemHolder.button1.setText("确认合同");
                }
                break;
            // List 7: status 20 gets confirm delivery, tracking and tracking numbers, 21 gets
            // review only, and any other status gets no buttons.
            case 7:
                itemHolder.text.setVisibility(View.GONE);
                if (orderStatus == 20) {
                    itemHolder.button1.setVisibility(View.VISIBLE);
                    itemHolder.button2.setVisibility(View.VISIBLE);
                    itemHolder.button3.setVisibility(View.VISIBLE);
                    itemHolder.button1.setText("确认送达");
                    itemHolder.button2.setText("物流跟踪");
                    itemHolder.button3.setText("查看单号");
                } else if (orderStatus == 21) {
                    itemHolder.button1.setVisibility(View.VISIBLE);
                    itemHolder.button2.setVisibility(View.GONE);
                    itemHolder.button3.setVisibility(View.GONE);
                    itemHolder.button1.setText("评价");
                } else {
                    itemHolder.button1.setVisibility(View.GONE);
                    itemHolder.button2.setVisibility(View.GONE);
                    itemHolder.button3.setVisibility(View.GONE);
                }
                break;
            default:
                itemHolder.text.setVisibility(View.GONE);
                itemHolder.button1.setVisibility(View.GONE);
                itemHolder.button2.setVisibility(View.GONE);
                break;
        }

        // Applied after the switch so it overrides it: rows for other members' orders show no
        // action buttons, and a null mobile counts as not a match.
        boolean isMe = mobile != null && mobile.equals(bean.getMemberMobile());

        if (!isMe) {
            itemHolder.button1.setVisibility(View.GONE);
            itemHolder.button2.setVisibility(View.GONE);
            itemHolder.button3.setVisibility(View.GONE);
        }


        // Each button carries its order so onClick can recover it without a position lookup;
        // recycled holders get fresh tags on every bind.
        itemHolder.button1.setTag(bean);
        itemHolder.button2.setTag(bean);
        itemHolder.button3.setTag(bean);
        // The order id is stored under a keyed tag for the row click, which casts it to String and
        // parses it, so getEnquiryOrderId must hold a numeric string.
        itemHolder.itemView.setTag(R.id.account, bean.getEnquiryOrderId());
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.order_no)
        TextView orderNo;//订单编号
        @Bind(R.id.name)
        TextView proName;//印刷品
        @Bind(R.id.print_num)
        TextView printNum;//印刷数量
        @Bind(R.id.price)
        TextView price;//印刷报价
        @Bind(R.id.status)
        TextView status;
        @Bind(R.id.button1)
        Button button1;
        @Bind(R.id.button2)
        Button button2;
        @Bind(R.id.button3)
        Button button3;
        @Bind(R.id.text)
        TextView text;

        /**
         * All three buttons and the row share one listener; onClick tells them apart by view id
         * and then by button text.
         */
        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            button1.setOnClickListener(this);
            button2.setOnClickListener(this);
            button3.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // The row is recognised by the item_view id, so the row layout's root must carry that
            // id; every other click is treated as coming from a Button.
            if (v.getId() == R.id.item_view) {
                Intent intent = new Intent(fragment.getContext(), OrderDetailActivity.class);
                long orderId = Long.parseLong((String) v.getTag(R.id.account));
                intent.putExtra("orderId", orderId);
                fragment.startActivity(intent);
                return;
            }

            Button button = (Button) v;
            OrderDetail bean = (OrderDetail) button.getTag();
            // Dispatch uses the visible label, so these literals must match the texts set in
            // onBindViewHolder exactly.
            switch (button.getText().toString()) {
                // Payment passes the id unconverted along with type 2, while contract confirmation
                // below converts it to Long and sends no type.
                case "付款":
                    Intent intent = new Intent(fragment.getContext(), ContractConfirmedActivity.class);
                    intent.putExtra("orderId", bean.getEnquiryOrderId());
                    intent.putExtra("price", bean.getContractPrice());
                    intent.putExtra("type", 2);
                    fragment.startActivity(intent);
                    break;
                case "确认合同":
                    Intent contractIntent = new Intent(fragment.getContext(), ContractConfirmedActivity.class);
                    contractIntent.putExtra("orderId", Long.valueOf(bean.getEnquiryOrderId()));
                    contractIntent.putExtra("price", bean.getContractPrice());
                    fragment.startActivity(contractIntent);
                    break;
                case "物流跟踪":


                    // Joins the non-null driver ids with commas, e.g. [3, null, 7] becomes "3,7";
                    // a null list sends an empty string.
                    String driverIds = "";

                    if (bean.getDriverIds() != null) {
                        for (Long driverId : bean.getDriverIds()) {
                            if (driverId != null) {
                                if (driverIds.equals("")) {
                                    driverIds += driverId;
                                } else {
                                    driverIds += "," + driverId;
                                }
                            }
                        }
                    }

                    Intent mapIntent = new Intent(fragment.getContext(), MapViewActivity.class);
                    mapIntent.putExtra("driverIds", driverIds);
                    fragment.startActivity(mapIntent);
                    break;
                case "查看单号":

                    Intent numbersIntent = new Intent(fragment.getContext(), OrderNumbersActivity.class);
                    numbersIntent.putExtra("orderId", bean.getEnquiryOrderId());
                    fragment.startActivity(numbersIntent);
                    break;
                case "评价":
                    Intent commentIntent = new Intent(fragment.getContext(), OrderCommontActivity.class);
                    commentIntent.putExtra("orderId", bean.getEnquiryOrderId());
                    fragment.startActivity(commentIntent);
                    break;
                // Converts the id to Long and calls the server; the list reloads only when the
                // response code is 0.
                case "确认送达":
                    confirmDelivery(Long.valueOf(bean.getEnquiryOrderId()));
                    break;
            }
        }
    }
}
