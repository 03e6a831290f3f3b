/*
 * Binds the countdown label to timeTe and makes the view-order button call viewOrder through a
 * debouncing listener. unbind clears timeTe again.
 */
package com.valrerel.print.universal.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.print.universal.R;

public class SubmitOrderSuccessActivity$$ViewBinder<T extends SubmitOrderSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time, "field 'timeTe'");
    target.timeTe = finder.castView(view, R.id.time, "field 'timeTe'");
    // view_order is looked up only to attach its click action, so unbind has no field for it to
    // clear.
    view = finder.findRequiredView(source, R.id.view_order, "method 'viewOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOrder();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.timeTe = null;
  }
}
