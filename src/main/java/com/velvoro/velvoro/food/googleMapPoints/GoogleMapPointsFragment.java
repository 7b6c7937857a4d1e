/*
 * Shows shops as clustered map markers around the user's location, with a delivery/pickup toggle
 * and popups for a cluster's shop list or a single shop. The map view is driven through the
 * fragment's lifecycle. Once the map is ready, the location service and permission checks lead the
 * presenter to report an address to setCurrentLocation, which styles the map, adds a position
 * marker, builds the cluster manager and asks the presenter for shops. The presenter answers
 * through showShopList, which filters by shipping type, spreads out near-identical coordinates and
 * reclusters. Bus events switch the shipping type, and tapping a shop opens its screen.
 */
package com.velvoro.velvoro.food.googleMapPoints;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.common.utils.glide.GlideRequest;
import com.velvoro.velvoro.common.utils.glide.GlideRequests;
import com.velvoro.velvoro.common.utils.glide.LengthUntilConverter;
import com.velvoro.velvoro.food.data.ShopEntity;
import com.velvoro.velvoro.food.data.TagsEntity;
import com.velvoro.velvoro.food.data.source.remote.response.ShopListResponse;
import com.velvoro.velvoro.food.giftproducts.GiftProductsActivity;
import com.velvoro.velvoro.food.shopdetail.ShopDetailActivity;
import com.velvoro.velvoro.food.shops.ShopsTagsAdapter;
import com.velvoro.velvoro.food.utils.ScreenUtils;
import com.velvoro.velvoro.food.view.LinearLayoutManagerWrap;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements both the platform and the EasyPermissions permission callbacks, so a location
 * permission result can arrive by either path; every path ends in enableMyLocation or in the
 * presenter's no-permission location request.
 */
public class GoogleMapPointsFragment extends BaseFragment<GoogleMapPointsContract.Presenter> implements GoogleMapPointsContract.View, OnMapReadyCallback, ActivityCompat.OnRequestPermissionsResultCallback, EasyPermissions.PermissionCallbacks {

    /**
     * Null until onMapReady; setCurrentLocation and getCluster read it without a check, so they
     * depend on the map being ready first.
     */
    private GoogleMap mGoogleMap;
    private MapView mMap;
    /**
     * Created only in getCluster; showShopList uses it directly, so a shop list response is
     * expected only after getCluster has run.
     */
    private ClusterManager<ShopPoint> mClusterManager;
    /**
     * Ties together the permission request, the AfterPermissionGranted rerun of requestLocation
     * and the switch in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_LOCATION_PERMISSIONS = 2;
    /**
     * Null until setCurrentLocation stores the reported address; the toggle handlers check it for
     * null before reading its first address line.
     */
    private Address currentAddress;
    /**
     * 0 means no area was passed; a nonzero id from the arguments makes shop lookup fall back to
     * the area when no usable address exists.
     */
    private int mAreaId = 0;
    public static String AREA_ID = "area_id";

    private GoogleShopsAdapter mGoogleShopsAdapter;
    LinearLayoutManagerWrap mGoogleShopsPopLayoutWrap;

    /**
     * popUpShop lists the shops of a tapped cluster; singleShop shows the one shop behind a tapped
     * marker.
     */
    private PopUpShop popUpShop;
    private PopUpSingleShop singleShop;

    /**
     * Holds "delivery" or "pickup"; it decides which shops showShopList keeps and stops a toggle
     * handler from reloading when the same type is chosen again.
     */
    private String currentShippingType = "delivery";

    public static GoogleMapPointsFragment newInstance() {
        return new GoogleMapPointsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a host activity, initPopUp is skipped, so the adapter and both popups stay null.
        if (mActivity == null) {
            return;
        }

        // An argument of 0 is treated like a missing one, so mAreaId stays 0.
        if (getArguments() != null && getArguments().getInt(AREA_ID) != 0) {
            this.mAreaId = getArguments().getInt(AREA_ID);
        }

        // init popUpShop
        initPopUp();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_google_map_points, container, false);
        mMap = (MapView) root.findViewById(R.id.mapView);
        // MapView needs the host's lifecycle calls forwarded; its onCreate must run with the saved
        // state before getMapAsync.
        mMap.onCreate(savedInstanceState);
        mMap.onResume();

