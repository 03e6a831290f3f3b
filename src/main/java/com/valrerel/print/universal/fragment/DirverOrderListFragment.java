package com.valrerel.print.universal.fragment;

import android.support.v7.widget.RecyclerView;

import com.valrerel.common.model.ResultDO;
import com.valrerel.print.universal.BaseApp;
import com.valrerel.print.universal.adapter.DriverOrderAdapter;
import com.valrerel.print.universal.entity.DriverOrder;
import com.valrerel.print.universal.net.PrintClient;

import java.util.List;

import retrofit2.Call;

/**
 * Delivery tab of DriverOrderFragment. Argument "status": 0 to send, 1 sending, 2 delivered.
 * Its host must be a BaseActivity (DriverOrderAdapter shows its loading dialog).
 */
public class DirverOrderListFragment extends PageListFragment<DriverOrder> {

    @Override
    protected Call<ResultDO<List<DriverOrder>>> listCall(int pageNo) {
        int status = getArguments() == null ? 0 : getArguments().getInt("status", 0);
        return PrintClient.getPrintAdapter().driverOrderList(BaseApp.getInstance().getMemberId(), status, pageNo, ROWS);
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<DriverOrder> data) {
        return new DriverOrderAdapter(this, data);
    }
}
