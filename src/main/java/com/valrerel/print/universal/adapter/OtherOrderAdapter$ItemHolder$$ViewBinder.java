/*
 * Connects an OtherOrderAdapter.ItemHolder to its row layout: bind finds the name, mobile, desc
 * and time text views by id in the source, casts each and assigns it to the matching holder field,
 * and unbind sets all four fields back to null.
 */
package com.valrerel.print.universal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.print.universal.R;

public class OtherOrderAdapter$ItemHolder$$ViewBinder<T extends OtherOrderAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when this id is absent from the
        // layout.
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
        target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
        view = finder.findRequiredView(source, R.id.desc, "field 'desc'");
        target.desc = finder.castView(view, R.id.desc, "field 'desc'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
    }

    @Override
    public void unbind(T target) {
        target.name = null;
        target.mobile = null;
        target.desc = null;
        target.time = null;
    }
}
