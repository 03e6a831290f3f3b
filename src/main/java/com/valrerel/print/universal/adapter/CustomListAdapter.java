/*
 * Shows a list of customers in a RecyclerView, one row per entry of the given list, with logo,
 * name, mobile and a formatted count line. onCreateViewHolder inflates a row and wraps it in
 * ItemHolder, and onBindViewHolder fills that row from dataSet at the given position. A tap on the
 * row's record button opens CustomAskRecordActivity for that customer's member id, which travels
 * from bind to click in the button's tag. The list is kept by reference, so getItemCount follows
 * later changes made to it.
 */
package com.valrerel.print.universal.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.valrerel.common.utils.PixUtils;
import com.valrerel.common.widgets.CircleImageView;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.entity.Custom;
import com.valrerel.print.universal.ui.manage.CustomAskRecordActivity;

import java.util.List;

public class CustomListAdapter extends RecyclerView.Adapter {
    private List<Custom> dataSet;
    private Context mContext;
    private int width;
    private LayoutInflater layoutInflater;

    public CustomListAdapter(Context context, List<Custom> dataSet) {
        this.mContext = context;
        this.dataSet = dataSet;
        // Logo edge in pixels, from PixUtils.dip2px for 80; onBindViewHolder resizes to width by
        // width and centre-crops, so every logo is loaded as a square.
        width = PixUtils.dip2px(this.mContext, 80);
        layoutInflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout root's own layout params, so the row is
        // given full list width and a height that wraps its content.
        View view = layoutInflater.inflate(R.layout.layout_custom_item, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Custom custom = dataSet.get(position);
        ItemHolder itemHolder = (ItemHolder) holder;
        // An empty or null logo URL skips the Picasso request, and clears what a recycled row
        // still shows or is still loading for its previous customer.
        if (!TextUtils.isEmpty(custom.getLogo())) {
            Picasso.with(mContext).load(custom.getLogo()).resize(width, width).centerCrop().into(itemHolder.logo);
        } else {
            Picasso.with(mContext).cancelRequest(itemHolder.logo);
            itemHolder.logo.setImageDrawable(null);
        }
        itemHolder.name.setText(custom.getName());
        itemHolder.mobile.setText(custom.getMobile());
        // %1$d takes the first argument as a decimal integer, so a count of 3 puts 3 in that
        // place.
        itemHolder.times.setText(String.format("最近一周询价次数:%1$d次", custom.getCount()));
        // The tag carries the member id to onClick, which casts it back to int, so the id must box
        // to an Integer.
        itemHolder.viewRecord.setTag(custom.getMemberId());
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.logo)
        CircleImageView logo;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.mobile)
        TextView mobile;
        @Bind(R.id.times)
        TextView times;
        @Bind(R.id.view_record)
        Button viewRecord;

        public ItemHolder(View itemView) {
            super(itemView);
            // Fields must be bound here before the listener line below dereferences viewRecord.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            viewRecord.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.view_record:
                    int memberId = (int) v.getTag();
                    Intent intent = new Intent(mContext, CustomAskRecordActivity.class);
                    intent.putExtra("memberId", memberId);
                    mContext.startActivity(intent);
                    break;
            }
        }
    }

}
