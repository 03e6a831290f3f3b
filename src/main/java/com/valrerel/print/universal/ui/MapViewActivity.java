/*
 * Shows one driver's position on a Baidu map. onCreate binds the MapView, takes its BaiduMap and
 * hands the driverIds extra to getData. getData draws the latitude and longitude extras at once,
 * then redraws at the first returned driver when the location request answers. setData centers and
 * zooms the map, and setMapOverlay replaces every overlay with a single marker while recording the
 * point in the latitude and longitude fields. The lifecycle callbacks forward onResume, onPause
 * and onDestroy to the MapView.
 */
package com.valrerel.print.universal.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.entity.Driver;
import com.valrerel.print.universal.net.PrintClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MapViewActivity extends BaseActivity {

    /**
     * Package-visible so the view binder can assign it; it stays null until ButterKnife.bind runs.
     */
    @Bind(R.id.map_view)
    MapView mMapView;

    private BaiduMap baiduMap;

    private double latitude;
    private double longitude;
    private String addressstr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_view);
        ButterKnife.bind(this);
        // Needs the bound view, so this must follow ButterKnife.bind; setData and setMapOverlay
        // rely on baiduMap being set here.
        baiduMap = mMapView.getMap();
        String driverIds = getIntent().getStringExtra("driverIds");
        getData(driverIds);
    }

    private void getData(String driverIds) {
        // An empty or absent driverIds only shows a toast; no request is made and no marker is
        // drawn.
        if(TextUtils.isEmpty(driverIds)) {
            ToastUtils.showToast(mContext,"获取失败");
        }else {
            // The call is asynchronous: the lines after enqueue run first, so the map shows the
            // intent's coordinates until the server answers.
            Call<ResultDO<List<Driver>>> call = PrintClient.getPrintAdapter().getDriverLocation(driverIds);
            call.enqueue(new Callback<ResultDO<List<Driver>>>() {
                @Override
                public void onResponse(Call<ResultDO<List<Driver>>> call, Response<ResultDO<List<Driver>>> response) {
                    // Skips the update when there is no body or isFinish is set, so a closing
                    // screen is not redrawn.
                    if(response.body() == null || isFinish) {
                        return;
                    }
                    if(response.body().getCode() == 0) {
                        if(response.body().getResult() == null)
                            return;
                        List<Driver> list = response.body().getResult();
                        // Only the first driver is drawn; if driverIds names several drivers the
                        // rest are ignored, and an empty list keeps the fallback position.
                        if(list.size() > 0) {
                            Driver driver = list.get(0);
                            // The driver's coordinates pass through Double.valueOf before reaching
                            // setData, which replaces the fallback marker.
                            setData(Double.valueOf(driver.getLatitude()),Double.valueOf(driver.getLongitude()));
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResultDO<List<Driver>>> call, Throwable t) {

                }
            });
            // Missing extras default to 0, so without them the first marker sits at latitude 0,
            // longitude 0.
            latitude = getIntent().getDoubleExtra("latitude",0);
            longitude = getIntent().getDoubleExtra("longitude",0);
            setData(latitude,longitude);
        }
    }

    /**
     * Zoom level 18 centers closely on the point; the marker itself is drawn afterwards by
     * setMapOverlay.
     */
    private void setData(double latitude,double longitude) {
        LatLng ll= new LatLng(latitude, longitude);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(ll,18));
        setMapOverlay(ll);
    }

    private void setMapOverlay(LatLng point) {
        // Clearing first keeps exactly one marker: when the driver response calls setData a second
        // time, the fallback marker is removed before the new one is added.
        baiduMap.clear();
        latitude = point.latitude;
        longitude = point.longitude;
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.map_location);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        //在地图上添加Marker，并显示
        baiduMap.addOverlay(option);
    }


    /**
     * Reverse-geocodes a point through a new GeoCoder; the reverse-result callback either stores
     * the address in addressstr and toasts it, or logs and toasts a failure.
     */
    private void getInfoFromLAL(final LatLng point) {
        // 新建一个GeoCoder对象
        GeoCoder gc = GeoCoder.newInstance();
        // 设置反地理编码位置坐标
        ReverseGeoCodeOption op = new ReverseGeoCodeOption();
        op.location(point);
        gc.reverseGeoCode(op);
        // 设置查询结果监听者
        gc.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // 获取地理编码结果
                dissMissDialog();
                // A null result or any error code other than NO_ERROR counts as failure.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    Log.e("发起反地理编码请求", "未能找到结果");
                    // Toasts are skipped when isFinish is set, matching the guard in the location
                    // callback.
                    if (!isFinish) {
                        ToastUtils.showToast(mContext, "定位失败");
                    }
                } else {
                    addressstr = result.getAddress();
                    if (!isFinish) {
                        ToastUtils.showToast(mContext, addressstr);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
        if(mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }
}
