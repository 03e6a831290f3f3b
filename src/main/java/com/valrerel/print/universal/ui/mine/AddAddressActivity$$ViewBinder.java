/*
 * Puts the add-address screen's views into the activity's fields and hooks up its two clicks. bind
 * looks up each view by id, casts it to the field's type and stores it. It also gives the district
 * field and the submit button debounced listeners that call selectCity and addAdr. unbind sets the
 * same six fields back to null, so the activity stops referencing the views after teardown.
 */
package com.valrerel.print.universal.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.print.universal.R;

public class AddAddressActivity$$ViewBinder<T extends com.valrerel.print.universal.ui.mine.AddAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_view, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.edit_mobile, "field 'editMobile'");
    target.editMobile = finder.castView(view, R.id.edit_mobile, "field 'editMobile'");
    // The district view is both a field and a click target, so the same view reference receives
    // the listener after being cast and stored.
    view = finder.findRequiredView(source, R.id.edit_plot, "field 'editPlot' and method 'selectCity'");
    target.editPlot = finder.castView(view, R.id.edit_plot, "field 'editPlot'");
    // A debouncing listener drops a quick repeat tap, so the picker is not opened twice from one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.selectCity();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_addr_detail, "field 'editAddrDetail'");
    target.editAddrDetail = finder.castView(view, R.id.edit_addr_detail, "field 'editAddrDetail'");
    view = finder.findRequiredView(source, R.id.add_plot, "field 'addPlot' and method 'addAdr'");
    target.addPlot = finder.castView(view, R.id.add_plot, "field 'addPlot'");
    // The same debouncing applies to the submit button, which keeps a double tap from sending two
    // save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.addAdr();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // These are exactly the six fields set in bind.
    target.title_text = null;
    target.editName = null;
    target.editMobile = null;
    target.editPlot = null;
    target.editAddrDetail = null;
    target.addPlot = null;
  }
}
