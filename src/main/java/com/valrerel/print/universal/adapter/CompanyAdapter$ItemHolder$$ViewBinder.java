/*
 * Binds the name and account TextViews and the checkbox ImageView of a CompanyAdapter.ItemHolder
 * row by id, failing during bind if any is missing or of another type, and nulls all three on
 * unbind.
 */
package com.valrerel.print.universal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.print.universal.R;

public class CompanyAdapter$ItemHolder$$ViewBinder<T extends CompanyAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.account, "field 'account'");
    target.account = finder.castView(view, R.id.account, "field 'account'");
  }

  /**
   * Any field added to bind must also be cleared here so the holder releases its views.
   */
  @Override
  public void unbind(T target) {
    target.name = null;
    target.checkbox = null;
    target.account = null;
  }
}
