/*
 * Connects DriverOrderFragment's tabbed layout to the fragment. bind finds the pager, the tab
 * strip, the title and both header buttons by id, and casts each view into its target field. The
 * right button also gets a listener that calls loginOut. unbind nulls all five fields and leaves
 * the listener on the view.
 */
package com.valrerel.print.universal.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.print.universal.R;

public class DriverOrderFragment$$ViewBinder<T extends DriverOrderFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView ends binding with an error naming the field when the id is absent, so
        // the fields are set once bind completes.
        view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.left_btn, "field 'left_btn'");
        target.left_btn = finder.castView(view, R.id.left_btn, "field 'left_btn'");
        // The right button is stored and also wired to loginOut, which is why its description
        // names both.
        view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'loginOut'");
        target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
        // The debouncing listener ignores a tap that arrives before the previous one is handled,
        // so a double tap logs out once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View  p0) {
                        target.loginOut();
                    }
                });
    }

    /**
     * Clearing the fields lets the fragment stop holding views from a layout that has gone away.
     */
    @Override
    public void unbind(T target) {
        target.viewPager = null;
        target.tabLayout = null;
        target.titleView = null;
        target.left_btn = null;
        target.rightBtn = null;
    }
}
