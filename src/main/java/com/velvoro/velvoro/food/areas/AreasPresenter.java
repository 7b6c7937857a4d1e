/*
 * Drives the area-selection screen. It loads the delivery areas, the selected area, the user and
 * the user's saved addresses. It resolves a located or typed address to a city id and records that
 * choice in the repositories and in static PreferenceEntity state before closing the screen. Every
 * request is an Rx stream run on a background scheduler and observed on the UI scheduler, and its
 * subscription is kept in one CompositeSubscription so all of them can be cancelled together.
 * Address checks go through testPreSetDeliveryAddress, where a city id of 0 counts as no match,
 * and a successful typed-address check also updates a three-entry search history in shared
 * preferences.
 */
package com.velvoro.velvoro.food.areas;

import android.location.Address;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.data.AddressEntity;
import com.velvoro.velvoro.food.data.AreaEntity;
import com.velvoro.velvoro.food.data.AreaTestEntity;
import com.velvoro.velvoro.food.data.GuestUpdateEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.AddressRepository;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.LocationRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.velvoro.velvoro.food.statistics.SharedPreferencesUtil;
import com.velvoro.velvoro.food.utils.IdentityUtil;
import com.velvoro.velvoro.food.utils.StringBuilderUntil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * Listens to user actions from the UI ({@link AreasActivity}), retrieves the data and updates the
 * UI as required.
 */
class AreasPresenter implements AreasContract.Presenter {
    @NonNull
    private final AreasContract.View mView;
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    /**
     * Collects each subscription this presenter starts, so that one clear call cancels every
     * pending request.
     */
    @NonNull
    private CompositeSubscription mSubscriptions;

    private final UserRepository mUserRepository;
    private final PreferenceRepository mPreferenceRepository;
    private final LocationRepository mLocationRepository;
    private final AreaRepository mAreaRepository;
    private final AddressRepository mAddressRepository;

    /**
     * Address last shown by setLocation: the saved delivery address when there is one, otherwise
     * the geocoded line, otherwise an empty string.
     */
    private String mLocation;

    /**
     * Set by clickLocation and reset only when setAreaId's request completes. While it is true,
     * setLocation also stores the address in the repositories and resolves its area instead of
     * only displaying it.
     */
    private boolean clicked = false;
    /**
     * Chooses which branch setLocation takes. The view sets it through setLocService, and it stays
     * false until then.
     */
    private boolean mLocService = false;
    /**
     * The user's cid from loadUser, sent with each guest-location update. It is 0 until the user
     * stream delivers a value.
     */
    private int cid;
    /**
     * Shared-preferences key for the area search history, stored as up to three addresses joined
     * by '/', newest first.
     */
    private static final String KEY_AREA_SEARCH_CACHE = "area_search_cache";

    /**
     * Area id to name map, rebuilt from each areas list. It is null until loadAreas delivers data.
     */
    Map<Integer,String> mAddr;

    @Inject
    AreasPresenter(@NonNull PreferenceRepository preferenceRepository,
                      @NonNull AreaRepository areaRepository,
                      @NonNull AreasContract.View view,
                      @NonNull AddressRepository addressRepository,
                      @NonNull LocationRepository locationRepository,
                      @NonNull UserRepository userRepository,
                      @NonNull BaseSchedulerProvider schedulerProvider) {

        mUserRepository = checkNotNull(userRepository, "userRepository cannot be null");
        mPreferenceRepository = checkNotNull(preferenceRepository, "preferenceRepository cannot be null");
        mLocationRepository = checkNotNull(locationRepository, "locationRepository cannot be null");
        mAddressRepository = checkNotNull(addressRepository, "addressRepository cannot be null");
        mAreaRepository = checkNotNull(areaRepository, "areaRepository cannot be null");

        mView = checkNotNull(view, "view cannot be null!");
        mSchedulerProvider = checkNotNull(schedulerProvider, "schedulerProvider cannot be null");

        mSubscriptions = new CompositeSubscription();
        // The view is given this presenter as soon as it is built, so it can call back into it
        // before subscribe runs.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // Each call below starts its own request, except setLocation when the location service is
        // off, so results may reach the view in any order.
        setLocation();
        loadSelectArea();
        loadAreas();
        loadUser();
    }

    @Override
    public void unsubscribe() {
        // clear cancels every pending request but, unlike unsubscribe, leaves the composite usable
        // for the next subscribe.
        mSubscriptions.clear();
    }


