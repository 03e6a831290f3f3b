/*
 * Base ListView adapter over one row layout. getView gets a reusable row holder and passes it,
 * with the item, to the subclass's convert, which fills the row. The field keeps the list
 * reference, so callers change the list and then call notifyDataSetChanged.
 */
package com.valrerel.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView 通用适配器：每一行由 layoutId 填充，子类在 convert 里绑定数据。
 */
public abstract class CommenAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    protected int layoutId;

    public CommenAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list shows as empty instead of failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows keep whatever convert set last time, so convert must set every view on
        // each call.
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, layoutId, position);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    /**
     * 绑定一行数据
     */
    public abstract void convert(ViewHolder helper, T item, int position);
}
