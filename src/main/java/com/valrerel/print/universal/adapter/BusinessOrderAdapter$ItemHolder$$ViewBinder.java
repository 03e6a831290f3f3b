/*
 * Attaches the eleven views of one business-order row to the matching fields of a
 * BusinessOrderAdapter.ItemHolder, and releases them again. bind looks up each view by resource id
 * under the given source, casts it to the field's type and stores it. unbind sets every one of
 * those fields back to null. Binding has to finish before the holder reads its fields, which the
 * holder's constructor does right after calling ButterKnife.bind.
 */
package com.valrerel.print.universal.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.print.universal.R;

public class BusinessOrderAdapter$ItemHolder$$ViewBinder<T extends BusinessOrderAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout with no view for one of these ids throws an exception
    // that names the field. castView then fails in the same way if the view is not of the field's
    // type.
    view = finder.findRequiredView(source, R.id.update, "field 'updateInfo'");
    target.updateInfo = finder.castView(view, R.id.update, "field 'updateInfo'");
    view = finder.findRequiredView(source, R.id.order_set, "field 'orderSet'");
    target.orderSet = finder.castView(view, R.id.order_set, "field 'orderSet'");
    view = finder.findRequiredView(source, R.id.order_update, "field 'orderUpdate'");
    target.orderUpdate = finder.castView(view, R.id.order_update, "field 'orderUpdate'");
    view = finder.findRequiredView(source, R.id.name, "field 'nameTxt'");
    target.nameTxt = finder.castView(view, R.id.name, "field 'nameTxt'");
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobileTxt'");
    target.mobileTxt = finder.castView(view, R.id.mobile, "field 'mobileTxt'");
    view = finder.findRequiredView(source, R.id.order_time, "field 'orderTime'");
    target.orderTime = finder.castView(view, R.id.order_time, "field 'orderTime'");
    view = finder.findRequiredView(source, R.id.status, "field 'statusTxt'");
    target.statusTxt = finder.castView(view, R.id.status, "field 'statusTxt'");
    view = finder.findRequiredView(source, R.id.product_type, "field 'product_type'");
    target.product_type = finder.castView(view, R.id.product_type, "field 'product_type'");
    view = finder.findRequiredView(source, R.id.print_name, "field 'print_name'");
    target.print_name = finder.castView(view, R.id.print_name, "field 'print_name'");
    view = finder.findRequiredView(source, R.id.print_person, "field 'printPerson'");
    target.printPerson = finder.castView(view, R.id.print_person, "field 'printPerson'");
    view = finder.findRequiredView(source, R.id.print_mobile, "field 'printMobile'");
    target.printMobile = finder.castView(view, R.id.print_mobile, "field 'printMobile'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the holder's references to the row's views, so any later read of
    // them gets null.
    target.updateInfo = null;
    target.orderSet = null;
    target.orderUpdate = null;
    target.nameTxt = null;
    target.mobileTxt = null;
    target.orderTime = null;
    target.statusTxt = null;
    target.product_type = null;
    target.print_name = null;
    target.printPerson = null;
    target.printMobile = null;
  }
}
