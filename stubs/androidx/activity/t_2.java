/*
 * Stand-in for androidx.activity.t_2, a class the minifier merged: d(owner) is
 * androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope.
 */
package androidx.activity;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

public final class t_2 {
    private t_2() {
    }

    public static LifecycleCoroutineScope d(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
