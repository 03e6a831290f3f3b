/*
 * Connects a HistoryOrderActivity to its layout. It stores two date text views that also act as
 * buttons, a name field, the list and the pull-to-refresh frame. Each click goes through
 * DebouncingOnClickListener, which drops rapid repeated taps, and then reaches starttime or
 * end_time. Every lookup uses findRequiredView, so a layout without any of these ids throws during
 * bind.
 */
package com.valrerel.print.universal.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.print.universal.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class HistoryOrderActivity$$ViewBinder<T extends HistoryOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // start_time is both a stored field and the trigger for starttime, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'starttime'");
    target.startTime = finder.<TextView>castView(view, R.id.start_time, "field 'startTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.starttime();
        }
      });
    // The same pattern for end_time: the view is stored and also given the listener that calls
    // end_time.
    view = finder.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'end_time'");
    target.endTime = finder.<TextView>castView(view, R.id.end_time, "field 'endTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.end_time();
        }
      });
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.<EditText>castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.<RecyclerView>castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = finder.<PtrClassicFrameLayout>castView(view, R.id.ptr_frame, "field 'ptrFrameLayout'");
  }

  /**
   * All five fields are cleared so the activity stops holding its views; the click listeners stay
   * on the views.
   */
  @Override public void unbind(T target) {
    target.startTime = null;
    target.endTime = null;
    target.name = null;
    target.recyclerView = null;
    target.ptrFrameLayout = null;
  }
}
