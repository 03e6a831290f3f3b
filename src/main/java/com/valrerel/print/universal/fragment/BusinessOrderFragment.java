/*
 * Shows the business order screen as four swipeable tabs whose titles later gain counts from the
 * server. onCreateView only inflates and binds. onActivityCreated builds the pages, gives each one
 * its argument, connects pager, adapter and tabs, and then starts getOrderCount. The request's
 * callback fills counts into the shared titles array using the untouched templates in orignalArr
 * and tells the adapter to refresh. Tapping the header's right button logs out the same way as the
 * other menus.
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
import com.valrerel.print.universal.BaseApp;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.net.PrintClient;
import com.valrerel.print.universal.ui.account.LoginActivity;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BusinessOrderFragment extends BaseFragment {

    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.title_view)
    TextView titleView;
    @Bind(R.id.right_btn)
    ImageView rightBtn;
    @Bind(R.id.left_btn)
    ImageView leftBtn;
    private String[] titles;
    private String[] orignalArr;
    /**
     * This four-slot array is replaced by a filled array in onActivityCreated.
     */
    private Fragment[] fragments=new Fragment[4];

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
        rightBtn.setImageResource(R.mipmap.ic_login_icon);
        rightBtn.setVisibility(View.VISIBLE);
        // The first page is an OtherOrderListFragment and the other three share one class, so the
        // argument set below is what tells them apart.
        fragments=new Fragment[]{new OtherOrderListFragment(),new BusinessOrderListFragment(),new BusinessOrderListFragment(),new BusinessOrderListFragment()};
        for (int i = 0; i < fragments.length; i++) {
            Bundle bundle=new Bundle();
            // The position values come out as i equals 0 gives minus one, 1 gives 0, 2 gives 1,
            // and 3 gives 8 instead of 2.
            if(i==3){
                bundle.putInt("position", 8);
            }else{
                bundle.putInt("position", i-1);
            }
            fragments[i].setArguments(bundle);
        }
        titleView.setText("订单");
        leftBtn.setVisibility(View.GONE);
        // The same array is loaded twice so that orignalArr keeps the format templates while the
        // entries of titles are overwritten with formatted counts.
        orignalArr=getResources().getStringArray(R.array.business_titles);
        titles=getResources().getStringArray(R.array.business_titles);
        // The adapter receives the titles array. getOrderCount later rewrites entries of this same
        // array and notifies the adapter.
        viewPager.setAdapter(new MainFragmentPagerAdapter(getChildFragmentManager(), fragments,titles));
        // Linking comes after setAdapter so the tabs are built from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
        // With four pages, a limit of three keeps every page alive in whichever tab is shown, so
        // no list is torn down and rebuilt when switching.
        viewPager.setOffscreenPageLimit(3);
        // The request starts only after the adapter exists, because its callback calls
        // getAdapter().
        getOrderCount();
    }

    @OnClick(R.id.right_btn)
    void loginOut(){
        EventBus.getDefault().post(new ExitApp());
        SharePerferenceUtils.getIns(mContext).removeKey("IS_LOGIN");
        intent=new Intent(mContext, LoginActivity.class);
        startActivity(intent);
    }

    /**
     * 获取订单数量
     */
    public void getOrderCount() {
        // The request is keyed on the shared BaseApp.sellerId, widened to long, with null as its
        // first argument.
        Call<ResultDO<HashMap<String,Integer>>> call= PrintClient.getPrintAdapter().getOrderNum(null, (long) BaseApp.sellerId);
        // enqueue runs the call in the background, and Retrofit delivers the callback on the main
        // thread, so the callback may touch the views.
        call.enqueue(new Callback<ResultDO<HashMap<String, Integer>>>() {
            @Override
            public void onResponse(Call<ResultDO<HashMap<String, Integer>>> call, Response<ResultDO<HashMap<String, Integer>>> response) {
                ResultDO<HashMap<String, Integer>> resultDO = response.body();

                // A missing body, which Retrofit returns for error statuses, or any code other
                // than 0 leaves the titles as plain templates.
                if (resultDO != null && resultDO.getCode() == 0) {
                    HashMap<String, Integer> params= resultDO.getResult();
                    if(params!=null) {
                        // Each template gets its own count, so tab 1 uses waitCount, tab 2
                        // finishCount and tab 3 totalCount. Tab 0 keeps its original text, and a
                        // key missing from the map passes null into the template.
                        titles[1] = String.format(orignalArr[1],params.get("waitCount"));
                        titles[2] = String.format(orignalArr[2],params.get("finishCount"));
                        titles[3] = String.format(orignalArr[3],params.get("totalCount"));
                        // Notifying makes the pager, and the TabLayout linked to it, read the
                        // updated titles.
                        viewPager.getAdapter().notifyDataSetChanged();
                    }
                }
            }

            // Failures are ignored, and the tabs keep their unformatted template titles.
            @Override
            public void onFailure(Call<ResultDO<HashMap<String, Integer>>> call, Throwable t) {
            }
        });
    }

}
