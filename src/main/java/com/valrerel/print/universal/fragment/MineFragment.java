/*
 * Shows the account screen. When the activity is created it reads the stored member JSON and login
 * type from shared preferences and sends the user to login if no member is stored. Otherwise it
 * hides or shows menu rows by login type, fills the avatar and name from the cached member, and
 * requests fresh member data. That request repeats on every resume and overwrites the avatar and
 * name on success. Each click handler opens one screen, and onDestroyView unbinds the views that
 * ButterKnife bound in onCreateView.
 */
package com.valrerel.print.universal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.PixUtils;
import com.valrerel.common.widgets.CircleImageView;
import com.valrerel.member.base.BaseFragment;
import com.valrerel.member.utils.SharePerferenceUtils;
import com.valrerel.print.universal.BaseApp;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.entity.Member;
import com.valrerel.print.universal.net.PrintClient;
import com.valrerel.print.universal.ui.account.LoginActivity;
import com.valrerel.print.universal.ui.account.UpdatePwdActivity;
import com.valrerel.print.universal.ui.manage.CustomListActivity;
import com.valrerel.print.universal.ui.mine.AddOrderMemberActivity;
import com.valrerel.print.universal.ui.mine.AddressListActivity;
import com.valrerel.print.universal.ui.mine.PersonInfoActivity;
import com.valrerel.print.universal.ui.mine.SalesmanActivity;
import com.valrerel.print.universal.ui.mine.SettingActivity;
import com.valrerel.print.universal.ui.order.HistoryOrderActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MineFragment extends BaseFragment {

    @Bind(R.id.user_avater)
    CircleImageView userAvater;
    @Bind(R.id.account)
    TextView account;
    @Bind(R.id.sale_man)
    RelativeLayout saleMan;
    @Bind(R.id.custom_list)
    TextView customList;
    @Bind(R.id.login_pwd)
    TextView loginPwd;
    @Bind(R.id.clear_cache)
    TextView clearCache;
    @Bind(R.id.check_update)
    TextView checkUpdate;
    @Bind(R.id.address_list)
    TextView addressList;
    @Bind(R.id.phone_number)
    TextView phoneNumber;
    @Bind(R.id.setting)
    TextView setting;
    @Bind(R.id.time_order_list)
    TextView timeOrderList;
    @Bind(R.id.add_order)
    TextView add_order;
    @Bind(R.id.manage_layout)
    LinearLayout manageLayout;
    @Bind(R.id.custom_layout)
    RelativeLayout customLayout;
    /**
     * Filled in id order, so index n holds line(n+1); the switch in onActivityCreated addresses
     * these views by index.
     */
    @Bind({R.id.line1, R.id.line2, R.id.line3, R.id.line4, R.id.line5, R.id.line6, R.id.line7})
    List<View> lines;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mine, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Avatar edge length in pixels, computed from 60 dp in onActivityCreated before any image load
     * uses it. It is 0 until then.
     */
    private int width;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        width = PixUtils.dip2px(mContext, 60);
        // An absent LOGIN_TYPE reads as -1, which both the switch below and getInfo treat as its
        // own case.
        String loginType = SharePerferenceUtils.getIns(mContext).getString("LOGIN_TYPE", "-1");
        String json = SharePerferenceUtils.getIns(mContext).getString("member", null);
        // With no stored member, the screen opens login and finishes the host activity. The view
        // setup and the getInfo call below are skipped on this path.
        if (TextUtils.isEmpty(json)) {
            intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        } else {
            // Gson maps the stored JSON onto Member; malformed JSON makes fromJson throw
            // JsonSyntaxException here.
            Member member = new Gson().fromJson(json, Member.class);
            // Show or hide the menu entries depending on the login type
            switch (loginType) {
                // Types 1, 3 and 7 hide the same set as types 4, 5, 9, 10, 11 and 12. That set is
                // lines at indices 1 to 5 (line2 to line6) plus the custom, salesman, address,
                // phone and add-order rows.
                case "1":
                case "3":
                case "7":
                    lines.get(1).setVisibility(View.GONE);
                    lines.get(2).setVisibility(View.GONE);
                    lines.get(3).setVisibility(View.GONE);
                    lines.get(4).setVisibility(View.GONE);
                    lines.get(5).setVisibility(View.GONE);
                    customLayout.setVisibility(View.GONE);
                    saleMan.setVisibility(View.GONE);
                    addressList.setVisibility(View.GONE);
                    phoneNumber.setVisibility(View.GONE);
                    add_order.setVisibility(View.GONE);
                    break;
                // Type 2 hides the same rows as the other numbered types except customLayout,
                // which keeps its layout visibility.
                case "2":
                    lines.get(1).setVisibility(View.GONE);
                    lines.get(2).setVisibility(View.GONE);
                    lines.get(3).setVisibility(View.GONE);
                    lines.get(4).setVisibility(View.GONE);
                    lines.get(5).setVisibility(View.GONE);
                    saleMan.setVisibility(View.GONE);
                    addressList.setVisibility(View.GONE);
                    phoneNumber.setVisibility(View.GONE);
                    add_order.setVisibility(View.GONE);
                    break;
                case "4":
                case "5":
                case "9":
                case "10":
                case "11":
                case "12":
                    lines.get(1).setVisibility(View.GONE);
                    lines.get(2).setVisibility(View.GONE);
                    lines.get(3).setVisibility(View.GONE);
                    lines.get(4).setVisibility(View.GONE);
                    lines.get(5).setVisibility(View.GONE);
                    customLayout.setVisibility(View.GONE);
                    saleMan.setVisibility(View.GONE);
                    addressList.setVisibility(View.GONE);
                    phoneNumber.setVisibility(View.GONE);
                    add_order.setVisibility(View.GONE);
                    break;
                // The -1 type hides the custom and manage sections and the add-order row. It
                // forces the history-order row, the line7 view, the address list and the salesman
                // row visible. Any type not listed, such as 6 or 8, keeps the layout's own
                // visibility.
                case "-1":
                    customLayout.setVisibility(View.GONE);
                    manageLayout.setVisibility(View.GONE);
                    timeOrderList.setVisibility(View.VISIBLE);
                    lines.get(6).setVisibility(View.VISIBLE);
                    add_order.setVisibility(View.GONE);
                    addressList.setVisibility(View.VISIBLE);
                    saleMan.setVisibility(View.VISIBLE);
                    break;
            }
            // An empty logo leaves the avatar view's current image. Otherwise Picasso loads the
            // logo center-cropped to width by width pixels.
            if (!TextUtils.isEmpty(member.getLogo())) {
                Picasso.with(mContext).load(member.getLogo()).resize(width, width).centerCrop().into(userAvater);
            }
            account.setText(member.getUserName());
            getInfo();
        }
    }

    @OnClick(R.id.user_avater)
    void userAvater() {
        intent = new Intent(mContext, PersonInfoActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.custom_layout)
    void customList() {
        intent = new Intent(mContext, CustomListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.sale_man)
    void saleMan() {
        intent = new Intent(mContext, SalesmanActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.time_order_list)
    void timeOrder() {
        intent = new Intent(mContext, HistoryOrderActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.address_list)
    void addressList() {
        intent = new Intent(mContext, AddressListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.phone_number)
    void phoneNumber() {
    }

    @OnClick(R.id.update_login_pwd)
    void updateLoginPwd() {
        intent = new Intent(mContext, UpdatePwdActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.setting)
    void setting() {
        intent = new Intent(mContext, SettingActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.add_order)
    void addOrder() {
        intent = new Intent(mContext, AddOrderMemberActivity.class);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field, so code running after this, such as getInfo's
        // callback, must return before touching the views.
        ButterKnife.unbind(this);
    }

    private void getInfo() {
        // type is 1 only for the -1 login type, which includes an absent LOGIN_TYPE. For example,
        // a stored type 2 sends 0.
        String userType = SharePerferenceUtils.getIns(mContext).getString("LOGIN_TYPE", "-1");
        int type = 0;
        if (userType.equals("-1")) {
            type = 1;
        }
        Call<ResultDO<Member>> call = PrintClient.getPrintAdapter().getById(BaseApp.getInstance().getMemberId(), type);
        call.enqueue(new Callback<ResultDO<Member>>() {
            @Override
            public void onResponse(Call<ResultDO<Member>> call, Response<ResultDO<Member>> response) {
                // Returns without touching the views when there is no body or isFinish is set. A
                // nonzero code or a null result also leaves the cached avatar and name in place,
                // and onFailure does nothing.
                if (response.body() == null || isFinish) {
                    return;
                }
                if (response.body().getCode() == 0 && response.body().getResult() != null) {
                    Member member = response.body().getResult();
                    if (!TextUtils.isEmpty(member.getLogo())) {
                        Picasso.with(mContext).load(member.getLogo()).resize(width, width).centerCrop().into(userAvater);
                    }
                    account.setText(member.getUserName());
                }
            }

            @Override
            public void onFailure(Call<ResultDO<Member>> call, Throwable t) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onActivityCreated's own
        // getInfo call. So each time the screen returns, the avatar and name are refreshed from
        // the server.
        getInfo();
    }
}
