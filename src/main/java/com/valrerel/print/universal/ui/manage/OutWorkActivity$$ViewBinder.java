/*
 * Connects an OutWorkActivity to its detail layout: bind finds eight TextViews by id and assigns
 * each one to its field, and unbind sets all eight back to null. Each lookup is required, so a
 * layout missing any of these ids fails during bind rather than later, when the activity writes
 * text into it.
 */
package com.valrerel.print.universal.ui.manage;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.print.universal.R;

public class OutWorkActivity$$ViewBinder<T extends OutWorkActivity> implements ButterKnife.ViewBinder<T>  {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.orderNo, "field 'orderNo'");
        // castView checks the found view against the field's declared type, and the description
        // string names the field in the error if they do not match.
        target.orderNo = finder.castView(view, R.id.orderNo, "field 'orderNo'");
        view = finder.findRequiredView(source, R.id.printedName, "field 'printedName'");
        target.printedName = finder.castView(view, R.id.printedName, "field 'printedName'");
        view = finder.findRequiredView(source, R.id.company, "field 'company'");
        target.company = finder.castView(view, R.id.company, "field 'company'");
        view = finder.findRequiredView(source, R.id.finishedNum, "field 'finishedNum'");
        target.finishedNum = finder.castView(view, R.id.finishedNum, "field 'finishedNum'");
        view = finder.findRequiredView(source, R.id.returnedNum, "field 'returnedNum'");
        target.returnedNum = finder.castView(view, R.id.returnedNum, "field 'returnedNum'");
        view = finder.findRequiredView(source, R.id.returnedTime, "field 'returnedTime'");
        target.returnedTime = finder.castView(view, R.id.returnedTime, "field 'returnedTime'");
        view = finder.findRequiredView(source, R.id.price, "field 'price'");
        target.price = finder.castView(view, R.id.price, "field 'price'");
        view = finder.findRequiredView(source, R.id.requirement, "field 'requirement'");
        target.requirement = finder.castView(view, R.id.requirement, "field 'requirement'");
    }

    @Override
    public void unbind(T target) {
        // Dropping these references lets the views be released once the activity is finished with
        // them.
        target.orderNo = null;
        target.printedName = null;
        target.company = null;
        target.finishedNum = null;
        target.returnedNum = null;
        target.returnedTime = null;
        target.price = null;
        target.requirement = null;
    }
}
