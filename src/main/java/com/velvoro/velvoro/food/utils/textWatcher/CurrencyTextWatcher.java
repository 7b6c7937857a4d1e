/*
 * Formats an EditText as an amount with two decimals while digits are typed or deleted.
 * onTextChanged computes the wanted text into numberStr, and afterTextChanged writes it back with
 * the cursor at the end.
 */
package com.velvoro.velvoro.food.utils.textWatcher;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

public class CurrencyTextWatcher implements TextWatcher {
    private final EditText editText;
    private String numberStr;

    public CurrencyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // an empty field is left alone; afterTextChanged skips empty text
        if (s.length() == 1) {
            // A first character is read as cents: "5" becomes "0.05".
            numberStr = Double.parseDouble(s.toString()) / 100 + "";
        } else {
            if (s.toString().contains(".")) {
                numberStr = getMoneyString(s.toString());
            } else {
                // Longer text without a decimal point is kept as it is.
                numberStr = s.toString();
            }
        }
    }

    /**
     * Moves the point one digit so two decimals remain: three decimals shift right ("0.537" gives
     * "5.37"), one decimal shifts left ("5.3" gives "0.53"), and exactly two stay unchanged.
     */
    private String getMoneyString(String number) {
        String[] moneys = number.split("\\.");
        String unit = moneys[0].substring(moneys[0].length() - 1);
        String decimal = moneys[1].substring(0, 1);
        String di = moneys[0].substring(0, moneys[0].length() - 1);
        String unit2 = moneys[1].substring(1);

        String money = number;
        if (moneys[1].length() > 2) {
            money = moneys[0] + decimal + "." + unit2;
        } else if (moneys[1].length() < 2) {
            money = di + "." + unit + moneys[1];
        }

        // Restores a missing leading zero (".53" to "0.53") and drops one extra leading zero
        // ("05.37" to "5.37").
        String interger = money.substring(0, money.indexOf("."));
        if (interger == null || interger == "" || interger.length() < 1) {
            money = "0" + money;
        } else if (interger.length() > 1 && "0".equals(interger.subSequence(0, 1))) {
            money = money.substring(1);
        }
        return money;
    }


    @Override
    public void afterTextChanged(final Editable s) {
        // Unregistering first keeps setText from calling this watcher again and looping.
        editText.removeTextChangedListener(this);
        editText.getText().toString();
        if (!TextUtils.isEmpty(editText.getText().toString())) {
            if (!editText.getText().toString().equals(numberStr)) {
                editText.setText(numberStr);
                // Putting the cursor at the end lets the next typed digit append, so the shift
                // continues.
                editText.setSelection(numberStr.length());
            }
        }
        editText.addTextChangedListener(this);
    }
}
