/*
 * Binds one product row to its ProductEntity: image, name, price, sale tags, stock state, and the
 * controls for choosing or counting the product. convert runs in fixed stages: image click, stock
 * styling, price and tags, then either the options button or the add/remove counter. A later stage
 * can override visibility set by an earlier one. Taps go to the ProductItemListener given at
 * construction, and the counter reads quantities from the shared string-keyed selected-products
 * map. Sold-out items (stock 0) are dimmed, and their tap handlers are cleared or replaced by
 * no-ops.
 */
package com.velvoro.velvoro.food.products;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.common.utils.glide.LengthUntilConverter;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.utils.StringBuilderUntil;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

class ProductsAdapter extends ProductBaseAdapter{

    /**
     * Receives the choose, add and remove taps; the same listener is also handed to the base
     * constructor.
     */
    private ProductItemListener mItemListener;

    /**
     * mSelectedProducts is assigned here as well as passed to the base constructor; convert reads
     * it to find each row's selected quantity.
     */
    ProductsAdapter(Map<String, ProductEntity> selectedProducts,ProductItemListener itemListener) {
        super(selectedProducts, itemListener,R.layout.fragment_products_product_item);
        this.mItemListener = itemListener;
        this.mSelectedProducts = selectedProducts;
    }

    @Override
    protected void setSelectedProducts(Map<String, ProductEntity> selectedProducts) {
        super.setSelectedProducts(selectedProducts);
    }

