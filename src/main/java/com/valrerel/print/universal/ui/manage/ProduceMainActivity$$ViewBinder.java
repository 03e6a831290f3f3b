/*
 * Stores the content pager of a ProduceMainActivity in viewPager and gives each of the three tab
 * views a click listener that calls mainPage, cart or community on the target. unbind clears only
 * viewPager; the listeners stay attached to the views.
 */
package com.valrerel.print.universal.ui.manage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.common.widgets.ViewPager;
import com.valrerel.print.universal.R;

public class ProduceMainActivity$$ViewBinder<T extends ProduceMainActivity> implements ButterKnife.ViewBinder<T>  {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.content, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.content, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.tab1, "method 'mainPage'");
        // DebouncingOnClickListener ignores further clicks until its reset runs on the next
        // main-thread pass, so a rapid double tap switches pages only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mainPage();
            }
        });
        view = finder.findRequiredView(source, R.id.tab2, "method 'cart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cart();
            }
        });
        view = finder.findRequiredView(source, R.id.tab3, "method 'community'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.community();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.viewPager = null;
    }
}
