/*
 * Shows one product's detail screen and prepares a cart add or update for it. It reads the
 * product, cart action, optional express product and shop id from the hosting activity's intent.
 * It then asks the presenter to load, and renders the title, description, image, option list and
 * prices. Quantity buttons change mQty, which goes through updatePoductPrice. That method
 * recomputes the price from the product's own discount limit, the order-wide limit in
 * PreferenceEntity and what the shop's cart already holds. String bus events refresh the options,
 * clear validation marks, or scroll to the first option group below its minimum. Add and remove
 * clicks pass the loaded product, the working product and the cart action to the presenter.
 */
package com.velvoro.velvoro.food.productdetail;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.food.data.CartHelperEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.data.ProductOptionEntity;
import com.velvoro.velvoro.food.utils.CloneUtil;
import com.velvoro.velvoro.food.utils.ScreenUtils;
import com.velvoro.velvoro.food.utils.StringBuilderUntil;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.jakewharton.rxbinding.view.RxView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * Acts as the View of ProductDetailContract. The presenter calls back into showProduct,
 * checkExpressOrder, getNote and dismissActivity, while this class forwards user actions to the
 * presenter.
 */
public class ProductDetailFragment extends BaseFragment<ProductDetailContract.Presenter> implements ProductDetailContract.View {
    public static final String ACTION = "action";
    public static final String CART_ACTION_ADD = "add";
    public static final String CART_ACTION_NOR_UPDATE = "update";
    public static final String CART_ACTION_EXP_UPDATE = "exp_update";
    public static final String PRODUCT = "product";
    public static final String EXPRESS_PRODUCT = "express_product";
    public static final String ARGUMENT_PRODUCT_ID = "PRODUCT_ID";
    public static final String ARGUMENT_SHOP_ID = "SHOP_ID";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_qty)
    TextView tvQuanmtity;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_org_price_in_title)
    TextView tvOrgPrice;

    @BindView(R.id.tv_item_total_price)
    TextView tvItemTotalPrice;
    @BindView(R.id.tv_item_org_price)
    TextView tvItemOrgPrice;

    @BindView(R.id.tv_update_cart)
    TextView tvUpDateCart;
    @BindView(R.id.tv_rm_from_cart)
    TextView tvRmFromCart;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.rv_option_list)
    RecyclerView rvOptionList;

    @BindView(R.id.iv_product)
    ImageView ivProduct;

    @BindView(R.id.fl_add_qty)
    FrameLayout flAddQty;
    @BindView(R.id.fl_rm_qty)
    FrameLayout flRmQty;
    @BindView(R.id.fl_add)
    FrameLayout flAdd;
    @BindView(R.id.fl_add_cart_container)
    FrameLayout flAddCartContainer;
    @BindView(R.id.image_reference)
    TextView txtImageRef;
    @BindView(R.id.nsv_scrollView)
    NestedScrollView nsvScrollView;
    @BindView(R.id.cl_header)
    ConstraintLayout clHeader;

    /**
     * Product taken from the intent. In update mode it is the cart entry as it was, and it is what
     * the presenter receives as the original.
     */
    private ProductEntity mLoadedProduct;
    /**
     * Working product whose quantity, options and discount fields this screen edits; null until
     * showProduct runs.
     */
    private ProductEntity mProduct;
    /**
     * Quantity on screen, kept between 1 and 100 by onRmQty and onAddQty.
     */
    private int mQty;
    private OptionsAdapter mListAdapter;
    private StickyRecyclerHeadersDecoration mDecor;
    private String mCartAction;
    /**
     * Total last written to the price views by setTvItemTotalPrice; updatePoductPrice overwrites
     * it with mPrice.
     */
    private float mTotalPrice;
    private int shopId;
    private int screenQuarterHeight;
    private OffsetLinearLayoutManager layoutManager;
    /**
     * Item heights by adapter position, taken from the layout manager, used to compute how far to
     * scroll to a failing option group.
     */
    private Map<Integer, Integer> heightMap;
    private int headerHeight;
    private boolean expressOrder = false;
    private ProductEntity mExpressProduct;
    private boolean mIsShowDiscount;
    private float mPrice;
    /**
     * These flags and counts are set by each updatePoductPrice call and read again later by
     * updateTotalPrice without being recomputed.
     */
    boolean hasProductSale;
    boolean underLimited;
    int cartNum;
    int productNum;
    boolean underLimited2;
    boolean underLimitedOrder;

    public static ProductDetailFragment newInstance() {
        return new ProductDetailFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_detail;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an activity there is no intent to read, so no setup is done.
        if (mActivity == null) return;

        mCartAction = mActivity.getIntent().getStringExtra(ACTION);
        Intent intent = mActivity.getIntent();

        mLoadedProduct = (ProductEntity) intent.getSerializableExtra(PRODUCT);

        if (intent.hasExtra(EXPRESS_PRODUCT)) {
            mExpressProduct = (ProductEntity) intent.getSerializableExtra(EXPRESS_PRODUCT);
            expressOrder = true;
        }

        if (intent.hasExtra(ARGUMENT_SHOP_ID)) {
            shopId = intent.getIntExtra(ARGUMENT_SHOP_ID, 0);
        }

        if (mPresenter != null) {
            mPresenter.loadProduct();
        }

        // init view
        mListAdapter = new OptionsAdapter();
        // Stable ids only work if OptionsAdapter returns a distinct getItemId for each row.
        mListAdapter.setHasStableIds(true);

        layoutManager = new OffsetLinearLayoutManager(mActivity);
        rvOptionList.setLayoutManager(layoutManager);

        rvOptionList.setAdapter(mListAdapter);

        // init sticky header decoarate
        mDecor = new StickyRecyclerHeadersDecoration(mListAdapter);
        rvOptionList.addItemDecoration(mDecor);

        // editor
        initNoteEditor();

        // init car action
        initCartAction();

        // Posting defers the header refresh until after the current layout pass, so the sticky
        // headers are measured against rows that exist.
        rvOptionList.post(() -> {
            rvOptionList.invalidateItemDecorations();
            mDecor.invalidateHeaders();
        });

        // rxbus
        registerRxBus();

        // A quarter of the screen height is subtracted later so a failing option group lands a
        // quarter down from the top instead of flush with it.
        screenQuarterHeight = ScreenUtils.getScreenHeight(mActivity) / 4;
        heightMap = ((OffsetLinearLayoutManager) rvOptionList.getLayoutManager()).getHeightMap();
    }

    private void onAddQty() {

        // Lets 99 grow to 100 but stops any step past 100.
        if (mQty > 99) return;

        // A max of 0 means no per-product cap. For example, with max 3 and mQty 3, a toast is
        // shown and the quantity stays at 3.
        if (mProduct != null && mProduct.getMax() != 0 && mQty >= mProduct.getMax()) {
            showToastMessage(mProduct.getProductName() + " could only buy " + mProduct.getMax() + " !");
            return;
        }

        addQty();
        setQty();
        updatePoductPrice(mQty);
        setTvItemTotalPrice();
    }

    private void onRmQty() {

        // The quantity never drops below 1; removing the item goes through the separate remove
        // button.
        if (mQty <= 1) return;

        rmQty();
        setQty();
        updatePoductPrice(mQty);
        setTvItemTotalPrice();
    }

    private void addQty() {
        mQty++;
    }

    private void rmQty() {
        mQty--;
    }

    private void setQty() {
        tvQuanmtity.setText(String.valueOf(mQty));
    }

    private void initCartAction() {
        if (mCartAction == null) return;
        // Sets the starting quantity and whether discounts are shown; showProduct and
        // updatePoductPrice depend on both.
        switch (mCartAction) {
            case CART_ACTION_ADD:
                mQty = 1;
                mIsShowDiscount = mLoadedProduct.getVlidShowDiscount();
                break;
            // Editing an existing cart line starts at its saved quantity and always shows the
            // discount.
            case CART_ACTION_NOR_UPDATE:
                // 更新 不能加入"立即购买"
                tvRmFromCart.setVisibility(View.VISIBLE);
                tvUpDateCart.setVisibility(View.VISIBLE);
                flAddCartContainer.setVisibility(View.GONE);
                mQty = mLoadedProduct.getQty();
                mIsShowDiscount = true;
                break;
            // Express update hides and disables the quantity controls. It then falls into default,
            // which resets mQty to 1 and takes the discount flag from the product.
            case CART_ACTION_EXP_UPDATE:
                tvUpDateCart.setVisibility(View.VISIBLE);
                flAddCartContainer.setVisibility(View.GONE);
                mQty = mLoadedProduct.getQty();
                flAddQty.setClickable(false);
                flRmQty.setClickable(false);
                tvRmFromCart.setClickable(false);
                flAddQty.setVisibility(View.INVISIBLE);
                flRmQty.setVisibility(View.INVISIBLE);
                // falls through to default
            default:
                mQty = 1;
                mIsShowDiscount = mLoadedProduct.getVlidShowDiscount();
                break;
        }
    }

    private void initNoteEditor() {
        // Prefills the note only when the loaded product carries a non-empty one.
        if (mLoadedProduct != null && !checkNoteIsNull(mLoadedProduct.getmNote())) {
            showNoteContent(mLoadedProduct.getmNote());
        }
        if (etNote != null) {
            etNote.setImeOptions(EditorInfo.IME_ACTION_DONE);
            // Pressing Done hides the keyboard. Returning false leaves the editor's default
            // handling of the action in place.
            etNote.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
                    hideKeyboard(etNote);
                    return false;
                }
            });
        }
    }


    @Override
    public void showNoteContent(String note) {
        etNote.setText(note);
    }

    @Override
    public boolean checkExpressOrder() {
        // For express orders the product from the intent is shown in place of whatever the
        // presenter would load.
        if (expressOrder) {
            showProduct(mExpressProduct);
            return true;
        }
        return false;
    }

    @Override
    public void showProduct(ProductEntity product) {

        flAddQty.setOnClickListener(v -> onAddQty());
        flRmQty.setOnClickListener(v -> onRmQty());

        // An update works on a deep copy of the cart entry, so option and quantity edits stay off
        // mLoadedProduct until the presenter applies them. An add starts from the supplied product
        // with earlier selections cleared.
        boolean updateCartAction = mCartAction.equals(CART_ACTION_NOR_UPDATE);
        boolean addCartAction = mCartAction.equals(CART_ACTION_ADD);
        if (updateCartAction) {
            mProduct = CloneUtil.deepCopy(mLoadedProduct, ProductEntity.class);
        } else if (addCartAction) {
            mProduct = product;
            // 清除原有的选中的数据
            mProduct.clearCheckedOptions();
            mProduct.clearSelectedOptionList();
        } else {
            mProduct = product;
        }

        // 这里更新价格
        updatePoductPrice(mQty);
        String image = StringBuilderUntil.checkNullString(mProduct.getProductImage());
        // With no image, the image and its reference caption are both hidden so no empty space is
        // left.
        if (!image.equals("")) {
            GlideApp.with(mActivity).load(image).into(ivProduct);
        } else {
            ivProduct.setVisibility(View.GONE);
            txtImageRef.setVisibility(View.GONE);
        }

        tvTitle.setText(mProduct.getProductName());

        if (mProduct.getProductDesc() == null || mProduct.getProductDesc().equals("")) {
            tvDesc.setText(mActivity.getResources().getString(R.string.fragment_product_detail_no_product_desc_hint));
        } else {
            tvDesc.setText(mProduct.getProductDesc());
        }

        // 更新info list
        updateListAdapter();
        // 更新数量
        tvQuanmtity.setText(String.valueOf(mQty));
    }

    private void updateListAdapter() {
        if (mProduct != null) {
            mListAdapter.setNewData(mProduct.getOptions());
        }
    }

    /**
     * Repeats the price branches of updatePoductPrice using the flags stored by its last run, for
     * when option changes arrive over the bus without a quantity change.
     */
    private void updateTotalPrice() {

        if (hasProductSale & !expressOrder) {
            int qty = mProduct.getQty();
            int discountLimitedTimes = mProduct.getDiscountLimitedTimes();
            if (underLimited && underLimited2 && underLimitedOrder) {
                // 走到特价限购
                mTotalPrice = mProduct.getDiscountOrgRowTotal();
            } else if (underLimited && !underLimited2 && underLimitedOrder) {
                if (productNum > discountLimitedTimes) {
                    mTotalPrice = mProduct.getOrgPrice();
                } else {
                    // This branch is reached when the product's own limit is hit by the cart plus
                    // this quantity. For example, 2 in the cart plus qty 3 against a limit of 4
                    // passes 1, the count beyond the limit.
                    mTotalPrice = mProduct.getRowTotalExceedMax(productNum + qty - discountLimitedTimes);
                }
            } else if (!underLimitedOrder) {
                if (cartNum > PreferenceEntity.mOrderLimitTimes) {
                    mTotalPrice = mProduct.getOrgPrice();
                } else {
                    mTotalPrice = mProduct.getRowTotalExceedMax(qty + cartNum - PreferenceEntity.mOrderLimitTimes);
                }
            } else {
                mTotalPrice = mProduct.getOrgPrice();
            }
        } else {
            // 原价计算
            mTotalPrice = mProduct.getOrgPrice();
        }

        setTvItemTotalPrice();
    }

    /**
     * Recomputes the discount flags and cart counts for qty, writes the price views, and leaves
     * mPrice and mTotalPrice equal.
     */
    private void updatePoductPrice(int qty) {
        if (mProduct == null) return;
        mProduct.setQty(qty);
        // 特价限购
        int discountLimitedTimes = mProduct.getDiscountLimitedTimes();

        // A sale means the original price is above the current price.
        hasProductSale = mProduct.getOrgPrice() - mProduct.getPrice() > 0;
        // A limit of 0 means no per-product discount limit. This check allows qty equal to the
        // limit, while underLimited2 below uses a strict comparison.
        underLimited = qty <= discountLimitedTimes || mProduct.getDiscountLimitedTimes() == 0;

        // The counts are reset on every call. When shopId is 0 the cart is not read and both stay
        // 0.
        cartNum = 0;
        productNum = 0;
        if (shopId != 0) {
            // cartNum sums the quantities of every discounted item in this shop's cart, and
            // productNum sums the cart quantities of this same product id.
            List<ProductEntity> products = new ArrayList<>(CartHelperEntity.getProductsInCart(shopId).values());
            // 获取购物车中有折扣商品的总数量
            List<Integer> hasSalesQty = products.stream().filter(it -> it.getOrgPrice() > it.getPrice())
                    .map(ProductEntity::getQty).collect(Collectors.toList());
            for (Integer s : hasSalesQty) {
                cartNum += s;
            }
            // 获取本商品在购物车中的数量
            List<Integer> qty1 = products.stream().filter(it -> it.getProductId() == mProduct.getProductId())
                    .map(ProductEntity::getQty).collect(Collectors.toList());
            for (Integer s : qty1) {
                productNum += s;
            }
        }
        // Strict comparison: with limit 5, 2 already in the cart and qty 3, 5 < 5 is false, so the
        // discount is no longer fully within the limit.
        underLimited2 = productNum + qty < discountLimitedTimes || mProduct.getDiscountLimitedTimes() == 0;
        // A limit of 0 here means discounted items have no order-wide cap.
        underLimitedOrder = cartNum + qty < PreferenceEntity.mOrderLimitTimes || PreferenceEntity.mOrderLimitTimes == 0;

        // Only when every limit still holds and discounts are shown does this record how many
        // units get the discount, capped at the order limit when one is set.
        if (hasProductSale && underLimited && mIsShowDiscount && underLimitedOrder && underLimited2) {

            if (mProduct.getDiscountLimitedTimes() != 0) {
                showToastMessage(String.format(getResourcesbyView().getString(R.string.tostMessage_limited_discount_order), String.valueOf(discountLimitedTimes)));
            }

            if (PreferenceEntity.mOrderLimitTimes > 0) {
                mProduct.setDiscountSelectedQty(Math.min(qty, PreferenceEntity.mOrderLimitTimes));
            } else {
                mProduct.setDiscountSelectedQty(qty);
            }
        }

        // Express orders always use the original price, even when a sale exists.
        if (hasProductSale && !expressOrder) {
            if (underLimited && underLimited2 && underLimitedOrder) {
                // 走到特价限购
                mPrice = mProduct.getDiscountOrgRowTotal();
            } else if (underLimited && !underLimited2 && underLimitedOrder) {
                if (productNum > discountLimitedTimes) {
                    mPrice = mProduct.getOrgPrice();
                } else {
                    mPrice = mProduct.getRowTotalExceedMax(productNum + qty - discountLimitedTimes);
                }
            } else if (!underLimitedOrder) {
                if (cartNum > PreferenceEntity.mOrderLimitTimes) {
                    mPrice = mProduct.getOrgPrice();
                } else {
                    mPrice = mProduct.getRowTotalExceedMax(qty + cartNum - PreferenceEntity.mOrderLimitTimes);
                }
            } else {
                mPrice = mProduct.getOrgPrice();
            }
            tvOrgPrice.setText(String.format(mActivity.getResources().getString(R.string.global_price), mProduct.getOrgPrice()));
            tvItemOrgPrice.setText(String.format(mActivity.getResources().getString(R.string.global_price), mProduct.getOrgPrice()));
        } else {
            mPrice = mProduct.getOrgPrice();
        }

        tvPrice.setText(String.format(mActivity.getResources().getString(R.string.global_price), mPrice));
        // The struck-through original price appears only when the computed price is lower.
        if (mPrice < mProduct.getOrgPrice()) {
            tvOrgPrice.setVisibility(View.VISIBLE);
            tvItemOrgPrice.setVisibility(View.VISIBLE);
            tvOrgPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvItemOrgPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            tvOrgPrice.setVisibility(View.GONE);
            tvItemOrgPrice.setVisibility(View.GONE);
        }
        mTotalPrice = mPrice;
        tvItemTotalPrice.setText(String.format(mActivity.getResources().getString(R.string.global_price), mPrice));
    }

    /**
     * Writes mTotalPrice to both the row total and the headline price. Original-price labels are
     * rewritten only on a sale, and their visibility is left as updatePoductPrice set it.
     */
    private void setTvItemTotalPrice() {
        tvItemTotalPrice.setText(String.format(mActivity.getResources().getString(R.string.global_price), mTotalPrice));
        tvPrice.setText(String.format(mActivity.getResources().getString(R.string.global_price), mTotalPrice));
        if (hasProductSale) {
            tvOrgPrice.setText(String.format(mActivity.getResources().getString(R.string.global_price), mProduct.getOrgPrice()));
            tvItemOrgPrice.setText(String.format(mActivity.getResources().getString(R.string.global_price), mProduct.getOrgPrice()));
        }
    }

    @Override
    public void dismissActivity() {
        if (mActivity == null) return;
        // The exit transition is triggered after finish so it applies to the closing activity.
        mActivity.finish();
        bottomDismissActivity();
    }

    @Override
    public void onDestroy() {
        // Unregisters from the bus before the base teardown, so no bus event reaches this fragment
        // after it is destroyed.
        unRegisterRxBus();
        super.onDestroy();
    }


    @OnClick({R.id.fl_close, R.id.fl_add,R.id.tv_rm_from_cart})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.fl_close:
                dismissActivity();
                break;
            case R.id.fl_add:
                // RxView.clicks installs its own listener on flAdd, and events that pass
                // throttleFirst reach the presenter at most once every two seconds. Selected
                // option items are synced into mProduct first so the presenter checks the current
                // choices.
                RxView.clicks(flAdd).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid -> {
                    if (mProduct != null){
                        mProduct.updateSelectedOptionsitems();
                    }
                    mPresenter.checkSelectedProduct(mLoadedProduct, mProduct, mCartAction);
                });
                break;
            case R.id.tv_rm_from_cart:
                // Removal passes the loaded cart entry, not the working copy.
                RxView.clicks(tvRmFromCart).throttleFirst(2, TimeUnit.SECONDS)
                        .subscribe(aVoid -> mPresenter.removeSeledProduct(mLoadedProduct));
                break;
        }
    }

    @Override
    public String getNote() {
        return etNote.getText().toString();
    }

    @Subscribe
    public void loadProduct(String msg) {
        // Other messages on the same String event type are ignored here. After an option change
        // the list and total are refreshed from the stored flags, then the selected items are
        // synced.
        if (msg.equals("updateProduct")) {
            updateListAdapter();
            updateTotalPrice();
            mProduct.updateSelectedOptionsitems();
        }
    }

    @Subscribe
    public void resetOptionCheck(String msg) {
        // Clears every group's failed-validation mark and rebinds, so highlighted headers return
        // to normal once the minimums are met.
        if (msg.equals("product_option_check_min_ok")) {
            if (mProduct != null && mProduct.getOptions() != null) {
                mProduct.getOptions().forEach(it -> it.setValidateNoPass(false));
                mListAdapter.setNewData(mProduct.getOptions());
            }
            mDecor.invalidateHeaders();
        }
    }

    /**
     * 多选部分已经选中的数量 < 最小值 的validate
     */
    @Subscribe
    public void updateViewByOptionCheckMin(String msg) {
        // Finds the first option group with fewer checked items than its minimum and marks it. If
        // every group passes, noPassPosition ends as the last index.
        if (msg.equals("product_option_check_min")) {

            List<ProductOptionEntity> entityList = mProduct.getOptions();

            int noPassPosition = 0;
            for (int i = 0; i < entityList.size(); i++) {
                int checkNum = 0;
                ProductOptionEntity entity = entityList.get(i);
                for (ProductOptionEntity.OptionItemEntity item : entity.getItems()) {
                    if (item.getCheck() == 1) {
                        checkNum += 1;
                    }
                }
                if (checkNum < entity.getMin()) {
                    entity.setValidateNoPass(true);
                    noPassPosition = i;
                    break;
                }
                noPassPosition = i;
            }
            mListAdapter.setNewData(mProduct.getOptions());
            mDecor.invalidateHeaders();
            headerHeight = clHeader.getHeight();
            // Resetting to the top first makes the later scrollTo position independent of where
            // the user had scrolled.
            nsvScrollView.scrollTo(0, 0);

            // The offset is the sum of row heights before the failing group, plus the header,
            // minus a quarter of the screen. For example, heights 120 and 80, header 400 and
            // quarter 500 give 100.
            int totalHeight = 0;
            // A failing group at position 0 has no rows above it, so the offset is just the header
            // height minus a quarter of the screen.
            if (noPassPosition != 0) {
                for (int i = 0; i < noPassPosition; i++) {
                    totalHeight += heightMap.get(i) == null ? 0 : heightMap.get(i);
                }
            }
            nsvScrollView.scrollTo(0, totalHeight + clHeader.getHeight() - screenQuarterHeight);
        }
    }


    /**
     * Treats null and the empty string alike as no note.
     */
    private boolean checkNoteIsNull(String note) {
        return note == null || note.equals("");
    }

    /**
     * Only delegates to the base class's cart logging with the same product.
     */
    @Override
    public void addToCartLogging(ProductEntity entity) {
        super.addToCartLogging(entity);
    }
}
