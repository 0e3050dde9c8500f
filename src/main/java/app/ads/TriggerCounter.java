/*
 * Keeps a counter in SharedPreferences. When a check finds the count at or above 7, it passes the
 * count to the listener and resets it to zero. The constructor runs the check once right away.
 */
package app.ads;

import android.content.SharedPreferences;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class TriggerCounter {
    /**
     * Always null, so StringBuilder.append writes "null" and the key becomes "TRIGGER_COUNTnull".
     */
    public final String keySuffix;
    public final Function1<Integer, Unit> listener;
    public final SharedPreferences prefs;
    public final int threshold;

    public TriggerCounter(SharedPreferences sp, TriggerCallback listener) {
        this.prefs = sp;
        this.listener = listener;
        this.threshold = 7;
        this.keySuffix = null;
        checkThreshold();
    }

    // Notifies the listener and resets the count once the threshold is reached
    public final void checkThreshold() {
        // A stored 9 passes 9 to the listener and then writes 0; a stored 6 does nothing.
        if (getTriggerCount() >= this.threshold) {
            this.listener.invoke(Integer.valueOf(getTriggerCount()));
            this.prefs.edit().putInt(new StringBuilder("TRIGGER_COUNT").append(this.keySuffix).toString(), 0).apply();
        }
    }

    public final int getTriggerCount() {
        return this.prefs.getInt(new StringBuilder("TRIGGER_COUNT").append(this.keySuffix).toString(), 0);
    }
}
