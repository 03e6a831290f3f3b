/*
 * Lets the user pick one of the company accounts fetched from the server and returns it. The list
 * is loaded into dataSet on create and on pull to refresh, and CompanyAdapter reads that list. A
 * row tap hands the tapped account to choose. The confirm button hands it the account at the
 * adapter's selected position. choose is the only path that sets a result before closing.
 */
package com.valrerel.print.universal.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.common.widgets.recyclerView.HorizontalDividerItemDecoration;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.adapter.CompanyAdapter;
import com.valrerel.print.universal.entity.Company;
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
 * 选择对公账户. Lists the shop's company accounts; a tapped row, or the checked row on confirm, goes
 * back to PayOrderActivity as extra "item".
 */
public class CompanyActivity extends BaseActivity {

    private PtrClassicFrameLayout ptrFrameLayout;
    private RecyclerView recyclerView;
    private CompanyAdapter adapter;
    /**
     * Shared with the adapter from construction on and refreshed in place, so the adapter sees
     * each reload.
     */
    private List<Company> dataSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company);
        ((TextView) findViewById(R.id.title_view)).setText("选择对公账户");
        findViewById(R.id.left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks by the adapter's selected index into dataSet, the same list the rows are
                // drawn from.
                choose(dataSet.get(adapter.getSelectedPosition()));
            }
        });
        ptrFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.ptr_frame);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        dataSet = new ArrayList<>();
        adapter = new CompanyAdapter(mContext, dataSet);
        // Set before any row exists: the adapter hands it to each row when the row is created.
        adapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped view's tag is cast to Company, so the adapter must store the row's
                // account there.
                choose((Company) v.getTag());
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .drawable(R.drawable.print_shape_divider).build());
        // Pull to refresh is allowed only when the list is at its top.
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }
        });
        // First load; until it answers, the list is empty.
        getData();
    }

    /**
     * Returns the account as the extra "item" with RESULT_OK and closes; the back button instead
     * finishes with no result.
     */
    private void choose(Company company) {
        intent = new Intent();
        intent.putExtra("item", company);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void getData() {
        // The endpoint's only field is meaningless; null leaves it out of the request.
        Call<ResultDO<List<Company>>> call = PrintClient.getPrintAdapter().getCompanyAccount(null);
        call.enqueue(new Callback<ResultDO<List<Company>>>() {
            @Override
            public void onResponse(Call<ResultDO<List<Company>>> call, Response<ResultDO<List<Company>>> response) {
                // Closed on every outcome, whether or not the load came from a pull.
                ptrFrameLayout.refreshComplete();
                ResultDO<List<Company>> resultDO = response.body();
                if (resultDO == null) {
                    ToastUtils.showToast(mContext, "网络不给力");
                } else if (resultDO.getCode() == 0) {
                    // Replaces the whole list rather than appending, since each call fetches all
                    // accounts.
                    dataSet.clear();
                    if (resultDO.getResult() != null) {
                        dataSet.addAll(resultDO.getResult());
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(mContext, resultDO.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResultDO<List<Company>>> call, Throwable t) {
                ptrFrameLayout.refreshComplete();
                ToastUtils.showToast(mContext, "网络不给力");
            }
        });
    }
}
