/*
 * Wires AchievementCheckActivity to its inflated layout. bind finds each view id in the source,
 * casts it into the matching package-private field of the target, and attaches click listeners to
 * the start date, end date and status views; each listener calls the activity method of the same
 * name. unbind clears the same nine fields. The activity's ButterKnife.bind(this) call, made after
 * setContentView, is what runs bind.
 */
package com.valrerel.print.universal.ui.manage.check;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.print.universal.R;

public class AchievementCheckActivity$$ViewBinder<T extends AchievementCheckActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener must be attached right after its
        // own lookup and before view is reassigned.
        View view;
        // findRequiredView throws if the id is absent, and castView throws if the view is not the
        // field's type; the quoted text only names the field or method in that error.
        view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
        target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
        view = finder.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'startTime'");
        target.startTime = finder.castView(view, R.id.start_time, "field 'startTime'");
        // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable has
        // run, so a quick double tap calls startTime once rather than opening the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startTime();
            }
        });
        view = finder.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'endTime'");
        target.endTime = finder.castView(view, R.id.end_time, "field 'endTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.endTime();
            }
        });
        view = finder.findRequiredView(source, R.id.time_layout, "field 'timeLayout'");
        target.timeLayout = finder.castView(view, R.id.time_layout, "field 'timeLayout'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.status, "field 'statusTxt' and method 'statusTxt'");
        target.statusTxt = finder.castView(view, R.id.status, "field 'statusTxt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.statusTxt();
            }
        });
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.activity_work_order_check, "field 'activityWorkOrderCheck'");
        target.activityWorkOrderCheck = finder.castView(view, R.id.activity_work_order_check, "field 'activityWorkOrderCheck'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay on the views.
        target.titleView = null;
        target.radioGroup = null;
        target.startTime = null;
        target.endTime = null;
        target.timeLayout = null;
        target.title = null;
        target.statusTxt = null;
        target.recyclerView = null;
        target.activityWorkOrderCheck = null;
    }
}
