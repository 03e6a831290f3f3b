/*
 * Binds the detail screen's views to its fields and connects its buttons to its methods. Each step
 * finds a view by resource id in the source, casts it to the field's type and assigns it to the
 * target. For the buttons, it sets a click listener that calls the matching method on the target.
 * unbind later clears the fields that bind filled in. bind must run after the target's layout is
 * set, or the lookups fail.
 */
package com.valrerel.print.universal.ui.manage;

import android.view.View;

import com.valrerel.print.universal.R;

public class WorkOrderDetailActivity$$ViewBinder<T extends com.valrerel.print.universal.ui.manage.WorkOrderDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Runs all lookups in a fixed order and stops at the first view the source lacks. The quoted
   * text names the field or method for the error that is raised then.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null, so none of the fields assigned below can
    // be left null after bind returns.
    view = finder.findRequiredView(source, R.id.print_list_view, "field 'printListView'");
    // castView converts the found view to the declared field type, so a layout view of another
    // type fails here with that field named.
    target.printListView = finder.castView(view, R.id.print_list_view, "field 'printListView'");
    view = finder.findRequiredView(source, R.id.cut_list_view, "field 'cutListView'");
    target.cutListView = finder.castView(view, R.id.cut_list_view, "field 'cutListView'");
    view = finder.findRequiredView(source, R.id.print_depart_list_view, "field 'printDepartListView'");
    target.printDepartListView = finder.castView(view, R.id.print_depart_list_view, "field 'printDepartListView'");
    view = finder.findRequiredView(source, R.id.print_panel_list_view, "field 'printPanelListView'");
    target.printPanelListView = finder.castView(view, R.id.print_panel_list_view, "field 'printPanelListView'");
    view = finder.findRequiredView(source, R.id.print_after_list_view, "field 'printAfterListView'");
    target.printAfterListView = finder.castView(view, R.id.print_after_list_view, "field 'printAfterListView'");
    view = finder.findRequiredView(source, R.id.print_finish_list_view, "field 'printFinishListView'");
    target.printFinishListView = finder.castView(view, R.id.print_finish_list_view, "field 'printFinishListView'");
    view = finder.findRequiredView(source, R.id.company_name, "field 'companyName'");
    target.companyName = finder.castView(view, R.id.company_name, "field 'companyName'");
    view = finder.findRequiredView(source, R.id.machine_id, "field 'machineId'");
    target.machineId = finder.castView(view, R.id.machine_id, "field 'machineId'");
    view = finder.findRequiredView(source, R.id.contract_no, "field 'contractNoTxt'");
    target.contractNoTxt = finder.castView(view, R.id.contract_no, "field 'contractNoTxt'");
    view = finder.findRequiredView(source, R.id.date_time, "field 'dateTime'");
    target.dateTime = finder.castView(view, R.id.date_time, "field 'dateTime'");
    view = finder.findRequiredView(source, R.id.print_name, "field 'printName'");
    target.printName = finder.castView(view, R.id.print_name, "field 'printName'");
    view = finder.findRequiredView(source, R.id.print_size, "field 'printSize'");
    target.printSize = finder.castView(view, R.id.print_size, "field 'printSize'");
    view = finder.findRequiredView(source, R.id.page_no, "field 'pageNoTxt'");
    target.pageNoTxt = finder.castView(view, R.id.page_no, "field 'pageNoTxt'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.example, "field 'exampleTxt'");
    target.exampleTxt = finder.castView(view, R.id.example, "field 'exampleTxt'");
    view = finder.findRequiredView(source, R.id.extra, "field 'extraTxt'");
    target.extraTxt = finder.castView(view, R.id.extra, "field 'extraTxt'");
    // The layout id dul_date fills the field delDate. The two names differ, and both are used as
    // they stand.
    view = finder.findRequiredView(source, R.id.dul_date, "field 'delDate'");
    target.delDate = finder.castView(view, R.id.dul_date, "field 'delDate'");
    view = finder.findRequiredView(source, R.id.order_status, "field 'orderStatusTxt'");
    target.orderStatusTxt = finder.castView(view, R.id.order_status, "field 'orderStatusTxt'");
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    // Each button's listener is a DebouncingOnClickListener. It ignores clicks that arrive before
    // it re-enables itself, so a quick double tap calls the target method once.
    view = finder.findRequiredView(source, R.id.send_record, "method 'sendRecord'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.sendRecord();
        }
      });
    view = finder.findRequiredView(source, R.id.get_record, "method 'getRecord'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.getRecord();
        }
      });
    view = finder.findRequiredView(source, R.id.print, "method 'print'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.print();
        }
      });
    view = finder.findRequiredView(source, R.id.cut_paper, "method 'cutPaper'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.cutPaper();
        }
      });
    view = finder.findRequiredView(source, R.id.print_depart, "method 'printDepart'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.printDepart();
        }
      });
    // The print_panel view calls value_check. The id and method names differ, so search by id when
    // tracing this button.
    view = finder.findRequiredView(source, R.id.print_panel, "method 'value_check'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.value_check();
        }
      });
    // The after_factory view calls afterfactory, which toggles the after-process list.
    view = finder.findRequiredView(source, R.id.after_factory, "method 'afterfactory'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.afterfactory();
        }
      });
    view = finder.findRequiredView(source, R.id.product_val, "method 'productVal'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.productVal();
        }
      });
    // The item_view view calls toContract, so tapping that area opens the contract screen once the
    // detail has loaded.
    view = finder.findRequiredView(source, R.id.item_view, "method 'toContract'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toContract();
        }
      });
  }

  /**
   * Only the view fields are set back to null. The click listeners set on the buttons stay on the
   * views, and only the target's reference to each view is dropped.
   */
  @Override public void unbind(T target) {
    target.printListView = null;
    target.cutListView = null;
    target.printDepartListView = null;
    target.printPanelListView = null;
    target.printAfterListView = null;
    target.printFinishListView = null;
    target.companyName = null;
    target.machineId = null;
    target.contractNoTxt = null;
    target.dateTime = null;
    target.printName = null;
    target.printSize = null;
    target.pageNoTxt = null;
    target.num = null;
    target.exampleTxt = null;
    target.extraTxt = null;
    target.delDate = null;
    target.orderStatusTxt = null;
    target.titleView = null;
  }
}
