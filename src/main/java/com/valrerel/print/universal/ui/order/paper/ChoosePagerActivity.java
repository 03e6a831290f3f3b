/*
 * Shows a pull-to-refresh list of SaleMan entries fetched from the print service. onCreate binds
 * the views, sets up a LinearLayoutManager, a PaperListAdapter backed by dataSet and a divider,
 * and installs a refresh handler that calls getData. getData requests saleManList with "agent", 1
 * and 20. On code 0 it refills dataSet in place, so the adapter, which holds that same list, shows
 * the new rows after notifyDataSetChanged. Every response and every failure first ends the refresh
 * animation.
 */
package com.valrerel.print.universal.ui.order.paper;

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
import com.valrerel.print.universal.adapter.PaperListAdapter;
import com.valrerel.print.universal.entity.SaleMan;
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
 * 选择纸张
 */
public class ChoosePagerActivity extends BaseActivity {

    @Bind(R.id.title_view)
    TextView titleView;

    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout ptrFrameLayout;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    private LinearLayoutManager linearLayoutManager;
    private PaperListAdapter salemanListAdapter;
    /**
     * Shared with salemanListAdapter. It is cleared and refilled rather than replaced, so the
     * adapter always reads the current entries.
     */
    private List<SaleMan> dataSet;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salesman_list);
        // Must follow setContentView, because the bound views are looked up in the layout just
        // set.
        ButterKnife.bind(this);
        titleView.setText("选择业务员");


        linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);

        dataSet = new ArrayList<SaleMan>();
        salemanListAdapter = new PaperListAdapter(mContext, dataSet);
        recyclerView.setAdapter(salemanListAdapter);

        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).drawable(R.drawable.print_shape_divider).build());
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh starts only when recyclerView is scrolled to its top, so pulling down in
                // the middle of the list scrolls instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }
        });

        ptrFrameLayout.autoRefresh(true);
        getData();
    }

    private void getData() {
        Call<ResultDO<List<SaleMan>>> call = PrintClient.getPrintAdapter().saleManList("agent", 1, 20);
        call.enqueue(new Callback<ResultDO<List<SaleMan>>>() {
            @Override
            public void onResponse(Call<ResultDO<List<SaleMan>>> call, Response<ResultDO<List<SaleMan>>> response) {
                // Runs before the body is checked, so the refresh header closes on success, on an
                // error code and on an empty body alike.
                ptrFrameLayout.refreshComplete();
                ResultDO<List<SaleMan>> resultDO = response.body();
                // body() is null for a non-2xx HTTP status or an empty body, and that case is
                // reported as a network problem.
                if (resultDO != null) {
                    if (resultDO.getCode() == 0) {
                        // Old rows are removed before the new page is added, so repeated refreshes
                        // do not duplicate entries.
                        dataSet.clear();
                        dataSet.addAll(resultDO.getResult());
                        salemanListAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(mContext, resultDO.getMessage());
                    }
                } else {
                    ToastUtils.showToast(mContext, "网络不给力");
                }
            }

            @Override
            public void onFailure(Call<ResultDO<List<SaleMan>>> call, Throwable t) {
                ptrFrameLayout.refreshComplete();
                ToastUtils.showToast(mContext, "网络不给力");
            }
        });
    }
}
