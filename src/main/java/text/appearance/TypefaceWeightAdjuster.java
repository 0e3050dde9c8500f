/*
 * Returns a copy of a typeface with the system font weight adjustment added. It returns null when
 * no copy is needed: below Android 12 (S), or when the adjustment is zero or undefined.
 */
package text.appearance;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;

import ranges.Ranges;

public final class TypefaceWeightAdjuster {
    public static Typeface createAdjustedTypeface(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return null;
        }
        int adjustment = configuration.fontWeightAdjustment;
        // Integer.MAX_VALUE marks an undefined adjustment
        if (adjustment == Integer.MAX_VALUE || adjustment == 0) {
            return null;
        }
        // The weight is bounded to 1 to 1000 through Ranges.clamp, so 400 plus 300 gives 700.
        // Italic is preserved.
        return Typeface.create(typeface, Ranges.clamp(typeface.getWeight() + configuration.fontWeightAdjustment, 1, 1000), typeface.isItalic());
    }
}
