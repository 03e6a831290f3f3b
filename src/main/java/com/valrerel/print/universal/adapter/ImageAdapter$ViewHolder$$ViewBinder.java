/*
 * Wires an ImageAdapter.ViewHolder to its layout: bind looks up the add and delete image views by
 * id in the source, casts them and stores them in the holder's fields, and unbind clears those
 * fields again.
 */
package com.valrerel.print.universal.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valrerel.print.universal.R;

public class ImageAdapter$ViewHolder$$ViewBinder<T extends ImageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView stops binding with an error naming the quoted field when the id is not
        // in the layout.
        view = finder.findRequiredView(source, R.id.photo_add, "field 'photo_add'");
        target.photo_add = finder.castView(view, R.id.photo_add, "field 'photo_add'");
        view = finder.findRequiredView(source, R.id.photo_delete, "field 'photo_delete'");
        target.photo_delete = finder.castView(view, R.id.photo_delete, "field 'photo_delete'");
    }

    @Override
    public void unbind(T target) {
        target.photo_add = null;
        target.photo_delete = null;
    }
}
