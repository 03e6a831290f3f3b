/*
 * Binds NewPaperActivity's name and price inputs, its title and its right-hand text view by id. It
 * also makes a click on the right-hand view call the activity's rightTxt method. unbind sets the
 * four fields back to null.
 */
package com.valrerel.print.universal.ui.order.paper;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.print.universal.R;

public class NewPaperActivity$$ViewBinder<T extends NewPaperActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.rightTxt, "field 'rightTxt' and method 'rightTxt'");
    target.rightTxt = finder.castView(view, R.id.rightTxt, "field 'rightTxt'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled. A
    // quick double tap therefore calls rightTxt once instead of sending two add requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rightTxt();
      }
    });
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.price = null;
    target.titleView = null;
    target.rightTxt = null;
  }
}
