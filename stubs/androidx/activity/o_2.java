/*
 * Stand-in for androidx.activity.o_2, an outline the minifier made: b(a, b, c) is a + b + c.
 */
package androidx.activity;

public final class o_2 {
    private o_2() {
    }

    public static String b(String a, String b, String c) {
        return a + b + c;
    }
}
