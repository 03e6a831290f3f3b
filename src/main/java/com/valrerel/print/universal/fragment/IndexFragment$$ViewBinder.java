/*
 * Connects IndexFragment to the views of its inflated layout. bind looks up three text views by id
 * and stores them in the fragment's fields, then attaches click listeners to seven views that call
 * the fragment's matching handler methods. unbind later clears the three stored fields, but the
 * listeners stay on the views.
 */
package com.valrerel.print.universal.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.print.universal.R;

public class IndexFragment$$ViewBinder<T extends IndexFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.order, "field 'order'");
    target.order = finder.castView(view, R.id.order, "field 'order'");
    view = finder.findRequiredView(source, R.id.waite, "field 'waite'");
    target.waite = finder.castView(view, R.id.waite, "field 'waite'");
    view = finder.findRequiredView(source, R.id.text_view1, "method 'textView1Click'");
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textView1Click();
      }
    });
    view = finder.findRequiredView(source, R.id.text_view2, "method 'textView2Click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textView2Click();
      }
    });
    // The view with id re_layout3, not a text view id, is the one that triggers textView3Click.
    view = finder.findRequiredView(source, R.id.re_layout3, "method 'textView3Click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textView3Click();
      }
    });
    view = finder.findRequiredView(source, R.id.login_out, "method 'loginOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginOut();
      }
    });
    view = finder.findRequiredView(source, R.id.tab1, "method 'tab1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tab1();
      }
    });
    view = finder.findRequiredView(source, R.id.tab2, "method 'tab2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tab2();
      }
    });
    view = finder.findRequiredView(source, R.id.tab3, "method 'tab3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tab3();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.price = null;
    target.order = null;
    target.waite = null;
  }
}
