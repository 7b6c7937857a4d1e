/*
 * Gift products screen: shows the user's credit and the product list, and runs redemption. Tapping
 * a row records the product with the presenter and opens the confirm dialog. If no address has
 * been chosen, confirming saves the product and opens address management for a result, then
 * requests the gift when that returns OK; otherwise it requests the gift at once. Closing the
 * dialog clears the presenter's product, and the presenter reports back through the view methods,
 * including the success popup.
 */
package com.velvoro.velvoro.food.giftproducts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.addressmanagement.AddressManagementActivity;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.gifts.GiftsActivity;

import java.util.List;

public class GiftProductsFragment extends BaseFragment<GiftProductsContract.Presenter> implements GiftProductsContract.View {
    /**
     * Static, so the flag is shared by every instance of this fragment. 0 means no address is
     * selected, and the presenter sets it through setIsAddressSelected.
     */
    public static int misAddressSelected = 0;

    @BindView(R.id.rv_gift_product_list)
    RecyclerView rvGiftProductList;

    @BindView(R.id.toolbar)
    Toolbar tb;
    @BindView(R.id.tv_credit)
    TextView tvCredit;

    private GiftProductsAdapter mListAdapter;
    private GiftProductsDialog mGiftProductsDialog;
    private GiftProductSuccess redeemSuccessDialog;

    GiftProductsDialog.ProductDialogListener mDialogListener = new GiftProductsDialog.ProductDialogListener() {
        @Override
        public void onProductConfirm(ProductEntity clickedProduct) {
            if (mActivity == null) {
                return;
            }
            if (misAddressSelected == 0) {
                // Kept so onActivityResult knows which product to request once an address has been
                // chosen.
                mClickedProduct = clickedProduct;
                showAddressActivity();
            } else {
                mPresenter.requestGiftProduct(clickedProduct);
            }
        }

        @Override
        public void onProductClose() {
            mPresenter.clearGiftProduct();
        }
    };
    private ProductEntity mClickedProduct;

    GiftProductsAdapter.ProductItemListener mItemListener = product -> showDialog(product);

    public static GiftProductsFragment newInstance() {
        return new GiftProductsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no host activity the setup is skipped, leaving the dialog, adapter and toolbar
        // unset.
        if (mActivity == null) {
            return;
        }
        mGiftProductsDialog = new GiftProductsDialog(mActivity, mDialogListener);
        mListAdapter = new GiftProductsAdapter(mItemListener);
        // Also handed to the base class through mAdapter.
        mAdapter = mListAdapter;
        rvGiftProductList.setAdapter(mListAdapter);
        rvGiftProductList.setLayoutManager(new LinearLayoutManager(mActivity));
        showActionBar();
        loadData();
        initDialog();
    }

    private void loadData() {
        // Nothing is requested when no presenter has been set.
        if (mPresenter != null) {
            mPresenter.getNearById();
        }
    }

    private void initDialog() {
        redeemSuccessDialog = new GiftProductSuccess(mActivity);
        // The confirm button lives inside the popup's content, so it is looked up through the
        // popup; tapping it only closes the popup.
        TextView successConfirm = redeemSuccessDialog.findViewById(R.id.service_fee_confirm);
        successConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redeemSuccessDialog.dismiss();
            }
        });
    }

    public void successRedeem() {
        redeemSuccessDialog.showPopupWindow();
    }

    @Override
    public void showDialog(ProductEntity product) {
        mPresenter.addGiftProduct(product);
        mGiftProductsDialog.show(product);
    }

    @Override
    public void dismissDialog() {
        mPresenter.clearGiftProduct();
        mGiftProductsDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing a showing dialog here keeps its window from outliving the fragment.
        if (mGiftProductsDialog.isShowing()) {
            mGiftProductsDialog.dismiss();
        }

    }

    @Override
    public void showUserActivity() {
        super.showUserActivity();
    }

    @Override
    public void showGiftsActivity() {
        if (mActivity == null) {
            return;
        }
        Intent intent = new Intent(mActivity, GiftsActivity.class);
        startActivity(intent);
    }

    @Override
    public void setIsAddressSelected(int isAddressSelected) {
        misAddressSelected = isAddressSelected;
    }

    public void showAddressActivity() {
        Intent intent = new Intent(mActivity, AddressManagementActivity.class);
        Bundle bundle = new Bundle();
        // The extras go to the address management screen; request code 102 must match the check in
        // onActivityResult.
        bundle.putInt("type", 3);
        bundle.putString("giftProduct", "giftProduct");
        intent.putExtras(bundle);
        startActivityForResult(intent, 102);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Other request codes and a cancelled address screen are ignored, so no gift is requested.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            mPresenter.requestGiftProduct(mClickedProduct);
        }
    }

    @Override
    public void showCredit(String credit) {
        tvCredit.setText(credit);
    }

    @Override
    public void showGiftProducts(List<ProductEntity> products) {
        mListAdapter.setNewData(products);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift_products;
    }

    /**
     * The title goes in the toolbar's own text view and the default title is hidden, so only the
     * custom title shows. The navigation area finishes the activity, and the casts require the
     * host to be GiftProductsActivity.
     */
    private void showActionBar() {
        if (mActivity == null) {
            return;
        }
        ((TextView) tb.findViewById(R.id.tv_title)).setText(R.string.fragment_gift_products_title);
        ((GiftProductsActivity) mActivity).setSupportActionBar(tb);
        tb.findViewById(R.id.fl_navigation).setOnClickListener(v -> mActivity.finish());
        ActionBar supportActionBar = ((GiftProductsActivity) mActivity).getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Wired by the view binding to the my-gift row; it opens GiftsActivity.
     */
    @OnClick(R.id.ll_my_gift)
    public void onClick() {
        showGiftsActivity();
    }
}
