/*
 * Limits a text field to a money amount: only digits and at most one decimal point, at most two
 * decimal places, no leading decimal point, no digit after a lone leading zero, and a value no
 * higher than a maximum (999 unless given). filter checks the typed text against the field's
 * current contents. It returns "" to reject, the replaced span to leave the text as it was, or the
 * typed text to accept it.
 */
package com.velvoro.velvoro.food.confirm.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter implements InputFilter {

    private static final String ZERO = "0";
    private static final String POINTER = ".";
    /**
     * Counts the digits allowed after the point, not the point itself.
     */
    private static final int POINTER_LENGTH = 2;//不算小数点
    Pattern mPattern; // 正则表达式
    private int MAX_VALUE = 999;

    public CashierInputFilter() {
        MAX_VALUE = 999;
        mPattern = Pattern.compile("([0-9]|\\.)*");
    }

    public CashierInputFilter(int max) {
        MAX_VALUE = max;
        mPattern = Pattern.compile("([0-9]|\\.)*");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();

        // 验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            // An empty source means a deletion, which is always allowed.
            return "";
        }

        Matcher matcher = mPattern.matcher(source);
        // 已经存在小数点的情况下，只能输入数字
        if (destText.contains(POINTER)) {
            // Here the pattern must match the whole typed text, so any character other than a
            // digit or a point rejects the edit.
            if (!matcher.matches()) {
                return "";
            } else {
                if (sourceText.contains(POINTER)) { // 只能输入一个小数点
                    return "";
                } else if (dend - destText.indexOf(POINTER) > POINTER_LENGTH) {
                    return dest.subSequence(dstart, dend); // 小数点后最多保留 POINTER_LENGTH 为小数
                }
            }
        } else { // 没有小数点的情况下，只能输入小数点和数字
            if (!matcher.matches()) {
                return "";
            } else {
                // A point typed so that it would replace the whole field is refused, which also
                // covers an empty field.
                if (POINTER.equals(source.toString()) && dstart == 0 && dend == destText.length()) { // 第一位不能输入小数点
                    return "";
                } else if (!POINTER.equals(source.toString()) && ZERO.equals(destText)) { // 如果第一个数字为0

                    return "";
                }
            }
        }

        // This checks the text as it would read after the edit. With a max of 999, "99"+"9"
        // passes and "999"+"9" is refused.
        String resultText = destText.substring(0, dstart) + sourceText + destText.substring(dend);
        if (Double.parseDouble(resultText) > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }

        // This returns just the typed text, which replaces any selection.
        return sourceText;
    }
}
