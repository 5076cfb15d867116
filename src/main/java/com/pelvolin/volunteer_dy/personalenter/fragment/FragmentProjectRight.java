/*
 * Shows project results as map markers, filtered by three tabs, a search keyword and a screen
 * value that arrives over EventBus. Each filter change resets page to 1, clears the map and calls
 * the presenter's getProjectRight. The answer arrives in getRightProject, which replaces rightList
 * and draws one marker per located project through addInfosOverlay. Tapping a marker opens a
 * window whose click opens ActDetailsAct for that project. The location button asks for a fix, and
 * only the first fix after a reset is marked and centred.
 */
package com.pelvolin.volunteer_dy.personalenter.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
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
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentFragment;
import com.pelvolin.volunteer_dy.base.BaseResult;
import com.pelvolin.volunteer_dy.bean.InsureResult;
import com.pelvolin.volunteer_dy.bean.MapInfoResult;
import com.pelvolin.volunteer_dy.bean.MessageEvent;
import com.pelvolin.volunteer_dy.bean.ProjectInfoResult;
import com.pelvolin.volunteer_dy.bean.ProjectLeftResult;
import com.pelvolin.volunteer_dy.bean.ProjectRightResult;
import com.pelvolin.volunteer_dy.personalenter.activity.ActDetailsAct;
import com.pelvolin.volunteer_dy.personalenter.presenter.ProjectPresenter;
import com.pelvolin.volunteer_dy.personalenter.view.ProjectView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(ProjectPresenter.class)
public class FragmentProjectRight extends BasePresentFragment<ProjectPresenter> implements ProjectView {

    /**
     * Passed to the presenter with every request as its tag.
     */
    private static final String TAG = FragmentProjectRight.class.getName();

    @InjectView(R.id.tabLayout)
    TabLayout tabLayout;
    @InjectView(R.id.search)
    EditText search;
    @InjectView(R.id.search_bt)
    Button searchBt;
    @InjectView(R.id.mapView)
    MapView mapView;
    @InjectView(R.id.request_bt)
    ImageView request_bt;

    /**
     * State codes sent as the first request argument. The tabs map to them out of numeric order:
     * positions 0, 1 and 2 send "1", "0" and "2".
     */
    private final int TAG_LEFT = 1;
    private final int TAG_CENTER = 0;
    private final int TAG_RIGHT = 2;

    /**
     * Starts at TAG_LEFT, which matches the first tab, so the first request agrees with the tab
     * shown.
     */
    private int currentSelect = TAG_LEFT;
    private String type_id = "";
    /**
     * Current screen filter. It is replaced from "rightScreen" events and set back to this default
     * in onResume.
     */
    private String screen = "全部";
    private String keyword = "";
    /**
     * Every request in this class sends page 1 with size 15.
     */
    private int page = 1;
    private int size = 15;
    private List<MapInfoResult> infoList = new ArrayList<>();
    /**
     * Replaced, not filled, by getRightProject. requestLocation reads its size to decide whether
     * the map may be cleared.
     */
    private List<ProjectRightResult.DataBean> rightList = new ArrayList<>();

    private boolean isRequest = false;
    private LocationClient mLocClient;
    // 是否首次定位
    private boolean isFirstLoc = true;
    /**
     * Assigned in initMap during onCreateView. The search, tab, event and result handlers all
     * clear or draw through it.
     */
    private BaiduMap mBaiduMap;
    private BDLocationListener mLocListener = new MyLocationListener();
    /**
     * Last fix as strings, overwritten on every location callback.
     */
    private String latitude = "";
    private String longtitude = "";

    public static FragmentProjectRight newInstance() {
        FragmentProjectRight fragment = new FragmentProjectRight();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here and unregistered in onDestroy, so screen events reach onEvent for the
        // fragment's whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.project_right, container, false);
        ButterKnife.inject(this, view);

        // The client is built on the application context; its listener is removed again in
        // onDestroy.
        mLocClient = new LocationClient(getActivity().getApplicationContext());
        mLocClient.registerLocationListener(mLocListener);
        // Each view creation requests the current tab with the kept keyword and screen.
        getPresenter().getProjectRight(currentSelect + "", screen, keyword, page, size, TAG);
        initTab();
        initMap();
        return view;
    }

