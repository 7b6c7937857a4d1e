// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served in this API; only the members the
// app calls.
package com.bigkoo.pickerview.listener;

/**
 * Told the indexes each time the user turns a column of an options picker; options3 is 0 (no
 * third column).
 */
public interface OnOptionsSelectChangeListener {

    void onOptionsSelectChanged(int options1, int options2, int options3);
}
