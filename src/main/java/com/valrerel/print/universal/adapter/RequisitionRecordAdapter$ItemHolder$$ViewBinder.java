/*
 * Connects a RequisitionRecordAdapter.ItemHolder to its row layout: bind finds the name, num,
 * person_name and time text views by id in the source, casts each to the holder's field type and
 * assigns it, and unbind nulls all four fields so the holder drops its references to the row.
 */
package com.valrerel.print.universal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.print.universal.R;

public class RequisitionRecordAdapter$ItemHolder$$ViewBinder<T extends RequisitionRecordAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView fail with the quoted field name in its error.
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.num, "field 'num'");
        target.num = finder.castView(view, R.id.num, "field 'num'");
        view = finder.findRequiredView(source, R.id.person_name, "field 'personName'");
        target.personName = finder.castView(view, R.id.person_name, "field 'personName'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
    }

    @Override
    public void unbind(T target) {
        target.name = null;
        target.num = null;
        target.personName = null;
        target.time = null;
    }
}
