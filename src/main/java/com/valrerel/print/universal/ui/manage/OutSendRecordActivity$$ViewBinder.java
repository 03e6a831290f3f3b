/*
 * Looks up the title text, the pull-to-refresh frame and the list of an OutSendRecordActivity by
 * resource id and stores them in its package-private fields, and unbind clears those same three
 * fields.
 */
package com.valrerel.print.universal.ui.manage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.print.universal.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class OutSendRecordActivity$$ViewBinder<T extends OutSendRecordActivity> implements ButterKnife.ViewBinder<T>  {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so bind must run after the content view is set, and a layout
        // missing any of these ids fails here instead of later.
        view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrameLayout'");
        target.ptrFrameLayout = finder.castView(view, R.id.ptr_frame, "field 'ptrFrameLayout'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.titleView = null;
        target.ptrFrameLayout = null;
        target.recyclerView = null;
    }
}
