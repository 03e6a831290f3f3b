/*
 * Connects BossMenuFragment's inflated layout to the fragment. It looks up each required view in
 * the source by id and stores the two header image views in the target's fields. It also gives the
 * right button and the four menu tiles click listeners that call the target's loginOut and layout1
 * to layout4 methods. bind needs a source that already holds these ids, which is why the fragment
 * binds right after inflating. unbind clears only the two stored fields and leaves the listeners
 * on the views.
 */
package com.valrerel.print.universal.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.print.universal.R;

public class BossMenuFragment$$ViewBinder<T extends BossMenuFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that includes this description when the id is not
        // in the layout, so a renamed or removed view shows up at bind time rather than as a later
        // null field.
        view = finder.findRequiredView(source, R.id.left_btn, "field 'left_btn'");
        target.left_btn = finder.castView(view, R.id.left_btn, "field 'left_btn'");
        // One lookup serves both the field and the click handler, so the description names both.
        view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'loginOut'");
        target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
        // The debouncing listener ignores a second tap that arrives before the first one has been
        // handled, so a quick double tap runs loginOut only once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View  p0) {
                        target.loginOut();
                    }
                });
        // The four tiles are found only to attach listeners, so the target keeps no fields for
        // them and unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.layout1, "method 'layout1'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View  p0) {
                        target.layout1();
                    }
                });
        view = finder.findRequiredView(source, R.id.layout2, "method 'layout2'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View  p0) {
                        target.layout2();
                    }
                });
        view = finder.findRequiredView(source, R.id.layout3, "method 'layout3'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View  p0) {
                        target.layout3();
                    }
                });
        view = finder.findRequiredView(source, R.id.layout4, "method 'layout4'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View  p0) {
                        target.layout4();
                    }
                });
    }

    /**
     * Nulling the fields drops the fragment's references to views that belong to a destroyed
     * layout.
     */
    @Override
    public void unbind(T target) {
        target.left_btn = null;
        target.rightBtn = null;
    }
}
