/*
 * Lists a driver's delivery orders and lets the driver move each one forward. onBindViewHolder
 * fills a row from dataSet and, from the order's status, shows the action that fits it: go_send at
 * status 0, arrive_confirm at status 1, and take_photo with the status label at status 2. Each
 * button carries its row's position as a tag, which onClick reads back to find the order. go_send
 * and arrive_confirm call updateOrderStatus with 1 and 2, which posts the change through
 * PrintClient under a loading dialog and calls the fragment's update on success; take_photo opens
 * TakePhotoActivity with the order id.
 */
package com.valrerel.print.universal.adapter;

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

import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.entity.DriverOrder;
import com.valrerel.print.universal.fragment.DirverOrderListFragment;
import com.valrerel.print.universal.net.PrintClient;
import com.valrerel.print.universal.ui.manage.TakePhotoActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DriverOrderAdapter extends RecyclerView.Adapter {
    private DirverOrderListFragment fragment;
    private LayoutInflater layoutInflater;
    private List<DriverOrder> dataSet;

    public DriverOrderAdapter(DirverOrderListFragment fragment, List<DriverOrder> dataSet) {
        this.fragment = fragment;
        this.dataSet = dataSet;
        // The inflater is taken from the fragment's context, so the adapter must be created while
        // the fragment is attached.
        layoutInflater = LayoutInflater.from(this.fragment.getContext());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.layout_driver_order_item, null);
        // With a null parent at inflation the root's XML layout params are lost, so rows are given
        // full list width and a height that wraps their content.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        DriverOrder order = dataSet.get(position);
        itemHolder.name.setText(order.getCustomeName());
        itemHolder.mobile.setText(order.getMobile());
        itemHolder.address.setText("地址:" + order.getAddress());
        itemHolder.printName.setText("印件名称:" + order.getName());
        itemHolder.packNum.setText("箱数:" + order.getNum());
        itemHolder.orderNo.setText("订单号:" + order.getOrderNo());
        // A null or empty memo becomes an empty string, so the remark reads as the bare label
        // instead of ending in the text null.
        String memo = "";
        if (TextUtils.isEmpty(order.getMemo())) {
            memo = "";
        } else {
            memo = order.getMemo();
        }
        itemHolder.remark.setText("备注:" + memo);
        // onClick uses the positions stored in these tags to index dataSet, so they are refreshed
        // on every bind of a recycled row.
        itemHolder.gotoSend.setTag(position);
        itemHolder.arriveConfim.setTag(position);
        itemHolder.takePhoto.setTag(position);
        // Each case sets all four visibilities because rows are recycled; a status outside 0 to 2
        // matches no case and keeps the visibilities from the row's previous bind.
        switch (order.getStatus()) {
            case 0:
                itemHolder.takePhoto.setVisibility(View.GONE);
                itemHolder.gotoSend.setVisibility(View.VISIBLE);
                itemHolder.arriveConfim.setVisibility(View.GONE);
                itemHolder.status.setVisibility(View.GONE);
                break;
            case 1:
                itemHolder.takePhoto.setVisibility(View.GONE);
                itemHolder.gotoSend.setVisibility(View.GONE);
                itemHolder.arriveConfim.setVisibility(View.VISIBLE);
                itemHolder.status.setVisibility(View.GONE);
                break;
            case 2:
                itemHolder.gotoSend.setVisibility(View.GONE);
                itemHolder.arriveConfim.setVisibility(View.GONE);
                itemHolder.takePhoto.setVisibility(View.VISIBLE);
                itemHolder.status.setVisibility(View.VISIBLE);
                break;

        }
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.address)
        TextView address;
        @Bind(R.id.mobile)
        TextView mobile;
        @Bind(R.id.print_name)
        TextView printName;
        @Bind(R.id.pack_num)
        TextView packNum;
        @Bind(R.id.order_no)
        TextView orderNo;
        @Bind(R.id.remark)
        TextView remark;
        @Bind(R.id.take_photo)
        Button takePhoto;
        @Bind(R.id.go_send)
        Button gotoSend;
        @Bind(R.id.arrive_confirm)
        Button arriveConfim;
        @Bind(R.id.status)
        TextView status;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            takePhoto.setOnClickListener(this);
            gotoSend.setOnClickListener(this);
            arriveConfim.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.take_photo:
                    // The tag is the boxed position set in onBindViewHolder, so the cast unboxes
                    // it to index the clicked order.
                    int index = (int) v.getTag();
                    DriverOrder order = dataSet.get(index);
                    String orderId = String.valueOf(order.getId());
                    Intent intent = new Intent(fragment.getContext(), TakePhotoActivity.class);
                    intent.putExtra("orderId", orderId);
                    fragment.startActivity(intent);
                    break;
                case R.id.go_send:
                    order = dataSet.get((int) v.getTag());
                    orderId = String.valueOf(order.getId());
                    // Sends status 1, the value under which onBindViewHolder shows arrive_confirm
                    // instead of go_send.
                    updateOrderStatus(orderId, 1);
                    break;
                case R.id.arrive_confirm:
                    order = dataSet.get((int) v.getTag());
                    orderId = String.valueOf(order.getId());
                    // Sends status 2, the value under which onBindViewHolder shows take_photo and
                    // the status label.
                    updateOrderStatus(orderId, 2);
                    break;
            }
        }
    }

    /**
     * Requests the new status for one order. The fragment's host must be a BaseActivity, because
     * the loading dialog is opened and closed through that cast.
     */
    private void updateOrderStatus(String orderId, int status) {
        ((BaseActivity) fragment.getContext()).showLoadingDialog(0);
        // enqueue runs the request off the calling thread, and Retrofit delivers the callbacks on
        // Android's main thread, so they can touch views.
        Call<ResultDO> call = PrintClient.getPrintAdapter().delevery(orderId, null, status);
        call.enqueue(new Callback<ResultDO>() {
            @Override
            public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
                // A reply that arrives after the fragment has left its screen is dropped; the
                // screen closed its dialog as it went.
                if (fragment.getContext() == null) {
                    return;
                }
                ((BaseActivity) fragment.getContext()).dissMissDialog();
                // body() is null for a non-success HTTP reply; the dialog then closes without a
                // toast or a refresh.
                ResultDO result = response.body();
                if (result != null) {
                    // Code 0 counts as success and asks the fragment to update; any other code
                    // shows the server's message instead.
                    if (result.getCode() == 0) {
                        fragment.update();
                    } else {
                        ToastUtils.showToast(fragment.getContext(), result.getMessage());
                    }
                }
            }

            // The dialog is also closed on network failure, so it is closed on every outcome, and
            // the failure is shown as a toast.
            @Override
            public void onFailure(Call<ResultDO> call, Throwable t) {
                if (fragment.getContext() == null) {
                    return;
                }
                ((BaseActivity) fragment.getContext()).dissMissDialog();
                ToastUtils.showToast(fragment.getContext(), "网络不给力");
            }
        });
    }
}
