/*
 * Carries a platform Context in one final field so it can be passed as a single value.
 */
package ads;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context ctx) {
        this.context = ctx;
    }
}
