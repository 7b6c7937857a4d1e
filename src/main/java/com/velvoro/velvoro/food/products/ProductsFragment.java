/*
 * Shows a shop's menu in one of three layouts picked by a style string: "split", "fill" or "card".
 * It keeps the category list and the product list in step in both directions. The presenter loads
 * data and calls back showCategories, showProducts or showProductListByCard, and
 * showSelectedProducts. Product taps go back to the presenter to add or remove items or to load
 * options, and showOptions then opens the detail screen. Plain-string RxBus events link it to the
 * host and to itself: a cart change posts "updateSelectedProducts", and this fragment answers by
 * reloading the selection. The mOnSelect flag stops the scroll listeners from overriding a
 * category the user just tapped until the product list settles.
 */
package com.velvoro.velvoro.food.products;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.CartHelperEntity;
import com.velvoro.velvoro.food.data.ProductCategoryEntity;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.facebooklog.FacebookLogHelper;
import com.velvoro.velvoro.food.productdetail.ProductDetailActivity;
import com.velvoro.velvoro.food.shopdetail.popUpCategory.PopUpCategory;
import com.velvoro.velvoro.food.shopdetail.widget.scrollablelayout.ScrollableHelper;
import com.velvoro.velvoro.food.utils.CloneUtil;
import com.velvoro.velvoro.food.utils.ScreenUtils;
import com.velvoro.velvoro.food.view.LinearLayoutManagerWrap;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Display Products here
 */
