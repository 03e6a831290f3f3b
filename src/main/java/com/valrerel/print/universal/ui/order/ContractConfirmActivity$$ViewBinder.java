/*
 * Connects ContractConfirmActivity to its layout. bind looks up each required view in source by
 * id, casts it to the field's declared type and stores it on the target. The confirm button is
 * both stored and given a debounced click listener that calls contractConfirm. unbind nulls every
 * stored field again but leaves the click listener on the button.
 */
package com.valrerel.print.universal.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.print.universal.R;

/**
 * T may be any subclass of ContractConfirmActivity, so the same binder serves it.
 */
public class ContractConfirmActivity$$ViewBinder<T extends ContractConfirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails when source has no view with that id, and each castView fails
    // when the view is not of the target field's type; the quoted text names the field in the
    // message.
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
    view = finder.findRequiredView(source, R.id.print_person, "field 'printPerson'");
    target.printPerson = finder.castView(view, R.id.print_person, "field 'printPerson'");
    view = finder.findRequiredView(source, R.id.print_mobile, "field 'printMobile'");
    target.printMobile = finder.castView(view, R.id.print_mobile, "field 'printMobile'");
    // layoutPrint, addressLayout and payLayout are containers that the activity fills with
    // inflated rows rather than text.
    view = finder.findRequiredView(source, R.id.layout_print, "field 'layoutPrint'");
    target.layoutPrint = finder.castView(view, R.id.layout_print, "field 'layoutPrint'");
    view = finder.findRequiredView(source, R.id.pay_count, "field 'payCount'");
    target.payCount = finder.castView(view, R.id.pay_count, "field 'payCount'");
    view = finder.findRequiredView(source, R.id.pay_date, "field 'payDate'");
    target.payDate = finder.castView(view, R.id.pay_date, "field 'payDate'");
    view = finder.findRequiredView(source, R.id.title_view, "field 'title_view'");
    target.title_view = finder.castView(view, R.id.title_view, "field 'title_view'");
    view = finder.findRequiredView(source, R.id.address_layout, "field 'addressLayout'");
    target.addressLayout = finder.castView(view, R.id.address_layout, "field 'addressLayout'");
    // One lookup serves both the field and the click handler, so the description names both.
    view = finder.findRequiredView(source, R.id.contract_confirm, "field 'contract_confirm' and method 'contractConfirm'");
    target.contract_confirm = finder.castView(view, R.id.contract_confirm, "field 'contract_confirm'");
    // Debouncing drops repeat taps that arrive before the current one is handled, which keeps a
    // fast double tap from sending the confirmation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.contractConfirm();
      }
    });
    view = finder.findRequiredView(source, R.id.pay_layout, "field 'payLayout'");
    target.payLayout = finder.castView(view, R.id.pay_layout, "field 'payLayout'");
    view = finder.findRequiredView(source, R.id.pay_company_name, "field 'payCompanyName'");
    // Lookups run in order, so a missing view here fails bind after all earlier fields have
    // already been assigned.
    target.payCompanyName = finder.castView(view, R.id.pay_company_name, "field 'payCompanyName'");
  }

  /**
   * Only the field references are cleared; the target must not touch these views after this call.
   */
  @Override
  public void unbind(T target) {
    target.offerTimes = null;
    target.offerDate = null;
    target.offerType = null;
    target.packType = null;
    target.packNum = null;
    target.printType = null;
    target.printName = null;
    target.bindingMethod = null;
    target.productSize = null;
    target.printNum = null;
    target.printPerson = null;
    target.printMobile = null;
    target.layoutPrint = null;
    target.payCount = null;
    target.payDate = null;
    target.title_view = null;
    target.addressLayout = null;
    target.contract_confirm = null;
    target.payLayout = null;
    target.payCompanyName = null;
  }
}
