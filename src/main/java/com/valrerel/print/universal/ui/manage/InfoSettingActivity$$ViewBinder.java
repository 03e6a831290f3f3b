/*
 * Connects the info-setting screen's views to the fields of an InfoSettingActivity and sends three
 * of its clicks to handler methods. bind finds each view by id in the source, casts it into the
 * matching target field, and gives rightTxt, offer_date and pay_time a listener that calls
 * rightTxt(), offerDate() and choosePayTime(). unbind nulls the eleven fields that bind filled.
 * Each quoted string names the field or method that ButterKnife reports if a required view is
 * absent.
 */
package com.valrerel.print.universal.ui.manage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.print.universal.R;

public class InfoSettingActivity$$ViewBinder<T extends InfoSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pay_times_layout, "field 'payTimesLayout'");
    target.payTimesLayout = finder.castView(view, R.id.pay_times_layout, "field 'payTimesLayout'");
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.rightTxt, "field 'rightTxt' and method 'rightTxt'");
    target.rightTxt = finder.castView(view, R.id.rightTxt, "field 'rightTxt'");
    // DebouncingOnClickListener ignores a tap that arrives before the previous tap has been
    // handled, so one quick double tap calls rightTxt() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rightTxt();
      }
    });
    view = finder.findRequiredView(source, R.id.price, "field 'priceTxt'");
    target.priceTxt = finder.castView(view, R.id.price, "field 'priceTxt'");
    view = finder.findRequiredView(source, R.id.offer_date, "field 'offerDate' and method 'offerDate'");
    target.offerDate = finder.castView(view, R.id.offer_date, "field 'offerDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.offerDate();
      }
    });
    view = finder.findRequiredView(source, R.id.pay_count, "field 'pay_count'");
    target.pay_count = finder.castView(view, R.id.pay_count, "field 'pay_count'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
    target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.memo, "field 'memo'");
    target.memo = finder.castView(view, R.id.memo, "field 'memo'");
    // pay_time is bound only for its click and no field keeps it, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.pay_time, "method 'choosePayTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.choosePayTime();
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay attached to
   * their views.
   */
  @Override public void unbind(T target) {
    target.payTimesLayout = null;
    target.titleView = null;
    target.rightTxt = null;
    target.priceTxt = null;
    target.offerDate = null;
    target.pay_count = null;
    target.name = null;
    target.mobile = null;
    target.address = null;
    target.num = null;
    target.memo = null;
  }
}
