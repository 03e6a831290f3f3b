/*
 * Binds five view fields of a ProduceOrderFragment from its inflated layout and routes clicks on
 * the right title-bar button to its loginOut method. bind fills the fields; unbind sets them back
 * to null.
 */
package com.valrerel.print.universal.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.print.universal.R;

public class ProduceOrderFragment$$ViewBinder<T extends ProduceOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is missing from the layout. castView
    // then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.left_btn, "field 'leftBtn'");
    target.leftBtn = finder.castView(view, R.id.left_btn, "field 'leftBtn'");
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    // The description names both the field and the method, because this one view is both stored in
    // rightBtn and given the click handler.
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'loginOut'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so a double
    // tap runs loginOut once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginOut();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind, these fields stay null until bind runs again, so the fragment must not touch
    // them in between.
    target.viewPager = null;
    target.tabLayout = null;
    target.leftBtn = null;
    target.titleView = null;
    target.rightBtn = null;
  }
}
