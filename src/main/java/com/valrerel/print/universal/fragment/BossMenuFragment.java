/*
 * Shows the boss's main menu, which has four tiles and a logout button in the header. onCreateView
 * inflates fragment_boss_menu, binds the views and reshapes the shared header: the left button is
 * hidden and the right one becomes the login icon. Each tile opens a different check screen
 * through the inherited intent field and mContext. The right button logs the user out by posting
 * ExitApp, deleting the stored IS_LOGIN flag and starting LoginActivity.
 */
package com.valrerel.print.universal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.event.EventBus;
import com.valrerel.member.base.BaseFragment;
import com.valrerel.member.event.ExitApp;
import com.valrerel.member.utils.SharePerferenceUtils;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.ui.account.LoginActivity;
import com.valrerel.print.universal.ui.manage.check.AchievementCheckActivity;
import com.valrerel.print.universal.ui.manage.check.FinanceCheckActivity;
import com.valrerel.print.universal.ui.manage.check.PrintMachineCheckActivity;
import com.valrerel.print.universal.ui.manage.check.WorkOrderCheckActivity;

public class BossMenuFragment extends BaseFragment{

    @Bind(R.id.right_btn)
    ImageView rightBtn;
    @Bind(R.id.left_btn)
    ImageView left_btn;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.fragment_boss_menu,null);
        // Binding must follow inflation, because left_btn and rightBtn are null until the binder
        // fills them from rootView.
        ButterKnife.bind(this,rootView);
        // The header layout carries both buttons, and this screen uses only the right one.
        left_btn.setVisibility(View.GONE);
        rightBtn.setImageResource(R.mipmap.ic_login_icon);
        rightBtn.setVisibility(View.VISIBLE);
        return rootView;
    }

    /**
     * Posting ExitApp comes before the login screen starts, so listeners registered now get the
     * event first. Removing IS_LOGIN means the stored login flag no longer exists when
     * LoginActivity opens.
     */
    @OnClick(R.id.right_btn)
    void loginOut(){
        EventBus.getDefault().post(new ExitApp());
        SharePerferenceUtils.getIns(mContext).removeKey("IS_LOGIN");
        intent=new Intent(mContext, LoginActivity.class);
        startActivity(intent);
    }


    /**
     * Tiles map to screens in order: layout1 opens work-order checks, layout2 printer checks,
     * layout3 achievement checks and layout4 finance checks.
     */
    @OnClick(R.id.layout1)
    void layout1() {
        intent = new Intent(mContext, WorkOrderCheckActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.layout2)
    void layout2() {
        intent = new Intent(mContext, PrintMachineCheckActivity.class);
        startActivity(intent);
    }


    @OnClick(R.id.layout3)
    void layout3() {
        intent = new Intent(mContext, AchievementCheckActivity.class);
        startActivity(intent);
    }


    @OnClick(R.id.layout4)
    void layout4() {
        intent = new Intent(mContext, FinanceCheckActivity.class);
        startActivity(intent);
    }

}
