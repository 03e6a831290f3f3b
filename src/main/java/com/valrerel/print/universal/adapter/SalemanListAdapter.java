/*
 * Binds SaleMan rows that show only the user name, and turns a tap into a choice for the host
 * activity. Each row is tagged with its position. The holder's click reads that tag and passes the
 * salesman to choose, which either returns it at once or, when orderId is set, first calls
 * setOrderAgent through Retrofit and finishes only on a code-0 reply.
 */
package com.valrerel.print.universal.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.entity.SaleMan;
import com.valrerel.print.universal.net.PrintClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Salesman rows. A tap returns the salesman to the caller as extra "data". With an order id set,
 * the tap first assigns the salesman to that order and then returns RESULT_OK without data.
 * The context must be the host activity, because a tap finishes it.
 */
public class SalemanListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<SaleMan> dataSet;
    private LayoutInflater layoutInflater;
    /**
     * Null means plain picking; a non-null id switches choose to the server-assignment path, so
     * set it before the user can tap.
     */
    private String orderId;

    public SalemanListAdapter(Context context, List<SaleMan> dataSet) {
        this.mContext = context;
        this.dataSet = dataSet;
        layoutInflater = LayoutInflater.from(mContext);
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_saleman, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SaleMan saleMan = dataSet.get(position);
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.name.setText(saleMan.getUserName());
        // The position tag is renewed on each bind so a recycled view maps to the salesman it now
        // shows.
        itemHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    /**
     * On the assignment path, a null body, a non-zero code or a network failure only shows a toast
     * and leaves the page open, so the user can tap again.
     */
    private void choose(SaleMan saleMan) {
        if (orderId == null) {
            Intent intent = new Intent();
            // Works as an extra because SaleMan is Serializable.
            intent.putExtra("data", saleMan);
            ((Activity) mContext).setResult(Activity.RESULT_OK, intent);
            ((Activity) mContext).finish();
            return;
        }
        // enqueue runs the request off the main thread and, on Android, delivers both callbacks on
        // the main thread, so the toasts and finish below run on the UI thread.
        Call<ResultDO> call = PrintClient.getPrintAdapter().setOrderAgent(orderId, saleMan.getId());
        call.enqueue(new Callback<ResultDO>() {
            @Override
            public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
                ResultDO resultDO = response.body();
                // Retrofit leaves body() null for HTTP error statuses, and that case is reported
                // like a network failure.
                if (resultDO == null) {
                    ToastUtils.showToast(mContext, "网络不给力");
                } else if (resultDO.getCode() == 0) {
                    ToastUtils.showToast(mContext, "设置成功");
                    ((Activity) mContext).setResult(Activity.RESULT_OK);
                    ((Activity) mContext).finish();
                } else {
                    // Any other code shows the server's own message.
                    ToastUtils.showToast(mContext, resultDO.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResultDO> call, Throwable t) {
                ToastUtils.showToast(mContext, "网络不给力");
            }
        });
    }

    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView name;

        public ItemHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            choose(dataSet.get((int) v.getTag()));
        }
    }
}
