/*
 * Stand-in for android.support.v4.media.a_2, an outline the minifier made: a(s) is
 * new StringBuilder().append(s).
 */
package android.support.v4.media;

public final class a_2 {
    private a_2() {
    }

    public static StringBuilder a(String s) {
        return new StringBuilder().append(s);
    }
}
