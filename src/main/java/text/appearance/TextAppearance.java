/*
 * Reads a text appearance style once and applies it to TextPaint objects. The style covers size,
 * colours, font, style bits, shadow and letter spacing. A font is resolved from a font resource,
 * then from a family name, then from a generic family index. The typeface and fontLoaded fields
 * cache the result across calls. applyToPaint sets the font through applyFont, then sets the
 * colour and shadow for the paint's drawable state. fetchFont may load asynchronously and reports
 * through a FontRetrievalCallback, marking fontLoaded on success and on failure.
 */
package text.appearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import fonts.FontRetrievalCallback;

public final class TextAppearance {

    private static final String TAG = "TextAppearance";

    /**
     * The resolved typeface. It is null until a load or resolveDefaultTypeface runs, and the
     * synchronous and asynchronous paths share it.
     */
    public Typeface typeface;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final ColorStateList shadowColor;

    /**
     * True only when the style sets letter spacing. Otherwise applyTypeface leaves the paint's own
     * spacing untouched.
     */
    public final boolean hasLetterSpacing;
    public final float letterSpacing;

    public ColorStateList textColor;
    public float textSize;

    public final String fontFamily;
    /**
     * Defaults to 1. resolveDefaultTypeface maps 1, 2 and 3 to sans-serif, serif and monospace,
     * and any other value to the default face.
     */
    public final int fontFamilyIndex;
    /**
     * Style bits, 0 when absent. applyTypeface tests bit 1 for bold and bit 2 for italic.
     */
    public final int textStyle;

    /**
     * A value of 0 means there is no font resource, and fetchFont then treats the load as finished
     * at once.
     */
    public final int fontResId;
    /**
     * Set after any load attempt, successful or not, so loadFont returns the cache and fetchFont
     * answers immediately from then on.
     */
    public boolean fontLoaded = false;

    /**
     * Reads the attributes at fixed indexes of the TEXT_APPEARANCE array, then recycles it before
     * opening a second array just for letter spacing.
     */
    public TextAppearance(Context context, int styleResId) {
        TypedArray typedArray = context.obtainStyledAttributes(styleResId, styles.Styleables.TEXT_APPEARANCE);
        this.textSize = typedArray.getDimension(0, 0.0f);
        this.textColor = ThemeAttrs.getColorStateList(context, typedArray, 3);
        ThemeAttrs.getColorStateList(context, typedArray, 4);
        ThemeAttrs.getColorStateList(context, typedArray, 5);
        this.textStyle = typedArray.getInt(2, 0);
        this.fontFamilyIndex = typedArray.getInt(1, 1);
        // the font attribute at index 12 takes precedence over the one at index 10
        int fontIndex = typedArray.hasValue(12) ? 12 : 10;
        // When the chosen attribute holds a plain family name rather than a resource reference,
        // fontResId becomes 0 and only fontFamily is usable.
        this.fontResId = typedArray.getResourceId(fontIndex, 0);
        this.fontFamily = typedArray.getString(fontIndex);
        typedArray.getBoolean(14, false);
        this.shadowColor = ThemeAttrs.getColorStateList(context, typedArray, 6);
        this.shadowDx = typedArray.getFloat(7, 0.0f);
        this.shadowDy = typedArray.getFloat(8, 0.0f);
        this.shadowRadius = typedArray.getFloat(9, 0.0f);
        // After recycling, the array must not be read again.
        typedArray.recycle();
        TypedArray spacingArray = context.obtainStyledAttributes(styleResId, styles.Styleables.LETTER_SPACING);
        this.hasLetterSpacing = spacingArray.hasValue(0);
        this.letterSpacing = spacingArray.getFloat(0, 0.0f);
        spacingArray.recycle();
    }

