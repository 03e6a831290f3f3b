/*
 * Looks up nine views of a CommonOrderAdapter.ItemHolder row by id and stores them in the holder's
 * fields, then nulls them on unbind. Every lookup is required, so the row layout must contain each
 * id here, with six TextViews and three Buttons matching the field types, or bind fails.
 */
package com.valrerel.print.universal.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.print.universal.R;

public class CommonOrderAdapter$ItemHolder$$ViewBinder<T extends CommonOrderAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.order_no, "field 'orderNo'");
        target.orderNo = finder.castView(view, R.id.order_no, "field 'orderNo'");
        // The proName field is bound to the generic name id, so the row layout must use that id
        // for the product name.
        view = finder.findRequiredView(source, R.id.name, "field 'proName'");
        target.proName = finder.castView(view, R.id.name, "field 'proName'");
        view = finder.findRequiredView(source, R.id.print_num, "field 'printNum'");
        target.printNum = finder.castView(view, R.id.print_num, "field 'printNum'");
        view = finder.findRequiredView(source, R.id.price, "field 'price'");
        target.price = finder.castView(view, R.id.price, "field 'price'");
        view = finder.findRequiredView(source, R.id.status, "field 'status'");
        target.status = finder.castView(view, R.id.status, "field 'status'");
        view = finder.findRequiredView(source, R.id.button1, "field 'button1'");
        target.button1 = finder.castView(view, R.id.button1, "field 'button1'");
        view = finder.findRequiredView(source, R.id.button2, "field 'button2'");
        target.button2 = finder.castView(view, R.id.button2, "field 'button2'");
        view = finder.findRequiredView(source, R.id.button3, "field 'button3'");
        target.button3 = finder.castView(view, R.id.button3, "field 'button3'");
        view = finder.findRequiredView(source, R.id.text, "field 'text'");
        target.text = finder.castView(view, R.id.text, "field 'text'");
    }

    /**
     * Clearing every field lets the holder drop its view references after unbind; any field added
     * to bind must be nulled here too.
     */
    @Override
    public void unbind(T target) {
        target.orderNo = null;
        target.proName = null;
        target.printNum = null;
        target.price = null;
        target.status = null;
        target.button1 = null;
        target.button2 = null;
        target.button3 = null;
        target.text = null;
    }
}
