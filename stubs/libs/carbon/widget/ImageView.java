// Stand-in for Carbon (carbon.widget), not served in this API; a plain android.widget.ImageView with the
// constructors the layouts need.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ImageView extends android.widget.ImageView {

    public ImageView(Context context) {
        super(context);
    }

    public ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
