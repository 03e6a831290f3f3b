/*
 * Binds Member rows for the ordering-on-behalf list: user name, account, and an avatar loaded with
 * Picasso. The avatar is resized and center-cropped to a 50dp square, and the default avatar is
 * shown when the logo is empty.
 */
package com.valrerel.print.universal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.valrerel.common.utils.PixUtils;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.entity.Member;

import java.util.List;

/**
 * Customer rows for ordering on a customer's behalf. The row view (id item) carries the member id
 * as a Long tag and hands clicks to the listener set from outside.
 */
public class AddMemberOrderAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<Member> dataSet;
    private LayoutInflater layoutInflater;
    /**
     * Shared by every row. It is null until setOnClickListener is called, and rows bound before
     * then get no click handler.
     */
    private View.OnClickListener onClickListener;
    /**
     * Avatar edge in pixels, converted once from 50dp in the constructor and used as both width
     * and height of the Picasso resize.
     */
    private int width;

    public AddMemberOrderAdapter(Context context, List<Member> dataSet) {
        this.mContext = context;
        this.dataSet = dataSet;
        layoutInflater = LayoutInflater.from(mContext);
        width = PixUtils.dip2px(mContext, 50);
    }

    /**
     * Call this before rows are bound; rows that are already bound keep the old listener until
     * they are rebound.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_add_member, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Member member = dataSet.get(position);
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.name.setText(member.getUserName());
        itemHolder.mobile.setText(member.getAccount());
        // The else branch matters because holders are recycled: without it, a row with an empty
        // logo would keep the previous member's avatar.
        if (!TextUtils.isEmpty(member.getLogo())) {
            Picasso.with(mContext).load(member.getLogo()).resize(width, width).centerCrop().into(itemHolder.logo);
        } else {
            itemHolder.logo.setImageResource(R.mipmap.default_avater);
        }
        // Set on every bind, because a recycled view would otherwise still carry the previous
        // member's id.
        itemHolder.itemView.setTag(Long.valueOf(member.getId()));
        itemHolder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        ImageView logo;
        TextView name;
        TextView mobile;

        public ItemHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.logo);
            name = itemView.findViewById(R.id.name);
            mobile = itemView.findViewById(R.id.mobile);
        }
    }
}