        try {
            MapsInitializer.initialize(mActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If Play services are not usable, only the error dialog is shown and the map is never
        // requested, so onMapReady and the whole location flow never start.
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(mActivity);
        if (status != ConnectionResult.SUCCESS) {
            Dialog requestDialog = GooglePlayServicesUtil.getErrorDialog(status, mActivity, 0);
            requestDialog.show();
        } else {
            mMap.getMapAsync(this);
        }
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMap != null) {
            mMap.onResume();
        }
    }

    @Override
    public void onPause() {
        // The map is paused before the fragment itself.
        if (mMap != null) {
            mMap.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (mMap != null) {
            // The map view is destroyed along with the fragment's view.
            mMap.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        // Location work starts only here, because setCurrentLocation draws on the map and needs it
        // to exist.
        enableMyLocation();

    }

    /**
     * Builds the cluster manager with a renderer whose minimum cluster size is 2, so two or more
     * nearby shops merge into one cluster marker. Registering the manager as camera-idle and
     * marker-click listener makes it recluster after the camera stops and routes marker taps to
     * its cluster listeners. It then requests shops.
     */
    private void getCluster() {
        // Initialize the manager with the context and the map.
        mClusterManager = new ClusterManager<>(mActivity, mGoogleMap);
        mClusterManager.setAnimation(true);
        GoogleMapMarkerRender googleMapMarkerRender = new GoogleMapMarkerRender(mActivity, mGoogleMap, mClusterManager);
        googleMapMarkerRender.setMinClusterSize(2);
        mClusterManager.setRenderer(googleMapMarkerRender);

        // Point the map's listeners at the listeners implemented by the cluster
        // manager.
        mGoogleMap.setOnCameraIdleListener(mClusterManager);
        mGoogleMap.setOnMarkerClickListener(mClusterManager);

        // With no area, the address is always used. With an area, a present first address line
        // still wins; otherwise the area id is used, e.g. area 5 and an address without a line
        // gives getShopList(5).
        if (mAreaId == 0) { //user select area
            mPresenter.getShopList(currentAddress);
        } else if (currentAddress.getAddressLine(0) != null){ //nonUser select area but user get his location  center of his location
            mPresenter.getShopList(currentAddress);
        } else { //nonUser select area and get location false get area center
            mPresenter.getShopList(mAreaId);
        }

    }


    /**
     * Does nothing if delivery is already selected; otherwise it clears both buttons, highlights
     * delivery and reloads shops by the same address-or-area rule as getCluster, except that a
     * null address with a nonzero area goes to the area lookup.
     */
    private void deliveryBtnClickEvent() {
        if (!currentShippingType.equals("delivery")) {
            currentShippingType = "delivery";
            resetShippingTypeClick();
            TextView deliveryBtn = getView().findViewById(R.id.btn_delivery);
            deliveryBtn.setBackgroundResource(R.drawable.fragment_shop_detail_pickup);
            deliveryBtn.setTextColor(mActivity.getResources().getColor(R.color.colorTextBlack));

            if (mAreaId == 0) { //user select area
                mPresenter.getShopList(currentAddress);
            } else if (currentAddress != null && currentAddress.getAddressLine(0) != null){ //nonUser select area but user get his location  center of his location
                mPresenter.getShopList(currentAddress);
            } else { //nonUser select area and get location false get area center
                mPresenter.getShopList(mAreaId);
            }


        }

    }

    /**
     * Mirrors deliveryBtnClickEvent for pickup: a repeated selection is ignored, otherwise the
     * pickup button is highlighted and shops are reloaded.
     */
    private void pickUpClickEvent() {

        if (!currentShippingType.equals("pickup")) {
            currentShippingType = "pickup";
            resetShippingTypeClick();
            TextView pickUpBtn = getView().findViewById(R.id.btn_pickup);
            pickUpBtn.setBackgroundResource(R.drawable.fragment_shop_detail_pickup);
            pickUpBtn.setTextColor(mActivity.getResources().getColor(R.color.colorTextBlack));

            if (mAreaId == 0) { //user select area
                mPresenter.getShopList(currentAddress);
            } else if (currentAddress != null && currentAddress.getAddressLine(0) != null){ //nonUser select area but user get his location  center of his location
                mPresenter.getShopList(currentAddress);
            } else { //nonUser select area and get location false get area center
                mPresenter.getShopList(mAreaId);
            }


        }

    }

    /**
     * Background resource 0 removes the highlight; both buttons return to white text so the caller
     * only has to style the chosen one.
     */
    private void resetShippingTypeClick() {
        TextView pickupBtn = getView().findViewById(R.id.btn_pickup);
        TextView deliveryBtn = getView().findViewById(R.id.btn_delivery);

        deliveryBtn.setBackgroundResource(0);
        deliveryBtn.setTextColor(mActivity.getResources().getColor(R.color.colorTextWhite));

        pickupBtn.setBackgroundResource(0);
        pickupBtn.setTextColor(mActivity.getResources().getColor(R.color.colorTextWhite));
    }

    /**
     * Requests the current location if location services are on and the location permission has been granted.
     */
    private void enableMyLocation() {
        // Three outcomes: services off gives a toast and the presenter's no-permission lookup;
        // permission missing goes to requestLocation; permission granted with a ready map asks the
        // presenter for the location. Granted with a null map does nothing.
        if (isLocServiceEnable()) {
            // Permission to access the location is missing. Show rationale and request permission
            if (ContextCompat.checkSelfPermission(mActivity,
                    android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                requestLocation();
            } else if (mGoogleMap != null) {
                // Access to the location has been granted to the app.
                mPresenter.getLocation();
            }
        } else {
            showToastMessage(mActivity.getResources().getString(R.string.location_service));
            mPresenter.getLocationWithOutPermission();
        }
    }

    /**
     * Either the GPS or the network provider being on is enough.
     */
    public boolean isLocServiceEnable() {
        LocationManager locationManager = (LocationManager) mActivity
                .getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }
        return false;
    }


    /**
     * set current location's address
     */
    @Override
    public void setCurrentLocation(Address address) {
        // Zooms to level 13 on the address, disables tilt and rotate gestures and adds a fixed
        // marker for the user's position. getCluster runs last because it reads both
        // currentAddress and the map.
        currentAddress = address;
        mGoogleMap.setIndoorEnabled(true);
        mGoogleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(mActivity, R.raw.style_json));
        UiSettings uiSettings = mGoogleMap.getUiSettings();

        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        getMap().moveCamera(CameraUpdateFactory
                .newLatLngZoom(new LatLng(address.getLatitude(), address.getLongitude()), 13));

        mGoogleMap.addMarker(new MarkerOptions().
                position(new LatLng(address.getLatitude(), address.getLongitude()))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_my_location)).
                title(mActivity.getResources().getString(R.string.your_position)));

