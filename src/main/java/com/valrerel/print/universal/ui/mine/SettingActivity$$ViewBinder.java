/*
 * Binds SettingActivity's title and cache-size text views and routes taps on two views to its
 * button and cache methods through debouncing listeners; unbind clears only the two fields.
 */
package com.valrerel.print.universal.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.print.universal.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.cache, "field 'cache'");
    target.cache = finder.castView(view, R.id.cache, "field 'cache'");
    // The view with id button starts sign-out through the activity's button method.
    view = finder.findRequiredView(source, R.id.button, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button();
      }
    });
    // The tap target is the clear_cache row, while the size is written into the separate cache
    // text view.
    view = finder.findRequiredView(source, R.id.clear_cache, "method 'cache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cache();
      }
    });
  }

  /**
   * The listeners set in bind are left on their views; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.cache = null;
  }
}
