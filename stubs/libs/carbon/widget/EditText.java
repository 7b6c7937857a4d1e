// Stand-in for Carbon (carbon.widget), not served in this API; a plain android.widget.EditText with the
// constructors the layouts need.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class EditText extends android.widget.EditText {

    public EditText(Context context) {
        super(context);
    }

    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
