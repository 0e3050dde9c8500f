package textlayout;

import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * Lays out one line of text with a paint: keeps the paint's typeface and measures the text's
 * width again when asked to recalculate.
 */
public final class TextLayoutHelper {
    public final TextPaint paint = new TextPaint();
    public CharSequence text = "";
    public float width;

    /** Sets the typeface; answers whether it changed. */
    public boolean updateTypeface(Typeface typeface) {
        if (paint.getTypeface() == typeface) {
            return false;
        }
        paint.setTypeface(typeface);
        return true;
    }

    /** Measures the text again; every call measures, forced or not. */
    public void recalculate(boolean force) {
        width = paint.measureText(text, 0, text.length());
    }
}
