/*
 * Gives PageListFragment the customer's order request for this tab's status and picks the row
 * adapter by that status. It also reloads the list when the enquiry edit page returns.
 */
package com.valrerel.print.universal.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.valrerel.common.model.ResultDO;
import com.valrerel.print.universal.BaseApp;
import com.valrerel.print.universal.adapter.AskOrderAdapter;
import com.valrerel.print.universal.adapter.CommonOrderAdapter;
import com.valrerel.print.universal.entity.OrderDetail;
import com.valrerel.print.universal.net.PrintClient;

import java.util.List;

import retrofit2.Call;

/**
 * One tab of the customer's orders. Argument "status": 0 enquiries (AskOrderAdapter), 4 to pay,
 * 5 in progress, 7 to receive or review (CommonOrderAdapter).
 */
public class OrderListFragment extends PageListFragment<OrderDetail> {

    private int getStatus() {
        // Missing arguments and a missing key both fall back to 0, the enquiry tab.
        return getArguments() == null ? 0 : getArguments().getInt("status", 0);
    }

    @Override
    protected Call<ResultDO<List<OrderDetail>>> listCall(int pageNo) {
        // Asks for one page of ROWS orders of the signed-in member with this tab's status; the
        // other filters are passed as null.
        return PrintClient.getPrintAdapter().orderList(BaseApp.getInstance().getMemberId(), null, getStatus(), null, null, null, pageNo, ROWS, null);
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<OrderDetail> data) {
        if (getStatus() == 0) {
            AskOrderAdapter askOrderAdapter = new AskOrderAdapter(getContext(), data);
            // Only the enquiry adapter gets this fragment through setFragment; the other adapter
            // takes it in its constructor together with the status.
            askOrderAdapter.setFragment(this);
            return askOrderAdapter;
        }
        return new CommonOrderAdapter(this, data, getStatus());
    }

    /**
     * 273: the enquiry edit page (AskOrderAdapter) came back.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 273) {
            // update restarts from page 1, so the list is rebuilt from the server after the edit.
            update();
        }
    }
}
