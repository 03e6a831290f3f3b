/*
 * Shows the member's customers as a paged list with pull-to-refresh and load-more when scrolled to
 * the bottom. Every load goes through getData, which asks the server for page pageNo of 20
 * entries. Pulling down resets pageNo to 1, and reaching the end advances it. The response
 * callback clears the shared dataSet only for page 1, appends the rows and decides from the page
 * size whether more may be loaded. On a failure, failedPage rolls pageNo back so the same page is
 * asked for again.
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
import com.valrerel.print.universal.adapter.CustomListAdapter;
import com.valrerel.print.universal.entity.Custom;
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

public class CustomListActivity extends BaseActivity {

    @Bind(R.id.title_view)
    TextView titleView;
    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout ptrFrameLayout;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * The same list instance is handed to the adapter, so it is changed in place and the adapter
     * is then notified; assigning a new list would leave the adapter showing the old one.
     */
    private List<Custom> dataSet;
    private CustomListAdapter customListAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * One-based page index sent with each request; it is raised before a load-more request and
     * lowered again by failedPage if that request fails.
     */
    private int pageNo = 1;
    /**
     * False until the first response arrives and while a load-more page is pending, so scrolling
     * then requests nothing; true after a full page, or after a load-more page failed.
     */
    private boolean isCanLoadMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salesman_list);
        ButterKnife.bind(this);
        titleView.setText("我的客户");
        // Kept in a field because the scroll listener reads the last visible position and the item
        // count from it.
        linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        dataSet = new ArrayList<>();
        customListAdapter = new CustomListAdapter(mContext, dataSet);
        recyclerView.setAdapter(customListAdapter);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .drawable(R.drawable.print_shape_divider).build());
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh always starts again from page 1, whatever page load-more had reached.
                pageNo = 1;
                getData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down starts only when the list can scroll no further up, judged from
                // recyclerView rather than from the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checked only when scrolling comes to rest, so one fling leads to at most one
                // check.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                    // True once the last item is visible; for example, with 20 items, position 19
                    // >= 19.
                    if (lastVisiblePosition >= linearLayoutManager.getItemCount() - 1) {
                        if (isCanLoadMore) {
                            // Off until this page answers, so a second scroll end asks nothing.
                            isCanLoadMore = false;
                            pageNo++;
                            getData();
                        }
                    }
                }
            }
        });
        getData();
    }

    private void getData() {
        // Sends member id, page number and page size 20; the size check in the callback compares
        // against the same 20.
        Call<ResultDO<List<Custom>>> call = PrintClient.getPrintAdapter().customList(BaseApp.getInstance().getMemberId(), pageNo, 20);
        call.enqueue(new Callback<ResultDO<List<Custom>>>() {
            @Override
            public void onResponse(Call<ResultDO<List<Custom>>> call, Response<ResultDO<List<Custom>>> response) {
                // Called first in both callbacks, so the refresh indicator stops whatever the
                // outcome.
                ptrFrameLayout.refreshComplete();
                ResultDO<List<Custom>> resultDO = response.body();
                // Retrofit gives a null body for a non-success HTTP status, and that case is
                // treated like a network failure.
                if (resultDO != null) {
                    // Code 0 counts as success; any other code shows the server's message and is
                    // handled as a failed page.
                    if (resultDO.getCode() == 0) {
                        // Only a refresh replaces the list; later pages are appended
                        if (pageNo == 1) {
                            dataSet.clear();
                        }
                        // A full page of 20 means more rows may follow, and a shorter page ends
                        // load-more; for example, pages of 20 and then 7 leave isCanLoadMore
                        // false, so further scrolling asks nothing.
                        if (resultDO.getResult().size() == 20) {
                            isCanLoadMore = true;
                        } else {
                            isCanLoadMore = false;
                        }
                        dataSet.addAll(resultDO.getResult());
                        customListAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(mContext, resultDO.getMessage());
                        failedPage();
                    }
                } else {
                    ToastUtils.showToast(mContext, "网络不给力");
                    failedPage();
                }
            }

            @Override
            public void onFailure(Call<ResultDO<List<Custom>>> call, Throwable t) {
                ptrFrameLayout.refreshComplete();
                ToastUtils.showToast(mContext, "网络不给力");
                failedPage();
            }
        });
    }

    /**
     * A load-more page that failed is asked for again at the next scroll to the end.
     */
    private void failedPage() {
        // Page 1 is left alone, so a failed refresh keeps the current list and flag. If page 3
        // fails, pageNo goes back to 2, and the next scroll to the end raises it to 3 and asks
        // again.
        if (pageNo > 1) {
            pageNo--;
            isCanLoadMore = true;
        }
    }

}
