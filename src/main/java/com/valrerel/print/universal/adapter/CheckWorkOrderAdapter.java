/*
 * Shows a list of OrderRecord rows in a RecyclerView, inflating one row layout per holder and
 * binding its two text views through ButterKnife. Tapping any row opens OutSendRecordActivity with
 * no extras, so every row leads to the same screen. The adapter keeps the caller's list itself, so
 * the caller must notify the adapter after changing that list.
 */
package com.valrerel.print.universal.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrerel.print.universal.R;
import com.valrerel.print.universal.entity.OrderRecord;
import com.valrerel.print.universal.ui.manage.OutSendRecordActivity;

import java.util.List;

/**
 * 跟单考查
 */
public class CheckWorkOrderAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<OrderRecord> dataSet;
    private LayoutInflater layoutInflater;

    public CheckWorkOrderAdapter(Context context, List<OrderRecord> data) {
        this.mContext = context;
        this.dataSet = data;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout's own root sizing is dropped; the next two
        // lines give the row full width and content height instead.
        View view = layoutInflater.inflate(R.layout.layout_order_out_record_item, null);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderRecord bean = dataSet.get(position);

    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null, since its size is read directly.
        return dataSet.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.company_name)
        TextView companyName;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the click target, handled by onClick below.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(mContext, OutSendRecordActivity.class);
            mContext.startActivity(intent);
        }
    }
}
