/*
 * Binds OrderDetail enquiry rows as labelled text lines. Each row view stores its adapter position
 * as an Integer tag at bind time. The holder's click handler reads that tag back to find the
 * order, then starts OrderDetailActivity with the enquiry id parsed to a long and state set to
 * true.
 */
package com.valrerel.print.universal.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrerel.print.universal.R;
import com.valrerel.print.universal.entity.OrderDetail;
import com.valrerel.print.universal.ui.order.OrderDetailActivity;

import java.util.List;

/**
 * A customer's enquiries: number, print name, type and quantity, time. A tap opens the order
 * detail page alone (no delivery tab).
 */
public class CustomAskRecordAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<OrderDetail> dataSet;
    private LayoutInflater layoutInflater;

    public CustomAskRecordAdapter(Context context, List<OrderDetail> dataSet) {
        this.mContext = context;
        this.dataSet = dataSet;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_custom_ask_record, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderDetail order = dataSet.get(position);
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.orderNo.setText("询价单号:" + order.getOrderNo());
        itemHolder.name.setText("印件名称:" + order.getName());
        // Type and quantity share one line: productType "A4" and num 500 show as "A4  数量:500",
        // with two spaces between them.
        itemHolder.num.setText(order.getProductType() + "  数量:" + order.getNum());
        itemHolder.time.setText(order.getCreateTime());
        // Refreshed on each bind so a recycled view points at the order it now shows. If dataSet
        // changes without notifying the adapter, the tag can point at a different order.
        itemHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView orderNo;
        TextView name;
        TextView num;
        TextView time;

        public ItemHolder(View itemView) {
            super(itemView);
            orderNo = itemView.findViewById(R.id.order_no);
            name = itemView.findViewById(R.id.name);
            num = itemView.findViewById(R.id.num);
            time = itemView.findViewById(R.id.time);
            // The holder registers itself once per created view; it learns which row was tapped
            // from the tag, not from its own fields.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The cast unboxes the Integer tag set in onBindViewHolder.
            OrderDetail order = dataSet.get((int) v.getTag());
            Intent intent = new Intent(mContext, OrderDetailActivity.class);
            // Requires enquiryOrderId to hold only digits; null or other text makes parseLong
            // throw.
            intent.putExtra("orderId", Long.parseLong(order.getEnquiryOrderId()));
            intent.putExtra("state", true);
            // Starting an activity this way expects mContext to be an activity, since other
            // contexts need FLAG_ACTIVITY_NEW_TASK.
            mContext.startActivity(intent);
        }
    }
}
