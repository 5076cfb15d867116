/*
 * Shows service stations on a Baidu map around the device's current position. A single-shot
 * location fix stores the coordinates and, for a GPS or network fix, posts message 1 to mHandler,
 * which asks StorePresenter for stations with the current coordinates, scope and keyword. The
 * presenter answers through getStoreResult, which redraws one marker per station carrying its data
 * bean. Tapping a marker opens an info window, and tapping that opens StoreDetailsActivity with
 * the station id. The scope picker and search box only change the query parameters; the search
 * button and each accepted fix send the query.
 */
package com.pelvolin.volunteer_dy.personalenter.fragment;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.bigkoo.pickerview.OptionsPickerView;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentFragment;
import com.pelvolin.volunteer_dy.bean.ProvinceBean;
import com.pelvolin.volunteer_dy.bean.StoreMapResult;
import com.pelvolin.volunteer_dy.personalenter.activity.StoreDetailsActivity;
import com.pelvolin.volunteer_dy.personalenter.presenter.StorePresenter;
import com.pelvolin.volunteer_dy.personalenter.view.StoreView;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * 服务站(右虚屏)
 */
@RequiresPresenter(StorePresenter.class)
public class StoreRightFra extends BasePresentFragment<StorePresenter> implements StoreView {
    private static final String TAG = StoreRightFra.class.getName();
    @InjectView(R.id.mapView)
    MapView mapView;
    @InjectView(R.id.request_bt)
    ImageView request_bt;
    @InjectView(R.id.scope_bt)
    Button scopeBt;
    @InjectView(R.id.search)
    EditText search;
    @InjectView(R.id.search_bt)
    Button searchBt;

    /**
     * Filled only when the search button is pressed, and reset to empty when the box is cleared.
     */
    private String keyword = "";      //搜索关键字
    private List<StoreMapResult.DataBean> mapList = new ArrayList<>();


    private BaiduMap mBaiduMap;
    private boolean isRequest = false;  //是否手动触发请求定位
    private boolean isFirstLoc = true;  //是否首次定位
    private LocationClient mLocClient;
    /**
     * Built by the location listener as "latitude,longitude", for example "31.2,121.5", and sent
     * unchanged to the presenter.
     */
    private String coordinates = "";    //搜索经纬度
    /**
     * The default "2" matches the picker entry preselected at index 1, "2公里".
     */
    private String scope = "2";         //查询范围
    private BDLocationListener mLocListener = new MyLocationListener();

    /**
     * Raw fix values kept so addInfosOverlay can centre on the device when no station has usable
     * coordinates. They stay empty until the first fix arrives.
     */
    private String latitude = "";
    private String longtitude = "";
    /**
     * Bound to the looper of the thread that creates the fragment, so a query requested from the
     * location callback or the search button runs there. Only message 1 is handled.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    postIntent();
                    break;
            }
        }
    };

    /**
     * Picker entries whose ids double as scope values.
     */
    private List<ProvinceBean> provinceList = new ArrayList<>();
    private OptionsPickerView pvOptions;

    public static StoreRightFra newInstance() {
        StoreRightFra fragment = new StoreRightFra();
        return fragment;
    }

