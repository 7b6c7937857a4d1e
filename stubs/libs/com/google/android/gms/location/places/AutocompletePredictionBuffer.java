// Stand-in for the old Play services Places API (com.google.android.gms.location.places), not served
// in this API; only the members the app calls.
package com.google.android.gms.location.places;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The predictions for one query. After {@link #release()} it is empty.
 */
public class AutocompletePredictionBuffer implements Iterable<AutocompletePrediction> {

    private final List<AutocompletePrediction> mPredictions;

    public AutocompletePredictionBuffer(List<? extends AutocompletePrediction> predictions) {
        mPredictions = new ArrayList<>(predictions);
    }

    @Override
    public Iterator<AutocompletePrediction> iterator() {
        return mPredictions.iterator();
    }

    public void release() {
        mPredictions.clear();
    }
}
