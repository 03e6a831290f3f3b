/*
 * Shows the driver's delivery orders as three tabs, each a DirverOrderListFragment told which
 * status to list. onActivityCreated sets up the header, gives each page a status argument of 0, 1
 * or 2, connects pager, adapter and tabs, and titles them from driver_titles. A page-change
 * listener calls update on whichever page becomes selected. The right header button logs out by
 * posting ExitApp, removing IS_LOGIN and opening LoginActivity.
 */
package com.valrerel.print.universal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.adapter.MainFragmentPagerAdapter;
import com.valrerel.common.event.EventBus;
import com.valrerel.member.base.BaseFragment;
import com.valrerel.member.event.ExitApp;
import com.valrerel.member.utils.SharePerferenceUtils;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.ui.account.LoginActivity;

public class DriverOrderFragment extends BaseFragment {

    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.title_view)
    TextView titleView;
    @Bind(R.id.right_btn)
    ImageView rightBtn;
    @Bind(R.id.left_btn)
    ImageView left_btn;
    private String[] titles;
    /**
     * This three-slot array is replaced in onActivityCreated, but the listener below reads
     * whatever the field holds when a page is selected.
     */
    private Fragment[] fragments=new Fragment[3];

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tab_layout, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        left_btn.setVisibility(View.GONE);
        rightBtn.setImageResource(R.mipmap.ic_login_icon);
        rightBtn.setVisibility(View.VISIBLE);
        titleView.setText("送货单");
        // All three pages share one class, so the status argument alone decides what each lists.
        // Page 0 gets status 0, page 1 status 1 and page 2 status 2.
        fragments=new Fragment[]{new DirverOrderListFragment(), new DirverOrderListFragment(), new DirverOrderListFragment()};
        for (int i = 0; i < fragments.length; i++) {
            Bundle bundle=new Bundle();
            bundle.putInt("status", i);
            fragments[i].setArguments(bundle);
        }
        titles=getResources().getStringArray(R.array.driver_titles);
        viewPager.setAdapter(new MainFragmentPagerAdapter(getChildFragmentManager(), fragments,titles));
        // Only onPageSelected acts, and the other two callbacks are left empty.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Each time the user switches pages, the newly selected page is refreshed. The cast
            // depends on every entry in fragments being a DirverOrderListFragment.
            @Override
            public void onPageSelected(int position) {
                ((DirverOrderListFragment)fragments[position]).update();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Linking comes after setAdapter so the tabs take the adapter's titles.
        tabLayout.setupWithViewPager(viewPager);
        // A limit of four is more than the two needed for three pages, so every page stays alive
        // and keeps its state across switches.
        viewPager.setOffscreenPageLimit(4);
    }

    /**
     * Posting ExitApp before starting LoginActivity lets listeners registered now receive it. The
     * IS_LOGIN flag is removed from stored preferences in between.
     */
    @OnClick(R.id.right_btn)
    void loginOut(){
        EventBus.getDefault().post(new ExitApp());
        SharePerferenceUtils.getIns(mContext).removeKey("IS_LOGIN");
        intent=new Intent(mContext, LoginActivity.class);
        startActivity(intent);
    }

}
