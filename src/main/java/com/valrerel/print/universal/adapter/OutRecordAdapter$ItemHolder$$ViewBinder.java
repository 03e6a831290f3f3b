/*
 * Connects an OutRecordAdapter.ItemHolder to its row layout: bind finds the name and company_name
 * text views by id, casts them into the holder's name and companyName fields, and unbind releases
 * both references by setting them to null.
 */
package com.valrerel.print.universal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.print.universal.R;

public class OutRecordAdapter$ItemHolder$$ViewBinder<T extends OutRecordAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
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
