/*
 * Shows four tabs of work order lists with a logout button in the title bar. Each tab is an
 * instance of the same list fragment, told its tab index through a "status" argument. onCreateView
 * inflates and binds the views. onActivityCreated then sets up the title bar, pages and zero-count
 * tab titles, attaches them to the ViewPager and TabLayout, and requests the per-status counts.
 * When the counts arrive, the callback rewrites the titles array from the orignalArr templates and
 * refreshes the adapter.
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
import com.valrerel.common.model.ResultDO;
import com.valrerel.member.base.BaseFragment;
import com.valrerel.member.event.ExitApp;
import com.valrerel.member.utils.SharePerferenceUtils;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.net.PrintClient;
import com.valrerel.print.universal.ui.account.LoginActivity;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProduceOrderFragment extends BaseFragment {
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.left_btn)
    ImageView leftBtn;
    @Bind(R.id.title_view)
    TextView titleView;
    @Bind(R.id.right_btn)
    ImageView rightBtn;
    private String[] titles;
    /**
     * This four-slot array is replaced in onActivityCreated before any page is built.
     */
    private Fragment[] fragments = new Fragment[4];
    private String[] orignalArr;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No parent is passed, so the inflated root is returned unattached and the fragment
        // framework adds it to the container.
        rootView = inflater.inflate(R.layout.fragment_tab_layout, null);
        // The bound fields are null until this runs, and onActivityCreated uses them right away.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        leftBtn.setVisibility(View.GONE);
        rightBtn.setImageResource(R.mipmap.ic_login_icon);
        rightBtn.setVisibility(View.VISIBLE);
        titleView.setText("工单");
        // The four pages share one class. The loop below gives page i the "status" value i; for
        // example, the third tab gets status 2.
        fragments = new Fragment[]{new ProduceOrderListFragment(), new ProduceOrderListFragment(), new ProduceOrderListFragment(), new ProduceOrderListFragment()};
        for (int i = 0; i < fragments.length; i++) {
            Bundle arg = new Bundle();
            arg.putInt("status", i);
            fragments[i].setArguments(arg);
        }
        // orignalArr keeps the unformatted templates, while titles holds the displayed text.
        // Because the templates are kept, the titles can be rebuilt each time new counts arrive.
        orignalArr = getResources().getStringArray(R.array.produce_titles);
        titles = getResources().getStringArray(R.array.produce_titles);
        // Each tab starts with a count of 0 until the server answers.
        titles[0] = String.format(orignalArr[0], 0);
        titles[1] = String.format(orignalArr[1], 0);
        titles[2] = String.format(orignalArr[2], 0);
        titles[3] = String.format(orignalArr[3], 0);
        // getOrderCount later writes new text into this same titles array and then calls
        // notifyDataSetChanged on this adapter.
        viewPager.setAdapter(new MainFragmentPagerAdapter(getChildFragmentManager(), fragments, titles));
        tabLayout.setupWithViewPager(viewPager);
        // With four pages, a limit of 4 keeps every other page alive, so no list is recreated when
        // switching tabs.
        viewPager.setOffscreenPageLimit(4);
        // This call must come after titles and the adapter exist, because its callback writes
        // titles and calls getAdapter().
        getOrderCount();
    }

    @OnClick(R.id.right_btn)
    void loginOut() {
        // ExitApp is posted on the event bus and the IS_LOGIN key is cleared before LoginActivity
        // is opened.
        EventBus.getDefault().post(new ExitApp());
        SharePerferenceUtils.getIns(mContext).removeKey("IS_LOGIN");
        intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);
    }

    //获取订单数
    public void getOrderCount() {
        // The value 1 is sent as the "type" form field.
        Call<ResultDO<HashMap<String, Integer>>> call = PrintClient.getPrintAdapter().workOrderStatistics(1);
        call.enqueue(new Callback<ResultDO<HashMap<String, Integer>>>() {
            @Override
            public void onResponse(Call<ResultDO<HashMap<String, Integer>>> call, Response<ResultDO<HashMap<String, Integer>>> response) {
                ResultDO<HashMap<String, Integer>> resultDO = response.body();
                // Only a non-null body with code 0 updates the tabs. Any other code, or a null
                // result map, leaves the zero counts in place.
                if (resultDO != null && resultDO.getCode() == 0) {
                    HashMap<String, Integer> params = resultDO.getResult();
                    if (params != null) {
                        // Keys map to tabs in order: waitCount, beginCount, finishCount,
                        // totalCount. For example, a waitCount of 5 formats the first template
                        // with 5.
                        titles[0] = String.format(orignalArr[0], params.get("waitCount"));
                        titles[1] = String.format(orignalArr[1], params.get("beginCount"));
                        titles[2] = String.format(orignalArr[2], params.get("finishCount"));
                        titles[3] = String.format(orignalArr[3], params.get("totalCount"));
                        // Tells the attached tabs to reload their labels from the rewritten
                        // titles.
                        viewPager.getAdapter().notifyDataSetChanged();
                    }
                }
            }

            // On a network failure the titles keep their current counts.
            @Override
            public void onFailure(Call<ResultDO<HashMap<String, Integer>>> call, Throwable t) {

            }
        });
    }

}
