/*
 * Lists OrderDetail entries in a RecyclerView, one row per entry showing member name, mobile, text
 * and time. Binding stores the entry as the row's tag, and the click listener set up in each
 * holder reads that tag back and opens OtherOrderDetailActivity with it, so a click sees the entry
 * currently bound to the row rather than the one present when the holder was created.
 */
package com.valrerel.print.universal.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrerel.print.universal.R;
import com.valrerel.print.universal.entity.OrderDetail;
import com.valrerel.print.universal.ui.manage.OtherOrderDetailActivity;

import java.util.List;

public class OtherOrderAdapter extends RecyclerView.Adapter {
    private List<OrderDetail> dataSet;
    private Context mContext;
    private LayoutInflater layoutInflater;
    private Fragment fragment;

    /**
     * The list is kept by reference, so the caller's later changes to it appear once the adapter
     * is notified.
     */
    public OtherOrderAdapter(Context context, List<OrderDetail> data) {
        mContext = context;
        dataSet = data;
        layoutInflater = LayoutInflater.from(mContext);
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching keeps the row's layout params from the XML.
        View view = layoutInflater.inflate(R.layout.layout_other_order_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder viewHolder = (ItemHolder) holder;
        OrderDetail orderDetail = dataSet.get(position);
        // Must be done on every bind, because holders are recycled across positions and the click
        // handler relies on this tag.
        viewHolder.itemView.setTag(orderDetail);
        viewHolder.name.setText(orderDetail.getMemberName());
        viewHolder.mobile.setText(orderDetail.getMemberMobile());
        viewHolder.desc.setText(orderDetail.getText());
        viewHolder.time.setText(orderDetail.getTime());
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.mobile)
        TextView mobile;
        @Bind(R.id.desc)
        TextView desc;
        @Bind(R.id.time)
        TextView time;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderDetail item = (OrderDetail) v.getTag();
                    Intent intent = new Intent(mContext, OtherOrderDetailActivity.class);
                    // Passed under the key item; the detail activity has to read that same key.
                    intent.putExtra("item", item);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