    /**
     * Uses indexOf, so the lookup relies on ProductEntity.equals and gives -1 when the product is
     * not in the list.
     */
    public int getPosition(ProductEntity productEntity) {
        return mData.indexOf(productEntity);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ProductEntity item) {
        Log.d("debug", "convert: " + item.getProductId());
        ImageView iv_product = viewHolder.getView(R.id.iv_product);

        iv_product.setElevation(LengthUntilConverter.convertDpToPx(mContext, 5));

        String imgUrl = StringBuilderUntil.checkNullString(item.getProductImage());
        // The same small default image shows while loading and when the load fails.
        GlideApp.with(mContext).load(imgUrl)
                .placeholder(R.mipmap.default_img_small)
                .error(R.mipmap.default_img_small)
                .into(iv_product);

        // Image clicks are throttled so only the first tap in any two-second window reaches
        // onChooseProduct.
        if (item.getStock() != 0){
            RxView.clicks(viewHolder.getView(R.id.iv_product))
                    .throttleFirst(2, TimeUnit.SECONDS) // 2秒内 只响应第一次点击事件
                    .subscribe(aVoid -> mItemListener.onChooseProduct(item));
        }else {
            // For a sold-out item an empty subscription still takes over the image's click
            // listener, so a reused holder stops forwarding taps left from an earlier in-stock
            // binding.
            RxView.clicks(viewHolder.getView(R.id.iv_product)).subscribe();
        }

        // Every view touched here is set in both branches, because holders are reused and would
        // otherwise keep the previous product's look.
        if (item.getStock() != 0){
            viewHolder.setTextColor(R.id.tv_name, Color.parseColor("#555555")).setTextColor(R.id.tv_price,Color.parseColor("#555555"))
                    .setTextColor(R.id.tv_special_sale_org_price,Color.parseColor("#929292"));
            viewHolder
                    .setAlpha(R.id.tv_name,1F)
                    .setAlpha(R.id.limitNum,1f)
                    .setAlpha(R.id.tv_price,1f)
                    .setAlpha(R.id.tv_special_sale_org_price,1f)
                    .setAlpha(R.id.limitNumLayout,1f)
                    .setAlpha(R.id.discountPercent,1f)
                    .setAlpha(R.id.discountPercentFrame,1f)
                    .setAlpha(R.id.white_cover,0f);
            viewHolder
                    .setVisible(R.id.iv_sold_out,false)
                    .setVisible(R.id.discountPercentFrame,true)
                    .setVisible(R.id.im_add,true)
                    .setVisible(R.id.im_remove,true)
                    .setVisible(R.id.bt_choice,true)
                    .setVisible(R.id.tv_product_num,true);
        }else {
            // Sold-out styling uses grey text at alpha 0x55 (about a third opaque), 0.6 view alpha
            // and a half-opaque white cover, shows the sold-out badge and hides the quantity
            // controls with setVisible, which keeps their layout space.
            viewHolder.setTextColor(R.id.tv_name, Color.parseColor("#55999999")).setTextColor(R.id.tv_price,Color.parseColor("#55999999"))
                    .setTextColor(R.id.tv_special_sale_org_price,Color.parseColor("#55999999"));
            viewHolder
                    .setAlpha(R.id.tv_name,0.6f)
                    .setAlpha(R.id.limitNum,0.6f)
                    .setAlpha(R.id.tv_price,0.6f)
                    .setAlpha(R.id.tv_special_sale_org_price,0.6f)
                    .setAlpha(R.id.limitNumLayout,0.6f)
                    .setAlpha(R.id.discountPercent,0.6f)
                    .setAlpha(R.id.discountPercentFrame,0.6f)
                    .setAlpha(R.id.white_cover,0.5f);
            viewHolder
                    .setVisible(R.id.iv_sold_out,true)
                    .setVisible(R.id.discountPercentFrame,false)
                    .setVisible(R.id.im_add,false)
                    .setVisible(R.id.im_remove,false)
                    .setVisible(R.id.bt_choice,false)
                    .setVisible(R.id.tv_product_num,false);
        }


        // A sale is detected only when the original price is strictly above the current price;
        // equal prices take the plain branch.
        if (item.getmOrgPrice()>item.getPrice()){
            viewHolder.getView(R.id.ll_special_sale).setVisibility(View.VISIBLE);

            viewHolder.setText(R.id.tv_name,item.getProductName())
                    .setText(R.id.tv_price, String.format(mContext.getResources().getString(R.string.global_price),item.getPrice()))
                    .setText(R.id.tv_special_sale_org_price, String.format(mContext.getResources().getString(R.string.global_price),item.getmOrgPrice()));
            // setGone with true makes the view visible, so the struck-through original price
            // appears beside the sale price.
            viewHolder.setGone(R.id.tv_special_sale_org_price,true);
            if (item.getmProductTag()!=null){
                viewHolder.getView(R.id.discountPercent).setVisibility(View.VISIBLE);
                viewHolder.getView(R.id.discountPercentFrame).setVisibility(View.VISIBLE);
                viewHolder.setText(R.id.discountPercent,item.getmProductTag().get(0).getTag());
                // substring(1) drops the first character of the tag colour, e.g. "#E53935" becomes
                // "E53935". The text uses "#E53935", and the frame gets "#19E53935", the same
                // colour at about 10% opacity (0x19 is 25 of 255).
                String discountPercentBgColor1 = item.getmProductTag().get(0).getColor().substring(1);
                viewHolder.setTextColor(R.id.discountPercent,Color.parseColor("#"+discountPercentBgColor1));
                viewHolder.setBackgroundColor(R.id.discountPercentFrame,Color.parseColor("#19"+discountPercentBgColor1));
                // A second tag, when present, fills the limit badge in the same way; at most the
                // first two tags are shown.
                if (item.getmProductTag().size()>1){
                    viewHolder.getView(R.id.limitNum).setVisibility(View.VISIBLE);
                    viewHolder.getView(R.id.limitNumLayout).setVisibility(View.VISIBLE);
                    viewHolder.setText(R.id.limitNum,item.getmProductTag().get(1).getTag());
                    String discountPercentBgColor2 = item.getmProductTag().get(1).getColor().substring(1);
                    viewHolder.setTextColor(R.id.limitNum,Color.parseColor("#"+discountPercentBgColor2));
                    viewHolder.setBackgroundColor(R.id.limitNumLayout,Color.parseColor("#19"+discountPercentBgColor2));
                }else {
                    viewHolder.setGone(R.id.limitNum,false);
                    viewHolder.setGone(R.id.limitNumLayout,false);
                }
            }else {
                viewHolder.setGone(R.id.discountPercent,false);
                viewHolder.setGone(R.id.discountPercentFrame,false);
                viewHolder.setGone(R.id.limitNum,false);
                viewHolder.setGone(R.id.limitNumLayout,false);
            }
            ((TextView)viewHolder.getView(R.id.tv_special_sale_org_price)).getPaint().setStrikeThruText(true);
        }else {
            // Without a sale, the sale layout, the discount badge and the original price are
            // hidden, so a reused holder shows no stale sale data.
            viewHolder.getView(R.id.ll_special_sale).setVisibility(View.GONE);
            viewHolder.getView(R.id.discountPercent).setVisibility(View.GONE);
            viewHolder.getView(R.id.discountPercentFrame).setVisibility(View.GONE);
            viewHolder.setText(R.id.tv_name,item.getProductName())
                    .setText(R.id.tv_price,String.format(mContext.getResources().getString(R.string.global_price),item.getPrice()));
            viewHolder.setGone(R.id.tv_special_sale_org_price,false);
        }

        // Products with options use the choose button instead of the plus/minus counter; taps on
        // the whole row or on the button call onChooseProduct, throttled to one per two seconds.
        if (item.getOptions() != null && item.getOptions().size() >0){
            viewHolder.setGone(R.id.ll_number, false)
                    .setGone(R.id.bt_choice, true);
            if (item.getStock() != 0){
                RxView.clicks(viewHolder.itemView)
                        .throttleFirst(2, TimeUnit.SECONDS) // 2秒内 只响应第一次点击事件
                        .subscribe(aVoid -> mItemListener.onChooseProduct(item));
                RxView.clicks(viewHolder.getView(R.id.bt_choice))
                        .throttleFirst(2, TimeUnit.SECONDS) // 2秒内 只响应第一次点击事件
                        .subscribe(aVoid -> mItemListener.onChooseProduct(item));
            }else {
                // Sold-out items with options hide both controls and replace the row and button
                // listeners with empty subscriptions.
                viewHolder.setGone(R.id.ll_number, false)
                        .setGone(R.id.bt_choice, false);
                RxView.clicks(viewHolder.itemView).subscribe();
                RxView.clicks(viewHolder.getView(R.id.bt_choice)).subscribe();
            }


        }else {
            // Without options the counter is shown and the choose button hidden.
            viewHolder.setGone(R.id.ll_number,true)
                    .setGone(R.id.bt_choice, false);

            boolean hasProduct = false;
            String tempKey = "";
            if (mSelectedProducts != null && mSelectedProducts.size()>0){
                // Keys and values are copied into two lists from the same map, and the matched
                // value's position in one list picks the key from the other.
                List<String> keys = new ArrayList<>(mSelectedProducts.keySet());
                List<ProductEntity> selectProducts = new ArrayList<>(mSelectedProducts.values());


                for (ProductEntity selectedItem : selectProducts){
                    // hasProduct is overwritten on each pass, but the loop breaks on the first id
                    // match, so afterwards it is true only if some selected product has this id.
                    hasProduct = selectedItem.getProductId() == (item.getProductId());
                    if (hasProduct){
                        // indexOf uses equals and returns the first equal value, which is the
                        // matched entry unless an earlier value equals it.
                        tempKey = keys.get(selectProducts.indexOf(selectedItem));
                        break;
                    }
                }
            }
            if (hasProduct) {
                // The count shown is the qty of the selected entry found above. For a sold-out
                // product this re-shows remove and count after the stock block hid them.
                viewHolder.setGone(R.id.im_remove, true)
                        .setGone(R.id.tv_product_num, true)
                        .setText(R.id.tv_product_num, String.valueOf(mSelectedProducts.get(tempKey).getQty()));

                // Remove is wired only when in stock; a null listener clears one left from an
                // earlier binding.
                if (item.getStock() != 0){
                    viewHolder.getView(R.id.im_remove).setOnClickListener(view -> mItemListener.onRemoveProduct(item));
                }else {
                    viewHolder.getView(R.id.im_remove).setOnClickListener(null);
                }

            } else {
                // When the product is not selected, remove and count are gone and the count text
                // is reset to 0.
                viewHolder.setGone(R.id.im_remove, false)
                        .setGone(R.id.tv_product_num, false)
                        .setText(R.id.tv_product_num,"0");
            }

            // Row taps and the plus button both call onAddProduct; both listeners are cleared for
            // sold-out items.
            if (item.getStock() != 0){
                viewHolder.itemView.setOnClickListener(v -> mItemListener.onAddProduct(item));
                viewHolder.getView(R.id.im_add).setOnClickListener(v -> mItemListener.onAddProduct(item));
            }else {
                viewHolder.itemView.setOnClickListener(null);
                viewHolder.getView(R.id.im_add).setOnClickListener(null);
            }

        }

    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the product's index value, so rows with equal index share one header
        // id; position must be valid for mData.
        return mData.get(position).getIndex();
    }

}
