/*
 * Checks BankCardNoUtil's two lookups keyed by a brand string: the masked number shown for a card
 * and the mipmap icon for its brand.
 */
package com.velvoro.velvoro.food.utils;

import static org.junit.Assert.assertEquals;

import com.velvoro.velvoro.R;

import org.junit.Test;

/** The saved-card list shows a card by its brand icon and its masked number. */
public class BankCardNoUtilTest {

    @Test
    public void masksAllButTheLastFourDigitsByBrand() {
        assertEquals("**** **** **** 1111", BankCardNoUtil.encryptCardNo("4111111111111111", "visa"));
        assertEquals("**** **** **** *0005", BankCardNoUtil.encryptCardNo("378282246310005", "amex"));
        // The brand "unionpay" gets back only the last four digits, with no stars in front.
        assertEquals("0005", BankCardNoUtil.encryptCardNo("378282246310005", "unionpay"));
        // A 3-digit number stays whole: it starts at index 15 of the result, after a 15-character
        // prefix.
        assertEquals("123", BankCardNoUtil.encryptCardNo("123", "visa").substring(15));
    }

    @Test
    public void brandIcons() {
        assertEquals(R.mipmap.icon_master, BankCardNoUtil.cardTypeImage("mastercard"));
        assertEquals(R.mipmap.icon_amex, BankCardNoUtil.cardTypeImage("amex"));
        // An unknown brand maps to 0, which is no icon resource.
        assertEquals(0, BankCardNoUtil.cardTypeImage("discover"));
    }
}
