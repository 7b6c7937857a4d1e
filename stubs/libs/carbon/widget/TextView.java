// Stand-in for Carbon (carbon.widget), not served in this API; a plain android.widget.TextView with the
// constructors the layouts need.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class TextView extends android.widget.TextView {

    public TextView(Context context) {
        super(context);
    }

    public TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
