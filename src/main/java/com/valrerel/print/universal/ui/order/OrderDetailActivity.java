/*
 * Shows one order in a view pager with tab headers. The pager holds either the detail page alone,
 * or a logistics page followed by the detail page. onCreate reads orderId and the state flag from
 * the intent and builds the fragment array that the pager adapter serves. When only the detail
 * page is shown, it hides the first tab. Swiping a page and tapping a tab both end in setTab,
 * which marks the tab that matches the current page.
 */
package com.valrerel.print.universal.ui.order;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.member.base.BaseActivity;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.entity.OrderDetail;
import com.valrerel.print.universal.fragment.OrderDetailFragment;
import com.valrerel.print.universal.fragment.OrderExpressFragment;

public class OrderDetailActivity extends BaseActivity {

    private OrderDetail orderDetail;

    /**
     * Holds the pages in pager order. getCount and getItem read it directly, so it must be filled
     * before the adapter is attached.
     */
    private Fragment[] fragments;

    private boolean detailOnly;

    private Long orderId;

    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind({R.id.tab1, R.id.tab2})
    TextView[] tabs;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        // A missing orderId extra gives 0, and a missing state extra gives false, which selects
        // the two-page layout.
        orderId = getIntent().getLongExtra("orderId", 0);
        detailOnly = getIntent().getBooleanExtra("state", false);
        if (detailOnly) {
            fragments = new Fragment[]{new OrderDetailFragment()};
            tabs[0].setVisibility(View.GONE);
        } else {
            fragments = new Fragment[]{new OrderExpressFragment(), new OrderDetailFragment()};
            tabs[0].setVisibility(View.VISIBLE);
        }
        viewPager.setAdapter(new TabAdapter(getSupportFragmentManager()));
        // There are at most two pages, so a limit of 2 keeps every page attached when switching.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The first page's tab is styled by hand because onPageSelected does not fire for the
        // initial page.
        setTab(0);
    }


    private void updateUI() {

    }

    @OnClick(R.id.ic_back)
    void icBack() {
        finish();
    }

    @OnClick(R.id.tab1)
    void tab1() {
        // In detail-only mode tab1 is hidden, and page 0 is the detail page.
        viewPager.setCurrentItem(0, false);
    }

    @OnClick(R.id.tab2)
    void tab2() {
        // With a single page, index 1 is past the end, and ViewPager clamps it to page 0.
        viewPager.setCurrentItem(1, false);
    }


    public class TabAdapter extends FragmentPagerAdapter {
        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        /**
         * Arguments are set on the array's instance each time this is called, so every page gets
         * the same orderId and detailOnly.
         */
        @Override
        public Fragment getItem(int poaition) {
            Bundle bundle = new Bundle();
            bundle.putLong("orderId", orderId);
            bundle.putBoolean("boo", detailOnly);
            fragments[poaition].setArguments(bundle);
            return fragments[poaition];
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

    /**
     * Only the tab of page position gets the underline and selected state; the others are
     * cleared. With the detail page alone (detailOnly), page 0 is the second tab.
     * setCompoundDrawables draws nothing without bounds, so they are set from the drawable's
     * minimum size.
     */
    private void setTab(int position) {
        Drawable drawable = getResources().getDrawable(R.mipmap.line);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        for (int i = 0; i < tabs.length; i++) {
            // Maps the page to a tab index. For example, detailOnly with position 0 marks i = 1
            // (tab2); otherwise position 1 marks tab2 and position 0 marks tab1.
            if (i == (detailOnly ? position + 1 : position)) {
                tabs[i].setCompoundDrawables(null, null, null, drawable);
                tabs[i].setSelected(true);
            } else {
                tabs[i].setCompoundDrawables(null, null, null, null);
                tabs[i].setSelected(false);
            }
        }
    }
}
