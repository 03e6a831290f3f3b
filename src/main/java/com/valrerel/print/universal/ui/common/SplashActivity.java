/*
 * Startup screen that fades splash_view in over two seconds and asks for storage and phone-state
 * permissions when they are missing. It starts the push SDK either straight away in onCreate or
 * later in onRequestPermissionsResult, depending on whether a request was needed. When the fade
 * ends, the stored login flag and login type pick which home activity replaces this one.
 */
package com.valrerel.print.universal.ui.common;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.igexin.sdk.PushManager;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.member.utils.SharePerferenceUtils;
import com.valrerel.print.universal.MainActivity;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.ui.account.LoginActivity;
import com.valrerel.print.universal.ui.manage.BossMainActivity;
import com.valrerel.print.universal.ui.manage.BusinessMainActivity;
import com.valrerel.print.universal.ui.manage.DriverMainActivity;
import com.valrerel.print.universal.ui.manage.ProduceMainActivity;

public class SplashActivity extends BaseActivity {

    @Bind(R.id.splash_view)
    LinearLayout splashView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // Fades from 0.3 to 1.0 opacity over 2000 ms; the end of this animation triggers
        // navigation, so the splash lasts about two seconds.
        AlphaAnimation animation = new AlphaAnimation(0.3f, 1.0f);
        animation.setDuration(2000);
        splashView.startAnimation(animation);
        PackageManager pkgManager = getPackageManager();
        boolean wStorageGet = false;
        if (pkgManager.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                getPackageName()) == PackageManager.PERMISSION_GRANTED) {
            wStorageGet = true;
        }
        boolean phoneStateGet = false;
        if (pkgManager.checkPermission(Manifest.permission.READ_PHONE_STATE,
                getPackageName()) == PackageManager.PERMISSION_GRANTED) {
            phoneStateGet = true;
        }
        //检查应用的权限
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !wStorageGet) || !phoneStateGet) {
            // Storage counts as missing only on API 23 and up, while a missing phone-state grant
            // forces the request on any version. For example, on API 22 with storage denied but
            // phone state granted, no request is made and push starts at once. Request code 0 is
            // matched in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_PHONE_STATE
                    }, 0);
        }else{
            //初始化个推
            PushManager.getInstance().initialize(getApplicationContext());
        }
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Unless IS_LOGIN is stored as true, the user goes to LoginActivity whatever the
                // login type is.
                boolean hasLogin = SharePerferenceUtils.getIns(mContext).getBoolean("IS_LOGIN", false);
                SharePerferenceUtils.getIns(mContext).getBoolean("is_first", true);
                if (!hasLogin) {
                    intent = new Intent(mContext, LoginActivity.class);
                } else {
                    // LOGIN_TYPE falls back to "-1" when absent, which routes to MainActivity.
                    // Types 3, 4, 5 and 9 to 12 share the produce screen. A value with no case,
                    // such as "2", leaves intent as it was, so if it is still null nothing is
                    // started and the splash stays open.
                    String memberType = SharePerferenceUtils.getIns(mContext).getString("LOGIN_TYPE", "-1");
                    switch (memberType){
                        case "1":
                            intent = new Intent(mContext, BossMainActivity.class);
                            break;
                        case "13":
                             intent = new Intent(mContext, BusinessMainActivity.class);
                            break;
                        case "3":
                        case "4":
                        case "5":
                        case "9":
                        case "10":
                        case "11":
                        case "12":
                            intent = new Intent(mContext, ProduceMainActivity.class);
                            break;
                        case "7":
                            intent = new Intent(mContext, DriverMainActivity.class);
                            break;
                        case "-1":
                            intent = new Intent(mContext, MainActivity.class);
                            break;
                    }

                }
                // finish removes the splash so that Back from the home screen does not return
                // here.
                if (intent != null) {
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode){
            case 0:
                // Only the first result is checked, which is WRITE_EXTERNAL_STORAGE by the order
                // of the request array, so push starts even if phone state was denied; an empty
                // results array skips initialization.
                if (grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){
                    //初始化个推
                    PushManager.getInstance().initialize(getApplicationContext());
                }
                break;
        }
    }
}
