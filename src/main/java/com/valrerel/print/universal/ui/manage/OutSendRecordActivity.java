/*
 * Shows the records of one order as a pull-to-refresh list. onCreate binds the views and reads the
 * order id from the launching intent. It then attaches an adapter to the dataSet list, which it
 * shares with the network callback, and starts the first load. Each later pull repeats that load
 * through getData. A successful reply replaces the whole list rather than appending to it, so the
 * screen matches the latest server result.
 */
package com.valrerel.print.universal.ui.manage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.common.widgets.recyclerView.HorizontalDividerItemDecoration;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.adapter.OutRecordAdapter;
import com.valrerel.print.universal.entity.OrderRecord;
import com.valrerel.print.universal.net.PrintClient;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class OutSendRecordActivity extends BaseActivity {
    @Bind(R.id.title_view)
    TextView titleView;
    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout ptrFrameLayout;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    private LinearLayoutManager linearLayoutManager;
    /**
     * The adapter was built over this same instance, which is only emptied and refilled in place
     * and never reassigned.
     */
    private List<OrderRecord> dataSet;
    private OutRecordAdapter outRecordAdapter;
    /**
     * Null when the intent has no "orderId" string extra; it is passed to the request unchanged.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstananceState) {
        super.onCreate(savedInstananceState);
        setContentView(R.layout.activity_salesman_list);
        // Must follow setContentView so that the views exist; every bound field is used right
        // after this.
        ButterKnife.bind(this);
        titleView.setText("外发记录");
        orderId = getIntent().getStringExtra("orderId");
        linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        dataSet = new ArrayList<>();

        outRecordAdapter = new OutRecordAdapter(mContext, dataSet);
        recyclerView.setAdapter(outRecordAdapter);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .drawable(R.drawable.print_shape_divider)
                .build());

        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only while the list is scrolled to its top, so pulling
                // further down the list scrolls it instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }
        });
        // Loads once when the screen opens; after that, loads come only from pull-to-refresh.
        getData();
    }

    private void getData() {
        Call<ResultDO<List<OrderRecord>>> call = PrintClient.getPrintAdapter().outWorkOrderRecords(orderId);
        call.enqueue(new retrofit2.Callback<ResultDO<List<OrderRecord>>>() {
            @Override
            public void onResponse(Call<ResultDO<List<OrderRecord>>> call, Response<ResultDO<List<OrderRecord>>> response) {
                // Runs first on every reply, including one with an empty body, so the refresh
                // header is always released.
                ptrFrameLayout.refreshComplete();
                ResultDO<List<OrderRecord>> resultDO = response.body();
                if (resultDO != null) {
                    // Code 0 is success; any other code shows the server's message and leaves the
                    // current rows as they were.
                    if (resultDO.getCode() == 0) {
                        dataSet.clear();
                        dataSet.addAll(resultDO.getResult());
                        outRecordAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(mContext, resultDO.getMessage());
                    }
                } else {
                    ToastUtils.showToast(mContext, "网络不给力");
                }
            }

            @Override
            public void onFailure(Call<ResultDO<List<OrderRecord>>> call, Throwable t) {
                ptrFrameLayout.refreshComplete();
                ToastUtils.showToast(mContext, "网络不给力");
            }
        });
    }
}
