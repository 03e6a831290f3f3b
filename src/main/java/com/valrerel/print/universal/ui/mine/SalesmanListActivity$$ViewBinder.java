/*
 * Looks up the title text, the pull-to-refresh frame and the list in SalesmanListActivity's layout
 * by id and stores them in its fields, and unbind nulls the same three. A missing id makes
 * findRequiredView fail, with the quoted field name as its label.
 */
package com.valrerel.print.universal.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.print.universal.R;

public class SalesmanListActivity$$ViewBinder<T extends SalesmanListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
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
