/*
 * Application singleton that starts a Baidu location client when the process starts, saves each
 * fix to shared preferences and announces it on the event bus. onCreate stores the instance for
 * getInstance, initializes the map SDK, registers MyLocationListener, applies initLocation's
 * options and then starts the client, so the options are in place before the first request. Each
 * callback saves the non-empty parts of the fix, stops the client and posts a LocationSuccess.
 * getLocation starts the client again to get another fix. The app also installs itself as the
 * default handler for uncaught exceptions.
 */
package com.valrerel.print.universal;

import android.app.Application;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.valrerel.common.event.EventBus;
import com.valrerel.member.utils.SharePerferenceUtils;
import com.valrerel.print.universal.entity.LocationSuccess;

public class BaseApp extends Application implements
        Thread.UncaughtExceptionHandler {
    public static String appId = "YOUR_WECHAT_APP_ID";
    public static int sellerId = 10;

    /**
     * getMemberId reloads this from the MEMBERID preference on every call, which replaces whatever
     * setMemberId stored.
     */
    private Long memberId;
    // ~ Static fields/initializers
    // ==========================================================

    private static BaseApp instance;

    // ~ Instance fields
    // ================================================================
    public LocationClient mLocationClient;
    public MyLocationListener mMyLocationListener;
    private LocationClientOption.LocationMode tempMode = LocationClientOption.LocationMode.Hight_Accuracy;
    private String tempcoor = "bd09ll";

    // ~ Methods
    // ======================================================================
    public static synchronized BaseApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is assigned first, so getInstance returns this Application to code that runs after
        // onCreate begins. It returns null before that.
        instance = this;
        SDKInitializer.initialize(getApplicationContext());
        mLocationClient = new LocationClient(getApplicationContext());
        mMyLocationListener = new MyLocationListener();
        // 注册定位监听
        mLocationClient.registerLocationListener(mMyLocationListener);
        initLocation();
        mLocationClient.start();

        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public void getLocation(){
        // A running client is stopped and started so it requests a fresh fix. A stopped client,
        // which every callback leaves behind, is only started.
        if(mLocationClient.isStarted()) {
            mLocationClient.stop();
            mLocationClient.start() ;
        } else
            mLocationClient.start();
    }

    public void setMemberId(Long id) {
        this.memberId = id;
    }

    public Long getMemberId() {
        // MEMBERID is read with a default of 0L, so a missing id comes back as 0 rather than null.
        memberId = SharePerferenceUtils.getIns(this).getLong("MEMBERID", 0L);
        return memberId;
    }

    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(tempMode);
        option.setCoorType(tempcoor);
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        // 可选，设置是否使用gps，默认false
        option.setOpenGps(true);
        // 可选，默认false，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(true);

        option.setEnableSimulateGps(false);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);

        mLocationClient.setLocOption(option);
    }

    /**
     * 实现实位回调监听
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Receive Location
            if (location.getLatitude() != 0) {
                // A latitude of exactly 0 counts as no value, so the LATITUDE already stored is
                // kept.
                SharePerferenceUtils.getIns(getApplicationContext()).putString("LATITUDE", String.valueOf(location.getLatitude()));
            }

            if (location.getLongitude() != 0) {
                SharePerferenceUtils.getIns(getApplicationContext()).putString("LONGITUDE", String.valueOf(location.getLongitude()));
            }
            if (!TextUtils.isEmpty(location.getAddrStr())) {//地址
                SharePerferenceUtils.getIns(getApplicationContext()).putString("LOCATION_ADDRESS", location.getAddrStr());
            }

            if (!TextUtils.isEmpty(location.getProvince())) {//省
                SharePerferenceUtils.getIns(getApplicationContext()).putString("LOCATION_PROVINCE", location.getProvince());
            }

            if (!TextUtils.isEmpty(location.getCity())) {//城市
                SharePerferenceUtils.getIns(getApplicationContext()).putString("LOCALTION_CITY", String.valueOf(location.getCity()));
            }
            if (!TextUtils.isEmpty(location.getDistrict())) {//区/县
                SharePerferenceUtils.getIns(getApplicationContext()).putString("LOCALTION_DISTRCT", String.valueOf(location.getDistrict()));
            }

            // Stopping here ends updates after this fix even though a periodic scan span is set,
            // so getLocation is needed to restart them.
            mLocationClient.stop();
            LocationSuccess locationSuccess = new LocationSuccess();
            // Unlike the stored values, the event carries the numbers even when they are 0, as the
            // text "0.0".
            locationSuccess.latitude = String.valueOf(location.getLatitude());
            locationSuccess.longitude = String.valueOf(location.getLongitude());
            EventBus.getDefault().post(locationSuccess);
        }
    }


    /**
     * Prints the trace and ends the whole process with status 0 for an uncaught exception on any
     * thread.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        ex.printStackTrace();
        System.exit(0);
    }
}