    public final void applyToPaint(Context context, TextPaint textPaint, FontRetrievalCallback callback) {
        applyFont(context, textPaint, callback);
        ColorStateList colorStateList = this.textColor;
        // The colour is picked for the paint's drawableState, falling back to the list's default.
        // With no text colour, the constant -16777216 is used. With no shadow colour below, 0 is
        // used.
        textPaint.setColor(colorStateList != null ? colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor()) : -16777216);
        float radius = this.shadowRadius;
        float dx = this.shadowDx;
        float dy = this.shadowDy;
        ColorStateList shadowColors = this.shadowColor;
        textPaint.setShadowLayer(radius, dx, dy, shadowColors != null ? shadowColors.getColorForState(textPaint.drawableState, shadowColors.getDefaultColor()) : 0);
    }

    public final void applyFont(Context context, TextPaint textPaint, FontRetrievalCallback callback) {
        // A font resource that hasHasFontResource reports available is loaded and applied
        // synchronously, with no callback. Otherwise a fallback typeface is applied now, and
        // fetchFont reapplies the real one through AppearanceFontCallback, which also notifies
        // callback.
        if (hasFontResource(context)) {
            applyTypeface(context, textPaint, loadFont(context));
            return;
        }
        resolveDefaultTypeface();
        applyTypeface(context, textPaint, this.typeface);
        fetchFont(context, new AppearanceFontCallback(this, context, textPaint, callback));
    }

    /**
     * Returns the cached typeface after the first attempt. A loaded resource font is re-created
     * with textStyle. If loading fails or yields null, resolveDefaultTypeface supplies a fallback.
     */
    public final Typeface loadFont(Context context) {
        if (this.fontLoaded) {
            return this.typeface;
        }
        // A restricted context skips the resource load and goes straight to the fallback.
        if (!context.isRestricted()) {
            try {
                Typeface font = compatres.FontResources.getFont(context, this.fontResId);
                this.typeface = font;
                if (font != null) {
                    this.typeface = Typeface.create(font, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException unused) {
            } catch (Exception e) {
                Log.d(TAG, "Error loading font " + this.fontFamily, e);
            }
        }
        resolveDefaultTypeface();
        this.fontLoaded = true;
        return this.typeface;
    }

    public final void fetchFont(Context context, FontRetrievalCallback callback) {
        // The cache probe decides between a full synchronous load now and only preparing a
        // fallback typeface.
        if (hasFontResource(context)) {
            loadFont(context);
        } else {
            resolveDefaultTypeface();
        }
        // With no font resource there is nothing to fetch, so the callback below fires at once
        // with the fallback.
        if (this.fontResId == 0) {
            this.fontLoaded = true;
        }
        if (this.fontLoaded) {
            // Immediate delivery passes true, while the asynchronous onLoaded path passes false.
            callback.onFontRetrieved(this.typeface, true);
            return;
        }
        try {
            compatres.FontResources.LoadCallback loadCallback = new compatres.FontResources.LoadCallback() {
                @Override
                public final void onLoadFailed(int reason) {
                    // fontLoaded is set on failure too, so later calls report the fallback
                    // immediately instead of fetching again.
                    TextAppearance.this.fontLoaded = true;
                    callback.onFontRetrievalFailed(reason);
                }

                @Override
                public final void onLoaded(Typeface typeface) {
                    TextAppearance textAppearance = TextAppearance.this;
                    // The loaded font is re-created with textStyle before it is cached and
                    // delivered.
                    textAppearance.typeface = Typeface.create(typeface, textAppearance.textStyle);
                    TextAppearance textAppearance2 = TextAppearance.this;
                    textAppearance2.fontLoaded = true;
                    callback.onFontRetrieved(textAppearance2.typeface, false);
                }
            };
            int fontId = this.fontResId;
            if (context.isRestricted()) {
                // A restricted context is reported as failure reason -4 through the same callback,
                // instead of attempting a load.
                loadCallback.deliverFailure(-4);
            } else {
                compatres.FontResources.loadFont(context, fontId, new TypedValue(), 0, loadCallback, false, false);
            }
        } catch (Resources.NotFoundException unused) {
            // A missing resource is reported as reason 1, and any other error as -3. Both cases
            // first mark the font as loaded.
            this.fontLoaded = true;
            callback.onFontRetrievalFailed(1);
        } catch (Exception e) {
            Log.d(TAG, "Error loading font " + this.fontFamily, e);
            this.fontLoaded = true;
            callback.onFontRetrievalFailed(-3);
        }
    }

    /**
     * Fills typeface only while it is still null, first from the family name and then from the
     * generic family index. For example, index 2 with textStyle 1 gives bold serif.
     */
    public final void resolveDefaultTypeface() {
        if (this.typeface == null) {
            String family = this.fontFamily;
            if (family != null) {
                this.typeface = Typeface.create(family, this.textStyle);
            }
        }
        if (this.typeface == null) {
            int familyIndex = this.fontFamilyIndex;
            this.typeface = Typeface.create(familyIndex != 1 ? familyIndex != 2 ? familyIndex != 3 ? Typeface.DEFAULT : Typeface.MONOSPACE : Typeface.SERIF : Typeface.SANS_SERIF, this.textStyle);
        }
    }

    public final void applyTypeface(Context context, TextPaint textPaint, Typeface typeface) {
        // Uses the version adjusted for the system font weight setting whenever
        // TypefaceWeightAdjuster returns one.
        Typeface adjusted = TypefaceWeightAdjuster.createAdjustedTypeface(context.getResources().getConfiguration(), typeface);
        if (adjusted != null) {
            typeface = adjusted;
        }
        textPaint.setTypeface(typeface);
        // styles the typeface lacks are simulated on the paint
        int missingStyle = this.textStyle & (~typeface.getStyle());
        // For example, textStyle 3 on a face whose style is 1 leaves 2 missing. That gives no fake
        // bold and a -0.25 skew.
        textPaint.setFakeBoldText((missingStyle & 1) != 0);
        textPaint.setTextSkewX((missingStyle & 2) != 0 ? -0.25f : 0.0f);
        // The size is in pixels, as returned by getDimension in the constructor.
        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }

    /**
     * Returns true only when fontResId is non-zero, the context is unrestricted, and the
     * callback-less loadFont probe yields a typeface. Nothing is cached on this instance.
     */
    public final boolean hasFontResource(Context context) {
        Typeface cached;
        int fontId = this.fontResId;
        if (fontId != 0) {
            cached = context.isRestricted() ? null : compatres.FontResources.loadFont(context, fontId, new TypedValue(), 0, null, false, true);
        } else {
            cached = null;
        }
        return cached != null;
    }
}
