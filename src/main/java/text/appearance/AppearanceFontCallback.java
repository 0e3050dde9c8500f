/*
 * Font-load callback that applies a retrieved typeface to a given TextPaint through
 * TextAppearance.applyTypeface, then forwards the event to another callback. Failures are
 * forwarded unchanged, and nothing is applied to the paint in that case.
 */
package text.appearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import fonts.FontRetrievalCallback;

public final class AppearanceFontCallback extends FontRetrievalCallback {
    public final FontRetrievalCallback delegate;
    public final TextAppearance textAppearance;
    public final TextPaint paint;
    public final Context context;

    public AppearanceFontCallback(TextAppearance textAppearance, Context context, TextPaint textPaint, FontRetrievalCallback delegate) {
        this.textAppearance = textAppearance;
        this.context = context;
        this.paint = textPaint;
        this.delegate = delegate;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        this.delegate.onFontRetrievalFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean immediate) {
        // Applying the typeface before forwarding means the paint already holds the new typeface
        // when the delegate runs.
        this.textAppearance.applyTypeface(this.context, this.paint, typeface);
        this.delegate.onFontRetrieved(typeface, immediate);
    }
}
