/*
 * Puts the member-picker screen's views into the activity's fields by id: the title, the
 * pull-to-refresh frame, the list and the search box. bind finds each view and casts it to the
 * field's type. unbind sets the same four fields back to null, so the activity stops referencing
 * the views. No click listeners are attached here, since row taps are handled by the adapter's
 * listener.
 */
package com.valrerel.print.universal.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.print.universal.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class AddOrderMemberActivity$$ViewBinder<T extends com.valrerel.print.universal.ui.mine.AddOrderMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = finder.castView(view, R.id.ptr_frame, "field 'ptrFrameLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.edit_text, "field 'editText'");
    target.editText = finder.castView(view, R.id.edit_text, "field 'editText'");
  }

  @Override
  public void unbind(T target) {
    // These match the four fields set in bind.
    target.titleView = null;
    target.ptrFrameLayout = null;
    target.recyclerView = null;
    target.editText = null;
  }
}
