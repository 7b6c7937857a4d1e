/*
 * Binds grocery product cards. Each card loads its image with Glide and shows the price, plus a
 * struck-through original price when discounted. Products without options also get cart controls
 * that reflect the quantity found in the shared selected-products map, matched by product id. Taps
 * go to ProductItemListener: the card goes to onChooseProduct, add goes to onAddProduct, and
 * remove or minus goes to onRemoveProduct. Section headers come from each product's index, as in
 * the base class.
 */
package com.velvoro.velvoro.food.products;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.utils.StringBuilderUntil;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

// For grocery product_card
class GroceryProductsAdapter extends ProductBaseAdapter {
    /**
     * A separate copy is kept because the base class field is private.
     */
    private ProductItemListener mItemListener;

    GroceryProductsAdapter(Map<String, ProductEntity> selectedProducts, ProductItemListener itemListener) {
        super(selectedProducts, itemListener, R.layout.item_grocery_product_card);
        mItemListener = itemListener;
        mSelectedProducts = selectedProducts;
    }

    @Override
    protected void setSelectedProducts(Map<String, ProductEntity> selectedProducts) {
        // Delegates to the base, whose Guava check throws NullPointerException for a null map.
        super.setSelectedProducts(selectedProducts);
    }

    @Override
    public int getPosition(ProductEntity productEntity) {
        return getData().indexOf(productEntity);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductEntity item) {
        Log.d("debug", "convert: "+item.getProductId());

        ImageView imageView = helper.getView(R.id.product_img);
        String productImage = StringBuilderUntil.checkNullString(item.getProductImage());
        // The same default image shows while loading and when loading fails.
        GlideApp.with(mContext).load(productImage)
                .placeholder(R.mipmap.default_img_small)
                .error(R.mipmap.default_img_small)
                .into(imageView);

        // In stock only: throttleFirst lets the first tap through and drops others for two
        // seconds. Taps at 0s, 1s and 2.5s deliver those at 0s and 2.5s.
        if(item.getStock() != 0){
            RxView.clicks(helper.getView(R.id.ll_container)).throttleFirst
                    (2, TimeUnit.SECONDS).subscribe(o -> {
                mItemListener.onChooseProduct(item);
            });
        }else{
            // Out-of-stock cards subscribe with no action, so no choose callback is added.
            RxView.clicks(helper.getView(R.id.ll_container)).subscribe();
        }

        // A discount is shown when the original price is above the current one. For example, 5.00
        // against 3.50 sets both texts through the global_price format.
        if (item.getmOrgPrice() > item.getPrice()) {
            helper.setText(R.id.tv_product_name, item.getProductName())
                    .setText(R.id.tv_prod_discount_price, String.format(mContext.getResources().getString(R.string.global_price),item.getPrice()))
                    .setText(R.id.tv_prod_org_price, String.format(mContext.getResources().getString(R.string.global_price),item.getmOrgPrice()));

            // The flag means visible here, so the original price is shown.
            helper.setGone(R.id.tv_prod_org_price, true);

            // Only the first tag is used. An empty tag list throws IndexOutOfBoundsException at
            // get(0).
            if (item.getmProductTag() != null) {
                helper.getView(R.id.discount_tag).setVisibility(View.VISIBLE);
                helper.setText(R.id.discount_tag,item.getmProductTag().get(0).getTag());
                item.getmProductTag().get(0).getColor().substring(1);
            } else {
                // The flag false hides the tag.
                helper.setGone(R.id.discount_tag, false);
            }

            ((TextView)helper.getView(R.id.tv_prod_org_price)).getPaint().setStrikeThruText(true);

        } else {
            // Resets the tag and original price on views left over from a discounted item.
            helper.getView(R.id.discount_tag).setVisibility(View.GONE);
            helper.setText(R.id.tv_product_name, item.getProductName())
                    .setText(R.id.tv_prod_discount_price, String.format(mContext.getResources().getString(R.string.global_price),item.getPrice()));
            helper.setGone(R.id.tv_prod_org_price, false);
        }

        // Cart controls are bound only when options are null or empty.
        if(item.getOptions() == null || item.getOptions().size()<=0 ){
            String mKey = "";
            boolean isExist = false;
            // The map is keyed by strings, so the product is found by scanning values for the same
            // id. The key and value lists come from one map in one iteration order, so a value's
            // index gives its key. For example, keys [a, b] with values [p1, p2] and a match on p2
            // give key b.
            if (mSelectedProducts != null && mSelectedProducts.size() > 0) {
                List<String> mSelectedKeys = new ArrayList<>(mSelectedProducts.keySet());
                List<ProductEntity> mSelectedProds = new ArrayList<>(mSelectedProducts.values());
                for (ProductEntity prod : mSelectedProds) {
                    // isExist is reassigned each pass, so it stays false when no product has a
                    // matching id.
                    isExist = prod.getProductId() == item.getProductId();
                    if (isExist) {
                        mKey = mSelectedKeys.get(mSelectedProds.indexOf(prod));
                        break;
                    }
                }
            }

            Log.d("dev","yes");
            // Defaults before branching: the count and cover are hidden and the cart button is
            // shown.
            helper.setVisible(R.id.prod_num, false).setVisible(R.id.cart_btn, true).setVisible(R.id.ll_container_cover, false);
            if (isExist) {
                helper.setGone(R.id.btn_rm, true)
                        .setGone(R.id.prod_num_mid, true)
                        .setText(R.id.prod_num_mid, String.valueOf(mSelectedProducts.get(mKey).getQty()));
                // When out of stock, remove has no listener but minus still removes, so the
                // quantity can still be lowered.
                if (item.getStock() != 0) {
                    helper.getView(R.id.btn_rm).setOnClickListener(v -> mItemListener.onRemoveProduct(item));
                    helper.getView(R.id.btn_minus).setOnClickListener(v -> mItemListener.onRemoveProduct(item));
                }else{
                    helper.getView(R.id.btn_rm).setOnClickListener(null);
                    helper.getView(R.id.btn_minus).setOnClickListener(v -> mItemListener.onRemoveProduct(item));
                }

                Log.d("dev", String.valueOf(mSelectedProducts.get(mKey).getQty()));
                // A quantity above 1 shows minus, the count and the cover, and hides cart and
                // remove. A quantity of 1 shows remove instead of minus. A quantity of 0 or below
                // changes neither.
                if (mSelectedProducts.get(mKey).getQty() > 1) {
                    helper.setVisible(R.id.cart_btn, false).setVisible(R.id.btn_rm, false).setVisible(R.id.prod_num, true).setVisible(R.id.btn_minus, true).setVisible(R.id.ll_container_cover, true);
                }else if(mSelectedProducts.get(mKey).getQty() == 1){
                    helper.setVisible(R.id.prod_num, true).setVisible(R.id.btn_rm, true).setVisible(R.id.btn_minus, false).setVisible(R.id.ll_container_cover, true);
                }
            } else {
                // The product is not selected: controls are hidden and the count reads "0".
                helper.setVisible(R.id.btn_rm, false).setVisible(R.id.btn_minus, false).setVisible(R.id.prod_num_mid, false).setText(R.id.prod_num_mid, "0");
            }

            // Only in-stock items add. Null clears a listener left on a recycled holder.
            if (item.getStock() != 0) {
                helper.getView(R.id.cart_btn).setOnClickListener(v -> mItemListener.onAddProduct(item));
                helper.getView(R.id.btn_add).setOnClickListener(v -> mItemListener.onAddProduct(item));
            }else{
                helper.getView(R.id.cart_btn).setOnClickListener(null);
                helper.getView(R.id.btn_add).setOnClickListener(null);
            }
        }
    }

    /**
     * Adjacent rows with equal ids share one sticky header. This is the same as the base class.
     */
    @Override
    public long getHeaderId(int position) {
        return getData().get(position).getIndex();
    }
}
