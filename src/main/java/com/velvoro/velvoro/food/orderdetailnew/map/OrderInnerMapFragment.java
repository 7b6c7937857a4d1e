/*
 * Shows one order's delivery on a map: onCreate reads the OrderEntity from the host activity's
 * intent, and onMapReady places the shop and customer markers and then gets location permission
 * and starts fused location updates. The first device fix centers the camera and asks the
 * presenter to start polling for the driver. The presenter calls back updateDriverLocation, which
 * slides a driver marker between successive server positions and posts the distance on RxBus, and
 * drawRouteOnMap, which replaces the route line. onMapReady reads mOrder, so the ORDER_ENTITY
 * extra must be present before the map is ready, and the MapView's lifecycle calls are forwarded
 * from the fragment's own.
 */
package com.velvoro.velvoro.food.orderdetailnew.map;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.OrderEntity;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.maps.android.PolyUtil;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.List;

/**
 * main map
 */

public class OrderInnerMapFragment extends BaseFragment<OrderInnerMapContract.Presenter> implements OrderInnerMapContract.View, OnMapReadyCallback {

    /**
     * Hosts the map; onCreate, onResume, onPause and onDestroy are passed on to it from the
     * fragment's lifecycle methods.
     */
    private MapView mMap;
    /**
     * Assigned only in onMapReady; the camera, marker and polyline helpers below all dereference
     * it, so they assume the map is ready.
     */
    private GoogleMap mGoogleMap;
    /**
     * Source of the shop and customer coordinates and titles; stays null if the intent has no
     * usable ORDER_ENTITY extra.
     */
    private OrderEntity mOrder;
    //Location in real time
    private LatLng currentLatLng;


    /**
     * Endpoint markers added by showPath, separate from the shop/customer markers oriMarker and
     * destMarker.
     */
    private Marker destinationMarker, originMarker;
    /**
     * Driver marker, created on the first driver update and then only moved and rotated.
     */
    private Marker movingCabMarker;
    private PolylineOptions rectLine;
    /**
     * showPath draws both lines with the same points; the animator then resets blackPolyLine's
     * points to a growing prefix of greyPolyLine's.
     */
    private Polyline greyPolyLine, blackPolyLine;
    /**
     * Route drawn by drawRouteOnMap, kept so that each new route can remove the previous one.
     */
    Polyline polyline = null;

    private FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * Kept as a field so that onDestroyView can unregister the same callback it registered.
     */
    private LocationCallback locationCallback;
    /**
     * Matched in onRequestPermissionsResult to recognise the answer to the location permission
     * request.
     */
    private int LOCATION_PERMISSION_REQUEST_CODE = 999;
    /**
     * PICKUP_REQUEST_CODE and DROP_REQUEST_CODE are the request codes onActivityResult accepts for
     * place-picker results.
     */
    private int PICKUP_REQUEST_CODE = 1;
    private int DROP_REQUEST_CODE = 2;
    /**
     * RxBus tag under which updateDriverLocation posts the driver's distance as a Float.
     */
    public static String DRIVER_ENTITY_DISTANCE = "driver_entity_distance";

    /**
     * Shop and customer markers, created together on the first onMapReady and repositioned on
     * every later call.
     */
    private Marker oriMarker;
    private Marker destMarker;

    public OrderInnerMapFragment() {
    }

    /**
     * Takes no arguments because the order comes from the host activity's intent, not from
     * fragment arguments.
     */
    public static OrderInnerMapFragment newInstance() {
        OrderInnerMapFragment fragment = new OrderInnerMapFragment();
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads the order here, before onCreateView requests the map, because onMapReady reads
        // mOrder right away.
        getValue();
    }

    /**
     * Leaves mOrder as it was when the extra is missing or deserializes to null.
     */
    private void getValue(){
        if (mActivity.getIntent().hasExtra("ORDER_ENTITY")){
            OrderEntity order = (OrderEntity) mActivity.getIntent().getSerializableExtra("ORDER_ENTITY");
            if (order != null){
                mOrder = order;
            }
        }
    }

