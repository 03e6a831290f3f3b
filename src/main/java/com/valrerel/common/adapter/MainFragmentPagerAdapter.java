/*
 * Gives a pager a fixed set of page fragments, built either from a list with no titles or from
 * arrays with tab titles. The page count is the fragment count, and titles are looked up by the
 * same position.
 */
package com.valrerel.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 主页及标签页的 Fragment 适配器。
 * titles 保留调用方传入的数组本身，调用方改写其元素后 notifyDataSetChanged 即可刷新标签文字。
 */
public class MainFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private String[] titles;

    public MainFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public MainFragmentPagerAdapter(FragmentManager fm, Fragment[] fragments, String[] titles) {
        super(fm);
        // Arrays.asList gives a fixed-size list backed by the passed array, so pages cannot be
        // added or removed.
        this.fragments = Arrays.asList(fragments);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns null for every page when the adapter was built without titles.
        return titles == null ? null : titles[position];
    }
}
