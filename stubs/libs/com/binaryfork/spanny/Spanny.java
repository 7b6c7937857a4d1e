// Stand-in for Spanny (com.binaryfork.spanny), not served in this API; only the members the app calls.
package com.binaryfork.spanny;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * A SpannableStringBuilder that appends text with a span over just that text.
 */
public class Spanny extends SpannableStringBuilder {

    public Spanny(CharSequence text, Object span) {
        append(text, span);
    }

    /**
     * Appends text with the span over it.
     */
    public Spanny append(CharSequence text, Object span) {
        int start = length();
        append(text);
        setSpan(span, start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
