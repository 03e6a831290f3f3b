/*
 * Settings screen that shows the total cache size, clears the cache on request and signs the user
 * out.
 */
package com.valrerel.print.universal.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.event.EventBus;
import com.valrerel.common.utils.CacheUtils;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.member.common.MemberConst;
import com.valrerel.member.event.ExitApp;
import com.valrerel.member.utils.SharePerferenceUtils;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.ui.account.LoginActivity;

public class SettingActivity extends BaseActivity {

    @Bind(R.id.title_view)
    TextView titleView;
    @Bind(R.id.cache)
    TextView cache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        titleView.setText("设置");
        // CacheUtils returns the size as a ready string, which is refreshed again only after
        // clearing.
        cache.setText(CacheUtils.getTotalCacheSize(mContext));
    }

    @OnClick(R.id.button)
    void button(){
        EventBus.getDefault().post(new ExitApp());
        // Unlike the profile screen's sign-out, which removes the IS_LOGIN key, this one keeps the
        // key and stores false.
        SharePerferenceUtils.getIns(mContext).putBoolean(MemberConst.IS_LOGIN,false);
        intent=new Intent(mContext, LoginActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.clear_cache)
    void cache(){
        CacheUtils.clearAllCache(mContext);
        // The size is read again right after clearing, so the shown value matches what CacheUtils
        // now reports.
        cache.setText(CacheUtils.getTotalCacheSize(mContext));
    }
}
