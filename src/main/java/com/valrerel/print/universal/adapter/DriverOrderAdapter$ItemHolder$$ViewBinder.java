/*
 * Binds DriverOrderAdapter.ItemHolder's eleven view fields (seven text lines, three action buttons
 * and a status label) to the views with matching ids in a row, and nulls them in unbind. Each
 * field pairs with its own id, for example gotoSend with go_send and arriveConfim with
 * arrive_confirm.
 */
package com.valrerel.print.universal.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.print.universal.R;

public class DriverOrderAdapter$ItemHolder$$ViewBinder<T extends DriverOrderAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the row's layout lacks the id;
    // castView then converts the view to the field's type, TextView or Button.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
    target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
    view = finder.findRequiredView(source, R.id.print_name, "field 'printName'");
    target.printName = finder.castView(view, R.id.print_name, "field 'printName'");
    view = finder.findRequiredView(source, R.id.pack_num, "field 'packNum'");
    target.packNum = finder.castView(view, R.id.pack_num, "field 'packNum'");
    view = finder.findRequiredView(source, R.id.order_no, "field 'orderNo'");
    target.orderNo = finder.castView(view, R.id.order_no, "field 'orderNo'");
    view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.take_photo, "field 'takePhoto'");
    target.takePhoto = finder.castView(view, R.id.take_photo, "field 'takePhoto'");
    view = finder.findRequiredView(source, R.id.go_send, "field 'gotoSend'");
    target.gotoSend = finder.castView(view, R.id.go_send, "field 'gotoSend'");
    view = finder.findRequiredView(source, R.id.arrive_confirm, "field 'arriveConfim'");
    target.arriveConfim = finder.castView(view, R.id.arrive_confirm, "field 'arriveConfim'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
  }

  /**
   * Clearing every field makes the holder stop referencing the row's views; the holder's click
   * code dereferences these fields, so it must not run after this.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.address = null;
    target.mobile = null;
    target.printName = null;
    target.packNum = null;
    target.orderNo = null;
    target.remark = null;
    target.takePhoto = null;
    target.gotoSend = null;
    target.arriveConfim = null;
    target.status = null;
  }
}
