/*
 * Binds each product row of a list, reading quantities from the selected-products map passed in at
 * construction. convert first looks up the row's product in that map by id. It then styles the row
 * as sold out or available and places the quantity over the image or beside the name, depending on
 * whether an image URL exists. It fills prices and up to two colored tags when the original price
 * is higher, and wires a throttled click that gives onChooseProduct the map's copy of a selected
 * product. getHeaderId groups rows by each entity's index.
 */
package com.velvoro.velvoro.food.products;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class ProductsEnglishAdapter extends ProductBaseAdapter {

    /**
     * Held here as well as passed to the base class; convert's click handlers call it.
     */
    private ProductItemListener mItemListener;

    public ProductsEnglishAdapter(Map<String, ProductEntity> mSelectedProducts, ProductItemListener mItemListener) {
        super(mSelectedProducts, mItemListener, R.layout.fragment_shop_products_item_en);
        this.mItemListener = mItemListener;
        this.mSelectedProducts = mSelectedProducts;
    }

    @Override
    protected void setSelectedProducts(Map<String, ProductEntity> mSelectedProducts) {
        super.setSelectedProducts(mSelectedProducts);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductEntity entity) {
        ImageView iv_product = (ImageView) helper.getView(R.id.iv_product);
        TextView tvItemCounterInImg = (TextView) helper.getView(R.id.tv_item_counter_in_img);
        ConstraintLayout layoutRightImg = (ConstraintLayout) helper.getView(R.id.fl_right_container);
        TextView tvItemCounter = (TextView) helper.getView(R.id.tv_item_counter);
        // When the map is null or empty, isSelected stays false and key stays empty, so only the
        // unselected branches run below.
        boolean isSelected = false;
        String key = "";

        if (mSelectedProducts != null && mSelectedProducts.size() > 0) {
            // Keys and values are copied into parallel lists, and key is read at the index of the
            // matching value. This relies on keySet and values iterating in the same order. The
            // loop stops at the first value whose product id matches.
            List<String> keys = new ArrayList<>(mSelectedProducts.keySet());
            List<ProductEntity> selectedProduct = new ArrayList<>(mSelectedProducts.values());

            for (ProductEntity productEntity : selectedProduct) {
                isSelected = productEntity.getProductId() == entity.getProductId();
                if (isSelected) {
                    key = keys.get(selectedProduct.indexOf(productEntity));
                    break;
                }
            }
        }


        // Stock 0 sets the texts to a translucent gray (alpha byte 0x55 in #AARRGGBB), dims them
        // to 0.6, raises a white cover to 0.5 and shows the sold-out image. The else branch
        // restores each of these, so recycled rows do not keep the sold-out look.
        if (entity.getStock() == 0) {
            helper.setTextColor(R.id.tv_name, Color.parseColor("#55999999"))
                    .setTextColor(R.id.tv_price, Color.parseColor("#55999999"))
                    .setTextColor(R.id.tv_special_sale_org_price, Color.parseColor("#55999999"));
            helper.setAlpha(R.id.tv_name, 0.6f).setAlpha(R.id.limitNum, 0.6f).setAlpha(R.id.tv_price, 0.6f)
                    .setAlpha(R.id.tv_special_sale_org_price, 0.6f).setAlpha(R.id.limitNumLayout, 0.6f)
                    .setAlpha(R.id.discountPercent, 0.6f).setAlpha(R.id.discountPercentFrame, 0.6f)
                    .setAlpha(R.id.white_cover, 0.5f);
            helper.setVisible(R.id.iv_sold_out, true).setVisible(R.id.discountPercentFrame, false);

        } else {
            helper.setTextColor(R.id.tv_name, Color.parseColor("#555555"))
                    .setTextColor(R.id.tv_price, Color.parseColor("#555555"))
                    .setTextColor(R.id.tv_special_sale_org_price, Color.parseColor("#929292"));
            helper.setAlpha(R.id.tv_name, 1).setAlpha(R.id.limitNum, 1).setAlpha(R.id.tv_price, 1)
                    .setAlpha(R.id.tv_special_sale_org_price, 1).setAlpha(R.id.limitNumLayout, 1)
                    .setAlpha(R.id.discountPercent, 1).setAlpha(R.id.discountPercentFrame, 1)
                    .setAlpha(R.id.white_cover, 0f);
            helper.setVisible(R.id.iv_sold_out, false).setVisible(R.id.discountPercentFrame, true);
        }

        //set product image
        boolean isContainImage = entity.getProductImage() != null && !entity.getProductImage().equals("");
        // A non-empty image URL shows the right-hand image block with the count laid over it.
        // Otherwise that block is hidden and the count sits in tv_item_counter. Each branch hides
        // the other counter view.
        if (isContainImage) {
            tvItemCounter.setVisibility(View.GONE);
            layoutRightImg.setVisibility(View.VISIBLE);
            if (isSelected) {
                // The count comes from the selected map's copy, not from the list item.
                int qty = mSelectedProducts.get(key).getQty();
                helper.setGone(R.id.tv_item_counter_in_img, true).setText(R.id.tv_item_counter_in_img, String.valueOf(qty));
            } else {
                helper.setGone(R.id.tv_item_counter_in_img, false);
            }
            GlideApp.with(mContext).load(entity.getProductImage())
                    .placeholder(R.mipmap.default_img_small)
                    .error(R.mipmap.default_img_small).into(iv_product);

        } else {
            tvItemCounterInImg.setVisibility(View.GONE);
            layoutRightImg.setVisibility(View.GONE);
            if (isSelected) {
                int qty = mSelectedProducts.get(key).getQty();
                helper.setGone(R.id.tv_item_counter, true).setText(R.id.tv_item_counter, String.valueOf(qty));
            } else {
                helper.setGone(R.id.tv_item_counter, false);
            }
        }
        //禁用无效按钮
        if (entity.getStock() != 0) {
            // Only in-stock rows react, and throttleFirst passes just the first tap in any
            // 2-second window. Sold-out rows get a subscription with no action, so their taps do
            // nothing.
            RxView.clicks(helper.itemView).throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            mItemListener.onChooseProduct(entity);
                        }
                    });
        } else {
            RxView.clicks(helper.itemView).subscribe();
        }
        //添加discount和price,originPrice
        if (entity.getmOrgPrice() > entity.getPrice()) {
            //有折扣商品
            helper.getView(R.id.discountPercent).setVisibility(View.VISIBLE);
            helper.getView(R.id.discountPercentFrame).setVisibility(View.VISIBLE);
            // Discount mode applies only when the original price exceeds the current price. Both
            // prices are formatted with the global_price string resource, and the original price
            // is struck through.
            double orgPrice = entity.getmOrgPrice();
            double discountPrice = entity.getPrice();
            double diffPrice = orgPrice - discountPrice;
            helper.setText(R.id.tv_name, entity.getProductName()).setText(R.id.tv_price, String.format(mContext.getResources().getString(R.string.global_price), entity.getPrice()))
                    .setText(R.id.tv_special_sale_org_price, String.format(mContext.getResources().getString(R.string.global_price), entity.getmOrgPrice()));

            helper.setGone(R.id.tv_special_sale_org_price, true);

            // Up to two tags show: the first in discountPercent and the second in limitNum. Each
            // tag color loses its first character and is rebuilt as the text color and, with alpha
            // byte 0x19 prepended, as a faint background. For example, "#FF5500" gives text
            // #FF5500 and background #19FF5500.
            if (entity.getmProductTag() != null && entity.getmProductTag().size() > 0) {
                helper.getView(R.id.discountPercent).setVisibility(View.VISIBLE);
                helper.getView(R.id.discountPercentFrame).setVisibility(View.VISIBLE);
                helper.setText(R.id.discountPercent, entity.getmProductTag().get(0).getTag());
                String colorSpecialSale = entity.getmProductTag().get(0).getColor();
                colorSpecialSale = colorSpecialSale.substring(1);
                helper.setTextColor(R.id.discountPercent, Color.parseColor("#" + colorSpecialSale)).setBackgroundColor(R.id.discountPercentFrame, Color.parseColor("#19" + colorSpecialSale));
                if (entity.getmProductTag().size() > 1) {
                    helper.getView(R.id.limitNum).setVisibility(View.VISIBLE);
                    helper.getView(R.id.limitNumLayout).setVisibility(View.VISIBLE);
                    helper.setText(R.id.limitNum, entity.getmProductTag().get(1).getTag());
                    String colorLimitNum = entity.getmProductTag().get(1).getColor();
                    colorLimitNum = colorLimitNum.substring(1);
                    helper.setTextColor(R.id.limitNum, Color.parseColor("#" + colorLimitNum)).setBackgroundColor(R.id.limitNumLayout, Color.parseColor("#19" + colorLimitNum));
                } else {
                    helper.setGone(R.id.limitNum, false).setGone(R.id.limitNumLayout, false);
                }
            } else {
                // With no tags, every tag view hides even though the price is discounted.
                helper.setGone(R.id.discountPercent, false).setGone(R.id.discountPercentFrame, false).setGone(R.id.limitNum, false).setGone(R.id.limitNumLayout, false);
            }
            TextView line = helper.getView(R.id.tv_special_sale_org_price);
            // OR-ing the flag keeps the paint's other flags in place.
            line.getPaint().setFlags(line.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间加横线
        } else {
            // With no discount, only the name and current price show; the tags and the original
            // price hide.
            helper.getView(R.id.discountPercent).setVisibility(View.GONE);
            helper.getView(R.id.discountPercentFrame).setVisibility(View.GONE);
            helper.setText(R.id.tv_name, entity.getProductName()).setText(R.id.tv_price, String.format(mContext.getResources().getString(R.string.global_price), entity.getPrice()));
            helper.setGone(R.id.tv_special_sale_org_price, false);
            helper.setGone(R.id.limitNum, false).setGone(R.id.limitNumLayout, false);
        }


        //set product description
        boolean isContainDesc = entity.getProductDesc() != null && !entity.getProductDesc().equals("");
        // The description view is shown only for a non-null, non-empty description.
        if (isContainDesc) {
            helper.setGone(R.id.tv_dishes_description, true).setText(R.id.tv_dishes_description, entity.getProductDesc());
        } else {
            helper.setGone(R.id.tv_dishes_description, false);
        }
        // finalEntity is the selected map's copy when one exists, so the handler below receives
        // the chosen quantity; otherwise it is the list item itself.
        ProductEntity finalEntity = isSelected ? mSelectedProducts.get(key) : entity;

        //禁用无效按钮
        if (entity.getStock() != 0) {
            // This second subscription on itemView passes finalEntity rather than entity.
            RxView.clicks(helper.itemView).throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            mItemListener.onChooseProduct(finalEntity);
                        }
                    });
        } else {
            RxView.clicks(helper.itemView).subscribe();
        }

    }

    @Override
    public long getHeaderId(int i) {
        // Each row's getIndex value serves as its header id, so rows with equal values share a
        // header.
        return getData().get(i).getIndex();
    }
}
