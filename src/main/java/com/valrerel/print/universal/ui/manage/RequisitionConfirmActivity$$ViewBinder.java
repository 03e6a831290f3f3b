/*
 * Stores the title, name and quantity TextViews of a RequisitionConfirmActivity in their fields,
 * and gives the view_record and confirm views debounced click listeners that call viewRecord and
 * confirm. unbind clears only the three text fields; the listeners stay attached.
 */
package com.valrerel.print.universal.ui.manage;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.print.universal.R;

public class RequisitionConfirmActivity$$ViewBinder<T extends RequisitionConfirmActivity> implements ButterKnife.ViewBinder<T>  {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.name, "field 'nameTxt'");
        target.nameTxt = finder.castView(view, R.id.name, "field 'nameTxt'");
        view = finder.findRequiredView(source, R.id.num, "field 'numTxt'");
        target.numTxt = finder.castView(view, R.id.num, "field 'numTxt'");
        // Views that are bound only for a click are also required, so the layout must contain
        // view_record and confirm or bind fails.
        view = finder.findRequiredView(source, R.id.view_record, "method 'viewRecord'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewRecord();
            }
        });
        view = finder.findRequiredView(source, R.id.confirm, "method 'confirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.titleView = null;
        target.nameTxt = null;
        target.numTxt = null;
    }
}
