/*
 * afterTextChanged does the work: it collects the digits, counts those left of the cursor,
 * rewrites the whole text with format, then puts the cursor after the same number of digits.
 * beforeTextChanged only flags a separator deletion for afterTextChanged to act on. mFormatting
 * blocks reentry, since replace fires this watcher again.
 */
package com.velvoro.velvoro.food.utils.textWatcher;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.ref.WeakReference;

/**
 * Formats a North-American phone number while it is typed: "416" stays "416", "4165" becomes
 * "(416) 5" and ten digits become "(416) 555-1234". A leading country code 1 is kept in front,
 * as in "1 (416) 555-1234". Longer input is left as plain digits. Only the separators change, so
 * stripping non-digits gives back exactly the digits typed. Deleting a separator also deletes the
 * digit before it, so backspace never gets stuck on a bracket or dash.
 */
public class UsPhoneNumberFormatter implements TextWatcher {

    /**
     * Weak so the watcher does not keep the EditText alive; once it is gone, the cursor is set on
     * the Editable itself.
     */
    private final WeakReference<EditText> mWeakEditText;
    private boolean mFormatting;
    private boolean mDeletingSeparator;

    public UsPhoneNumberFormatter(WeakReference<EditText> weakEditText) {
        mWeakEditText = weakEditText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (mFormatting) {
            return;
        }
        // One non-digit removed with nothing inserted marks a separator deletion, such as deleting
        // ')' from "(416) 5".
        mDeletingSeparator = count == 1 && after == 0 && start < s.length()
                && !Character.isDigit(s.charAt(start));
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mFormatting) {
            return;
        }
        mFormatting = true;

        int cursor = Selection.getSelectionEnd(s);
        if (cursor < 0 || cursor > s.length()) {
            cursor = s.length();
        }
        if (mDeletingSeparator) {
            // Removes the nearest digit left of the cursor. Deleting ')' from "(416) 5" leaves
            // "(416 5" with the cursor at 4; the '6' goes, and the digits "415" format back to
            // "415".
            for (int i = cursor - 1; i >= 0; i--) {
                if (Character.isDigit(s.charAt(i))) {
                    s.delete(i, i + 1);
                    cursor = i;
                    break;
                }
            }
            mDeletingSeparator = false;
        }

        // Counting digits rather than characters keeps the cursor in place among the digits while
        // separators move.
        int digitsBeforeCursor = 0;
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (Character.isDigit(c)) {
                digits.append(c);
                if (i < cursor) {
                    digitsBeforeCursor++;
                }
            }
        }

        String formatted = format(digits.toString());
        if (!formatted.contentEquals(s)) {
            s.replace(0, s.length(), formatted);
        }

        int position = positionAfterDigits(s, digitsBeforeCursor);
        EditText editText = mWeakEditText == null ? null : mWeakEditText.get();
        // The EditText's selection is used only while it still shows this same Editable.
        if (editText != null && editText.getText() == s) {
            editText.setSelection(position);
        } else {
            Selection.setSelection(s, position);
        }

        mFormatting = false;
    }

    private static String format(String digits) {
        if (digits.isEmpty()) {
            return digits;
        }
        String prefix = "";
        String number = digits;
        // A leading 1 is split off as the country code: "14165551234" gives prefix "1" and number
        // "4165551234". More than ten remaining digits returns the digits unchanged.
        if (digits.charAt(0) == '1') {
            prefix = "1";
            number = digits.substring(1);
        }
        if (number.length() > 10) {
            return digits;
        }

        StringBuilder result = new StringBuilder(prefix);
        // The space goes in only when digits follow the prefix, so "1" alone stays "1".
        if (!prefix.isEmpty() && !number.isEmpty()) {
            result.append(' ');
        }
        int length = number.length();
        if (length <= 3) {
            result.append(number);
        } else if (length <= 6) {
            result.append('(').append(number, 0, 3).append(") ").append(number, 3, length);
        } else {
            result.append('(').append(number, 0, 3).append(") ").append(number, 3, 6)
                    .append('-').append(number, 6, length);
        }
        return result.toString();
    }

    /**
     * Returns the index just after the digitCount-th digit: 2 in "(416) 555" gives 3. Zero gives
     * 0, and asking for more digits than the text holds gives its length.
     */
    private static int positionAfterDigits(CharSequence text, int digitCount) {
        if (digitCount <= 0) {
            return 0;
        }
        int seen = 0;
        for (int i = 0; i < text.length(); i++) {
            if (Character.isDigit(text.charAt(i))) {
                seen++;
                if (seen == digitCount) {
                    return i + 1;
                }
            }
        }
        return text.length();
    }
}
