/*
 * Lists the requisition records of one order, with pull-to-refresh. The order id arrives as a
 * string intent extra. onCreate puts a RecyclerView adapter over the shared dataSet list and loads
 * once, and every pull reloads through getData. A successful reply replaces the list contents in
 * place and notifies the adapter. Any failure leaves the previous rows on screen and shows a
 * toast.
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
import com.valrerel.print.universal.adapter.RequisitionRecordAdapter;
import com.valrerel.print.universal.entity.Requisition;
import com.valrerel.print.universal.net.PrintClient;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class RequisitionActivity extends BaseActivity {
    @Bind(R.id.title_view)
    TextView titleView;
    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout ptrFrameLayout;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    private LinearLayoutManager linearLayoutManager;
    private RequisitionRecordAdapter requisitionRecordAdapter;
    /**
     * The list the adapter was built with; it is only cleared and refilled, never reassigned.
     */
    private List<Requisition> dataSet;
    /**
     * RequisitionConfirmActivity sends this as String.valueOf of an int, so it arrives as "-1"
     * when that screen had no order id.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstananceState) {
        super.onCreate(savedInstananceState);
        setContentView(R.layout.activity_salesman_list);
        ButterKnife.bind(this);
        titleView.setText("领料记录");
        orderId = getIntent().getStringExtra("orderId");
        linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        dataSet = new ArrayList<>();

        requisitionRecordAdapter = new RequisitionRecordAdapter(mContext, dataSet);
        recyclerView.setAdapter(requisitionRecordAdapter);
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
                // A refresh may start only while the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }
        });
        getData();
    }

    private void getData() {
        Call<ResultDO<List<Requisition>>> call = PrintClient.getPrintAdapter().getPickRecord(orderId);
        call.enqueue(new retrofit2.Callback<ResultDO<List<Requisition>>>() {
            @Override
            public void onResponse(Call<ResultDO<List<Requisition>>> call, Response<ResultDO<List<Requisition>>> response) {
                // Called before any result check, so the refresh header is released whether the
                // reply is valid, carries an error code or has no body.
                ptrFrameLayout.refreshComplete();
                ResultDO<List<Requisition>> resultDO = response.body();
                // A null body means the HTTP reply had no parsed payload, as with a non-2xx
                // status, and is reported with the same toast as onFailure.
                if (resultDO != null) {
                    if (resultDO.getCode() == 0) {
                        dataSet.clear();
                        // Replaces rather than appends: if a load returns three rows and the next
                        // returns two, the list shows two rows, not five.
                        dataSet.addAll(resultDO.getResult());
                        requisitionRecordAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(mContext, resultDO.getMessage());
                    }
                } else {
                    ToastUtils.showToast(mContext, "网络不给力");
                }
            }

            @Override
            public void onFailure(Call<ResultDO<List<Requisition>>> call, Throwable t) {
                ptrFrameLayout.refreshComplete();
                ToastUtils.showToast(mContext, "网络不给力");
            }
        });
    }
}
