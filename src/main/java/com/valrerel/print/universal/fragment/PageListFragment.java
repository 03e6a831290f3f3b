/*
 * Runs the load cycle shared by the order tabs. onActivityCreated builds the subclass adapter over
 * dataSet and loads page 1. Pull to refresh and update restart at page 1, and the scroll listener
 * asks getData for the following page. Each response either replaces dataSet (page 1) or appends
 * to it, then sets isCanLoadMore, which gates the next scroll load. The subclass adapter must read
 * this same dataSet list, because only that list changes before notifyDataSetChanged.
 */
package com.valrerel.print.universal.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.member.base.BaseFragment;
import com.valrerel.print.universal.R;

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
 * Shared list tab: pull to refresh reloads page 1, and scrolling to the last row loads the next
 * page of 20 while the previous page came back full. Subclasses give the call and the adapter.
 */
public abstract class PageListFragment<T> extends BaseFragment {

    protected static final int ROWS = 20;

    /**
     * Handed to createAdapter once and afterwards only cleared and refilled, never replaced, so
     * the adapter keeps seeing the current rows.
     */
    protected List<T> dataSet = new ArrayList<>();
    protected RecyclerView.Adapter adapter;

    private PtrClassicFrameLayout ptrFrameLayout;
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private int pageNo = 1;
    /**
     * False until a page comes back with exactly ROWS items. It is cleared before each next-page
     * request, so one scroll starts at most one load.
     */
    private boolean isCanLoadMore;

    /**
     * The request for one page; pageNo starts at 1.
     */
    protected abstract Call<ResultDO<List<T>>> listCall(int pageNo);

    protected abstract RecyclerView.Adapter createAdapter(List<T> data);

    /**
     * Lists that the server sends whole return false, so they never ask for a second page.
     */
    protected boolean isPaged() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_list, container, false);
        ptrFrameLayout = rootView.findViewById(R.id.ptr_frame);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = createAdapter(dataSet);
        recyclerView.setAdapter(adapter);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                update();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull to refresh starts only when the list is at its top and cannot scroll
                // further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // More rows load only once scrolling stops with the last row visible: with 20
                // rows, last visible position 19 meets itemCount 20 minus 1.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && isCanLoadMore
                        && linearLayoutManager.findLastVisibleItemPosition() >= linearLayoutManager.getItemCount() - 1) {
                    isCanLoadMore = false;
                    pageNo++;
                    getData();
                }
            }
        });
        // The adapter was set just above, so this first update passes the null check in update.
        update();
    }

    /**
     * Reloads the list from page 1. Calls made before the view exists are dropped, since the
     * list loads itself once it is created.
     */
    public void update() {
        if (adapter == null) {
            return;
        }
        pageNo = 1;
        getData();
    }

    private void getData() {
        // Captured so the response is judged by the page it asked for, even if pageNo changes
        // before it returns.
        final int page = pageNo;
        listCall(page).enqueue(new Callback<ResultDO<List<T>>>() {
            @Override
            public void onResponse(Call<ResultDO<List<T>>> call, Response<ResultDO<List<T>>> response) {
                // Once isFinish is set the response is dropped, so the refresh header and the list
                // are not touched after that.
                if (isFinish) {
                    return;
                }
                ptrFrameLayout.refreshComplete();
                ResultDO<List<T>> resultDO = response.body();
                if (resultDO == null) {
                    ToastUtils.showToast(getContext(), "网络不给力");
                } else if (resultDO.getCode() != 0) {
                    ToastUtils.showToast(getContext(), resultDO.getMessage());
                } else {
                    List<T> result = resultDO.getResult();
                    // Only page 1 clears: a refresh replaces the rows, while a later page is
                    // appended after them.
                    if (page == 1) {
                        dataSet.clear();
                    }
                    if (result != null) {
                        dataSet.addAll(result);
                    }
                    // A full page suggests more rows. With 45 rows the pages come as 20, 20, then
                    // 5, and the short third page stops loading. With exactly 40 rows, a third,
                    // empty request ends it.
                    isCanLoadMore = isPaged() && result != null && result.size() == ROWS;
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ResultDO<List<T>>> call, Throwable t) {
                if (isFinish) {
                    return;
                }
                // A failed request leaves isCanLoadMore as it was, so after a failed next page no
                // more pages are asked for until a refresh succeeds.
                ptrFrameLayout.refreshComplete();
                ToastUtils.showToast(getContext(), "网络不给力");
            }
        });
    }
}
