/*
 * Lets the user choose a delivery area from an alphabetically indexed city list, or a delivery
 * address from saved addresses, place-search results and past searches, and passes each choice to
 * the presenter. One search field serves both modes: mSearchType, set by onAddressActive or
 * onCityActive, decides whether typing filters the area list or queries places for the address
 * list. The presenter feeds the screen back through the View callbacks, and dismissAreasActivity
 * closes the host activity with RESULT_OK. init runs from onCreate only when an activity is
 * attached, builds the lists and adapters, and starts in address mode.
 */
package com.velvoro.velvoro.food.areas;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import carbon.widget.EditText;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.AddressEntity;
import com.velvoro.velvoro.food.data.AreaEntity;
import com.velvoro.velvoro.food.data.GooglePlaceEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.utils.KeyboardUtils;
import com.velvoro.velvoro.food.utils.LocationUtil;
import com.velvoro.velvoro.food.utils.SearchHelper;
import com.velvoro.velvoro.food.utils.StringBuilderUntil;
import com.velvoro.velvoro.food.view.GlobalNoticeDialog;
import com.thekhaeng.pushdownanim.PushDownAnim;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class AreasFragment extends BaseFragment<AreasContract.Presenter>
        implements AreasContract.View, EasyPermissions.PermissionCallbacks {

    /**
     * Mode tags compared in the text watcher; mSearchType starts as an empty string, so neither
     * watcher branch acts until a mode is chosen.
     */
    private static final String SEARCH_CITY = "search_city";
    private static final String SEARCH_ADDRESS = "search_address";
    private static final int REQUEST_CODE_LOCATION_PERMISSIONS = 2;
    @BindView(R.id.rv_area_list)
    IndexFastScrollRecyclerView rvAreaList;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.v_border)
    View vBorder;

    @BindView(R.id.tb)
    Toolbar tb;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_address_selection)
    TextView tvAddressSelection;
    @BindView(R.id.tv_city_selection)
    TextView tvCitySelection;
    @BindView(R.id.ll_city_selection)
    LinearLayout llCitySelection;
    @BindView(R.id.ll_address_selection)
    LinearLayout llAddressSelection;
    @BindView(R.id.v_address_active)
    View vAddressActive;
    @BindView(R.id.v_city_active)
    View vCityActive;
    @BindView(R.id.rv_address_list)
    RecyclerView rvAddressList;
    @BindView(R.id.recycler_cache_area_search)
    RecyclerView recyclerCacheAreaSearch;
    @BindView(R.id.view_line)
    View viewLine;
    //attributes
    private List<AreaEntity> mSortedAreaList;
    /**
     * Full area list with title rows already inserted by showAreas; city filtering reads from it,
     * and an empty-filter reset shows it as is.
     */
    private List<AreaEntity> mAreaList;
    private AreasAdapter mListAdapter;
    private AreaGoogleAddressAdapter areaGoogleAddressAdapter;
    private AreaUserAddressAdapter areaUserAddressAdapter;
    /**
     * Initials that already have a title row in the list showAreas is building; cleared at the
     * start of each rebuild.
     */
    private List<String> mItmeTile;
    private String mSearchType = "";
    private AreaCacheSearchAdapter areaCacheSearchAdapter;

    //listener
    AreasAdapter.AreaItemListener mItemListener = new AreasAdapter.AreaItemListener() {
        // A null entity closes the screen with no area chosen. Otherwise the area is recorded with
        // zero coordinates, and every stored delivery address, latitude, longitude and
        // current-address string is cleared so no earlier address stays paired with the new area.
        @Override
        public void onAreaClick(AreaEntity areaEntity) {
            if (areaEntity == null) {
                dismissAreasActivity();
                return;
            }
            mPresenter.setSelectArea(areaEntity.getId());
            mPresenter.updateGuestsLocation(areaEntity.getId(), 0, 0);

            PreferenceEntity.setAddress(null);
            PreferenceEntity.setDeliveryAddress(null);
            PreferenceEntity.setDeliveryLat("");
            PreferenceEntity.setDeliveryLon("");
            PreferenceEntity.setCurrentDeliveryAddress("");
        }
    };
    /**
     * Place-search rows: a tap sends the place's description text to the presenter for a
     * deliverability check.
     */
    private AreaGoogleAddressAdapter.PlaceSelectListener placeSelectListener =
            new AreaGoogleAddressAdapter.PlaceSelectListener() {
                @Override
                public void onPlaceClicked(GooglePlaceEntity.PlaceEntity place) {
                    mPresenter.testSelectedAddressDeliverble(place.getmDescription());
                }
            };
    /**
     * Saved-address rows: the geocoded address is stored in preferences before the deliverability
     * check runs.
     */
    private AreaUserAddressAdapter.AddressPlaceSelectListener addressPlaceSelectListener =
            new AreaUserAddressAdapter.AddressPlaceSelectListener() {
                @Override
                public void onPlaceClicked(AddressEntity place) {
                    setAddress(place.getAddress());
                    mPresenter.testSelectedAddressDeliverble(place.getAddress());
                }
            };
    /**
     * Header of the history list; kept in a field so showAreaSearchHistory can remove it before
     * adding a new one.
     */
    private View headerView;

    public AreasFragment() {
        // Required empty public constructor
    }

    public static AreasFragment newInstance() {
        return new AreasFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init needs the activity for layout managers, colors and the location service, so nothing
        // is set up without one.
        if (mActivity == null) return;
        init();
    }

    private void init() {
        // The location-service flag is passed only when a presenter exists.
        if (mPresenter != null){
            mPresenter.setLocService(isLocServiceEnable());
        }
        mItmeTile = new ArrayList<>();
        mSortedAreaList = new ArrayList<>();
        mAreaList = new ArrayList<>();
        // 绑定adapter
        mListAdapter = new AreasAdapter(mItemListener);
        // The footer is inflated with the fragment view as parent only for layout params; it is
        // not attached there, and the adapter holds it.
        View emptyView = getLayoutInflater().inflate(R.layout.golobal_empty_footer_view, (ViewGroup) getView(), false);
        mListAdapter.addFooterView(emptyView);
        rvAreaList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvAreaList.setAdapter(mListAdapter);
        // rv属性
        rvAreaList.setIndexBarTransparentValue(0.3f);
        rvAreaList.setIndexBarColor(R.color.colorBackgroundGrey);
        rvAreaList.setIndexbarHighLightTextColor(R.color.colorBackgroudnNewThemeYellow);
        rvAreaList.setIndexBarStrokeVisibility(false);
        rvAreaList.setIndexBarTextColor(R.color.colorTextDarkGrey);

        showActionBar();
        initAddressEditText();
        // Both tabs get the PushDownAnim press effect, and a click switches the search mode.
        PushDownAnim.setPushDownAnimTo(tvAddressSelection).setOnClickListener(v -> onAddressActive());
        PushDownAnim.setPushDownAnimTo(tvCitySelection).setOnClickListener(v -> onCityActive());
        initGoogleAddressAdapter();
        initUserAddressAdapter();
        // Address mode is the starting mode, which also opens the keyboard on the search field.
        onAddressActive();
        // Saved addresses show first; the text watcher swaps in the place adapter while a query is
        // typed and returns to saved addresses when the field is emptied.
        rvAddressList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvAddressList.setAdapter(areaUserAddressAdapter);
        initSearchCacheRecyclerView();
    }

    /**
     * True when either the GPS or the network provider is on; false for both when no
     * LocationManager is returned.
     */
    private boolean isLocServiceEnable() {
        boolean gps_enabled = false;
        boolean network_enabled = false;
        LocationManager locationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        if(locationManager!=null){
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }
        return gps_enabled || network_enabled;
    }

    /**
     * When the permission already exists, as on the rerun after a grant, no request is made; the
     * location lookup itself happens in onPermissionsGranted.
     */
    @AfterPermissionGranted(REQUEST_CODE_LOCATION_PERMISSIONS)
    public void requestLocation() {
        String[] strings = {android.Manifest.permission.ACCESS_FINE_LOCATION};
        if (!EasyPermissions.hasPermissions(mActivity, strings)) {
            EasyPermissions.requestPermissions(this, getString(R.string.tostMessage_cannot_get_location), REQUEST_CODE_LOCATION_PERMISSIONS, strings);
        }
    }

    /**
     * With the permission, the presenter locates at once; without it, a request is made and
     * onPermissionsGranted calls clickLocation after a grant.
     */
    private void initLocation() {
        int hasLocationPermission = ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION);
        if (hasLocationPermission != PackageManager.PERMISSION_GRANTED) {
            requestLocation();
        } else {
            mPresenter.clickLocation();
        }
    }

    private void initGoogleAddressAdapter() {
        areaGoogleAddressAdapter = new AreaGoogleAddressAdapter(placeSelectListener);
    }

    @Override
    public void showGlobalNotificationDialog(String title, String content, String submitText, GlobalNoticeDialog dialog, @Nullable GlobalNoticeDialog.NoticeDialogListener noticeDialogLister,boolean isLogin) {
        super.showGlobalNotificationDialog(title,content,submitText,dialog,noticeDialogLister,isLogin);

    }

    private void initUserAddressAdapter() {
        areaUserAddressAdapter = new AreaUserAddressAdapter(addressPlaceSelectListener);
    }

    private void initAddressEditText() {
        // BaseFragment setup for the field, with the search key as its IME action.
        super.initEditText(etSearch, EditorInfo.IME_ACTION_SEARCH);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key saves the query to history and reloads the history, so the new
                // entry shows. Returning false leaves the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String text = etSearch.getText().toString();
                    if (mPresenter != null) {
                        mPresenter.saveAreaSearchToCache(text);
                        mPresenter.getAreaSearchFromCache();
                    }
                    hideKeyboard(etSearch);
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // In address mode, an empty field before this change means the first character is
                // being typed, so the place adapter is swapped in before afterTextChanged queries
                // places.
                if (!mSearchType.equals(SEARCH_CITY)) {//城市
                    if (mSearchType.equals(SEARCH_ADDRESS)) {//地址
                        if (etSearch.getText().length() <= 0) {
                            rvAddressList.setAdapter(areaGoogleAddressAdapter);
                        }
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides the history list.
                recyclerCacheAreaSearch.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String searchWord = s.toString();
                // In city mode, filtering runs when tvAddress shows text; the query text itself
                // decides the matches. With an empty tvAddress the full titled list is shown.
                if (mSearchType.equals(SEARCH_CITY)) {
                    if (tvAddress.getText().toString().length() > 0) {
                        sortAreaList(s.toString());
                    } else {
                        mListAdapter.setNewData(mAreaList);
                    }
                } else if (mSearchType.equals(SEARCH_ADDRESS)) {
                    // In address mode, a non-empty query goes to getGooglePaces with the place
                    // adapter; a cleared field shows saved addresses again.
                    if (searchWord.length() > 0) {
                        getGooglePaces(s.toString(), areaGoogleAddressAdapter, null, null);
                    } else {
                        rvAddressList.setAdapter(areaUserAddressAdapter);
                    }
                }
            }
        });

    }

    /**
     * Rebuilds mSortedAreaList in place from mAreaList, keeping each entry whose name passes
     * SearchHelper's start match; title rows are tested like areas, since their names are their
     * initials.
     */
    private void sortAreaList(String query) {
        mSortedAreaList.clear();
        // The query passes through checkNullString before matching.
        String checkedString = StringBuilderUntil.checkNullString(query);
        for (AreaEntity areaItem : mAreaList) {
            if (SearchHelper.searchListByCharStartMatch(checkedString, areaItem.getName())) {
                mSortedAreaList.add(areaItem);
            }
        }
        mListAdapter.setNewData(mSortedAreaList);
    }

    @Override
    public void showUserAddresses(List<AddressEntity> list) {
        areaUserAddressAdapter.setNewData(list);
    }

    /**
     * Highlights the address tab, shows the address panel, hides the city panel and opens the
     * keyboard.
     */
    private void onAddressActive() {
        mSearchType = SEARCH_ADDRESS;
        etSearch.setHint(R.string.fragment_areas_select_address);
        tvAddressSelection.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTagOrange));
        vAddressActive.setVisibility(View.VISIBLE);
        llAddressSelection.setVisibility(View.VISIBLE);
        tvCitySelection.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextDarkBlack));
        vCityActive.setVisibility(View.GONE);
        llCitySelection.setVisibility(View.GONE);
        showKeyboard(etSearch);
    }

    /**
     * Mirror of onAddressActive for city mode, except that it hides the keyboard.
     */
    private void onCityActive() {
        mSearchType = SEARCH_CITY;
        etSearch.setHint(R.string.fragment_areas_select_city);
        tvCitySelection.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTagOrange));
        vCityActive.setVisibility(View.VISIBLE);
        llCitySelection.setVisibility(View.VISIBLE);
        tvAddressSelection.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextDarkBlack));
        vAddressActive.setVisibility(View.GONE);
        llAddressSelection.setVisibility(View.GONE);
        KeyboardUtils.hideKeyboard(mActivity);
    }

    @Override
    public void setAddress(String selectedAddress) {
        // The free-text address is geocoded by LocationUtil, and the resulting Address is stored
        // as the delivery address.
        Address convertedAddress = LocationUtil.getInstance(mActivity).convertAddress(selectedAddress);
        PreferenceEntity.setDeliveryAddress(convertedAddress);
    }

    @Override
    public void showAddress(String address) {
        // Null or empty text shows the no-address string.
        if (address != null && !address.equals("")){
            tvAddress.setText(address);
        }else {
            tvAddress.setText(R.string.fragment_areas_no_address);
        }
    }

    @Override
    public void showAreas(List<AreaEntity> areaEntities) {
        //sort
        Collections.sort(areaEntities, new Comparator<AreaEntity>() {
            @Override
            public int compare(AreaEntity s1, AreaEntity s2) {
                return s1.getName().compareTo(s2.getName());
            }
        });
        // A title row goes before the first area of each initial. Example: Aden, Akko, Bari become
        // "A", Aden, Akko, "B", Bari.
        List<AreaEntity> list = new ArrayList<>();
        mItmeTile.clear();
        for (AreaEntity entityData : areaEntities) {
            String titledAreaName = listSetTitle(entityData.getName());
            if (titledAreaName != null) {
                AreaEntity areaEntity = new AreaEntity();
                areaEntity.setName(titledAreaName);
                areaEntity.setmTitled(true);
                list.add(areaEntity);
            }
            list.add(entityData);
        }
        // The titled list replaces mAreaList, so later city filtering works on rows that include
        // titles.
        mAreaList = list;
        mListAdapter.setNewData(list);
    }

    @Override
    public void showSelectArea(int areaId) {
        // Skipped when detached or without a presenter.
        if (mActivity == null || mPresenter == null) return;

        // An id of -1 marks the current-address row and its border as selected and highlights no
        // area row; any other id clears that selection and highlights the matching area. Either
        // way the whole list is redrawn.
        if (areaId == -1) {
            tvAddress.setSelected(true);
            vBorder.setSelected(true);
            mListAdapter.setSelectAreaId(-1);
        } else {
            tvAddress.setSelected(false);
            vBorder.setSelected(false);
            mListAdapter.setSelectAreaId(areaId);
        }
        mListAdapter.notifyDataSetChanged();
    }

    /**
     * Hides the keyboard first, then sets RESULT_OK before finish so the caller receives it, then
     * runs BaseFragment's bottomDismissActivity.
     */
    @Override
    public void dismissAreasActivity() {
        if (mActivity == null) return;
        hideKeyboard(etSearch);
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
        bottomDismissActivity();

    }

    /**
     * Returns the first character of the name the first time that initial is seen, and null after
     * that. Comparison is case-sensitive. showAreas clears mItmeTile before each rebuild, so every
     * list gets a title for each of its initials.
     */
    private String listSetTitle(String listTitle) {
        if (listTitle == null) {
            return null;
        }
        // Names must be non-empty, as charAt(0) throws on an empty string.
        String initial = String.valueOf(listTitle.charAt(0));
        if (mItmeTile.size() == 0) {
            mItmeTile.add(initial);
            return initial;
        } else {
            // A matching initial returns null. Reaching the last entry without a match adds the
            // initial and returns it. indexOf finds the last entry reliably because an initial is
            // only added when absent, so entries are unique.
            for (String charItem : mItmeTile) {
                if (charItem.equals(initial)) {
                    initial = null;
                    break;
                } else if (mItmeTile.indexOf(charItem) == mItmeTile.size() - 1) {
                    mItmeTile.add(initial);
                    break;
                }
            }
        }
        return initial;
    }

    /**
     * Tapping the current-address row starts the permission check and location lookup.
     */
    @OnClick(R.id.tv_address)
    public void onClick() {
        initLocation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_areas;
    }

    /**
     * Puts the title in the toolbar's own TextView and installs the toolbar as the support action
     * bar, which requires the host to be an AreasActivity. The navigation area closes the screen,
     * and the default title is hidden so only the custom one shows.
     */
    public void showActionBar() {
        if (mActivity == null) return;
        ((TextView) tb.findViewById(R.id.tv_title)).setText(R.string.fragment_areas_fragment_title);
        ((AreasActivity) mActivity).setSupportActionBar(tb);
        tb.findViewById(R.id.fl_navigation).setOnClickListener((view) -> {
            dismissAreasActivity();
        });
        ActionBar actionBar = ((AreasActivity) mActivity).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

    }

    /**
     * A granted permission goes straight to the location lookup.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        mPresenter.clickLocation();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    /**
     * Tapping a history entry fills the field and puts the cursor at its end. setText fires the
     * text watcher, which hides the history list and, in address mode, queries places, and the
     * entry is then checked for deliverability. The history is loaded once at setup.
     */
    private void initSearchCacheRecyclerView() {
        recyclerCacheAreaSearch.setLayoutManager(new LinearLayoutManager(mActivity));
        areaCacheSearchAdapter = new AreaCacheSearchAdapter(new AreaCacheSearchAdapter.AreaCacheSearchSelectListener() {
            @Override
            public void onCacheSearchSelectClicked(String test) {
                etSearch.setText(test);
                etSearch.setSelection(etSearch.getText().toString().length());
                if (mPresenter != null) {
                    mPresenter.testSelectedAddressDeliverble(test);
                }
            }
        });
        recyclerCacheAreaSearch.setAdapter(areaCacheSearchAdapter);
        if (mPresenter != null) {
            mPresenter.getAreaSearchFromCache();
        }
    }

    /**
     * A new header is inflated on each call and inserted at position 0.
     */
    private void initSearchCacheRecyclerViewHeader() {
        headerView = getLayoutInflater().inflate(R.layout.fragmemt_area_address_title_item, (ViewGroup) getView(), false);
        areaCacheSearchAdapter.addHeaderView(headerView, 0);
    }

    /**
     * For a non-null list, the old header is removed and a new one added before the data is set,
     * and the divider is shown. For null, the header is removed and the divider hidden, while the
     * rows set earlier stay.
     */
    @Override
    public void showAreaSearchHistory(List<String> resultList) {
        if (resultList != null) {
            areaCacheSearchAdapter.removeHeaderView(headerView);
            initSearchCacheRecyclerViewHeader();
            areaCacheSearchAdapter.setNewData(resultList);
            viewLine.setVisibility(View.VISIBLE);
        } else {
            areaCacheSearchAdapter.removeHeaderView(headerView);
            viewLine.setVisibility(View.GONE);
        }
    }

    /**
     * Shows BaseFragment's notice dialog with an empty submit text, no dialog instance, no
     * listener and isLogin false.
     */
    @Override
    public void showTestSelectedAddressDeliverbleError() {
        if (mActivity == null) return;
        showGlobalNotificationDialog(
                mActivity.getResources().getString(R.string.dialog_system_notice_title),
                mActivity.getResources().getString(R.string.tostMessage_invalid_address),
                "",
                null,
                null,
                false);

    }
}
