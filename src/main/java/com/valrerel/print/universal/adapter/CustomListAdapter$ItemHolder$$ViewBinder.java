/*
 * Binds CustomListAdapter.ItemHolder's five view fields to the views with matching ids inside a
 * row, and clears them again in unbind. ButterKnife.bind in the holder's constructor reaches bind,
 * which must finish before that constructor sets click listeners on the fields.
 */
package com.valrerel.print.universal.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.common.widgets.CircleImageView;
import com.valrerel.print.universal.R;

public class CustomListAdapter$ItemHolder$$ViewBinder<T extends CustomListAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds the view by id, failing with the quoted field description if the row layout
    // lacks it, then casts it to the field's declared type.
    view = finder.findRequiredView(source, R.id.view_record, "field 'viewRecord'");
    target.viewRecord = finder.castView(view, R.id.view_record, "field 'viewRecord'");
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
    target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
    view = finder.findRequiredView(source, R.id.times, "field 'times'");
    target.times = finder.castView(view, R.id.times, "field 'times'");
  }

  @Override public void unbind(T target) {
    target.viewRecord = null;
    target.logo = null;
    target.name = null;
    target.mobile = null;
    target.times = null;
  }
}
