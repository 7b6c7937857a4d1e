/*
 * Maps card-brand strings to brand icons and builds a masked card number that shows only the last
 * four characters.
 */
package com.velvoro.velvoro.food.utils;

import com.velvoro.velvoro.R;

/**
 * 银行卡工具类
 */
public class BankCardNoUtil {
    /**
     * Unknown brands return 0, which Android never uses as a resource id; a null card_type makes
     * the string switch throw NullPointerException.
     */
    public static int cardTypeImage(String card_type) {
        int image = 0;
        switch (card_type) {
            case "visa":  //visa 银行卡
                image = R.mipmap.icon_visa;
                break;
            case "master": // master银行卡
            case "mastercard": // master银行卡
                image = R.mipmap.icon_master;
                break;
            case "amex": // amex银行卡
                image = R.mipmap.icon_amex;
                break;
            default:
                break;
        }
        return image;
    }

    public static String encryptCardNo(String cardNo, String type) {
        String result = "";
        if (type.equals("visa") || type.equals("master") || type.equals("mastercard")) {    //16位长度数字
            result = "**** **** **** ";
        } else if (type.equals("amex")) {
            result = "**** **** **** *";
        }
        // Unknown types get no mask; e.g. "4111111111111234" as visa gives "**** **** **** 1234",
        // and a number of four or fewer characters is appended whole.
        result += cardNo.length() > 4 ? cardNo.substring(cardNo.length() - 4) : cardNo;
        return result;
    }
}
