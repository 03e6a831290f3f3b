/*
 * Boss home screen: a pager holding a BossMenuFragment and a MineFragment, switched by two tab
 * views. ButterKnife.bind must run after setContentView so that viewPager is set before the
 * adapter is attached. The layout used is activity_business_main.
 */
package com.valrerel.print.universal.ui.manage;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.adapter.MainFragmentPagerAdapter;
import com.valrerel.common.widgets.ViewPager;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.fragment.BossMenuFragment;
import com.valrerel.print.universal.fragment.MineFragment;

import java.util.ArrayList;

public class BossMainActivity extends BaseActivity {
    @Bind(R.id.content)
    com.valrerel.common.widgets.ViewPager viewPager;

    private ArrayList<Fragment> fragments;
    private BossMenuFragment bossMenuFragment;
    private MineFragment mineFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_main);
        ButterKnife.bind(this);
        fragments = new ArrayList<>();
        bossMenuFragment=new BossMenuFragment();
        mineFragment = new MineFragment();
        // The order of insertion fixes the page indices: 0 is the boss menu (tab1, mainPage) and 1
        // is the mine page (tab2, cart).
        fragments.add(bossMenuFragment);
        fragments.add(mineFragment);
        viewPager.setAdapter(new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments));
    }

    @OnClick(R.id.tab1)
    void mainPage() {
        // Passing false jumps to the page without a scroll animation.
        viewPager.setCurrentItem(0, false);
    }

    @OnClick(R.id.tab2)
    void cart() {
        viewPager.setCurrentItem(1, false);
    }

}
