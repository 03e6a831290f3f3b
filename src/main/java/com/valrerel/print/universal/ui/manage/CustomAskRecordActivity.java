/*
 * Lists order records for the customer whose memberId arrives in the launching intent, in a
 * pull-to-refresh RecyclerView. getData shows a loading dialog and enqueues an orderList request.
 * Its callback ends the refresh and dismisses the dialog, then either replaces the list or shows a
 * toast. The adapter shares the dataSet list, so rewriting that list and calling
 * notifyDataSetChanged is how new rows appear.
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
import com.valrerel.print.universal.BaseApp;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.adapter.CustomAskRecordAdapter;
import com.valrerel.print.universal.entity.OrderDetail;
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
 * 客户询价记录
 */
public class CustomAskRecordActivity extends BaseActivity {
    @Bind(R.id.title_view)
    TextView titleView;
    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout ptrFrameLayout;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    private List<OrderDetail> dataSet;
    private CustomAskRecordAdapter customAskRecordAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Only ever set to 1, so every request, whether the first load or a refresh, asks for page 1
     * with up to 20 rows.
     */
    private int pageNo = 1;
    private int memberId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salesman_list);
        ButterKnife.bind(this);
        titleView.setText("客户询价记录");
        // A missing extra yields 0, which is still sent as the member id.
        memberId=getIntent().getIntExtra("memberId",0);
        linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        dataSet = new ArrayList<>();
        // The adapter is given this same list instance, so getData must change it in place rather
        // than assign a new list.
        customAskRecordAdapter = new CustomAskRecordAdapter(mContext, dataSet);
        recyclerView.setAdapter(customAskRecordAdapter);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .drawable(R.drawable.print_shape_divider).build());
        // Data loads once when the screen opens (below) and again on each pull-to-refresh.
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageNo = 1;
                getData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when the RecyclerView cannot scroll further up, so pulling in
                // the middle of the list scrolls instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }
        });
        getData();
    }


    private void getData() {
        showLoadingDialog(0);
        // Queries with the chosen customer's memberId from the intent. Page size is 20 and the
        // other filters are null or 0.
        Call<ResultDO<List<OrderDetail>>> call=PrintClient.getPrintAdapter().orderList(
                (long) memberId, null, 0, null, null, null, pageNo, 20, null);
        call.enqueue(new Callback<ResultDO<List<OrderDetail>>>() {
            @Override
            public void onResponse(Call<ResultDO<List<OrderDetail>>> call, Response<ResultDO<List<OrderDetail>>> response) {
                // Both callbacks end the refresh and close the dialog first, so neither indicator
                // is left showing whatever the outcome.
                ptrFrameLayout.refreshComplete();
                dissMissDialog();
                ResultDO<List<OrderDetail>> resultDO = response.body();
                if (resultDO != null) {
                    // Code 0 is success; any other code shows the server's message and keeps the
                    // current rows.
                    if (resultDO.getCode() == 0) {
                        // Clearing before addAll replaces the rows rather than appending, which
                        // matches pageNo always being 1.
                        dataSet.clear();
                        dataSet.addAll(resultDO.getResult());
                        customAskRecordAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(mContext, resultDO.getMessage());
                    }
                } else {
                    // A null body, which Retrofit gives for a non-2xx HTTP response, gets the same
                    // network toast as a failed call.
                    ToastUtils.showToast(mContext, "网络不给力");
                }
            }

            @Override
            public void onFailure(Call<ResultDO<List<OrderDetail>>> call, Throwable t) {
                ptrFrameLayout.refreshComplete();
                dissMissDialog();
                // Transport errors such as a lost connection arrive here, and the existing rows
                // stay on screen.
                ToastUtils.showToast(mContext, "网络不给力");
            }
        });
    }
}
