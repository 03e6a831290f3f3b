/*
 * Lists companies with a tappable checkbox image per row and marks one row selected. Tapping a
 * checkbox stores that row's position and redraws all rows so only that row shows selected. Taps
 * elsewhere on the row go to a listener supplied by the caller, which can read the row's Company
 * from the view tag, and getSelectedPosition reports the chosen row.
 */
package com.valrerel.print.universal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrerel.print.universal.R;
import com.valrerel.print.universal.entity.Company;

import java.util.List;

/**
 * Single-choice list of companies. The selected position starts at 0, so the first row begins
 * selected.
 */
public class CompanyAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<Company> dataSet;
    private LayoutInflater layoutInflater;
    /**
     * Read when each holder is built, so it must be set before the list creates rows; holders
     * already created keep whatever listener was set at that time.
     */
    private View.OnClickListener onClickListener;
    private int selectedPosition = 0;

    public CompanyAdapter(Context context, List<Company> data) {
        this.mContext = context;
        this.dataSet = data;
        layoutInflater = LayoutInflater.from(mContext);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_company, null);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Company bean = dataSet.get(position);
        ItemHolder itemHolder = (ItemHolder) holder;
        // The checkbox carries its row position for onClick; it is rewritten on every bind so
        // recycled holders point to their current row.
        itemHolder.checkbox.setTag(position);
        itemHolder.itemView.setTag(bean);
        // Only the row whose position equals selectedPosition is drawn selected.
        itemHolder.checkbox.setSelected(selectedPosition == position);
        itemHolder.name.setText(bean.getName() + "      " + bean.getBank());
        itemHolder.account.setText(bean.getAccount());

    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }


    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.checkbox)
        ImageView checkbox;
        @Bind(R.id.account)
        TextView account;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            checkbox.setOnClickListener(this);
            itemView.setOnClickListener(onClickListener);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.checkbox:
                    // notifyDataSetChanged rebinds every row, which clears the old selection and
                    // draws the new one.
                    selectedPosition = (int) v.getTag();
                    notifyDataSetChanged();
                    break;
            }

        }
    }

    /**
     * Stays 0 until a checkbox is tapped, even when the list is empty, so callers must check the
     * list size before indexing with it.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }
}
