/*
 * Lets the user pick a place on a Baidu map and hands it back to the screen that started this one.
 * onCreate checks the GPS provider and creates the location client; initMap then configures the
 * map, and initPosition asks for one fix. The first usable fix and each later map tap both go
 * through addInfosOverlay, which leaves a single marker with an address bubble and stores its data
 * in info. Tapping the bubble sets result code 322 with the location and address, then finishes.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentActivity;
import com.pelvolin.volunteer_dy.bean.MapInfoResult;
import com.pelvolin.volunteer_dy.widget.XHeader;

/**
 * 百度地图定位
 */
public class MapAct extends BasePresentActivity {
    private static final String TAG = MapAct.class.getName();
    @InjectView(R.id.top)
    XHeader top;
    @InjectView(R.id.mapView)
    MapView mapView;
    private BaiduMap mBaiduMap;
    private LocationClient mLocClient;
    /**
     * Only the first fix draws a marker; later fixes just overwrite latitude and longtitude.
     */
    private boolean isFirstLoc = true;// 是否首次定位
    private BDLocationListener mLocListener = new MyLocationListener();
    private String latitude = "";
    private String longtitude = "";
    /**
     * Written by the tap handler, the first-fix handler and addInfosOverlay; the bubble click
     * reads its name as the returned address.
     */
    private MapInfoResult info;//活动信息参数
    /**
     * Set on each map tap to "latitude,longitude"; for example, a tap at 30.5, 114.3 gives
     * "30.5,114.3".
     */
    private String locationResult = "";//地址描述

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_activity);
        ButterKnife.inject(this);
        top.setTitle("选择地点");
        top.setLeftAsBack(R.drawable.back);
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // 判断GPS是否正常启动
        if (!locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // When GPS is off, the user is sent to location settings and this screen is finished,
            // but the rest of onCreate still runs because finish() does not return early.
            showToast("尚未开启GPS定位,会导致定位失败或定位不准");
            Intent settingsIntent = new Intent(
                    Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            //返回获取位置请求码10
            startActivityForResult(settingsIntent, 10);//跳转到系统的设置界面
            finish();
        }
        // The client must exist before initMap, because initMap calls initPosition, which
        // configures and starts it.
        mLocClient = new LocationClient(this);
        //注册定位事件
        mLocClient.registerLocationListener(mLocListener);
        initMap();//初始化地图
        mBaiduMap.setOnMapClickListener(listener);//注册单击事件
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        mBaiduMap = mapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);// 普通地图
        mBaiduMap.setMyLocationEnabled(true);// 开启定位图层
        // Limits zoom to levels 15 through 18.
        mBaiduMap.setMaxAndMinZoomLevel(18, 15);// 比例尺
        // Removes the MapView's child at index 1, so the result depends on the order in which the
        // SDK adds its child views.
        mapView.removeViewAt(1);
        initPosition();
    }

    // 点击事件
    BaiduMap.OnMapClickListener listener = new BaiduMap.OnMapClickListener() {
        //地图单击事件回调函数
        @Override
        public void onMapClick(final LatLng point) {
            // The tapped coordinates are stored as text before the reverse lookup starts, so they
            // are set even if the lookup fails.
            locationResult = String.valueOf(point.latitude) + ","
                    + String.valueOf(point.longitude);
            // 地址描述反查
            final GeoCoder coder = GeoCoder.newInstance();
            // A new GeoCoder is made for each tap and destroyed in its own result callback.
            ReverseGeoCodeOption option = new ReverseGeoCodeOption();
            option.location(point);
            coder.reverseGeoCode(option);
            coder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                }
                @Override
                public void onGetReverseGeoCodeResult(
                        ReverseGeoCodeResult reverseGeoCodeResult) {
                    coder.destroy();
                    // A null result or a blank address keeps the previous marker and shows a
                    // toast; otherwise, a type-1 MapInfoResult for the tapped point replaces it.
                    if (reverseGeoCodeResult == null || TextUtils.isEmpty(reverseGeoCodeResult.getAddress())) {
                        showToast("获取地址失败，请稍后再试");
                        return;
                    }
                    info = new MapInfoResult(point.latitude,
                            point.longitude, 1, reverseGeoCodeResult.getAddress(),"",1);//地址描述
                    addInfosOverlay(info);
                }
            });
        }
        /**
         * 地图内 Poi 单击事件回调函数
         *
         * @param mapPoi 点击的 poi 信息
         */
        @Override
        public boolean onMapPoiClick(MapPoi mapPoi) {
            return false;
        }
    };
    // 创建在地图放点的图层
    LatLng latLng = null;
    /**
     * These fields are overwritten on every addInfosOverlay call and hold the latest marker.
     */
    OverlayOptions overlayOptions = null;
    Marker marker = null;
    BitmapDescriptor bitmap;
    // 增加覆盖物
    public void addInfosOverlay(final MapInfoResult infos) {
        // Clearing first removes the previous marker and info window, so each call leaves only the
        // new marker.
        mBaiduMap.clear();
        latLng = new LatLng(infos.getLatitude(), infos.getLongitude());
        // 定义图标
        bitmap = BitmapDescriptorFactory.fromResource(R.drawable.location_bt);
        //设置覆盖物
        overlayOptions = new MarkerOptions().position(latLng).icon(bitmap)
                .zIndex(17);
        marker = (Marker) mBaiduMap.addOverlay(overlayOptions);
        Bundle bundle = new Bundle();
        // infos travels in the marker's extra bundle and is read back into info below; info is
        // what the bubble text and the returned address use.
        bundle.putSerializable("info", infos);
        marker.setExtraInfo(bundle);
        // Any exception while centring the map or building the bubble is swallowed, which can
        // leave the marker without a bubble.
        try {
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(latLng);
            mBaiduMap.setMapStatus(u);
            info = (MapInfoResult) marker.getExtraInfo().get("info");
            //气泡背景
            TextView location = new TextView(MapAct.this);
            location.setBackgroundResource(R.drawable.popup);
            location.setGravity(Gravity.CENTER);
            location.setPadding(30, 30, 30, 50);
            location.setText(info.getName());
            LatLng ll = marker.getPosition();
            //将地理坐标转换成屏幕坐标
            Point p = mBaiduMap.getProjection().toScreenLocation(ll);
            // Moves the anchor 47 screen pixels up before converting back to map coordinates. A
            // marker drawn at screen point (400, 600) gets its bubble anchored at (400, 553),
            // above the icon, and the InfoWindow's -30 offset is applied on top of that.
            p.y -= 47;
            LatLng llInfo = mBaiduMap.getProjection().fromScreenLocation(p);
            InfoWindow mInfoWindow = new InfoWindow(
                    BitmapDescriptorFactory.fromView(location), llInfo, -30,
                    new InfoWindow.OnInfoWindowClickListener() {
                        @Override
                        public void onInfoWindowClick() {
                            mBaiduMap.hideInfoWindow();
                            //创建活动页面，监听点击事件
                            Intent intent = new Intent(MapAct.this,
                                    CreateActivity.class);
                            // The result goes to whichever activity started this one for a result;
                            // the CreateActivity class in the Intent does not change where it is
                            // delivered. location is "lat,lng" from infos, and address is info's
                            // name.
                            intent.putExtra("location", infos.getLatitude()+","+infos.getLongitude());
                            intent.putExtra("address", info.getName());
                            setResult(322, intent);
                            finish();
                        }
                    });
            mBaiduMap.showInfoWindow(mInfoWindow);
        } catch (Exception e) {
        }
    }

    /**
     * 定位SDK监听函数
     */
    private class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix is ignored and does not consume the first-fix flag.
            if (location == null)
                return;
            // sb gathers a text summary of the fix: time, type code, coordinates and radius, plus
            // speed and satellite count for GPS fixes or the address for network fixes.
            StringBuffer sb = new StringBuffer(256);
            sb.append("time:");
            sb.append(location.getTime());
            sb.append("\nerror code:");
            sb.append(location.getLocType());
            sb.append("\nlatitude(纬度):");
            sb.append(location.getLatitude());
            sb.append("\nlontitude(经度):");
            sb.append(location.getLongitude());
            sb.append("\nradius:");
            sb.append(location.getRadius());
            if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                sb.append("\nspeed:");
                sb.append(location.getSpeed());// 单位：公里每小时
                sb.append("\nsatellite:");
                sb.append(location.getSatelliteNumber());// 获取卫星数
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                sb.append("\naddr:");
                sb.append(location.getAddrStr());// 获取地址信息
            }
            latitude = String.valueOf(location.getLatitude());//纬度
            longtitude = String.valueOf(location.getLongitude());//经度
            // The flag is cleared before the type check, so a failed first fix also ends the
            // automatic marker; after that, only map taps place one.
            if (isFirstLoc) {// 首次定位
                isFirstLoc = false;
                // 定位失败
                if ((location.getLocType() != BDLocation.TypeGpsLocation)
                        && (location.getLocType() != BDLocation.TypeNetWorkLocation)) {
                    showToast("定位失败，请稍后再试");
                } else {
                    /**
                     * 开始定位
                     */
                    info = new MapInfoResult(location.getLatitude(),
                            location.getLongitude(), 2, location.getAddrStr(), "ceshi",1);
                    // A good first fix becomes a type-2 marker whose bubble text is the SDK's
                    // address string.
                    addInfosOverlay(info);
                }
            }
        }
    }

    /**
     * 百度地图初始化
     */
    private void initPosition(){
        try {
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
            option.setOpenGps(true);// 打开gps
            option.setAddrType("all");// 返回的定位结果包含地址信息
            option.setCoorType("bd09ll"); // 设置坐标类型
            // 0 is below the 1000 ms threshold described below, so the timed repeat mode is not
            // used.
            option.setScanSpan(0);// 设置发起定位请求的间隔时间
            mLocClient.setLocOption(option);
            if (!mLocClient.isStarted()) {
                mLocClient.start();
            }
            /*
             * 当所设的整数值大于等于1000（ms）时，定位SDK内部使用定时定位模式。 调用requestLocation(
             * )后，每隔设定的时间，定位SDK就会进行一次定位 如果定位SDK根据定位依据发现位置没有发生变化，就不会发起网络请求
             */
            if (mLocClient != null && mLocClient.isStarted()) {
                // Requests the fix once the client is running; the result arrives in
                // MyLocationListener.
                mLocClient.requestLocation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        if (mapView != null) {
            mapView.onDestroy();
        }
        // 退出时销毁定位
        if (mLocClient.isStarted()) {
            mLocClient.stop();
        }
        mLocClient.unRegisterLocationListener(mLocListener);
    }
    @Override
    public void onResume() {
        super.onResume();
        // 在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        if (mapView != null) {
            mapView.onResume();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // 在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        if (mapView != null) {
            mapView.onPause();
        }
        // The client is stopped on pause, and onResume restarts only the map view, so no further
        // fixes arrive after the first pause.
        if (mLocClient.isStarted()) {
            mLocClient.stop();
        }
    }

}
