/*
 * Business home screen: a two-page pager with a BusinessOrderFragment first and a MineFragment
 * second, and tab1 and tab2 select those pages. Views must be bound after setContentView, because
 * the adapter is set on viewPager immediately afterwards. Its structure matches the boss screen
 * apart from the first fragment.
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
import com.valrerel.print.universal.fragment.BusinessOrderFragment;
import com.valrerel.print.universal.fragment.MineFragment;

import java.util.ArrayList;

public class BusinessMainActivity extends BaseActivity {
    @Bind(R.id.content)
    com.valrerel.common.widgets.ViewPager viewPager;

    private ArrayList<Fragment> fragments;
    private BusinessOrderFragment businessOrderFragment;
    private MineFragment mineFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_main);
        ButterKnife.bind(this);
        fragments = new ArrayList<>();
        businessOrderFragment =new BusinessOrderFragment();
        mineFragment = new MineFragment();
        // Page 0 is the order list and page 1 is the mine page; mainPage and cart rely on these
        // indices.
        fragments.add(businessOrderFragment);
        fragments.add(mineFragment);
        viewPager.setAdapter(new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments));
    }

    @OnClick(R.id.tab1)
    void mainPage() {
        // Passing false switches the page at once, without the swipe animation.
        viewPager.setCurrentItem(0, false);
    }

    @OnClick(R.id.tab2)
    void cart() {
        viewPager.setCurrentItem(1, false);
    }

}
