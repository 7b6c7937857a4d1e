/*
 * Runs the shop page. It reads the launch intent for the shop id, the shipping type, a
 * free-shipping point and search or express hints, then asks its presenter to load the shop, the
 * user and the express groups, and draws the results through the view callbacks. When the shop
 * arrives, showShop creates or reuses the products, search and grocery child fragments, injects
 * their presenters and fills the gallery, info block, shipping buttons and bottom bar. The cart is
 * a bottom sheet whose list, badge, price and action button are redrawn by presenter callbacks.
 * String events on RxBus link this fragment with its children and other screens, and a collapsing
 * title and an expandable info block follow scroll and touch input.
 */
package com.velvoro.velvoro.food.shopdetail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.common.utils.glide.GlideRequest;
import com.velvoro.velvoro.food.addressmanagement.AddressManagementActivity;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.confirm.ConfirmActivity;
import com.velvoro.velvoro.food.data.FreeShippingPointEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.data.ShopEntity;
import com.velvoro.velvoro.food.data.source.SimpleImageEntity;
import com.velvoro.velvoro.food.data.source.remote.response.CalShippingFeeResponse;
import com.velvoro.velvoro.food.data.source.remote.response.GroupExpressInShopResponse;
import com.velvoro.velvoro.food.expressorder.ExpressOrderActivity;
import com.velvoro.velvoro.food.productdetail.ProductDetailActivity;
import com.velvoro.velvoro.food.products.ProductsFragment;
import com.velvoro.velvoro.food.products.ProductsPresenter;
import com.velvoro.velvoro.food.products.ProductsPresenterModule;
import com.velvoro.velvoro.food.products.grocery.GroceryCategoryFragment;
import com.velvoro.velvoro.food.products.grocery.GroceryCategoryPresenter;
import com.velvoro.velvoro.food.products.grocery.GroceryCategoryPresenterModule;
import com.velvoro.velvoro.food.searchproduct.SearchProductFragment;
import com.velvoro.velvoro.food.searchproduct.SearchProductPresenter;
import com.velvoro.velvoro.food.searchproduct.SearchProductPresenterModule;
import com.velvoro.velvoro.food.shopdetail.widget.scrollablelayout.ScrollableLayout;
import com.velvoro.velvoro.food.shops.ShopsTagsAdapter;
import com.velvoro.velvoro.food.utils.ActivityUtil;
import com.velvoro.velvoro.food.utils.CloneUtil;
import com.velvoro.velvoro.food.utils.LanguageUtil;
import com.velvoro.velvoro.food.utils.StringBuilderUntil;
import com.velvoro.velvoro.food.view.FreeShippingInfoDialog;
import com.velvoro.velvoro.food.view.LinearLayoutManagerWrap;
import com.velvoro.velvoro.food.webview.WebViewActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.jakewharton.rxbinding.view.RxView;
import com.stx.xhb.xbanner.XBanner;
import com.thekhaeng.pushdownanim.PushDownAnim;
import com.willy.ratingbar.ScaleRatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 店铺详情
 */

