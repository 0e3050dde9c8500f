/*
 * Counts quick consecutive clicks on a preference and runs the callback once enough arrive in a
 * row.
 */
package about.preferences;

import androidx.preference.Preference;

public final class TapCounter implements Preference.OnPreferenceClickListener {
    public int tapCount;
    public final long intervalMillis;
    public final int maxTaps;
    public long lastTapTime;
    public final functions.Callback<results.NoResult> callback;

    public TapCounter(functions.Callback<results.NoResult> callback) {
        this.callback = callback;
        this.intervalMillis = 350L;
        this.maxTaps = 3;
        // A starting value of -1 puts the first click outside the 350 ms window, so that click
        // only sets lastTapTime.
        this.lastTapTime = -1L;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        long now = System.currentTimeMillis();
        // only taps that follow each other quickly enough are counted
        if (now - this.lastTapTime <= this.intervalMillis) {
            int count = this.tapCount + 1;
            this.tapCount = count;
            // Five quick taps fire the callback. The first tap leaves the count at 0, the next
            // three raise it to 1, 2 and 3, and the fifth gives 4, which exceeds maxTaps. The
            // count then restarts at 0.
            if (count > this.maxTaps) {
                this.tapCount = 0;
                this.callback.call();
            }
        } else {
            this.tapCount = 0;
        }
        // This is updated on every tap, so the window is measured between neighbouring taps and
        // not from the first one.
        this.lastTapTime = now;
        return true;
    }
}
