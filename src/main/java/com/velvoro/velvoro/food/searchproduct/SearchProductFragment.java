/*
 * Searches one shop's products on the device and shows the matches in either a two-column card
 * grid or a single list, chosen by a style type kept in the fragment arguments. The presenter
 * supplies the full list through loadProducts. Typing filters that list locally, and each search
 * asks the presenter to reload the cart so loadSelectedProduct can copy cart quantities onto the
 * matches. Card taps change the highlighted product and post string events on RxBus, and the
 * fragment subscribes to RxBus strings that start the search, show or hide the cart shadow, and
 * clear the cart.
 */
package com.velvoro.velvoro.food.searchproduct;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import carbon.widget.EditText;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.CartHelperEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.facebooklog.FacebookLogHelper;
import com.velvoro.velvoro.food.products.ProductBaseAdapter;
import com.velvoro.velvoro.food.products.ProductsCardProductAdapter;
import com.velvoro.velvoro.food.products.ProductsEnglishAdapter;
import com.velvoro.velvoro.food.shopdetail.ShopDetailActivity;
import com.velvoro.velvoro.food.utils.CloneUtil;
import com.velvoro.velvoro.food.utils.ScreenUtils;
import com.velvoro.velvoro.food.utils.SearchHelper;
import com.velvoro.velvoro.food.utils.StringBuilderUntil;
import com.github.promeg.pinyinhelper.Pinyin;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchProductFragment extends BaseFragment<SearchProductContract.Presenter> implements SearchProductContract.View {
    @BindView(R.id.tb)
    Toolbar tb;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_product_list_search)
    RecyclerView rvProductList;
    @BindView(R.id.fl_cart_shadow)
    FrameLayout flCartShadow;

    private ProductsEnglishAdapter mProductAdapter;
    private ProductsCardProductAdapter mProductCardAdapter;
    /**
     * Full product list from the presenter, which every search filters locally; a search run
     * before loadProducts finds nothing.
     */
    private List<ProductEntity> mProducts = new ArrayList<>();
    /**
     * Matches of the latest search, cleared and refilled each time; in card mode
     * loadSelectedProduct writes cart quantities into these same entities.
     */
    private List<ProductEntity> mResultProducts = new ArrayList<>();
    private int mShopId;
    /**
     * "card" selects the grid adapter and any other value selects the list adapter.
     */
    private String mCurStyleType;//显示类型
    /**
     * The highlighted card; when another card takes its place, the old one first gets status 4.
     */
    private ProductEntity mCurSelectCardProduct;
    /**
     * Kept so initEditText can remove the previous watcher before adding a new one, since every
     * "product_search_start" event runs initEditText again and extra watchers would search several
     * times per keystroke.
     */
    private TextWatcher mSearchTextWatcher;

    /**
     * In list mode only choosing a product does anything, which opens the product detail screen;
     * add and remove are ignored.
     */
    private ProductBaseAdapter.ProductItemListener mItemListener = new ProductBaseAdapter.ProductItemListener() {
        @Override
        public void onChooseProduct(ProductEntity entity) {
            showProductDetailActivity(mShopId, entity.getProductId(), entity);
        }

        @Override
        public void onAddProduct(ProductEntity entity) {
        }

        @Override
        public void onRemoveProduct(ProductEntity entity) {
        }
    };

    private ProductsCardProductAdapter.ICardProductItemListener cardProductItemListener = new ProductsCardProductAdapter.ICardProductItemListener() {

        @Override
        public void cleanProduct() {
            if (mCurSelectCardProduct != null) {
                mCurSelectCardProduct = null;
            }
        }

        @Override
        public void onCardChooseProduct(ProductEntity entity) {
            // A card that was already highlighted is reset to status 4 and the cart reloaded
            // before the chosen product's detail screen opens.
            if (mCurSelectCardProduct != null) {
                mCurSelectCardProduct.setCardSelectedStatus(4);
                mCurSelectCardProduct = null;
                RxBus.get().post("updateSelectedProducts");
                mPresenter.loadCart();
            }

            showOptions(mShopId, entity);

            //如果是第一次点击商品或者切换商品,显示options 不需要添加数量

        }

        @Override
        public void onCardAddProduct(ProductEntity entity) {
            //当前选择的pro
            if (mCurSelectCardProduct != null && mCurSelectCardProduct != entity) {
                mCurSelectCardProduct.setCardSelectedStatus(4);

            }

            // The tapped card becomes current and its qty is set to 1 before the presenter records
            // it, so each add carries a quantity of one; the add is logged with its discounted row
            // total before the cart is refreshed.
            mCurSelectCardProduct = entity;
            //添加数量
            entity.setQty(1);
            mPresenter.addSelectedProduct(entity);
            FacebookLogHelper.logAddedToCartEvent(mActivity,
                    entity.getProductId() + "", entity.getDiscountOrgRowTotal());

            RxBus.get().post("updateSelectedProducts");
            mPresenter.loadCart();
        }

        @Override
        public void onCardRemoveProduct(ProductEntity entity) {
            // Only a card whose status is 4 clears the current selection; qty is set to 0 before
            // the presenter removes it.
            if (4 == entity.getCardSelectedStatus()) {
                mCurSelectCardProduct = null;
            }
            entity.setQty(0);

            mPresenter.removeSelectedProduct(entity);
            RxBus.get().post("updateSelectedProducts");
            mPresenter.loadCart();

        }

        @Override
        public void onCardShowProduct(ProductEntity entity) {
            // Showing a card moves the highlight and refreshes but leaves quantities unchanged.
            if(mCurSelectCardProduct != null && mCurSelectCardProduct != entity) {
                mCurSelectCardProduct.setCardSelectedStatus(4);
            }
            //当前选择的product
            mCurSelectCardProduct = entity;
            RxBus.get().post("updateSelectedProducts");
            mPresenter.loadCart();
        }
    };

    /**
     * Cart quantities keyed by product id, rebuilt from scratch on each card-mode
     * loadSelectedProduct.
     */
    private Map<Integer, ProductEntity> mMapSelectProducts = new HashMap<>();

    public static SearchProductFragment newInatance(String styleType) {
        return new SearchProductFragment(styleType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_product;
    }

    public SearchProductFragment() {
    }

    /**
     * An empty or null styleType becomes "fill", so newInatance(null) ends up with the list
     * adapter. The value is also put in the arguments because a recreated fragment comes through
     * the no-arg constructor and gets it back there.
     */
    public SearchProductFragment(String styleType) {
        if (TextUtils.isEmpty(styleType)) {
            mCurStyleType = "fill";
        } else {
            mCurStyleType = styleType;
        }
        Bundle arguments = new Bundle();
        arguments.putString("style_type", mCurStyleType);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from the arguments rather than the field so a recreated instance keeps its style;
        // requireArguments throws IllegalStateException when no arguments were set.
        mCurStyleType = requireArguments().getString("style_type");
        if (mActivity==null){
            return;
        }
        mLanguage = PreferenceEntity.getmLanguage();
        showActionBar();
        initAdapter();
        // The presenter may arrive after onCreate, in which case setPresenter starts the load.
        if (mPresenter != null) loadData();
        registerRxBus();//注册
    }

    private void initAdapter() {

        // mCurStyleType must not be null here, because a switch on a null String throws. Card mode
        // uses a two-column grid with 10 dp of side padding converted to pixels.
        switch (mCurStyleType) {
            case "card":
                mProductCardAdapter = new ProductsCardProductAdapter(mActivity, false, cardProductItemListener);
                rvProductList.setLayoutManager(new GridLayoutManager(mActivity, 2, RecyclerView.VERTICAL, false));
                rvProductList.setAdapter(mProductCardAdapter);
                rvProductList.setPadding(ScreenUtils.dpTopx(mActivity, 10), 0, ScreenUtils.dpTopx(mActivity, 10), 0);
                break;
            default:
                mProductAdapter = new ProductsEnglishAdapter(null, mItemListener);
                rvProductList.setLayoutManager(new LinearLayoutManager(mActivity));
                rvProductList.setAdapter(mProductAdapter);
                break;
        }
    }

    /**
     * Opens the product detail screen with action "add", passing the shop id, the product id and
     * the entity itself.
     */
    public void showOptions(int shopId, ProductEntity entity) {
        if (mActivity==null){
            return;
        }
        int productId = entity.getProductId();

        Intent intent = new Intent(mActivity, com.velvoro.velvoro.food.productdetail.ProductDetailActivity.class);
        intent.putExtra("SHOP_ID", shopId);
        intent.putExtra("PRODUCT_ID", productId);
        intent.putExtra("action", "add");
        intent.putExtra("product", entity);
        startActivity(intent);
        intentAnimationbtt();
    }

    @Override
    public void addToCartLogging(ProductEntity product) {
        super.addToCartLogging(product);
    }

    @Override
    public void setPresenter(SearchProductContract.Presenter presenter) {
        super.setPresenter(presenter);
        // Only a copy that the system restored is already added when the host gives it a
        // presenter. Its onCreate found none: the products load now.
        if (isAdded()) loadData();
    }

    private void loadData() {
        mPresenter.loadProducts();
    }

    private Map<Integer, ProductEntity> mProductMap = new HashMap<>();

    @Override
    public void loadSelectedProduct(Map<String, ProductEntity> map) {

        if ("card".equals(mCurStyleType)) {
            //下面的数量处理
            mMapSelectProducts.clear();

            // Repeated product ids are merged. Example: the cart holds two entries for product 7,
            // each with options, with qty 1 and 2. The first entry is deep-copied with qty 1 and
            // the second adds 2, giving 3. A repeat without options leaves the first quantity as
            // it is.
            if (map != null && map.size() > 0) {
                List<ProductEntity> products = new ArrayList<>(map.values());
                for (ProductEntity entity : products) {
                    ProductEntity pro = mMapSelectProducts.get(entity.getProductId());
                    if (pro == null) {

                        //深拷贝
                        ProductEntity copy = CloneUtil.deepCopy(entity, ProductEntity.class);
                        mMapSelectProducts.put(copy.getProductId(), copy);
                    } else {

                        //带options的商品 数量相加
                        if (entity.getOptions() != null && entity.getOptions().size() > 0) {
                            pro.setQty(pro.getQty() + entity.getQty());
                            mMapSelectProducts.put(pro.getProductId(), pro);
                        }
                    }
                }
            }


            //刷新
            if (mResultProducts != null && mResultProducts.size() > 0) {

                // Each match gets its cart total, or 0 when it is absent, so removed products fall
                // back to zero; with no matches the card adapter is not refreshed.
                for (ProductEntity entity : mResultProducts) {

                    //根据id获取map中得数量
                    ProductEntity proEntity = mMapSelectProducts.get(entity.getProductId());
                    if (proEntity != null) {

                        entity.setQty(proEntity.getQty());
                    } else {
                        entity.setQty(0);
                    }

                }

                mProductCardAdapter.setNewData(mResultProducts);
            }
        } else {
            // List mode passes the string-keyed map straight to the list adapter without merging.
            mProductAdapter.replaceSelectedData(map);
        }
    }

    public void dismissActivity() {
        if (mActivity==null){
            return;
        }
        // The keyboard is hidden before the finish and cart-hide events are posted for the host to
        // act on.
        hideKeyboard(etSearch);
        RxBus.get().post("product_search_finish");
        RxBus.get().post("product_cart_hide");
    }

    private void initEditText() {
        super.initEditText(etSearch, 3);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Searches the trimmed text only when it is non-empty, and returns false so the
                // editor action is not consumed.
                String sequence = etSearch.getText().toString().trim();
                hideKeyboard(etSearch);
                if (!TextUtils.isEmpty(sequence)) {
                    searchProductsList(sequence);
                }
                return false;
            }
        });

        etSearch.removeTextChangedListener(mSearchTextWatcher);
        mSearchTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Text that is empty or only spaces clears the adapter instead of searching; any
                // other text searches again, so results follow every keystroke.
                String sequence = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(sequence)) {

                    switch (mCurStyleType) {
                        case "card":
                            if (mProductCardAdapter != null) {
                                mProductCardAdapter.setNewData(null);
                            }
                            break;
                        default:
                            mProductAdapter.setNewData(null);

                            break;

                    }

                } else {
                    searchProductsList(sequence);
                }
            }
        };
        etSearch.addTextChangedListener(mSearchTextWatcher);

    }

    private void showProductDetailActivity(int shopId, int productId, ProductEntity entity) {
        if (mActivity==null){
            return;
        }
        Intent intent = new Intent(mActivity, com.velvoro.velvoro.food.productdetail.ProductDetailActivity.class);
        intent.putExtra("SHOP_ID", shopId);
        intent.putExtra("PRODUCT_ID", productId);
        intent.putExtra("action", "add");
        intent.putExtra("product", entity);
        startActivity(intent);
        intentAnimationbtt();
    }

    /**
     * A query counts as Chinese if any of its characters is Chinese. Chinese queries are matched
     * against the product name; other queries are matched against the name converted to pinyin
     * with no separator, so Latin input can find names written in Chinese characters. The cart is
     * then reloaded so the new matches show their quantities.
     */
    private void searchProductsList(String searchName) {

        mResultProducts.clear();
        mProductMap.clear();
        boolean isChinese = false;

        String toPinyin = "";
        //首先判断searchName是否是中文
        searchName = StringBuilderUntil.checkNullString(searchName);
        char[] inputCharArray = searchName.toCharArray();
        for (char inputc : inputCharArray) {
            isChinese |= Pinyin.isChinese(inputc);
        }

        for (ProductEntity entity : mProducts) {
            // Pinyin is computed for every product, even when the query is Chinese and the pinyin
            // is not used.
            toPinyin = Pinyin.toPinyin(entity.getProductName(), "");
            if (isChinese) {
                if (SearchHelper.searchListByCharContainMatch(searchName, entity.getProductName())) {
                    mResultProducts.add(entity);
                    mProductMap.put(entity.getProductId(), entity);
                }
            } else {
                if (SearchHelper.searchListByCharContainMatch(searchName, toPinyin)) {
                    mResultProducts.add(entity);
                    mProductMap.put(entity.getProductId(), entity);
                }
            }
        }

        switch (mCurStyleType) {
            case "card":
                mProductCardAdapter.setNewData(mResultProducts);
                break;
            default:
                mProductAdapter.setNewData(mResultProducts);
                break;
        }
        mPresenter.loadCart();
    }

    @Override
    public void loadProducts(List<ProductEntity> products) {
        // A null list keeps the previous products. Otherwise every card selection status is reset
        // to 0; nothing is displayed until the next search.
        if (products==null){
            return;
        }
        mProducts = products;

        //重置所有选中状态
        for (ProductEntity entity : mProducts) {
            entity.setCardSelectedStatus(0);
        }
    }

    public void showActionBar() {
        if (mActivity==null){
            return;
        }
        FrameLayout flNavigation = tb.findViewById(R.id.fl_navigation);
        flNavigation.setOnClickListener(view -> {
            dismissActivity();
        });

        FrameLayout flBackground = tb.findViewById(R.id.fl_background);
        flBackground.setBackgroundResource(R.color.colorBackgroundWhite);

        TextView title = tb.findViewById(R.id.tv_title);
        title.setText(getResources().getString(R.string.fragment_search_produc_title));
    }

    @Override
    public void setShopId(int shopId) {
        mShopId = shopId;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterRxBus();
    }

    /**
     * Every String event on the bus reaches each of these subscribers, so each one checks for its
     * own action string.
     */
    @Subscribe
    public void onSearchClicked(String action) {
        if (mActivity==null){
            return;
        }
        if (action.equals("product_search_start")) {
            initEditText();
            showKeyboard(etSearch);
        }
    }

    @Subscribe
    public void onCartShow(String action) {
        if (mActivity==null){
            return;
        }
        if (action.equals("product_cart_show")) {

            flCartShadow.setVisibility(View.VISIBLE);
            flCartShadow.setOnClickListener(view -> hideCardShadow());
        }
    }

    @Subscribe
    public void onCartHide(String action) {
        if (mActivity==null){
            return;
        }
        if (action.equals("product_cart_hide")) {

            flCartShadow.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void removeAllSelectedProducts(String action) {
        if (mActivity==null){
            return;
        }
        // Acts only while ShopDetailActivity.isSearchOn is set: it clears the cart, drops the
        // highlight with status 4 and reloads.
        if (action.equals("removeAllSelectedProducts") && ShopDetailActivity.isSearchOn) {
            CartHelperEntity.clearCartByButton();
            if (mCurSelectCardProduct != null) {
                mCurSelectCardProduct.setCardSelectedStatus(4);
                mCurSelectCardProduct = null;
            }
            //重新加载cart
            mPresenter.loadCart();

        }
    }

    /**
     * Hides the shadow directly and also posts "product_cart_hide", which comes back to onCartHide
     * here as well.
     */
    private void hideCardShadow() {

        flCartShadow.setVisibility(View.GONE);
        RxBus.get().post("product_cart_hide");
    }

    /**
     * reset search bar
     */
    public void resetSearch() {
        if (etSearch != null) {

            // Clearing the text fires the search watcher when one is attached, which empties the
            // result list.
            etSearch.setText("");
        }
    }

    @Subscribe
    public void loadSelectedProduct(String action) {
        // Reloads the cart on "updateSelectedProducts" only while search is on.
        if (action.equals("updateSelectedProducts") && ShopDetailActivity.isSearchOn) {
            mPresenter.loadCart();
        }
    }

}
