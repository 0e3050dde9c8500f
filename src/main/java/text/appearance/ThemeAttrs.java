/*
 * Static helpers for reading styled attributes. The colour and drawable readers resolve the
 * attribute's resource id through AppResources first. They fall back to the array's own getter
 * when there is no id or AppResources returns null. The dimension reader follows a theme-attribute
 * reference one level. isLargeFontScale is a standalone configuration check.
 */
package text.appearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.widget.TintTypedArray;

public final class ThemeAttrs {
    public static boolean isLargeFontScale(Context context) {
        // True from a font scale of 1.3 up. For example, 1.3 counts as large and 1.15 does not.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    /**
     * Same lookup as getColorStateList below, but for an AppCompat TintTypedArray.
     */
    public static ColorStateList getColorStateListCompat(Context context, TintTypedArray tintArray, int index) {
        int resourceId;
        if (tintArray.hasValue(index) && (resourceId = tintArray.getResourceId(index, 0)) != 0) {
            ColorStateList colorStateList = appres.AppResources.getColorStateList(context, resourceId);
            if (colorStateList != null) {
                return colorStateList;
            }
        }
        return tintArray.getColorStateList(index);
    }

    public static ColorStateList getColorStateList(Context context, TypedArray typedArray, int index) {
        int resourceId;
        if (typedArray.hasValue(index) && (resourceId = typedArray.getResourceId(index, 0)) != 0) {
            ColorStateList colorStateList = appres.AppResources.getColorStateList(context, resourceId);
            if (colorStateList != null) {
                return colorStateList;
            }
        }
        return typedArray.getColorStateList(index);
    }

    public static int getDimensionPixelSize(Context context, TypedArray typedArray, int index, int defaultValue) {
        TypedValue value = new TypedValue();
        // type 2: the value is a reference to a theme attribute
        if (typedArray.getValue(index, value) && value.type == 2) {
            // value.data holds the referenced attribute id, which is resolved against the current
            // theme. defaultValue applies if the theme does not define it.
            TypedArray themeArray = context.getTheme().obtainStyledAttributes(new int[]{value.data});
            int dimensionPixelSize = themeArray.getDimensionPixelSize(0, defaultValue);
            // The temporary theme array is recycled before returning, because only the pixel size
            // is needed.
            themeArray.recycle();
            return dimensionPixelSize;
        }
        // Direct dimensions and plain resource references are converted by the array itself.
        return typedArray.getDimensionPixelSize(index, defaultValue);
    }

    public static Drawable getDrawable(Context context, TypedArray typedArray, int index) {
        int resourceId;
        // A null result from AppResources and a missing id both end in the array's getDrawable.
        if (typedArray.hasValue(index) && (resourceId = typedArray.getResourceId(index, 0)) != 0) {
            Drawable drawable = appres.AppResources.getDrawable(context, resourceId);
            return drawable != null ? drawable : typedArray.getDrawable(index);
        }
        return typedArray.getDrawable(index);
    }
}
