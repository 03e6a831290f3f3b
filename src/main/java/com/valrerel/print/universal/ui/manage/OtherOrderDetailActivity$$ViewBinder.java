/*
 * Connects an OtherOrderDetailActivity's four text views, name, mobile, desc and time, to its
 * fields by id. bind finds each view in the source and casts it into the field, and unbind clears
 * those fields. No click handlers are attached.
 */
package com.valrerel.print.universal.ui.manage;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.print.universal.R;

public class OtherOrderDetailActivity$$ViewBinder<T extends OtherOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
    target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
    view = finder.findRequiredView(source, R.id.desc, "field 'desc'");
    target.desc = finder.castView(view, R.id.desc, "field 'desc'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
  }

  /**
   * Only these four references are set in bind, so clearing them releases every view this binder
   * holds.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.mobile = null;
    target.desc = null;
    target.time = null;
  }
}
