/*
 * One staff order tab built on PageListFragment. listCall asks orderList for the current member's
 * orders, filtered by the tab's position argument, one page of ROWS at a time. createAdapter hands
 * this fragment to the adapter it builds.
 */
package com.valrerel.print.universal.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.valrerel.common.model.ResultDO;
import com.valrerel.print.universal.BaseApp;
import com.valrerel.print.universal.adapter.BusinessOrderAdapter;
import com.valrerel.print.universal.entity.OrderDetail;
import com.valrerel.print.universal.net.PrintClient;

import java.util.List;

import retrofit2.Call;

/**
 * Staff order tab of BusinessOrderFragment. Argument "position": 0 unhandled, 1 handled, 8 all.
 */
public class BusinessOrderListFragment extends PageListFragment<OrderDetail> {

    @Override
    protected Call<ResultDO<List<OrderDetail>>> listCall(int pageNo) {
        // Missing arguments or a missing key fall back to 8, so a tab set up without a position
        // lists all orders.
        int position = getArguments() == null ? 8 : getArguments().getInt("position", 8);
        return PrintClient.getPrintAdapter().orderList(null, BaseApp.getInstance().getMemberId(), position, null, null, null, pageNo, ROWS, null);
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<OrderDetail> data) {
        BusinessOrderAdapter businessOrderAdapter = new BusinessOrderAdapter(getContext(), data);
        businessOrderAdapter.setFragment(this);
        return businessOrderAdapter;
    }

    /**
     * 273: salesman chosen; 546: pay info set or enquiry edited.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for either request code without checking resultCode, so a cancelled screen also
        // triggers a refresh.
        if (requestCode == 273 || requestCode == 546) {
            update();
        }
    }
}
