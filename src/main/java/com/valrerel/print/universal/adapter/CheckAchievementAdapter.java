/*
 * Lists achievement records, each a string map, in a RecyclerView. Every row is built from
 * layout_check_achievement_item. Binding copies the amount, order number, member name and creation
 * time from the map at that position into the four views the holder binds in its constructor.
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

public class CheckAchievementAdapter extends RecyclerView.Adapter {
    private Context mContext;

    /**
     * Kept by reference. Each element is read by the keys amount, orderNo, memberName and
     * createTime.
     */
    private List<HashMap<String, String>> dataSet;
    private LayoutInflater layoutInflater;

    public CheckAchievementAdapter(Context mContext, List<HashMap<String, String>> dataSet) {
        this.mContext = mContext;
        this.dataSet = dataSet;

        layoutInflater = LayoutInflater.from(mContext);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with no parent, so its root's layout attributes are dropped.
        // Width and height are therefore set in code: full list width, height fitting the content.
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

        // A key missing from the map gives null, and concatenation shows it as text. A map with no
        // "amount" makes the price view read the prefix followed by "null".
        itemHolder.price.setText("￥:" + item.get("amount"));
        itemHolder.orderNo.setText("订单号:" + item.get("orderNo"));
        itemHolder.customName.setText(item.get("memberName"));
        itemHolder.dateTime.setText(item.get("createTime"));

    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }


    /**
     * Binding in the constructor happens once per created holder, so onBindViewHolder can reuse
     * the fields on every recycle.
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
