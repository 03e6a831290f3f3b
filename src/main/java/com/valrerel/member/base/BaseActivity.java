/*
 * Base activity that registers with EventBus in onCreate and unregisters in onDestroy, and
 * finishes itself when an ExitApp event arrives. It owns one progress dialog, created lazily and
 * not cancelable. isFinish turns true at the start of onDestroy so subclasses can test it.
 */
package com.valrerel.member.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.valrerel.common.event.EventBus;
import com.valrerel.member.event.ExitApp;

/**
 * 页面基类：注册到 EventBus，收到 ExitApp 时关闭；提供加载框。
 */
public class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    protected Intent intent;
    /**
     * 页面已销毁，之后到达的网络回调应丢弃
     */
    protected boolean isFinish;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        isFinish = true;
        // Dismisses a showing dialog before the window is torn down.
        dissMissDialog();
        // Pairs with the register in onCreate, so EventBus stops delivering ExitApp to a destroyed
        // page.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 退出登录：关闭页面
     */
    public void onEvent(ExitApp e) {
        finish();
    }

    /**
     * @param resId 提示文字的资源，0 为默认文字
     */
    public void showLoadingDialog(int resId) {
        // Created once and reused, so later calls only change the message and show it again.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(resId == 0 ? "加载中..." : getString(resId));
        progressDialog.show();
    }

    public void dissMissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
