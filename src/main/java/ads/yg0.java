package ads;

import kotlin.ResultKt;

/**
 * Minified name the code calls for the Kotlin result check: d(result) rethrows the exception a
 * failed result holds.
 */
public final class yg0 {
    private yg0() {
    }

    public static void d(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
