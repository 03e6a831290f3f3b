/*
 * Builds one OrderListFragment per entry of STATUS, passing that value as its "status" argument,
 * and puts the lists in a ViewPager behind a TabLayout. It then jumps to the tab given by the
 * "page" argument. The tabs are built in onActivityCreated because they need the pager found in
 * onCreateView. setPage can also be called from outside, and it does nothing until the pager
 * exists.
 */
package com.valrerel.print.universal.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrerel.common.adapter.MainFragmentPagerAdapter;
import com.valrerel.member.base.BaseFragment;
import com.valrerel.print.universal.R;

/**
 * Page 1 of MainActivity: the customer's enquiries and orders, one OrderListFragment tab per
 * status. The optional argument "page" is the tab shown first and by setPage().
 */
public class OrderFragment extends BaseFragment {

    /**
     * STATUS and TITLES are read by the same index, so tab i shows TITLES[i] and lists orders of
     * STATUS[i]; both arrays must stay the same length.
     */
    private static final int[] STATUS = {0, 4, 5, 7};
    private static final String[] TITLES = {"询价单", "待付款", "进行中", "待收货"};

    private ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order, container, false);
        viewPager = rootView.findViewById(R.id.view_pager);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Fragment[] fragments = new Fragment[STATUS.length];
        for (int i = 0; i < fragments.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("status", STATUS[i]);
            fragments[i] = new OrderListFragment();
            fragments[i].setArguments(bundle);
        }
        viewPager.setAdapter(new MainFragmentPagerAdapter(getChildFragmentManager(), fragments, TITLES));
        // A limit of length minus one (3 for four tabs) keeps every tab alive, so switching tabs
        // does not rebuild a list and load it again.
        viewPager.setOffscreenPageLimit(fragments.length - 1);
        ((TabLayout) rootView.findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
        setPage();
    }

    /**
     * Shows the tab given by the "page" argument (the enquiries when there is none).
     */
    public void setPage() {
        if (viewPager != null) {
            // Jumps without animation; ViewPager clamps an out-of-range page to the first or last
            // tab.
            viewPager.setCurrentItem(getArguments() == null ? 0 : getArguments().getInt("page", 0), false);
        }
    }
}
