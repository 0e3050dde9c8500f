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
     * AppCompat's TextAppearance: 0-9 size, family index, style, colours and shadow,
     * 10 android:fontFamily, 11 textFontWeight, 12 app fontFamily, 13 fontVariationSettings,
     * 14 textAllCaps.
     */
    public static final int[] TEXT_APPEARANCE = R.styleable.TextAppearance;

    /** Material's MaterialTextAppearance: index 0 is android:letterSpacing. */
    public static final int[] LETTER_SPACING = R.styleable.MaterialTextAppearance;
}
