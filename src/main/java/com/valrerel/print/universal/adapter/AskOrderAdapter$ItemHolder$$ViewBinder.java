/*
 * Binds the seven views of one ask-order row to the ItemHolder fields: the delete, update and
 * update2 action views and the name, num, price and time text views. Each view is looked up by id
 * as required, then castView casts it to the field's type. The quoted description names the field
 * in the error raised when the view is absent or of the wrong type. unbind sets all seven fields
 * back to null.
 */
package com.valrerel.print.universal.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.print.universal.R;

public class AskOrderAdapter$ItemHolder$$ViewBinder<T extends AskOrderAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
        // castView takes its target type from the field, so no explicit cast is written.
        target.delete = finder.castView(view, R.id.delete, "field 'delete'");
        view = finder.findRequiredView(source, R.id.update, "field 'update'");
        target.update = finder.castView(view, R.id.update, "field 'update'");
        view = finder.findRequiredView(source, R.id.update2, "field 'update2'");
        target.update2 = finder.castView(view, R.id.update2, "field 'update2'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.num, "field 'num'");
        target.num = finder.castView(view, R.id.num, "field 'num'");
        view = finder.findRequiredView(source, R.id.price, "field 'price'");
        target.price = finder.castView(view, R.id.price, "field 'price'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
    }

    @Override
    public void unbind(T target) {
        target.delete = null;
        target.update = null;
        target.update2 = null;
        target.name = null;
        target.num = null;
        target.price = null;
        target.time = null;
    }
}
