/*
 * Pushes font-load results into the TextLayoutHelper of a TypefaceTarget. Layout is recalculated
 * only when updateTypeface reports a change. On failure, the fallback typeface given to the
 * constructor is used instead. Once suppressed is set, both callbacks do nothing.
 */
package text.appearance;

import android.graphics.Typeface;

import fonts.FontRetrievalCallback;
import textlayout.TextLayoutHelper;

public final class FontCallback extends FontRetrievalCallback {
    public final Target target;
    public final Typeface typeface;
    public boolean suppressed;

    public interface Target {
    }

    public FontCallback(textlayout.TypefaceTarget target, Typeface typeface) {
        this.target = target;
        this.typeface = typeface;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        Typeface typeface = this.typeface;
        if (!this.suppressed) {
            // The field is typed as the empty Target interface, but it always holds the
            // TypefaceTarget passed to the constructor, so this cast holds.
            TextLayoutHelper helper = ((textlayout.TypefaceTarget) this.target).helper;
            if (helper.updateTypeface(typeface)) {
                helper.recalculate(false);
            }
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean immediate) {
        if (!this.suppressed) {
            TextLayoutHelper helper = ((textlayout.TypefaceTarget) this.target).helper;
            if (helper.updateTypeface(typeface)) {
                helper.recalculate(false);
            }
        }
    }
}
