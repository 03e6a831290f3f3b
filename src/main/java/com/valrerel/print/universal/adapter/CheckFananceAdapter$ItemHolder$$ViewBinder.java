/*
 * Binds the price, order number, customer name and date views of a CheckFananceAdapter.ItemHolder
 * by resource id, and clears them on unbind. A view missing from the layout, or one that cannot be
 * cast to the field's type, throws an exception that names the field.
 */
package com.valrerel.print.universal.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.print.universal.R;

public class CheckFananceAdapter$ItemHolder$$ViewBinder<T extends CheckFananceAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.order_no, "field 'orderNo'");
    target.orderNo = finder.castView(view, R.id.order_no, "field 'orderNo'");
    view = finder.findRequiredView(source, R.id.custom_name, "field 'customName'");
    target.customName = finder.castView(view, R.id.custom_name, "field 'customName'");
    view = finder.findRequiredView(source, R.id.date_time, "field 'dateTime'");
    target.dateTime = finder.castView(view, R.id.date_time, "field 'dateTime'");
  }

  @Override
  public void unbind(T target) {
    target.price = null;
    target.orderNo = null;
    target.customName = null;
    target.dateTime = null;
  }
}
