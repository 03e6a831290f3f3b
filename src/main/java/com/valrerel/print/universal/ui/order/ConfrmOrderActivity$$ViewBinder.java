/*
 * Binds the confirm-order screen's views and click handlers to its activity. bind looks up each
 * required view in the source by resource id, casts it into the matching field of the target, and
 * attaches a debouncing click listener where the target has a handler method. unbind releases the
 * field references afterwards. Because bind fills every field, the activity's code can only use
 * those fields after bind has returned.
 */
package com.valrerel.print.universal.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.print.universal.R;

public class ConfrmOrderActivity$$ViewBinder<T extends ConfrmOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws if the id is absent from the source, and the quoted description
   * names the field or method in that error. A missing layout view therefore fails at bind time
   * rather than later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.address_layout, "field 'addressLayout'");
    target.addressLayout = finder.castView(view, R.id.address_layout, "field 'addressLayout'");
    // The description names both the field and the handler method, because this one view fills a
    // field and also gets a click listener.
    view = finder.findRequiredView(source, R.id.delivery_count, "field 'deliveryCount' and method 'deliveryCount'");
    target.deliveryCount = finder.castView(view, R.id.delivery_count, "field 'deliveryCount'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending.
    // A fast double tap therefore opens the dialog only once. The listener captures target, so the
    // handler runs on whatever activity instance was bound.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deliveryCount();
      }
    });
    view = finder.findRequiredView(source, R.id.delivery_period, "field 'deliveryPeriod' and method 'deliveryPeriod'");
    target.deliveryPeriod = finder.castView(view, R.id.delivery_period, "field 'deliveryPeriod'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deliveryPeriod();
      }
    });
    view = finder.findRequiredView(source, R.id.delivery_method, "field 'deliveryMethod' and method 'deliveryMethod'");
    target.deliveryMethod = finder.castView(view, R.id.delivery_method, "field 'deliveryMethod'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deliveryMethod();
      }
    });
    // The field is packMethod but the handler is lowercase packmethod, matching the method name
    // declared on the activity.
    view = finder.findRequiredView(source, R.id.pack_method, "field 'packMethod' and method 'packmethod'");
    target.packMethod = finder.castView(view, R.id.pack_method, "field 'packMethod'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.packmethod();
      }
    });
    view = finder.findRequiredView(source, R.id.pack_num, "field 'packNum'");
    target.packNum = finder.castView(view, R.id.pack_num, "field 'packNum'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.print_type, "field 'printType'");
    target.printType = finder.castView(view, R.id.print_type, "field 'printType'");
    view = finder.findRequiredView(source, R.id.print_name, "field 'printName'");
    target.printName = finder.castView(view, R.id.print_name, "field 'printName'");
    view = finder.findRequiredView(source, R.id.pack_type, "field 'packType'");
    target.packType = finder.castView(view, R.id.pack_type, "field 'packType'");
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
    view = finder.findRequiredView(source, R.id.memo, "field 'memo'");
    target.memo = finder.castView(view, R.id.memo, "field 'memo'");
    // Tapping this view lets the user choose one or two payment rows, and the handler rebuilds
    // that part of the layout.
    view = finder.findRequiredView(source, R.id.pay_count, "field 'payCount' and method 'payCount'");
    target.payCount = finder.castView(view, R.id.pay_count, "field 'payCount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.payCount();
      }
    });
    view = finder.findRequiredView(source, R.id.pay_layout, "field 'payTimesLayout'");
    target.payTimesLayout = finder.castView(view, R.id.pay_layout, "field 'payTimesLayout'");
    view = finder.findRequiredView(source, R.id.pay_company_name, "field 'payCompanyName'");
    target.payCompanyName = finder.castView(view, R.id.pay_company_name, "field 'payCompanyName'");
    // order_confirm gets only a click listener and no field, so unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.order_confirm, "method 'orderConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.orderConfirm();
      }
    });
  }

  /**
   * Only the field references are set to null. The click listeners attached in bind stay on their
   * views, and order_confirm is left untouched.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.addressLayout = null;
    target.deliveryCount = null;
    target.deliveryPeriod = null;
    target.deliveryMethod = null;
    target.packMethod = null;
    target.packNum = null;
    target.name = null;
    target.printType = null;
    target.printName = null;
    target.packType = null;
    target.productSize = null;
    target.printNum = null;
    target.askPrice = null;
    target.sampleManuscript = null;
    target.printPerson = null;
    target.printMobile = null;
    target.layoutPrint = null;
    target.memo = null;
    target.payCount = null;
    target.payTimesLayout = null;
    target.payCompanyName = null;
  }
}
