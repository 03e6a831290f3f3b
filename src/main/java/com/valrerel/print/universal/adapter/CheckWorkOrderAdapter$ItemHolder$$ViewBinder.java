/*
 * Fills the two TextView fields of a CheckWorkOrderAdapter.ItemHolder from its row view by id,
 * then nulls them on unbind. Each lookup is required, so the finder fails during bind if either id
 * is missing or has another view type.
 */
package com.valrerel.print.universal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.print.universal.R;

public class CheckWorkOrderAdapter$ItemHolder$$ViewBinder<T extends CheckWorkOrderAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.company_name, "field 'companyName'");
    target.companyName = finder.castView(view, R.id.company_name, "field 'companyName'");
  }

  @Override
  public void unbind(T target) {
    target.name = null;
    target.companyName = null;
  }
}
