/*
 * Hosts a two-page pager switched by two tabs and keeps reporting the driver's position. A
 * background thread started in onCreate asks the app for a location every five minutes until
 * onDestroy clears the volatile flag and interrupts it. Each LocationSuccess passed to onEvent is
 * uploaded with the member id, and the server's answer is ignored.
 */
package com.valrerel.print.universal.ui.manage;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.adapter.MainFragmentPagerAdapter;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.widgets.ViewPager;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.print.universal.BaseApp;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.entity.LocationSuccess;
import com.valrerel.print.universal.fragment.DriverOrderFragment;
import com.valrerel.print.universal.fragment.MineFragment;
import com.valrerel.print.universal.net.PrintClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DriverMainActivity extends BaseActivity implements Runnable {
    @Bind(R.id.content)
    ViewPager viewPager;

    private DriverOrderFragment driverOrderFragment;
    private MineFragment mineFragment;
    private ArrayList<Fragment> fragments;
    private Thread poller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_main);
        ButterKnife.bind(this);
        fragments = new ArrayList<>();
        driverOrderFragment = new DriverOrderFragment();
        mineFragment = new MineFragment();
        // Insertion order fixes the pager indices: index 0 is what mainPage selects, index 1 is
        // what cart selects.
        fragments.add(driverOrderFragment);
        fragments.add(mineFragment);
        viewPager.setAdapter(new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // The thread runs this activity's run(); because flag starts true, the loop begins with a
        // full five-minute sleep before the first location request.
        poller = new Thread(this);
        poller.start();
    }

    @OnClick(R.id.tab1)
    void mainPage() {
        viewPager.setCurrentItem(0, false);
    }

    @OnClick(R.id.tab2)
    void cart() {
        viewPager.setCurrentItem(1, false);
    }

    // Requests a new location every five minutes until the activity is destroyed
    @Override
    public void run() {
        while (flag) {
            try {
                // 5 * 60 * 1000 is 300000 ms. An interrupt during the sleep lands in the catch,
                // which only prints, and the loop then re-checks flag.
                Thread.sleep(5 * 60 * 1000);
                BaseApp.getInstance().getLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The interrupt ends the current sleep, so the polling loop sees this at once and ends.
        flag = false;
        poller.interrupt();
    }

    public void onEvent(LocationSuccess locationSuccess) {
        uploadLocation(locationSuccess.latitude, locationSuccess.longitude);
    }

    private void uploadLocation(String latitude, String longitude) {
        // The member id is sent as a string, and the coordinates are passed on as received.
        Call<ResultDO> call = PrintClient.getPrintAdapter().uploadDriverLocation(String.valueOf(BaseApp.getInstance().getMemberId()), latitude, longitude);
        // Both callbacks are empty, so a failed upload is neither retried nor shown; the next
        // location fix sends a fresh one.
        call.enqueue(new Callback<ResultDO>() {
            @Override
            public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
            }

            @Override
            public void onFailure(Call<ResultDO> call, Throwable t) {
            }
        });
    }

    /**
     * volatile so that the write from onDestroy on the main thread is seen by the polling thread.
     */
    private volatile boolean flag = true;
}
