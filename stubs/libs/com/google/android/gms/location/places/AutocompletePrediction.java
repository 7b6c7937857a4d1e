// Stand-in for the old Play services Places API (com.google.android.gms.location.places), not served
// in this API; only the members the app calls.
package com.google.android.gms.location.places;

import android.text.style.CharacterStyle;

/**
 * One suggested address for a typed query.
 */
public interface AutocompletePrediction {

    /**
     * The whole suggestion text; matchStyle may be null (no styling).
     */
    CharSequence getFullText(CharacterStyle matchStyle);
}
