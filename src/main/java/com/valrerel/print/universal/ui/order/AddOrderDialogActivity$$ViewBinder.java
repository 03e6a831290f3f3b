/*
 * Connects AddOrderDialogActivity to its layout: bind finds the required order-number field and
 * the cancel and confirm buttons in source, stores the field on the target and routes debounced
 * clicks to its cancel and confirm methods, and unbind clears the stored field.
 */
package com.valrerel.print.universal.ui.order;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.print.universal.R;

public class AddOrderDialogActivity$$ViewBinder<T extends AddOrderDialogActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails when the view is missing; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.num, "field 'editText'");
    target.editText = finder.castView(view, R.id.num, "field 'editText'");
    view = finder.findRequiredView(source, R.id.cancel_action, "method 'cancelAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelAction();
      }
    });
    view = finder.findRequiredView(source, R.id.confirm_action, "method 'confirmAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmAction();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.editText = null;
  }
}
