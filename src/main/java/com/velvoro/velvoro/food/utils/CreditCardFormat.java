/*
 * Formats expiry and card-number text in place as it is typed, adding "/" after the month and a
 * space after each four-digit group; the expiry path also stores month, year and a validity flag
 * read through the getters.
 */
package com.velvoro.velvoro.food.utils;

import android.text.Editable;
import android.widget.EditText;

public class CreditCardFormat {

    private final int MAX_MONTH = 12;
    private final int MIN_MONTH = 0;
    private final int MAX_YEAR = 99;
    private final int MIN_YEAR = 19;

    private String mExpiryYear;
    private String mExpiryMonth;

    private boolean mValidDate;
    private boolean mValidCardNumber;

    public CreditCardFormat() {
    }

    public void formatExpiry(int start, int before, EditText edit) {
        Editable editable = edit.getText();
        if (start == 1) {
            if (before != 1) {
                editable.insert(2, "/");
            }
        } else if (start == 4) {
            // Expects MM/YY, e.g. "08/25" gives month 8, year 25 and a valid date; month 0 or 13,
            // or year 18 or 99, is invalid.
            mExpiryMonth = editable.toString().substring(0, 2);
            mExpiryYear = editable.toString().substring(3, 5);
            int month = Integer.parseInt(mExpiryMonth);
            int year = Integer.parseInt(mExpiryYear);
            mValidDate = month > MIN_MONTH && month <= MAX_MONTH && year >= MIN_YEAR && year < MAX_YEAR;
        }
    }

    public void formatCardNumber(int start, int before, EditText edit) {
        Editable editable = edit.getText();
        if (start == 3 || start == 8 || start == 13) {
            if (before != 1) {
                // Inserting after index 3, 8 and 13 gives "4111 1111 1111 1111": each group of
                // four plus its space shifts the next trigger by five.
                editable.insert(start + 1, " ");
            }
        }
    }

    public String getmExpiryYear() {
        return mExpiryYear;
    }

    public String getmExpiryMonth() {
        return mExpiryMonth;
    }

    public boolean getValidate() {
        return mValidDate;
    }
}
