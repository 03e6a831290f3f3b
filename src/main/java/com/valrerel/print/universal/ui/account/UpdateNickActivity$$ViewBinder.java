/*
 * Binds UpdateNickActivity's back arrow, title, right-hand text and name field, and makes the
 * right-hand text call saveNickName through a debouncing listener. unbind clears the four fields
 * that bind set.
 */
package com.valrerel.print.universal.ui.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.print.universal.R;

public class UpdateNickActivity$$ViewBinder<T extends UpdateNickActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // leftBtn is bound as a field only, and no click is attached to it here.
    view = finder.findRequiredView(source, R.id.left_btn, "field 'leftBtn'");
    target.leftBtn = finder.castView(view, R.id.left_btn, "field 'leftBtn'");
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    // The quoted text names both the field and the method, so the error raised for a missing
    // rightTxt id identifies both.
    view = finder.findRequiredView(source, R.id.rightTxt, "field 'rightTxt' and method 'saveNickName'");
    target.rightTxt = finder.castView(view, R.id.rightTxt, "field 'rightTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.saveNickName();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_set_name, "field 'editSetName'");
    target.editSetName = finder.castView(view, R.id.edit_set_name, "field 'editSetName'");
  }

  @Override public void unbind(T target) {
    target.leftBtn = null;
    target.titleView = null;
    target.rightTxt = null;
    target.editSetName = null;
  }
}
