/*
 * Holds the views of one timeline row and styles the row once, when it is created, by its LineType
 * view type. ONLYONE and BEGIN rows get the button_bg background and text_color text. Every other
 * type gets the order_item background and grey #989898 text. The same type is then passed to the
 * marker's initLine.
 */
package com.valrerel.print.universal.ui.order.timeline;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valrerel.print.universal.R;
import com.valrerel.print.universal.widgets.timelineview.LineType;
import com.valrerel.print.universal.widgets.timelineview.TimelineView;

public class TimeLineViewHolder extends RecyclerView.ViewHolder {
    public TextView time;
    public TextView name;
    public View item;
    public TimelineView mTimelineView;

    public TimeLineViewHolder(View itemView, int viewType) {
        super(itemView);

        name = (TextView) itemView.findViewById(R.id.content);
        time = (TextView) itemView.findViewById(R.id.time);
        item = itemView.findViewById(R.id.item);
        // Example: viewType 1 (BEGIN) or 3 (ONLYONE) takes this highlighted branch, while 0
        // (NORMAL) or 2 (END) takes the grey one.
        if (viewType == LineType.ONLYONE || viewType == LineType.BEGIN) {
            item.setBackgroundColor(item.getResources().getColor(R.color.button_bg));
            name.setTextColor(item.getResources().getColor(R.color.text_color));
            time.setTextColor(item.getResources().getColor(R.color.text_color));
        } else {
            item.setBackgroundColor(item.getResources().getColor(R.color.order_item));
            name.setTextColor(Color.parseColor("#989898"));
            time.setTextColor(Color.parseColor("#989898"));
        }
        // initLine receives the same viewType that chose the colours, so the marker and the row
        // styling always agree.
        mTimelineView = (TimelineView) itemView.findViewById(R.id.time_marker);
        mTimelineView.initLine(viewType);
    }
}