    private void initTab() {

        // A search sends the box text as keyword and restarts from page 1 on the current tab and
        // screen.
        searchBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                keyword = search.getText().toString();
                page = 1;
                mBaiduMap.clear();
                getPresenter().getProjectRight(currentSelect + "", screen, keyword, page, size, TAG);
            }
        });

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing the box resets keyword without sending a request, so the next tab
                // change or screen event fetches without a keyword.
                if (TextUtils.isEmpty(charSequence)){
                    keyword = "";
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        tabLayout.addTab(tabLayout.newTab().setText("进行中"));
        tabLayout.addTab(tabLayout.newTab().setText("报名中"));
        tabLayout.addTab(tabLayout.newTab().setText("已完成"));

        // The listener is attached after the tabs are added, so adding them sends no request; only
        // later selections do.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // For example, selecting the second tab sets currentSelect to 0 and sends state
                // "0". A position outside 0 to 2 leaves currentSelect unchanged but still re-sends
                // the request.
                switch (tab.getPosition()) {
                    case 0:
                        currentSelect = TAG_LEFT;
                        break;
                    case 1:
                        currentSelect = TAG_CENTER;
                        break;
                    case 2:
                        currentSelect = TAG_RIGHT;
                        break;
                }
                selectTab(currentSelect);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Stores the state and returns to page 1. It then clears all markers, including the location
     * marker, and re-requests with the kept keyword and screen.
     */
    private void selectTab(int tag) {
        currentSelect = tag;
        page = 1;
        mBaiduMap.clear();
        getPresenter().getProjectRight(currentSelect + "", screen, keyword, page, size, TAG);
    }

    /**
     * EventBus calls this for each posted MessageEvent. Only events tagged "rightScreen" whose
     * screen differs from the current one trigger a request. Because onResume resets screen, the
     * same screen sent again after a resume does re-query.
     */
    public void onEvent(MessageEvent event) { // 参数要和 MessageEvent 一致
        String screen_key = event.getMessage();
        String tag = event.getTag();
        if (tag.equals("rightScreen") && !screen.equals(screen_key)){
            screen = screen_key;
            page = 1;
            mBaiduMap.clear();
            getPresenter().getProjectRight(currentSelect + "", screen, keyword, page, size, TAG);
        }
    }

    /**
     * Sets up the map and its listeners once per view. It must run after injection, since it reads
     * mapView and request_bt.
     */
    private void initMap() {
        mBaiduMap = mapView.getMap();

        // 普通地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);

        mapView.removeViewAt(1);
        request_bt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                requestLocation();
            }
        });

        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                try {
                    // Only markers from addInfosOverlay carry an "info" extra. Any failure here,
                    // such as a marker without it or a malformed coordinate string, is caught and
                    // printed, and no window is shown.
                    final ProjectRightResult.DataBean info = (ProjectRightResult.DataBean) marker.getExtraInfo().get("info");
                    if (info != null) {
                        TextView location = new TextView(getActivity());
                        location.setBackgroundResource(R.drawable.popup);
                        location.setGravity(Gravity.CENTER);
                        location.setMaxWidth(600);
                        location.setMaxLines(2);
                        location.setEllipsize(TextUtils.TruncateAt.END);
                        location.setPadding(30, 30, 30, 50);
                        location.setText(info.getNAME());

                        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(location);

                        // LOCATIONJW is read as "latitude,longitude": "30.5,114.3" gives
                        // LatLng(30.5, 114.3), the same order addInfosOverlay uses.
                        String[] positions = info.getLOCATIONJW().split(",");
                        LatLng latLng = new LatLng(Double.valueOf(positions[0]), Double.valueOf(positions[1]));

                        //内部类
                        InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
                            public void onInfoWindowClick() {
                                mBaiduMap.hideInfoWindow();//隐藏InfoWindow

                                // The details screen gets the project id, a fixed menu value and
                                // the tab state, read when the window is clicked; for example "1"
                                // if the first tab is selected then.
                                Bundle bundle = new Bundle();
                                bundle.putString("pid", info.getID());
                                bundle.putString("menu", "itemList");
                                bundle.putString("state", currentSelect + "");
                                openActivity(ActDetailsAct.class, bundle);
                            }
                        };

                        //创建InfoWindow , 传入 view， 地理坐标， y 轴偏移量
                        InfoWindow mInfoWindow = new InfoWindow(descriptor, latLng, -50, listener);
                        //显示InfoWindow
                        mBaiduMap.showInfoWindow(mInfoWindow);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Returning true consumes the marker click, even when no window could be built.
                return true;
            }
        });

        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            /**
             * 地图单击事件回调函数
             *
             * @param point 点击的地理坐标
             */
            public void onMapClick(LatLng point) {
                // Any tap on the map closes an open project window. POI taps return false and are
                // left to the map.
                mBaiduMap.hideInfoWindow();
            }

            /**
             * 地图内 Poi 单击事件回调函数
             *
             * @param poi 点击的 poi 信息
             */
            public boolean onMapPoiClick(MapPoi poi) {
                return false;
            }
        });
    }

    /**
     * Asks for a high-accuracy fix with address and bd09ll coordinates. A scan span of 0 asks for
     * a single fix rather than periodic ones. It then starts the client if needed and requests a
     * location; errors are printed and swallowed.
     */
    private void initPosition() {
        try {
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
            option.setOpenGps(true);// 打开gps
            option.setAddrType("all");// 返回的定位结果包含地址信息
            option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度
            option.setScanSpan(0);// 设置发起定位请求的间隔时间
            mLocClient.setLocOption(option);
            if (!mLocClient.isStarted()) {
                mLocClient.start();
            }

            if (mLocClient != null && mLocClient.isStarted())
                mLocClient.requestLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resetting isFirstLoc makes the next fix draw and centre a marker again. Project markers are
     * kept while any projects are listed; with an empty list the map is cleared first. The client
     * is started, a fix is requested, and then initPosition applies the options and requests once
     * more.
     */
    public void requestLocation() {

        isRequest = true;
        isFirstLoc = true;
        if (rightList.size() == 0) {
            mBaiduMap.clear();
        }
        if (!mLocClient.isStarted()) {
            mLocClient.start();
        }

        if (mLocClient != null && mLocClient.isStarted()) {
            showToast("正在定位......");
            mLocClient.requestLocation();
            initPosition();
        }
    }

    /**
     * 定位SDK监听函数
     */
    private class MyLocationListener implements BDLocationListener {

        /**
         * Runs for each fix and records its latitude and longitude. It draws only on the first fix
         * after isFirstLoc is reset, which happens at start, in requestLocation and in onPause.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {

            if (location != null) {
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
                if (location.getLocType() == BDLocation.TypeGpsLocation) {
                    sb.append("\nspeed:");
                    sb.append(location.getSpeed());
                    sb.append("\nsatellite:");
                    sb.append(location.getSatelliteNumber());
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                    sb.append("\naddr:");
                    sb.append(location.getAddrStr());
                }

                latitude = String.valueOf(location.getLatitude());
                longtitude = String.valueOf(location.getLongitude());

                if (isFirstLoc) {
                    isFirstLoc = false;
                    // 定位失败
                    if ((location.getLocType() != BDLocation.TypeGpsLocation)
                            && (location.getLocType() != BDLocation.TypeNetWorkLocation)) {
                        showToast("定位失败，请稍后再试");
                        return;
                    }

                    LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
                    //构建Marker图标
                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.location_bt);

                    //构建MarkerOption，用于在地图上添加Marker
                    OverlayOptions option = new MarkerOptions().position(point).icon(bitmap).zIndex(9).draggable(true);
                    //在地图上添加Marker，并显示
                    mBaiduMap.addOverlay(option);

                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

                    // Centres the camera on the fix at zoom level 14.
                    MapStatus mMapStatus = new MapStatus.Builder().target(latLng).zoom(14).build();
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                    mBaiduMap.setMapStatus(mapStatusUpdate);
                }

            }

        }
    }

    /**
     * This screen acts only on right-hand project results; this and the other ProjectView
     * callbacks below do nothing here.
     */
    @Override
    public void getLeftProject(ProjectLeftResult data) {

    }

    @Override
    public void getRightProject(ProjectRightResult data) {

        // Acts only when the base class's isError accepts the result code; otherwise the list and
        // map stay as they were.
        if (data != null && isError(data.getResult())) {
            // Empties the old list and removes all markers, including any location marker, before
            // taking the new list by reference.
            rightList.clear();
            mBaiduMap.clear();

            this.rightList = data.getData();

            // An empty result leaves the map blank and the camera where it was.
            if (rightList.size() > 0)
                addInfosOverlay(rightList);
        }
    }

    @Override
    public void getProjectInfo(ProjectInfoResult data) {

    }

    @Override
    public void getInsure(InsureResult data) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void getResult(BaseResult data) {

    }

    @Override
    public void showError(String error) {

    }

    /**
     * Marker icons: indexes 0 to 5 belong to the six type names in addInfosOverlay's switch, and
     * index 6 to any other type.
     */
    private int[] ids = {R.drawable.tab_1, R.drawable.tab_2, R.drawable.tab_3, R.drawable.tab_4, R.drawable.tab_5, R.drawable.tab_6, R.drawable.tab_7};

    /**
     * 添加项目信息的位置覆盖物
     *
     * @param infos 项目列表
     */
    public void addInfosOverlay(List<ProjectRightResult.DataBean> infos) {
        // Ends up holding the position of the last project that had coordinates, and the camera
        // moves there after the loop.
        LatLng latLng = null;
        for (ProjectRightResult.DataBean info : infos) {
            // 位置
            String locationjw = info.getLOCATIONJW();
            // A project with an empty location string gets no marker and does not move the camera.
            if (!TextUtils.isEmpty(locationjw)) {
                String[] positions = locationjw.split(",");
                latLng = new LatLng(Double.valueOf(positions[0]), Double.valueOf(positions[1]));


                // 图标
                BitmapDescriptor bitmap;

                // A String switch compares with equals, so any unmatched type name gets the ids[6]
                // icon.
                switch (info.getTYPE()) {
                    case "生态保护":
                        bitmap = BitmapDescriptorFactory.fromResource(ids[0]);
                        break;
                    case "文化/艺术":
                        bitmap = BitmapDescriptorFactory.fromResource(ids[1]);
                        break;
                    case "动物保护":
                        bitmap = BitmapDescriptorFactory.fromResource(ids[2]);
                        break;
                    case "儿童关怀":
                        bitmap = BitmapDescriptorFactory.fromResource(ids[3]);
                        break;
                    case "扶老助残":
                        bitmap = BitmapDescriptorFactory.fromResource(ids[4]);
                        break;
                    case "综合/其他":
                        bitmap = BitmapDescriptorFactory.fromResource(ids[5]);
                        break;
                    default:
                        bitmap = BitmapDescriptorFactory.fromResource(ids[6]);
                        break;
                }

                OverlayOptions overlayOptions = new MarkerOptions().position(latLng).icon(bitmap).zIndex(5);
                Marker marker = (Marker) (mBaiduMap.addOverlay(overlayOptions));
                Bundle bundle = new Bundle();
                // The whole DataBean travels with the marker under "info"; the marker click
                // listener reads it back to build its window and the details bundle.
                bundle.putSerializable("info", info);
                marker.setExtraInfo(bundle);
            }
        }

        // If no project had coordinates, latLng is still null here. Any failure of the camera move
        // is swallowed, and the view stays where it was.
        try {
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(latLng);
            mBaiduMap.setMapStatus(update);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            // Wrapped so that a failure here does not stop the location client from being stopped
            // and unhooked below.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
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
        //在activity执行onResume时执行mapView. onResume ()，实现地图生命周期管理
        mapView.onResume();

        // Resets the screen filter on each resume without re-querying. The markers shown can
        // therefore come from an earlier screen until the next event or tab change.
        screen = "全部";
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView. onPause ()，实现地图生命周期管理
        if (mapView != null)
            mapView.onPause();
        // Stopping here also resets isFirstLoc, so the next fix after a restart is marked and
        // centred again.
        if (mLocClient.isStarted()) {
            mLocClient.stop();
            isFirstLoc = true;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map view goes with its view hierarchy, before reset nulls mapView.
        mapView.onDestroy();
        ButterKnife.reset(this);
    }
}
