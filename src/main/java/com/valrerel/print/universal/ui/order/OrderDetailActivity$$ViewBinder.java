/*
 * Wires an OrderDetailActivity's pager and tab views. bind stores the view pager and gives the
 * back icon and both tabs debounced click handlers that call icBack, tab1 and tab2. It also
 * gathers the two tab text views into the tabs array. unbind clears only the pager and the array.
 */
package com.valrerel.print.universal.ui.order;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.print.universal.R;

public class OrderDetailActivity$$ViewBinder<T extends com.valrerel.print.universal.ui.order.OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.ic_back, "method 'icBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.icBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tab1, "method 'tab1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.tab1();
      }
    });
    view = finder.findRequiredView(source, R.id.tab2, "method 'tab2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.tab2();
      }
    });
    // The array order makes tabs[0] the tab1 view and tabs[1] the tab2 view, which setTab's index
    // arithmetic relies on.
    target.tabs = ButterKnife.Finder.arrayOf(
        finder.<android.widget.TextView>findRequiredView(source, R.id.tab1, "field 'tabs'"), 
        finder.<android.widget.TextView>findRequiredView(source, R.id.tab2, "field 'tabs'"));
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.tabs = null;
  }
}
