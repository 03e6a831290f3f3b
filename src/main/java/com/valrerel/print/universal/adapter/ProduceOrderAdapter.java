/*
 * Renders WorkOrder entries as RecyclerView rows showing payer company, printer, contract number,
 * print name, date and a textual production stage. The constructor prepares format strings and a
 * grey title span once; onBindViewHolder fills each row and tags the row with its work order id
 * and the two buttons with their position. A single click handler per holder then opens the
 * detail, outsourcing record or requisition screen, choosing by the id of the clicked view.
 */
package com.valrerel.print.universal.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrerel.print.universal.R;
import com.valrerel.print.universal.entity.WorkOrder;
import com.valrerel.print.universal.ui.manage.OutSendRecordActivity;
import com.valrerel.print.universal.ui.manage.RequisitionActivity;
import com.valrerel.print.universal.ui.manage.WorkOrderDetailActivity;

import java.text.SimpleDateFormat;
import java.util.List;

public class ProduceOrderAdapter extends RecyclerView.Adapter {
    private List<WorkOrder> dataSet;
    private Context mContext;
    private LayoutInflater layoutInflater;
    private String contractNo;
    private String name;
    private String status;
    private String productSize, pNo, pageNo, example, extra, dulDate;
    private ForegroundColorSpan titleSpan;
    private SimpleDateFormat sdf;

    public ProduceOrderAdapter(Context context, List<WorkOrder> data) {
        mContext = context;
        dataSet = data;
        // Patterns use the positional %1$s so the label stays fixed and the value is inserted
        // after the colon.
        status = "工单状态:%1$s";
        contractNo = "合同号:%1$s";
        productSize = mContext.getString(R.string.product_size);
        name = mContext.getString(R.string.print_name);
        pNo = mContext.getString(R.string.p_no);
        dulDate = mContext.getString(R.string.dul_date);
        pageNo = mContext.getString(R.string.page_no);
        example = mContext.getString(R.string.example);
        extra = mContext.getString(R.string.extras);
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        layoutInflater = LayoutInflater.from(mContext);
        // Grey color used to dim the leading label of the contract number and print name texts.
        titleSpan = new ForegroundColorSpan(Color.parseColor("#b3b3b3"));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.layout_produce_order_item, null);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder viewHolder = (ItemHolder) holder;
        WorkOrder item = dataSet.get(position);
        String stateStr = "";
        // Status codes 0 to 13 map in order to production stages, from not started through plate
        // making, paper cutting, printing, semi-finished checks, post-press work and finished
        // checks; any other code, negative ones included, falls to the completed label.
        switch (item.getStatus()) {
            case 0:
                stateStr = "未开始";
                break;
            case 1:
                stateStr = "印刷制版";
                break;
            case 2:
                stateStr = "印刷制版完成";
                break;
            case 3:
                stateStr = "切纸领料";
                break;
            case 4:
                stateStr = "切纸开始";
                break;
            case 5:
                stateStr = "切纸完成";
                break;
            case 6:
                stateStr = "印刷中";
                break;
            case 7:
                stateStr = "印刷完成";
                break;
            case 8:
                stateStr = "半成品质检";
                break;
            case 9:
                stateStr = "半成品质检完成";
                break;
            case 10:
                stateStr = "后道工艺 ";
                break;
            case 11:
                stateStr = "后道工艺完成";
                break;
            case 12:
                stateStr = "成品质检";
                break;
            case 13:
                stateStr = "成品质检完成";
                break;
            default:
                stateStr = "已完成";
                break;
        }


        // For example a status of 7 puts the printing-complete stage into the %1$s slot after the
        // status label.
        String state = String.format(this.status, stateStr);
        // Only the first ten characters, the length of a yyyy-MM-dd date, are shown; a contract
        // time shorter than ten characters makes substring throw.
        viewHolder.dateTime.setText(item.getContractTime().substring(0, 10));
        viewHolder.machineId.setText(item.getPrinter());
        viewHolder.orderStatus.setText(state);
        viewHolder.companyName.setText(item.getPayUnitName());
        viewHolder.machineId.setText(item.getPrinter());

        String contractNo = String.format(this.contractNo, item.getContractNo());
        SpannableStringBuilder styledContractNo = new SpannableStringBuilder(contractNo);
        // Characters 0 to 3 cover the four-character contract label, so only the label turns grey
        // and the number keeps the view's own color.
        styledContractNo.setSpan(titleSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.contractNo.setText(styledContractNo);

        String name = String.format(this.name, item.getName());
        SpannableStringBuilder styledName = new SpannableStringBuilder(name);
        // Greys the first four characters of the formatted print name; the text built from the
        // print_name resource must be at least four characters long or setSpan throws.
        styledName.setSpan(titleSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.printName.setText(styledName);

        // Buttons carry the adapter position so the click handler can look the WorkOrder up in
        // dataSet.
        viewHolder.sendRecord.setTag(position);
        viewHolder.getRecord.setTag(position);

        // Stored under a keyed tag so it does not clash with the plain position tags on the
        // buttons; the item click reads it back with the same key.
        viewHolder.itemView.setTag(R.id.account, item.getWorkOrderId());
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.send_record)
        Button sendRecord;
        @Bind(R.id.get_record)
        Button getRecord;
        @Bind(R.id.company_name)
        TextView companyName;
        @Bind(R.id.machine_id)
        TextView machineId;
        @Bind(R.id.contract_no)
        TextView contractNo;
        @Bind(R.id.date_time)
        TextView dateTime;
        @Bind(R.id.print_name)
        TextView printName;
        @Bind(R.id.order_status)
        TextView orderStatus;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            sendRecord.setOnClickListener(this);
            getRecord.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // One handler serves all three views; each case reads the tag its view received during
            // binding.
            switch (v.getId()) {
                case R.id.item_view:
                    String orderId = (String) v.getTag(R.id.account);
                    Intent intent=new Intent(mContext, WorkOrderDetailActivity.class);
                    intent.putExtra("orderId",orderId);
                    mContext.startActivity(intent);
                    break;
                case R.id.send_record:
                    // The send record screen receives the work order number, while the requisition
                    // screen below receives the work order id, both under the extra key orderId.
                    orderId = dataSet.get((Integer) v.getTag()).getWorkOrderNo();
                    intent = new Intent(mContext, OutSendRecordActivity.class);
                    intent.putExtra("orderId", orderId);
                    mContext.startActivity(intent);
                    break;
                case R.id.get_record:
                    orderId = dataSet.get((Integer) v.getTag()).getWorkOrderId();
                    intent = new Intent(mContext, RequisitionActivity.class);
                    intent.putExtra("orderId", orderId);
                    mContext.startActivity(intent);
                    break;
            }
        }
    }
}
