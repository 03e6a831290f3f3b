/*
 * Wires CustomListActivity's three @Bind fields to views in its layout: bind looks up each id,
 * casts the view to the field's type and stores it, and unbind clears the same three fields so the
 * activity no longer holds those views.
 */
package com.valrerel.print.universal.ui.manage;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.print.universal.R;


public class CustomListActivity$$ViewBinder<T extends CustomListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when the id is missing, so
    // a layout without one of these views fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = finder.castView(view, R.id.ptr_frame, "field 'ptrFrameLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.ptrFrameLayout = null;
    target.recyclerView = null;
  }
}
