/*
 * Wires an OrderCommontActivity to its layout. bind looks up the recycler view, rating bar and
 * text box by id and casts each one into the matching target field. It then attaches a debounced
 * click listener that calls the target's Button method. unbind nulls the three fields but leaves
 * the click listener on the button.
 */
package com.valrerel.print.universal.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.print.universal.R;

public class OrderCommontActivity$$ViewBinder<T extends com.valrerel.print.universal.ui.order.OrderCommontActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when an id is absent, so the layout must
    // contain all four ids.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ratingStar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingStar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.edit_text, "field 'edit_text'");
    target.edit_text = finder.castView(view, R.id.edit_text, "field 'edit_text'");
    view = finder.findRequiredView(source, R.id.button, "method 'Button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.Button();
      }
    });
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.ratingBar = null;
    target.edit_text = null;
  }
}
