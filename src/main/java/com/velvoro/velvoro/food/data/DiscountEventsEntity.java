/*
 * Groups a response's discount events into four nullable lists that Gson fills from full_discount,
 * shop_full_discount, shop_flash_sale and shop_product_sale; an absent key leaves its list null.
 * The object is Serializable, so it can be passed whole as long as its element types serialize.
 */
package com.velvoro.velvoro.food.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nullable;

public final class DiscountEventsEntity implements Serializable {

    /**
     * The key full_discount lands in mNewUserDiscount, while getFullDiscount returns the
     * shop_full_discount list; read the getter names with this mapping in mind.
     */
    @SerializedName("full_discount")
    @Nullable
    private List<FullDiscountEntity> mNewUserDiscount;

    @SerializedName("shop_full_discount")
    @Nullable
    private List<FullDiscountEntity> mFullDiscount;

    @SerializedName("shop_flash_sale")
    @Nullable
    private List<FlashSaleEntity> mFlashSale;

    @SerializedName("shop_product_sale")
    @Nullable
    private List<ShopProductSaleEntity> mShopProductSale;

    @Nullable
    public List<FullDiscountEntity> getmNewUserDiscount() {
        return mNewUserDiscount;
    }

    public void setmNewUserDiscount(@Nullable List<FullDiscountEntity> mNewUserDiscount) {
        this.mNewUserDiscount = mNewUserDiscount;
    }

    @Nullable
    public List<FullDiscountEntity> getFullDiscount() {
        return mFullDiscount;
    }

    public void setFullDiscount(List<FullDiscountEntity> fullDiscount) {
        this.mFullDiscount = fullDiscount;
    }

    @Nullable
    public List<FlashSaleEntity> getFlashSale() {
        return mFlashSale;
    }

    public void setFlashSale(List<FlashSaleEntity> flashSale) {
        this.mFlashSale = flashSale;
    }

    @Nullable
    public List<ShopProductSaleEntity> getmShopProductSale() {
        return mShopProductSale;
    }

    public void setmShopProductSale(@Nullable List<ShopProductSaleEntity> mShopProductSale) {
        this.mShopProductSale = mShopProductSale;
    }
}
