/*
 * Static helpers that load the regular or bold font file from the app's assets; nothing is cached,
 * so every call builds a new Typeface from the file.
 */
package renralio.edumagzine.com.k11SamanyaHindiUPP2.widget;

import android.content.Context;
import android.graphics.Typeface;

public class MyTypeface {
    public static Typeface getNormalFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/rareg.ttf");
    }

    public static Typeface getBoldFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/rabold.ttf");
    }
}
