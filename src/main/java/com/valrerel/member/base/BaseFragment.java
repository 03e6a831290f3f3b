/*
 * Base fragment that keeps the attached context and tracks whether its view exists through
 * isFinish. The flag is cleared in onViewCreated and set in onDestroyView, so a fragment whose
 * view is rebuilt from the back stack accepts callbacks again.
 */
package com.valrerel.member.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Fragment 基类。不注册 EventBus：退出登录时由所在页面关闭。
 */
public class BaseFragment extends Fragment {

    protected Context mContext;
    protected Intent intent;
    protected View rootView;
    /**
     * 视图已销毁，之后到达的网络回调应丢弃
     */
    protected boolean isFinish;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isFinish = false;
    }

    @Override
    public void onDestroyView() {
        isFinish = true;
        super.onDestroyView();
    }
}
