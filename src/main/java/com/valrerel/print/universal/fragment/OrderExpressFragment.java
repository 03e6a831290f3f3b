/*
 * Loads the order's status records in one request and shows them through TimeLineAdapter, which
 * picks a line shape for each row and binds each record's content and time. PageListFragment
 * drives the loading, and isPaged returns false to tell it the list is not paged.
 */
package com.valrerel.print.universal.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrerel.common.model.ResultDO;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.entity.OrderRecord;
import com.valrerel.print.universal.net.PrintClient;
import com.valrerel.print.universal.ui.order.timeline.TimeLineViewHolder;
import com.valrerel.print.universal.widgets.timelineview.LineType;

import java.util.List;

import retrofit2.Call;

/**
 * First page of OrderDetailActivity: the order's status records as a timeline, in the order the
 * server sends them; the first row is drawn as the current one. Argument "orderId" (long).
 */
public class OrderExpressFragment extends PageListFragment<OrderRecord> {

    @Override
    protected Call<ResultDO<List<OrderRecord>>> listCall(int pageNo) {
        // pageNo is ignored because the full record list comes back in one call. Arguments must be
        // present; a missing orderId key reads as 0L.
        return PrintClient.getPrintAdapter().orderRecords(getArguments().getLong("orderId"));
    }

    @Override
    protected boolean isPaged() {
        return false;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<OrderRecord> data) {
        return new TimeLineAdapter(data);
    }

    static class TimeLineAdapter extends RecyclerView.Adapter<TimeLineViewHolder> {
        private final List<OrderRecord> dataSet;

        TimeLineAdapter(List<OrderRecord> dataSet) {
            this.dataSet = dataSet;
        }

        @Override
        public int getItemViewType(int position) {
            // The view type picks the line shape. A single row gives ONLYONE; otherwise the first
            // row is BEGIN, the last END and the rest NORMAL, so three rows give BEGIN, NORMAL,
            // END. The count is checked first so that a lone row is not drawn as BEGIN.
            if (getItemCount() == 1) {
                return LineType.ONLYONE;
            } else if (position == 0) {
                return LineType.BEGIN;
            } else if (position == getItemCount() - 1) {
                return LineType.END;
            }
            return LineType.NORMAL;
        }

        @Override
        public TimeLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_line, parent, false);
            // The view type goes to the holder so each shape gets its own holder; RecyclerView
            // only reuses holders of the same type.
            return new TimeLineViewHolder(view, viewType);
        }

        @Override
        public void onBindViewHolder(TimeLineViewHolder holder, int position) {
            OrderRecord record = dataSet.get(position);
            holder.name.setText(record.getContent());
            holder.time.setText(record.getTime());
        }

        @Override
        public int getItemCount() {
            return dataSet.size();
        }
    }
}
