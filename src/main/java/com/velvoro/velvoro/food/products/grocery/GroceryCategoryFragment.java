/*
 * Shows one grocery category's products in a two-column grid and keeps each card's quantity in
 * step with one shop's cart. setData fills the list from a category given as JSON. Card taps go
 * through the item listener to the presenter's add and remove calls. After each change the
 * presenter reads the cart and returns it to loadSelectedProduct, which totals the quantities per
 * product id. String events on RxBus show or hide the cart shadow, clear the cart and trigger
 * fresh reads, while mCurSelectCardProduct tracks the single card that is currently shown or
 * added.
 */
package com.velvoro.velvoro.food.products.grocery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.CartHelperEntity;
import com.velvoro.velvoro.food.data.ProductCategoryEntity;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.facebooklog.FacebookLogHelper;
import com.velvoro.velvoro.food.productdetail.ProductDetailActivity;
import com.velvoro.velvoro.food.products.ProductsCardProductAdapter;
import com.velvoro.velvoro.food.shopdetail.ShopDetailActivity;
import com.velvoro.velvoro.food.utils.CloneUtil;
import com.google.common.base.Preconditions;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroceryCategoryFragment extends BaseFragment<GroceryCategoryContract.Presenter> implements GroceryCategoryContract.View {

    /**
     * Shop whose cart is read and written; onCreate takes it from the arguments, so a copy rebuilt
     * through the no-argument constructor gets it back.
     */
    private int mShopId;
    private ProductsCardProductAdapter mProductCardAdapter;
    /**
     * The card last shown or added. When another card takes its place, the old one is given status
     * 4. It is cleared on cleanProduct, when the whole cart is cleared, and when a removed card
     * has status 4.
     */
    private ProductEntity mCurSelectCardProduct;
    /**
     * Last cart map handed in by the presenter; it is never null once set, because
     * loadSelectedProduct rejects null.
     */
    protected Map<String, ProductEntity> mSelectedProducts;
    private TextView categoryName;
    private ProductCategoryEntity productCategoryEntity;
    /**
     * Products of the category on screen. The same list object goes to the adapter on every
     * refresh, and quantities are written into its entries in place.
     */
    private List<ProductEntity> dataList = new ArrayList<>();
    @BindView(R.id.tb)
    Toolbar tb;
    @BindView(R.id.fl_navigation)
    FrameLayout flNavigation;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_category_name)
    TextView tvCategoryName;
    @BindView(R.id.rv_grocery_product_list)
    RecyclerView rvProductList;
    @BindView(R.id.fl_cart_shadow)
    FrameLayout flCartShadow;

    /**
     * The system uses this constructor when it rebuilds the fragment. It sets no arguments itself,
     * so onCreate relies on the arguments restored with the fragment.
     */
    public GroceryCategoryFragment() {
    }

    /**
     * The shop id is held here and in the arguments, and passed to the presenter in onCreate.
     * loadCart reads the cart for that id.
     */
    public GroceryCategoryFragment(int shopId) {
        this.mShopId = shopId;
        Bundle arguments = new Bundle();
        arguments.putInt("SHOP_ID", shopId);
        setArguments(arguments);
    }

    public static GroceryCategoryFragment newInstance(int shopId) {
        return new GroceryCategoryFragment(shopId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_grocery_category;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when there are no arguments, so the
        // fragment must first be made through newInstance or the int constructor.
        mShopId = requireArguments().getInt("SHOP_ID");
        // Without an activity none of the setup below runs: no action bar, no RxBus registration
        // and no grid. A later setData would then fail on the missing adapter.
        if (mActivity == null) {
            return;
        }
        showActionBar();
        registerRxBus();
        // If the presenter is still null here, the shop id reaches it only through setPresenter.
        if (mPresenter != null) {
            mPresenter.setShopId(mShopId);
        }
        initRecyclerView();
    }

    @Override
    public void setPresenter(GroceryCategoryContract.Presenter presenter) {
        super.setPresenter(presenter);
        // Only a copy that the system restored is already added when the host gives it a
        // presenter. Its onCreate found none: the shop id is handed on now.
        if (isAdded()) presenter.setShopId(mShopId);
    }

    private void initRecyclerView() {
        // The grid is vertical with two columns; the listener below turns card taps into cart
        // calls.
        mProductCardAdapter = new ProductsCardProductAdapter(mActivity, false, iCardProductItemListener);
        rvProductList.setLayoutManager(new GridLayoutManager(mActivity, 2, GridLayoutManager.VERTICAL, false));
        rvProductList.setAdapter(mProductCardAdapter);
    }

    /**
     * Needs both the adapter from onCreate and a set presenter. The JSON must parse to an object
     * with a non-null product list, or this throws NullPointerException.
     */
    public void setData(String strCategory, String shopName) {
        Gson gson = new Gson();
        productCategoryEntity = gson.fromJson(strCategory, ProductCategoryEntity.class);
        tvTitle.setText(shopName);
        tvCategoryName.setText(productCategoryEntity.getCategory());
        dataList.clear();
        for (ProductEntity product : productCategoryEntity.getProducts()) {
            // Every card starts at status 0 each time a category is loaded, whatever state the
            // parsed products carried.
            product.setCardSelectedStatus(0);
            dataList.add(product);
        }
        mProductCardAdapter.setNewData(dataList);
        // Quantities come from the cart, not from the JSON: this read ends in loadSelectedProduct,
        // which overwrites each product's qty.
        mPresenter.loadCart();
    }

    /**
     * about select product
     */
    private ProductsCardProductAdapter.ICardProductItemListener iCardProductItemListener = new ProductsCardProductAdapter.ICardProductItemListener() {

        // A card that is still current is set to status 4 and the cart is read again before the
        // detail screen opens; the tapped product does not become current.
        @Override
        public void onCardChooseProduct(ProductEntity product) {
            if (mCurSelectCardProduct != null) {
                mCurSelectCardProduct.setCardSelectedStatus(4);
                mCurSelectCardProduct = null;
                RxBus.get().post("updateSelectedProducts");
                mPresenter.loadCart();
            }
            showOptions(mShopId, product);
        }

        @Override
        public void onCardShowProduct(ProductEntity product) {
            // Only a different card is set to 4, so tapping the current card again keeps its
            // status.
            if (mCurSelectCardProduct != null && mCurSelectCardProduct != product) {
                mCurSelectCardProduct.setCardSelectedStatus(4);
            }
            mCurSelectCardProduct = product;
            RxBus.get().post("updateSelectedProducts");
            mPresenter.loadCart();
        }

        @Override
        public void onCardAddProduct(ProductEntity product) {
            if (mCurSelectCardProduct != null && mCurSelectCardProduct != product) {
                mCurSelectCardProduct.setCardSelectedStatus(4);
            }
            mCurSelectCardProduct = product;
            // Adding from a card always adds one unit; the quantity shown afterwards comes from
            // the cart read that follows.
            product.setQty(1);
            mPresenter.addSelectedProduct(product);//增加到购物车
            // Logs the product id as a string, with getDiscountOrgRowTotal as the amount.
            FacebookLogHelper.logAddedToCartEvent(mActivity, product.getProductId() + "", product.getDiscountOrgRowTotal());
            // The post asks other subscribers to read the cart again, including this fragment's
            // own handler while the grocery flag is on. The direct loadCart call reads it whatever
            // the flag says.
            RxBus.get().post("updateSelectedProducts");
            mPresenter.loadCart();
        }

        @Override
        public void onCardRemoveProduct(ProductEntity product) {
            // The current reference is dropped only when the removed product itself has status 4;
            // mCurSelectCardProduct is not compared.
            if (4 == product.getCardSelectedStatus()) {
                mCurSelectCardProduct = null;
            }
            product.setQty(0);
            mPresenter.removeSelectedProduct(product);
            RxBus.get().post("updateSelectedProducts");
            mPresenter.loadCart();
        }

        @Override
        public void cleanProduct() {
            // Only forgets the reference; unlike the other paths, the card's status is left as it
            // is.
            if (mCurSelectCardProduct != null) {
                mCurSelectCardProduct = null;
            }
        }
    };

    /**
     * Opens the product detail screen with the shop id, the product id, action "add" and the
     * product itself as extras; does nothing without an activity.
     */
    public void showOptions(int shopId, ProductEntity productEntity) {
        if (mActivity == null) {
            return;
        }
        int product_id = productEntity.getProductId();
        Intent intent = new Intent(mActivity, ProductDetailActivity.class);
        intent.putExtra("SHOP_ID", shopId);
        intent.putExtra("PRODUCT_ID", product_id);
        intent.putExtra("action", "add");
        intent.putExtra("product", productEntity);
        startActivity(intent);
        intentAnimationbtt();
    }

    /**
     * Opens the same screen with the same extras as showOptions, but the product id is passed in
     * rather than read from the entity, so the two can differ.
     */
    private void showProductDetailActivity(int shopId, int productId, ProductEntity productEntity) {
        if (mActivity == null) {
            return;
        }
        Intent intent = new Intent(mActivity, ProductDetailActivity.class);
        intent.putExtra("SHOP_ID", shopId);
        intent.putExtra("PRODUCT_ID", productId);
        intent.putExtra("action", "add");
        intent.putExtra("product", productEntity);
        startActivity(intent);
        intentAnimationbtt();
    }

    public void showActionBar() {
        // The title starts empty; setData later fills in the shop name.
        tvTitle.setText("");
        flNavigation.setOnClickListener((v) -> dismissActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only posts two events and leaves the closing to whoever listens. "product_cart_hide" also
     * reaches this fragment's own onCartHide when it is registered.
     */
    public void dismissActivity() {
        if (mActivity == null) {
            return;
        }
        RxBus.get().post("Grocery_category_finish");
        RxBus.get().post("product_cart_hide");
    }

    /**
     * Cart entries grouped by product id and rebuilt on every loadSelectedProduct. The values are
     * deep copies, so summing quantities here leaves the cart's own entries untouched.
     */
    private Map<Integer, ProductEntity> mMapSelectProducts = new HashMap<>();

    @Override
    public void loadSelectedProduct(Map<String, ProductEntity> selectedProducts) {
        // A null map throws NullPointerException here, before anything is cleared.
        mSelectedProducts = Preconditions.checkNotNull(selectedProducts);
        //按照productId分类
        mMapSelectProducts.clear();
        if (mSelectedProducts != null && mSelectedProducts.size() > 0) {
            Map<String, ProductEntity> mapProducts = selectedProducts;
            List<ProductEntity> listOb = new ArrayList<>(mapProducts.values());
            // The first entry seen for a product id is copied as the running total. Later entries
            // with the same id add their qty only if they have options. Example: entries for id 7
            // with qty 2 and 3, the second with options, give 5; if the second has no options it
            // is skipped and the total stays 2. Which entry comes first follows the map's
            // iteration order.
            for (ProductEntity product : listOb) {
                ProductEntity temp = mMapSelectProducts.get(product.getProductId());
                if (temp == null) {
                    temp = CloneUtil.deepCopy(product, ProductEntity.class);
                    mMapSelectProducts.put(temp.getProductId(), temp);
                    continue;
                }

                if (product.getOptions() == null || product.getOptions().size() <= 0) {
                    continue;
                }

                temp.setQty(temp.getQty() + product.getQty());
                mMapSelectProducts.put(temp.getProductId(), temp);
            }
        }

        // Every listed product gets a quantity, either its grouped total or 0 when the cart has
        // nothing for its id, so removed items drop back to 0.
        for (ProductEntity product : dataList) {
            ProductEntity temp = mMapSelectProducts.get(product.getProductId());
            if (temp != null) {
                product.setQty(temp.getQty());
            } else {
                product.setQty(0);
            }
        }
        // Redraws from the same list, so the cards show the new quantities.
        mProductCardAdapter.setNewData(dataList);
    }

    @Override
    public void addToCartLogging(ProductEntity productEntity) {
        super.addToCartLogging(productEntity);
    }

    /**
     * Each handler here receives the posted strings and acts only on its own event name. Showing
     * the shadow also makes a tap on it hide the shadow and announce the hide.
     */
    @Subscribe
    public void onCartShow(String event) {
        if (mActivity == null) {
            return;
        }
        if (event.equals("product_cart_show")) {
            flCartShadow.setVisibility(View.VISIBLE);
            flCartShadow.setOnClickListener(v -> hideCardShadow());
        }
    }

    @Subscribe
    public void onCartHide(String event) {
        if (mActivity == null) {
            return;
        }
        if (event.equals("product_cart_hide")) {
            flCartShadow.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void removeAllSelectedProducts(String event) {
        if (mActivity == null) {
            return;
        }
        // Acts only while ShopDetailActivity's static flag is on; otherwise the cart is not
        // cleared from here.
        if (event.equals("removeAllSelectedProducts") && ShopDetailActivity.isGroceryCategoryOn) {
            CartHelperEntity.clearCartByButton();
            if (mCurSelectCardProduct != null) {
                mCurSelectCardProduct.setCardSelectedStatus(4);
                mCurSelectCardProduct = null;
            }
            mPresenter.loadCart();
        }
    }

    /**
     * Hides the shadow here first, then posts so that other listeners hide the cart too. The post
     * comes back to onCartHide, which sets GONE again.
     */
    private void hideCardShadow() {
        flCartShadow.setVisibility(View.GONE);
        RxBus.get().post("product_cart_hide");
    }

    /**
     * An overload of the map version, told apart by parameter type. Unlike the other handlers it
     * does not check for an activity, and it fails if no presenter has been set.
     */
    @Subscribe
    public void loadSelectedProduct(String event) {
        if (event.equals("updateSelectedProducts") && ShopDetailActivity.isGroceryCategoryOn) {
            mPresenter.loadCart();
        }
    }
}