public class ShopDetailFragment extends BaseFragment<ShopDetailContract.Presenter>
        implements ShopDetailContract.View {


    /**
     * Base of the shop info page address; showShop appends the shop id to it.
     */
    private static final String SHOP_INFO_URL = "https://shop.example/shop/";

    /**
     * Filled by the inject(this) call in showProductsByShopStyleType, which builds it with
     * mProductsFragment as its view, so it is set only after a shop has been shown.
     */
    @Inject
    ProductsPresenter mProductsPresenter;

    /**
     * Injected with the other child presenters in showProductsByShopStyleType and built around
     * mSearchProductFragment and mshopId.
     */
    @Inject
    SearchProductPresenter mSearchProductPresenter;

    /**
     * Injected in showProductsByShopStyleType and built around mGroceryCategoryFragment.
     */
    @Inject
    GroceryCategoryPresenter mGroceryCategoryPresenter;

    @BindView(R.id.tb)
    Toolbar tb;

    @BindView(R.id.sdl_shopinfo)
    RelativeLayout sdlShopinfo;

    @BindView(R.id.xb_gallery)
    XBanner xBannerGallery;

    @BindView(R.id.tfl_key_tags)
    TagFlowLayout tflKeyTags;

    @BindView(R.id.tfl_key_tags_detail)
    TagFlowLayout tflKeyTagsDetail;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.shop_score)
    TextView mShopScore;

    @BindView(R.id.phone_number)
    TextView tv_phone_number;

    @BindView(R.id.today_open_time)
    TextView tv_openTime;

    @BindView(R.id.rating_bar)
    ScaleRatingBar ratingBar;


    @BindView(R.id.tv_open_time)
    TextView tvOpenTime;

    @BindView(R.id.tv_cooking_time)
    TextView tvCookingTime;

    @BindView(R.id.tv_delivery_fee)
    TextView tvDeliveryFee;

    @BindView(R.id.btn_delivery)
    TextView btnDelivery;


    @BindView(R.id.btn_pickup)
    TextView btnPickUp;

    @BindView(R.id.rv_category_list_horizontal)
    RecyclerView rvCategoryList;

    @BindView(R.id.img_shop_category_right)
    ImageView imgShopCategoryRight;

    @BindView(R.id.categoriesButton)
    FrameLayout categoriesButton;

    @BindView(R.id.fl_grocery_category)
    FrameLayout flGroceryCategory;

    @BindView(R.id.tv_min_amount)
    TextView tvMinAmount;

    @BindView(R.id.iv_shop)
    ImageView ivShop;

    @BindView(R.id.iv_cart)
    ImageView ivCart;

    @BindView(R.id.rv_selected_product_list)
    RecyclerView rvList;

    @BindView(R.id.ll_selected_product_list)
    LinearLayout llList;

    @BindView(R.id.ll_clear)
    LinearLayout llClear;

    @BindView(R.id.v_dim)
    View vDim;

    @BindView(R.id.v_strike)
    View vStrike;

    @BindView(R.id.tv_action)
    TextView tvAction;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_origin_price)
    TextView tvOriginPrice;

    @BindView(R.id.tv_quantity)
    TextView tvQuantity;

    @BindView(R.id.fl_cashier)
    FrameLayout shopping_cart;

    @BindView(R.id.rl_title_white)
    RelativeLayout rlTitleWhite;
    @BindView(R.id.rl_title_black)
    RelativeLayout rlTitleBlack;
    /**
     * The toolbar's own children are looked up by id in initActionBar. Navigation, search and
     * share each have a white and a plain variant, and both variants of a pair get the same
     * handler.
     */
    private ImageView ivNavigtationWhite;

    private ImageView ivNavigtation;
    private ImageView ivSearchWithBackground;
    private ImageView ivSearch;
    private ImageView ivShareWhite;
    private ImageView ivShare;
    private TextView tbTitle;

    FlashSaleDialog mFlashSaleDialog;

    BusyDialog mBusyDialog;

    ShopClosedDialog mShopClosedDialog;

    /**
     * Filled in onActivityCreated from the freeShippingPoint extra; on a normal page the address
     * stays "" and both amounts stay 0.
     */
    private String freeShippingAddress;
    private float freeShippingStart;
    private float freeShippingAmount;

    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;
    @BindView(R.id.title_statusbar)
    View vTitleStatusbar;


    @BindView(R.id.fl_shop_detail_fragment)
    FrameLayout flRootView;

    @BindView(R.id.fl_search_product_content)
    FrameLayout flSearchProductContent;

    /**
     * Intent and argument keys and values that this page reads or writes when it talks to other
     * screens.
     */
    public static final String PRODUCT_ID = "product_id";
    public static final String ARGUMENT_PARAMS_SHOP_ID = "id";//店铺详情的店铺id
    public static final String ARGUMENT_SHOP_ID = "SHOP_ID";

    private ShopEntity mShop;


    private SelectedProductsAdapter mListAdapter;
    /**
     * Extra key for the shipping type; NORMAL and FREESHIPPING are the two values pageType can
     * take.
     */
    public static final String SHIPPING_TYPE = "shipping_type";
    public static final String NORMAL = "normal";
    public static final String FREESHIPPING = "free";
    public static final String SEARCHED_PRODUCT = "search_product";
    public static final String PRODUCTS_LIST = "product_list";
    public static final String SEARCH_SHOP_ID = "SEARCH_SHOP_ID";
    public static final String EXPRESS_ORDER = "express_order";
    public static final String ORDER_LIST = "order_list";
    public static final String ARGUMENT_ORDER_ID = "ORDER_ID";
    public static final String ARGUMENT_ORDER_TYPE = "ORDER_TYPE";
    public static final String ARGUMENT_SHARE_ORDER_ID = "SHARE_ORDER_ID";
    /**
     * Delivery minimum shown in the bottom bar. showShop sets it from the free-shipping start
     * price on a free page and from the shop's own minimum otherwise.
     */
    private float minAmount;
    private FreeShippingPointEntity freeshippingPoint;
    /**
     * Decided once in onActivityCreated by whether the free-shipping address is empty. It switches
     * checkout between ConfirmActivity and the free-shipping dialog.
     */
    private String pageType;
    private BottomSheetBehavior<LinearLayout> mBottomSheetBehavior;
    /**
     * Static, so one value is shared by every instance and can be set from outside through
     * setmIsSelectedAddress. onActivityCreated resets it to 0, and showConfirm treats 1 as an
     * address already chosen.
     */
    private static int mIsSelectedAddress;
    @BindView(R.id.fl_full_discount)
    FrameLayout flFullDiscount;
    @BindView(R.id.tv_full_discount)
    TextView tvFullAmount;
    /**
     * Shop id taken from the search or express extras, then from the fragment arguments when
     * present, and finally replaced by the loaded shop's id in loadShopGallery.
     */
    private int mshopId;
    private int productId;
    private ProductEntity productEntity;
    /**
     * One-shot flags set from the launch intent. Each is cleared when its loading event opens the
     * product detail, so that page opens only once.
     */
    private Boolean searchClicked = false;
    private Boolean expressOrder = false;
    private ProductEntity expressEntity;
    private Timer timer;
    private int expressOrderId;
    private List<ProductEntity> orderedItems;
    private int unReviewedOrderId;
    /**
     * Either "delivery" or "pickup", matching the highlighted button. It picks the minimum shown
     * in the action text and is pushed to the products fragment on resume.
     */
    private String currentShippingType = "delivery";
    /**
     * Shipping type requested by the launch intent. It is passed to the new products fragment and
     * later applied by initViewByShippingType; it stays null when the extra is empty.
     */
    private String tempShippingType;
    private String mDeliverySettingId;
    /**
     * Chooses which toolbar event is posted when the search or grocery overlay closes.
     */
    private boolean isTop=true;

    private GroupExpressInShopAdapter groupExpressItemAdapter;
    @BindView(R.id.recycler_group_expresses)
    RecyclerView recyclerGroupExpresses;

    @BindView(R.id.expandItems)
    LinearLayout expandItems;
    @BindView(R.id.btn_collapse)
    ImageView collapseButton;
    @BindView(R.id.btn_expand)
    ImageView btnExpand;
    @BindView(R.id.lin_expand)
    LinearLayout linExpand;
    /**
     * Touch-down point inside the shop info block, compared with later move events to detect an
     * upward swipe.
     */
    private float shopInfoRectStartX, shopInfoRectStartY;
    private boolean isShopInfoExt = false;
    /**
     * Collapsed height of the info block. It is captured on the first toggle and used as the
     * target when collapsing.
     */
    private int shopInfoRectDefaultHeight = 0;
    private String mShopName;


    /**
     * Opens the express order page of the group express tapped in the horizontal list.
     */
    private GroupExpressInShopAdapter.GroupExpressInShopListener groupExpressItemListener = new GroupExpressInShopAdapter.GroupExpressInShopListener() {
        @Override
        public void selectGroupExpressItem(GroupExpressInShopResponse groupExpressInShopResponse) {
            showExpressOrderActivity(groupExpressInShopResponse.getmExpressId());
        }
    };

    /**
     * Set by showShopClosed. Once true, showPriceNeed, showConfirm and showNoProduct leave the
     * action button in its closed state, and showShop skips writing the minimum text.
     */
    private boolean isClosed;

    /**
     * Called by the free-shipping dialog with the contact it collected, and opens confirmation
     * with those details.
     */
    FreeShippingInfoDialog.FreeShippingInfoDialogListener mFreeShippingDialogListener = (shopId, contactName, contactPhone) -> {
        showConfirmActivity(shopId, contactName, contactPhone);
    };
    /**
     * "latitude,longitude" text built in showShop and passed to the address page and to the
     * presenter's loadUser.
     */
    private String mShopLoaction;

    List<Fragment> mFragments;

    public static ShopDetailFragment newInstance() {
        return new ShopDetailFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The toolbar children must be found before showShop writes tbTitle or any icon is tapped.
        initActionBar();
        // Starts the bar at a total of zero, which also hides the struck-out original price.
        showTotalPrice(0);
        initFragmentByLanguge();
        mFragments = new ArrayList<>();
        mIsSelectedAddress = 0;
        Intent intent = mActivity.getIntent();
        // Only a non-empty extra replaces tempShippingType; otherwise it stays null and
        // initViewByShippingType does nothing.
        if (!TextUtils.isEmpty(intent.getStringExtra(SHIPPING_TYPE))) {
            tempShippingType = intent.getStringExtra(SHIPPING_TYPE);
        }

        // Handed to ProductsPresenterModule; it is 0 when the extra is missing.
        productId = intent.getIntExtra(PRODUCT_ID, 0);
        mDeliverySettingId = intent.getStringExtra("delivery_setting_id");
        StringBuilderUntil.checkNullString(mDeliverySettingId);

        freeshippingPoint = (FreeShippingPointEntity) intent.getSerializableExtra("freeShippingPoint");
        // The page is a free-shipping page only when a point with a non-empty address was passed.
        freeShippingAddress = freeshippingPoint != null ?freeshippingPoint.getmAddress() : "";

        pageType = freeShippingAddress.equals("") ? NORMAL : FREESHIPPING;
        // Example: a point with discount 3 and starting price 15 gives freeShippingAmount 3 and
        // freeShippingStart 15, while a normal page keeps both at 0.
        freeShippingAmount = pageType.equals(FREESHIPPING) ? freeshippingPoint.getmShippingFeeDiscount() : 0;
        freeShippingStart = pageType.equals(FREESHIPPING) ? freeshippingPoint.getmDeliveryStartingPrice() : 0;

        orderedItems = (ArrayList<ProductEntity>) mActivity.getIntent().getSerializableExtra("order_list");

        // A missing list becomes empty, so ProductsPresenterModule is never given null.
        orderedItems = orderedItems == null ? new ArrayList<>() : orderedItems;

        // Search and express launches both read the shop id from the SHOP_ID extra; an express
        // launch reuses the PRODUCT_ID extra as its order id.
        if (intent.hasExtra(SEARCHED_PRODUCT)) {
            searchClicked = true;
            mshopId = intent.getIntExtra(ARGUMENT_SHOP_ID, 0);
            productEntity = (ProductEntity) intent.getSerializableExtra(PRODUCTS_LIST);
        }

        if (intent.hasExtra(EXPRESS_ORDER)) {
            expressOrder = true;
            mshopId = intent.getIntExtra(ARGUMENT_SHOP_ID, 0);
            expressOrderId = intent.getIntExtra(PRODUCT_ID, 0);
        }

        // Arguments win over the intent: when there are any, mshopId becomes their SHOP_ID value,
        // or 0 if that key is absent.
        if (getArguments() != null) {
            mshopId = getArguments().getInt(ARGUMENT_SHOP_ID, 0);
        }

        // An isEmpty extra of true empties the stored cart before the shop is shown.
        if (intent.hasExtra("isEmpty") && intent.getBooleanExtra("isEmpty", false)) {
            mPresenter.clearCart();
        }

        // Both buttons call the same toggle; extShopInfoBlock picks expand or collapse from
        // isShopInfoExt.
        btnExpand.setOnClickListener(view -> extShopInfoBlock());
        collapseButton.setOnClickListener(view -> extShopInfoBlock());
        categoriesButton.setOnClickListener(view -> showCategoryWindow());


        showActionBar();

        initExpand();
        initExpandListener();

        onShippingTypeClickListener();
        initViewGroupExpresses();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the host activity nothing is built here, so the cart list, bus subscription and
        // first load are all skipped.
        if (mActivity == null) return;

        // Failures while building the cart are only logged, so the rest of onCreate still runs.
        try {
            initCart();
        } catch (Fragment.InstantiationException e) {
            Log.d("debug", "onCreate: " + e);
        } catch (NullPointerException e) {
            Log.d("debug", "onCreate:" + e);
        }
        rvList.setAdapter(mListAdapter);


        // Registers the @Subscribe methods below; onDestroy unregisters them.
        registerRxBus();

        // Clearing tells the product lists to drop their selections and then asks for a reload of
        // the cart. This fragment also receives that reload through loadSelectedProduct.
        llClear.setOnClickListener(v -> {
            mPresenter.clearCart();
            RxBus.get().post("removeAllSelectedProducts");
            RxBus.get().post("updateSelectedProducts");
        });
        // Any touch on the dim layer hides the cart sheet and is consumed, so views underneath get
        // nothing.
        vDim.setOnTouchListener((view, event) -> {
                    Log.d("dim ", "clicked");
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    return true;
                }
        );
        // Loads only if a presenter is already set; otherwise setPresenter starts the load.
        loadData();
    }

    @Override
    public void setPresenter(ShopDetailContract.Presenter presenter) {
        super.setPresenter(presenter);
        // Only a copy that the system restored is already added when the activity gives it a
        // presenter. Its onCreate found none: the shop loads now.
        if (isAdded()) loadData();
    }

    /**
     * Does nothing without a presenter. Between onCreate and setPresenter, the first call made
     * with a presenter set starts the shop, user and express-group loads.
     */
    private void loadData() {

        if(mPresenter!=null) {
            mPresenter.loadShop();
            mPresenter.loadUser();
            mPresenter.loadExpressGroup();
        }
    }

    /**
     * Fills the expanded info block with the score, stars, today's hours, phone and address.
     * showShop calls it only when the shop has tags.
     */
    @SuppressLint("SetTextI18n")
    private void initExpandLayout() {
        float score = mShop.getmShopRate();
        // A score of exactly 0 shows the not-enough text instead of "0.0".
        if(score==0){
            mShopScore.setText(R.string.shop_detail_overview_not_enough);
        }
        else{
            mShopScore.setText(Float.toString(score));
        }

        // Steps of 0.1 let a 4.3 score fill 4.3 stars, and indicator mode stops the user from
        // changing the rating.
        ratingBar.setStepSize(0.1f);
        ratingBar.setRating(score);
        ratingBar.setIsIndicator(true);//不可评分
        ratingBar.setEmptyDrawableRes(R.mipmap.icon_star_default);
        ratingBar.setFilledDrawableRes(R.mipmap.icon_star_active);

        tv_openTime.setText(mShop.getTodayOpenTime());
        tv_phone_number.setText(mShop.getTelephone());
        tv_phone_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makePhoneCall(mShop.getTelephone());
            }
        });
        tv_address.setText(mShop.getAddress());
        // Underlines the address to mark it as tappable; tapping opens the maps search.
        tv_address.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        tv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToGoogleMap(mShop.getAddress());
            }
        });


    }

    /**
     * ACTION_DIAL only fills the dialer with "tel:" plus the number, and the user still places the
     * call, so no call permission is needed.
     */
    private void makePhoneCall(String phoneNumber) {
        if (mActivity == null) return;

        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    private void goToGoogleMap(String destination) {
        if (mActivity == null) return;
        // geo:0,0 with a q query searches for the encoded address text rather than coordinates.
        Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(destination));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // Limits the intent to one maps package. If no activity resolves it, the tap does nothing.
        mapIntent.setPackage("com.google.android.apps.maps");
        if (mapIntent.resolveActivity(mActivity.getPackageManager()) != null) {
            startActivity(mapIntent);
        }
    }

    /**
     * Builds the cart list adapter and the bottom sheet behind it. The sheet starts hidden, and
     * vDim follows its state from then on.
     */
    private void initCart() {
        mListAdapter = new SelectedProductsAdapter(mItemListener);
        rvList.setLayoutManager(new LinearLayoutManagerWrap(mActivity));
        DividerItemDecoration itemDecorationVertical = new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL);
        itemDecorationVertical.setDrawable(ContextCompat.getDrawable(getViewContext(), R.color.colorBorderLightGrey));
        rvList.addItemDecoration(itemDecorationVertical);

        // Adds a blank footer after the last cart row.
        View footerView = getLayoutInflater().inflate(R.layout.footer_blank_view, (ViewGroup) getView(), false);
        mListAdapter.addFooterView(footerView, 0);


        mBottomSheetBehavior = BottomSheetBehavior.from(llList);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        mBottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Any state other than hidden, including dragging and collapsed, shows the dim
                // layer.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    vDim.setVisibility(View.GONE);
                } else {
                    vDim.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });


    }

    SelectedProductsAdapter.SelectedProductItemListener mItemListener = new SelectedProductsAdapter.SelectedProductItemListener() {

        @Override
        public void onAddProduct(ProductEntity productEntity) {

            // A max of 0 means no limit; reaching the max shows a toast and blocks the add.
            if (productEntity.getMax() != 0) {
                if (productEntity.getMax() == productEntity.getQty()) {
                    showLimitTost("MaxLimit", productEntity);
                    return;
                }
            }

            // Reaching the discount limit only shows a warning, and the add still goes ahead
            // below.
            if (productEntity.getDiscountLimitedTimes() != 0) {
                if (productEntity.getDiscountLimitedTimes() == productEntity.getQty()) {
                    showLimitTost("DiscountLimit", productEntity);
                }
            }

            // Adds one unit at a time: a deep copy with qty 1 is passed, so the cart row's own
            // object is left unchanged. If copying returns null, null is passed on.
            ProductEntity productEntity2 = CloneUtil.deepCopy(productEntity, ProductEntity.class);
            if (productEntity2 != null) {
                productEntity2.setQty(1);
            }
            mPresenter.addSelectedProduct(productEntity2);
            // Makes loadSelectedProduct reload the cart from the presenter.
            RxBus.get().post("updateSelectedProducts");
        }

        @Override
        public void onRemoveProduct(ProductEntity productEntity) {
            mPresenter.removeSelectedProduct(productEntity);
            RxBus.get().post("updateSelectedProducts");
        }

        @Override
        public void onItemClick(ProductEntity productEntity) {
            if (mActivity == null) return;

            // Opens product detail in "update" mode with the cart entry, while showOptions uses
            // "add" mode.
            Intent intent = new Intent(mActivity, ProductDetailActivity.class);
            intent.putExtra(ARGUMENT_SHOP_ID, mshopId);
            intent.putExtra("PRODUCT_ID", productEntity.getProductId());
            intent.putExtra("action", "update");
            intent.putExtra("product", productEntity);
            startActivity(intent);
            intentAnimationbtt();
        }

    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterRxBus();
    }

    private void initActionBar() {

        // tbTitle later shows the shop name set in showShop.
        tbTitle = (TextView) tb.findViewById(R.id.tv_title);

        ivNavigtationWhite = (ImageView) tb.findViewById(R.id.iv_navigation_white);
        ivNavigtationWhite.setOnClickListener(v -> dismissActivity());
        ivNavigtation = (ImageView) tb.findViewById(R.id.iv_navigation);
        ivNavigtation.setOnClickListener(v -> dismissActivity());

        ivSearch = (ImageView) tb.findViewById(R.id.iv_search);
        ivSearch.setOnClickListener(v -> showSearchProductFragment());

        ivSearchWithBackground = (ImageView) tb.findViewById(R.id.iv_search_with_background);
        ivSearchWithBackground.setOnClickListener(v -> showSearchProductFragment());
        ivShare = tb.findViewById(R.id.iv_share);
        ivShareWhite = tb.findViewById(R.id.iv_shop_share);
        ivShare.setOnClickListener(view -> shopShareBtnClick());
        ivShareWhite.setOnClickListener(view -> shopShareBtnClick());

    }

    /**
     * Makes tb the activity's support action bar and hides its built-in title, because tbTitle
     * shows the shop name instead.
     */
    @Override
    public void showActionBar() {
        if (mActivity == null) return;

        ((ShopDetailActivity) mActivity).setSupportActionBar(tb);
        ActionBar actionBar = ((ShopDetailActivity) mActivity).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }


    }

    @Subscribe
    public void onSearchFinished(String event) {
        if (mActivity == null) return;

        // Hides the search overlay and restores the toolbar state that matches isTop.
        if (event.equals("product_search_finish")) {
            setSearchProductFragmentVisibility(false);
            String event_end = isTop ? "toolbarOntheTop" : "toolbarScrolledDown";
            RxBus.get().post(event_end);
        }
    }

    private void setSearchProductFragmentVisibility(boolean visibility) {
        // Fades only the search container over 500 ms. beginDelayedTransition must run before the
        // visibility change for the change to be animated.
        Transition transition = new Fade();
        transition.setDuration(500);
        transition.addTarget(R.id.fl_search_product_content);

        TransitionManager.beginDelayedTransition(flRootView, transition);
        flSearchProductContent.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }


    /**
     * Resets any earlier search, marks search as on in the activity, and posts events that
     * announce the search and push the toolbar down. The last event also hides the cart, including
     * through hideCart here.
     */
    public void showSearchProductFragment() {
        setSearchProductFragmentVisibility(true);

        if (mSearchProductFragment != null)
            mSearchProductFragment.resetSearch();

        ShopDetailActivity.isSearchOn = true;

        RxBus.get().post("product_search_start");
        RxBus.get().post("toolbarScrolledDown");
        RxBus.get().post("product_cart_hide");
    }

    /**
     * Same fade as the search overlay, but for the grocery category container.
     */
    private void setGroceryCategoryFragmentVisibility(boolean visibility) {
        Transition transition = new Fade();
        transition.setDuration(500);
        transition.addTarget(R.id.fl_grocery_category);

        TransitionManager.beginDelayedTransition(flRootView, transition);
        flGroceryCategory.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }


    /**
     * Shows the grocery overlay, flags it on the activity, and posts the toolbar-down and
     * cart-hide events.
     */
    public void showGroceryCategoryFragment() {
        setGroceryCategoryFragmentVisibility(true);
        ShopDetailActivity.isGroceryCategoryOn = true;

        RxBus.get().post("toolbarScrolledDown");
        RxBus.get().post("product_cart_hide");
    }


    private void loadShopGallery(ShopEntity shopEntity) {
        // From here on mshopId is the loaded shop's own id, which is used for sharing, the address
        // page and product detail.
        mshopId = shopEntity.getShopId();
        // The banner and the thumbnail are filled only when the gallery has at least one entry;
        // null and empty URLs are dropped.
        if (shopEntity.getGallery() != null && shopEntity.getGallery().size() > 0) {
            List<SimpleImageEntity> bannerData = new ArrayList<>();
            for (String imageUrl : shopEntity.getGallery()) {
                if (imageUrl != null && !imageUrl.equals("")) {
                    SimpleImageEntity simpleImageEntity = new SimpleImageEntity();
                    simpleImageEntity.setmImage(imageUrl);
                    bannerData.add(simpleImageEntity);
                }
            }
            xBannerGallery.setBannerData(bannerData);
            // Auto play only when more than one image is left; for example, a gallery of one real
            // URL and one empty string plays nothing.
            xBannerGallery.setAutoPlayAble(bannerData.size() > 1);
            xBannerGallery.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    SimpleImageEntity simpleImageEntity = (SimpleImageEntity) model;
                    RequestOptions options = new RequestOptions()
                            .centerCrop();
                    // Each banner page loads its image cropped to fill the view, with the large
                    // default image while loading and on error, and without using Glide's memory
                    // cache.
                    GlideApp.with(mActivity)
                            .load(simpleImageEntity.getXBannerUrl())
                            .placeholder(R.mipmap.default_img_large)
                            .error(R.mipmap.default_img_large)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .skipMemoryCache(true)
                            .apply(options)
                            .into((ImageView) view);

                }
            });

            // The small default image, cropped and rounded with the same 40 px corners, is used as
            // the thumbnail request shown while the shop's image loads.
            GlideRequest<Drawable> drawableGlideRequest = GlideApp.with(this)
                    .load(R.mipmap.default_img_small)
                    .transform(new MultiTransformation(new CenterCrop(),
                            new RoundedCornersTransformation(40, 0)));

            if (!TextUtils.isEmpty(shopEntity.getmThumbSmall())) { //如果店铺缩略图为空,显示默认图片，否则显示店铺图片
                GlideApp.with(this)
                        .load(shopEntity.getmThumbSmall())
                        .thumbnail(drawableGlideRequest)
                        .transform(new MultiTransformation(new CenterCrop(),
                                new RoundedCornersTransformation(40, 0))).into(ivShop);
            } else {
                GlideApp.with(this)
                        .load(R.mipmap.default_img_small)
                        .thumbnail(drawableGlideRequest)
                        .transform(new MultiTransformation(new CenterCrop(),
                                new RoundedCornersTransformation(40, 0))).into(ivShop);
            }


            xBannerGallery.startAutoPlay();
        }


    }


    @Override
    protected void initFragmentByLanguge() {
        super.initFragmentByLanguge();
        switch (mLanguage) {
            case "cn":
                ivShop.setVisibility(View.VISIBLE);
                ivShop.bringToFront();
                break;
            case "en":
                ivShop.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void showAddressActivity() {
        // Needs both the activity and a shop id; when either is missing, only a toast is shown.
        if (mActivity == null || mshopId == 0) {
            showToastMessage("Something wrong");
            return;
        }

        // Opens address management with type 3, plus the shop id, shop location and delivery
        // setting id.
        Intent intent = new Intent(mActivity, AddressManagementActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 3);
        bundle.putInt(ARGUMENT_SHOP_ID, mshopId);
        bundle.putString("shop_location", mShopLoaction);
        bundle.putString("delivery_setting_id", mDeliverySettingId);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    @Override
    public void showShop(ShopEntity shopEntity) {
        mShop = shopEntity;

        // Runs first and passes mshopId as set from the intent or arguments, before
        // loadShopGallery replaces it with the shop's own id.
        showProductsByShopStyleType();
        mShopName = shopEntity.getName();
        // Example: latitude 1.5 and longitude 2.5 give "1.5,2.5".
        mShopLoaction = shopEntity.getLatitude() + "," + shopEntity.getLongitude();
        String mShopInfoUrl = SHOP_INFO_URL + shopEntity.getShopId();
        tbTitle.setText(mShopName);

        if (mActivity == null) return;

        // The shop's delivery setting id replaces the intent's only when it is non-empty.
        if (shopEntity.getmDeliverySettingId() != null && !shopEntity.getmDeliverySettingId().equals("")) {
            mDeliverySettingId = shopEntity.getmDeliverySettingId();
        }

        loadShopGallery(shopEntity);

        tvName.setText(shopEntity.getName());
        tvName.setSelected(true);
        tvOpenTime.setText(shopEntity.getTodayOpenTime());
        // Example: a free page with starting price 15 shows 15 whatever the shop minimum is, while
        // a normal page with a shop minimum of 10 shows 10.
        minAmount = pageType.equals(FREESHIPPING) ? freeShippingStart : shopEntity.getMinAmount();

        if (!isClosed) {
            if (currentShippingType.equals("delivery")) {
                tvAction.setText(String.format(getResourcesbyView().getString(R.string.fragment_shop_detail_price_need_1), minAmount));
            }
            else if (currentShippingType.equals("pickup")) {
                // Pickup has no minimum, so the need text shows 0.0.
                tvAction.setText(String.format(getResourcesbyView().getString(R.string.fragment_shop_detail_price_need_1), 0.0));
            }
        }

        tvMinAmount.setText(String.format(getResources().getString(R.string.global_price), minAmount));
        tvCookingTime.setText(String.format(getResources().getString(R.string.global_time_minute), shopEntity.getCookingMinutes()));
        unReviewedOrderId = shopEntity.getUnReviewdOrderId();
        // Without tags both flow layouts are hidden and initExpandLayout is skipped, so the score,
        // hours, phone and address stay unset.
        if (shopEntity.getTags() != null && shopEntity.getTags().size() > 0) {
            tflKeyTags.setVisibility(View.VISIBLE);
            tflKeyTags.setAdapter(new ShopsTagsAdapter(shopEntity.getTags()));
            tflKeyTagsDetail.setAdapter(new ShopsTagsAdapter(shopEntity.getTags()));

            initExpandLayout();
        } else {
            tflKeyTags.setVisibility(View.INVISIBLE);
            tflKeyTagsDetail.setVisibility(View.GONE);
        }


        // Sets the buttons from what the shop offers first, because initViewByShippingType applies
        // the intent's type only when both buttons are visible.
        showShippingType();
        initViewByShippingType();
    }

    /**
     * Child fragments for the product list, search overlay and grocery category overlay, set in
     * showProductsByShopStyleType.
     */
    ProductsFragment mProductsFragment;
    GroceryCategoryFragment mGroceryCategoryFragment;
    SearchProductFragment mSearchProductFragment;

    // 商品分类展示样式
    private String mCurStyleType = "split";

    private void showProductsByShopStyleType() {
        mCurStyleType = mShop.getStyle_type();
        // "card" uses the card icons. "split" and any other value fall through to the split icons,
        // because default shares the split branch.
        switch (mCurStyleType) {
            case "card":// 卡片类型
                ivCart.setImageResource(R.mipmap.icon_shop_card_unable);
                imgShopCategoryRight.setImageResource(R.mipmap.icon_shop_category_right_arrow);
                break;
            default:
            case "split":   // 分割类型
                ivCart.setImageResource(R.mipmap.cart_btn_none);
                imgShopCategoryRight.setImageResource(R.mipmap.category_select);
                break;
        }

        // Create the fragment
        mProductsFragment = (ProductsFragment) getChildFragmentManager()
                .findFragmentById(R.id.fl_content);
        if (mProductsFragment == null) {
            // Create the fragment
            mProductsFragment = ProductsFragment.newInstance(rvCategoryList, tempShippingType, mCurStyleType);
            ActivityUtil.addFragmentToActivity(
                    getChildFragmentManager(), mProductsFragment, R.id.fl_content);
        }


        // Create the fragment
        mSearchProductFragment = (SearchProductFragment) getChildFragmentManager().findFragmentById(R.id.fl_search_product_content);
        if (mSearchProductFragment == null) {
            mSearchProductFragment = SearchProductFragment.newInatance(mCurStyleType);
            ActivityUtil.addFragmentToActivity(getChildFragmentManager(), mSearchProductFragment, R.id.fl_search_product_content);
        }

        // Create the fragment
        mGroceryCategoryFragment = (GroceryCategoryFragment) getChildFragmentManager().findFragmentById(R.id.fl_grocery_category);
        if (mGroceryCategoryFragment == null) {
            // The grocery fragment gets mshopId as it stands before loadShopGallery runs.
            mGroceryCategoryFragment = GroceryCategoryFragment.newInstance(mshopId);
            ActivityUtil.addFragmentToActivity(getChildFragmentManager(), mGroceryCategoryFragment, R.id.fl_grocery_category);
        }

        // Create the presenter
        DaggerProductsCommentsPageComponent.builder()
                .appComponent(((AppController) mActivity.getApplication()).getAppComponent())
                .productsPresenterModule(new ProductsPresenterModule(mProductsFragment, mshopId, orderedItems, productId))
                .searchProductPresenterModule(new SearchProductPresenterModule(mSearchProductFragment, mshopId))
                .groceryCategoryPresenterModule(new GroceryCategoryPresenterModule(mGroceryCategoryFragment))
                .build()
                .inject(this);

        // Sets the products fragment as the container the ScrollableLayout helper scrolls.
        scrollableLayout.getHelper().setCurrentScrollableContainer(mProductsFragment);
    }

    @Override
    public void showSelectedProducts(List<ProductEntity> productEntities) {
        if (mActivity == null) return;

        // A null or empty list leaves the cart as it is. A list whose items all have qty 0 is
        // treated as an empty cart.
        if (productEntities == null || productEntities.size() <= 0) {
            return;
        }

        boolean hasShow = productEntities.stream().anyMatch((oa) -> {
            if (oa.getQty() != 0) return true;
            else return false;
        });
        if (!hasShow) {
            showNoneSelectedProducts();
            return;
        }

        mListAdapter.setNewData(productEntities);

        // The cart icon shrinks to 0.6 when pressed. A tap opens the sheet when it is hidden and
        // announces that; otherwise it posts the hide event, which hideCart here also handles.
        PushDownAnim.setPushDownAnimTo(ivCart)
                .setScale(0.6f)
                .setOnClickListener(view -> {
                    if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        RxBus.get().post("product_cart_show");
                    } else {
                        RxBus.get().post("product_cart_hide");
                    }
                });

        // Switches the icon to its filled version for the current style type.
        switch (mCurStyleType) {
            case "card":
                ivCart.setImageResource(R.mipmap.icon_shop_card_enable);
                break;
            case "split":
            default:
                ivCart.setImageResource(R.mipmap.cart_btn);
                break;
        }
    }

    @Subscribe
    public void hideCart(String event) {
        if (mActivity == null) return;

        // Hides the sheet for its own posts too, since this fragment subscribes to the events it
        // sends.
        if (event.equals("product_cart_hide")) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    @Override
    public void showNoneSelectedProducts() {
        // Hides the sheet, empties the list, removes the icon's tap handler so an empty cart
        // cannot open, and restores the empty icon.
        if (mActivity == null) return;

        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        RxBus.get().post("product_cart_hide");
        mListAdapter.setNewData(null);
        ivCart.setOnClickListener(null);
        switch (mCurStyleType) {
            case "card":
                ivCart.setImageResource(R.mipmap.icon_shop_card_unable);
                break;
            case "split":
            default:
                ivCart.setImageResource(R.mipmap.cart_btn_none);
                break;
        }
    }

    @Override
    public void showQuantity(int qty) {
        if (mActivity == null) return;

        // A quantity of 0 hides the badge and resets its text.
        if (qty == 0) {
            tvQuantity.setVisibility(View.GONE);
            tvQuantity.setText(String.valueOf(0));
        } else {
            tvQuantity.setText(String.valueOf(qty));
            tvQuantity.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showPriceNeed(float minOrder) {
        // Shows minOrder in the need text with the inactive background and no tap action; a closed
        // shop keeps its closed state.
        if (mActivity == null) return;

        if (isClosed) return;

        tvAction.setBackgroundResource(R.drawable.fragment_shop_detail_bottom_bar_right_background);
        tvAction.setText(String.format(getResources().getString(R.string.fragment_shop_detail_price_need_1), minOrder));
        tvAction.setTextColor(ContextCompat.getColor(getViewContext(), R.color.colorTextWhite));
        tvAction.setOnClickListener(null);
    }

    @Override
    public void showConfirm() {
        // Turns the action button into the active view-cart button.
        if (isClosed) return;

        if (mActivity == null) return;

        tvAction.setBackgroundResource(R.drawable.fragment_shop_detail_bottom_bar_right_background_active);
        tvAction.setText(R.string.fragment_shop_detail_view_cart);
        tvAction.setTextColor(ContextCompat.getColor(getViewContext(), R.color.colorTextWhite));
        // throttleFirst passes the first tap and ignores taps in the next 2 seconds, so a quick
        // double tap does not confirm twice.
        RxView.clicks(tvAction)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // The cart is saved before any branch, so the screens opened next see it.
                    mPresenter.saveSelectedProduct();

                    // A free page or an already chosen address confirms at once. A normal page
                    // without a chosen address first loads the user with the current delivery
                    // address for delivery, while pickup confirms at once.
                    if (pageType.equals(FREESHIPPING) || mIsSelectedAddress == 1) {
                        mPresenter.confirm();
                    } else if (pageType.equals(NORMAL) && mIsSelectedAddress == 0) {
                        if (mPresenter.getShippingType().equals("delivery")) {
                            String address = StringBuilderUntil.checkNullString(PreferenceEntity.getCurrentDeliveryAddress());
                            mPresenter.loadUser(address, mShopLoaction, mDeliverySettingId);
                        } else {
                            mPresenter.confirm();
                        }
                    }
                });
    }

    @Override
    public void showNoProduct() {
        if (mActivity == null) return;

        if (isClosed) return;

        tvAction.setBackgroundResource(R.drawable.fragment_shop_detail_bottom_bar_right_background);

        if (currentShippingType.equals("delivery")) {
            tvAction.setText(String.format(getResourcesbyView().getString(R.string.fragment_shop_detail_price_need_1), minAmount));
        }
        else if (currentShippingType.equals("pickup")) {
            tvAction.setText(String.format(getResourcesbyView().getString(R.string.fragment_shop_detail_price_need_1), 0.0));
        }

        tvAction.setTextColor(ContextCompat.getColor(getViewContext(), R.color.colorTextDarkGrey));
        tvAction.setOnClickListener(null);
    }

    @Override
    public void showShopClosed() {
        // Set before the activity check, so the flag holds even when the view cannot be updated.
        isClosed = true;
        if (mActivity == null) return;

        tvAction.setBackgroundResource(R.drawable.fragment_shop_detail_bottom_bar_right_background);
        tvAction.setText(R.string.fragment_shop_detail_close);
        tvAction.setTextColor(ContextCompat.getColor(getViewContext(), R.color.colorTextDarkGrey));
        tvAction.setOnClickListener(null);
    }

    @Override
    public void showTotalPrice(float totalPrice) {
        if (mActivity == null) return;

        hideDiscountPrice();
        tvPrice.setText(String.format(getResources().getString(R.string.global_price), totalPrice));
    }

    @Override
    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    public void showDiscountPrice(float totalPrice, float discountPrice) {
        if (mActivity == null) return;

        if (discountPrice == 0) {
            showTotalPrice(totalPrice);
            return;
        }
        // Example: total 20 and discount 5 show "$20.00" struck through and "$15.00" as the price.
        vStrike.setVisibility(View.VISIBLE);
        tvOriginPrice.setText("$" + String.format("%.2f", totalPrice));
        tvOriginPrice.setVisibility(View.VISIBLE);

        tvPrice.setText("$" + String.format("%.2f", (totalPrice - discountPrice)));
    }


    @Override
    public void showConfirmActivity(int id) {
        if (mActivity == null) return;

        // A free page asks for the contact in a dialog instead, and that dialog calls the
        // three-argument version.
        if (pageType.equals(FREESHIPPING)) {
            showFreeShippingDialog(id);
            return;
        }

        if (pageType.equals(NORMAL)) {
            // A normal page sets PreferenceEntity.autoMatch to 1, then opens confirmation with the
            // shop id, shipping type and coupon code.
            PreferenceEntity.autoMatch = 1;
            Intent intent = new Intent(mActivity, ConfirmActivity.class);
            intent.putExtra(ARGUMENT_SHOP_ID, id);
            intent.putExtra(SHIPPING_TYPE, mPresenter.getShippingType());
            Log.d("express_coupon", "coupon_code is " + mPresenter.getCouponCode());
            intent.putExtra("coupon_code", mPresenter.getCouponCode());
            startActivity(intent);
            mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    @Override
    public void showConfirmActivity(int id, String name, String phone) {
        // Confirmation for a free page: the free-shipping address plus the contact name and phone
        // from the dialog, along with the shipping type and coupon code.
        Intent intent = new Intent(mActivity, ConfirmActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(ARGUMENT_SHOP_ID, id);
        bundle.putString("free_shipping_address", freeShippingAddress);
        bundle.putString("free_shipping_name", name);
        bundle.putString("free_shipping_phone", phone);
        intent.putExtra(SHIPPING_TYPE, mPresenter.getShippingType());
        intent.putExtra("coupon_code", mPresenter.getCouponCode());
        intent.putExtras(bundle);
        startActivity(intent);
        mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void showFreeShippingDialog(int id) {
        // The dialog shows the address, starting price and discount of the free-shipping point and
        // reports back through mFreeShippingDialogListener.
        new FreeShippingInfoDialog(mActivity, mFreeShippingDialogListener, id, freeShippingAddress, freeShippingStart, freeShippingAmount).show();
    }

    @Override
    public void showConfirmActivityWithShareOrderResult(int id) {
        if (mActivity == null) return;

        // Started with request code 1, so the result comes back through onActivityResult to the
        // presenter's result method.
        Intent intent = new Intent(mActivity, ConfirmActivity.class);
        intent.putExtra(ARGUMENT_SHOP_ID, id);
        intent.putExtra(SHIPPING_TYPE, mPresenter.getShippingType());
        intent.putExtra("coupon_code", mPresenter.getCouponCode());
        startActivityForResult(intent, 1);
    }

    @Override
    public void showUserActivity() {
        super.showUserActivity();
    }

    @Override
    public void showFlashSaleDialog(String message) {
        // Each dialog is created only once. While its field is non-null, later calls are ignored,
        // including ones with a new message.
        if (mFlashSaleDialog == null) {
            if (mActivity == null) return;
            mFlashSaleDialog = new FlashSaleDialog(mActivity, message);
            mFlashSaleDialog.show();
        }
    }

    @Override
    public void showBusyDialog(float minutes) {
        if (mBusyDialog == null) {
            if (mActivity == null) return;
            mBusyDialog = new BusyDialog(mActivity, minutes);
            mBusyDialog.show();
        }
    }

    @Override
    public void showClosedDialog(String message) {
        if (mShopClosedDialog == null) {
            if (mActivity == null) return;
            mShopClosedDialog = new ShopClosedDialog(mActivity, message);
            mShopClosedDialog.show();
        }
    }

    @Override
    @Deprecated
    public void showExitDialog() {

    }

    @Override
    public void dismissActivity() {
        // Closes any open dialogs, saves the cart, clears the product order and unsets the pin
        // order before the base class's side dismissal.
        if (mActivity == null) return;

        if (mFlashSaleDialog != null) {
            mFlashSaleDialog.dismiss();
        }
        if (mBusyDialog != null) {
            mBusyDialog.dismiss();
        }
        if(mShopClosedDialog!=null){
            mShopClosedDialog.dismiss();
        }

        mPresenter.saveSelectedProduct();
        mPresenter.clearProductOrder();
        mPresenter.unsetPinOrder();
        super.sideDismissActivity();
    }

    @Override
    public void returnShareOrderSuccess(int orderId) {
        if (mActivity == null) return;

        // Hands the new order id back to the activity that started this page, then leaves through
        // dismissActivity.
        Intent intent = new Intent();
        intent.putExtra(ARGUMENT_ORDER_ID, orderId);
        mActivity.setResult(Activity.RESULT_OK, intent);
        dismissActivity();
    }


    @Override
    public void returnShareOrderFail() {
        if (mActivity == null) return;

        // Reports a cancelled result, then leaves through dismissActivity so the cart is still
        // saved.
        mActivity.setResult(Activity.RESULT_CANCELED);
        dismissActivity();
    }

    @Override
    public void showFullAmountNeed(float missingAmount, float discount) {
        // Shows the banner with the amount still missing and the discount it would unlock, both
        // formatted into the hint text.
        flFullDiscount.setVisibility(View.VISIBLE);
        tvFullAmount.setText(String.format(getString(R.string.fragment_shop_full_amount_hint), missingAmount, discount));
    }

    @Override
    public void showDiscountApplied(float discount) {
        flFullDiscount.setVisibility(View.VISIBLE);
        tvFullAmount.setText(String.format(getString(R.string.fragment_shop_discount_applied), discount));
    }

    @Override
    public void hideFullAmountNeed() {
        // Hides the full-discount banner used by the two methods above.
        flFullDiscount.setVisibility(View.GONE);
    }

    @Override
    public void hideDiscountPrice() {
        // Clears and hides the struck-out original price and its strike line.
        vStrike.setVisibility(View.GONE);
        tvOriginPrice.setText("");
        tvOriginPrice.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Subscribe
    public void loadSelectedProduct(String event) {
        // Reloads the cart whenever any sender posts "updateSelectedProducts", including this
        // fragment itself.
        if (event.equals("updateSelectedProducts")) {
            mPresenter.loadSelectedProducts();
        }
    }

    @Override
    public void showLimitTost(String type, ProductEntity productEntity) {
        // The discount-limit toast is shown only when the discount limit is below the dynamic
        // limit; for example, limits 2 and 5 warn, while 5 and 5 show nothing.
        boolean dynLimit = false;
        if (productEntity.getDiscountLimitedTimes() < productEntity.getDynLimitedTimes()) {
            dynLimit = true;
        }

        if (type.equals("MaxLimit")) {
            showToastMessage(String.format(getString(R.string.tostMessage_limited_order), productEntity.getProductName(), String.valueOf(productEntity.getMax())));
        } else if (type.equals("DiscountLimit") && dynLimit) {
            showToastMessage(String.format(getString(R.string.tostMessage_limited_discount_order), String.valueOf(productEntity.getDiscountLimitedTimes())));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code OK on request 102 confirms the order first. Every result then reaches the
        // presenter, with the returned order id or 0 when there is no data.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            mPresenter.confirm();
        }

        int orderId = (data != null ? data.getIntExtra(ARGUMENT_ORDER_ID, 0) : 0);
        mPresenter.result(requestCode, resultCode, orderId);
    }

    @Override
    public void showOptions(int shopId, ProductEntity productEntity) {
        if (mActivity == null) return;

        // Opens product detail in "add" mode for the given shop and product.
        int mProductId = productEntity.getProductId();
        Intent intent = new Intent(mActivity, ProductDetailActivity.class);
        intent.putExtra(ARGUMENT_SHOP_ID, shopId);
        intent.putExtra("PRODUCT_ID", mProductId);
        intent.putExtra("action", "add");
        intent.putExtra("product", productEntity);
        startActivity(intent);
        intentAnimationbtt();
    }


    @Override
    public void onResume() {
        // Pushes the shown shipping type to the product list before the base resume runs.
        if (mProductsFragment != null)
            mProductsFragment.setShippingType(currentShippingType);
        super.onResume();
        // Banner auto play runs from onResume until onStop.
        xBannerGallery.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        xBannerGallery.stopAutoPlay();
    }

    public static void setmIsSelectedAddress(int isSelectedAddress) {
        mIsSelectedAddress = isSelectedAddress;
    }

    public static int getmIsSelectedAddress() {
        return mIsSelectedAddress;
    }

    /**
     * Finishes the activity directly, without saving the cart or closing dialogs as
     * dismissActivity does.
     */
    public void outSideCallDismiss() {
        if (mActivity == null) return;

        mActivity.finish();
    }

    @Override
    public void setIsAddressSelected(int isSelected) {
    }

    @Subscribe
    public void closeShopDetailByRxBus(String event) {
        // Lets other screens close this page by posting "close_shop_detail".
        if (event.equals("close_shop_detail")) {
            outSideCallDismiss();
        }
    }

    @Subscribe
    public void onOrderPlaced(String event) {
        if (mActivity == null) return;

        // After a payment result the page finishes without saving the cart.
        if (event.equals("payment_failed") || event.equals("payment_ok")) {
            dismissActivityWithoutSaveProducts();
        }
    }

    @Subscribe
    public void onLoadComplete(String event) {
        if (mActivity == null) return;

        // After a search launch, the first "shop_finish_loading" opens the searched product in add
        // mode, and clearing the flag keeps later loads from opening it again.
        if (event.equals("shop_finish_loading") && searchClicked) {
            searchClicked = false;
            showOptions(mshopId, productEntity);
        }
    }

    @Subscribe
    public void expressOrder(String event) {
        if (mActivity == null) return;

        // An express launch opens the product stored by setExpressOrder once the express data has
        // loaded.
        if (event.equals("express_order_finish_loading") && expressOrder) {
            expressOrder = false;
            showOptions(mshopId, expressEntity);
        }
    }

    @Override
    public void setExpressOrder(ProductEntity productEntity) {
        // Stored here until expressOrder opens it.
        expressEntity = productEntity;
    }

    private void dismissActivityWithoutSaveProducts() {
        if (mActivity == null) return;

        mActivity.finish();
    }

    @Override
    public void showShippingFee(CalShippingFeeResponse shippingFeeEntity) {
        // A null response leaves the fee text unchanged; a null fee string shows 0, and "4.5"
        // shows 4.5.
        if (shippingFeeEntity != null) {
            float fee = shippingFeeEntity.getmShippingFee() == null ? 0 : Float.valueOf(shippingFeeEntity.getmShippingFee());
            tvDeliveryFee.setText(String.format(getResources().getString(R.string.cart_delivery_fee), fee));
        }
    }

    private void initExpand() {
        //顶部toolbar动画初始化
        vTitleStatusbar.setAlpha(0);
        rlTitleWhite.setAlpha(0);
        //展开式rect初始化
        expandItems.setAlpha(0);
        expandItems.setVisibility(View.GONE);
        // Posted so it runs after layout, when rlTitleBlack has a height. For example, a 24 px
        // status bar and a 56 px title give a maximum offset of 80.
        scrollableLayout.post(new Runnable() {
            @Override
            public void run() {
                if (vTitleStatusbar == null) return;
                ViewGroup.LayoutParams layoutParams = vTitleStatusbar.getLayoutParams();
                layoutParams.height = BarUtils.getStatusBarHeight();
                vTitleStatusbar.setLayoutParams(layoutParams);
                int top = BarUtils.getStatusBarHeight() + rlTitleBlack.getHeight();
                scrollableLayout.setMaxYOffset(top);
            }
        });
    }

    private void initExpandListener() {
        //scrollableLayout滚动监听
        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // Reaches 1 halfway through the range. For example, with maxY 600, currentY 150
                // gives 150/300 = 0.5 and 300 or more gives 1. The white title fades in as the
                // black one fades out, and light-mode status bar icons start above 0.5.
                float percent = Math.min(1, Math.max(0, currentY / (maxY * 0.5f)));
                BarUtils.setStatusBarLightMode(mActivity, percent > 0.5f);//更改状态栏文字颜色
                vTitleStatusbar.setAlpha(percent);
                rlTitleWhite.setAlpha(percent);
                rlTitleBlack.setAlpha(1f - percent);
            }
        });
        //纯shopinfo区域点击后有效区域设定
        sdlShopinfo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Returning true keeps every event in the block. Only while it is expanded, a
                // mostly vertical move more than 30 px up from the down point collapses it.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        shopInfoRectStartX = event.getX();
                        shopInfoRectStartY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float offsetX = event.getX() - shopInfoRectStartX;
                        float offsetY = event.getY() - shopInfoRectStartY;
                        if (isShopInfoExt) {
                            if (Math.abs(offsetY) > Math.abs(offsetX)) {
                                if (offsetY < -30) {
                                    extShopInfoBlock();
                                }
                            }
                        }
                        break;
                }
                return true;
            }
        });

    }

    private void startAnim(boolean expand, int startHeight, int endHeight) {
        // Animates the info block's height over 200 ms. percent is the fraction done: going from
        // 300 to 1600, a value of 950 gives 0.5.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(startHeight, endHeight);
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = sdlShopinfo.getLayoutParams();
                layoutParams.height = value;
                sdlShopinfo.setLayoutParams(layoutParams);
                float percent = (float) Math.abs(value - startHeight) / Math.abs(endHeight - startHeight);
                // Expanding fades out the summary row and cart bar and fades in the detail items;
                // collapsing does the reverse.
                if (expand) {
                    linExpand.setAlpha(1 - percent);
                    shopping_cart.setAlpha(1 - percent);
                    expandItems.setAlpha(percent);
                } else {
                    linExpand.setAlpha(percent);
                    shopping_cart.setAlpha(percent);
                    expandItems.setAlpha(1 - percent);
                }
            }

        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Views that will fade in are made visible at the start, and views that faded out
                // are hidden at the end.
                if (!expand) {
                    collapseButton.setVisibility(View.GONE);
                    linExpand.setVisibility(View.VISIBLE);
                } else {
                    expandItems.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (expand) {
                    collapseButton.setVisibility(View.VISIBLE);
                    linExpand.setVisibility(View.GONE);
                    shopping_cart.setVisibility(View.GONE);
                } else {
                    expandItems.setVisibility(View.GONE);
                    // Scrolling comes back only after a collapse ends; extShopInfoBlock turned it
                    // off when expanding began.
                    scrollableLayout.setCanScroll(true);
                    shopping_cart.setVisibility(View.VISIBLE);
                }
            }

        });
        valueAnimator.start();
    }

    private void initViewGroupExpresses() {
        // Horizontal list of group express cards; taps go to groupExpressItemListener.
        recyclerGroupExpresses.setLayoutManager(new LinearLayoutManagerWrap(mActivity, RecyclerView.HORIZONTAL, false));
        groupExpressItemAdapter = new GroupExpressInShopAdapter(groupExpressItemListener);
        recyclerGroupExpresses.setAdapter(groupExpressItemAdapter);
    }

    @Override
    public void showGroupExpressesViewAndData(List<GroupExpressInShopResponse> groupExpresses) {
        // Replaces the cards with the presenter's groups.
        groupExpressItemAdapter.setNewData(groupExpresses);
    }

    @Override
    public void hiddenGroupExpressesView() {
        recyclerGroupExpresses.setVisibility(View.GONE);
    }

    private void extShopInfoBlock() {
        // Records the collapsed height on the first toggle, before any animation has changed it.
        if (shopInfoRectDefaultHeight == 0)
            shopInfoRectDefaultHeight = sdlShopinfo.getHeight();
        if (isShopInfoExt) {
            startAnim(false, sdlShopinfo.getHeight(), shopInfoRectDefaultHeight);
        } else {

            // The expanded block runs from its top to the screen bottom. For example, a screen
            // height of 2000 and a top at 400 give a target height of 1600.
            int y = (int) sdlShopinfo.getY();
            int screenHeight = ScreenUtils.getScreenHeight();
            int posHeight = screenHeight - y;
            scrollableLayout.setCanScroll(false);
            startAnim(true, sdlShopinfo.getHeight(), posHeight);
        }
        // The flag flips at once, before the animation ends, so the next toggle reverses
        // direction.
        isShopInfoExt = !isShopInfoExt;
    }

    private void showCategoryWindow() {
        // Asks, through the bus, for the category window to be shown.
        RxBus.get().post("category Window");
    }

    /**
     * 初始化配送与自取
     */
    private void showShippingType() {
        // customerPickup 0 offers only delivery, with an unhighlighted, untappable button. 1
        // offers both with delivery highlighted. 2 offers only pickup, with its margins removed
        // and its tap handler cleared. Any other value changes nothing.
        switch (mShop.getCustomerPickup()) {
            case 0:
                currentShippingType = "delivery";
                btnDelivery.setBackgroundResource(0);
                mPresenter.setShippingType("delivery");
                btnDelivery.setTextColor(mActivity.getResources().getColor(R.color.colorTextWhite));
                btnDelivery.setOnClickListener(null);
                btnDelivery.setVisibility(View.VISIBLE);
                btnPickUp.setVisibility(View.GONE);
                break;
            case 1:
                currentShippingType = "delivery";
                // Clears both highlights first, then gives delivery the highlight background and
                // dark text.
                resetShippingTypeClick();
                btnDelivery.setBackgroundResource(R.drawable.fragment_shop_detail_pickup);
                btnDelivery.setTextColor(mActivity.getResources().getColor(R.color.colorTextBlack));
                mPresenter.setShippingType("delivery");
                btnPickUp.setVisibility(View.VISIBLE);
                btnDelivery.setVisibility(View.VISIBLE);
                break;
            case 2:
                currentShippingType = "pickup";
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btnPickUp.getLayoutParams();
                params.setMargins(0, 0, 0, 0);//4个参数按顺序分别是左上右下
                btnPickUp.setLayoutParams(params); //使layoutParams生效

                btnPickUp.setBackgroundResource(0);
                mPresenter.setShippingType("pickup");
                btnPickUp.setTextColor(mActivity.getResources().getColor(R.color.colorTextWhite));
                btnPickUp.setOnClickListener(null);
                btnPickUp.setVisibility(View.VISIBLE);
                btnDelivery.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * 点击切换配送与自取
     */
    public void onShippingTypeClickListener() {
        // Set up in onActivityCreated. showShippingType later clears the handler of a lone button
        // so a single option cannot be tapped again.
        btnDelivery.setOnClickListener(view -> deliveryBtnClickEvent());

        btnPickUp.setOnClickListener(view -> pickUpClickEvent());

    }


    private void deliveryBtnClickEvent() {
        // Highlights delivery, tells the presenter, restores the delivery minimum and posts the
        // change on the change_shippingType tag before redrawing the cart rows.
        currentShippingType = "delivery";
        resetShippingTypeClick();
        btnDelivery.setBackgroundResource(R.drawable.fragment_shop_detail_pickup);
        btnDelivery.setTextColor(mActivity.getResources().getColor(R.color.colorTextBlack));
        mPresenter.setShippingType("delivery");
        tvMinAmount.setText(String.format(getResources().getString(R.string.global_price), minAmount));

        changeShippingTypeData(currentShippingType);

        mListAdapter.notifyDataSetChanged();
    }

    private void pickUpClickEvent() {
        // Highlights pickup, tells the presenter, shows a 0.00 minimum and posts the change on the
        // change_shippingType tag before redrawing the cart rows.
        currentShippingType = "pickup";
        resetShippingTypeClick();
        btnPickUp.setBackgroundResource(R.drawable.fragment_shop_detail_pickup);
        btnPickUp.setTextColor(mActivity.getResources().getColor(R.color.colorTextBlack));
        mPresenter.setShippingType("pickup");
        tvMinAmount.setText(String.format(getResources().getString(R.string.global_price), 0.0));
        changeShippingTypeData(currentShippingType);
        mListAdapter.notifyDataSetChanged();
    }

    private void initViewByShippingType() {
        // Applies the intent's type only when both buttons are visible, which showShippingType
        // sets only for customerPickup 1. Unlike a tap, it also reloads the cart and posts on
        // set_shippingType instead of change_shippingType.
        if (!TextUtils.isEmpty(tempShippingType)) {
            if (btnPickUp.getVisibility() == View.VISIBLE
                    && btnDelivery.getVisibility() == View.VISIBLE) {
                switch (tempShippingType) {
                    case "delivery":
                        currentShippingType = "delivery";
                        resetShippingTypeClick();
                        btnDelivery.setBackgroundResource(R.drawable.fragment_shop_detail_pickup);
                        btnDelivery.setTextColor(mActivity.getResources().getColor(R.color.colorTextBlack));
                        mPresenter.setShippingType("delivery");
                        mPresenter.loadSelectedProducts();
                        tvMinAmount.setText(String.format(getResources().getString(R.string.global_price), minAmount));
                        freshShippingTypeData(currentShippingType);
                        mListAdapter.notifyDataSetChanged();
                        break;
                    case "pickup":
                        currentShippingType = "pickup";
                        resetShippingTypeClick();
                        btnPickUp.setBackgroundResource(R.drawable.fragment_shop_detail_pickup);
                        btnPickUp.setTextColor(mActivity.getResources().getColor(R.color.colorTextBlack));
                        mPresenter.setShippingType("pickup");
                        mPresenter.loadSelectedProducts();
                        tvMinAmount.setText(String.format(getResources().getString(R.string.global_price), 0.0));

                        freshShippingTypeData(currentShippingType);
                        mListAdapter.notifyDataSetChanged();

                        break;
                }
            }
        }
    }

    /**
     * Last shipping type given by the presenter through setShopProductSaleShippingType.
     */
    private String shopProductSaleShippingType = "delivery";

    @Override
    public void setShopProductSaleShippingType(String selectedShippingType) {
        // Stored, then rebroadcast on the set_shippingType tag.
        this.shopProductSaleShippingType = selectedShippingType;
        freshShippingTypeData(shopProductSaleShippingType);
    }

    @Subscribe
    public void notifySelectedProduct(String event) {
        // Any sender can empty the cart by posting "cart_clear", which is then followed by a
        // reload.
        if (event.equals("cart_clear")) {
            mPresenter.clearCart();
            RxBus.get().post("updateSelectedProducts");
        }
    }

    private void freshShippingTypeData(String shippingType) {
        // RxBus post with a tag: the shipping type goes only to subscribers of the
        // set_shippingType tag.
        RxBus.get().post("set_shippingType", shippingType);
    }

    private void changeShippingTypeData(String shippingType) {
        // Same as above, but on the change_shippingType tag used by taps.
        RxBus.get().post("change_shippingType", shippingType);
    }

    /**
     * Unhighlights both buttons so that a caller can highlight exactly one.
     */
    private void resetShippingTypeClick() {
        btnDelivery.setBackgroundResource(0);
        btnDelivery.setTextColor(mActivity.getResources().getColor(R.color.colorTextWhite));
        btnPickUp.setBackgroundResource(0);
        btnPickUp.setTextColor(mActivity.getResources().getColor(R.color.colorTextWhite));
    }


    @Override
    protected void showExpressOrderActivity(int expressId) {

        // Opens the express order page with the chosen express id.
        Intent it = new Intent(mActivity, ExpressOrderActivity.class);
        it.putExtra("express_id", expressId);
        startActivity(it);
    }

    private void shopShareBtnClick() {
        String mShopShareUrl;
        // Drops the last four characters of DEFAULT_SERVER_URL, then appends the share poster path
        // with s set to the shop id.
        mShopShareUrl = PreferenceEntity.DEFAULT_SERVER_URL
                .substring(0, PreferenceEntity.DEFAULT_SERVER_URL.length() - 4) + "tmp/share/poster?s=" + mshopId;

        // The c parameter is added only for a user id other than 0, while l always carries the
        // current language.
        if (PreferenceEntity.getUserId() != 0) {
            mShopShareUrl += "&c=" + PreferenceEntity.getUserId();
        }
        mShopShareUrl += "&l=" + LanguageUtil.getCurrentLanguage();

        // Opens the share page in the in-app web view with a localized title and the shop id.
        Intent intent = new Intent(mActivity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", mShopShareUrl);
        bundle.putString("title", mActivity.getResources().getString(R.string.shop_bar_share));
        bundle.putInt("shopId", mshopId);
        intent.putExtras(bundle);
        startActivity(intent);
        intentAnimationrtl();
    }

    @Subscribe
    public void loadCartDataByNetGetProducts(String event) {
        // Reloads the cart when another component posts this event after getting products from the
        // network.
        if (event.equals("load_cart_data_by_net_getProducts")) {
            mPresenter.loadSelectedProducts();
        }
    }

    @Override
    public void addToCartLogging(ProductEntity productEntity) {
        super.addToCartLogging(productEntity);
    }

    @Subscribe(tags = {
            @Tag("click_grocery_category")
    })
    public void onGroceryCategoryClick(String id) {
        // Receives a category id on the click_grocery_category tag. It fills the grocery fragment
        // with that id and the shop name before showing it, and ignores the tap if the fragment
        // does not exist yet.
        if (mGroceryCategoryFragment != null) {
            mGroceryCategoryFragment.setData(id, mShopName);
            showGroceryCategoryFragment();
        }
    }

    @Subscribe
    public void onGroceryCategoryFinished(String event) {
        if (mActivity == null) return;

        // Hides the grocery overlay and restores the toolbar state that matches isTop.
        if (event.equals("Grocery_category_finish")) {
            setGroceryCategoryFragmentVisibility(false);
            String event_end = isTop ? "toolbarOntheTop" : "toolbarScrolledDown";
            RxBus.get().post(event_end);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_detail;
    }
}
