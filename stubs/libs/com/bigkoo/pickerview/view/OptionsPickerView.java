// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served in this API; only the members the
// app calls.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A two-column options picker shown in a dialog: the first column lists the first-level options,
 * the second lists the options that belong to the chosen first one. Items are shown by their
 * toString(). OK reports the chosen indexes to the select listener; Cancel closes the dialog.
 */
public class OptionsPickerView<T> {

    private final Context mContext;
    private final OnOptionsSelectListener mSelectListener;
    private final OnOptionsSelectChangeListener mChangeListener;
    private final NumberPicker mPicker1;
    private final NumberPicker mPicker2;
    private List<T> mOptions1 = new ArrayList<>();
    private List<List<T>> mOptions2 = new ArrayList<>();
    private AlertDialog mDialog;

    public OptionsPickerView(Context context, OnOptionsSelectListener selectListener,
                             OnOptionsSelectChangeListener changeListener) {
        mContext = context;
        mSelectListener = selectListener;
        mChangeListener = changeListener;
        mPicker1 = newPicker(context);
        mPicker2 = newPicker(context);
        mPicker1.setOnValueChangedListener((picker, oldValue, newValue) -> {
            fillSecondColumn();
            notifyChanged();
        });
        mPicker2.setOnValueChangedListener((picker, oldValue, newValue) -> notifyChanged());
    }

    private static NumberPicker newPicker(Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        return picker;
    }

    /**
     * Sets the options; options2.get(i) are the second-column options of options1.get(i).
     */
    public void setPicker(List<T> options1, List<List<T>> options2) {
        mOptions1 = options1;
        mOptions2 = options2;
        fill(mPicker1, options1);
        fillSecondColumn();
    }

    /**
     * Selects this first-column option; the second column keeps its index where it can.
     */
    public void setSelectOptions(int option1) {
        mPicker1.setValue(option1);
        fillSecondColumn();
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1);
        mPicker2.setValue(option2);
    }

    public void show() {
        if (mDialog == null) {
            LinearLayout columns = new LinearLayout(mContext);
            columns.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            columns.addView(mPicker1, params);
            columns.addView(mPicker2, new LinearLayout.LayoutParams(params));
            mDialog = new AlertDialog.Builder(mContext)
                    .setView(columns)
                    .setPositiveButton(android.R.string.ok, (dialog, which) ->
                            mSelectListener.onOptionsSelect(mPicker1.getValue(), mPicker2.getValue(), 0,
                                    mDialog.getButton(DialogInterface.BUTTON_POSITIVE)))
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
        }
        mDialog.show();
    }

    private void fillSecondColumn() {
        int index = mPicker1.getValue();
        fill(mPicker2, index < mOptions2.size() ? mOptions2.get(index) : new ArrayList<T>());
    }

    private void notifyChanged() {
        if (mChangeListener != null) {
            mChangeListener.onOptionsSelectChanged(mPicker1.getValue(), mPicker2.getValue(), 0);
        }
    }

    /**
     * Shows these items in the column (one blank row when there are none).
     */
    private static void fill(NumberPicker picker, List<?> items) {
        String[] labels = new String[Math.max(1, items.size())];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
    }
}
