/*
 * Maps each action name to an Activity class that toClass() returns, so a caller holding an action
 * name can get its class through valueOf(name).toClass().
 */
package com.velvoro.velvoro.food.data;

import com.velvoro.velvoro.food.giftproducts.GiftProductsActivity;
import com.velvoro.velvoro.food.orderdetail.OrderDetailActivity;
import com.velvoro.velvoro.food.shopdetail.ShopDetailActivity;
import com.velvoro.velvoro.food.user.UserActivity;

public enum ActionType {
    GOTO_APP_LOGIN(UserActivity.class),
    GOTO_APP_SHOP_DETAIL(ShopDetailActivity.class),
    GOTO_APP_ORDER_DETAIL(OrderDetailActivity.class),
    GOTO_APP_CREDITMALL(GiftProductsActivity.class);

    private Class<?> mActivityClass;

    ActionType(Class<?> activityClass) {
        mActivityClass = activityClass;
    }

    public Class<?> toClass(){
        return mActivityClass;
    }

}
