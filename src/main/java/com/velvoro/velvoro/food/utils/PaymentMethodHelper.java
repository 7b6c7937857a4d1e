/*
 * Builds a new mutable list of the three online payment codes, wxpay, alipay and onlinepay, on
 * every call.
 */
package com.velvoro.velvoro.food.utils;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodHelper {
    public static List<String> getOnlinePaymentMethods(){
        List<String> paymentMethodsList = new ArrayList<>();
        paymentMethodsList.add("wxpay");
        paymentMethodsList.add("alipay");
        paymentMethodsList.add("onlinepay");
        return paymentMethodsList;
    }
}
