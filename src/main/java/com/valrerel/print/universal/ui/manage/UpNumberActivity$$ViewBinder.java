/*
 * Binds UpNumberActivity's title, confirm text and row container to their fields by id. It sets a
 * debounced listener on the confirm text that calls RightTxt(). unbind clears all three fields.
 * findRequiredView needs each id in the current layout, so bind must run after setContentView.
 */
package com.valrerel.print.universal.ui.manage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.print.universal.R;

public class UpNumberActivity$$ViewBinder<T extends UpNumberActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'title_view'");
    target.title_view = finder.castView(view, R.id.title_view, "field 'title_view'");
    view = finder.findRequiredView(source, R.id.rightTxt, "field 'rightTxt' and method 'RightTxt'");
    target.rightTxt = finder.castView(view, R.id.rightTxt, "field 'rightTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.RightTxt();
      }
    });
    // layout gets no click handler; it only holds the rows that UpNumberActivity inflates.
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
  }

  @Override
  public void unbind(T target) {
    target.title_view = null;
    target.rightTxt = null;
    target.layout = null;
  }
}
