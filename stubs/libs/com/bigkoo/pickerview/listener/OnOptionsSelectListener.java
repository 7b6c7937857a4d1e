// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served in this API; only the members the
// app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Told the chosen indexes when the user confirms an options picker; options3 is 0 (no third
 * column). v is the confirm button.
 */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
