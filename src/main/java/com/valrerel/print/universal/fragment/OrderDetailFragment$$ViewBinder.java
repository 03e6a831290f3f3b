/*
 * Binds the order-detail fragment's views and click handlers. bind() takes the inflated root as
 * source, looks up each view by id, casts it to the type of its field on the target and stores it
 * there. For four buttons it also adds debounced click listeners that call the fragment's matching
 * handler methods. ButterKnife.bind in OrderDetailFragment.onCreateView triggers this, so the
 * fields are filled before any of the fragment's later code reads them. unbind() nulls every field
 * that bind() assigned.
 */
package com.valrerel.print.universal.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.print.universal.R;

/**
 * T is bounded by OrderDetailFragment so this class can write the fragment's fields and call its
 * handler methods directly. Those members must therefore stay non-private and in this package.
 */
public class OrderDetailFragment$$ViewBinder<T extends OrderDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup. findRequiredView fails with the quoted description if
    // the id is missing from the layout, so every id listed below must exist in
    // fragment_order_detail.
    View view;
    // Each field takes two steps: find the view by id, then castView it to the field's declared
    // type. If the layout's widget type doesn't match the field, the binding fails here rather
    // than at first use.
    view = finder.findRequiredView(source, R.id.has_send, "field 'hasSend'");
    target.hasSend = finder.castView(view, R.id.has_send, "field 'hasSend'");
    view = finder.findRequiredView(source, R.id.send_left, "field 'sendLeft'");
    target.sendLeft = finder.castView(view, R.id.send_left, "field 'sendLeft'");
    view = finder.findRequiredView(source, R.id.offer_times, "field 'offerTimes'");
    target.offerTimes = finder.castView(view, R.id.offer_times, "field 'offerTimes'");
    view = finder.findRequiredView(source, R.id.offer_date, "field 'offerDate'");
    target.offerDate = finder.castView(view, R.id.offer_date, "field 'offerDate'");
    view = finder.findRequiredView(source, R.id.offer_type, "field 'offerType'");
    target.offerType = finder.castView(view, R.id.offer_type, "field 'offerType'");
    view = finder.findRequiredView(source, R.id.pack_type, "field 'packType'");
    target.packType = finder.castView(view, R.id.pack_type, "field 'packType'");
    view = finder.findRequiredView(source, R.id.pack_num, "field 'packNum'");
    target.packNum = finder.castView(view, R.id.pack_num, "field 'packNum'");
    view = finder.findRequiredView(source, R.id.address_layout, "field 'addressLayout'");
    target.addressLayout = finder.castView(view, R.id.address_layout, "field 'addressLayout'");
    view = finder.findRequiredView(source, R.id.print_type, "field 'printType'");
    target.printType = finder.castView(view, R.id.print_type, "field 'printType'");
    view = finder.findRequiredView(source, R.id.print_name, "field 'printName'");
    target.printName = finder.castView(view, R.id.print_name, "field 'printName'");
    view = finder.findRequiredView(source, R.id.binding_method, "field 'bindingMethod'");
    target.bindingMethod = finder.castView(view, R.id.binding_method, "field 'bindingMethod'");
    view = finder.findRequiredView(source, R.id.product_size, "field 'productSize'");
    target.productSize = finder.castView(view, R.id.product_size, "field 'productSize'");
    view = finder.findRequiredView(source, R.id.print_num, "field 'printNum'");
    target.printNum = finder.castView(view, R.id.print_num, "field 'printNum'");
    view = finder.findRequiredView(source, R.id.ask_price, "field 'askPrice'");
    target.askPrice = finder.castView(view, R.id.ask_price, "field 'askPrice'");
    view = finder.findRequiredView(source, R.id.sample_manuscript, "field 'sampleManuscript'");
    target.sampleManuscript = finder.castView(view, R.id.sample_manuscript, "field 'sampleManuscript'");
    view = finder.findRequiredView(source, R.id.print_person, "field 'printPerson'");
    target.printPerson = finder.castView(view, R.id.print_person, "field 'printPerson'");
    view = finder.findRequiredView(source, R.id.print_mobile, "field 'printMobile'");
    target.printMobile = finder.castView(view, R.id.print_mobile, "field 'printMobile'");
    view = finder.findRequiredView(source, R.id.layout_print, "field 'layoutPrint'");
    target.layoutPrint = finder.castView(view, R.id.layout_print, "field 'layoutPrint'");
    view = finder.findRequiredView(source, R.id.pay_count, "field 'payCount'");
    target.payCount = finder.castView(view, R.id.pay_count, "field 'payCount'");
    view = finder.findRequiredView(source, R.id.pay_method, "field 'payMethod'");
    target.payMethod = finder.castView(view, R.id.pay_method, "field 'payMethod'");
    view = finder.findRequiredView(source, R.id.pay_period, "field 'payPeriod'");
    target.payPeriod = finder.castView(view, R.id.pay_period, "field 'payPeriod'");
    view = finder.findRequiredView(source, R.id.pay_unit_name, "field 'payUnitName'");
    target.payUnitName = finder.castView(view, R.id.pay_unit_name, "field 'payUnitName'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.pay_amount, "field 'payAmount'");
    target.payAmount = finder.castView(view, R.id.pay_amount, "field 'payAmount'");
    view = finder.findRequiredView(source, R.id.pay_layout, "field 'payLayout'");
    target.payLayout = finder.castView(view, R.id.pay_layout, "field 'payLayout'");
    view = finder.findRequiredView(source, R.id.create_time, "field 'createTime'");
    target.createTime = finder.castView(view, R.id.create_time, "field 'createTime'");
    view = finder.findRequiredView(source, R.id.order_no, "field 'orderNo'");
    target.orderNo = finder.castView(view, R.id.order_no, "field 'orderNo'");
    view = finder.findRequiredView(source, R.id.contract_time, "field 'contractTime'");
    target.contractTime = finder.castView(view, R.id.contract_time, "field 'contractTime'");
    // When a view backs both a field and a handler, the description names both, so a missing view
    // reports the field and the method.
    view = finder.findRequiredView(source, R.id.go_to_pay, "field 'goToPay' and method 'gotopay'");
    target.goToPay = finder.castView(view, R.id.go_to_pay, "field 'goToPay'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled. A fast double tap therefore opens one payment screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotopay();
      }
    });
    // Uses the same find, cast and listener pattern as go_to_pay, but routes clicks to express().
    view = finder.findRequiredView(source, R.id.express, "field 'express' and method 'express'");
    target.express = finder.castView(view, R.id.express, "field 'express'");
    // express() opens the map of the order's drivers; removing the method also requires removing
    // this binding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.express();
      }
    });
    view = finder.findRequiredView(source, R.id.receive_confirm, "field 'receiveConfirm' and method 'receiveConfirm'");
    target.receiveConfirm = finder.castView(view, R.id.receive_confirm, "field 'receiveConfirm'");
    // Wired the same way as express; receiveConfirm() confirms receipt with the server.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.receiveConfirm();
      }
    });
    // The info_set field and handler share a name, and the description string reflects that. A tap
    // calls target.info_set(), which opens the info-setting screen.
    view = finder.findRequiredView(source, R.id.info_set, "field 'info_set' and method 'info_set'");
    target.info_set = finder.castView(view, R.id.info_set, "field 'info_set'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.info_set();
      }
    });
    view = finder.findRequiredView(source, R.id.memo, "field 'memo'");
    target.memo = finder.castView(view, R.id.memo, "field 'memo'");
    // memoView is declared as a plain View, so it is assigned without castView.
    view = finder.findRequiredView(source, R.id.memo_view, "field 'memoView'");
    target.memoView = view;
  }

  @Override
  public void unbind(T target) {
    target.hasSend = null;
    target.sendLeft = null;
    target.offerTimes = null;
    target.offerDate = null;
    target.offerType = null;
    target.packType = null;
    target.packNum = null;
    target.addressLayout = null;
    target.printType = null;
    target.printName = null;
    target.bindingMethod = null;
    target.productSize = null;
    target.printNum = null;
    target.askPrice = null;
    target.sampleManuscript = null;
    target.printPerson = null;
    target.printMobile = null;
    target.layoutPrint = null;
    target.payCount = null;
    target.payMethod = null;
    target.payPeriod = null;
    target.payUnitName = null;
    target.price = null;
    target.payAmount = null;
    target.payLayout = null;
    target.createTime = null;
    target.orderNo = null;
    target.contractTime = null;
    target.goToPay = null;
    target.express = null;
    target.receiveConfirm = null;
    target.info_set = null;
    target.memo = null;
    target.memoView = null;
  }
}
