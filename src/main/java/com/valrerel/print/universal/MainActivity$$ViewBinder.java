/*
 * Binds MainActivity's view fields and tab click handlers to its layout. bind looks up the content
 * view as viewPager and the radio group as radioGroup. It then attaches click listeners to tab1,
 * tab2 and tab3, which call mainPage, cart and community. Each findRequiredView call carries a
 * description of the field or method it serves, and that text is reported when the view is
 * missing. unbind clears only the two fields, so the click listeners stay on their views.
 */
package com.valrerel.print.universal;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.common.widgets.ViewPager;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.content, "field 'viewPager'");
        target.viewPager = (ViewPager) finder.castView(view, R.id.content, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
        target.radioGroup = (RadioGroup) finder.castView(view, R.id.radio_group, "field 'radioGroup'");
        view = finder.findRequiredView(source, R.id.tab1, "method 'mainPage'");
        // A debounced listener, so a quick burst of taps runs mainPage once.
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
        target.radioGroup = null;
    }
}