    public StoreRightFra() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.store_right, container, false);
        ButterKnife.inject(this, view);
        // The client must exist before initPosition configures and starts it. The application
        // context is used, and the listener is unregistered again in onDestroy.
        mLocClient = new LocationClient(getActivity().getApplicationContext());
        mLocClient.registerLocationListener(mLocListener);
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showToast("尚未开启GPS定位,会导致定位失败或定位不准");
            //跳转到设置界面
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // Request code 10 marks the settings screen. The setup below still runs, so a fix may
            // fail or be coarse until GPS is enabled.
            startActivityForResult(intent, 10);
        }
        // Position setup comes before initMap, but the fix only leads to a presenter query, so
        // mBaiduMap is not needed until results arrive.
        initPosition();
        initTab();
        initMap();
        // Ids 0, 2 and 5 become the scope strings "0", "2" and "5". A new view starts the list again.
        provinceList.clear();
        provinceList.add(new ProvinceBean(0L, "全部", null, null));
        provinceList.add(new ProvinceBean(2L, "2公里", null, null));
        provinceList.add(new ProvinceBean(5L, "5公里", null, null));
        return view;
    }

    /**
     * 执行搜索
     */
    private void postIntent() {
        // TAG goes along with the query. The result comes back through getStoreResult or
        // showError.
        getPresenter().getList(coordinates, scope, keyword, TAG);
    }

    /**
     * 初始化Tab点击事件
     */
    private void initTab() {
        // A new picker is built on every click, preselecting index 1 each time rather than the
        // current scope.
        scopeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvOptions = new OptionsPickerView(getActivity());
                pvOptions.setTitle("选择范围");
                pvOptions.setPicker((ArrayList) provinceList);
                pvOptions.setCyclic(false);
                pvOptions.setSelectOptions(1);
                pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // options1 indexes provinceList. Choosing index 2 sets the button text to
                        // "5公里" and scope to "5". Picking does not re-run the query.
                        if (provinceList.size() > 0) {
                            scopeBt.setText(provinceList.get(options1).getName().toString());
                            scope = String.valueOf(provinceList.get(options1).getId());
                        }
                    }
                });
                pvOptions.show();
            }
        });
        searchBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                keyword = search.getText().toString();
                // Old markers are removed before the new query so only the new results show.
                mBaiduMap.clear();
                mHandler.sendEmptyMessage(1);
            }
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Emptying the box resets keyword immediately, but typed text is taken only when
                // the search button is pressed.
                if (TextUtils.isEmpty(charSequence)) {
                    keyword = "";
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 初始化地图设置
     */
    private void initMap() {
        mBaiduMap = mapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        request_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestLocation();
            }
        });
        // Returning true consumes the click. Markers without an "info" extra, such as the
        // own-position marker from addInfosOverlay, make getExtraInfo() null, and the resulting
        // exception is swallowed, so nothing is shown.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                try {
                    final StoreMapResult.DataBean info = (StoreMapResult.DataBean) marker.getExtraInfo().get("info");

                    if (info != null) {
                        // The bubble is a TextView rendered to a bitmap. The extra bottom padding
                        // leaves room for the popup background's pointer.
                        TextView location = new TextView(getActivity());
                        location.setBackgroundResource(R.drawable.popup);
                        location.setGravity(Gravity.CENTER);
                        location.setPadding(30, 30, 30, 50);
                        location.setText(info.getNAME());
                        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(location);

                        LatLng latLng = new LatLng(Double.valueOf(info.getLATITUDE()),
                                Double.valueOf(info.getLONGITUDE()));
                        InfoWindow.OnInfoWindowClickListener itemClickListener = new InfoWindow.OnInfoWindowClickListener() {
                            @Override
                            public void onInfoWindowClick() {
                                mBaiduMap.hideInfoWindow();//影藏气泡
                                Bundle bundle = new Bundle();
                                bundle.putString("sId", info.getID());
                                openActivity(StoreDetailsActivity.class, bundle);
                            }
                        };
                        // The window is drawn 50 pixels above the station's point, so it sits over
                        // the marker icon.
                        InfoWindow mInfoWindow = new InfoWindow(bitmapDescriptor, latLng, -50, itemClickListener);
                        mBaiduMap.showInfoWindow(mInfoWindow);
                    }

                } catch (Exception e) {
                    //getExtraInfo() 为空
                }
                return true;
            }
        });
        // A click on empty map closes any open bubble. POI clicks are left unhandled by returning
        // false.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                mBaiduMap.hideInfoWindow();
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });

    }

    /**
     * 初始化定位相关代码
     */
    private void initPosition() {
        try {
            LocationClientOption option = new LocationClientOption();
            // bd09ll makes the SDK report Baidu's latitude/longitude coordinates, which are used
            // directly for the query and the markers. With scan span 0, each requestLocation
            // yields one callback and then stops.
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setOpenGps(true);
            option.setAddrType("all");
            option.setCoorType("bd09ll");//设置坐标类型
            option.setScanSpan(0);//设置发起定位请求的间隔，int类型，单位ms 如果设置为0，则代表单次定位，即仅定位一次
            mLocClient.setLocOption(option);
            if (!mLocClient.isStarted()) {
                mLocClient.start();
            }
            // Exceptions during setup are printed and leave the client in whatever state it
            // reached.
            if (mLocClient != null && mLocClient.isStarted())
                mLocClient.requestLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 手动触发请求定位
     */
    public void requestLocation() {
        // Clears the overlays first, so old stations vanish while the new fix and query are
        // pending. Since onPause stops the client and onResume does not restart it, this button is
        // the way to get a fresh fix after returning to the screen.
        isRequest = true;
        isFirstLoc = true;
        mBaiduMap.clear();
        if (!mLocClient.isStarted()) {
            mLocClient.start();
        }
        if (mLocClient != null && mLocClient.isStarted()) {
            showToast("正在定位......");
            mLocClient.requestLocation();
            // initPosition reapplies the same options and issues a request of its own as well.
            initPosition();
        }
    }

    @Override
    public void getStoreResult(StoreMapResult data) {
        // A null result only hides the HUD. Otherwise isError decides between drawing the stations
        // and showing the server message.
        dismissHUD();
        if (data != null) {
            if (isError(data.getResult())) {
                addInfosOverlay(data.getData());
            } else
                showToast(data.getMessage());
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void getResult(Object data) {

    }

    @Override
    public void showError(String error) {
        dismissHUD();
        showToast(error);
    }

    /*
    * 地址定位
     */
    private class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation loc) {

            // Coordinates are stored for every non-null fix, but the query is sent only for GPS or
            // network fix types. Any other type keeps the new coordinates and shows a warning
            // instead.
            if (loc != null) {
                StringBuffer sb = new StringBuffer(256);
                sb.append("time:");
                sb.append(loc.getTime());
                sb.append("\nerror code:");
                sb.append(loc.getLocType());
                sb.append("\nlatitude(纬度):");
                sb.append(loc.getLatitude());
                sb.append("\nlontitude(经度):");
                sb.append(loc.getLongitude());
                sb.append("\nradius:");
                sb.append(loc.getRadius());
                if (loc.getLocType() == BDLocation.TypeGpsLocation) {
                    sb.append("\nspeed:");
                    sb.append(loc.getSpeed());
                    sb.append("\nsatellite:");
                    sb.append(loc.getSatelliteNumber());
                } else if (loc.getLocType() == BDLocation.TypeNetWorkLocation) {
                    sb.append("\naddr:");
                    sb.append(loc.getAddrStr());
                }
                latitude = String.valueOf(loc.getLatitude());
                longtitude = String.valueOf(loc.getLongitude());
                coordinates = latitude + "," + longtitude;  //搜索地址
                if (loc.getLocType() == BDLocation.TypeGpsLocation || loc.getLocType() == BDLocation.TypeNetWorkLocation) {
                    //执行搜索
                    mHandler.sendEmptyMessage(1);
                } else {
                    showToast("网络不佳,未开启GPS定位,会导致定位失败或定位不准");
                }
            }
        }

    }

    /**
     * 添加地图图层
     */
    public void addInfosOverlay(List<StoreMapResult.DataBean> infos) {
        // Clears all overlays, including an open info window's context, before drawing. latLng
        // ends up holding the last station that parsed. For three stations where the third has
        // latitude "abc", two markers are added and the camera moves to the second.
        mBaiduMap.clear();
        LatLng latLng = null;
        OverlayOptions overlayOptions;
        if (infos.size() > 0) {
            for (StoreMapResult.DataBean info : infos) {
                // Entries with an empty or non-numeric latitude or longitude get no marker.
                if (!TextUtils.isEmpty(info.getLATITUDE()) && !TextUtils.isEmpty(info.getLONGITUDE())) {
                    try {
                        latLng = new LatLng(Double.valueOf(info.getLATITUDE()),
                                Double.valueOf(info.getLONGITUDE()));
                    } catch (NumberFormatException e) {
                        continue;
                    }
                    //图标
                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.map_logo);
                    overlayOptions = new MarkerOptions().position(latLng).icon(bitmap).zIndex(5);
                    Marker marker = (Marker) mBaiduMap.addOverlay(overlayOptions);
                    Bundle bundle = new Bundle();
                    // The bean is stored under "info" so the marker click handler can read it back
                    // for the bubble and the details screen.
                    bundle.putSerializable("info", info);
                    marker.setExtraInfo(bundle);
                }
            }
        }
        try {
            // When at least one station was placed, only the map centre moves and the zoom level
            // is kept.
            if (latLng != null && !latLng.equals("")) {
                //改变Latlng位置
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(latLng);
                mBaiduMap.setMapStatus(u);
            } else {
                // With no usable station, a location_bt marker is put at the device's own fix at
                // zoom 14. Parse failures here, for example before any fix, are caught and
                // printed.
                latLng = new LatLng(Double.valueOf(latitude),
                        Double.valueOf(longtitude));
                //图标
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.location_bt);
                overlayOptions = new MarkerOptions().position(latLng).icon(bitmap).zIndex(5);
                mBaiduMap.addOverlay(overlayOptions);
                MapStatus mapStatus = new MapStatus.Builder().target(latLng).zoom(14).build();
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
                mBaiduMap.setMapStatus(mapStatusUpdate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the client if it is still running and drops the listener, so no fix reaches a
        // destroyed fragment.
        if (mLocClient.isStarted()) {
            mLocClient.stop();
        }
        mLocClient.unRegisterLocationListener(mLocListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        if (mapView != null)
            mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        if (mapView != null)
            mapView.onPause();
        // A stopped client delivers no more fixes, and isFirstLoc is reset so the next fix counts
        // as the first one.
        if (mLocClient.isStarted()) {
            mLocClient.stop();
            isFirstLoc = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map view follows the fragment lifecycle through this call and the onResume and
        // onPause calls. It is destroyed with its view hierarchy, before reset nulls mapView.
        mapView.onDestroy();
        ButterKnife.reset(this);
    }
}
