/*
 * Lists past orders as rows showing order number, product name, print quantity and contract price.
 * Each of these is a resource pattern filled with the order's value, with its leading characters
 * tinted. The four patterns and the one tint span are prepared once in the constructor and reused
 * for every bind. Bind hides all three buttons, shows the date part of the creation time, and
 * stores the enquiry order id on the row; a tap on the row turns that id into a long and passes it
 * to OrderDetailActivity.
 */
package com.valrerel.print.universal.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import com.valrerel.print.universal.R;
import com.valrerel.print.universal.entity.OrderDetail;
import com.valrerel.print.universal.ui.order.OrderDetailActivity;

import java.util.List;

public class HistoryOrderAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<OrderDetail> dataSet;
    private LayoutInflater layoutInflater;
    private String orderNo, name, printNum, price;
    private ForegroundColorSpan titleSpan;

    public HistoryOrderAdapter(Context context, List<OrderDetail> dataSet) {
        this.mContext = context;
        this.dataSet = dataSet;
        layoutInflater = LayoutInflater.from(this.mContext);
        // The resource strings are read once here and used as String.format patterns in
        // onBindViewHolder.
        orderNo = mContext.getString(R.string.order_no);
        name = mContext.getString(R.string.print_name);
        printNum = mContext.getString(R.string.print_num);
        price = mContext.getString(R.string.price);
        titleSpan = new ForegroundColorSpan(Color.parseColor("#b3b3b3"));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.layout_order_item, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        OrderDetail order = dataSet.get(position);
        String orderNoTxt = String.format(orderNo, order.getOrderNo());
        SpannableStringBuilder styledText = new SpannableStringBuilder(orderNoTxt);
        // Tints characters 0 to 3 of the formatted text, so the pattern must produce at least four
        // characters or setSpan throws; for a text of ABCD123, only ABCD is tinted.
        styledText.setSpan(titleSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        itemHolder.orderNo.setText(styledText);

        String nameTxt = String.format(name, order.getName());
        styledText = new SpannableStringBuilder(nameTxt);
        // Tints the first five characters; for a text of 12 characters, characters 5 to 11 keep
        // the view's own colour.
        styledText.setSpan(titleSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        itemHolder.proName.setText(styledText);

        String printNumTxt = String.format(printNum, order.getNum());
        styledText = new SpannableStringBuilder(printNumTxt);
        styledText.setSpan(titleSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        itemHolder.printNum.setText(styledText);

        String priceTxt = String.format(price, order.getContractPrice());
        styledText = new SpannableStringBuilder(priceTxt);
        styledText.setSpan(titleSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        itemHolder.price.setText(styledText);
        itemHolder.button1.setVisibility(View.GONE);
        itemHolder.button2.setVisibility(View.GONE);
        itemHolder.button3.setVisibility(View.GONE);
        // The id is stored under the R.id.account key rather than as the plain tag, and onClick
        // reads it back with the same key.
        itemHolder.itemView.setTag(R.id.account, order.getEnquiryOrderId());
        // Keeps the first ten characters of createTime, which must have at least ten or substring
        // throws.
        itemHolder.status.setText(order.getCreateTime().substring(0, 10));
        itemHolder.status.setTextColor(Color.parseColor("#ffffff"));
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.order_no)
        TextView orderNo;
        @Bind(R.id.name)
        TextView proName;
        @Bind(R.id.print_num)
        TextView printNum;
        @Bind(R.id.price)
        TextView price;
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

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_view:
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    // The stored tag is cast to String and parsed, so getEnquiryOrderId must give
                    // a String of decimal digits, or the cast or Long.parseLong throws.
                    long orderId = Long.parseLong((String) v.getTag(R.id.account));
                    intent.putExtra("orderId", orderId);
                    mContext.startActivity(intent);
                    break;

            }
        }
    }
}