    @Override
    public void loadAreas() {
        Subscription subscription = mAreaRepository.getAreas()
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<List<AreaEntity>>() {
                    @Override
                    public void onNext(List<AreaEntity> data) {
                        // The id-to-name map is stored before the view renders the list, so
                        // PreferenceEntity's cities match what is shown.
                        setPreferenceAddresses(data);
                        mView.showAreas(data);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

        mSubscriptions.add(subscription);
    }

    @Override
    public void setSelectArea(final int areaId) {
        // An id of -1 first fetches an address from the area repository and stores it as the
        // current delivery address. It then finishes the same way as any other id, but only once
        // that stream completes.
        if (areaId == -1){
            Subscription subscription = mAreaRepository.getAddress()
                    .subscribeOn(mSchedulerProvider.computation())
                    .observeOn(mSchedulerProvider.ui())
                    .subscribe(new BaseSubscriber<String>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                        @Override
                        public void onNext(String data) {
                            PreferenceEntity.setCurrentDeliveryAddress(StringBuilderUntil.checkNullString(data));
                        }

                        @Override
                        public void onCompleted() {
                            // This runs only on completion, so after an error the id is not stored
                            // and the screen stays open.
                            mAreaRepository.setSelectAreaId(areaId);
                            mView.showSelectArea(areaId);
                            setNearArea();
                        }
                    });

            mSubscriptions.add(subscription);
        }else {
            mAreaRepository.setSelectAreaId(areaId);
            mView.showSelectArea(areaId);
            setNearArea();
        }

    }

    @Override
    public void setNearArea() {
        // The emitted area is ignored; only completion matters, and it closes the screen.
        Subscription subscription = mAreaRepository.setNearArea()
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<AreaEntity>() {
                    @Override
                    public void onNext(AreaEntity data) {
                    }

                    @Override
                    public void onCompleted() {
                        mView.dismissAreasActivity();
                    }
                });

        mSubscriptions.add(subscription);
    }

    @Override
    public void clickLocation() {
        // Marks this lookup as started by the user, so setLocation applies the address instead of
        // only displaying it.
        clicked = true;
        setLocation();
    }

    @Override
    public void setLocService(boolean locService) {
        this.mLocService = locService;
    }

