/*
 * Gson model of a category: name and image come from JSON, the JSON id is kept in mType, and
 * mlcImg holds an int image value set on the client. CatImg lists the string keys allowed for a
 * category-image value.
 */
package com.velvoro.velvoro.food.data;

import androidx.annotation.StringDef;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class CategoryEntity {
    @SerializedName("image")
    private String mImg;
    @SerializedName("name")
    private String mName;
    @SerializedName("id")
    private int mType;//用来保存对应分类的ID
    public String getmImg() {
        return mImg;
    }

    public void setmImg(String mImg) {
        this.mImg = mImg;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }
    public int getmType() {
        return mType;
    }
    public int mlcImg;//客户端预置的图片

    public int getMlcImg() {
        return mlcImg;
    }

    public void setMlcImg(int mlcImg) {
        this.mlcImg = mlcImg;
    }

    @StringDef({CatImg.PASTA, CatImg.PIZZA, CatImg.INDIAN, CatImg.ITALIAN, CatImg.MEXICAN, CatImg.WINGS, CatImg.FASTFOOD, CatImg.STORE, CatImg.ORDER, CatImg.BAKERY, CatImg.CAFE, CatImg.SEAFOOD, CatImg.LIFE, CatImg.FREE_DELIVERY, CatImg.DISCOVER, CatImg.KOREAN, CatImg.DESERT, CatImg.BUBBLE_TEA, CatImg.JAPANESE, CatImg.HOTPOT, CatImg.CHINESE, CatImg.BURGER, CatImg.VIETNAMES, CatImg.BRUNCH, CatImg.GRILL_BBQ,CatImg.THAI, CatImg.VEGETSRIAN,CatImg.SZECHUAN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CatImg {
        String VIETNAMES = "vietnamese";
        String THAI= "thai";
        String VEGETSRIAN= "vegetarian";
        String BUBBLE_TEA = "bubble_tea";
        String KOREAN = "korean";
        String JAPANESE = "japanese";
        String CHINESE = "chinese";
        String PASTA = "pasta";
        String PIZZA = "pizza";
        String INDIAN = "indian";
        String ITALIAN = "italian";
        String MEXICAN = "mexican";
        String WINGS = "wings";
        String FASTFOOD = "fastfood";
        String BAKERY = "bakery";
        String CAFE = "cafe";
        String SEAFOOD = "seafood";
        String DESERT = "desert";
        String BRUNCH = "brunch";
        String GRILL_BBQ = "grill_bbq";
        String HOTPOT = "hotpot";
        String SZECHUAN = "szechuan";
        String BURGER = "burger";
        String ORDER = "order";
        // STORE's value is "stores", so code comparing against this key must use that spelling.
        String STORE= "stores";
        String LIFE = "life";
        String DISCOVER = "discover";
        String FREE_DELIVERY = "free_delivery";
    }
}
