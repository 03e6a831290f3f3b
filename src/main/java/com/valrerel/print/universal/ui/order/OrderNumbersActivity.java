/*
 * Shows the delivery orders that belong to one enquiry order, reloading them on the first open and
 * on each pull-down. getData asks PrintClient for the list and, on success, replaces the contents
 * of dataSet. NumberAdapter binds each row straight from dataSet, so that list is the only state
 * the loader and the rows share. Any failure shows a toast and leaves the rows already on screen
 * as they were.
 */
package com.valrerel.print.universal.ui.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.common.widgets.recyclerView.HorizontalDividerItemDecoration;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.entity.OrderIn;
import com.valrerel.print.universal.net.PrintClient;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 查看单号: the delivery orders of one enquiry order (extra "orderId", a numeric String) with
 * their number, driver, address, quantity and status.
 */
public class OrderNumbersActivity extends BaseActivity {

    /**
     * Delivery order status 0, 1, 2, as the driver's list uses them.
     */
    private static final String[] STATUS = {"待配送", "配送中", "已送达"};

    private PtrClassicFrameLayout ptrFrameLayout;
    private RecyclerView recyclerView;
    private NumberAdapter adapter;
    /**
     * Filled only by getData and read by NumberAdapter; each successful load clears it and refills
     * it.
     */
    private List<OrderIn> dataSet;
    private Long orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salesman_list);
        ((TextView) findViewById(R.id.title_view)).setText("查看单号");
        // Long.valueOf throws NumberFormatException when the extra is missing or not a number, so
        // callers must always pass a numeric "orderId".
        orderId = Long.valueOf(getIntent().getStringExtra("orderId"));
        ptrFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.ptr_frame);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        dataSet = new ArrayList<>();
        adapter = new NumberAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .drawable(R.drawable.print_shape_divider).build());
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a refresh only when the list cannot scroll further up, so a pull while
                // scrolled down scrolls the list and does not reload it.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }
        });
        // The first load runs without a pull gesture; later loads come from onRefreshBegin.
        getData();
    }

    private void getData() {
        Call<ResultDO<List<OrderIn>>> call = PrintClient.getPrintAdapter().orderInfomation(orderId);
        call.enqueue(new Callback<ResultDO<List<OrderIn>>>() {
            @Override
            public void onResponse(Call<ResultDO<List<OrderIn>>> call, Response<ResultDO<List<OrderIn>>> response) {
                // Called on both the success and failure paths so the refresh header always
                // closes, including after the first load, when no pull began.
                ptrFrameLayout.refreshComplete();
                ResultDO<List<OrderIn>> resultDO = response.body();
                // A null body covers responses that carry no parsed result; the old rows stay.
                if (resultDO == null) {
                    ToastUtils.showToast(mContext, "网络不给力");
                } else if (resultDO.getCode() == 0) {
                    dataSet.clear();
                    if (resultDO.getResult() != null) {
                        dataSet.addAll(resultDO.getResult());
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // For any other code the server's message is shown and the previous rows are
                    // kept.
                    ToastUtils.showToast(mContext, resultDO.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResultDO<List<OrderIn>>> call, Throwable t) {
                ptrFrameLayout.refreshComplete();
                ToastUtils.showToast(mContext, "网络不给力");
            }
        });
    }

    private class NumberAdapter extends RecyclerView.Adapter<NumberAdapter.ItemHolder> {

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_number, parent, false));
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            OrderIn order = dataSet.get(position);
            holder.orderNo.setText("送货单号:" + order.getOrderNo());
            holder.driver.setText("司机:" + order.getDriverName() + "  " + order.getDriverMobile());
            holder.address.setText("地址:" + order.getAddress());
            holder.num.setText("数量:" + order.getNum());
            int status = order.getStatus();
            // Maps the status code to a label only when it is a valid index, so 1 gives "配送中",
            // while -1 or 3 gives an empty label rather than an ArrayIndexOutOfBoundsException.
            holder.status.setText(status >= 0 && status < STATUS.length ? STATUS[status] : "");
        }

        @Override
        public int getItemCount() {
            return dataSet.size();
        }

        class ItemHolder extends RecyclerView.ViewHolder {
            TextView orderNo;
            TextView driver;
            TextView address;
            TextView num;
            TextView status;

            ItemHolder(View itemView) {
                super(itemView);
                orderNo = (TextView) itemView.findViewById(R.id.order_no);
                driver = (TextView) itemView.findViewById(R.id.driver);
                address = (TextView) itemView.findViewById(R.id.address);
                num = (TextView) itemView.findViewById(R.id.num);
                status = (TextView) itemView.findViewById(R.id.status);
            }
        }
    }
}
