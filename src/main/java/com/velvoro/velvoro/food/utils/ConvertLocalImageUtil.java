/*
 * Turns an icon name sent by the server into a bundled mipmap resource id through two fixed string
 * tables, one for cuisine categories carrying the cate_ marker and one for home-page entry names.
 * Names in neither table give 0, so callers must check for 0 before using the result as a
 * resource.
 */
package com.velvoro.velvoro.food.utils;

import com.velvoro.velvoro.R;

public class ConvertLocalImageUtil {
    /**
     * 将后台返回的网络图片换成本地的图片
     */
    public static int convertLocalImage(String iconName) {
        // 0 is the no-match result; Android never assigns resource id 0.
        int imageId = 0;

        // A null iconName throws NullPointerException here. The test finds cate_ anywhere, but
        // substring(5) drops the first five characters, so the marker is expected at the start:
        // "cate_pizza" becomes "pizza".
        if (iconName.contains("cate_")) {
            switch (iconName.substring(5)) {
                // Matching is exact and case-sensitive, so "cate_Pizza" or "cate_pizza " falls
                // through to 0.
                case "bubble_tea":
                    imageId = R.mipmap.icon_drink;
                    break;
                case "burger":
                    imageId = R.mipmap.icon_hamburger;
                    break;
                case "bakery":
                    imageId = R.mipmap.icon_bakery;
                    break;
                case "cafe":
                    imageId = R.mipmap.icon_coffee;
                    break;
                case "chinese":
                    imageId = R.mipmap.icon_chinese;
                    break;
                case "japanese":
                    imageId = R.mipmap.icon_japanese;
                    break;
                case "korean":
                    imageId = R.mipmap.icon_korea;
                    break;
                case "mexican":
                    imageId = R.mipmap.icon_mexico;
                    break;
                case "pasta":
                    imageId = R.mipmap.icon_pho;
                    break;
                case "pizza":
                    imageId = R.mipmap.icon_pizza;
                    break;
                case "seafood":
                    imageId = R.mipmap.icon_seafood;
                    break;
                case "szechuan":
                    imageId = R.mipmap.icon_chuan;
                    break;
                case "thai":
                    imageId = R.mipmap.icon_thai;
                    break;
                case "vegetarian":
                    imageId = R.mipmap.icon_salad;
                    break;
                case "vietnamese":
                    imageId = R.mipmap.icon_vietnam;
                    break;
                case "wings":
                    imageId = R.mipmap.icon_wing;
                    break;
                case "brunch":
                    imageId = R.mipmap.icon_brunch;
                    break;
                case "desert":
                    imageId = R.mipmap.icon_cake;
                    break;
                case "fastfood":
                    imageId = R.mipmap.icon_fastfood;
                    break;
                case "grill_bbq":
                    imageId = R.mipmap.icon_bbq;
                    break;
                case "hotpot":
                    imageId = R.mipmap.icon_hotpot;
                    break;
                case "indian":
                    imageId = R.mipmap.icon_india;
                    break;
                case "italian":
                    imageId = R.mipmap.icon_italy;
                    break;
            }
        } else {
            // Names without the marker are matched whole, e.g. "free_delivery" gives
            // home_cat_no_shipping_fee_point, while a bare "pizza" gives 0.
            switch (iconName) {
                case "order":
                    imageId = R.mipmap.home_cat_icon_food;
                    break;
                case "stores":
                    imageId = R.mipmap.home_cat_icon_vip;
                    break;
                case "free_delivery":
                    imageId = R.mipmap.home_cat_no_shipping_fee_point;
                    break;
                case "life":
                    imageId = R.mipmap.icon_score;
                    break;
                case "discover":
                    imageId = R.mipmap.icon_discover;
                    break;
            }
        }
        return imageId;
    }

}
