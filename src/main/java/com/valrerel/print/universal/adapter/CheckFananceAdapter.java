/*
 * Lists finance records, each a string map, in a RecyclerView. It reuses the same row layout as
 * the achievement list. Binding takes the map at the given position and writes its payTime entry
 * into the row's date view. The holder binds its four views once, when it is created.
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

import java.util.HashMap;
import java.util.List;

public class CheckFananceAdapter extends RecyclerView.Adapter {
    private Context mContext;

    private List<HashMap<String, String>> dataSet;
    private LayoutInflater layoutInflater;

    public CheckFananceAdapter(Context mContext, List<HashMap<String, String>> dataSet) {
        this.mContext = mContext;
        this.dataSet = dataSet;

        layoutInflater = LayoutInflater.from(mContext);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent the root's layout attributes are ignored, so the full-width,
        // wrap-content size is given in code.
        View view = layoutInflater.inflate(R.layout.layout_check_achievement_item, null);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        HashMap<String, String> item = dataSet.get(position);
        ItemHolder itemHolder = (ItemHolder) holder;

        // If the map has no payTime key, get returns null.
        itemHolder.dateTime.setText(item.get("payTime"));

    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }


    /**
     * Binds the same four view ids as the achievement row, because it inflates the same layout.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.price)
        TextView price;

        @Bind(R.id.order_no)
        TextView orderNo;

        @Bind(R.id.custom_name)
        TextView customName;

        @Bind(R.id.date_time)
        TextView dateTime;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
