/*
 * RecyclerView adapter that lists OrderDetail items as rows showing product type, quantity, price
 * and creation time. Each row offers delete, update and update2 actions. Row positions are stored
 * as tags on the three action views at bind time, and ItemHolder.onClick reads them back to find
 * the item. Delete calls deleteEnquiryOrder on the print API and removes the row only on a success
 * code. Update opens ConfrmOrderActivity with the order id. Update2 opens WebViewActivity on an
 * edit page and starts it through the fragment given to setFragment, which must be set before that
 * tap.
 */
package com.valrerel.print.universal.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.print.universal.BaseApp;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.entity.OrderDetail;
import com.valrerel.print.universal.net.PrintClient;
import com.valrerel.print.universal.ui.WebViewActivity;
import com.valrerel.print.universal.ui.order.ConfrmOrderActivity;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AskOrderAdapter extends RecyclerView.Adapter {

    private LayoutInflater layoutInflater;
    private List<OrderDetail> dataSet;
    private Context mContext;

    /**
     * These format strings are loaded once in the constructor, and each is filled by String.format
     * with one item value.
     */
    private String price, name, prdocut_num;
    private String insideNo, paperWeight, packStyle, packType, pageNo, pagePaper;
    private ForegroundColorSpan titleSpan;
   private Fragment fragment ;

    /**
     * Needed before an update2 tap, because that path starts the web page through this fragment
     * with request code 273.
     */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
    public AskOrderAdapter(Context context, final List<OrderDetail> data) {
        mContext = context;
        dataSet = data;
        name = mContext.getString(R.string.product_type);
        prdocut_num = mContext.getString(R.string.prdocut_num);
        price = mContext.getString(R.string.price);
        layoutInflater = LayoutInflater.from(mContext);
        titleSpan = new ForegroundColorSpan(Color.parseColor("#b3b3b3"));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so its layout params are not taken from the
        // RecyclerView.
        return new ItemHolder(layoutInflater.inflate(R.layout.layout_ask_order_item, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder viewHolder = (ItemHolder) holder;
        OrderDetail item = dataSet.get(position);
        // Tags are refreshed on every bind, so a recycled holder points at its current position.
        viewHolder.update.setTag(position);
        viewHolder.delete.setTag(position);
        viewHolder.update2.setTag(position);

        //生产类型
        String nameTxt = String.format(name, item.getProductType());
        SpannableStringBuilder styledName = new SpannableStringBuilder(nameTxt);
        // Colours the first four characters grey, which covers the label part of the text. The
        // formatted string must be at least four characters long, or setSpan throws.
        styledName.setSpan(titleSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.name.setText(styledName);
        //生产数量
        String numTxt = String.format(prdocut_num, item.getNum());
        SpannableStringBuilder styledNum = new SpannableStringBuilder(numTxt);
        styledNum.setSpan(titleSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.num.setText(styledNum);
        //接单价格
        String priceTxt = String.format(price, item.getPrice());
        SpannableStringBuilder styledPrice = new SpannableStringBuilder(priceTxt);
        styledPrice.setSpan(titleSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.price.setText(styledPrice);
        //接单时间
        viewHolder.time.setText(item.getCreateTime());
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    /**
     * The enquiry order id is parsed as a long, and an id that is not numeric throws
     * NumberFormatException before any request is sent.
     */
    private void delete(final int position) {
        final OrderDetail item = dataSet.get(position);
        Long id = Long.parseLong(item.getEnquiryOrderId());


        Call<ResultDO> call = PrintClient.getPrintAdapter().deleteEnquiryOrder(id);
        call.enqueue(new Callback<ResultDO>() {
            @Override
            public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
                // The row is removed only when the body's code is 0. Any other code shows the
                // server message, and a failed request changes nothing and shows 网络不给力.
                if (response.body() != null)
                    if (response.body().getCode() == 0) {
                        // The item is removed by object rather than by index, so the one captured
                        // at tap time goes even if positions shifted while the request ran.
                        dataSet.remove(item);
                        notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(mContext, response.body().getMessage());
                    }
            }

            @Override
            public void onFailure(Call<ResultDO> call, Throwable t) {
                ToastUtils.showToast(mContext, "网络不给力");
            }
        });
    }

    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.delete)
        TextView delete;
        @Bind(R.id.update)
        TextView update;
        @Bind(R.id.update2)
        TextView update2;

        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.num)
        TextView num;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.time)
        TextView time;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            delete.setOnClickListener(this);
            update.setOnClickListener(this);
            update2.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.delete:
                    // The tag holds the position that onBindViewHolder boxed as an Integer, and
                    // this cast unboxes it.
                    int position = (int) v.getTag();
                    delete(position);
                    break;
                case R.id.update:
                    int position2 = (int) v.getTag();
                    Intent intent = new Intent(mContext, ConfrmOrderActivity.class);
                    intent.putExtra("orderId", dataSet.get(position2).getEnquiryOrderId());
                    mContext.startActivity(intent);
                    break;
                case R.id.update2:
                    String orderId = dataSet.get((int) v.getTag()).getEnquiryOrderId();
                    Intent webIntent = new Intent(mContext, WebViewActivity.class);
                    // Product type 单页 opens edit-single.html and any other type opens
                    // edit-inquiry.html. Both append the order id after server_url, so an id of 42
                    // ends the URL with "?enquiryOrderId=42".
                    if (dataSet.get((int) v.getTag()).getProductType().equals("单页"))
                    webIntent.putExtra("url", String.format(Locale.CHINA, BaseApp.getInstance().getString(R.string.server_url) + "printing-h5/edit-single.html?enquiryOrderId=%1$s", orderId));
                    else
                        webIntent.putExtra("url", String.format(Locale.CHINA, BaseApp.getInstance().getString(R.string.server_url) + "printing-h5/edit-inquiry.html?enquiryOrderId=%1$s", orderId));
                    webIntent.putExtra("type", 11);
                    // The activity is started from the fragment rather than the context, so the
                    // result for request code 273 returns to that fragment.
                    fragment.startActivityForResult(webIntent, 273);
                    break;
            }
        }
    }
}
