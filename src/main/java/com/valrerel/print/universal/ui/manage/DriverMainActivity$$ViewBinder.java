/*
 * Binds DriverMainActivity's viewPager field to the content view and routes clicks on the two tab
 * views to mainPage and cart. Unbind clears only viewPager because the tab views are never stored
 * in fields.
 */
package com.valrerel.print.universal.ui.manage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.print.universal.R;

public class DriverMainActivity$$ViewBinder<T extends DriverMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.content, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tab1, "method 'mainPage'");
    // DebouncingOnClickListener ignores clicks arriving in quick succession, so a rapid double tap
    // calls the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mainPage();
      }
    });
    view = finder.findRequiredView(source, R.id.tab2, "method 'cart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cart();
      }
    });
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
  }
}
