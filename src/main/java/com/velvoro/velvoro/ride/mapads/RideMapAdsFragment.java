/*
 * Shows a map centred on the rider's current location with the address in the origin field, and a
 * list of banner ads under it that starts collapsed to the first banner. Once the map is ready,
 * enableMyLocation picks between asking the presenter for a location, requesting the fine location
 * permission, or the permissionless lookup; the permission callbacks return to the same choice.
 * The presenter answers through setCurrentLocation and showAds. Map view lifecycle events are
 * forwarded from the fragment's own callbacks.
 */
package com.velvoro.velvoro.ride.mapads;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.BannerEntity;
import com.velvoro.velvoro.food.view.CustomMapView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 广告页
 */

public class RideMapAdsFragment extends BaseFragment<RideMapAdsContract.Presenter> implements RideMapAdsContract.View,
        OnMapReadyCallback, ActivityCompat.OnRequestPermissionsResultCallback, EasyPermissions.PermissionCallbacks {
    private static final int REQUEST_CODE_LOCATION_PERMISSIONS = 2;
    @BindView(R.id.mv_ride_map)
    CustomMapView mapView;

    @BindView(R.id.img_ride_map_menu)
    ImageView imgRideMapMenu;

    @BindView(R.id.img_ride_map_close)
    ImageView imgRideMapClose;

    @BindView(R.id.img_ride_map_location)
    ImageView imgRideMapLocation;

    @BindView(R.id.linOut_ride_bottom_view)
    LinearLayout linOutRideBottomView;

    @BindView(R.id.view_point_start)
    View viewPointStart;

    @BindView(R.id.edt_ride_map_origin)
    EditText edtRideMapOrigin;

    @BindView(R.id.line_end)
    View lineEnd;

    @BindView(R.id.view_point_end)
    View viewPointEnd;

    @BindView(R.id.edt_ride_map_destination)
    EditText edtRideMapDestination;

    @BindView(R.id.recycler_ride_map_ads)
    RecyclerView recyclerRideMapAds;

    private GoogleMap mGoogleMap;
    /**
     * Banners currently handed to the adapter; cleared and refilled in place rather than replaced.
     */
    private List<BannerEntity> mBannerList = new ArrayList<>();
    /**
     * Full list from the presenter; null until showAds runs, and the expand toggle does nothing
     * while it is null or empty.
     */
    private List<BannerEntity> mApiBannerList;
    private RideMapBannerAdapter mRideMapBannerAdapter;
    /**
     * True while every banner is shown, false while only the first one is.
     */
    private boolean isExpand = false;
    private Address currentAddress;

    public static RideMapAdsFragment newInstance() {
        return new RideMapAdsFragment();
    }

    /**
     * Each step touches bound views such as mapView and the RecyclerView, so they must already be
     * bound when this runs.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createMapView(savedInstanceState);
        showActionBar();
        initViews();
        initEvents();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ride_map_ads;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The banner load is skipped if no presenter has been attached yet.
        if (mPresenter != null) {
            mPresenter.loadRideShareBanners();
        }
    }

    private void createMapView(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);

        // A failure to initialise Maps is only printed, so map setup carries on.
        try {
            MapsInitializer.initialize(mActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // onMapReady is called back later with the map; location is not requested until then.
        mapView.getMapAsync(this);
        mapView.setClickable(true);
        mapView.setFocusable(true);
        mapView.setDuplicateParentStateEnabled(false);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored before enableMyLocation so its map check passes and setCurrentLocation has a map
        // to draw on.
        mGoogleMap = googleMap;
        enableMyLocation();
    }

    /**
     * 定位请求
     */
    private void enableMyLocation() {
        // If services are off, show a toast and look up location without permission. If the fine
        // location permission (the one requestLocation asks for) is missing, request it.
        // Otherwise ask the presenter for the location, but only once the map exists.
        if (isLocServiceEnable()) {
            // requestLocation checks this same permission, so from here it goes on to ask the user
            // instead of coming back to this method.
            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestLocation();
            } else if (mGoogleMap != null) {
                //请求定位
                mPresenter.getLocation();
            }
        } else {
            showToastMessage(mActivity.getResources().getString(R.string.location_service));
            //定位服务关闭时请求定位
            mPresenter.getLocationWithOutPermission();
        }
    }

    /**
     * True if either provider is on; for example GPS off and network on still counts as enabled.
     */
    public boolean isLocServiceEnable() {
        LocationManager locationManager = (LocationManager) mActivity
                .getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }

    @Override
    public void setCurrentLocation(Address address) {
        currentAddress = address;
        edtRideMapOrigin.setText(currentAddress.getAddressLine(0));
        mGoogleMap.setIndoorEnabled(true);
        // 加载预设地图样式
        mGoogleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(mActivity, R.raw.style_json));
        //禁用倾斜和旋转手势
        UiSettings mUiSettings = mGoogleMap.getUiSettings();
        mUiSettings.setTiltGesturesEnabled(false);
        mUiSettings.setRotateGesturesEnabled(false);
        // 转移视图至当前定位，给一个默认缩放比例
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(address.getLatitude(), address.getLongitude()), 13));
        // 定位点标记
        mGoogleMap.addMarker(new MarkerOptions()
                .position(new LatLng(address.getLatitude(), address.getLongitude()))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_my_location))
                .title(mActivity.getResources().getString(R.string.your_position)));
    }

    /**
     * 申请定位权限
     */
    @AfterPermissionGranted(REQUEST_CODE_LOCATION_PERMISSIONS)
    public void requestLocation() {
        // Only fine location is asked for, so grantResults in onRequestPermissionsResult holds one
        // entry for it.
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
        // When still missing, EasyPermissions asks using the string as rationale; after a grant it
        // calls this method again through @AfterPermissionGranted, which then takes the else
        // branch.
        if (!EasyPermissions.hasPermissions(mActivity, perms)) {
            EasyPermissions.requestPermissions(
                    this, getString(R.string.tostMessage_cannot_get_location),
                    REQUEST_CODE_LOCATION_PERMISSIONS, perms);
        } else {
            //已获得权限，执行操作
            enableMyLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Other request codes fall through and are ignored.
        switch (requestCode) {
            // An empty grantResults, as when the request is interrupted, counts as a denial and
            // takes the permissionless lookup.
            case REQUEST_CODE_LOCATION_PERMISSIONS: {
                //grantResults:授权成功为0，失败为-1，grantResults数组与请求的权限申请一一对应
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //获取位置
                    enableMyLocation();
                } else {
                    //权限已被拒绝，你可以选择提示用户，为什么需要这个功能
                    showToastMessage(mActivity.getResources().getString(R.string.tostMessage_cannot_get_location));
                    //请求定位-权限拒绝
                    mPresenter.getLocationWithOutPermission();

                }
                return;
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The request code is not checked; any grant re-runs the location choice.
        enableMyLocation();
    }

    /**
     * Any denial, whatever the request code, falls back to the permissionless lookup.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        //请求定位-权限拒绝
        mPresenter.getLocationWithOutPermission();
    }

    private void showActionBar() {
    }

    private void initViews() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerRideMapAds.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter must exist before showAds or the toggle use it, which onCreate ensures by
        // running this before the banner load in onActivityCreated.
        mRideMapBannerAdapter = new RideMapBannerAdapter((RideMapBannerAdapter.IRideMapBannerItemClickListener) entity -> {

        });
        recyclerRideMapAds.setAdapter(mRideMapBannerAdapter);
    }

    private void initEvents() {
        //汉堡菜单-个人中心
        imgRideMapMenu.setOnClickListener(view -> {

        });
        //关闭按钮
        imgRideMapClose.setOnClickListener(view -> {
            mActivity.finish();
        });
        //定位
        imgRideMapLocation.setOnClickListener(view -> {

        });
        //广告下拉
        linOutRideBottomView.setOnClickListener(view -> {
            //广告尚未加载时不处理
            if (mApiBannerList == null || mApiBannerList.isEmpty()) {
                return;
            }
            // Example: with three banners b0, b1, b2, a collapsed list shows [b0]; one tap shows
            // [b0, b1, b2], the next returns to [b0].
            if (isExpand) {
                mBannerList.clear();
                mBannerList.add(mApiBannerList.get(0));
                mRideMapBannerAdapter.setNewData(mBannerList);
                //设置缺省值
                isExpand = false;
            } else {
                mBannerList.clear();
                mBannerList.addAll(mApiBannerList);
                mRideMapBannerAdapter.setNewData(mBannerList);
                //设置展开状态
                isExpand = true;
            }
        });
    }

    @Override
    public void showAds(List<BannerEntity> banners) {
        mApiBannerList = banners;
        // A null or empty result is still stored, which makes the toggle ignore taps, but the
        // shown list and isExpand are left as they were.
        if (mApiBannerList != null && mApiBannerList.size() > 0) {
            mBannerList.clear();
            mBannerList.add(mApiBannerList.get(0));
            mRideMapBannerAdapter.setNewData(mBannerList);
            //刚进来一定是默认值
            isExpand = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // mapView is null after the binding has been cleared, so the forward is skipped then; each
        // lifecycle forward below guards the same way.
        if (mapView == null) {
            return;
        }
        mapView.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mapView == null) {
            return;
        }
        // The map view is paused on the fragment's onStop, as there is no onPause override here.
        mapView.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView == null) {
            return;
        }
        mapView.onLowMemory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }
}
