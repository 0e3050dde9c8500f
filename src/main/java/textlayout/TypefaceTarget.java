package textlayout;

import text.appearance.FontCallback;

/**
 * The target a FontCallback serves: the layout helper its font results go to.
 */
public final class TypefaceTarget implements FontCallback.Target {
    public final TextLayoutHelper helper;

    public TypefaceTarget(TextLayoutHelper helper) {
        this.helper = helper;
    }
}