        getCluster();

    }


    /**
     * show the shops matching the current shipping type as clustered map points
     */
    @Override
    public void showShopList(ShopListResponse response) {

        // Positions already placed during this call, used to detect shops that sit almost on top
        // of each other.
        List<LatLng> latLngList = new ArrayList<>();
        // Clearing and clustering first removes the old markers even when the new response has no
        // shops.
        mClusterManager.clearItems();
        mClusterManager.cluster();

        TextView pickupBtn = getView().findViewById(R.id.btn_pickup);
        TextView deliveryBtn = getView().findViewById(R.id.btn_delivery);
        // Both toggle buttons stay unclickable while the markers are rebuilt and are enabled again
        // after the final cluster call.
        pickupBtn.setClickable(false);
        deliveryBtn.setClickable(false);

        if (response.getShopList() != null) {

            // Delivery keeps every shop whose customer-pickup value is not 2; pickup keeps only
            // values 1 and 2. So 0 shows for delivery only, 1 for both, 2 for pickup only.
            List<ShopEntity> shopEntities = response.getShopList().stream()
                    .filter(item -> {
                        if (this.currentShippingType.equals("delivery")) {
                            return item.getCustomerPickup() != 2;
                        }
                        return item.getCustomerPickup() == 1 || item.getCustomerPickup() == 2;
                    })
                    .collect(Collectors.toList());
            for (ShopEntity shopItem : shopEntities) {
                String mTitle = shopItem.getName();
                String mTitleDetail = "";
                // The subtitle is the first tag's text only when the promotion flag equals 1 and
                // the tag list is non-empty; otherwise it stays empty.
                if (shopItem.getmHasPromotion() == 1) {
                    if (shopItem.getTags() != null && shopItem.getTags().size() != 0) {
                        mTitleDetail = ((TagsEntity) shopItem.getTags().get(0)).getTag();
                    }
                }
                double lat = shopItem.getLatitude();
                double lng = shopItem.getLongitude();

                // shift points that lie too close to an earlier one so they stay apart
                for (LatLng hadLatLng : latLngList) {
                    // When both coordinates are within 0.005 of an earlier point, both move by a
                    // random amount below 1/8000 (0.000125) in the same direction. Only the first
                    // close point is handled, and the moved position is not checked again. E.g.
                    // 10.000/20.000 then 10.002/20.001 moves the second by less than 0.000125 on
                    // each axis.
                    if ((Math.abs(lat - hadLatLng.latitude) < 0.005) && (Math.abs(lng - hadLatLng.longitude) < 0.005)) {
                        if (Math.random() > 0.5) {
                            lat = lat + Math.random() / 8000;
                            lng = lng + Math.random() / 8000;
                        } else {
                            lat = lat - Math.random() / 8000;
                            lng = lng - Math.random() / 8000;
                        }
                        break;
                    }
                }
                latLngList.add(new LatLng(lat, lng));


                // The shop entity travels with the marker so the popups can read its details.
                ShopPoint offsetItem = new ShopPoint(lat, lng, mTitle, mTitleDetail, shopItem);

                mClusterManager.addItem(offsetItem);
            }
        }

        mClusterManager.cluster();

        pickupBtn.setClickable(true);
        deliveryBtn.setClickable(true);


        // Both listeners are set again on every call, each replacing the last. Returning true
        // marks the click as handled.
        mClusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<ShopPoint>() {
            @Override
            public boolean onClusterClick(Cluster<ShopPoint> cluster) {
                ((TextView) popUpShop.findViewById(R.id.shop_number))
                        .setText(mActivity.getResources().
                                getString(R.string.fragment_google_map_shop_number, cluster.getItems().size()));
                // Calls the list overload below, which fills the adapter and opens the list popup
                // after the count header is set.
                showShopList(new ArrayList<>(cluster.getItems()));
                return true;
            }
        });

        mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<ShopPoint>() {
            @Override
            public boolean onClusterItemClick(ShopPoint shopPoint) {
                showShop(shopPoint);
                return true;
            }
        });


    }

    /**
     * Replaces the adapter's data with the cluster's shops and opens the list popup.
     */
    public void showShopList(List<ShopPoint> mShopPoints) {
        mGoogleShopsAdapter.setNewData(mShopPoints);
        popUpShop.showPopupWindow();

    }

    protected GoogleMap getMap() {
        return mGoogleMap;
    }


    /**
     * Both popups get a maximum height of the screen height minus 100 dp converted to pixels, e.g.
     * 1920 px at density 3 gives 1920 - 300 = 1620 px.
     */
    private void initPopUp() {
        mGoogleShopsAdapter = new GoogleShopsAdapter(mShopListener);
        mGoogleShopsPopLayoutWrap = new LinearLayoutManagerWrap(mActivity, LinearLayoutManager.VERTICAL, false);
        popUpShop = new PopUpShop(mActivity);
        Display pp_display = mActivity.getWindowManager().getDefaultDisplay();
        Point pp_size = new Point();
        pp_display.getSize(pp_size);
        // set max height
        popUpShop.setMaxHeight(pp_size.y - ScreenUtils.dpTopx(mActivity,100));

        GoogleMapPointRecyclerView recyclerView = (GoogleMapPointRecyclerView) popUpShop.findViewById(R.id.shop_list);

        recyclerView.setLayoutManager(mGoogleShopsPopLayoutWrap);

        recyclerView.setAdapter(mGoogleShopsAdapter);

        // Collapsing the list, the close frame and the collapse frame all simply dismiss the list
        // popup.
        recyclerView.setCloseViewListener(new GoogleMapPointRecyclerView.CloseView() {
            @Override
            public void collapseCallBack() {
                popUpShop.dismiss();
            }
        });

        FrameLayout f1 = (FrameLayout) popUpShop.findViewById(R.id.fl_close);
        FrameLayout f2 = (FrameLayout) popUpShop.findViewById(R.id.fl_collapse);

        f1.setOnClickListener(v -> {
            popUpShop.dismiss();
        });
        f2.setOnClickListener(v -> {
            popUpShop.dismiss();
        });

        mGoogleShopsPopLayoutWrap = new LinearLayoutManagerWrap(mActivity, LinearLayoutManager.VERTICAL, false);
        singleShop = new PopUpSingleShop(mActivity);
        Display single_shop_display = mActivity.getWindowManager().getDefaultDisplay();
        Point single_shop_size = new Point();
        single_shop_display.getSize(single_shop_size);
        // set max height
        singleShop.setMaxHeight(single_shop_size.y - ScreenUtils.dpTopx(mActivity,100));
    }

    /**
     * As a field initializer this exists before onCreate, so initPopUp can hand it to the adapter.
     * A null shop is ignored; otherwise the list popup closes before the shop screen opens.
     */
    GoogleShopsAdapter.ShopItemListener mShopListener = shop -> {
        if (shop == null) return;
        popUpShop.dismiss();
        showShopActivity(shop);

    };

    /**
     * Loads the shop thumbnail into the single-shop popup, with the default image as placeholder
     * and as thumbnail, both center-cropped with 7 dp rounded corners; a null or empty thumb loads
     * the default image instead.
     */
    private void showShop(ShopPoint shopPoint) {

        ShopEntity shop = shopPoint.getShopEntity();

        float radius = 7;
        int newSize = LengthUntilConverter.convertDpToPx(mActivity, radius);
        GlideRequests glideRequests = GlideApp.with(mActivity);
        GlideRequest<Drawable> thumbnailRequest = glideRequests
                .load(R.mipmap.default_img_large)
                .transform(new MultiTransformation(new CenterCrop(),
                        new RoundedCornersTransformation(newSize, 0, RoundedCornersTransformation.CornerType.ALL)));
        if (!TextUtils.isEmpty(shop.getThumb())) {
            GlideApp
                    .with(mActivity)
                    .load(shop.getThumb())
                    .placeholder(R.mipmap.default_img_large)
                    .thumbnail(thumbnailRequest)
                    .transform(new MultiTransformation(new CenterCrop(),
                            new RoundedCornersTransformation(newSize, 0, RoundedCornersTransformation.CornerType.ALL)))
                    .into((ImageView) singleShop.getContentView().findViewById(R.id.single_shop_image));
        } else {
            GlideApp
                    .with(mActivity)
                    .load(R.mipmap.default_img_large)
                    .thumbnail(thumbnailRequest)
                    .transform(new MultiTransformation(new CenterCrop(),
                            new RoundedCornersTransformation(newSize, 0, RoundedCornersTransformation.CornerType.ALL)))
                    .into((ImageView) singleShop.getContentView().findViewById(R.id.single_shop_image));
        }

        ((TextView) singleShop.getContentView().findViewById(R.id.tv_shop_name)).setText(shop.getName());

        ((TextView) singleShop.getContentView().findViewById(R.id.tv_start_from))
                .setText(mActivity.getResources().getString(R.string.fragment_shops_item_min_amount_label, shop.getMinAmount()));
        ((TextView) singleShop.getContentView().findViewById(R.id.tv_cooking_time))
                .setText(mActivity.getResources().getString(R.string.global_time_minute, shop.getCookingMinutes()));

        // The listener is replaced for each shown shop, so a tap always opens the shop currently
        // displayed.
        singleShop.getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                singleShop.dismiss();
                showShopActivity(shop);
            }
        });

        // A null tag list hides the tag row; an empty but non-null list keeps it visible with an
        // empty adapter.
        if (shop.getTags() == null){
            ((TagFlowLayout) singleShop.getContentView().findViewById(R.id.tfl_key_tags)).setBottom(5);
            ((TagFlowLayout) singleShop.getContentView().findViewById(R.id.tfl_key_tags)).setVisibility(View.GONE);
        } else {
            ((TagFlowLayout) singleShop.getContentView().findViewById(R.id.tfl_key_tags)).setVisibility(View.VISIBLE);
            ((TagFlowLayout) singleShop.getContentView().findViewById(R.id.tfl_key_tags)).setAdapter(new ShopsTagsAdapter(shop.getTags()));
        }

        singleShop.showPopupWindow();
    }

    /**
     * show shop activity
     */
    public void showShopActivity(@NonNull ShopEntity shop) {
        // One specific shop id opens GiftProductsActivity with no extras; every other shop opens
        // ShopDetailActivity with its id under SHOP_ID. intentAnimationrtl then applies the
        // transition.
        if (mActivity == null) return;
        if (shop.getShopId() == 12978) {
            Intent intent = new Intent(mActivity, GiftProductsActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(mActivity, ShopDetailActivity.class);
            intent.putExtra("SHOP_ID", shop.getShopId());
            startActivity(intent);
        }
        intentAnimationrtl();
    }

    /**
     * get Location permission
     */
    @AfterPermissionGranted(REQUEST_CODE_LOCATION_PERMISSIONS)
    public void requestLocation() {
        // If permission is already held, enableMyLocation runs again and now takes its granted
        // branch. Otherwise EasyPermissions asks for it, and the annotation reruns this method
        // once it is granted for this request code.
        String[] perms = new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION,};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            // Already have permission, do the thing
            enableMyLocation();

        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.tostMessage_cannot_get_location),
                    REQUEST_CODE_LOCATION_PERMISSIONS, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the location request code is handled; an empty or denied result gives a toast and
        // the no-permission location lookup.
        switch (requestCode) {
            case REQUEST_CODE_LOCATION_PERMISSIONS:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    enableMyLocation();
                } else {
                    showToastMessage(mActivity.getResources().getString(R.string.tostMessage_cannot_get_location));
                    mPresenter.getLocationWithOutPermission();
                }
                break;

        }
    }

    @Override
    public void dismissActivity() {
        if (mActivity == null) return;
        mActivity.finish();
        sideDismissActivity();
    }

    @Subscribe
    public void dismiss(String tag) {
        if (mActivity == null) return;
        if (tag.equals("dismissActivity")) {
            dismissActivity();
        }

        if (tag.equals("delivery")) {
            deliveryBtnClickEvent();

        }
        if (tag.equals("pickup")) {
             pickUpClickEvent();

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_google_map_points;
    }

    @Override
    public void onPermissionsGranted(int requestCode, @androidx.annotation.NonNull List<String> list) {
        // A grant re-enters enableMyLocation, which now finds the permission present.
        enableMyLocation();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @androidx.annotation.NonNull List<String> list) {
        // A denial falls back to the presenter's location lookup without permission.
        mPresenter.getLocationWithOutPermission();
    }
}
