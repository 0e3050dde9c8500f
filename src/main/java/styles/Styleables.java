package styles;

import com.garvelor.app.photosurprise.R;

/**
 * The text appearance attributes text.appearance reads, taken from AppCompat's TextAppearance
 * styleable and Material's MaterialTextAppearance styleable.
 */
public final class Styleables {
    private Styleables() {
    }

    /**
     * AppCompat's TextAppearance attributes in the order TextAppearance reads them by index: 0-9
     * size, family index, style, colours and shadow, 10 android:fontFamily, 11 textFontWeight,
     * 12 app fontFamily, 13 fontVariationSettings, 14 textAllCaps. Written out by name: this
     * build's aapt numbers the app attributes in another order, so R.styleable.TextAppearance has
     * other indices and this array is not in id order.
     */
    public static final int[] TEXT_APPEARANCE = {
            android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle,
            android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink,
            android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy,
            android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight,
            R.attr.fontFamily, R.attr.fontVariationSettings, R.attr.textAllCaps};

    /** Material's MaterialTextAppearance: index 0 is android:letterSpacing. */
    public static final int[] LETTER_SPACING = R.styleable.MaterialTextAppearance;
}
