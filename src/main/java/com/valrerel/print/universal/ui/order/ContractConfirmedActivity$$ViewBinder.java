/*
 * Binds a ContractConfirmedActivity to its layout. It stores the password field on the target and
 * attaches a debounced click listener to the confirm button that calls contract_confirm. Unbind
 * releases the field again.
 */
package com.valrerel.print.universal.ui.order;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.print.universal.R;

public class ContractConfirmedActivity$$ViewBinder<T extends ContractConfirmedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.<EditText>castView(view, R.id.password, "field 'password'");
    // The confirm button is looked up only to attach the listener and is not stored, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.contract_confirm, "method 'contract_confirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.contract_confirm();
        }
      });
  }

  @Override public void unbind(T target) {
    // Only the stored field is cleared; the click listener stays on the button view.
    target.password = null;
  }
}
