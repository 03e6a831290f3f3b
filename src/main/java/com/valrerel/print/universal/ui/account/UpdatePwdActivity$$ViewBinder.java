/*
 * Connects UpdatePwdActivity to its inflated layout. bind finds each required view by id and
 * stores it, cast, in the matching field of the activity. It also attaches a click listener to the
 * update button that calls btn. unbind clears the four view fields again.
 */
package com.valrerel.print.universal.ui.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.print.universal.R;

public class UpdatePwdActivity$$ViewBinder<T extends UpdatePwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from source, and the quoted text names the
    // field in that error message.
    view = finder.findRequiredView(source, R.id.title_view, "field 'title_view'");
    target.title_view = finder.castView(view, R.id.title_view, "field 'title_view'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.new_password, "field 'new_password'");
    target.new_password = finder.castView(view, R.id.new_password, "field 'new_password'");
    view = finder.findRequiredView(source, R.id.password_confirm, "field 'password_confirm'");
    target.password_confirm = finder.castView(view, R.id.password_confirm, "field 'password_confirm'");
    view = finder.findRequiredView(source, R.id.update_now, "method 'btn'");
    // DebouncingOnClickListener drops clicks that arrive before the next frame, so a quick double
    // tap sends one update request, not two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.btn();
        }
      });
  }

  /**
   * Only the field references are cleared; the click listener stays attached to the update button
   * view.
   */
  @Override public void unbind(T target) {
    target.title_view = null;
    target.password = null;
    target.new_password = null;
    target.password_confirm = null;
  }
}
