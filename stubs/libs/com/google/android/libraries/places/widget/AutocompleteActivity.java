// Stand-in for Places SDK (com.google.android.libraries.places), served only in a form aapt cannot
// read; only the members the app calls.
package com.google.android.libraries.places.widget;

import android.app.Activity;

/**
 * The result codes of the autocomplete screen. The screen itself is a Play services one and is not
 * rebuilt here.
 */
public final class AutocompleteActivity {

    /** The screen failed; {@link Autocomplete#getStatusFromIntent} tells why. */
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER + 1;

    private AutocompleteActivity() {
    }
}