public class ProductsFragment extends BaseFragment<ProductsContract.Presenter>
        implements ProductsContract.View, ScrollableHelper.ScrollableContainer {
    @BindView(R.id.rv_product_list)
    RecyclerView rvProductList;
    @BindView(R.id.rv_category_list)
    RecyclerView rvCategoryList;

    /**
     * Holds the stacked per-category sections; only the "card" style fills and shows it.
     */
    @BindView(R.id.scroll_view_card)
    NestedScrollView scrollViewCard;

    /**
     * showProductListByCard inflates one section per category into this container, in category
     * order.
     */
    @BindView(R.id.linOut_cart_container)
    LinearLayout linOutCartContainer;

    /**
     * Vertical manager of rvProductList; every category-click listener starts mSmoothScroller on
     * it.
     */
    LinearLayoutManager mProductLinearLayoutManager;
    LinearLayoutManager mCategoryLinearLayoutManager;
    LinearLayoutManagerWrap mCategroyLinearLayoutWrap;
    LinearLayoutManagerWrap mCategroyPopLayoutWrap;

    /**
     * Built in onActivityCreated to snap the target item to the top; the listeners reuse it by
     * resetting its target before each start.
     */
    RecyclerView.SmoothScroller mSmoothScroller;

    /**
     * Only the "split" and "fill" styles create it, so it stays null in "card".
     */
    private ProductBaseAdapter mListAdapter;
    private CategoriesAdapter mCategoryListAdapter;
    private CategoriesAdapter mCategoryListAdapterHorizontal;
    /**
     * Feeds the list inside the category popup; the "fill" and "card" styles create it.
     */
    private CategoriesAdapter mCategoryListAdapterPop;

    private PopUpCategory popUpCategory;

    /**
     * Last list given to showCategories; popCategoryWindow looks it up by the horizontal bar's
     * selected position.
     */
    private List<ProductCategoryEntity> mProductCategories;
    /**
     * Categories of the "card" layout; index i here matches cardAdapterList and cardViewList at i.
     */
    private List<ProductCategoryEntity> mCardProductCategories;
    /**
     * The category bar belongs to the host view: it comes from the constructor, or
     * onActivityCreated finds it in the parent fragment.
     */
    RecyclerView rvCategoryListHorizontal;
    /**
     * The card product last added or shown; when another card is picked, this one is set to status
     * 4 and replaced.
     */
    private ProductEntity mCurSelectCardProduct;
    ProductBaseAdapter.ProductItemListener mItemListener = new ProductBaseAdapter.ProductItemListener() {
        @Override
        public void onAddProduct(ProductEntity product) {
            // Each add hands the presenter a single unit, whatever quantity the entity held
            // before.
            product.setQty(1);
            mPresenter.addSelectedProduct(product);
            FacebookLogHelper.logAddedToCartEvent(mActivity, product.getProductId() + "", product.getDiscountOrgRowTotal());
            // This fragment receives the post in loadSelectedProduct and asks the presenter to
            // reload the selection.
            RxBus.get().post("updateSelectedProducts");
        }

        @Override
        public void onRemoveProduct(ProductEntity product) {
            // A remove also passes quantity 1, so the presenter takes away one unit per tap.
            product.setQty(1);
            mPresenter.removeSelectedProduct(product);
            RxBus.get().post("updateSelectedProducts");
        }

        @Override
        public void onChooseProduct(ProductEntity product) {
            //Click product,show ProductDetailsActivity
            mPresenter.loadOptions(product);
        }
    };

    private String mShippingType;
    /**
     * "split" vertical list: scrolls the product list so the category's first product sits at the
     * top, then highlights the category.
     */
    CategoriesAdapter.CategoryItemListener mCategoryItemListener = new CategoriesAdapter.CategoryItemListener() {
        @Override
        public void onCategoryClick(ProductCategoryEntity category) {
            if (category != null) {
                List<ProductEntity> products = category.getProducts();
                if (products != null && products.size() > 0) {
                    // If the category's first product is not in the adapter, the click is ignored
                    // and mOnSelect stays unchanged.
                    boolean exsists = mListAdapter.getPosition(products.get(0)) != -1;
                    if (!exsists) {
                        return;
                    }
                    // Set before scrolling so onScrolled does not move the selection while the
                    // animation passes other categories; it is cleared when the list goes idle.
                    mOnSelect = true;
                    mSmoothScroller.setTargetPosition(mListAdapter.getPosition(products.get(0)));
                    mProductLinearLayoutManager.startSmoothScroll(mSmoothScroller);
                    mCategoryListAdapter.setSelectPosition(category);
                }
            }
        }
    };

    boolean mOnSelect;
    /**
     * "fill" horizontal bar: same steps as the vertical listener, but it marks the selection on
     * the horizontal adapter.
     */
    CategoriesAdapter.CategoryItemListener mCategoryItemListenerHorizontal = new CategoriesAdapter.CategoryItemListener() {
        @Override
        public void onCategoryClick(ProductCategoryEntity category) {
            if (category != null) {
                List<ProductEntity> products = category.getProducts();
                if (products != null && products.size() > 0) {
                    boolean exsists = mListAdapter.getPosition(products.get(0)) != -1;
                    if (!exsists) {
                        return;
                    }
                    mOnSelect = true;
                    mSmoothScroller.setTargetPosition(mListAdapter.getPosition(products.get(0)));
                    mProductLinearLayoutManager.startSmoothScroll(mSmoothScroller);
                    mCategoryListAdapterHorizontal.setSelectPosition(category);
                }
            }

        }
    };



    /**
     * Popup list in the "fill" style: it scrolls the products and the bar to the category, then
     * closes the popup.
     */
    CategoriesAdapter.CategoryItemListener mCategoryItemListenerPop = new CategoriesAdapter.CategoryItemListener() {
        @Override
        public void onCategoryClick(ProductCategoryEntity category) {
            if (category != null) {
                List<ProductEntity> products = category.getProducts();
                if (products != null && products.size() > 0) {
                    if (mListAdapter.getPosition(products.get(0)) == -1) {
                        return;
                    }
                    mOnSelect = true;
                    mSmoothScroller.setTargetPosition(mListAdapter.getPosition(products.get(0)));
                    mProductLinearLayoutManager.startSmoothScroll(mSmoothScroller);
                    mCategoryListAdapterHorizontal.setSelectPosition(category);
                    // Reads the position back after setSelectPosition so the bar scrolls to the
                    // same item it just marked.
                    rvCategoryListHorizontal.smoothScrollToPosition(mCategoryListAdapterHorizontal.getSelectPosition());
                    popUpCategory.dismiss();
                }
            }

        }
    };

    private String mCurStyleType;
    /**
     * Merged selection keyed by product id; showSelectedProducts clears and rebuilds it from deep
     * copies on every call.
     */
    private Map<Integer, ProductEntity> mMapSelectProducts = new HashMap<>();

    /**
     * Parallel to cardViewList and mCardProductCategories: one adapter and one section view per
     * category, in the same order.
     */
    private List<ProductsCardProductAdapter> cardAdapterList = new ArrayList<>();
    private List<View> cardViewList = new ArrayList<>();
    /**
     * "card" bar: the category's index is both the scroller target and the section whose top the
     * NestedScrollView jumps to.
     */
    CategoriesAdapter.CategoryItemListener mCategoryItemListenerHorizontalCard = new CategoriesAdapter.CategoryItemListener() {
        @Override
        public void onCategoryClick(ProductCategoryEntity category) {
            if (category != null) {
                mOnSelect = true;
                int index = mCardProductCategories.indexOf(category);
                if (index != -1) {
                    mSmoothScroller.setTargetPosition(index);
                    mProductLinearLayoutManager.startSmoothScroll(mSmoothScroller);
                    mCategoryListAdapterHorizontal.setSelectPosition(category);
                    if (cardViewList.size() > 0) {
                        // The index comes from mCardProductCategories, so this relies on
                        // cardViewList being built from the same list.
                        if (cardViewList.get(index) != null) {
                            scrollViewCard.scrollTo(0, cardViewList.get(index).getTop());
                        }
                    }
                }
            }

        }
    };
    /**
     * "card" popup: like the bar listener, but it does not set mOnSelect; it jumps the bar
     * straight to the index and closes the popup.
     */
    CategoriesAdapter.CategoryItemListener mCategoryItemListenerPopCard = new CategoriesAdapter.CategoryItemListener() {
        @Override
        public void onCategoryClick(ProductCategoryEntity category) {
            if (category != null) {
                int index = mCardProductCategories.indexOf(category);
                if (index != -1) {
                    mSmoothScroller.setTargetPosition(index);
                    mProductLinearLayoutManager.startSmoothScroll(mSmoothScroller);
                    mCategoryListAdapterHorizontal.setSelectPosition(category);
                    rvCategoryListHorizontal.scrollToPosition(index);
                    if (cardViewList.size() > 0) {

                        if (cardViewList.get(index) != null) {
                            scrollViewCard.scrollTo(0, cardViewList.get(index).getTop());
                        }
                    }
                    popUpCategory.dismiss();
                }
            }
        }
    };

    /**
     * Index of the card section that onScrollChange last matched; starts at 0, so section 0 is
     * never re-announced first.
     */
    private int mScrollChangeViewIndex;

    public static ProductsFragment newInstance(RecyclerView rvCategoryListHorizontal, String shippType, String curStyleType) {
        return new ProductsFragment(rvCategoryListHorizontal, shippType, curStyleType);
    }

    /**
     * The system uses this constructor when it recreates the fragment; onCreate then reads the
     * styles from the arguments, and onActivityCreated finds the category bar.
     */
    public ProductsFragment() {
    }

    public ProductsFragment(RecyclerView rvCategoryListHorizontal, String shippType, String curStyleType) {
        this.rvCategoryListHorizontal = rvCategoryListHorizontal;
        // A null or empty shipping type becomes "delivery".
        if (shippType == null || shippType.equals("")) {
            this.mShippingType = "delivery";
        } else {
            this.mShippingType = shippType;
        }

        // An empty or null style becomes "split".
        if(TextUtils.isEmpty(curStyleType)){
            this.mCurStyleType = "split";
        }else{
            this.mCurStyleType = curStyleType;
        }
        // Saved in the arguments so a recreated instance, built with no values, gets the same
        // shipping type and style back in onCreate.
        Bundle arguments = new Bundle();
        arguments.putString("shipping_type", mShippingType);
        arguments.putString("style_type", mCurStyleType);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Always overwrites the fields from the arguments, so both construction paths end with the
        // same values.
        mShippingType = requireArguments().getString("shipping_type");
        mCurStyleType = requireArguments().getString("style_type");

        if (mActivity == null) {
            return;
        }

        // Lets the @Subscribe methods below receive bus events; onDestroy undoes it.
        registerRxBus();
    }

    /**
     * Switches the shipping type and reloads the products for it.
     *
     * @param singtype
     */
    public void setShippingType(String singtype) {
        // Stores the new type locally and asks the presenter to reload; mPresenter must already be
        // set.
        this.mShippingType = singtype;
        mPresenter.reloadProductsByShippingType();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setDarkMode(false);
        // A copy that the system restored has no category bar yet: it is the host's own view.
        if (rvCategoryListHorizontal == null) {
            rvCategoryListHorizontal = requireParentFragment().requireView().findViewById(R.id.rv_category_list_horizontal);
        }

        // The layout manager and smooth scroller must exist before initViewByStyleType and before
        // any listener can fire.
        mProductLinearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        rvProductList.setLayoutManager(mProductLinearLayoutManager);

        mSmoothScroller = new LinearSmoothScroller(mActivity) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        // Runs after rvCategoryListHorizontal is resolved, because the "fill" and "card" branches
        // set its adapter.
        initViewByStyleType();


        rvProductList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The end of any scroll, whether from a tap or by hand, lets onScrolled follow the
                // list again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mOnSelect = false;
                }

            }


            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                if ("split".equals(mCurStyleType)) {
                    // 获得sRecyclerView中第一个可见view的位置
                    int firstPos = mProductLinearLayoutManager.findFirstVisibleItemPosition();

                    // Header ids of the product adapter are used as category positions; the
                    // selection changes only when the top item's category differs and no tap
                    // scroll is running.
                    if (firstPos > -1
                            && mListAdapter.getItemCount() > 0
                            && mListAdapter.getItemCount() > firstPos
                            && mCategoryListAdapter.getSelectPosition() != mListAdapter.getHeaderId(firstPos)
                            && !mOnSelect) {
                        mCategoryListAdapter.setSelectPosition((int) mListAdapter.getHeaderId(firstPos));
                        //Linkage Classification rolling
                        int lastPosition = 4;

                        //Scroll down
                        if (dy > 0 && recyclerView.canScrollVertically(1)) {
                            int minus = mCategoryListAdapter.getItemCount() - (int) mListAdapter.getHeaderId(firstPos);
                            if (minus < lastPosition) {
                                lastPosition = 0;
                            }
                            rvCategoryList.smoothScrollToPosition((int) mListAdapter.getHeaderId(firstPos) + lastPosition);
                            // Returning here keeps the upward branch from running on the same
                            // event.
                            return;
                        }
                        if (dy < 0 && recyclerView.canScrollVertically(-1)) {
                            int last = (int) mListAdapter.getHeaderId(firstPos);
                            if (last < lastPosition) {
                                lastPosition = 0;
                            }
                            rvCategoryList.smoothScrollToPosition((int) mListAdapter.getHeaderId(firstPos) - lastPosition);
                        }
                    }
                } else if ("fill".equals(mCurStyleType)) {
                    // 获得sRecyclerView中第一个可见view的位置
                    int firstPos = mProductLinearLayoutManager.findFirstVisibleItemPosition();

                    if (firstPos > -1
                            && mListAdapter.getItemCount() > 0
                            && mListAdapter.getItemCount() > firstPos
                            && mCategoryListAdapterHorizontal.getSelectPosition() != mListAdapter.getHeaderId(firstPos)
                            && !mOnSelect) {
                        // In "fill" the horizontal bar is marked and jumped straight to the
                        // category, then rvCategoryList gets the same look-ahead scroll as in
                        // "split".
                        mCategoryListAdapterHorizontal.setSelectPosition((int) mListAdapter.getHeaderId(firstPos));
                        //Horizontal rolling
                        rvCategoryListHorizontal.scrollToPosition((int) mListAdapter.getHeaderId(firstPos));

                        int lastPosition = 4;

                        //Scroll down
                        if (dy > 0 && recyclerView.canScrollVertically(1)) {
                            int minus = mCategoryListAdapterHorizontal.getItemCount() - (int) mListAdapter.getHeaderId(firstPos);
                            if (minus < lastPosition) {
                                lastPosition = 0;
                            }
                            rvCategoryList.smoothScrollToPosition((int) mListAdapter.getHeaderId(firstPos) + lastPosition);
                            return;
                        }
                        if (dy < 0 && recyclerView.canScrollVertically(-1)) {
                            int last = (int) mListAdapter.getHeaderId(firstPos);
                            if (last < lastPosition) {
                                lastPosition = 0;
                            }
                            rvCategoryList.smoothScrollToPosition((int) mListAdapter.getHeaderId(firstPos) - lastPosition);
                        }
                    }

                }
            }
        });
        // In "card", finds the section whose vertical range strictly contains scrollY and mirrors
        // it on the bar. With section tops at 0, 400 and 900, scrollY 500 picks index 1; scrollY
        // exactly 400 matches nothing, so the selection stays.
        scrollViewCard.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (cardViewList.size() > 0) {
                    for (int i = 0; i < cardViewList.size(); i++) {
                        View view = cardViewList.get(i);
                        if (scrollY > view.getTop() && scrollY < view.getBottom()) {
                            if (mScrollChangeViewIndex != i) {
                                mScrollChangeViewIndex = i;
                                // Bounds-checks against mCardProductCategories before using the
                                // index as a bar position.
                                if (mScrollChangeViewIndex != -1 && mScrollChangeViewIndex < mCardProductCategories.size()) {
                                    mCategoryListAdapterHorizontal.setSelectPosition(mScrollChangeViewIndex);
                                    rvCategoryListHorizontal.scrollToPosition(mScrollChangeViewIndex);
                                }
                                // Stops at the first section whose range holds scrollY once the
                                // index has changed.
                                return;
                            }
                        }
                    }
                }
            }
        });


        showLoading();

        // A restored instance has no presenter yet; setPresenter starts the load when the host
        // supplies one.
        if (mPresenter != null) {
            mPresenter.setShipping_type(mShippingType);
            mPresenter.loadProducts();
        }
    }

    @Override
    public void setPresenter(ProductsContract.Presenter presenter) {
        super.setPresenter(presenter);
        // Only a copy that the system restored is already added when the host gives it a presenter.
        // Its views were made without one: the presenter gets what onActivityCreated would have
        // given it, and the menu loads now.
        if (isAdded()) {
            presenter.setShopStyleType(mCurStyleType);
            presenter.setShipping_type(mShippingType);
            presenter.loadProducts();
        }
    }

    @Override
    public void onResume() {
        // The RxBus shipping handlers change only the presenter's value, so each resume puts
        // mShippingType back into the presenter.
        if (mPresenter != null) {
            mPresenter.setShipping_type(mShippingType);
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        unRegisterRxBus();
        super.onDestroy();
    }


    /**
     * According to different styles, the initialization of the adapter
     */
    protected void initViewByStyleType() {
        // The presenter learns the style before any adapter exists.
        if (mPresenter != null) {
            mPresenter.setShopStyleType(mCurStyleType);
        }
        // A style matching no case leaves every adapter null.
        switch (mCurStyleType) {
            case "split":
                mListAdapter = new ProductsAdapter(new LinkedHashMap<>(), mItemListener);
                mCategoryListAdapter = new CategoriesCNAdapter(mCategoryItemListener);

                mCategoryLinearLayoutManager = new LinearLayoutManager(mActivity);
                rvCategoryList.setLayoutManager(mCategoryLinearLayoutManager);

                rvCategoryList.setAdapter(mCategoryListAdapter);
                rvProductList.setAdapter(mListAdapter);
                // The sticky decoration takes its headers from the same header ids that onScrolled
                // treats as category positions.
                rvProductList.addItemDecoration(new StickyRecyclerHeadersDecoration(mListAdapter));

                scrollViewCard.setVisibility(View.GONE);
                break;
            case "fill":
                mListAdapter = new ProductsEnglishAdapter(new LinkedHashMap<>(), mItemListener);
                // Both the popup adapter and its layout manager must be set before
                // initPopUpCategories, which attaches them to the popup's list.
                mCategoryListAdapterPop = new CategoriesPop(mCategoryItemListenerPop);
                mCategroyPopLayoutWrap = new LinearLayoutManagerWrap(mActivity, LinearLayoutManager.VERTICAL, false);

                initPopUpCategories();
                mCategoryListAdapterHorizontal = new CategoriesENAdapter(mCategoryItemListenerHorizontal);
                mCategoryListAdapterHorizontal.setStyleType("fill");
                mCategroyLinearLayoutWrap = new LinearLayoutManagerWrap(mActivity, LinearLayoutManager.HORIZONTAL, false);
                rvCategoryListHorizontal.setLayoutManager(mCategroyLinearLayoutWrap);
                rvCategoryListHorizontal.setAdapter(mCategoryListAdapterHorizontal);
                rvCategoryListHorizontal.setVisibility(View.VISIBLE);
                rvProductList.setAdapter(mListAdapter);
                rvProductList.addItemDecoration(new StickyRecyclerHeadersDecoration(mListAdapter));
                scrollViewCard.setVisibility(View.GONE);


                break;

            // No product adapter is made here; the sections are built later in
            // showProductListByCard.
            case "card":
                mCategoryListAdapterPop = new CategoriesPop(mCategoryItemListenerPopCard);
                mCategroyPopLayoutWrap = new LinearLayoutManagerWrap(mActivity, LinearLayoutManager.VERTICAL, false);

                initPopUpCategories();
                mCategoryListAdapterHorizontal = new CategoriesENAdapter(mCategoryItemListenerHorizontalCard);
                mCategoryListAdapterHorizontal.setStyleType("card");
                mCategroyLinearLayoutWrap = new LinearLayoutManagerWrap(mActivity, LinearLayoutManager.HORIZONTAL, false);
                rvCategoryListHorizontal.setLayoutManager(mCategroyLinearLayoutWrap);
                rvCategoryListHorizontal.setAdapter(mCategoryListAdapterHorizontal);
                rvCategoryListHorizontal.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void showProducts(List<ProductEntity> products) {
        // Only the "split" and "fill" styles create mListAdapter, which this call uses.
        mListAdapter.setNewData(products);
    }

    @Override
    public void showCategories(List<ProductCategoryEntity> productCategories) {
        // Kept for popCategoryWindow; each style then feeds its own category adapters and sets
        // which category list is visible.
        mProductCategories = productCategories;
        if ("split".equals(mCurStyleType)) {
            mCategoryListAdapter.setNewData(productCategories);
            setCategoryVertical();
        } else if ("fill".equals(mCurStyleType)) {
            mCategoryListAdapterHorizontal.setNewData(productCategories);
            mCategoryListAdapterPop.setNewData(productCategories);
            setCategoryHorizontal();
        } else if ("card".equals(mCurStyleType)) {
            mCategoryListAdapterHorizontal.setNewData(productCategories);
            mCategoryListAdapterPop.setNewData(productCategories);
            setCategoryHorizontal();
        }
    }

    private void initPopUpCategories() {
        popUpCategory = new PopUpCategory(mActivity);
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Caps the popup at the screen height in pixels, less the value ScreenUtils.dpTopx gives
        // for 100.
        popUpCategory.setMaxHeight(size.y - ScreenUtils.dpTopx(mActivity, 100));

        RecyclerView rv = popUpCategory.findViewById(R.id.categories);
        rv.setLayoutManager(mCategroyPopLayoutWrap);
        rv.setAdapter(mCategoryListAdapterPop);
        FrameLayout frameLayout = popUpCategory.findViewById(R.id.fl_close);
        // The popup's close area dismisses it without changing the selection.
        frameLayout.setOnClickListener(view -> popUpCategory.dismiss());
    }

    @Override
    public void showSelectedProducts(Map<String, ProductEntity> products) {
        mMapSelectProducts.clear();
        for (ProductEntity product : products.values()) {
            // Each product flagged over its limit shows a toast with its name and max. The flag is
            // cleared only when max is non-zero and qty does not exceed it: max 5 with qty 3
            // clears it, and max 0 never does.
            if (product.isOverLimit())
                showToastMessage(String.format(getString(R.string.tostMessage_limited_order), product.getProductName(), String.valueOf(product.getMax())));
            if (product.getMax() != 0 && !(product.getQty() > product.getMax())) {
                product.setOverLimit(false);
            }
        }
        // Merges entries by product id. The first is deep-copied, so later sums leave the
        // presenter's entities alone. Products without options keep the first entry's quantity,
        // while those with options add up: two entries for id 7 with qty 2 and 1 give 3.
        for (ProductEntity product : new ArrayList<>(products.values())) {
            ProductEntity exitProductExsits = mMapSelectProducts.get(product.getProductId());
            if (exitProductExsits == null) {
                ProductEntity productNew = CloneUtil.deepCopy(product, ProductEntity.class);
                mMapSelectProducts.put(productNew.getProductId(), productNew);
            } else if (product.getOptions() == null || product.getOptions().size() <= 0) {
            } else {
                int qty = exitProductExsits.getQty() + product.getQty();
                exitProductExsits.setQty(qty);
                mMapSelectProducts.put(exitProductExsits.getProductId(), exitProductExsits);
            }
        }
        switch (mCurStyleType) {
            case "split":
                // "split" and "fill" hand the raw map to the adapter; only "card" uses the merged
                // map.
                mListAdapter.replaceSelectedData(products);
                break;
            case "fill":
                mListAdapter.replaceSelectedData(products);
                break;
            case "card":
                // Each card product takes its merged quantity, or 0 when it is not selected. Index
                // i must match cardAdapterList, as built in showProductListByCard.
                for (int i = 0; i < mCardProductCategories.size(); i++) {
                    ProductCategoryEntity category = mCardProductCategories.get(i);
                    if (category != null) {
                        List<ProductEntity> products2 = category.getProducts();
                        for (ProductEntity product : products2) {
                            ProductEntity exitProductExsits = mMapSelectProducts.get(product.getProductId());
                            if (exitProductExsits != null) {
                                product.setQty(exitProductExsits.getQty());
                            } else {
                                product.setQty(0);
                            }
                        }
                        cardAdapterList.get(i).setNewData(category.getProducts());
                    }
                }
                break;
        }

        // Posted after every selection refresh, in all styles.
        RxBus.get().post("load_cart_data_by_net_getProducts");

    }

    @Override
    public void showOptions(int shopId, ProductEntity product) {
        // A detached fragment opens nothing.
        if (mActivity == null) {
            return;
        }
        int productId = product.getProductId();
        Intent intent = new Intent(mActivity, ProductDetailActivity.class);
        // The detail screen gets the shop id, the product id, the action "add" and the product
        // entity itself.
        intent.putExtra("SHOP_ID", shopId);
        intent.putExtra("PRODUCT_ID", productId);
        intent.putExtra("action", "add");
        intent.putExtra("product", product);
        startActivity(intent);

        intentAnimationbtt();

    }

    @Override
    public void setCategoryHorizontal() {
        // Used by "fill" and "card": only the horizontal bar shows.
        rvCategoryList.setVisibility(View.GONE);
        rvCategoryListHorizontal.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCategoryVertical() {
        // Used by "split": only the vertical list shows.
        rvCategoryList.setVisibility(View.VISIBLE);
        rvCategoryListHorizontal.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingIndicator() {
        super.showLoadingIndicator();
        // The lists are hidden while loading and shown again after it.
        hideProductsList();
    }

    @Override
    public void hideLoadingIndicator() {
        super.hideLoadingIndicator();
        showProdutsList();
    }

    @Override
    public void showProdutsList() {
        // Makes all three lists visible whatever the style, including the category list that the
        // style hides.
        rvProductList.setVisibility(View.VISIBLE);
        rvCategoryList.setVisibility(View.VISIBLE);
        rvCategoryListHorizontal.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProductsList() {
        rvProductList.setVisibility(View.GONE);
        rvCategoryList.setVisibility(View.GONE);
        rvCategoryListHorizontal.setVisibility(View.GONE);
    }

    /**
     * Untagged subscribers here get every plain string posted on the bus and act only on their own
     * value.
     */
    @Subscribe
    public void removeAllSelectedProducts(String tags) {
        if (mActivity == null) {
            return;
        }

        switch (tags) {
            case "removeAllSelectedProducts"://清空购物车
                // Empties the cart helper and sets the current card product to status 4 before
                // clearing it.
                CartHelperEntity.clearCartByButton();
                if (mCurSelectCardProduct != null) {
                    mCurSelectCardProduct.setCardSelectedStatus(4);
                    mCurSelectCardProduct = null;
                }
                break;
        }
    }

    @Subscribe
    public void loadSelectedProduct(String tags) {
        switch (tags) {
            case "updateSelectedProducts":
                // Each "updateSelectedProducts" post, including this fragment's own, makes the
                // presenter reload the selection.
                mPresenter.loadSelectedProducts();
                break;
        }
    }

    @Subscribe
    public void loadtoolbarPosition(String tag) {
        // Toolbar position events switch the dark mode used by the base fragment.
        if (tag.equals("toolbarScrolledDown")) {
            setDarkMode(true);
        } else if (tag.equals("toolbarOntheTop")) {
            setDarkMode(false);
        }
    }

    /**
     * The payload must be a String; this updates the presenter and redraws the rows without
     * reloading products.
     */
    @Subscribe(tags = {@Tag("set_shippingType")})
    public void say(Object shippingType) {
        mPresenter.setShipping_type((String) shippingType);
        notifyListData();
    }

    @Subscribe(tags = {@Tag("change_shippingType")})
    public void changeShipping(Object shippingType) {
        // Unlike set_shippingType, this also reloads the products for the new type.
        mPresenter.setShipping_type((String) shippingType);
        mPresenter.reloadProductsByShippingType();
        notifyListData();
    }

    private void notifyListData() {
        // Any style other than "card" falls to the shared list adapter, with a null check for the
        // case where it was never created.
        switch (mCurStyleType) {
            case "split":
            case "fill":
            default:
                if (mListAdapter != null) {
                    mListAdapter.notifyDataSetChanged();
                }
                break;
            case "card":
                if (cardAdapterList.size() > 0) {
                    // In "card" each section's adapter is redrawn separately.
                    for (ProductsCardProductAdapter cardAdapter :
                            cardAdapterList) {
                        cardAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Subscribe
    public void popCategoryWindow(String tag) {
        // Needs a popup ("fill" or "card") and loaded categories. It takes the bar's selected
        // position into mProductCategories so the popup opens on the same category.
        if (tag.equals("category Window")) {
            popUpCategory.showPopupWindow();
            mCategoryListAdapterPop.setSelectPosition(mProductCategories.get(mCategoryListAdapterHorizontal.getSelectPosition()));
            RecyclerView rv = popUpCategory.findViewById(R.id.categories);
            rv.smoothScrollToPosition(mCategoryListAdapterPop.getSelectPosition());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_products;
    }

    @Override
    public void notifySelectedProductsUpdated() {
        // The fragment receives this post itself in loadSelectedProduct.
        RxBus.get().post("updateSelectedProducts");

    }

    @Override
    public View getScrollableView() {
        // The host scrolls the card container in "card" and the product list otherwise.
        if ("card".equals(mCurStyleType)) {
            return scrollViewCard;
        }
        return rvProductList;
    }


    @Override
    public void addToCartLogging(ProductEntity product) {
        super.addToCartLogging(product);
    }

    @Override
    public void showProductListByCard(List<ProductCategoryEntity> categoryList) {
        // Rebuilds every section from scratch, so the views, adapters and categories stay
        // index-aligned.
        mCardProductCategories = categoryList;
        scrollViewCard.setVisibility(View.VISIBLE);
        linOutCartContainer.removeAllViews();
        cardAdapterList.clear();
        cardViewList.clear();
        if (categoryList != null && categoryList.size() > 0) {
            for (ProductCategoryEntity category : categoryList) {
                //初始化每个列表的View
                View view = View.inflate(mActivity, R.layout.fragment_products_product_item_card, null);
                TextView tv_category_name = view.findViewById(R.id.tv_category_name);
                TextView tv_category_name_see_all = view.findViewById(R.id.tv_category_name_see_all);
                tv_category_name.setText(category.getCategory());
                // "See all" posts the category as JSON under the click_grocery_category tag.
                tv_category_name_see_all.setOnClickListener(v -> {
                    Gson gson = new Gson();
                    String json = gson.toJson(category);
                    RxBus.get().post("click_grocery_category", json);
                });

                RecyclerView recyclerView = view.findViewById(R.id.recycler_product);
                // Each section gets its own horizontal list and adapter; its callbacks share
                // mCurSelectCardProduct across every section.
                ProductsCardProductAdapter cardProductAdapter = new ProductsCardProductAdapter(mActivity, true,
                        new ProductsCardProductAdapter.ICardProductItemListener() {
                            @Override
                            public void cleanProduct() {
                                // Drops the current card product without changing its status.
                                if (mCurSelectCardProduct != null) {
                                    mCurSelectCardProduct = null;
                                }
                            }

                            @Override
                            public void onCardChooseProduct(ProductEntity clickedProduct) {

                                // Picking a different card resets the previous one to status 4 and
                                // refreshes the selection. Options then load after a 300 ms delay.
                                if (mCurSelectCardProduct != null && mCurSelectCardProduct != clickedProduct) {
                                    mCurSelectCardProduct.setCardSelectedStatus(4);
                                    mCurSelectCardProduct = null;
                                    RxBus.get().post("updateSelectedProducts");
                                }
                                scrollViewCard.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mPresenter.loadOptions(clickedProduct);
                                    }
                                }, 300);

                            }

                            @Override
                            public void onCardAddProduct(ProductEntity product) {
                                // Any previous different card goes to status 4; this card becomes
                                // current and is added as one unit.
                                if (mCurSelectCardProduct != null && mCurSelectCardProduct != product) {
                                    mCurSelectCardProduct.setCardSelectedStatus(4);
                                }
                                mCurSelectCardProduct = product;
                                product.setQty(1);
                                mPresenter.addSelectedProduct(product);
                                FacebookLogHelper.logAddedToCartEvent(mActivity, product.getProductId() + "", product.getDiscountOrgRowTotal());
                                RxBus.get().post("updateSelectedProducts");
                            }

                            @Override
                            public void onCardRemoveProduct(ProductEntity product) {
                                // Removing the card product that has status 4 clears the current
                                // product before the item is passed with quantity 0.
                                if (4 == product.getCardSelectedStatus()) {
                                    mCurSelectCardProduct = null;
                                }
                                product.setQty(0);
                                mPresenter.removeSelectedProduct(product);
                                RxBus.get().post("updateSelectedProducts");
                            }

                            @Override
                            public void onCardShowProduct(ProductEntity product) {
                                // Same as an add, but the cart does not change: it only marks this
                                // card current and refreshes.
                                if (mCurSelectCardProduct != null && mCurSelectCardProduct != product) {
                                    mCurSelectCardProduct.setCardSelectedStatus(4);
                                }
                                mCurSelectCardProduct = product;
                                RxBus.get().post("updateSelectedProducts");
                            }
                        });
                recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
                // Added in loop order, so cardAdapterList and cardViewList at i belong to
                // categoryList at i.
                cardAdapterList.add(cardProductAdapter);
                recyclerView.setAdapter(cardProductAdapter);
                cardProductAdapter.setNewData(category.getProducts());
                cardViewList.add(view);
                linOutCartContainer.addView(view);


            }
        }
    }
}
