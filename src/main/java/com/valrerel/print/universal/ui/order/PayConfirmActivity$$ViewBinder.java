/*
 * Wires a PayConfirmActivity to its layout. bind looks up seven views by id and casts each one
 * into its target field. It then attaches a debounced click listener to the confirm button that
 * calls confirm. unbind nulls the same seven fields and leaves the listener in place.
 */
package com.valrerel.print.universal.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.print.universal.R;

public class PayConfirmActivity$$ViewBinder<T extends com.valrerel.print.universal.ui.order.PayConfirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    // pay_times is the container that later receives one inflated row per payment, so its layout
    // type must be castable to the LinearLayout field.
    view = finder.findRequiredView(source, R.id.pay_times, "field 'payTimesLayout'");
    target.payTimesLayout = finder.castView(view, R.id.pay_times, "field 'payTimesLayout'");
    view = finder.findRequiredView(source, R.id.pay_company_name, "field 'payCompanyName'");
    target.payCompanyName = finder.castView(view, R.id.pay_company_name, "field 'payCompanyName'");
    view = finder.findRequiredView(source, R.id.pay_type, "field 'payType'");
    target.payType = finder.castView(view, R.id.pay_type, "field 'payType'");
    view = finder.findRequiredView(source, R.id.order_amount, "field 'orderAmount'");
    target.orderAmount = finder.castView(view, R.id.order_amount, "field 'orderAmount'");
    view = finder.findRequiredView(source, R.id.pay_times_txt, "field 'payTimesTxt'");
    target.payTimesTxt = finder.castView(view, R.id.pay_times_txt, "field 'payTimesTxt'");
    view = finder.findRequiredView(source, R.id.pay_date, "field 'payDate'");
    target.payDate = finder.castView(view, R.id.pay_date, "field 'payDate'");
    // The confirm id is used only for the click handler, not stored in a field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.confirm, "method 'confirm'");
    // The debouncing listener drops a repeated tap that arrives in the same main-thread pass,
    // before it reaches confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.confirm();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.payTimesLayout = null;
    target.payCompanyName = null;
    target.payType = null;
    target.orderAmount = null;
    target.payTimesTxt = null;
    target.payDate = null;
  }
}
