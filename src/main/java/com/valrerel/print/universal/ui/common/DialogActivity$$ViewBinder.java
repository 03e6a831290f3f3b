/*
 * Connects DialogActivity to its layout. It finds the count inputs, title, separator view, radio
 * group and extra text view by id. It also wires the cancel and confirm buttons to cancelAction
 * and confirmAction. unbind nulls the seven view fields but leaves both click listeners attached.
 */
package com.valrerel.print.universal.ui.common;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.print.universal.R;

public class DialogActivity$$ViewBinder<T extends DialogActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.num, "field 'numTxt'");
    target.numTxt = finder.castView(view, R.id.num, "field 'numTxt'");
    view = finder.findRequiredView(source, R.id.title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.good_num, "field 'goodNum'");
    target.goodNum = finder.castView(view, R.id.good_num, "field 'goodNum'");
    view = finder.findRequiredView(source, R.id.not_good_num, "field 'notGoodNum'");
    target.notGoodNum = finder.castView(view, R.id.not_good_num, "field 'notGoodNum'");
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    // The field is declared as a plain View, so the found view is stored directly without
    // castView.
    target.view = view;
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    // The cancel and confirm ids have no matching fields; they are looked up only to attach the
    // listeners. They are still required, so a layout missing either one throws during bind.
    view = finder.findRequiredView(source, R.id.cancel_action, "method 'cancelAction'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.cancelAction();
        }
      });
    view = finder.findRequiredView(source, R.id.confirm_action, "method 'confirmAction'");
    // Each button gets its own debouncing listener, so taps arriving before the next frame are
    // dropped rather than each closing or submitting.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.confirmAction();
        }
      });
  }

  /**
   * Clearing the fields lets the views be released after unbinding, and any use of them afterwards
   * hits a null field.
   */
  @Override public void unbind(T target) {
    target.numTxt = null;
    target.titleTxt = null;
    target.goodNum = null;
    target.notGoodNum = null;
    target.view = null;
    target.radioGroup = null;
    target.text = null;
  }
}
