/*
 * Finds the required content view and stores it in BossMainActivity's viewPager field, then wires
 * tab1 to mainPage and tab2 to cart so tapping a tab switches pages. Clicks go through
 * DebouncingOnClickListener, which drops a click that arrives in quick succession after another.
 * unbind clears only viewPager; the tab listeners stay attached to their views.
 */
package com.valrerel.print.universal.ui.manage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.common.widgets.ViewPager;
import com.valrerel.print.universal.R;

public class BossMainActivity$$ViewBinder<T extends BossMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.content, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tab1, "method 'mainPage'");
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