    @SuppressLint("MissingPermission")
    private void setUpLocationListener() {
        // how often does the default location check occur when reading location in map
        fusedLocationProviderClient = new FusedLocationProviderClient(mActivity);
        // Asks for high-accuracy fixes every 5000 ms, with the fastest interval also 5000 ms so
        // updates are not delivered more often.
        LocationRequest locationRequest = new LocationRequest().setInterval(5000)
                .setFastestInterval(5000).setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // for getting the current location update after every 5 seconds with high accuracy
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // Only the first fix is used: once currentLatLng is set, later results are
                // ignored, so the camera centering and getDriverInfo happen once per fragment
                // instance.
                if (currentLatLng == null) {
                    for (Location location : locationResult.getLocations()) {
                        // Checked again inside the loop so that only the first location of a batch
                        // is taken.
                        if (currentLatLng == null) {
                            currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                            enableMyLocationOnMap();
                            // moveCamera jumps to the point at the current zoom, then
                            // animateCamera eases to zoom 15.5 on the same point.
                            moveCamera(currentLatLng);
                            animateCamera(currentLatLng);
                            if (mPresenter != null) {
                                // Starts the presenter's polling; skipped if no presenter is
                                // attached, in which case the driver is never asked for.
                                mPresenter.getDriverInfo();
                            }
                        }
                    }
                }
            }
        };
        // Callbacks run on the looper of the calling thread; this is called from onMapReady or
        // onRequestPermissionsResult.
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
    }

    @SuppressLint("MissingPermission")
    private void enableMyLocationOnMap() {
        // The 48 dp top padding keeps map controls and the camera center clear of the top band of
        // the view.
        mGoogleMap.setPadding(0, MapUtil.dpToPx(48f), 0, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_inner_map, container, false);
        mMap = view.findViewById(R.id.mapViewDriver);
        // MapView must receive onCreate with the saved state before getMapAsync is called on it.
        mMap.onCreate(savedInstanceState);
        mMap.onResume();
        try {
            // A failed initialization is only logged, and getMapAsync is still called.
            MapsInitializer.initialize(mActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The map is delivered later to onMapReady on this fragment.
        mMap.getMapAsync(this);
        return view;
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
        if (mMap != null) {
            mMap.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Stops fused location updates so that the callback no longer moves the camera after the
        // view is gone.
        if (fusedLocationProviderClient != null && locationCallback != null) {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        }
        if (mMap != null) {
            mMap.onDestroy();
        }
        super.onDestroyView();
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(final GoogleMap googleMap) {
        mGoogleMap = googleMap;
        // The built-in my-location layer stays off; the device fix is used only to move the
        // camera.
        mGoogleMap.setMyLocationEnabled(false);

        // Shop coordinates arrive as strings and go through Double.parseDouble, which throws
        // NumberFormatException on non-numeric text; customer coordinates are already numbers.
        LatLng shopLatLng = new LatLng(Double.parseDouble(mOrder.getmShoplat()), Double.parseDouble(mOrder.getmShopLng()));
        LatLng customerLatLng = new LatLng(mOrder.getmCustomerLat(), mOrder.getmCustomerLng());
        //there are different marks
        if (oriMarker == null && destMarker == null){
            googleMap.setMinZoomPreference(5f);
            // Both markers start at this point and are moved to the order's coordinates right
            // after creation.
            LatLng snails = new LatLng(-79.327358, 43.838559);

            Bitmap shopIcon = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.shop_default);
            // The icon is scaled to 150×185 px, and anchor (0.5, 0.75) puts the marker's point
            // three quarters of the way down the icon.
            shopIcon = Bitmap.createScaledBitmap(shopIcon, 150, 185, false);
            oriMarker = googleMap.addMarker(new MarkerOptions().position(snails).anchor(0.5f, 0.75f).icon(BitmapDescriptorFactory.fromBitmap(shopIcon)));

            Bitmap arrivalIcon = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.user_default);
            arrivalIcon = Bitmap.createScaledBitmap(arrivalIcon, 150, 185, false);
            destMarker = googleMap.addMarker(new MarkerOptions().position(snails).title("我").anchor(0.5f, 0.75f).icon(BitmapDescriptorFactory.fromBitmap(arrivalIcon))
            );
        }
        oriMarker.setPosition(shopLatLng);
        oriMarker.setTitle(mOrder.getShopName());
        destMarker.setPosition(customerLatLng);
        destMarker.setTitle(mOrder.getmCaddress());

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(oriMarker.getPosition());
        builder.include(destMarker.getPosition());

        // Location is set up only if no fix has arrived yet; without permission a request is made,
        // and the flow continues in onRequestPermissionsResult.
        if (currentLatLng == null) {
            if (isAccessFineLocationGranted()) {
                if (isLocationEnabled()) {
                    setUpLocationListener();
                } else {
                    showGPSNotEnabledDialog();
                }
            } else {
                requestAccessFineLocationPermission(LOCATION_PERMISSION_REQUEST_CODE);
            }
        }
    }

    /**
     * The driver icon is scaled to 150×185 px and drawn flat, so the rotation set in
     * updateDriverLocation turns it relative to the map.
     */
    private Marker addCarMarkerAndGet(LatLng latLng) {
        Bitmap arrivalIcon = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.driver_default);
        arrivalIcon = Bitmap.createScaledBitmap(arrivalIcon, 150, 185, false);
        return mGoogleMap.addMarker(new MarkerOptions().position(latLng)
                .flat(true)
                .icon(BitmapDescriptorFactory.fromBitmap(arrivalIcon)));
    }

    /**
     * Needs at least one point: LatLngBounds.Builder.build throws IllegalStateException with no
     * points, and get(0) would fail on an empty list.
     */
    @Override
    public void showPath(List<LatLng> latLngList) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latLng : latLngList) {
            builder.include(latLng);
        }
        LatLngBounds bounds = builder.build();
        // Animates the camera to fit every point of the path, with 2 px of padding.
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 2));

        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.color(Color.RED);
        polylineOptions.width(5);
        polylineOptions.addAll(latLngList);
        greyPolyLine = mGoogleMap.addPolyline(polylineOptions);

        PolylineOptions blackPolylineOptions = new PolylineOptions();
        blackPolylineOptions.color(Color.RED);
        blackPolylineOptions.width(5);
        blackPolylineOptions.addAll(latLngList);
        blackPolyLine = mGoogleMap.addPolyline(blackPolylineOptions);

        // Adds a destination-style marker at the first point and another at the last, both
        // anchored at their center.
        originMarker = addOriginDestinationMarkerAndGet(latLngList.get(0));
        originMarker.setAnchor(0.5f, 0.5f);
        destinationMarker = addOriginDestinationMarkerAndGet(latLngList.get(latLngList.size() - 1));
        destinationMarker.setAnchor(0.5f, 0.5f);

        ValueAnimator polyLineAnimator = MapUtil.polyLineAnimator();
        polyLineAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int percentValue = (int) valueAnimator.getAnimatedValue();
                // The animated value is read as a percentage of the grey line's points, for
                // example 40 points at 25 gives index 10, so the black line shows the first 10
                // points, and 100 shows all 40.
                int index = (int) ((greyPolyLine.getPoints().size()) * (percentValue / 100.0f));
                blackPolyLine.setPoints(greyPolyLine.getPoints().subList(0, index));
            }
        });
        polyLineAnimator.start();
    }

    /**
     * DRAW LINES ON MAP
     */
    @Override
    public void drawRouteOnMap(DriverInfoEntity.Directions directions) {
        // Removes the previous route so that only the newest one is on the map.
        if (polyline != null){
            polyline.remove();
            polyline = null;
        }

        rectLine = new PolylineOptions().width(10).color(
                ContextCompat.getColor(getViewContext(), R.color.colorBackgroundLightOrange));
        // The directions carry an encoded polyline string, which PolyUtil decodes into a list of
        // points.
        List<LatLng> list = PolyUtil.decode(directions.getmPolyline());
        for (int z = 0; z < list.size(); z++) {
            LatLng point = list.get(z);
            rectLine.add(point);
        }
        polyline = mGoogleMap.addPolyline(rectLine);
    }

    private Marker addOriginDestinationMarkerAndGet(LatLng latLng) {
        return mGoogleMap.addMarker(new MarkerOptions().position(latLng)
                .flat(true)
                .icon(BitmapDescriptorFactory.fromBitmap(MapUtil.getDestinationBitmap())));
    }

    /**
     * Endpoints of the current slide animation: the previous server position and the newest one.
     */
    private LatLng currentLatLngFromServer;
    private LatLng previousLatLngFromServer;
    /**
     * Last driver position received, including the latitude offset.
     */
    LatLng driverLocation = null;


    @Override
    public void updateDriverLocation(DriverInfoEntity driverInfo) {
        // Publishes the reported distance to RxBus subscribers of DRIVER_ENTITY_DISTANCE before
        // any map work is done.
        RxBus.get().post(DRIVER_ENTITY_DISTANCE, Float.valueOf(driverInfo.getDistance()));

        // Latitude is offset by 0.0007 degrees, and everything below uses the shifted point.
        LatLng latLng = new LatLng(driverInfo.getmLat()+0.0007, driverInfo.getmLng());
        if (movingCabMarker == null) {
            movingCabMarker = addCarMarkerAndGet(latLng);
        }
        // On the first update the marker is placed and the camera centered with no animation, and
        // both endpoints are set to the same point.
        if (previousLatLngFromServer == null) {
            currentLatLngFromServer = latLng;
            previousLatLngFromServer = currentLatLngFromServer;
            movingCabMarker.setPosition(currentLatLngFromServer);
            movingCabMarker.setAnchor(0.5f, 0.5f);
            animateCamera(currentLatLngFromServer);
        } else {
            // Shifts the window: the old current position becomes the start of the new slide.
            previousLatLngFromServer = currentLatLngFromServer;
            currentLatLngFromServer = latLng;
            ValueAnimator valueAnimator = MapUtil.cabAnimator();
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // The listener reads the fields on each frame, so a newer update arriving
                    // mid-animation changes both endpoints of a running animation.
                    if (currentLatLngFromServer != null && previousLatLngFromServer != null) {
                        // Linear interpolation: at fraction 0.25 between previous (10, 20) and
                        // current (14, 24), the marker is at (11, 21).
                        float multiplier = valueAnimator.getAnimatedFraction();
                        LatLng nextLocation = new LatLng(
                                multiplier * currentLatLngFromServer.latitude + (1 - multiplier) * previousLatLngFromServer.latitude,
                                multiplier * currentLatLngFromServer.longitude + (1 - multiplier) * previousLatLngFromServer.longitude
                        );
                        movingCabMarker.setPosition(nextLocation);
                        // The heading from previous to current is the same on every frame of one
                        // animation.
                        movingCabMarker.setRotation(MapUtil.getRotation(previousLatLngFromServer, currentLatLngFromServer));
                        movingCabMarker.setAnchor(0.5f, 0.5f);
                        // The camera follows the marker on each frame and resets the zoom to 15.5
                        // each time.
                        animateCamera(nextLocation);
                    }
                }
            });
            valueAnimator.start();
        }
        driverLocation = latLng;
    }

    private void animateCamera(LatLng latLng) {
        // Fixed zoom of 15.5, so each call overrides any zoom the user has set.
        CameraPosition cameraPosition = CameraPosition.builder().target(latLng).zoom(15.5f).build();
        mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    private void moveCamera(LatLng latLng) {
        // Recenters instantly while keeping the current zoom.
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
    }

    private void requestAccessFineLocationPermission(int requestCode) {
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked; on denial nothing happens, so there are no
        // location updates and polling is never started.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (isLocationEnabled()) {
                setUpLocationListener();
            } else {
                showGPSNotEnabledDialog();
            }
        }
    }

    private boolean isAccessFineLocationGranted() {
        return ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        // Counts as enabled if either the GPS or the network provider is on.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Place-picker results for either request code are only logged here; the chosen place is
        // not applied to the map.
        if (requestCode == PICKUP_REQUEST_CODE || requestCode == DROP_REQUEST_CODE) {

            if (resultCode == Activity.RESULT_OK) {
                // On success, Autocomplete.getPlaceFromIntent extracts the chosen Place from the
                // result intent.
                Place place = Autocomplete.getPlaceFromIntent(data);
                Log.d("orderDetailMap", "Place: " + place.getName() + ", " + place.getId() + ", " + place.getLatLng());
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                Log.d("orderDetailMap", status.getStatusMessage());
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // The user canceled the operation.
                Log.d("orderDetailMap", "Place Selection Canceled");
            }

        }
    }

    /**
     * RxBus handler for String events; only the exact string "dismissActivity" closes the
     * activity, and any other string is ignored.
     */
    @Subscribe
    public void dismiss(String s){
        if (mActivity == null)
            return;
        if (s.equals("dismissActivity")){
            dismissActivity();
        }
    }

    public void dismissActivity() {
        if (mActivity == null)
            return;
        // Finishes the host activity before calling sideDismissActivity.
        mActivity.finish();
        sideDismissActivity();
    }

    private void showGPSNotEnabledDialog() {

    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_detail_new_map;
    }
}
