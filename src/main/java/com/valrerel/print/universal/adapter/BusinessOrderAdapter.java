/*
 * Shows a RecyclerView list of business orders and turns taps on each row into navigation. Each
 * OrderDetail at a position fills one ItemHolder: customer, mobile, time, status label, product
 * type, print name and agent. The edit buttons show or hide by status. Every bind stores the row
 * position as the tag on the clickable views. The holder's shared click handler reads that tag
 * back to find the order, then opens a screen for it. Three of those screens start through the
 * fragment given to setFragment, so their results come back to that fragment.
 */
package com.valrerel.print.universal.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrerel.print.universal.BaseApp;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.entity.OrderDetail;
import com.valrerel.print.universal.ui.WebViewActivity;
import com.valrerel.print.universal.ui.manage.InfoSettingActivity;
import com.valrerel.print.universal.ui.mine.SalesmanListActivity;
import com.valrerel.print.universal.ui.order.OrderDetailActivity;

import java.util.List;
import java.util.Locale;

public class BusinessOrderAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private Fragment fragment;

    /**
     * Kept by reference, not copied. getItemCount and binding read it as it is now, so a caller
     * that changes it must notify the adapter.
     */
    private List<OrderDetail> dataSet;
    private LayoutInflater layoutInflater;

    private ForegroundColorSpan titleSpan;

    /**
     * Label strings are read once from resources in the constructor, using the context passed in.
     */
    private String name;
    private String productType;
    private String packType;
    private String packStyle;
    private String pageNo;
    private String insideNo;
    private String pagePaper;
    private String paperWeight;
    private String insidePaper;
    private String productColor;
    private String printTel;
    private String printNum;

    public BusinessOrderAdapter(Context mContext, List<OrderDetail> dataSet) {
        this.mContext = mContext;
        this.dataSet = dataSet;

        name = mContext.getString(R.string.print_name);
        productType = mContext.getString(R.string.product_type);
        packType = mContext.getString(R.string.pack_type);
        packStyle = mContext.getString(R.string.pack_style);
        pageNo = mContext.getString(R.string.page_no);
        insideNo = mContext.getString(R.string.inside_no);
        pagePaper = mContext.getString(R.string.page_paper);
        paperWeight = mContext.getString(R.string.page_weight);
        insidePaper = mContext.getString(R.string.inside_paper);
        productColor = mContext.getString(R.string.product_color);
        printTel = mContext.getString(R.string.print_tel);
        printNum = mContext.getString(R.string.print_num);
        layoutInflater = LayoutInflater.from(mContext);
        titleSpan = new ForegroundColorSpan(Color.parseColor("#b3b3b3"));
    }

    /**
     * Must be called before a user taps update, order_set or order_update, because those branches
     * of onClick start activities through this field.
     */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the list without attaching, so the row root's layout_* attributes apply.
        View v = layoutInflater.inflate(R.layout.layout_business_order_item, parent, false);
        return new ItemHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        OrderDetail item = dataSet.get(position);

        String statusStr = "";

        // Only status 1 and 2 have a label. Any other value leaves statusStr empty, so a recycled
        // row never keeps an old label.
        switch (item.getStatus()) {
            case 1:
                statusStr = "未处理";
                break;
            case 2:
                statusStr = "已处理";
                break;
        }

        // Both branches set visibility because holders are reused. A row with status 4 hides the
        // two buttons even if the view last showed a status-1 order.
        if (item.getStatus() == 1 || item.getStatus() == 2 || item.getStatus() == 3) {
            itemHolder.orderSet.setVisibility(View.VISIBLE);
            itemHolder.orderUpdate.setVisibility(View.VISIBLE);
        } else {
            itemHolder.orderSet.setVisibility(View.GONE);
            itemHolder.orderUpdate.setVisibility(View.GONE);
        }

        itemHolder.statusTxt.setText(statusStr);
        itemHolder.nameTxt.setText(item.getPayUnitName());
        itemHolder.product_type.setText("产品类型：" + item.getProductType());
        itemHolder.print_name.setText("印件名称：" + item.getName());
        itemHolder.mobileTxt.setText(item.getMemberMobile());
        itemHolder.orderTime.setText(item.getCreateTime());

        // The position is written again on every bind, since a recycled holder may now show
        // another index. onClick depends on these tags to index dataSet.
        itemHolder.updateInfo.setTag(position);
        itemHolder.orderSet.setTag(position);
        itemHolder.itemView.setTag(position);
        itemHolder.orderUpdate.setTag(position);

        setData(itemHolder, item);
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    /**
     * Fills the agent line as a prefix plus a value. If a getter returns null, String.format
     * prints the text "null" after the prefix.
     */
    private void setData(ItemHolder itemHolder, OrderDetail item) {
        itemHolder.printPerson.setText(String.format("%s%s", "业务员:", item.getAgentName()));
        itemHolder.printMobile.setText(String.format("%s%s", "电话:", item.getAgentMobile()));
    }

    /**
     * Non-static so that onClick can reach the adapter's dataSet, mContext and fragment. One
     * listener serves all four clickable views and tells them apart by view id.
     */
    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        @Bind(R.id.name)
        TextView nameTxt;

        @Bind(R.id.status)
        TextView statusTxt;

        @Bind(R.id.mobile)
        TextView mobileTxt;

        @Bind(R.id.print_mobile)
        TextView printMobile;

        @Bind(R.id.order_time)
        TextView orderTime;

        @Bind(R.id.print_person)
        TextView printPerson;

        @Bind(R.id.update)
        TextView updateInfo;

        @Bind(R.id.order_set)
        TextView orderSet;

        @Bind(R.id.order_update)
        TextView orderUpdate;

        @Bind(R.id.product_type)
        TextView product_type;

        @Bind(R.id.print_name)
        TextView print_name;


        public ItemHolder(View itemView) {
            super(itemView);
            // Must run before the listener calls below, because those fields are null until the
            // views are bound.
            ButterKnife.bind(this, itemView);

            updateInfo.setOnClickListener(this);
            orderSet.setOnClickListener(this);
            orderUpdate.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The row root reaches the R.id.item case only if the layout gives itemView that id.
            // Each case casts the tag, which holds an Integer set in onBindViewHolder, back to an
            // int index.
            switch (v.getId()) {
                case R.id.update:
                    String orderId = dataSet.get((int) v.getTag()).getEnquiryOrderId();

                    Intent intent = new Intent(mContext, SalesmanListActivity.class);
                    intent.putExtra("code", "agent");
                    intent.putExtra("orderId", orderId);
                    // The request code travels with the intent and comes back to the fragment's
                    // onActivityResult, together with whatever the started screen returns.
                    fragment.startActivityForResult(intent, 273);
                    break;
                case R.id.order_set:
                    String orderIds = dataSet.get((int) v.getTag()).getEnquiryOrderId();

                    Intent infoIntent = new Intent(mContext, InfoSettingActivity.class);
                    infoIntent.putExtra("orderId", orderIds);
                    // order_set and order_update both use request code 546, so their results reach
                    // the fragment under the same code.
                    fragment.startActivityForResult(infoIntent, 546);
                    break;
                case R.id.order_update:
                    String orderIdStr = dataSet.get((int) v.getTag()).getEnquiryOrderId();

                    Intent webIntent = new Intent(mContext, WebViewActivity.class);
                    // The page depends on the product type. Equal to the single-page label it
                    // opens edit-single.html, otherwise edit-inquiry.html. A null product type
                    // would throw here.
                    if (dataSet.get((int) v.getTag()).getProductType().equals("单页")) {
                        // server_url is joined into the format string before formatting, so a % in
                        // it would be read as a format specifier. With order id "123", %1$s
                        // becomes enquiryOrderId=123.
                        webIntent.putExtra("url", String.format(Locale.CHINA, BaseApp.getInstance().getString(R.string.server_url) + "printing-h5/edit-single.html?enquiryOrderId=%1$s", orderIdStr));
                    } else {
                        webIntent.putExtra("url", String.format(Locale.CHINA, BaseApp.getInstance().getString(R.string.server_url) + "printing-h5/edit-inquiry.html?enquiryOrderId=%1$s", orderIdStr));
                    }
                    webIntent.putExtra("type", 11);
                    fragment.startActivityForResult(webIntent, 546);
                    break;
                case R.id.item:
                    String orderIdItem = dataSet.get((int) v.getTag()).getEnquiryOrderId();

                    Intent detailIntent = new Intent(mContext, OrderDetailActivity.class);
                    // The id is parsed to a Long, so an id that is not numeric throws
                    // NumberFormatException here. The detail screen starts from the context, so no
                    // result comes back to the fragment.
                    detailIntent.putExtra("orderId", Long.valueOf(orderIdItem));
                    detailIntent.putExtra("state", true);
                    mContext.startActivity(detailIntent);
                    break;
            }
        }
    }
}
