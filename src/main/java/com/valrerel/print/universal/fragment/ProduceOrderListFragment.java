/*
 * Gives PageListFragment a paged work-order request for the signed-in member and shows the rows
 * with ProduceOrderAdapter.
 */
package com.valrerel.print.universal.fragment;

import android.support.v7.widget.RecyclerView;

import com.valrerel.common.model.ResultDO;
import com.valrerel.print.universal.BaseApp;
import com.valrerel.print.universal.adapter.ProduceOrderAdapter;
import com.valrerel.print.universal.entity.WorkOrder;
import com.valrerel.print.universal.net.PrintClient;

import java.util.List;

import retrofit2.Call;

/**
 * Work-order tab of ProduceOrderFragment. Argument "status": 0 waiting, 1 started, 2 finished,
 * 3 all; type 1 as the tab counts use.
 */
public class ProduceOrderListFragment extends PageListFragment<WorkOrder> {

    @Override
    protected Call<ResultDO<List<WorkOrder>>> listCall(int pageNo) {
        // Without arguments or the key, the tab falls back to 3, all work orders.
        int status = getArguments() == null ? 3 : getArguments().getInt("status", 3);
        // Sends the status, the fixed type 1 and two null filters, then the page and ROWS per
        // page.
        return PrintClient.getPrintAdapter().workOrders(BaseApp.getInstance().getMemberId(), status, 1, null, null, pageNo, ROWS);
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<WorkOrder> data) {
        return new ProduceOrderAdapter(getContext(), data);
    }
}
