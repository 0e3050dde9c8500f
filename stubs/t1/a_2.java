/*
 * Stand-in for t1.a_2, androidx.tracing's Trace: a() is Trace.isEnabled().
 */
package t1;

import androidx.tracing.Trace;

public final class a_2 {
    private a_2() {
    }

    public static boolean a() {
        return Trace.isEnabled();
    }
}
