/*
 * Text view that replaces its typeface with MyTypeface's bold font when it is built.
 */
package renralio.edumagzine.com.k11SamanyaHindiUPP2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * MyTextView in the bold font.
 */
public class MyBoldTextView extends TextView {
    public MyBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Skipped in layout editor previews, which show the default typeface.
        if (!isInEditMode()) {
            setTypeface(MyTypeface.getBoldFont(getContext()));
        }
    }
}
