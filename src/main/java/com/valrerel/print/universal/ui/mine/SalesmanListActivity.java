/*
 * Shows a paged list of salesmen fetched from the print service for the code passed in the intent.
 * The first page loads in onCreate. Pulling down reloads from page 1, and stopping a scroll on the
 * last row loads the next page. pageNo and isCanLoadMore are shared between these triggers and
 * getData's callback. That callback appends each page to dataSet, the list the adapter holds, and
 * drops replies for a page that is no longer current.
 */
package com.valrerel.print.universal.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.Constants;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.adapter.SalemanListAdapter;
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

public class SalesmanListActivity extends BaseActivity {

    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout ptrFrameLayout;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    private SalemanListAdapter salemanListAdapter;
    private LinearLayoutManager linearLayoutManager;
    private List<SaleMan> dataSet;
    /**
     * Read from the intent and only handed to the adapter; it plays no part in fetching.
     */
    private String orderId;
    /**
     * Set only after a full page comes back or a next page fails, and cleared as soon as a next
     * page is requested.
     */
    private boolean isCanLoadMore;

    @Bind(R.id.title_view)
    TextView titleView;

    /**
     * Passed to saleManList with every page request.
     */
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salesman_list);
        ButterKnife.bind(this);
        titleView.setText("选择业务员");
        orderId = getIntent().getStringExtra("orderId");
        code = getIntent().getStringExtra("code");
        linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        dataSet = new ArrayList<>();
        salemanListAdapter = new SalemanListAdapter(mContext, dataSet);
        salemanListAdapter.setOrderId(orderId);
        recyclerView.setAdapter(salemanListAdapter);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting pageNo makes any next page still on its way fail the page check in
                // getData, so its rows are not appended after the reload.
                pageNo = 1;
                getData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh can start only when the list cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                    // The next page loads only after scrolling stops with the last row visible and
                    // the previous page came back full, and not again while it is on its way.
                    if (lastVisiblePosition >= linearLayoutManager.getItemCount() - 1 && isCanLoadMore) {
                        isCanLoadMore = false;
                        pageNo++;
                        getData();
                    }
                }
            }
        });
        getData();
    }

    /**
     * Declared below onCreate, but as a field initializer it is already 1 before onCreate runs.
     */
    private int pageNo = 1;

    private void getData() {
        // The page number is captured at request time, so the callback can tell whether pageNo has
        // moved on in the meantime.
        final int page = pageNo;
        Call<ResultDO<List<SaleMan>>> call = PrintClient.getPrintAdapter().saleManList(code, pageNo, Constants.PAGE_SIZE);
        call.enqueue(new Callback<ResultDO<List<SaleMan>>>() {
            @Override
            public void onResponse(Call<ResultDO<List<SaleMan>>> call, Response<ResultDO<List<SaleMan>>> response) {
                // The refresh indicator is stopped for every reply, including those dropped just
                // below.
                ptrFrameLayout.refreshComplete();
                // A page asked for before a refresh no longer belongs to the list.
                if (page != pageNo) {
                    return;
                }
                ResultDO<List<SaleMan>> resultDO = response.body();
                if (resultDO != null) {
                    if (resultDO.getCode() == 0) {
                        // Page 1 replaces the list, so a refresh does not duplicate rows.
                        if (pageNo == 1) {
                            dataSet.clear();
                        }
                        // A full page of PAGE_SIZE rows means more may follow; a shorter or empty
                        // page stops further loading until the next refresh.
                        if (resultDO.getResult().size() == Constants.PAGE_SIZE) {
                            isCanLoadMore = true;
                        } else {
                            isCanLoadMore = false;
                        }
                        dataSet.addAll(resultDO.getResult());
                        salemanListAdapter.notifyDataSetChanged();
                    } else {
                        // A refusal shows the server's message and leaves isCanLoadMore as it was.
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
                // A next page that failed is asked for again at the next scroll to the bottom.
                if (page > 1 && page == pageNo) {
                    pageNo--;
                    isCanLoadMore = true;
                }
            }

        });
    }

}
