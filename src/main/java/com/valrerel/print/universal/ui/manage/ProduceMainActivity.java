/*
 * Hosts three fragments in a pager and switches between them from three tab views. onCreate builds
 * the fragment list in a fixed order, so tab1, tab2 and tab3 open pages 0, 1 and 2. The click
 * handlers depend on that order, so reordering the list changes which page each tab shows.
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
import com.valrerel.print.universal.fragment.MineFragment;
import com.valrerel.print.universal.fragment.ProduceOrderFragment;
import com.valrerel.print.universal.fragment.WorkSheetScanFragment;

import java.util.ArrayList;

public class ProduceMainActivity extends BaseActivity {
    private ProduceOrderFragment produceOrderFragment;
    private WorkSheetScanFragment workSheetScanFragment;
    private MineFragment mineFragment;
    private ArrayList<Fragment> fragments;

    @Bind(R.id.content)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstananceState) {
        super.onCreate(savedInstananceState);
        setContentView(R.layout.activity_manage_main);
        ButterKnife.bind(this);

        fragments = new ArrayList<>();
        produceOrderFragment = new ProduceOrderFragment();
        workSheetScanFragment = new WorkSheetScanFragment();

        mineFragment = new MineFragment();
        fragments.add(produceOrderFragment);
        fragments.add(workSheetScanFragment);
        fragments.add(mineFragment);
        viewPager.setAdapter(new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // With three pages and a limit of 3, every fragment stays created once the pager is set
        // up, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(3);
    }

    @OnClick(R.id.tab1)
    void mainPage() {
        // Passing false jumps straight to the page without a scroll animation.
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
}
