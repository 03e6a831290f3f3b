/*
 * Lists Requisition records in a RecyclerView, one row per record with the warehouse name and
 * labelled picker, quantity and date. Rows are display only: no click listener or tag is set on
 * them.
 */
package com.valrerel.print.universal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrerel.print.universal.R;
import com.valrerel.print.universal.entity.Requisition;

import java.util.List;

public class RequisitionRecordAdapter extends RecyclerView.Adapter {
    private List<Requisition> dataSet;
    private Context mContext;
    private LayoutInflater layoutInflater;

    public RequisitionRecordAdapter(Context context, List<Requisition> data) {
        mContext = context;
        dataSet = data;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root loses its XML layout params; setting MATCH_PARENT
        // width and WRAP_CONTENT height keeps each row full width.
        View view = layoutInflater.inflate(R.layout.layout_requisition_item, null);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Requisition item = dataSet.get(position);
        ItemHolder viewHolder = (ItemHolder) holder;
        viewHolder.name.setText(item.getWarehouseName());
        // Concatenation prints a null value as the text null after its label instead of failing.
        viewHolder.personName.setText("领料人:"+item.getPickorName());
        viewHolder.num.setText("领取数量:"+item.getPickNum());
        viewHolder.time.setText("日期:"+item.getPickTime());
    }

    @Override
    public int getItemCount() {
        // Exactly one row per requisition; an empty list shows no rows.
        return dataSet.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.person_name)
        TextView personName;
        @Bind(R.id.num)
        TextView num;
        @Bind(R.id.time)
        TextView time;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
