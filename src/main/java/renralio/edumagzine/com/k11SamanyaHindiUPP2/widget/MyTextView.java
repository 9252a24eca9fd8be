/*
 * A TextView that replaces its typeface with the regular asset font from MyTypeface in each of its
 * three constructors, after the superclass has applied any XML attributes and style.
 */
package renralio.edumagzine.com.k11SamanyaHindiUPP2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyTextView extends TextView {
    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyTypeface();
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface();
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

    public void applyTypeface() {
        // Skipped when isInEditMode is true, as in the layout editor preview, so the view still
        // renders there without loading the asset font.
        if (!isInEditMode()) {
            setTypeface(MyTypeface.getNormalFont(getContext()));
        }
    }
}
