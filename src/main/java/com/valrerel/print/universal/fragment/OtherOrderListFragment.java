/*
 * Gives PageListFragment a single unpaged request for the shop's free-text orders and shows them
 * with OtherOrderAdapter, which also gets this fragment.
 */
package com.valrerel.print.universal.fragment;

import android.support.v7.widget.RecyclerView;

import com.valrerel.common.model.ResultDO;
import com.valrerel.print.universal.adapter.OtherOrderAdapter;
import com.valrerel.print.universal.entity.OrderDetail;
import com.valrerel.print.universal.net.PrintClient;

import java.util.List;

import retrofit2.Call;

/**
 * Tab 0 of BusinessOrderFragment: the shop's free-text orders, sent whole (no paging).
 */
public class OtherOrderListFragment extends PageListFragment<OrderDetail> {

    @Override
    protected Call<ResultDO<List<OrderDetail>>> listCall(int pageNo) {
        // No memberId: every customer's other orders.
        return PrintClient.getPrintAdapter().otherOrderlist(null);
    }

    @Override
    protected boolean isPaged() {
        return false;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<OrderDetail> data) {
        OtherOrderAdapter otherOrderAdapter = new OtherOrderAdapter(getContext(), data);
        otherOrderAdapter.setFragment(this);
        return otherOrderAdapter;
    }
}
