/*
 * Shows the ride home screen: a map centred on the user's location, a banner carousel, recent ride
 * history and a side drawer menu. onCreate starts the map and binds listeners. Once the map is
 * ready, location services and the fine location permission decide whether the presenter is asked
 * for a real location or the fallback, and the presenter answers through setCurrentLocation. The
 * presenter also pushes home data to showDataByApi and the user to showUser; whether that user is
 * null then decides if taps open the drawer and ride screen or the login screen.
 */
package com.velvoro.velvoro.ride.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.food.data.BannerEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.view.CustomMapView;
import com.velvoro.velvoro.food.webview.WebViewActivity;
import com.velvoro.velvoro.ride.mapads.RideMapAdsActivity;
import com.velvoro.velvoro.ride.ridedata.entity.RideHistoryEntity;
import com.velvoro.velvoro.ride.ridedata.response.RideShareHomeResponse;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class RideHomeFragment extends BaseFragment<RideHomeContract.Presenter> implements RideHomeContract.View,
        OnMapReadyCallback, ActivityCompat.OnRequestPermissionsResultCallback, EasyPermissions.PermissionCallbacks {

    private static final int REQUEST_CODE_LOCATION_PERMISSIONS = 2;
    @BindView(R.id.img_ride_home_menu)
    ImageView imgRideHomeMenu;
    @BindView(R.id.xbanner_ride_home)
    XBanner xbannerRideHome;
    @BindView(R.id.linOut_ride_home_menu_top)
    LinearLayout linOutRideHomeMenuTop;
    @BindView(R.id.txt_where_to_now)
    TextView txtWhereToNow;
    @BindView(R.id.txt_ride_home_sign_in)
    TextView txtRideHomeSignIn;
    @BindView(R.id.img_ride_menu_avatar)
    ImageView imgRideMenuAvatar;
    @BindView(R.id.txt_ride_menu_become_a_driver)
    TextView txtRideMenuBecomeADriver;
    @BindView(R.id.txt_ride_menu_nickname)
    TextView txtRideMenuNickname;
    @BindView(R.id.txt_ride_menu_corporate_account)
    TextView txtRideMenuCorporateAccount;
    @BindView(R.id.txt_ride_menu_my_wallet)
    TextView txtRideMenuMyWallet;
    @BindView(R.id.txt_ride_menu_my_trips)
    TextView txtRideMenuMyTrips;
    @BindView(R.id.linOut_upcoming_up)
    LinearLayout linOutUpcomingUp;
    @BindView(R.id.linOut_upcoming_down)
    LinearLayout linOutUpcomingDown;
    @BindView(R.id.txt_ride_menu_customer_service)
    TextView txtRideMenuCustomerService;
    @BindView(R.id.txt_ride_menu_trees_planted)
    TextView txtRideMenuTreesPlanted;
    @BindView(R.id.txt_ride_menu_setting)
    TextView txtRideMenuSetting;
    @BindView(R.id.txt_ride_menu_policy_privacy)
    TextView txtRideMenuPolicyPrivacy;
    @BindView(R.id.txt_ride_menu_uid)
    TextView txtRideMenuUid;
    @BindView(R.id.txt_ride_menu_version_code)
    TextView txtRideMenuVersionCode;
    @BindView(R.id.linOut_food)
    LinearLayout linOutFood;
    @BindView(R.id.txt_nav_food_order)
    TextView txtNavFoodOrder;
    @BindView(R.id.linOut_ride)
    LinearLayout linOutRide;
    @BindView(R.id.txt_nav_ride_get_a)
    TextView txtNavRideGetA;
    @BindView(R.id.linOut_ride_home_msg)
    LinearLayout linOutRideHomeMsg;
    @BindView(R.id.recycler_history)
    RecyclerView recyclerHistory;
    /**
     * Its lifecycle is forwarded by hand from onCreate, onResume, onStop, onLowMemory and
     * onDestroy.
     */
    @BindView(R.id.mv_map)
    CustomMapView mapView;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.cv_member_ship_old)
    CardView cvMemberShipOld;
    @BindView(R.id.cv_ride_home_banner)
    CardView cvRideHomeBanner;


    /**
     * Null means signed out; it is set only by showUser and checked on each menu or ride tap.
     */
    private UserEntity mUser;
    private RideHomeHistoryAdapter rideHomeHistoryAdapter;
    /**
     * Null until onMapReady runs.
     */
    private GoogleMap mGoogleMap;
    /**
     * Keeps the last address the presenter delivered.
     */
    private Address currentAddress;
    /**
     * Replaced wholesale by each showDataByApi call, and may become null if the response has no
     * banner list.
     */
    private List<BannerEntity> banners = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ride_home;
    }

    public static RideHomeFragment newInstance() {
        return new RideHomeFragment();
    }

    /**
     * These calls use the bound view fields, so they rely on the views being bound before this
     * point; the map view receives the saved state first.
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
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initViews() {
        // The version text fills the format string with the stored app version.
        txtRideMenuVersionCode.setText(String.format(getResources().getString(R.string.fragment_about_us_version), PreferenceEntity.getAppVersion()));
        initBannerImage();
        initRecyclerView();
    }

    public void initBannerImage() {
        // The banner height is a quarter of the screen width; for example, a screen 1080 px wide
        // gives a banner 270 px high.
        int width = Math.round(mActivity.getResources().getDisplayMetrics().widthPixels);
        LinearLayout.LayoutParams linearParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (width / 4.0f));
        xbannerRideHome.setLayoutParams(linearParams);
        xbannerRideHome.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The model is read again at click time, and a null model makes the click do
                // nothing.
                view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        BannerEntity entity = (BannerEntity) model;
                        if (entity == null) return;
                        showWebView(entity.getUrl(), entity.getTitle());
                    }
                });
                BannerEntity entity = (BannerEntity) model;
                // Memory caching is skipped, so each rebind reloads the image from the disk cache
                // or the network.
                GlideApp.with((Activity) RideHomeFragment.this.mActivity)
                        .load(entity.getImage())
                        .placeholder(R.mipmap.default_img_large)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .skipMemoryCache(true)
                        .into((ImageView) view);
            }
        });
    }

    /**
     * 显示webView
     *
     * @param sid
     * @param title
     */
    private void showWebView(String sid, String title) {
        // A null activity, a null URL and an empty URL all return without feedback.
        if (mActivity == null || sid == null || sid.equals("")) return;
        // One specific event URL is swallowed without opening anything.
        if (sid.contains("http://www.shop-app.example/events/halfprice")) {
            return;
        }
        // Shop list links are routed to parseActionUrl rather than to a web page, and handling
        // stops here.
        if (sid.contains("shoplist?")) {
            parseActionUrl(sid);
            return;
        }

        Intent intent = new Intent(mActivity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        // The URL and title travel under the keys url and title.
        bundle.putString("url", sid);
        bundle.putString("title", title);
        intent.putExtras(bundle);
        startActivity(intent);
        intentAnimationrtl();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay restarts here to pair with stopAutoPlay in onStop.
        xbannerRideHome.startAutoPlay();
        if (mapView == null) return;
        mapView.onResume();
    }


    @Override
    public void onStop() {
        super.onStop();
        xbannerRideHome.stopAutoPlay();
        if (mapView == null) return;
        // The map pause is paired with onStop rather than onPause, so the map keeps running while
        // the fragment is paused but still visible.
        mapView.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView == null) return;
        mapView.onLowMemory();
    }

    private void initRecyclerView() {
        recyclerHistory.setLayoutManager(new LinearLayoutManager(mActivity));
        // History item taps are accepted but do nothing.
        rideHomeHistoryAdapter = new RideHomeHistoryAdapter(new RideHomeHistoryAdapter.IRideHomeHistoryItemClickListener() {

            @Override
            public void onItemClick(RideHistoryEntity item) {
            }
        });
        recyclerHistory.setAdapter(rideHomeHistoryAdapter);

    }

    private void initEvents() {
        // Signed-in users get the drawer; anyone else is sent to login.
        imgRideHomeMenu.setOnClickListener(v -> {
            if (mUser != null) {
                drawer.openDrawer(Gravity.START);
            } else {
                openLogin();
            }
        });
        // The sign-in text, the ride tab and the where-to field all share openRide, which checks
        // sign-in again.
        txtRideHomeSignIn.setOnClickListener(v -> {
            openRide();
        });

        linOutRide.setOnClickListener(v -> {
            openRide();
        });


        linOutFood.setOnClickListener(v -> {
            // The food tab closes this activity instead of starting another.
            mActivity.finish();
        });

        txtWhereToNow.setOnClickListener(v -> {
            openRide();
        });

        imgRideMenuAvatar.setOnClickListener(v -> {
        });
        txtRideMenuBecomeADriver.setOnClickListener(v -> {
        });

        txtRideMenuMyWallet.setOnClickListener(v -> {
        });

        txtRideMenuMyTrips.setOnClickListener(v -> {
        });


        txtRideMenuCustomerService.setOnClickListener(v -> {
        });
        txtRideMenuSetting.setOnClickListener(v -> {
        });
        txtRideMenuPolicyPrivacy.setOnClickListener(v -> {
        });


    }

    /**
     * Opens the ride map for a signed-in user, and otherwise the login screen.
     */
    private void openRide() {
        if (mUser != null) {
            startActivity(new Intent(mActivity, RideMapAdsActivity.class));
        } else {
            openLogin();
        }
    }

    private void openLogin() {
        super.showRideUserActivity();
    }

    @Override
    public void showDataByApi(RideShareHomeResponse result) {
        // History is replaced on each call; the adapter receives whatever list the response holds.
        rideHomeHistoryAdapter.setNewData(result.getHistory());
        this.banners = result.getBanner();
        // The banner card shows only for a non-empty list. For example, two banners make the card
        // visible and start autoplay, while a null or empty list hides the card.
        if (banners != null && banners.size() > 0) {
            cvRideHomeBanner.setVisibility(View.VISIBLE);
            xbannerRideHome.setClickable(true);
            xbannerRideHome.setBannerData(banners);
            xbannerRideHome.startAutoPlay();
        } else {
            cvRideHomeBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUser(UserEntity entity) {
        // Stored before the null check, so a null entity also signs the user out for later taps.
        this.mUser = entity;
        if (entity == null) {
            // Nickname and UID from a previous user stay as they were when the entity is null.
            txtRideHomeSignIn.setText("Sign-in");
        } else {
            txtRideHomeSignIn.setText("Order");
            txtRideMenuNickname.setText("Hi, " + mUser.getName());
            txtRideMenuUid.setText("UID:" + mUser.getCid());
        }
    }

    private void createMapView(Bundle savedInstanceState) {
        // The map view must receive onCreate with the saved state before getMapAsync; onMapReady
        // follows asynchronously.
        mapView.onCreate(savedInstanceState);
        // An initializer failure is only logged, and setup continues.
        try {
            MapsInitializer.initialize(mActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mapView.getMapAsync(this);
        mapView.setClickable(true);
        mapView.setFocusable(true);
        mapView.setDuplicateParentStateEnabled(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    /**
     * Keeps the map for later use, then starts the location checks.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        enableMyLocation();
    }

    /**
     * With location services off, shows a toast and falls back. Without the fine location
     * permission (the one requestLocation asks for and the location source needs), requests it.
     * With permission and a ready map, asks the presenter for a location.
     */
    private void enableMyLocation() {
        if (isLocServiceEnable()) {
            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {
                requestLocation();
            } else {
                // Without a map nothing is requested; onMapReady calls enableMyLocation again once
                // the map exists.
                if (mGoogleMap != null) {
                    mPresenter.getLocation();
                }
            }
        } else {
            showToastMessage(mActivity.getResources().getString(R.string.location_service));
            mPresenter.getLocationWithOutPermission();
        }
    }

    /**
     * Returns true when either the GPS or the network provider is enabled, and false only when
     * both are off.
     */
    public boolean isLocServiceEnable() {
        LocationManager locationManager =
                (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }
        return false;
    }

    @Override
    public void setCurrentLocation(Address mCurrentAddress) {
        // Expects mGoogleMap to be set, which happens once onMapReady has run. Each call moves the
        // camera to zoom 13 on the address and adds one more marker there, with tilt and rotate
        // gestures turned off.
        this.currentAddress = mCurrentAddress;
        mGoogleMap.setIndoorEnabled(true);
        mGoogleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(mActivity, R.raw.style_json));
        UiSettings uis = mGoogleMap.getUiSettings();
        uis.setTiltGesturesEnabled(false);
        uis.setRotateGesturesEnabled(false);
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mCurrentAddress.getLatitude(), mCurrentAddress.getLongitude()), 13));
        mGoogleMap.addMarker(new MarkerOptions()
                .position(new LatLng(mCurrentAddress.getLatitude(), mCurrentAddress.getLongitude()))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_my_location))
                .title(mActivity.getResources().getString(R.string.your_position)));
    }

    /**
     * 得到当前位置
     */
    @AfterPermissionGranted(REQUEST_CODE_LOCATION_PERMISSIONS)
    public void requestLocation() {
        // Only fine location is requested, the same permission enableMyLocation checks.
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
        // When the permission is not yet granted, EasyPermissions shows the rationale and requests
        // it. After a grant, @AfterPermissionGranted calls this method again, the else branch
        // runs, and enableMyLocation continues. Since enableMyLocation calls this method only
        // while the permission is missing, the two cannot recurse forever.
        if (!EasyPermissions.hasPermissions(mActivity, perms)) {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.tostMessage_cannot_get_location),
                    REQUEST_CODE_LOCATION_PERMISSIONS, perms);
        } else {
            enableMyLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the location request code is handled; other codes are ignored.
        if (requestCode == REQUEST_CODE_LOCATION_PERMISSIONS) {
            // An empty result array, as when the request is interrupted, counts as a denial and
            // leads to the toast and the fallback.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                enableMyLocation();
            } else {
                showToastMessage(mActivity.getResources().getString(R.string.tostMessage_cannot_get_location));
                mPresenter.getLocationWithOutPermission();
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Rechecks location services and the permission instead of assuming the location is ready.
        enableMyLocation();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Falls back without a toast, unlike onRequestPermissionsResult.
        mPresenter.getLocationWithOutPermission();
    }

    private void showActionBar() {
    }

}