    @Override
    public void setLocation() {

        // With the location service on, the geocoded address is fetched on the io scheduler.
        // Otherwise only the saved delivery address is used.
        if (mLocService) {
            Subscription subscription = mLocationRepository.getCurrentAddress()
                    .subscribeOn(mSchedulerProvider.io())
                    .observeOn(mSchedulerProvider.ui())
                    .subscribe(new BaseSubscriber<Address>() {
                        @Override
                        public void onError(Throwable e) {
                            mView.showAddress(null);
                        }

                        @Override
                        public void onNext(Address data) {
                            // A null Address gives an empty location.
                            mLocation = data == null ? "" : StringBuilderUntil.checkNullString(data.getAddressLine(0));

                            String address = StringBuilderUntil.checkNullString(PreferenceEntity.getCurrentDeliveryAddress());
                            boolean iscontains = !address.equals("");

                            // A saved delivery address wins over the geocoded one. For example, a
                            // saved 'X' and a geocoded 'Y' shows 'X'.
                            mLocation = !iscontains ? mLocation : address;

                            mView.showAddress(mLocation);
                            // Only a lookup started by a click stores the address and resolves its
                            // area. A lookup started by subscribe only displays it.
                            if (clicked) {

                                if (mLocation.equals("")) {
                                    mView.showToastMessage(R.string.location_service);
                                }
                                mView.setAddress(mLocation);
                                mAreaRepository.setNearAreaName(mLocation);

                                // Stores the raw geocoded Address, even when mLocation came from
                                // the saved delivery address.
                                mPreferenceRepository.setAddress(data);

                                setAreaId(mLocation);
                            } else {
                                mView.showAddress(mLocation);
                            }
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });

            mSubscriptions.add(subscription);
        } else {
            String address = StringBuilderUntil.checkNullString(PreferenceEntity.getCurrentDeliveryAddress());
            boolean iscontains = !address.equals("");

            if (iscontains) {
                mLocation = address;
                mView.showAddress(mLocation);

                if (clicked) {
                    mView.setAddress(mLocation);
                    mAreaRepository.setNearAreaName(mLocation);
                    setAreaId(mLocation);
                }
            } else {
                // With no location service and no saved address there is nothing to show, so the
                // user is told about the location service.
                mView.showToastMessage(R.string.location_service);
                mView.showAddress(null);
            }

        }

    }

    /**
     * Resolves the address to a city id. A nonzero id becomes the near area in the area
     * repository, in the preference repository and in PreferenceEntity, and the response's
     * coordinates are sent as the guest location.
     */
    private void setAreaId(final String mLocation) {
        Subscription subscription = mAddressRepository.testPreSetDeliveryAddress(mLocation)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<AreaTestEntity>() {
                    @Override
                    public void onNext(final AreaTestEntity data) {
                        if (data.getCityId() != 0) {
                            mAreaRepository.setNearAreaId(data.getCityId());

                            mPreferenceRepository.setNearAreaId(data.getCityId());
                            PreferenceEntity.setNearAreaId(data.getCityId());

                            mView.showSelectArea(data.getCityId());

                            // The coordinate string holds two comma-separated numbers. For
                            // example, '1.5,-2.25' gives lat 1.5 and lon -2.25.
                            String[] d = data.getCodinate().split(",");
                            updateGuestsLocation(data.getCityId(),Double.parseDouble(d[0]),Double.parseDouble(d[1]));
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Completion resets the click flag and closes the screen whether or not a
                        // city id was found. An error skips onCompleted, so the flag stays set.
                        clicked = false;
                        mView.dismissAreasActivity();
                    }
                });

        mSubscriptions.add(subscription);
    }

    @Override
    public void loadAddress() {

    }

    private String getCurrentSelectedDeliveryAddress() {
        return PreferenceEntity.getCurrentDeliveryAddress();
    }

    @Override
    public void loadSelectArea() {
        Subscription subscription = mAreaRepository.getSelectAreaId()
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer selectAreaId) {
                        mView.showSelectArea(selectAreaId);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

        mSubscriptions.add(subscription);
    }

    @Override
    public void testSelectedAddressDeliverble(String mSelected) {
        // Checks a typed or chosen address. A nonzero city id stores its coordinates, selects the
        // area, saves the address as the current delivery address, reports the guest location and
        // moves the address to the top of the search history.
        Subscription subscription = mAddressRepository.testPreSetDeliveryAddress(mSelected)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<AreaTestEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error shows its own message, not the invalid-address dialog used when
                        // the id is 0.
                        mView.showTestSelectedAddressDeliverbleError();
                    }

                    @Override
                    public void onNext(AreaTestEntity data) {
                        int areaId = data.getCityId();

                        // A city id of 0 means the address matched no delivery area.
                        if (areaId == 0) {
                            mView.showGlobalNotificationDialog(mView.getResourcesbyView().getString(R.string.dialog_system_notice_title),
                                    mView.getResourcesbyView().getString(R.string.tostMessage_invalid_address), "", null, null, false);
                        } else {
                            areaId = areaId == -1 ? data.getCityId() : areaId;
                            setLatlng(data.getCodinate());

                            setSelectArea(areaId);
                            mView.dismissAreasActivity();
                            PreferenceEntity.setCurrentDeliveryAddress(mSelected);

                            String[] d = data.getCodinate().split(",");
                            updateGuestsLocation(areaId,Double.parseDouble(d[0]),Double.parseDouble(d[1]));

                            // The history is saved and then read back, so the view shows the
                            // updated list.
                            saveAreaSearchToCache(mSelected);
                            getAreaSearchFromCache();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

        mSubscriptions.add(subscription);
    }

    private void setLatlng(String codinate) {
        if (codinate != null){
            String[] d = codinate.split(",");
            if ( d.length != 0){
                PreferenceEntity.deliveryLat = d[0];
                PreferenceEntity.deliveryLon = d[1];
            }
        }
    }

    private int testSelectAddressInCityList(String mSelected) {
        List<String> cities = new ArrayList<>();
        List<Integer> citiesId = new ArrayList<>();
        cities.addAll(mAddr.values());
        citiesId.addAll(mAddr.keySet());
        for (int i = 0; i < cities.size(); i++) {
            String city = cities.get(i);
            if (city.contains("Toronto")) {
                city = "Toronto"; // any area named after Toronto matches on the city name alone
            }
            if (mSelected.contains(city)) {
                return citiesId.get(cities.indexOf(cities.get(i)));
            }
        }
        // no match
        return -1;
    }

    // load user
    public void loadUser() {
        mUserRepository.undoRefreshUser();
        Subscription subscription = mUserRepository.getUser()
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<UserEntity>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onError(Throwable e) {

                        mView.hideLoadingIndicator();
                    }

                    @Override
                    public void onNext(UserEntity data) {
                        // Kept for updateGuestsLocation, which sends it with every guest update.
                        cid = data.getCid();
                    }

                    @Override
                    public void onCompleted() {
                        // User addresses load only after the user stream completes, so an error in
                        // loadUser skips them.
                        loadUserAddress();
                    }
                });

        mSubscriptions.add(subscription);
    }

