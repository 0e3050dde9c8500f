/*
 * Stand-in for x6.j_2, the minified name of kotlin.text.StringsKt: g(text, other) is
 * contains(other) (case-sensitive).
 */
package x6;

import kotlin.text.StringsKt;

public final class j_2 {
    private j_2() {
    }

    public static boolean g(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }
}
