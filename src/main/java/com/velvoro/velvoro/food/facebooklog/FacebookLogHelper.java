/*
 * Sends add-to-cart and purchase events to the Facebook App Events logger, with a parameter bundle
 * holding content id, content type and currency. There are two add-to-cart overloads. One takes
 * the type and currency from the caller, and the other reads them from PreferenceEntity's static
 * values. Each call creates a new logger from the given context.
 */
package com.velvoro.velvoro.food.facebooklog;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.tencent.mm.opensdk.utils.Log;

import java.math.BigDecimal;
import java.util.Currency;

public class FacebookLogHelper {

    /**
     * 添加到购物车事件
     * @param contentId
     * @param contentType
     * @param currency
     * @param valueToSum
     */
    public static void logAddedToCartEvent(Context context,String contentId,
                                           String contentType,String currency,double valueToSum){
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle bundle = new Bundle();
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID,contentId);
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE,contentType);
        bundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY,currency);
        // valueToSum is passed to the logger as the event's value, separate from the bundle
        // parameters.
        logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART,valueToSum,bundle);
    }



    public static void logAddedToCartEvent(Context context,String id,double price){
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle bundle = new Bundle();
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID,id);
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, PreferenceEntity.contentTypeProduct);
        bundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, PreferenceEntity.currencyType);
        logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART,price,bundle);
        Log.e("---->","logAddedToCartEvent >>>>>> end::" + bundle.toString());
    }

    /**
     * 用户提供成功完成购买后记录下来。
     * @param context
     * @param orderId
     * @param price
     */
    public static void logPurchasedEvent(Context context,String orderId,double price){
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle bundle = new Bundle();
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, PreferenceEntity.contentTypeOrder);
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, orderId);
        bundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, PreferenceEntity.currencyType);
        // Currency.getInstance throws IllegalArgumentException if PreferenceEntity.currencyType is
        // not an ISO 4217 code, and NullPointerException if it is null, so no purchase is logged
        // in either case. BigDecimal.valueOf uses the double's string form, so 12.5 becomes
        // exactly 12.5.
        logger.logPurchase(BigDecimal.valueOf(price), Currency.getInstance(PreferenceEntity.currencyType),bundle);
    }

}