    @Override
    public void updateGuestsLocation(int cityid, double lat, double lon) {
        // The access key is the md5 of this device's identity string with a fixed suffix appended,
        // so the key depends only on that identity string.
        String client_id = IdentityUtil.id(AppController.getInstance().getApplicationContext());
        client_id = client_id + "YOUR_GUEST_KEY_SALT";
        String accessKey = IdentityUtil.md5(client_id);

        // cid is still 0 here if loadUser has not yet delivered a user.
        Subscription subscription = mAddressRepository
                .updateGuestsLocation(
                        accessKey,
                        PreferenceEntity.getOnesignalPlayerID(),
                        cityid,
                        cid,
                        lat,
                        lon)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<GuestUpdateEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(GuestUpdateEntity data) {
                    }
                });
        mSubscriptions.add(subscription);
    }

    public void loadUserAddress() {
        Subscription subscription = mAddressRepository.getAllAddress()
                .first(list -> list.size() > 0)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<List<AddressEntity>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The indicator appears as soon as the subscription starts, before any
                        // address list arrives.
                        mView.showLoadingIndicator();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(List<AddressEntity> addressList) {
                        mView.showUserAddresses(addressList);

                    }

                    @Override
                    public void onCompleted() {

                    }
                });

        mSubscriptions.add(subscription);
    }

    private void setPreferenceAddresses(List<AreaEntity> data) {
        // A fresh map is built each time, so areas missing from the latest list drop out. Entries
        // with a null name or an id of 0 or less are skipped, and a repeated id keeps the later
        // name.
        mAddr = new HashMap<>();
        for (AreaEntity item : data) {
            String name = item.getName();
            int id = item.getId();
            if (name!=null && id >0){
                mAddr.put(id,name);
            }
        }
        PreferenceEntity.setCities(mAddr);
    }


    /**
     * address history cached by SharedPreferencesUtil
     * 1. get cache; 2. if selected addr exists, put it top; 3. save cache (max 3 items)
     *
     * @param selectedAddr curent address selected
     */
    @Override
    public void saveAreaSearchToCache(String selectedAddr) {
        // Example: history 'A/B/C' with selection 'B' blanks the old 'B', giving old 'A/C/' and
        // new 'B/A/C/'. With selection 'D', the new string 'D/A/B/C/' splits into four parts and
        // is cut to 'D/A/B'.
        String areaSearchHistory = SharedPreferencesUtil.get(KEY_AREA_SEARCH_CACHE);
        if (!TextUtils.isEmpty(areaSearchHistory)) {
            final String KEY_SPEC = "/";
            String[] oldHistory = areaSearchHistory.split(KEY_SPEC);
            //search if already exists
            for (int i = 0; i < oldHistory.length; i++) {
                if (oldHistory[i].equals(selectedAddr)) {
                    oldHistory[i] = "";
                }
            }
            String old = "";
            //skip empty items
            for (int j = 0; j < oldHistory.length; j++) {
                if (!oldHistory[j].isEmpty()) {
                    old += oldHistory[j] + "/";
                }
            }
            String newSearch = selectedAddr + KEY_SPEC + old;
            //deal with duplicate '/'
            newSearch = newSearch.replace("//", "/");

            //fix keyword max 3
            String[] newOne = newSearch.split(KEY_SPEC);
            // split drops trailing empty parts, so 'B/A/C/' counts as three entries and is stored
            // as it is, trailing '/' included.
            String newCheck = newOne.length > 3 ? newOne[0] + KEY_SPEC + newOne[1] + KEY_SPEC + newOne[2] : newSearch;


            SharedPreferencesUtil.save(KEY_AREA_SEARCH_CACHE, newCheck);
        } else {
            //create frist item history
            SharedPreferencesUtil.save(KEY_AREA_SEARCH_CACHE, selectedAddr);
        }
    }

    @Override
    public void getAreaSearchFromCache() {
        String areaSearchHistory = SharedPreferencesUtil.get(KEY_AREA_SEARCH_CACHE);
        if (TextUtils.isEmpty(areaSearchHistory)) {
            mView.showAreaSearchHistory(null);
        } else {
            List<String> list;
            // Trailing separators vanish in split, so 'B/A/C/' yields three entries. A history of
            // just '/' yields none, and the view gets null.
            if (areaSearchHistory.contains("/")) {
                list = Arrays.asList(areaSearchHistory.split("/"));
            } else {
                list = new ArrayList<>();
                list.add(areaSearchHistory);
            }
            if (list == null || list.size() <= 0) {
                mView.showAreaSearchHistory(null);
            } else {
                mView.showAreaSearchHistory(list);
            }
        }
    }



}
