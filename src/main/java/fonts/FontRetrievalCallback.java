package fonts;

import android.graphics.Typeface;

/**
 * Told the outcome of a font fetch: the typeface (immediate when it was at hand without waiting)
 * or the failure reason.
 */
public abstract class FontRetrievalCallback {
    public abstract void onFontRetrievalFailed(int reason);

    public abstract void onFontRetrieved(Typeface typeface, boolean immediate);
}
