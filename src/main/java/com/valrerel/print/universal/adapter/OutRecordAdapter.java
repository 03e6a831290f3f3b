/*
 * Shows OrderRecord entries in a RecyclerView, one row per record with its printed name and
 * outsourcing company behind fixed labels. Each row carries its record as a tag, and the holder,
 * acting as its own click listener, sends that record to OutWorkActivity under the key
 * OrderRecord.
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
import com.valrerel.print.universal.ui.manage.OutWorkActivity;

import java.util.List;

public class OutRecordAdapter extends RecyclerView.Adapter {
    private List<OrderRecord> dataSet;
    private Context mContext;
    private LayoutInflater layoutInflater;

    public OutRecordAdapter(Context context, List<OrderRecord> data) {
        mContext = context;
        dataSet = data;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, the row's root loses its XML layout params, so full width and
        // wrapped height are set here explicitly.
        View view = layoutInflater.inflate(R.layout.layout_order_out_record_item, null);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderRecord item = dataSet.get(position);
        ItemHolder viewHolder = (ItemHolder) holder;
        viewHolder.itemView.setTag(item);
        // The %s placeholder takes the value as is, so a null printed name or company shows as the
        // text null after the label.
        viewHolder.name.setText(String.format("印件名称:%s", item.getPrintedName()));
        viewHolder.companyName.setText(String.format("外发单位:%s", item.getCompany()));
    }

    @Override
    public int getItemCount() {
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
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(mContext, OutWorkActivity.class);
            intent.putExtra("OrderRecord", (OrderRecord) v.getTag());
            mContext.startActivity(intent);
        }
    }
}
