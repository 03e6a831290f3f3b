/*
 * Main screen that holds three pages in a ViewPager: the index, order and mine fragments, in that
 * order. Page indices 0, 1 and 2 match tab1, tab2 and tab3. onCreate binds the views and builds
 * the fragments. When the launching intent has the tag "order", it gives the order fragment a page
 * argument of 1 and opens the pager on page 1. The tab handlers switch pages without animation.
 * setPage jumps to the order page, tells that fragment to set its own page, and checks tab2.
 */
package com.valrerel.print.universal;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.adapter.MainFragmentPagerAdapter;
import com.valrerel.common.widgets.ViewPager;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.print.universal.fragment.IndexFragment;
import com.valrerel.print.universal.fragment.MineFragment;
import com.valrerel.print.universal.fragment.OrderFragment;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {


    private ArrayList<Fragment> fragments;

    private IndexFragment indexFragment;
    private OrderFragment orderFragment;
    private MineFragment mineFragment;

    @Bind(R.id.content)
    ViewPager viewPager;
    @Bind(R.id.radio_group)
    RadioGroup radioGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        fragments = new ArrayList<Fragment>();
        indexFragment = new IndexFragment();
        orderFragment = new OrderFragment();
        mineFragment = new MineFragment();

        // Arguments are set here, before the adapter is created, because a fragment's arguments
        // are given before it is attached. getExtras is checked first, so an intent with no extras
        // skips this step.
        if (getIntent().getExtras() != null && "order".equals(getIntent().getStringExtra("tag"))) {
            Bundle mBundle = new Bundle();
            mBundle.putInt("page", 1);
            orderFragment.setArguments(mBundle);
        }


        fragments.add(indexFragment);
        fragments.add(orderFragment);
        fragments.add(mineFragment);

        viewPager.setAdapter(new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments));

        // The page switch comes after setAdapter because the pager has no pages before it.
        if (getIntent().getExtras() != null && "order".equals(getIntent().getStringExtra("tag")))
            viewPager.setCurrentItem(1);
    }


    @OnClick(R.id.tab1)
    void mainPage() {
        viewPager.setCurrentItem(0, false);
    }

    @OnClick(R.id.tab2)
    void cart() {
        viewPager.setCurrentItem(1, false);
    }


    @OnClick(R.id.tab3)
    void community() {
        viewPager.setCurrentItem(2, false);
    }



    public void setPage() {
        viewPager.setCurrentItem(1, false);
        orderFragment.setPage();
        radioGroup.check(R.id.tab2);
    }

}
